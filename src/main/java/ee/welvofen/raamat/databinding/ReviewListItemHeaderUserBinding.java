/*
 * Gives typed access to the review_list_item_header_user layout: an ImageButton, a TextView and a
 * ShapeableImageView inside a ConstraintLayout root. inflate builds the layout and hands the root
 * to bind, which finds the three children by ID and throws a NullPointerException naming the first
 * one that is absent.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;

public final class ReviewListItemHeaderUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ShapeableImageView userProfilePictureImage;

  private ReviewListItemHeaderUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton editButton, @NonNull TextView userNameText,
      @NonNull ShapeableImageView userProfilePictureImage) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.userNameText = userNameText;
    this.userProfilePictureImage = userProfilePictureImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListItemHeaderUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListItemHeaderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.review_list_item_header_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListItemHeaderUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break out of this block leaves the ID of the missing
    // view for the message below.
    missingId: {
      id = R.id.editButton;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.userProfilePictureImage;
      ShapeableImageView userProfilePictureImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePictureImage == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when all three children exist.
      return new ReviewListItemHeaderUserBinding((ConstraintLayout) rootView, editButton,
          userNameText, userProfilePictureImage);
    }
    // If only userProfilePictureImage is absent, the first two lookups pass and the message names
    // package:id/userProfilePictureImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
