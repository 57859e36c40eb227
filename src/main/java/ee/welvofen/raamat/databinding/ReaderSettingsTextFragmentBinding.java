/*
 * Gives typed access to the views of the reader_settings_text_fragment layout: a divider, a
 * HorizontalScrollView, two AppCompatImageViews around a Slider, and a MaterialButtonToggleGroup.
 * Both inflate overloads create the layout and pass its root to bind, and bind can also be called
 * on a view inflated elsewhere. bind looks up every child by ID before it calls the private
 * constructor, so an instance exists only when all six views were found; otherwise bind throws.
 * The root must be a ConstraintLayout because bind casts it.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.slider.Slider;

import ee.welvofen.raamat.R;

public final class ReaderSettingsTextFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final HorizontalScrollView fontScrollView;

  @NonNull
  public final AppCompatImageView fontSizeLargeIcon;

  @NonNull
  public final Slider fontSizeSlider;

  @NonNull
  public final AppCompatImageView fontSizeSmallIcon;

  @NonNull
  public final MaterialButtonToggleGroup fontToggles;

  private ReaderSettingsTextFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider1, @NonNull HorizontalScrollView fontScrollView,
      @NonNull AppCompatImageView fontSizeLargeIcon, @NonNull Slider fontSizeSlider,
      @NonNull AppCompatImageView fontSizeSmallIcon,
      @NonNull MaterialButtonToggleGroup fontToggles) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.fontScrollView = fontScrollView;
    this.fontSizeLargeIcon = fontSizeLargeIcon;
    this.fontSizeSlider = fontSizeSlider;
    this.fontSizeSmallIcon = fontSizeSmallIcon;
    this.fontToggles = fontToggles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderSettingsTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are not turned into layout
    // params, and the caller has to add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderSettingsTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root and not the parent.
    // Attaching is done by hand below, and a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.reader_settings_text_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderSettingsTextFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view, which the code after the block reports. Views after that one are not checked.
    missingId: {
      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.fontScrollView;
      HorizontalScrollView fontScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fontScrollView == null) {
        break missingId;
      }

      id = R.id.fontSizeLargeIcon;
      AppCompatImageView fontSizeLargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLargeIcon == null) {
        break missingId;
      }

      id = R.id.fontSizeSlider;
      Slider fontSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSlider == null) {
        break missingId;
      }

      id = R.id.fontSizeSmallIcon;
      AppCompatImageView fontSizeSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSmallIcon == null) {
        break missingId;
      }

      id = R.id.fontToggles;
      MaterialButtonToggleGroup fontToggles = ViewBindings.findChildViewById(rootView, id);
      if (fontToggles == null) {
        break missingId;
      }

      return new ReaderSettingsTextFragmentBinding((ConstraintLayout) rootView, divider1,
          fontScrollView, fontSizeLargeIcon, fontSizeSlider, fontSizeSmallIcon, fontToggles);
    }
    // getResourceName gives the full resource name, so a missing slider yields a message that ends
    // in the form package:id/fontSizeSlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
