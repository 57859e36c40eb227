/*
 * Binds the colors page of the reader settings: a default-brightness checkbox, a brightness slider
 * with down and up image buttons, a divider and day, night and sepia theme buttons, all under a
 * ConstraintLayout root. The inflate methods create the layout and pass it to bind. bind fills all
 * eight fields or throws naming the first view it could not find.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.slider.Slider;

import ee.welvofen.raamat.R;

public final class ReaderSettingsColorsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox brightnessDefaultCheckbox;

  @NonNull
  public final ImageButton brightnessDownButton;

  @NonNull
  public final Slider brightnessSlider;

  @NonNull
  public final ImageButton brightnessUpButton;

  /**
   * Resolved like the controls, so the layout must contain a view with this id or bind throws,
   * even though it is only a divider.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialButton themeDayButton;

  @NonNull
  public final MaterialButton themeNightButton;

  @NonNull
  public final MaterialButton themeSepiaButton;

  private ReaderSettingsColorsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox brightnessDefaultCheckbox, @NonNull ImageButton brightnessDownButton,
      @NonNull Slider brightnessSlider, @NonNull ImageButton brightnessUpButton,
      @NonNull MaterialDivider divider1, @NonNull MaterialButton themeDayButton,
      @NonNull MaterialButton themeNightButton, @NonNull MaterialButton themeSepiaButton) {
    this.rootView = rootView;
    this.brightnessDefaultCheckbox = brightnessDefaultCheckbox;
    this.brightnessDownButton = brightnessDownButton;
    this.brightnessSlider = brightnessSlider;
    this.brightnessUpButton = brightnessUpButton;
    this.divider1 = divider1;
    this.themeDayButton = themeDayButton;
    this.themeNightButton = themeNightButton;
    this.themeSepiaButton = themeSepiaButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingsColorsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingsColorsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than the parent. Any attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.reader_settings_colors_fragment, parent, false);
    // A true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingsColorsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The eight lookups run in field order, from the checkbox to the sepia button. A break leaves
    // id at the first one missing.
    missingId: {
      id = R.id.brightnessDefaultCheckbox;
      CheckBox brightnessDefaultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (brightnessDefaultCheckbox == null) {
        break missingId;
      }

      id = R.id.brightnessDownButton;
      ImageButton brightnessDownButton = ViewBindings.findChildViewById(rootView, id);
      if (brightnessDownButton == null) {
        break missingId;
      }

      id = R.id.brightnessSlider;
      Slider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlider == null) {
        break missingId;
      }

      id = R.id.brightnessUpButton;
      ImageButton brightnessUpButton = ViewBindings.findChildViewById(rootView, id);
      if (brightnessUpButton == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.themeDayButton;
      MaterialButton themeDayButton = ViewBindings.findChildViewById(rootView, id);
      if (themeDayButton == null) {
        break missingId;
      }

      id = R.id.themeNightButton;
      MaterialButton themeNightButton = ViewBindings.findChildViewById(rootView, id);
      if (themeNightButton == null) {
        break missingId;
      }

      id = R.id.themeSepiaButton;
      MaterialButton themeSepiaButton = ViewBindings.findChildViewById(rootView, id);
      if (themeSepiaButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ReaderSettingsColorsFragmentBinding((ConstraintLayout) rootView,
          brightnessDefaultCheckbox, brightnessDownButton, brightnessSlider, brightnessUpButton,
          divider1, themeDayButton, themeNightButton, themeSepiaButton);
    }
    // The resource name of the failed id goes into the message, so a missing sepia button is
    // reported by its id/themeSepiaButton entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
