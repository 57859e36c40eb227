/*
 * Holds direct references to the seven controls of the audio-mode bottom bar: three text buttons,
 * a play/pause image button and the two RelativeLayouts around it, all under a ConstraintLayout
 * root. A caller either inflates the layout through one of the inflate methods, which finish in
 * bind, or hands bind a view inflated elsewhere, as ReaderFragmentBinding does for its audio
 * container. bind resolves every view once, so the public fields can then be read without further
 * searches. If any view is missing, no binding object is produced.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

public final class ReaderBottomBarAudioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Because bind casts its argument to
   * ConstraintLayout, the layout's top element has to be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button audioSettingsButton;

  @NonNull
  public final Button contentsAudioButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final RelativeLayout playPauseContainer;

  @NonNull
  public final RelativeLayout playPauseLoader;

  @NonNull
  public final Button playerBackButton;

  @NonNull
  public final Button playerForwardButton;

  private ReaderBottomBarAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button audioSettingsButton, @NonNull Button contentsAudioButton,
      @NonNull ImageButton playPauseButton, @NonNull RelativeLayout playPauseContainer,
      @NonNull RelativeLayout playPauseLoader, @NonNull Button playerBackButton,
      @NonNull Button playerForwardButton) {
    this.rootView = rootView;
    this.audioSettingsButton = audioSettingsButton;
    this.contentsAudioButton = contentsAudioButton;
    this.playPauseButton = playPauseButton;
    this.playPauseContainer = playPauseContainer;
    this.playPauseLoader = playPauseLoader;
    this.playerBackButton = playerBackButton;
    this.playerForwardButton = playerForwardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderBottomBarAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderBottomBarAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is forced to false, so root is always the layout's own top view, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.reader_bottom_bar_audio, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderBottomBarAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. Reaching the return means all seven views were found.
    missingId: {
      id = R.id.audioSettingsButton;
      Button audioSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (audioSettingsButton == null) {
        break missingId;
      }

      id = R.id.contentsAudioButton;
      Button contentsAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (contentsAudioButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playPauseContainer;
      RelativeLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = R.id.playPauseLoader;
      RelativeLayout playPauseLoader = ViewBindings.findChildViewById(rootView, id);
      if (playPauseLoader == null) {
        break missingId;
      }

      id = R.id.playerBackButton;
      Button playerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (playerBackButton == null) {
        break missingId;
      }

      id = R.id.playerForwardButton;
      Button playerForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (playerForwardButton == null) {
        break missingId;
      }

      return new ReaderBottomBarAudioBinding((ConstraintLayout) rootView, audioSettingsButton,
          contentsAudioButton, playPauseButton, playPauseContainer, playPauseLoader,
          playerBackButton, playerForwardButton);
    }
    // getResourceName returns the package:type/entry form. For example, a missing loader is
    // reported with a name ending in id/playPauseLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
