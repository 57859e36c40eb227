/*
 * Binds the user_profile_fragment layout to typed references for each of its views. inflate builds
 * the tree from the layout and always routes through bind. bind looks up every required view in a
 * fixed order and stops at the first one missing, reporting that id in a NullPointerException. On
 * success it passes all references to the private constructor, which stores them in final fields.
 * The object therefore reflects exactly one inflated tree, and a new binding is needed for each
 * new inflation. The root of that tree must be a NestedScrollView; it is returned by getRoot and
 * also published as scrollContainer.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.ProgressLayout;
import ee.welvofen.raamat.widget.SettingsButton;

/**
 * Fields are public and final, so callers read the views directly, with no accessors apart from
 * getRoot.
 */
public final class UserProfileFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView appDetailsLabel;

  @NonNull
  public final TextView appVersionLabel;

  @NonNull
  public final TextView appVersionValue;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed as LinearLayout, so a view with this id of any other class fails bind with a
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LinearLayout devicesContainer;

  @NonNull
  public final TextView devicesMessage;

  @NonNull
  public final TextView devicesTitle;

  @NonNull
  public final TextView emailLabel;

  /**
   * Declared with the custom SettingsButton class. bind requires the view under this id to be an
   * instance of it, as it does for the other SettingsButton fields.
   */
  @NonNull
  public final SettingsButton helpButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ImageButton nameEditButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SettingsButton passwordButton;

  @NonNull
  public final SettingsButton paymentsButton;

  @NonNull
  public final TextView permissionLabel;

  @NonNull
  public final SettingsButton preferencesButton;

  @NonNull
  public final ShapeableImageView profilePictureEditButton;

  @NonNull
  public final ShapeableImageView profilePictureImage;

  /**
   * The custom ProgressLayout widget is required like any other field; bind fails if the layout
   * has no view with this id.
   */
  @NonNull
  public final ProgressLayout progress;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * The four terms links are separate fields, not an array. bind looks up each one by its own id
   * and fails if any of them is absent.
   */
  @NonNull
  public final TextView termsLink1;

  @NonNull
  public final TextView termsLink2;

  @NonNull
  public final TextView termsLink3;

  @NonNull
  public final TextView termsLink4;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final SettingsButton voucherButton;

  /**
   * Called only from bind with all lookups already non-null. The arguments are positional and many
   * share a type, such as the TextViews and SettingsButtons. Swapping two of the same type
   * compiles but binds the wrong views, so this order must match the call in bind.
   */
  private UserProfileFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView appDetailsLabel, @NonNull TextView appVersionLabel,
      @NonNull TextView appVersionValue, @NonNull ImageView coverImage,
      @NonNull LinearLayout devicesContainer, @NonNull TextView devicesMessage,
      @NonNull TextView devicesTitle, @NonNull TextView emailLabel,
      @NonNull SettingsButton helpButton, @NonNull Button logoutButton,
      @NonNull ImageButton nameEditButton, @NonNull TextView nameText,
      @NonNull SettingsButton passwordButton, @NonNull SettingsButton paymentsButton,
      @NonNull TextView permissionLabel, @NonNull SettingsButton preferencesButton,
      @NonNull ShapeableImageView profilePictureEditButton,
      @NonNull ShapeableImageView profilePictureImage, @NonNull ProgressLayout progress,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView termsLink1,
      @NonNull TextView termsLink2, @NonNull TextView termsLink3, @NonNull TextView termsLink4,
      @NonNull TextView termsTitle, @NonNull SettingsButton voucherButton) {
    this.rootView = rootView;
    this.appDetailsLabel = appDetailsLabel;
    this.appVersionLabel = appVersionLabel;
    this.appVersionValue = appVersionValue;
    this.coverImage = coverImage;
    this.devicesContainer = devicesContainer;
    this.devicesMessage = devicesMessage;
    this.devicesTitle = devicesTitle;
    this.emailLabel = emailLabel;
    this.helpButton = helpButton;
    this.logoutButton = logoutButton;
    this.nameEditButton = nameEditButton;
    this.nameText = nameText;
    this.passwordButton = passwordButton;
    this.paymentsButton = paymentsButton;
    this.permissionLabel = permissionLabel;
    this.preferencesButton = preferencesButton;
    this.profilePictureEditButton = profilePictureEditButton;
    this.profilePictureImage = profilePictureImage;
    this.progress = progress;
    this.scrollContainer = scrollContainer;
    this.termsLink1 = termsLink1;
    this.termsLink2 = termsLink2;
    this.termsLink3 = termsLink3;
    this.termsLink4 = termsLink4;
    this.termsTitle = termsTitle;
    this.voucherButton = voucherButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root instead of
    // parent. That root is what bind expects, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.user_profile_fragment, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException after
    // the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view tree built from this layout, for example one inflated without these
   * inflate methods, as long as its root is a NestedScrollView.
   */
  @NonNull
  public static UserProfileFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appDetailsLabel;
      // findChildViewById searches below rootView and returns null when nothing has this id, which
      // triggers the break. The generic result is cast to the variable's type, so a view of the
      // wrong class throws a ClassCastException here.
      TextView appDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (appDetailsLabel == null) {
        break missingId;
      }

      id = R.id.appVersionLabel;
      TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLabel == null) {
        break missingId;
      }

      id = R.id.appVersionValue;
      TextView appVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (appVersionValue == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.devicesContainer;
      LinearLayout devicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (devicesContainer == null) {
        break missingId;
      }

      id = R.id.devicesMessage;
      TextView devicesMessage = ViewBindings.findChildViewById(rootView, id);
      if (devicesMessage == null) {
        break missingId;
      }

      id = R.id.devicesTitle;
      TextView devicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (devicesTitle == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.helpButton;
      SettingsButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.nameEditButton;
      ImageButton nameEditButton = ViewBindings.findChildViewById(rootView, id);
      if (nameEditButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.passwordButton;
      SettingsButton passwordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordButton == null) {
        break missingId;
      }

      id = R.id.paymentsButton;
      SettingsButton paymentsButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentsButton == null) {
        break missingId;
      }

      id = R.id.permissionLabel;
      TextView permissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (permissionLabel == null) {
        break missingId;
      }

      id = R.id.preferencesButton;
      SettingsButton preferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (preferencesButton == null) {
        break missingId;
      }

      id = R.id.profilePictureEditButton;
      ShapeableImageView profilePictureEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureEditButton == null) {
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

      // The root is cast here rather than looked up, so this step cannot break out. A root that is
      // not a NestedScrollView throws a ClassCastException, but only after every lookup before it
      // has found its view.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.termsLink1;
      TextView termsLink1 = ViewBindings.findChildViewById(rootView, id);
      if (termsLink1 == null) {
        break missingId;
      }

      id = R.id.termsLink2;
      TextView termsLink2 = ViewBindings.findChildViewById(rootView, id);
      if (termsLink2 == null) {
        break missingId;
      }

      id = R.id.termsLink3;
      TextView termsLink3 = ViewBindings.findChildViewById(rootView, id);
      if (termsLink3 == null) {
        break missingId;
      }

      id = R.id.termsLink4;
      TextView termsLink4 = ViewBindings.findChildViewById(rootView, id);
      if (termsLink4 == null) {
        break missingId;
      }

      id = R.id.termsTitle;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      id = R.id.voucherButton;
      SettingsButton voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }

      // Only reached once all 25 id lookups have returned a view. The root is passed twice, once
      // cast as rootView and once as scrollContainer.
      return new UserProfileFragmentBinding((NestedScrollView) rootView, appDetailsLabel,
          appVersionLabel, appVersionValue, coverImage, devicesContainer, devicesMessage,
          devicesTitle, emailLabel, helpButton, logoutButton, nameEditButton, nameText,
          passwordButton, paymentsButton, permissionLabel, preferencesButton,
          profilePictureEditButton, profilePictureImage, progress, scrollContainer, termsLink1,
          termsLink2, termsLink3, termsLink4, termsTitle, voucherButton);
    }
    // id holds the lookup that failed, e.g. "Missing required view with ID:
    // ee.welvofen.raamat:id/voucherButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
