/*
 * Binds the reader_audio_settings_dialog layout: a speed slider with down and up buttons and a
 * speed label, plus a voice label and a RadioGroup of voices. inflate builds the tree, and bind
 * looks up the six views by id in field order. The first absent view ends the search with a
 * NullPointerException that names it. The private constructor is reached only when all six exist,
 * and getRoot returns the ConstraintLayout root.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ee.welvofen.raamat.R;

public final class ReaderAudioSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton speedDownButton;

  @NonNull
  public final TextView speedLabel;

  /**
   * Material Slider; this class sets none of its range or step values.
   */
  @NonNull
  public final Slider speedSlider;

  @NonNull
  public final ImageButton speedUpButton;

  @NonNull
  public final TextView voiceLabel;

  /**
   * A RadioGroup, so checking one of its RadioButton children unchecks the others.
   */
  @NonNull
  public final RadioGroup voiceRadioGroup;

  private ReaderAudioSettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton speedDownButton, @NonNull TextView speedLabel,
      @NonNull Slider speedSlider, @NonNull ImageButton speedUpButton,
      @NonNull TextView voiceLabel, @NonNull RadioGroup voiceRadioGroup) {
    this.rootView = rootView;
    this.speedDownButton = speedDownButton;
    this.speedLabel = speedLabel;
    this.speedSlider = speedSlider;
    this.speedUpButton = speedUpButton;
    this.voiceLabel = voiceLabel;
    this.voiceRadioGroup = voiceRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderAudioSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderAudioSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when attachToParent is true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.reader_audio_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderAudioSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Typed ImageButton; a view of another class under this id fails with ClassCastException
      // rather than the missing-view error.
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

      id = R.id.voiceLabel;
      TextView voiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (voiceLabel == null) {
        break missingId;
      }

      id = R.id.voiceRadioGroup;
      RadioGroup voiceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (voiceRadioGroup == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded.
      return new ReaderAudioSettingsDialogBinding((ConstraintLayout) rootView, speedDownButton,
          speedLabel, speedSlider, speedUpButton, voiceLabel, voiceRadioGroup);
    }
    // For example, if voiceLabel is absent, the four earlier lookups pass and id is
    // R.id.voiceLabel here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
