/*
 * Exposes the views of the dashboard_fragment layout as typed fields. Its root is a
 * CoordinatorLayout; the fields are an app bar, a guideline, a RecyclerView, and the subscription
 * image, texts, button and their ConstraintLayout. inflate passes the inflated root to bind. bind
 * finds the eight children in field-name order and, at the first one missing, throws with that
 * resource name instead of returning. The root is stored both as rootView and as coordinator.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ee.welvofen.raamat.R;

public final class DashboardFragmentBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is the same object as coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * The root itself, cast in bind, not a looked-up child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView subscriptionImage;

  @NonNull
  public final ConstraintLayout subscriptionInfoContainer;

  @NonNull
  public final TextView subscriptionMessageText;

  @NonNull
  public final Button subscriptionStartButton;

  @NonNull
  public final TextView subscriptionTitleText;

  /**
   * Takes views that have already been found. bind is the only caller, so every argument here has
   * already passed its null check.
   */
  private DashboardFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Guideline bottomGuideline,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView recyclerView,
      @NonNull ImageView subscriptionImage,
      @NonNull ConstraintLayout subscriptionInfoContainer,
      @NonNull TextView subscriptionMessageText, @NonNull Button subscriptionStartButton,
      @NonNull TextView subscriptionTitleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomGuideline = bottomGuideline;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.subscriptionImage = subscriptionImage;
    this.subscriptionInfoContainer = subscriptionInfoContainer;
    this.subscriptionMessageText = subscriptionMessageText;
    this.subscriptionStartButton = subscriptionStartButton;
    this.subscriptionTitleText = subscriptionTitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams here. The attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    // If subscriptionImage and subscriptionTitleText are both absent, bind stops at
    // subscriptionImage, since it is looked up fourth and the later lookups never run.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // This step cannot fail. id still holds bottomGuideline's ID here, which does no harm
      // because nothing at this step breaks out.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subscriptionImage;
      ImageView subscriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionImage == null) {
        break missingId;
      }

      // Like the subscription views after it, this is searched from rootView rather than from
      // inside subscriptionInfoContainer. Each of those views is therefore found wherever it sits
      // under the root.
      id = R.id.subscriptionInfoContainer;
      ConstraintLayout subscriptionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoContainer == null) {
        break missingId;
      }

      id = R.id.subscriptionMessageText;
      TextView subscriptionMessageText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionMessageText == null) {
        break missingId;
      }

      id = R.id.subscriptionStartButton;
      Button subscriptionStartButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStartButton == null) {
        break missingId;
      }

      id = R.id.subscriptionTitleText;
      TextView subscriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleText == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as coordinator.
      return new DashboardFragmentBinding((CoordinatorLayout) rootView, appBar, bottomGuideline,
          coordinator, recyclerView, subscriptionImage, subscriptionInfoContainer,
          subscriptionMessageText, subscriptionStartButton, subscriptionTitleText);
    }
    // For example, a missing subscriptionStartButton gives "Missing required view with ID:
    // ee.welvofen.raamat:id/subscriptionStartButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
