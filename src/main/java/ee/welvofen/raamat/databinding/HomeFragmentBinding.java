/*
 * Finds and keeps the four child views of the home layout under typed fields, with the
 * ConstraintLayout root behind getRoot. inflate passes the inflated root to bind, which looks each
 * id up in a fixed order. bind builds the binding only when all four are found; the first missing
 * id ends in a NullPointerException naming it. Two of the fields have app classes, MiniPlayerView
 * and ProgressLayout, so the layout must declare those classes or a subclass for the typed lookup
 * to succeed.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.ui.home.miniplayer.MiniPlayerView;
import ee.welvofen.raamat.widget.ProgressLayout;

/**
 * Holds the views of R.layout.home_fragment. homeNavHost is empty in the layout; HomeFragment
 * adds the NavHostFragment of R.navigation.home to it.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Only the container view is held; the binding does not track what fragment is placed inside it.
   */
  @NonNull
  public final FragmentContainerView homeNavHost;

  /**
   * Looked up by R.id.miniPlayerRv. A view with that id of another class throws ClassCastException
   * in bind, not the missing-view error.
   */
  @NonNull
  public final MiniPlayerView miniPlayerRv;

  @NonNull
  public final ProgressLayout progress;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FragmentContainerView homeNavHost,
      @NonNull MiniPlayerView miniPlayerRv, @NonNull ProgressLayout progress) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.homeNavHost = homeNavHost;
    this.miniPlayerRv = miniPlayerRv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not applied, because the inflater builds no
    // layout params without one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Checks run bottomNavigation, homeNavHost, miniPlayerRv, progress. If progress and
    // homeNavHost are both missing, the error names homeNavHost.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.homeNavHost;
      FragmentContainerView homeNavHost = ViewBindings.findChildViewById(rootView, id);
      if (homeNavHost == null) {
        break missingId;
      }

      id = R.id.miniPlayerRv;
      MiniPlayerView miniPlayerRv = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerRv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new HomeFragmentBinding((ConstraintLayout) rootView, bottomNavigation, homeNavHost,
          miniPlayerRv, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
