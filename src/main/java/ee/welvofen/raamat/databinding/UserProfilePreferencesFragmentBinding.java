/*
 * Finds and keeps five typed child views of one profile settings layout whose root is a
 * LinearLayout. inflate hands the inflated root to bind, which checks allowMarketingSwitch,
 * interestingBooksSwitch, isPublicSwitch, newBooksSwitch and toolbar in that order. bind builds
 * the binding only when all five are found. The first id not found stops the lookups and is named
 * in a NullPointerException. The switches are held as views only; reading or saving their state is
 * left to the binding's caller.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.SettingsSwitch;

/**
 * Holds the views of R.layout.user_profile_preferences_fragment: the toolbar and four
 * SettingsSwitch rows. Every field is non-null after bind.
 */
public final class UserProfilePreferencesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four switches share the class SettingsSwitch. Swapping two of their ids in the layout
   * still binds without error but puts each view in the other field.
   */
  @NonNull
  public final SettingsSwitch allowMarketingSwitch;

  @NonNull
  public final SettingsSwitch interestingBooksSwitch;

  @NonNull
  public final SettingsSwitch isPublicSwitch;

  @NonNull
  public final SettingsSwitch newBooksSwitch;

  /**
   * Checked last, so its absence is reported only when all four switches were found.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private UserProfilePreferencesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsSwitch allowMarketingSwitch,
      @NonNull SettingsSwitch interestingBooksSwitch, @NonNull SettingsSwitch isPublicSwitch,
      @NonNull SettingsSwitch newBooksSwitch, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.allowMarketingSwitch = allowMarketingSwitch;
    this.interestingBooksSwitch = interestingBooksSwitch;
    this.isPublicSwitch = isPublicSwitch;
    this.newBooksSwitch = newBooksSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater builds no layout params, so the root's layout_ attributes are
   * not applied.
   */
  @NonNull
  public static UserProfilePreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfilePreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_preferences_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfilePreferencesFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // A layout missing isPublicSwitch and toolbar fails naming isPublicSwitch, since lookups stop
    // at the first null in the order below.
    missingId: {
      id = R.id.allowMarketingSwitch;
      SettingsSwitch allowMarketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allowMarketingSwitch == null) {
        break missingId;
      }

      id = R.id.interestingBooksSwitch;
      SettingsSwitch interestingBooksSwitch = ViewBindings.findChildViewById(rootView, id);
      if (interestingBooksSwitch == null) {
        break missingId;
      }

      id = R.id.isPublicSwitch;
      SettingsSwitch isPublicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isPublicSwitch == null) {
        break missingId;
      }

      id = R.id.newBooksSwitch;
      SettingsSwitch newBooksSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newBooksSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all five lookups passed. The cast throws ClassCastException when the root
      // is not a LinearLayout.
      return new UserProfilePreferencesFragmentBinding((LinearLayout) rootView,
          allowMarketingSwitch, interestingBooksSwitch, isPublicSwitch, newBooksSwitch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
