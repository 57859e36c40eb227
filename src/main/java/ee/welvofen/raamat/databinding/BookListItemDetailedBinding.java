/*
 * Wraps one inflated book_list_item_detailed layout and keeps direct references to its named
 * views, so callers read fields instead of searching the view tree again. Both inflate methods
 * build the hierarchy and end in bind. bind looks up each required child by ID and creates the
 * instance only when every lookup succeeds. bind can also be called on a view inflated elsewhere,
 * and the fields never change after construction.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;

public final class BookListItemDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audiobookIndicator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nrOfReviewsLabel;

  @NonNull
  public final ShapeableImageView pictureImage;

  @NonNull
  public final ImageView pictureMask;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingLabel;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private BookListItemDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audiobookIndicator, @NonNull ConstraintLayout container,
      @NonNull TextView nrOfReviewsLabel, @NonNull ShapeableImageView pictureImage,
      @NonNull ImageView pictureMask, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingLabel) {
    this.rootView = rootView;
    this.audiobookIndicator = audiobookIndicator;
    this.container = container;
    this.nrOfReviewsLabel = nrOfReviewsLabel;
    this.pictureImage = pictureImage;
    this.pictureMask = pictureMask;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListItemDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // layout_ attributes are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListItemDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so the root is added by hand below. parent, when given, still
    // supplies layout parameters for the root. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.book_list_item_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListItemDetailedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so after a failed check breaks out of this
    // block the code below still knows which view was missing. The checks run in a fixed order and
    // only the first gap is reported.
    missingId: {
      id = R.id.audiobookIndicator;
      ImageView audiobookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audiobookIndicator == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself, so id is left unchanged and this
      // step can never cause the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nrOfReviewsLabel;
      TextView nrOfReviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (nrOfReviewsLabel == null) {
        break missingId;
      }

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

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      return new BookListItemDetailedBinding((ConstraintLayout) rootView, audiobookIndicator,
          container, nrOfReviewsLabel, pictureImage, pictureMask, ratingBar, ratingLabel);
    }
    // Example: if the layout has audiobookIndicator and nrOfReviewsLabel but no pictureImage, id
    // is R.id.pictureImage here and the message ends with a name of the form
    // package:id/pictureImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
