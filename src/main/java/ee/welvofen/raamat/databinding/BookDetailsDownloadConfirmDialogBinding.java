/*
 * Binds the views of R.layout.book_details_download_confirm_dialog to typed fields: a container,
 * message and title texts, and three MaterialButtons (cancel, download and wifi). Both inflate
 * overloads build the tree and give its root to bind, which finds each child by id and only then
 * calls the private constructor. The root must be a NestedScrollView, and getRoot and
 * scrollContainer return the same object. A required id that is not found makes bind throw a
 * NullPointerException naming it, so a built instance holds no null view.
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

public final class BookDetailsDownloadConfirmDialogBinding implements ViewBinding {
  /**
   * The same object as scrollContainer, because bind casts the root rather than finding it by id.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton wifiButton;

  /**
   * Only bind calls this, and only after checking each view for null.
   */
  private BookDetailsDownloadConfirmDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton cancelButton, @NonNull ConstraintLayout container,
      @NonNull MaterialButton downloadButton, @NonNull TextView messageText,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView titleText,
      @NonNull MaterialButton wifiButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.downloadButton = downloadButton;
    this.messageText = messageText;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.wifiButton = wifiButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailsDownloadConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailsDownloadConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root; the parent only contributes layout params here.
    View root = inflater.inflate(R.layout.book_details_download_confirm_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailsDownloadConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported.
    int id;
    // Lookups run in field order, and the first null one breaks out with id still set to that
    // view's id. For example, if both downloadButton and wifiButton were missing, downloadButton
    // is checked earlier and is named in the exception.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root of another type throws ClassCastException here
      // before titleText or wifiButton are checked.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wifiButton;
      MaterialButton wifiButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiButton == null) {
        break missingId;
      }

      return new BookDetailsDownloadConfirmDialogBinding((NestedScrollView) rootView, cancelButton,
          container, downloadButton, messageText, scrollContainer, titleText, wifiButton);
    }
    // getResourceName gives the id's package:type/entry form so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
