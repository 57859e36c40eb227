/*
 * Inflates progress_layout directly into a required parent and exposes its circular progress
 * indicator. Unlike the other bindings, the root it keeps is the parent passed in, not a view from
 * the inflated layout.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ee.welvofen.raamat.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  private ProgressLayoutBinding(@NonNull View rootView,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because this binding can only place its layout inside a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout's views to parent, so bind
    // then searches parent for the indicator.
    inflater.inflate(R.layout.progress_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView is whatever bind received; after inflate, it is the caller's parent.
    return new ProgressLayoutBinding(rootView, progressBar);
  }
}
