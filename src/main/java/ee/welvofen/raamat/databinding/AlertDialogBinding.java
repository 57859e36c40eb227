/*
 * Binds the alert dialog layout: a ConstraintLayout root holding an icon, a title, a message and
 * positive and negative buttons. inflate creates the view tree and bind looks up each child by id,
 * returning a binding only when all five are found and otherwise throwing with the name of the
 * first missing one.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleView;

  private AlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView messageView, @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.messageView = messageView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false and added afterwards, so with
    // attachToParent true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The labelled block is a single exit for every failed lookup: break skips the return and
    // falls through to the error, with id still holding the view that was not found.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new AlertDialogBinding((ConstraintLayout) rootView, iconView, messageView,
          negativeButton, positiveButton, titleView);
    }
    // For a missing title the message reads "Missing required view with ID:
    // ee.welvofen.raamat:id/titleView".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several views are missing only the first in that order
    // is named, iconView before all others.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
