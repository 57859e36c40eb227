/*
 * Binds the views of the user login devices dialog layout to typed fields. inflate creates the
 * layout and passes its root to bind, which resolves each required child by id in a fixed order
 * and throws on the first one absent. The root must be a NestedScrollView, and scrollContainer and
 * getRoot both return that root. container here is a child ConstraintLayout found by id, not the
 * root. deviceContainer is a LinearLayout that this binding exposes but does not fill.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

/**
 * Immutable once built; it can only be obtained through bind because the constructor is private.
 */
public final class UserLoginDevicesDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout deviceContainer;

  @NonNull
  public final TextView messageText;

  /**
   * Identical to the private root, set by a cast in bind.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes references that bind has already checked for null. It does no checks of its own.
   */
  private UserLoginDevicesDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button cancelButton, @NonNull ConstraintLayout container,
      @NonNull LinearLayout deviceContainer, @NonNull TextView messageText,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.deviceContainer = deviceContainer;
    this.messageText = messageText;
    this.scrollContainer = scrollContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginDevicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginDevicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated NestedScrollView, not the parent, comes back for bind.
    // The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.user_login_devices_dialog, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginDevicesDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Checks run in the order cancelButton, container, deviceContainer, messageText, subtitleText,
    // titleText. If container and titleText are both absent, id is left at R.id.container.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      // Found by id beneath the root, so it can be reported missing. A view with this id but of
      // another class fails with ClassCastException.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deviceContainer;
      LinearLayout deviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This step sets no id and cannot take the missing-view path. A root of another type throws
      // ClassCastException here.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new UserLoginDevicesDialogBinding((NestedScrollView) rootView, cancelButton, container,
          deviceContainer, messageText, scrollContainer, subtitleText, titleText);
    }
    // Converts the id of the first missing view into its resource name. The binding is not
    // created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
