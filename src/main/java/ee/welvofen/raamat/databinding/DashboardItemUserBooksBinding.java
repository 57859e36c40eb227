/*
 * Finds and keeps the views of one dashboard layout so callers use typed fields instead of
 * repeated lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up nine views by id in a fixed order and only then calls the private constructor. The
 * first id that is not found stops the search and ends in a NullPointerException naming it, so a
 * binding never exists half filled. The fields are final and set once, so getRoot returns the same
 * root for the binding's whole life.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ee.welvofen.raamat.R;

/**
 * Holds the views of R.layout.dashboard_item_user_books: the open/favorite/completed chips, the
 * grid of covers and the empty-shelf message. Every field is non-null after bind.
 */
public final class DashboardItemUserBooksBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the root it is given to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allButton;

  /**
   * The lookup is generic, so a view with this id but another class fails with ClassCastException
   * at the assignment in bind, not with the missing-view error. The framework GridLayout in place
   * of the androidx one is such a case.
   */
  @NonNull
  public final GridLayout booksContainer;

  @NonNull
  public final Chip completedBooksChip;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final Chip favoriteBooksChip;

  @NonNull
  public final Chip openBooksChip;

  @NonNull
  public final ChipGroup typeContainer;

  /**
   * Private, so bind is the only way to build a binding. Each argument is stored as the reference
   * found in the tree.
   */
  private DashboardItemUserBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allButton, @NonNull GridLayout booksContainer,
      @NonNull Chip completedBooksChip, @NonNull Button emptyButton,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyMessage,
      @NonNull Chip favoriteBooksChip, @NonNull Chip openBooksChip,
      @NonNull ChipGroup typeContainer) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.booksContainer = booksContainer;
    this.completedBooksChip = completedBooksChip;
    this.emptyButton = emptyButton;
    this.emptyContainer = emptyContainer;
    this.emptyMessage = emptyMessage;
    this.favoriteBooksChip = favoriteBooksChip;
    this.openBooksChip = openBooksChip;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater builds no layout params for the root, so the root's layout_
   * attributes are not applied until it is added to a parent.
   */
  @NonNull
  public static DashboardItemUserBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemUserBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_item_user_books, parent, false);
    if (attachToParent) {
      // addView reuses the layout params the inflater built from parent, so the root keeps the
      // sizing from its XML.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemUserBooksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Ids are checked in alphabetical order, not tree order. When several are missing the error
    // names the first of them, for example emptyButton before openBooksChip.
    missingId: {
      id = R.id.allButton;
      Button allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.booksContainer;
      GridLayout booksContainer = ViewBindings.findChildViewById(rootView, id);
      if (booksContainer == null) {
        break missingId;
      }

      id = R.id.completedBooksChip;
      Chip completedBooksChip = ViewBindings.findChildViewById(rootView, id);
      if (completedBooksChip == null) {
        break missingId;
      }

      id = R.id.emptyButton;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.favoriteBooksChip;
      Chip favoriteBooksChip = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBooksChip == null) {
        break missingId;
      }

      // The chips sit inside typeContainer; findChildViewById searches the whole tree.
      id = R.id.openBooksChip;
      Chip openBooksChip = ViewBindings.findChildViewById(rootView, id);
      if (openBooksChip == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      ChipGroup typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      return new DashboardItemUserBooksBinding((ConstraintLayout) rootView, allButton,
          booksContainer, completedBooksChip, emptyButton, emptyContainer, emptyMessage,
          favoriteBooksChip, openBooksChip, typeContainer);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, for
    // example one ending in id/emptyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
