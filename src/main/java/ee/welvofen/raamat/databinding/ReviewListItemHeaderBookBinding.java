/*
 * Gives typed access to the views of the review_list_item_header_book layout: two ImageViews, a
 * ShapeableImageView and two TextViews under a ConstraintLayout root. inflate creates the layout
 * and passes its root to bind, and bind may also be used on a view of this layout that is already
 * inflated. Lookups run in field order and stop at the first view not found, which is reported by
 * resource name in a NullPointerException. A returned binding therefore has all five fields
 * non-null.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;

public final class ReviewListItemHeaderBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audiobookIndicator;

  @NonNull
  public final TextView bookMainAuthorNameText;

  @NonNull
  public final ShapeableImageView bookPictureImage;

  @NonNull
  public final TextView bookTitleText;

  @NonNull
  public final ImageView pictureMask;

  private ReviewListItemHeaderBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audiobookIndicator, @NonNull TextView bookMainAuthorNameText,
      @NonNull ShapeableImageView bookPictureImage, @NonNull TextView bookTitleText,
      @NonNull ImageView pictureMask) {
    this.rootView = rootView;
    this.audiobookIndicator = audiobookIndicator;
    this.bookMainAuthorNameText = bookMainAuthorNameText;
    this.bookPictureImage = bookPictureImage;
    this.bookTitleText = bookTitleText;
    this.pictureMask = pictureMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListItemHeaderBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListItemHeaderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so that bind sees the layout root. With a null
    // parent, the root's layout_ attributes are dropped.
    View root = inflater.inflate(R.layout.review_list_item_header_book, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListItemHeaderBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the ID being sought, and the failure message uses that
    // value after a break.
    missingId: {
      id = R.id.audiobookIndicator;
      ImageView audiobookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audiobookIndicator == null) {
        break missingId;
      }

      id = R.id.bookMainAuthorNameText;
      TextView bookMainAuthorNameText = ViewBindings.findChildViewById(rootView, id);
      if (bookMainAuthorNameText == null) {
        break missingId;
      }

      id = R.id.bookPictureImage;
      ShapeableImageView bookPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (bookPictureImage == null) {
        break missingId;
      }

      id = R.id.bookTitleText;
      TextView bookTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleText == null) {
        break missingId;
      }

      id = R.id.pictureMask;
      ImageView pictureMask = ViewBindings.findChildViewById(rootView, id);
      if (pictureMask == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast fails with ClassCastException for a
      // root of any other type.
      return new ReviewListItemHeaderBookBinding((ConstraintLayout) rootView, audiobookIndicator,
          bookMainAuthorNameText, bookPictureImage, bookTitleText, pictureMask);
    }
    // For example, with no bookTitleText view the message names that ID, as
    // package:id/bookTitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
