/*
 * Binds the user_profile_name_dialog layout to typed references for its views. inflate always
 * inflates without attaching, optionally adds the root to a parent, and then hands the root to
 * bind. bind checks each required id in order and throws on the first one missing, or else builds
 * the binding through the private constructor. All fields are final and set once, and the
 * NestedScrollView root doubles as scrollContainer.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.welvofen.raamat.R;

public final class UserProfileNameDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final TextInputLayout firstNameLabel;

  @NonNull
  public final TextInputEditText lastNameField;

  @NonNull
  public final TextInputLayout lastNameLabel;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, once every view has been found. Arguments are matched by position, so
   * same-typed pairs such as firstNameField and lastNameField must stay in the order bind passes
   * them.
   */
  private UserProfileNameDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull TextInputEditText firstNameField,
      @NonNull TextInputLayout firstNameLabel, @NonNull TextInputEditText lastNameField,
      @NonNull TextInputLayout lastNameLabel, @NonNull TextView messageText,
      @NonNull Button saveButton, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.firstNameField = firstNameField;
    this.firstNameLabel = firstNameLabel;
    this.lastNameField = lastNameField;
    this.lastNameLabel = lastNameLabel;
    this.messageText = messageText;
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
  public static UserProfileNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout root gets no layout params from a container, and the result is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.user_profile_name_dialog, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a NestedScrollView holding these ids. A found view of the wrong
   * class throws a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static UserProfileNameDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id lookup. It needs no null check, but it
      // throws a ClassCastException if the root is another type.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new UserProfileNameDialogBinding((NestedScrollView) rootView, container,
          firstNameField, firstNameLabel, lastNameField, lastNameLabel, messageText, saveButton,
          scrollContainer, titleText);
    }
    // id holds the first failed lookup, so the NullPointerException names that one view, e.g.
    // "ee.welvofen.raamat:id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
