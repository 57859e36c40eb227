/*
 * Binds the views of the user login marketing dialog layout to typed fields. inflate creates the
 * layout and passes its root to bind, which resolves the accept, ask-later and decline buttons and
 * the text views by id, and throws on the first one absent. The root must be a NestedScrollView,
 * and scrollContainer and getRoot both return that root. container is a ConstraintLayout child
 * found by id. This binding only exposes the views and sets no listeners or text on them.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.welvofen.raamat.R;

public final class UserLoginMarketingDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * acceptButton, askLaterButton and declineButton are separate Button references. Any click
   * handling is attached by whoever holds the binding.
   */
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button askLaterButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView messageText;

  /**
   * The root itself, stored a second time under this name by a cast in bind.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Receives references already checked by bind and stores them unchanged. It performs no checks.
   */
  private UserLoginMarketingDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button acceptButton, @NonNull Button askLaterButton,
      @NonNull ConstraintLayout container, @NonNull Button declineButton,
      @NonNull TextView helperText, @NonNull TextView messageText,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.askLaterButton = askLaterButton;
    this.container = container;
    this.declineButton = declineButton;
    this.helperText = helperText;
    this.messageText = messageText;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginMarketingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginMarketingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the NestedScrollView root, not the parent, is what bind
    // receives. A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_login_marketing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginMarketingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The order is acceptButton, askLaterButton, container, declineButton, helperText,
    // messageText, titleText. For example, if askLaterButton and helperText are both absent, the
    // break at askLaterButton leaves id equal to R.id.askLaterButton, so only that view is named.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.askLaterButton;
      Button askLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (askLaterButton == null) {
        break missingId;
      }

      id = R.id.container;
      // Looked up beneath the root like the other children, so it can be reported missing, unlike
      // scrollContainer.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.declineButton;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // No id is set here and this step never breaks. A root that is not a NestedScrollView throws
      // ClassCastException.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null.
      return new UserLoginMarketingDialogBinding((NestedScrollView) rootView, acceptButton,
          askLaterButton, container, declineButton, helperText, messageText, scrollContainer,
          titleText);
    }
    // id still holds the id that caused the break. It becomes the resource name in the exception
    // message, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
