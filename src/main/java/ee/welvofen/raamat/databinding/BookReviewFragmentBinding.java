/*
 * Binds the book_review_fragment screen: a CoordinatorLayout root holding an app bar and toolbar,
 * a scroll container, a rating bar with its title and message, a comment input with its label and
 * title, save and delete buttons, and a ProgressLayout from the app's widget package. inflate
 * creates the tree and passes it to bind. bind fetches each of the thirteen children by ID in
 * field order and builds the instance only if all exist; otherwise it throws with the missing ID's
 * name. Here container is a looked-up child, while coordinator is the root.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.ProgressLayout;

public final class BookReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText commentField;

  @NonNull
  public final TextInputLayout commentLabel;

  @NonNull
  public final TextView commentTitle;

  /**
   * Unlike coordinator, this is a separate ConstraintLayout found by its own ID inside the tree,
   * not the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ProgressLayout progress;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingMessage;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so only bind creates instances, and only after all thirteen lookups are non-null.
   */
  private BookReviewFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputEditText commentField,
      @NonNull TextInputLayout commentLabel, @NonNull TextView commentTitle,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull Button deleteButton, @NonNull ProgressLayout progress,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingMessage, @NonNull TextView ratingTitle,
      @NonNull Button saveButton, @NonNull NestedScrollView scrollContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.commentField = commentField;
    this.commentLabel = commentLabel;
    this.commentTitle = commentTitle;
    this.container = container;
    this.coordinator = coordinator;
    this.deleteButton = deleteButton;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.ratingMessage = ratingMessage;
    this.ratingTitle = ratingTitle;
    this.saveButton = saveButton;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the root are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the root is attached by hand below, while parent still provides
    // layout parameters. attachToParent set to true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.book_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReviewFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so when a null check breaks out of this block, id
    // names the view that failed. Checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.commentField;
      TextInputEditText commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextInputLayout commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.container;
      // This lookup is required: a layout without an inner view carrying this ID fails here, even
      // though the root is also a layout container.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is reused as coordinator without a lookup, so id still holds R.id.container here.
      // A root of another type throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup is cast to ProgressLayout on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of the missing-view error.
      ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingMessage;
      TextView ratingMessage = ViewBindings.findChildViewById(rootView, id);
      if (ratingMessage == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both container and coordinator are passed, and they are different views: one is the child
      // found above, the other is the root.
      return new BookReviewFragmentBinding((CoordinatorLayout) rootView, appBar, commentField,
          commentLabel, commentTitle, container, coordinator, deleteButton, progress, ratingBar,
          ratingMessage, ratingTitle, saveButton, scrollContainer, toolbar);
    }
    // Example: if every view up to commentTitle exists but container does not, id is
    // R.id.container, and the message ends with a name of the form package:id/container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
