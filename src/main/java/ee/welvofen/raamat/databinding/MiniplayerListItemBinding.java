/*
 * Holds typed references to the views of the miniplayer_list_item layout. Either inflate method
 * builds the view tree and passes its root to bind. bind looks up eight child views by id, takes
 * the root itself as the miniplayer, and passes them all to the private constructor. If a view is
 * absent, the search stops at the first one and throws a NullPointerException that names it. All
 * fields are final and set once, so a binding stays tied to the single view tree it was built
 * from.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

public final class MiniplayerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorLabel;

  @NonNull
  public final LinearLayoutCompat bookInfoContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Guideline guideline;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout miniplayer;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final View progress;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private so that instances come only from bind, which passes a value only after each lookup has
   * succeeded.
   */
  private MiniplayerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorLabel, @NonNull LinearLayoutCompat bookInfoContainer,
      @NonNull ImageView closeButton, @NonNull ImageView cover, @NonNull Guideline guideline,
      @NonNull ConstraintLayout miniplayer, @NonNull ImageView playPause, @NonNull View progress,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.authorLabel = authorLabel;
    this.bookInfoContainer = bookInfoContainer;
    this.closeButton = closeButton;
    this.cover = cover;
    this.guideline = guideline;
    this.miniplayer = miniplayer;
    this.playPause = playPause;
    this.progress = progress;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniplayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniplayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attaching is left to
    // the next step; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.miniplayer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniplayerListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.author_label;
      TextView authorLabel = ViewBindings.findChildViewById(rootView, id);
      if (authorLabel == null) {
        break missingId;
      }

      id = R.id.book_info_container;
      LinearLayoutCompat bookInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is the miniplayer container itself, so there is no lookup and id is not updated;
      // a root that is not a ConstraintLayout throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout miniplayer = (ConstraintLayout) rootView;

      id = R.id.play_pause;
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new MiniplayerListItemBinding((ConstraintLayout) rootView, authorLabel,
          bookInfoContainer, closeButton, cover, guideline, miniplayer, playPause, progress,
          titleLabel);
    }
    // Reached only through a break, so id holds the first absent view; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
