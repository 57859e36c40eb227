/*
 * Binds the settings_switch layout into a parent supplied by the caller, exposing a
 * MaterialDivider and a SwitchMaterial. inflate adds the layout's views to parent and binds parent
 * itself, so getRoot returns that parent. bind throws a NullPointerException naming whichever of
 * the two IDs is not found first.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ee.welvofen.raamat.R;

public final class SettingsSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final SwitchMaterial switchView;

  private SettingsSwitchBinding(@NonNull View rootView, @NonNull MaterialDivider divider,
      @NonNull SwitchMaterial switchView) {
    this.rootView = rootView;
    this.divider = divider;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime null check, since @NonNull alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent and ignores the returned view. bind then searches parent, where an
    // earlier view with the same ID would be found first.
    inflater.inflate(R.layout.settings_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being sought when a break occurs, and the message after the block reports
    // it.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new SettingsSwitchBinding(rootView, divider, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
