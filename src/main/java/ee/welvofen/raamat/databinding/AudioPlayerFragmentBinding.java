/*
 * Binds the audio player screen layout, a ConstraintLayout root with author and title text, a
 * cover picture, a play and pause control with its loader, skip and speed buttons, a progress
 * slider, played and remaining times with their accessibility items, and a scrim. inflate builds
 * the tree and bind resolves each child by id in one pass, so a binding exists only when every
 * required view was found. Once built, the public fields are final references fixed for the
 * binding's lifetime.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.BackButton;

public final class AudioPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final BackButton backButton;

  /**
   * Not a child lookup: this is the root view itself, so container and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button contentsButton;

  @NonNull
  public final View pictureBackground;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final RelativeLayout playPauseContainer;

  @NonNull
  public final RelativeLayout playPauseLoader;

  @NonNull
  public final TextView playedTime;

  @NonNull
  public final View playedTimeAccessibilityItem;

  @NonNull
  public final Button playerBackButton;

  @NonNull
  public final Button playerForwardButton;

  @NonNull
  public final Button playerSpeedButton;

  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final View remainingTimeAccessibilityItem;

  @NonNull
  public final View scrimContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way in; the arguments are stored without checks, and bind
   * guarantees none of them is null.
   */
  private AudioPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorText, @NonNull BackButton backButton,
      @NonNull ConstraintLayout container, @NonNull Button contentsButton,
      @NonNull View pictureBackground, @NonNull ImageView pictureImage,
      @NonNull ImageButton playPauseButton, @NonNull RelativeLayout playPauseContainer,
      @NonNull RelativeLayout playPauseLoader, @NonNull TextView playedTime,
      @NonNull View playedTimeAccessibilityItem, @NonNull Button playerBackButton,
      @NonNull Button playerForwardButton, @NonNull Button playerSpeedButton,
      @NonNull Slider progressSlider, @NonNull TextView remainingTime,
      @NonNull View remainingTimeAccessibilityItem, @NonNull View scrimContainer,
      @NonNull TextView titleText) {
    // Fields are final, so the view references cannot be swapped after construction; a newly
    // inflated tree needs a new binding.
    this.rootView = rootView;
    this.authorText = authorText;
    this.backButton = backButton;
    this.container = container;
    this.contentsButton = contentsButton;
    this.pictureBackground = pictureBackground;
    this.pictureImage = pictureImage;
    this.playPauseButton = playPauseButton;
    this.playPauseContainer = playPauseContainer;
    this.playPauseLoader = playPauseLoader;
    this.playedTime = playedTime;
    this.playedTimeAccessibilityItem = playedTimeAccessibilityItem;
    this.playerBackButton = playerBackButton;
    this.playerForwardButton = playerForwardButton;
    this.playerSpeedButton = playerSpeedButton;
    this.progressSlider = progressSlider;
    this.remainingTime = remainingTime;
    this.remainingTimeAccessibilityItem = remainingTimeAccessibilityItem;
    this.scrimContainer = scrimContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that container refers to.
    return rootView;
  }

  @NonNull
  public static AudioPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_ attributes on the root in the XML are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and then added by hand when asked; attachToParent true
    // with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.audio_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the error code below, skipping the return,
    // with id left holding the id that was just searched.
    missingId: {
      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.backButton;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment rather than with the missing-view error.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No id is assigned here because the root needs no lookup; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast, after authorText and backButton
      // have already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Every lookup from here on overwrites id before it searches, so the error never names
      // container.
      id = R.id.contentsButton;
      Button contentsButton = ViewBindings.findChildViewById(rootView, id);
      if (contentsButton == null) {
        break missingId;
      }

      id = R.id.pictureBackground;
      View pictureBackground = ViewBindings.findChildViewById(rootView, id);
      if (pictureBackground == null) {
        break missingId;
      }

      id = R.id.pictureImage;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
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

      id = R.id.playedTime;
      TextView playedTime = ViewBindings.findChildViewById(rootView, id);
      if (playedTime == null) {
        break missingId;
      }

      id = R.id.playedTimeAccessibilityItem;
      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      View playedTimeAccessibilityItem = ViewBindings.findChildViewById(rootView, id);
      if (playedTimeAccessibilityItem == null) {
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

      id = R.id.playerSpeedButton;
      Button playerSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (playerSpeedButton == null) {
        break missingId;
      }

      id = R.id.progressSlider;
      Slider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.remainingTimeAccessibilityItem;
      View remainingTimeAccessibilityItem = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeAccessibilityItem == null) {
        break missingId;
      }

      id = R.id.scrimContainer;
      View scrimContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrimContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      // Last lookup; if it fails, id names titleText and the message ends in
      // ee.welvofen.raamat:id/titleText.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is passed both as rootView and as
      // container.
      return new AudioPlayerFragmentBinding((ConstraintLayout) rootView, authorText, backButton,
          container, contentsButton, pictureBackground, pictureImage, playPauseButton,
          playPauseContainer, playPauseLoader, playedTime, playedTimeAccessibilityItem,
          playerBackButton, playerForwardButton, playerSpeedButton, progressSlider, remainingTime,
          remainingTimeAccessibilityItem, scrimContainer, titleText);
    }
    // getResourceName turns the failed id into its full name, for example
    // ee.welvofen.raamat:id/progressSlider. An id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // With several views missing, only the first in lookup order is reported; that order follows
    // the field names alphabetically, authorText first and titleText last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
