/*
 * Binds the views of a single user list item layout to typed fields. inflate creates the item and
 * passes its root to bind, which resolves the name text and profile picture by id and throws on
 * the first one absent. The root must be a ConstraintLayout, and container and getRoot both return
 * it.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;

public final class UserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root. bind casts the root into it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeableImageView profilePictureImage;

  private UserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView nameText,
      @NonNull ShapeableImageView profilePictureImage) {
    this.rootView = rootView;
    this.container = container;
    this.nameText = nameText;
    this.profilePictureImage = profilePictureImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the item root. A true attachToParent with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is first set at the nameText lookup, and each break follows an assignment, so id is
    // always set when control reaches the error path.
    missingId: {
      // Not looked up by id, so it is never reported missing. A root of another type throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profilePictureImage;
      ShapeableImageView profilePictureImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImage == null) {
        break missingId;
      }

      return new UserListItemBinding((ConstraintLayout) rootView, container, nameText,
          profilePictureImage);
    }
    // For example, if nameText is absent, id is R.id.nameText and the message names that view.
    // profilePictureImage is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
