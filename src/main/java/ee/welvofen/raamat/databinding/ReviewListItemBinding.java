/*
 * Gives typed access to the views of the review_list_item layout: two TextViews, a
 * MaterialDivider, a RatingBar, a Barrier and a ViewStub. inflate builds the layout and hands its
 * root to bind, which resolves each child by ID in turn and throws a NullPointerException naming
 * the first one it cannot find. The root is exposed twice, through getRoot and through container,
 * and both refer to the same ConstraintLayout. headerStub references the stub itself; inflating
 * the stub later removes it from the hierarchy, so the field then holds a detached view.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import ee.welvofen.raamat.R;

public final class ReviewListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentText;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field can never be the cause
   * of a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView createdAtText;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ViewStub headerStub;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Barrier ratingBarrier;

  private ReviewListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentText,
      @NonNull ConstraintLayout container, @NonNull TextView createdAtText,
      @NonNull MaterialDivider divider, @NonNull ViewStub headerStub,
      @NonNull RatingBar ratingBar, @NonNull Barrier ratingBarrier) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.container = container;
    this.createdAtText = createdAtText;
    this.divider = divider;
    this.headerStub = headerStub;
    this.ratingBar = ratingBar;
    this.ratingBarrier = ratingBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves the ID of the first missing view for
    // the message after the block.
    missingId: {
      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // Casts the root itself, which throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.createdAtText;
      TextView createdAtText = ViewBindings.findChildViewById(rootView, id);
      if (createdAtText == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerStub;
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarrier;
      Barrier ratingBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarrier == null) {
        break missingId;
      }

      return new ReviewListItemBinding((ConstraintLayout) rootView, commentText, container,
          createdAtText, divider, headerStub, ratingBar, ratingBarrier);
    }
    // Reached only by a break. It converts the stored numeric ID to its resource name, such as
    // package:id/ratingBar when the rating bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
