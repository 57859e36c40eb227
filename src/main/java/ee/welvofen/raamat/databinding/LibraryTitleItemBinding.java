/*
 * Finds and keeps the three views of one library header item, a search field, a title and a nested
 * RecyclerView, under typed fields. inflate hands the inflated root to bind, which looks up
 * popularRecyclerView, popularTitle and searchText in that order. bind builds the binding only
 * when all three are found; otherwise it throws a NullPointerException with the first missing id.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

/**
 * Holds the views of R.layout.library_title_item: the search field and the popular books row.
 */
public final class LibraryTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView popularRecyclerView;

  @NonNull
  public final TextView popularTitle;

  /**
   * Typed as EditText, so a layout using an EditText subclass still binds, while a plain TextView
   * with this id fails with ClassCastException.
   */
  @NonNull
  public final EditText searchText;

  private LibraryTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popularRecyclerView, @NonNull TextView popularTitle,
      @NonNull EditText searchText) {
    this.rootView = rootView;
    this.popularRecyclerView = popularRecyclerView;
    this.popularTitle = popularTitle;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null and attachToParent is false, parent only supplies layout params and
   * the caller adds the root. Inside a RecyclerView adapter pass false, since RecyclerView adds
   * item views itself.
   */
  @NonNull
  public static LibraryTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.library_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryTitleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.popularRecyclerView;
      RecyclerView popularRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularTitle;
      TextView popularTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularTitle == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new LibraryTitleItemBinding((LinearLayout) rootView, popularRecyclerView, popularTitle,
          searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
