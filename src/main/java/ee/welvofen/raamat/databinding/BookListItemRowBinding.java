/*
 * Binds a book_list_item_row layout, giving direct fields for its actions button, picture and
 * mask, audiobook indicator, title, author name, rating views and four Guideline objects. inflate
 * creates the tree and hands it to bind. bind resolves each of the twelve looked-up children by ID
 * in a fixed order and builds the instance only if none is missing; otherwise it throws with the
 * missing ID's name. container needs no lookup because it is the root itself.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;

public final class BookListItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionsButton;

  @NonNull
  public final ImageView audiobookIndicator;

  @NonNull
  public final TextView authorNameText;

  /**
   * The four guidelines are layout position helpers, yet bind requires all of them, so deleting
   * one from the XML makes bind throw even though nothing draws it.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ShapeableImageView pictureImage;

  @NonNull
  public final ImageView pictureMask;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private BookListItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionsButton, @NonNull ImageView audiobookIndicator,
      @NonNull TextView authorNameText, @NonNull Guideline bottomGuideline,
      @NonNull ConstraintLayout container, @NonNull Guideline endGuideline,
      @NonNull ShapeableImageView pictureImage, @NonNull ImageView pictureMask,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingLabel,
      @NonNull Guideline startGuideline, @NonNull TextView titleText,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.actionsButton = actionsButton;
    this.audiobookIndicator = audiobookIndicator;
    this.authorNameText = authorNameText;
    this.bottomGuideline = bottomGuideline;
    this.container = container;
    this.endGuideline = endGuideline;
    this.pictureImage = pictureImage;
    this.pictureMask = pictureMask;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied until a parent sets
    // its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so attaching happens by hand below. parent is still used to build
    // layout parameters. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.book_list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListItemRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each check first stores its ID in id and then breaks out of this block on null, so the code
    // after the block can name exactly which view failed. Only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.actionsButton;
      ImageButton actionsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionsButton == null) {
        break missingId;
      }

      id = R.id.audiobookIndicator;
      ImageView audiobookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audiobookIndicator == null) {
        break missingId;
      }

      id = R.id.authorNameText;
      TextView authorNameText = ViewBindings.findChildViewById(rootView, id);
      if (authorNameText == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root is cast rather than looked up. id still holds R.id.bottomGuideline here, but that
      // check has already passed. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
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

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass, so every argument is non-null, matching the
      // @NonNull fields.
      return new BookListItemRowBinding((ConstraintLayout) rootView, actionsButton,
          audiobookIndicator, authorNameText, bottomGuideline, container, endGuideline,
          pictureImage, pictureMask, ratingBar, ratingLabel, startGuideline, titleText,
          topGuideline);
    }
    // Example: if only topGuideline is absent, every earlier check passes and id ends as
    // R.id.topGuideline, so the message names it. The error surfaces as a NullPointerException, so
    // callers catching a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
