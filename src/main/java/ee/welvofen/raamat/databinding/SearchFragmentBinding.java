/*
 * Gives typed access to the search_fragment views: an AppBarLayout, a LinearLayout, a
 * TextInputLayout with its TextInputEditText, and a RecyclerView inside a CoordinatorLayout root.
 * inflate creates the layout and passes its root to bind, which looks up five children by ID and
 * fails with a NullPointerException naming the first missing one. The root is reachable both
 * through getRoot and through the coordinator field, which hold the same object.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.welvofen.raamat.R;

/**
 * A view binding class for the layout search_fragment.xml.
 */
public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * bind sets this to the root itself rather than finding it by ID, so it is never reported as
   * missing.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout noResultsContainer;

  @NonNull
  public final TextInputEditText queryField;

  @NonNull
  public final TextInputLayout queryLabel;

  @NonNull
  public final RecyclerView recyclerView;

  private SearchFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout noResultsContainer,
      @NonNull TextInputEditText queryField, @NonNull TextInputLayout queryLabel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.noResultsContainer = noResultsContainer;
    this.queryField = queryField;
    this.queryLabel = queryLabel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the CoordinatorLayout root. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so a break leaves the ID of the first view not found for
    // the code after the block.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CoordinatorLayout, before the
      // remaining lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.noResultsContainer;
      LinearLayout noResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsContainer == null) {
        break missingId;
      }

      id = R.id.queryField;
      TextInputEditText queryField = ViewBindings.findChildViewById(rootView, id);
      if (queryField == null) {
        break missingId;
      }

      id = R.id.queryLabel;
      TextInputLayout queryLabel = ViewBindings.findChildViewById(rootView, id);
      if (queryLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SearchFragmentBinding((CoordinatorLayout) rootView, appBar, coordinator,
          noResultsContainer, queryField, queryLabel, recyclerView);
    }
    // For instance, if queryLabel is missing, appBar, noResultsContainer and queryField were found
    // first, and the message names package:id/queryLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
