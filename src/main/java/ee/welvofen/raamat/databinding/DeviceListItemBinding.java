/*
 * Finds and keeps the two views of one device row, a text and a button, under typed fields. Either
 * inflate overload passes the inflated root to bind. bind looks up nameText and then removeButton
 * and builds the binding only when both exist; otherwise it throws a NullPointerException naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

/**
 * Holds the views of R.layout.device_list_item: a device name and its remove button.
 */
public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button removeButton;

  /**
   * Private; only bind calls it, after both lookups succeeded, so no field is ever null.
   */
  private DeviceListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull Button removeButton) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater builds no layout params for the row root, so its layout_
   * attributes in the XML are not applied.
   */
  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DeviceListItemBinding((LinearLayout) rootView, nameText, removeButton);
    }
    // For a layout without removeButton this names the removeButton id. nameText is checked first,
    // so if both are missing only nameText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
