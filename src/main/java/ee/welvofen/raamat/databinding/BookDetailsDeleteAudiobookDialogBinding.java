/*
 * Binds the views of R.layout.book_details_delete_audiobook_dialog to typed fields: a container,
 * message and title texts, and two MaterialButtons. inflate builds the tree and passes its root to
 * bind, which looks up each child by id and only then calls the private constructor. The root has
 * to be a NestedScrollView and is exposed both through getRoot and as scrollContainer. If a
 * required id is not found, bind throws a NullPointerException naming it, so every field of a
 * built instance is non-null.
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

import com.google.android.material.button.MaterialButton;

import ee.welvofen.raamat.R;

public final class BookDetailsDeleteAudiobookDialogBinding implements ViewBinding {
  /**
   * Holds the same object as scrollContainer, since bind casts the root instead of searching for
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only caller, after its null checks.
   */
  private BookDetailsDeleteAudiobookDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull TextView messageText,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailsDeleteAudiobookDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root neither receives parent layout params nor gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailsDeleteAudiobookDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not the parent. Attaching is
    // handled separately just below.
    View root = inflater.inflate(R.layout.book_details_delete_audiobook_dialog, parent, false);
    // Calling with attachToParent true and a null parent would call addView on null, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailsDeleteAudiobookDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported.
    int id;
    // The first null lookup leaves the block with id still set to that view's id. For example, if
    // negativeButton and positiveButton are both missing, negativeButton is checked first and gets
    // reported.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root itself serves as the scroll container. Any other root type fails here with
      // ClassCastException.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BookDetailsDeleteAudiobookDialogBinding((NestedScrollView) rootView, container,
          messageText, negativeButton, positiveButton, scrollContainer, titleText);
    }
    // Resolves the numeric id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
