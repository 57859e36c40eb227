/*
 * Binds dashboard_item_actions: a ConstraintLayout root with a title TextView and two
 * SettingsButton children, helpButton and voucherButton. inflate inflates the layout and calls
 * bind. bind checks actionsTitle, helpButton and voucherButton in that order and throws on the
 * first one absent, and the root doubles as container.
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

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.SettingsButton;

public final class DashboardItemActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionsTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * findChildViewById's result is assigned straight to SettingsButton. A view with this ID but a
   * different class therefore fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final SettingsButton helpButton;

  @NonNull
  public final SettingsButton voucherButton;

  private DashboardItemActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionsTitle, @NonNull ConstraintLayout container,
      @NonNull SettingsButton helpButton, @NonNull SettingsButton voucherButton) {
    this.rootView = rootView;
    this.actionsTitle = actionsTitle;
    this.container = container;
    this.helpButton = helpButton;
    this.voucherButton = voucherButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_item_actions, parent, false);
    // Requires a non-null parent when true. The inflate call above only borrowed parent to build
    // LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemActionsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.actionsTitle;
      TextView actionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionsTitle == null) {
        break missingId;
      }

      // The root is the container. No ID applies, so this step can never reach the missing-view
      // error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.helpButton;
      SettingsButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.voucherButton;
      SettingsButton voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }

      return new DashboardItemActionsBinding((ConstraintLayout) rootView, actionsTitle, container,
          helpButton, voucherButton);
    }
    // For a layout lacking helpButton, id holds R.id.helpButton at this point, and the message
    // ends in id/helpButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
