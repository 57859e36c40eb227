/*
 * Binds the playback speed dialog layout: a ConstraintLayout root with speed down and up buttons,
 * a speed label and a speed slider. inflate builds the view and bind fetches the four children by
 * id, returning a binding only when each is present and otherwise throwing with the resource name
 * of the first missing one.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ee.welvofen.raamat.R;

public final class AudioPlayerSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton speedDownButton;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final Slider speedSlider;

  @NonNull
  public final ImageButton speedUpButton;

  private AudioPlayerSettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton speedDownButton, @NonNull TextView speedLabel,
      @NonNull Slider speedSlider, @NonNull ImageButton speedUpButton) {
    this.rootView = rootView;
    this.speedDownButton = speedDownButton;
    this.speedLabel = speedLabel;
    this.speedSlider = speedSlider;
    this.speedUpButton = speedUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand afterwards; attachToParent true needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.audio_player_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out here with id naming the view searched last, skipping the return
    // below.
    missingId: {
      id = R.id.speedDownButton;
      ImageButton speedDownButton = ViewBindings.findChildViewById(rootView, id);
      if (speedDownButton == null) {
        break missingId;
      }

      id = R.id.speedLabel;
      TextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      id = R.id.speedSlider;
      Slider speedSlider = ViewBindings.findChildViewById(rootView, id);
      if (speedSlider == null) {
        break missingId;
      }

      id = R.id.speedUpButton;
      ImageButton speedUpButton = ViewBindings.findChildViewById(rootView, id);
      if (speedUpButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout; it
      // runs only after all four lookups passed.
      return new AudioPlayerSettingsDialogBinding((ConstraintLayout) rootView, speedDownButton,
          speedLabel, speedSlider, speedUpButton);
    }
    // getResourceName turns the failed id into a full name such as
    // ee.welvofen.raamat:id/speedSlider; with both speedDownButton and speedSlider missing, only
    // speedDownButton is named because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
