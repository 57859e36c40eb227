/*
 * Connects the user_login_profile_dialog layout to typed view references. Either inflate method
 * builds the view tree and passes its root to bind, which looks up each required child by id. bind
 * then either returns an instance holding all of them or throws, naming the first view it could
 * not find. An instance keeps no other state: every field is final and set once by the private
 * constructor, so bind is the only way to obtain one. The layout root must be a NestedScrollView,
 * which is exposed both through getRoot and as scrollContainer.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.ProgressLayout;

public final class UserLoginProfileDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in
   * scrollContainer.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final TextInputLayout firstNameLabel;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextInputEditText lastNameField;

  @NonNull
  public final TextInputLayout lastNameLabel;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ShapeableImageView profilePictureButton;

  @NonNull
  public final ShapeableImageView profilePictureImage;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. Arguments
   * are positional and several share a type, such as firstNameField and lastNameField, so swapping
   * two of them would still compile but bind the wrong views.
   */
  private UserLoginProfileDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button cancelButton, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText firstNameField, @NonNull TextInputLayout firstNameLabel,
      @NonNull TextView helperText, @NonNull TextInputEditText lastNameField,
      @NonNull TextInputLayout lastNameLabel, @NonNull TextView messageText,
      @NonNull ShapeableImageView profilePictureButton,
      @NonNull ShapeableImageView profilePictureImage, @NonNull ProgressLayout progress,
      @NonNull Button saveButton, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.firstNameField = firstNameField;
    this.firstNameLabel = firstNameLabel;
    this.helperText = helperText;
    this.lastNameField = lastNameField;
    this.lastNameLabel = lastNameLabel;
    this.messageText = messageText;
    this.profilePictureButton = profilePictureButton;
    this.profilePictureImage = profilePictureImage;
    this.progress = progress;
    this.saveButton = saveButton;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the result stays detached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately below, so the inflater returns the
    // layout's own root rather than parent, which is what bind needs. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.user_login_profile_dialog, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw a
    // NullPointerException, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView containing these ids, not only one
   * built by inflate.
   */
  @NonNull
  public static UserLoginProfileDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      // findChildViewById searches below rootView. If the view it finds has the right id but is
      // not a Button, this assignment throws a ClassCastException instead of the missing-view
      // error.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firstNameField;
      TextInputEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.firstNameLabel;
      TextInputLayout firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.lastNameField;
      TextInputEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.lastNameLabel;
      TextInputLayout lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.profilePictureButton;
      ShapeableImageView profilePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureButton == null) {
        break missingId;
      }

      id = R.id.profilePictureImage;
      ShapeableImageView profilePictureImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The scroll container is the root itself, not a child found by id, so it needs no null
      // check. A root of any other type throws a ClassCastException here, but only after all
      // earlier lookups have passed.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the private
      // rootView field.
      return new UserLoginProfileDialogBinding((NestedScrollView) rootView, cancelButton, container,
          firstNameField, firstNameLabel, helperText, lastNameField, lastNameLabel, messageText,
          profilePictureButton, profilePictureImage, progress, saveButton, scrollContainer,
          titleText);
    }
    // id still holds the lookup that failed, so the message names that view, e.g. "Missing
    // required view with ID: ee.welvofen.raamat:id/saveButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
