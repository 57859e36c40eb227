/*
 * Binds the views of the user details layout to typed public fields so that callers do not need to
 * look them up. You can call inflate, which creates the layout and passes its root to bind, or you
 * can call bind directly on a tree that is already inflated. bind resolves each required child by
 * id in a fixed order and throws on the first one it cannot find, so a binding is only ever
 * returned complete. The root must be a NestedScrollView, and both getRoot and scrollContainer
 * hand back that same root object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.BackButton;

/**
 * Holds final references only, so it reflects the tree it was built from and never searches it
 * again. The constructor is private, so instances come only through bind.
 */
public final class UserDetailsFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It is the same object stored in scrollContainer.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button completedBooksAllButton;

  /**
   * The completed, favorite and open sets each have a Barrier, a Group, a RecyclerView, a title
   * and an all-button, with the same view types in each set.
   */
  @NonNull
  public final Barrier completedBooksBarrier;

  /**
   * This is a ConstraintLayout Group, so visibility set on it is applied to every view it
   * references in the layout.
   */
  @NonNull
  public final Group completedBooksGroup;

  @NonNull
  public final RecyclerView completedBooksRecyclerView;

  @NonNull
  public final TextView completedBooksTitle;

  /**
   * Found by id beneath the root. Unlike the root-derived scrollContainer, it is checked and can
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Button favoriteBooksAllButton;

  @NonNull
  public final Barrier favoriteBooksBarrier;

  @NonNull
  public final Group favoriteBooksGroup;

  @NonNull
  public final RecyclerView favoriteBooksRecyclerView;

  @NonNull
  public final TextView favoriteBooksTitle;

  @NonNull
  public final Button openBooksAllButton;

  @NonNull
  public final Barrier openBooksBarrier;

  @NonNull
  public final Group openBooksGroup;

  @NonNull
  public final RecyclerView openBooksRecyclerView;

  @NonNull
  public final TextView openBooksTitle;

  /**
   * Holds only the container view. Nothing in this binding refers to any fragment placed inside
   * it.
   */
  @NonNull
  public final FragmentContainerView reviewsFragment;

  /**
   * Not looked up by id. bind casts the root into this field, so it is identical to getRoot().
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView userNameLabel;

  @NonNull
  public final ShapeableImageView userProfilePictureImage;

  /**
   * Assigns references that bind has already checked. It does no validation of its own, so
   * anything built here must first pass every null check in bind.
   */
  private UserDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BackButton backButton, @NonNull Button completedBooksAllButton,
      @NonNull Barrier completedBooksBarrier, @NonNull Group completedBooksGroup,
      @NonNull RecyclerView completedBooksRecyclerView, @NonNull TextView completedBooksTitle,
      @NonNull ConstraintLayout container, @NonNull ImageView coverImage,
      @NonNull Button favoriteBooksAllButton, @NonNull Barrier favoriteBooksBarrier,
      @NonNull Group favoriteBooksGroup, @NonNull RecyclerView favoriteBooksRecyclerView,
      @NonNull TextView favoriteBooksTitle, @NonNull Button openBooksAllButton,
      @NonNull Barrier openBooksBarrier, @NonNull Group openBooksGroup,
      @NonNull RecyclerView openBooksRecyclerView, @NonNull TextView openBooksTitle,
      @NonNull FragmentContainerView reviewsFragment, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView userNameLabel, @NonNull ShapeableImageView userProfilePictureImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.completedBooksAllButton = completedBooksAllButton;
    this.completedBooksBarrier = completedBooksBarrier;
    this.completedBooksGroup = completedBooksGroup;
    this.completedBooksRecyclerView = completedBooksRecyclerView;
    this.completedBooksTitle = completedBooksTitle;
    this.container = container;
    this.coverImage = coverImage;
    this.favoriteBooksAllButton = favoriteBooksAllButton;
    this.favoriteBooksBarrier = favoriteBooksBarrier;
    this.favoriteBooksGroup = favoriteBooksGroup;
    this.favoriteBooksRecyclerView = favoriteBooksRecyclerView;
    this.favoriteBooksTitle = favoriteBooksTitle;
    this.openBooksAllButton = openBooksAllButton;
    this.openBooksBarrier = openBooksBarrier;
    this.openBooksGroup = openBooksGroup;
    this.openBooksRecyclerView = openBooksRecyclerView;
    this.openBooksTitle = openBooksTitle;
    this.reviewsFragment = reviewsFragment;
    this.scrollContainer = scrollContainer;
    this.userNameLabel = userNameLabel;
    this.userProfilePictureImage = userProfilePictureImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the stored root as is, without a new lookup.
    return rootView;
  }

  @NonNull
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any parent
    // and nothing is attached. The caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching because, when it is true, inflate returns the
    // parent rather than the new root, and bind needs the root. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.user_details_fragment, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in field order, and the first miss ends the block. For example, if coverImage
    // and userNameLabel are both absent, the break at coverImage leaves id equal to
    // R.id.coverImage, so the error names coverImage and userNameLabel is never checked.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns null when nothing beneath rootView has the id. The assignment to
      // a typed local casts the result, so a view with the right id but an unrelated class throws
      // ClassCastException here instead of producing the missing-view error.
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.completedBooksAllButton;
      Button completedBooksAllButton = ViewBindings.findChildViewById(rootView, id);
      if (completedBooksAllButton == null) {
        break missingId;
      }

      id = R.id.completedBooksBarrier;
      Barrier completedBooksBarrier = ViewBindings.findChildViewById(rootView, id);
      if (completedBooksBarrier == null) {
        break missingId;
      }

      id = R.id.completedBooksGroup;
      Group completedBooksGroup = ViewBindings.findChildViewById(rootView, id);
      if (completedBooksGroup == null) {
        break missingId;
      }

      id = R.id.completedBooksRecyclerView;
      RecyclerView completedBooksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (completedBooksRecyclerView == null) {
        break missingId;
      }

      id = R.id.completedBooksTitle;
      TextView completedBooksTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedBooksTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.favoriteBooksAllButton;
      Button favoriteBooksAllButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBooksAllButton == null) {
        break missingId;
      }

      id = R.id.favoriteBooksBarrier;
      Barrier favoriteBooksBarrier = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBooksBarrier == null) {
        break missingId;
      }

      id = R.id.favoriteBooksGroup;
      Group favoriteBooksGroup = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBooksGroup == null) {
        break missingId;
      }

      id = R.id.favoriteBooksRecyclerView;
      RecyclerView favoriteBooksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBooksRecyclerView == null) {
        break missingId;
      }

      id = R.id.favoriteBooksTitle;
      TextView favoriteBooksTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBooksTitle == null) {
        break missingId;
      }

      id = R.id.openBooksAllButton;
      Button openBooksAllButton = ViewBindings.findChildViewById(rootView, id);
      if (openBooksAllButton == null) {
        break missingId;
      }

      id = R.id.openBooksBarrier;
      Barrier openBooksBarrier = ViewBindings.findChildViewById(rootView, id);
      if (openBooksBarrier == null) {
        break missingId;
      }

      id = R.id.openBooksGroup;
      Group openBooksGroup = ViewBindings.findChildViewById(rootView, id);
      if (openBooksGroup == null) {
        break missingId;
      }

      id = R.id.openBooksRecyclerView;
      RecyclerView openBooksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openBooksRecyclerView == null) {
        break missingId;
      }

      id = R.id.openBooksTitle;
      TextView openBooksTitle = ViewBindings.findChildViewById(rootView, id);
      if (openBooksTitle == null) {
        break missingId;
      }

      id = R.id.reviewsFragment;
      FragmentContainerView reviewsFragment = ViewBindings.findChildViewById(rootView, id);
      if (reviewsFragment == null) {
        break missingId;
      }

      // This step sets no id, so it cannot trigger the missing-view path. A root of any other
      // class fails this cast with ClassCastException.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.userNameLabel;
      TextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      id = R.id.userProfilePictureImage;
      ShapeableImageView userProfilePictureImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePictureImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new UserDetailsFragmentBinding((NestedScrollView) rootView, backButton,
          completedBooksAllButton, completedBooksBarrier, completedBooksGroup,
          completedBooksRecyclerView, completedBooksTitle, container, coverImage,
          favoriteBooksAllButton, favoriteBooksBarrier, favoriteBooksGroup,
          favoriteBooksRecyclerView, favoriteBooksTitle, openBooksAllButton, openBooksBarrier,
          openBooksGroup, openBooksRecyclerView, openBooksTitle, reviewsFragment, scrollContainer,
          userNameLabel, userProfilePictureImage);
    }
    // id still holds the id that caused the break. getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. A layout that lacks any required view stops creation here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
