/*
 * Binds dashboard_item_classifications to typed fields: a Button, a Barrier, a RecyclerView, a
 * title TextView and the ConstraintLayout root, which also serves as container. inflate produces
 * the view tree and passes it to bind. bind looks up the four children in field-name order and
 * returns the binding when all exist; otherwise it throws, naming the first absent ID. The fields
 * and lookup order match DashboardItemCategoryBooksBinding, though the two classes share no type
 * beyond ViewBinding.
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

public final class DashboardItemClassificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleLabel;

  private DashboardItemClassificationsBinding(@NonNull ConstraintLayout rootView,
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
  public static DashboardItemClassificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemClassificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dashboard_item_classifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemClassificationsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // This is the first lookup, so a layout with none of the four children reports allButton.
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

      // The root is cast rather than looked up. A non-ConstraintLayout root throws
      // ClassCastException here.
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

      return new DashboardItemClassificationsBinding((ConstraintLayout) rootView, allButton, barrier,
          container, recyclerView, titleLabel);
    }
    // id is the last value assigned before the break. For example, when only recyclerView is
    // missing, id is R.id.recyclerView, and getResourceName turns it into
    // ee.welvofen.raamat:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
