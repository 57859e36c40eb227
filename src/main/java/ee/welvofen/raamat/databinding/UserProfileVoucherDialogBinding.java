/*
 * Finds and keeps four typed child views of a voucher code dialog layout rooted in a FrameLayout.
 * inflate passes the inflated root to bind, which looks up activateButton, codeField, codeLabel
 * and progress in that order. bind builds the binding only when all four exist; the first missing
 * id is named in a NullPointerException. codeField is looked up on its own even though it is
 * nested, because the search covers the whole tree under the root.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.ProgressLayout;

/**
 * Holds the views of R.layout.user_profile_voucher_dialog. codeField sits inside codeLabel, which
 * shows the code error.
 */
public final class UserProfileVoucherDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button activateButton;

  /**
   * Checked before codeLabel even though it is nested inside it, because the ids are checked
   * alphabetically, not in tree order.
   */
  @NonNull
  public final TextInputEditText codeField;

  @NonNull
  public final TextInputLayout codeLabel;

  @NonNull
  public final ProgressLayout progress;

  private UserProfileVoucherDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button activateButton, @NonNull TextInputEditText codeField,
      @NonNull TextInputLayout codeLabel, @NonNull ProgressLayout progress) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.codeField = codeField;
    this.codeLabel = codeLabel;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater builds no layout params for the root, so its layout_ attributes
   * are not applied.
   */
  @NonNull
  public static UserProfileVoucherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileVoucherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_voucher_dialog, parent, false);
    if (attachToParent) {
      // The root keeps the layout params the inflater built from parent, since addView uses the
      // child's own params when it has them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileVoucherDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.activateButton;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.codeField;
      TextInputEditText codeField = ViewBindings.findChildViewById(rootView, id);
      if (codeField == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TextInputLayout codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new UserProfileVoucherDialogBinding((FrameLayout) rootView, activateButton, codeField,
          codeLabel, progress);
    }
    // With both codeLabel and progress missing, only codeLabel is named, because the search stops
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
