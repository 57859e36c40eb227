/*
 * Holds typed references for the book_list_item_simple layout: a picture, its mask and an
 * audiobook indicator inside a ConstraintLayout root. inflate builds the tree and delegates to
 * bind. bind checks the three children by ID, reuses the cast root as container, and throws
 * NullPointerException naming the first missing ID.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;

public final class BookListItemSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audiobookIndicator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView pictureImage;

  @NonNull
  public final ImageView pictureMask;

  private BookListItemSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audiobookIndicator, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView pictureImage, @NonNull ImageView pictureMask) {
    this.rootView = rootView;
    this.audiobookIndicator = audiobookIndicator;
    this.container = container;
    this.pictureImage = pictureImage;
    this.pictureMask = pictureMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the root can be added by hand below, while parent still supplies
    // layout parameters. attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.book_list_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListItemSimpleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id records the lookup in progress, so a break from any failed check leaves the missing
    // view's ID for the error message after this block.
    missingId: {
      id = R.id.audiobookIndicator;
      ImageView audiobookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audiobookIndicator == null) {
        break missingId;
      }

      // No lookup is done here, so id is unchanged. A root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pictureImage;
      ShapeableImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.pictureMask;
      ImageView pictureMask = ViewBindings.findChildViewById(rootView, id);
      if (pictureMask == null) {
        break missingId;
      }

      return new BookListItemSimpleBinding((ConstraintLayout) rootView, audiobookIndicator,
          container, pictureImage, pictureMask);
    }
    // Example: with the indicator and picture present but no pictureMask, id is R.id.pictureMask,
    // and the message ends with a name of the form package:id/pictureMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
