/*
 * Binds the settings_button layout into an existing parent: a MaterialDivider, two ImageViews and
 * two TextViews. inflate requires a parent, adds the layout's views to it and then binds the
 * parent, so getRoot returns that parent rather than a view created here. bind does not cast its
 * argument, so any View that holds the five IDs works.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import ee.welvofen.raamat.R;

public final class SettingsButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView forwardImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  private SettingsButtonBinding(@NonNull View rootView, @NonNull MaterialDivider divider,
      @NonNull ImageView forwardImage, @NonNull ImageView iconImage, @NonNull TextView labelText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.divider = divider;
    this.forwardImage = forwardImage;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the @NonNull annotation is not enforced at runtime. A null parent
    // fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, and its return value
    // is unused. The views are then found by searching parent.
    inflater.inflate(R.layout.settings_button, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups search the whole parent, so if it already holds an earlier view with one of these
    // IDs, that earlier view is found first.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.forwardImage;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new SettingsButtonBinding(rootView, divider, forwardImage, iconImage, labelText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
