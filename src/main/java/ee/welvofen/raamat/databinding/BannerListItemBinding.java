/*
 * Binds a banner list item layout whose ConstraintLayout root holds one ShapeableImageView. bind
 * casts the root, looks up the image and either returns a binding or throws naming the missing
 * image id.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;

public final class BannerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView image;

  private BannerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual addView; attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.banner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerListItemBinding bind(@NonNull View rootView) {
    // The root doubles as container; this cast happens before the image lookup, so a root that is
    // not a ConstraintLayout throws ClassCastException even when the image is present.
    ConstraintLayout container = (ConstraintLayout) rootView;

    String missingId;
    // The label and the String share the name missingId without clashing, since Java keeps labels
    // and variables in separate namespaces.
    missingId: {
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        // With a single lookup the name is resolved right here instead of tracking the id, giving
        // for example "Missing required view with ID: ee.welvofen.raamat:id/image".
        missingId = rootView.getResources().getResourceName(R.id.image);
        break missingId;
      }

      // rootView and container receive the same object.
      return new BannerListItemBinding((ConstraintLayout) rootView, container, image);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
