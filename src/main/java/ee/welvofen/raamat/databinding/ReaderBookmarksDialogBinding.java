/*
 * Binds the reader_bookmarks_dialog layout: two TextViews, btnAddBookmark and btnGoToBookmark,
 * under a ConstraintLayout root. bind looks up both by id and throws a NullPointerException naming
 * the first one missing; otherwise it passes both to the private constructor.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

public final class ReaderBookmarksDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, not a Button; this class sets no click handling on it.
   */
  @NonNull
  public final TextView btnAddBookmark;

  @NonNull
  public final TextView btnGoToBookmark;

  private ReaderBookmarksDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddBookmark, @NonNull TextView btnGoToBookmark) {
    this.rootView = rootView;
    this.btnAddBookmark = btnAddBookmark;
    this.btnGoToBookmark = btnGoToBookmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderBookmarksDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderBookmarksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.reader_bookmarks_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderBookmarksDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddBookmark;
      TextView btnAddBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBookmark == null) {
        break missingId;
      }

      id = R.id.btnGoToBookmark;
      TextView btnGoToBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToBookmark == null) {
        break missingId;
      }

      return new ReaderBookmarksDialogBinding((ConstraintLayout) rootView, btnAddBookmark,
          btnGoToBookmark);
    }
    // If btnAddBookmark is absent, the second lookup never runs, so each call reports at most one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
