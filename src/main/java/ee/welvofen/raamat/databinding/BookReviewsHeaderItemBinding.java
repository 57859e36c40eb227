/*
 * Gives typed, non-null references to the views of the book_reviews_header_item layout. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each required
 * child by ID and either builds the binding or throws, naming the first ID it could not find. The
 * root itself is cast to ConstraintLayout and stored twice, as rootView and as container, so
 * getRoot and container return the same view.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;

public final class BookReviewsHeaderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bookInfoBarrier;

  @NonNull
  public final TextView bookMainAuthorText;

  @NonNull
  public final ShapeableImageView bookPictureImage;

  @NonNull
  public final TextView bookRatingText;

  @NonNull
  public final TextView bookTitleText;

  /**
   * This is not a looked-up child. bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView pictureMask;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView reviewsTitle;

  /**
   * Private, so instances come only from bind, and only after every child view has passed its null
   * check.
   */
  private BookReviewsHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bookInfoBarrier, @NonNull TextView bookMainAuthorText,
      @NonNull ShapeableImageView bookPictureImage, @NonNull TextView bookRatingText,
      @NonNull TextView bookTitleText, @NonNull ConstraintLayout container,
      @NonNull ImageView pictureMask, @NonNull LinearLayout ratingContainer,
      @NonNull TextView reviewsTitle) {
    this.rootView = rootView;
    this.bookInfoBarrier = bookInfoBarrier;
    this.bookMainAuthorText = bookMainAuthorText;
    this.bookPictureImage = bookPictureImage;
    this.bookRatingText = bookRatingText;
    this.bookTitleText = bookTitleText;
    this.container = container;
    this.pictureMask = pictureMask;
    this.ratingContainer = ratingContainer;
    this.reviewsTitle = reviewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReviewsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given LayoutParams built by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReviewsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build LayoutParams from the
    // root's layout attributes, and leaves the attaching to the next step. When attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.book_reviews_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReviewsHeaderItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    // Lookups run in field-name order. With both pictureMask and reviewsTitle absent, the
    // exception names pictureMask, because it is reached first and the later lookups never run.
    missingId: {
      id = R.id.bookInfoBarrier;
      Barrier bookInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoBarrier == null) {
        break missingId;
      }

      id = R.id.bookMainAuthorText;
      TextView bookMainAuthorText = ViewBindings.findChildViewById(rootView, id);
      if (bookMainAuthorText == null) {
        break missingId;
      }

      id = R.id.bookPictureImage;
      ShapeableImageView bookPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (bookPictureImage == null) {
        break missingId;
      }

      id = R.id.bookRatingText;
      TextView bookRatingText = ViewBindings.findChildViewById(rootView, id);
      if (bookRatingText == null) {
        break missingId;
      }

      id = R.id.bookTitleText;
      TextView bookTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleText == null) {
        break missingId;
      }

      // No lookup happens here, because the root is the container. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error. id keeps
      // its previous value, which does no harm since this step cannot break out.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pictureMask;
      ImageView pictureMask = ViewBindings.findChildViewById(rootView, id);
      if (pictureMask == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.reviewsTitle;
      TextView reviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. rootView fills both the root and the
      // container slots.
      return new BookReviewsHeaderItemBinding((ConstraintLayout) rootView, bookInfoBarrier,
          bookMainAuthorText, bookPictureImage, bookRatingText, bookTitleText, container, pictureMask,
          ratingContainer, reviewsTitle);
    }
    // id still holds the lookup that failed. getResourceName gives "package:type/entry", such as
    // "ee.welvofen.raamat:id/pictureMask".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a binding whose fields are all
    // non-null or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
