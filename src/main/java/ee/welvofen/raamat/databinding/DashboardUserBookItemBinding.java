package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.GrayOutConstraintLayout;

/**
 * Holds the views of R.layout.dashboard_user_book_item, one cover in the user's books grid. The
 * root GrayOutConstraintLayout is also exposed as container.
 */
public final class DashboardUserBookItemBinding implements ViewBinding {
  @NonNull
  private final GrayOutConstraintLayout rootView;

  @NonNull
  public final ImageView audiobookIndicator;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final GrayOutConstraintLayout container;

  @NonNull
  public final ShapeableImageView pictureImage;

  @NonNull
  public final ImageView pictureMask;

  private DashboardUserBookItemBinding(@NonNull GrayOutConstraintLayout rootView,
      @NonNull ImageView audiobookIndicator, @NonNull GrayOutConstraintLayout container,
      @NonNull ShapeableImageView pictureImage, @NonNull ImageView pictureMask) {
    this.rootView = rootView;
    this.audiobookIndicator = audiobookIndicator;
    this.container = container;
    this.pictureImage = pictureImage;
    this.pictureMask = pictureMask;
  }

  @Override
  @NonNull
  public GrayOutConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardUserBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardUserBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_user_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardUserBookItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.audiobookIndicator;
      ImageView audiobookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audiobookIndicator == null) {
        break missingId;
      }

      // The root itself, taken by cast: findChildViewById searches only below rootView. A root
      // of another type throws ClassCastException here.
      GrayOutConstraintLayout container = (GrayOutConstraintLayout) rootView;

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

      return new DashboardUserBookItemBinding((GrayOutConstraintLayout) rootView,
          audiobookIndicator, container, pictureImage, pictureMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
