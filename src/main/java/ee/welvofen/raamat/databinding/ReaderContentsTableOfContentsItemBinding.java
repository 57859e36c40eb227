/*
 * Binds one table-of-contents row layout, a ConstraintLayout with a title TextView and a length
 * TextView. The binding can come from inflating the row layout or from bind on an existing row
 * view. bind resolves both text views before building the binding.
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

public final class ReaderContentsTableOfContentsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the row's top element to be a ConstraintLayout because it
   * casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lengthView;

  @NonNull
  public final TextView titleView;

  private ReaderContentsTableOfContentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lengthView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.lengthView = lengthView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderContentsTableOfContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderContentsTableOfContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is the row view itself. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.reader_contents_table_of_contents_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderContentsTableOfContentsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and leaves id at the lookup that failed, which
    // the throw then names.
    missingId: {
      id = R.id.lengthView;
      TextView lengthView = ViewBindings.findChildViewById(rootView, id);
      if (lengthView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ReaderContentsTableOfContentsItemBinding((ConstraintLayout) rootView, lengthView,
          titleView);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
