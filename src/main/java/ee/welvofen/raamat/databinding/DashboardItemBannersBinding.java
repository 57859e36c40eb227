/*
 * Binds dashboard_item_banners, whose ConstraintLayout root holds a ViewPager2 named pager and a
 * DotsIndicator from the viewpagerdotsindicator library. inflate creates the view tree and hands
 * it to bind. bind requires both children and throws naming the first missing ID, and the root
 * doubles as container. The binding only holds references: it sets no adapter and links the
 * indicator to nothing.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ee.welvofen.raamat.R;

public final class DashboardItemBannersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Looked up before pager, so a layout missing both children reports dotsIndicator.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 pager;

  private DashboardItemBannersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull DotsIndicator dotsIndicator,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.container = container;
    this.dotsIndicator = dotsIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_item_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemBannersBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Taken from the root by cast before any lookup. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new DashboardItemBannersBinding((ConstraintLayout) rootView, container, dotsIndicator,
          pager);
    }
    // The message reads like "Missing required view with ID: ee.welvofen.raamat:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
