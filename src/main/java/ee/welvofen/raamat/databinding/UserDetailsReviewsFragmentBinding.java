/*
 * Binds the views of the user details reviews layout to typed fields. inflate creates the layout
 * and passes its root to bind, which resolves the required children by id and throws for the first
 * one absent. The root must be a ConstraintLayout. container and getRoot return that root, while
 * reviewsContainer is a LinearLayout found beneath it.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

public final class UserDetailsReviewsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A LinearLayout found by id. The binding exposes it but adds nothing to it.
   */
  @NonNull
  public final LinearLayout reviewsContainer;

  @NonNull
  public final TextView titleText;

  private UserDetailsReviewsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allButton, @NonNull Barrier barrier, @NonNull ConstraintLayout container,
      @NonNull LinearLayout reviewsContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.barrier = barrier;
    this.container = container;
    this.reviewsContainer = reviewsContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailsReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailsReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated ConstraintLayout, not the parent, is what bind
    // receives. A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_details_reviews_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailsReviewsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Checks run in the order allButton, barrier, reviewsContainer, titleText. If barrier and
    // titleText are both absent, id is left at R.id.barrier and only that view is reported.
    missingId: {
      id = R.id.allButton;
      Button allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // container is the root cast, not a lookup, so it is never reported missing. A root of
      // another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.reviewsContainer;
      LinearLayout reviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new UserDetailsReviewsFragmentBinding((ConstraintLayout) rootView, allButton, barrier,
          container, reviewsContainer, titleText);
    }
    // Resolves the id of the view that broke out into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
