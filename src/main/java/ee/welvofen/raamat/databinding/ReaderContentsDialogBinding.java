/*
 * Binds the contents dialog layout, a NestedScrollView root holding a label and a RecyclerView.
 * The inflate methods inflate the layout and hand it to bind. bind finds both children and returns
 * a binding whose fields point straight at them, or throws if either is absent.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

public final class ReaderContentsDialogBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView. bind's cast fails if the layout's top element is any other
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView contentsLabel;

  @NonNull
  public final RecyclerView recyclerView;

  private ReaderContentsDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contentsLabel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentsLabel = contentsLabel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderContentsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderContentsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated scroll view, which bind casts.
    // Attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.reader_contents_dialog, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderContentsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // id is set before each lookup so that, after a break, it names the first view not found.
    missingId: {
      id = R.id.contentsLabel;
      TextView contentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentsLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ReaderContentsDialogBinding((NestedScrollView) rootView, contentsLabel,
          recyclerView);
    }
    // The exception message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
