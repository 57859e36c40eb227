/*
 * Binds the onboarding_top_books_fragment layout, which holds a title, body text and two
 * RecyclerViews, one for books and one for magazines. bind resolves each child by id and takes the
 * root itself as container. It throws a NullPointerException naming the first absent id; otherwise
 * it passes all the views to the private constructor. Adapters and layout managers for the lists
 * are not set here.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

public final class OnboardingTopBooksFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyView;

  /**
   * Looked up by its own id, so it is a distinct view from magazinesRecyclerView.
   */
  @NonNull
  public final RecyclerView booksRecyclerView;

  /**
   * Same object as the root returned by getRoot; bind assigns it by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView magazinesRecyclerView;

  @NonNull
  public final TextView titleView;

  private OnboardingTopBooksFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyView, @NonNull RecyclerView booksRecyclerView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView magazinesRecyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.booksRecyclerView = booksRecyclerView;
    this.container = container;
    this.magazinesRecyclerView = magazinesRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTopBooksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTopBooksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params on the
    // root, while attachToParent decides whether it is placed; a null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.onboarding_top_books_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTopBooksFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bodyView;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.booksRecyclerView;
      RecyclerView booksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (booksRecyclerView == null) {
        break missingId;
      }

      // Because the container is the root, id is not updated here, so a failure on the next lookup
      // reports magazinesRecyclerView, not container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.magazinesRecyclerView;
      RecyclerView magazinesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (magazinesRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new OnboardingTopBooksFragmentBinding((ConstraintLayout) rootView, bodyView,
          booksRecyclerView, container, magazinesRecyclerView, titleView);
    }
    // For example, if titleView were absent, the three lookups before it succeed and id equals
    // R.id.titleView when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
