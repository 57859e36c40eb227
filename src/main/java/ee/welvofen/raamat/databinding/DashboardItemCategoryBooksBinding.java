/*
 * Binds dashboard_item_category_books: a ConstraintLayout root with a Button, a Barrier, a
 * RecyclerView and a title TextView. Both inflate overloads end in bind, which resolves allButton,
 * barrier, recyclerView and titleLabel in that order. It throws with the resource name of the
 * first one not found; otherwise it returns a binding whose container is the root itself. Its
 * fields and lookups match those of DashboardItemClassificationsBinding, and only the inflated
 * layout differs.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

public final class DashboardItemCategoryBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allButton;

  /**
   * A Barrier is a ConstraintLayout helper, but it is still a View. It is found and required like
   * the others, so a layout without it fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleLabel;

  private DashboardItemCategoryBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allButton, @NonNull Barrier barrier, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.barrier = barrier;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemCategoryBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemCategoryBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The lines below add root to parent only when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.dashboard_item_category_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemCategoryBooksBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.allButton;
      Button allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root itself becomes container. This step has no ID and cannot break out.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. rootView fills both the root and the
      // container slots.
      return new DashboardItemCategoryBooksBinding((ConstraintLayout) rootView, allButton, barrier,
          container, recyclerView, titleLabel);
    }
    // For example, a missing titleLabel gives "Missing required view with ID:
    // ee.welvofen.raamat:id/titleLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
