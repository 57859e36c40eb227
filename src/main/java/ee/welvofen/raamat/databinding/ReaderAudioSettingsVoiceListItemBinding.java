/*
 * Wraps the reader_audio_settings_voice_list_item layout, whose only view is a RadioButton root
 * with no child views to look up. Each inflate call ends in bind, which checks for null and casts
 * the root.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ee.welvofen.raamat.R;

public final class ReaderAudioSettingsVoiceListItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ReaderAudioSettingsVoiceListItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderAudioSettingsVoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the button gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderAudioSettingsVoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_audio_settings_voice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderAudioSettingsVoiceListItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation besides the cast below, which
    // throws ClassCastException for a root that is not a RadioButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReaderAudioSettingsVoiceListItemBinding((RadioButton) rootView);
  }
}
