/*
 * Holds references to the reading-mode bottom bar: a contents button, a settings button, a Slider
 * and a TextView, under a ConstraintLayout root. The inflate methods inflate the layout and pass
 * it to bind. bind can also be given a root inflated elsewhere, as ReaderFragmentBinding does for
 * its read-mode container. One successful bind call fixes all four fields for the binding's
 * lifetime.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ee.welvofen.raamat.R;

public final class ReaderBottomBarReaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton contentsButton;

  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final ImageButton readerSettingsButton;

  private ReaderBottomBarReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton contentsButton, @NonNull Slider progressSlider,
      @NonNull TextView progressView, @NonNull ImageButton readerSettingsButton) {
    this.rootView = rootView;
    this.contentsButton = contentsButton;
    this.progressSlider = progressSlider;
    this.progressView = progressView;
    this.readerSettingsButton = readerSettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderBottomBarReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderBottomBarReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated layout itself instead
    // of the parent that an attaching inflate would return. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.reader_bottom_bar_reader, parent, false);
    // With attachToParent true, parent must not be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderBottomBarReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss. If contentsButton and progressView
    // were both absent, only contentsButton would be named in the exception.
    missingId: {
      id = R.id.contentsButton;
      ImageButton contentsButton = ViewBindings.findChildViewById(rootView, id);
      if (contentsButton == null) {
        break missingId;
      }

      id = R.id.progressSlider;
      Slider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.progressView;
      TextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.readerSettingsButton;
      ImageButton readerSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (readerSettingsButton == null) {
        break missingId;
      }

      return new ReaderBottomBarReaderBinding((ConstraintLayout) rootView, contentsButton,
          progressSlider, progressView, readerSettingsButton);
    }
    // Resolves the id that failed into its resource name, so the message identifies the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
