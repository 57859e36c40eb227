/*
 * Gives typed access to seven named views of the onboarding_fragment layout: a pager with its dots
 * indicator, login and register buttons, an already-user label, a progress layout and a scroll
 * container. inflate builds the tree, and bind resolves each view by id in field order. bind stops
 * at the first view that is absent and throws a NullPointerException that names it. The private
 * constructor runs only after all seven are found, so every public field is non-null in a built
 * binding. getRoot returns the ConstraintLayout root, which is not one of the seven fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.ProgressLayout;

public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadyUserLabel;

  @NonNull
  public final Button loginButton;

  /**
   * Indicator view from the viewpagerdotsindicator library; it has its own id, and nothing in this
   * class connects it to pager.
   */
  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The app's own ProgressLayout type; the lookup result is assigned to this type, so the view
   * with this id must be a ProgressLayout or the assignment throws ClassCastException.
   */
  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  private OnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alreadyUserLabel, @NonNull Button loginButton,
      @NonNull DotsIndicator pageIndicator, @NonNull ViewPager2 pager,
      @NonNull ProgressLayout progress, @NonNull Button registerButton,
      @NonNull NestedScrollView scrollContainer) {
    this.rootView = rootView;
    this.alreadyUserLabel = alreadyUserLabel;
    this.loginButton = loginButton;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
    this.progress = progress;
    this.registerButton = registerButton;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alreadyUserLabel;
      TextView alreadyUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (alreadyUserLabel == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      DotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type fails with ClassCastException only after
      // every child has been found.
      return new OnboardingFragmentBinding((ConstraintLayout) rootView, alreadyUserLabel,
          loginButton, pageIndicator, pager, progress, registerButton, scrollContainer);
    }
    // id still holds the lookup that broke out of the block; for example, if pager is absent, the
    // message names pager rather than any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
