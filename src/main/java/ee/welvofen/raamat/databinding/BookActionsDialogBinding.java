/*
 * Inflates R.layout.book_actions_dialog, or takes an already inflated tree, and exposes its child
 * views as typed public final fields. Both inflate overloads end in bind, which finds each child
 * by id below the root and passes them all to the private constructor. The root itself must be a
 * NestedScrollView, and getRoot and scrollContainer return that same object. If any required id is
 * absent, bind throws a NullPointerException naming it, and no instance is built, so a constructed
 * binding never holds a null view.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

public final class BookActionsDialogBinding implements ViewBinding {
  /**
   * Same object as scrollContainer, because bind casts the passed root instead of looking it up by
   * id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addToCompletedButton;

  @NonNull
  public final TextView addToFavoriteButton;

  @NonNull
  public final TextView addToOpenButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView navigateToBookDetailsButton;

  @NonNull
  public final TextView removeFromCompletedButton;

  @NonNull
  public final TextView removeFromFavoriteButton;

  @NonNull
  public final TextView removeFromOpenButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that bind, which has already null-checked every lookup, is the only caller.
   */
  private BookActionsDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addToCompletedButton, @NonNull TextView addToFavoriteButton,
      @NonNull TextView addToOpenButton, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull TextView navigateToBookDetailsButton,
      @NonNull TextView removeFromCompletedButton, @NonNull TextView removeFromFavoriteButton,
      @NonNull TextView removeFromOpenButton, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addToCompletedButton = addToCompletedButton;
    this.addToFavoriteButton = addToFavoriteButton;
    this.addToOpenButton = addToOpenButton;
    this.container = container;
    this.divider = divider;
    this.navigateToBookDetailsButton = navigateToBookDetailsButton;
    this.removeFromCompletedButton = removeFromCompletedButton;
    this.removeFromFavoriteButton = removeFromFavoriteButton;
    this.removeFromOpenButton = removeFromOpenButton;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookActionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent. The parent,
    // when present, only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.book_actions_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookActionsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Getting to the return means every lookup succeeded. For example, if addToFavoriteButton and
    // titleText are both absent, the addToFavoriteButton check fails first, so that is the name
    // reported.
    missingId: {
      id = R.id.addToCompletedButton;
      TextView addToCompletedButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCompletedButton == null) {
        break missingId;
      }

      id = R.id.addToFavoriteButton;
      TextView addToFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (addToFavoriteButton == null) {
        break missingId;
      }

      id = R.id.addToOpenButton;
      TextView addToOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (addToOpenButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.navigateToBookDetailsButton;
      TextView navigateToBookDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToBookDetailsButton == null) {
        break missingId;
      }

      id = R.id.removeFromCompletedButton;
      TextView removeFromCompletedButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromCompletedButton == null) {
        break missingId;
      }

      id = R.id.removeFromFavoriteButton;
      TextView removeFromFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromFavoriteButton == null) {
        break missingId;
      }

      id = R.id.removeFromOpenButton;
      TextView removeFromOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromOpenButton == null) {
        break missingId;
      }

      // This is not a lookup. A root of any other type throws ClassCastException here rather than
      // the NullPointerException below.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BookActionsDialogBinding((NestedScrollView) rootView, addToCompletedButton,
          addToFavoriteButton, addToOpenButton, container, divider, navigateToBookDetailsButton,
          removeFromCompletedButton, removeFromFavoriteButton, removeFromOpenButton, scrollContainer,
          titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
