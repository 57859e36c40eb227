/*
 * Binds the reader screen layout, whose CoordinatorLayout root holds the app bar and toolbar, an
 * EPUB fragment container, a preview block with a join button, a ProgressLayout, a bookmark image,
 * a swipe-blocking view and two bottom-bar containers. bind looks up each view in turn. It turns
 * each container view into a nested binding through ReaderBottomBarAudioBinding.bind or
 * ReaderBottomBarReaderBinding.bind, so the bar controls are reached through those objects. A
 * failure in either nested bind is thrown by that class, not by this one. Once built, every field
 * refers to a view of one inflated tree.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.ProgressLayout;

public final class ReaderFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a view. Its getRoot is the container view that bind found under the
   * audioModeBottomContainer id.
   */
  @NonNull
  public final ReaderBottomBarAudioBinding audioModeBottomContainer;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * Not looked up by id. bind sets it by casting the root itself, so it is the root
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FragmentContainerView epubFragmentContainer;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final ConstraintLayout previewContainer;

  @NonNull
  public final TextView previewMessageText;

  @NonNull
  public final TextView previewTitleText;

  @NonNull
  public final ProgressLayout progress;

  /**
   * A nested binding whose root is the view found under readModeBottomContainer.
   */
  @NonNull
  public final ReaderBottomBarReaderBinding readModeBottomContainer;

  @NonNull
  public final View swipePreventView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ReaderFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ReaderBottomBarAudioBinding audioModeBottomContainer,
      @NonNull BottomAppBar bottomAppBar, @NonNull CoordinatorLayout coordinator,
      @NonNull FragmentContainerView epubFragmentContainer, @NonNull ImageView imgBookmark,
      @NonNull Button joinButton, @NonNull ConstraintLayout previewContainer,
      @NonNull TextView previewMessageText, @NonNull TextView previewTitleText,
      @NonNull ProgressLayout progress, @NonNull ReaderBottomBarReaderBinding readModeBottomContainer,
      @NonNull View swipePreventView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.audioModeBottomContainer = audioModeBottomContainer;
    this.bottomAppBar = bottomAppBar;
    this.coordinator = coordinator;
    this.epubFragmentContainer = epubFragmentContainer;
    this.imgBookmark = imgBookmark;
    this.joinButton = joinButton;
    this.previewContainer = previewContainer;
    this.previewMessageText = previewMessageText;
    this.previewTitleText = previewTitleText;
    this.progress = progress;
    this.readModeBottomContainer = readModeBottomContainer;
    this.swipePreventView = swipePreventView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's CoordinatorLayout, which bind
    // casts. A parent, when given, still shapes its layout params.
    View root = inflater.inflate(R.layout.reader_fragment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Views are resolved in the order listed. The first missing one breaks here with id naming it,
    // and later ones are not checked.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.audioModeBottomContainer;
      // Looked up as a plain View, because its type is whatever the audio bar layout's root is.
      // Only the nested bind below checks its contents.
      View audioModeBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioModeBottomContainer == null) {
        break missingId;
      }
      // If a control inside the audio bar is missing, this call throws its own
      // NullPointerException naming that control. Outer views after this point are then never
      // checked.
      ReaderBottomBarAudioBinding binding_audioModeBottomContainer = ReaderBottomBarAudioBinding.bind(audioModeBottomContainer);

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      // No lookup and no break. The root is taken directly, so this step cannot fail on a missing
      // id, only on a cast if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.epubFragmentContainer;
      FragmentContainerView epubFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (epubFragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgBookmark;
      ImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.joinButton;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewMessageText;
      TextView previewMessageText = ViewBindings.findChildViewById(rootView, id);
      if (previewMessageText == null) {
        break missingId;
      }

      id = R.id.previewTitleText;
      TextView previewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (previewTitleText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.readModeBottomContainer;
      View readModeBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (readModeBottomContainer == null) {
        break missingId;
      }
      // As with the audio bar, a missing control inside the read-mode bar makes this call throw
      // before swipePreventView and toolbar are looked up.
      ReaderBottomBarReaderBinding binding_readModeBottomContainer = ReaderBottomBarReaderBinding.bind(readModeBottomContainer);

      id = R.id.swipePreventView;
      // Looked up as a plain View, so any view type under this id is accepted.
      View swipePreventView = ViewBindings.findChildViewById(rootView, id);
      if (swipePreventView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ReaderFragmentBinding((CoordinatorLayout) rootView, appBar,
          binding_audioModeBottomContainer, bottomAppBar, coordinator, epubFragmentContainer,
          imgBookmark, joinButton, previewContainer, previewMessageText, previewTitleText, progress,
          binding_readModeBottomContainer, swipePreventView, toolbar);
    }
    // Names the outer view that was not found, for example a name ending in id/toolbar when only
    // the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
