/*
 * Finds and keeps the three typed child views of one profile screen layout whose root is a
 * FrameLayout. inflate passes the inflated root to bind, which looks up progress, sendButton and
 * toolbar in that order. bind builds the binding only when each is found, else it throws a
 * NullPointerException naming the first missing id. The binding holds no listeners or state beyond
 * these references.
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

import com.google.android.material.appbar.MaterialToolbar;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.ProgressLayout;

/**
 * Holds the views of R.layout.user_profile_password_fragment. Every field is non-null after bind.
 */
public final class UserProfilePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ProgressLayout is an app class. A view with this id of another class fails with
   * ClassCastException at the lookup rather than the missing-view error.
   */
  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private UserProfilePasswordFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressLayout progress, @NonNull Button sendButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfilePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfilePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_profile_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfilePasswordFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new UserProfilePasswordFragmentBinding((FrameLayout) rootView, progress, sendButton,
          toolbar);
    }
    // The message holds the full resource name, so a missing sendButton shows as an id ending in
    // id/sendButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
