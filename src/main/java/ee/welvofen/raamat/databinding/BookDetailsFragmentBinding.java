/*
 * Binds the views of the book details layout to typed, non-null fields so callers can reach them
 * without their own id lookups. Callers either inflate the layout through one of the inflate
 * methods or hand an already inflated root to bind. Bind looks up each required child by id in a
 * fixed order, stops at the first one it cannot find, and reports that id. Only when every lookup
 * succeeds does the private constructor run, so a binding object never holds a null view. The root
 * must be a NestedScrollView, and it is exposed both as the root and as scrollContainer.
 */
package ee.welvofen.raamat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

import ee.welvofen.raamat.R;
import ee.welvofen.raamat.widget.BackButton;
import ee.welvofen.raamat.widget.DownloadButton;

/**
 * Holds one final reference per required view of the layout, plus the root. Instances come only
 * from bind, which checks each view before calling the private constructor.
 */
public final class BookDetailsFragmentBinding implements ViewBinding {
  /**
   * Same object as scrollContainer: bind passes the root view into both parameters.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton actionsButton;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Barrier companyBarrier;

  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final TextView companyText;

  /**
   * Declared as ConstraintLayout, so the view under this id must be that class or a subclass; a
   * view of another class fails with a ClassCastException in bind rather than with the
   * missing-view message.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button mainClassificationAllButton;

  @NonNull
  public final Barrier mainClassificationBarrier;

  @NonNull
  public final Group mainClassificationGroup;

  @NonNull
  public final RecyclerView mainClassificationRecyclerView;

  @NonNull
  public final TextView mainClassificationTitle;

  @NonNull
  public final TextView narratorsText;

  @NonNull
  public final TextView nrOfReviewsText;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View pictureBackground;

  @NonNull
  public final ShapeableImageView pictureImage;

  @NonNull
  public final ImageView pictureMask;

  @NonNull
  public final Button popularAllButton;

  @NonNull
  public final Barrier popularBarrier;

  @NonNull
  public final Group popularGroup;

  @NonNull
  public final RecyclerView popularRecyclerView;

  @NonNull
  public final TextView popularTitle;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Barrier ratingBarrier;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final MaterialButton readButton;

  /**
   * Typed as TextView, so a Button or other TextView subclass under this id is also accepted.
   */
  @NonNull
  public final TextView readMoreButton;

  @NonNull
  public final Button readersAllButton;

  @NonNull
  public final Barrier readersBarrier;

  @NonNull
  public final Group readersGroup;

  @NonNull
  public final RecyclerView readersRecyclerView;

  @NonNull
  public final TextView readersTitle;

  @NonNull
  public final TextView reviewsAllButton;

  @NonNull
  public final Group reviewsGroup;

  @NonNull
  public final TextView reviewsTitle;

  @NonNull
  public final Button sameAuthorAllButton;

  @NonNull
  public final Barrier sameAuthorBarrier;

  @NonNull
  public final Group sameAuthorGroup;

  @NonNull
  public final TextView sameAuthorMessage;

  @NonNull
  public final RecyclerView sameAuthorRecyclerView;

  @NonNull
  public final TextView sameAuthorTitle;

  /**
   * Typed as plain View, like pictureBackground, so no cast can fail for this id.
   */
  @NonNull
  public final View scrimContainer;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it always refers to the
   * same instance as rootView.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ChipGroup tagsContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topReviewsContainer;

  /**
   * Stores its arguments and does no checking of its own; bind has already proven each argument
   * non-null before calling it.
   */
  private BookDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionsButton, @NonNull TextView authorText,
      @NonNull BackButton backButton, @NonNull Barrier buttonBarrier,
      @NonNull Barrier companyBarrier, @NonNull TextView companyLabel,
      @NonNull TextView companyText, @NonNull ConstraintLayout container,
      @NonNull TextView descriptionLabel, @NonNull TextView descriptionText,
      @NonNull DownloadButton downloadButton, @NonNull TextView infoText,
      @NonNull Button mainClassificationAllButton, @NonNull Barrier mainClassificationBarrier,
      @NonNull Group mainClassificationGroup, @NonNull RecyclerView mainClassificationRecyclerView,
      @NonNull TextView mainClassificationTitle, @NonNull TextView narratorsText,
      @NonNull TextView nrOfReviewsText, @NonNull View pictureBackground,
      @NonNull ShapeableImageView pictureImage, @NonNull ImageView pictureMask,
      @NonNull Button popularAllButton, @NonNull Barrier popularBarrier, @NonNull Group popularGroup,
      @NonNull RecyclerView popularRecyclerView, @NonNull TextView popularTitle,
      @NonNull RatingBar ratingBar, @NonNull Barrier ratingBarrier,
      @NonNull LinearLayout ratingContainer, @NonNull TextView ratingText,
      @NonNull MaterialButton readButton, @NonNull TextView readMoreButton,
      @NonNull Button readersAllButton, @NonNull Barrier readersBarrier,
      @NonNull Group readersGroup, @NonNull RecyclerView readersRecyclerView,
      @NonNull TextView readersTitle, @NonNull TextView reviewsAllButton,
      @NonNull Group reviewsGroup, @NonNull TextView reviewsTitle,
      @NonNull Button sameAuthorAllButton, @NonNull Barrier sameAuthorBarrier,
      @NonNull Group sameAuthorGroup, @NonNull TextView sameAuthorMessage,
      @NonNull RecyclerView sameAuthorRecyclerView, @NonNull TextView sameAuthorTitle,
      @NonNull View scrimContainer, @NonNull NestedScrollView scrollContainer,
      @NonNull ChipGroup tagsContainer, @NonNull TextView titleText,
      @NonNull LinearLayout topReviewsContainer) {
    this.rootView = rootView;
    this.actionsButton = actionsButton;
    this.authorText = authorText;
    this.backButton = backButton;
    this.buttonBarrier = buttonBarrier;
    this.companyBarrier = companyBarrier;
    this.companyLabel = companyLabel;
    this.companyText = companyText;
    this.container = container;
    this.descriptionLabel = descriptionLabel;
    this.descriptionText = descriptionText;
    this.downloadButton = downloadButton;
    this.infoText = infoText;
    this.mainClassificationAllButton = mainClassificationAllButton;
    this.mainClassificationBarrier = mainClassificationBarrier;
    this.mainClassificationGroup = mainClassificationGroup;
    this.mainClassificationRecyclerView = mainClassificationRecyclerView;
    this.mainClassificationTitle = mainClassificationTitle;
    this.narratorsText = narratorsText;
    this.nrOfReviewsText = nrOfReviewsText;
    this.pictureBackground = pictureBackground;
    this.pictureImage = pictureImage;
    this.pictureMask = pictureMask;
    this.popularAllButton = popularAllButton;
    this.popularBarrier = popularBarrier;
    this.popularGroup = popularGroup;
    this.popularRecyclerView = popularRecyclerView;
    this.popularTitle = popularTitle;
    this.ratingBar = ratingBar;
    this.ratingBarrier = ratingBarrier;
    this.ratingContainer = ratingContainer;
    this.ratingText = ratingText;
    this.readButton = readButton;
    this.readMoreButton = readMoreButton;
    this.readersAllButton = readersAllButton;
    this.readersBarrier = readersBarrier;
    this.readersGroup = readersGroup;
    this.readersRecyclerView = readersRecyclerView;
    this.readersTitle = readersTitle;
    this.reviewsAllButton = reviewsAllButton;
    this.reviewsGroup = reviewsGroup;
    this.reviewsTitle = reviewsTitle;
    this.sameAuthorAllButton = sameAuthorAllButton;
    this.sameAuthorBarrier = sameAuthorBarrier;
    this.sameAuthorGroup = sameAuthorGroup;
    this.sameAuthorMessage = sameAuthorMessage;
    this.sameAuthorRecyclerView = sameAuthorRecyclerView;
    this.sameAuthorTitle = sameAuthorTitle;
    this.scrimContainer = scrimContainer;
    this.scrollContainer = scrollContainer;
    this.tagsContainer = tagsContainer;
    this.titleText = titleText;
    this.topReviewsContainer = topReviewsContainer;
  }

  /**
   * Returns the root stored at construction, which callers use as the fragment's view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the result is not attached anywhere.
   */
  @NonNull
  public static BookDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails with a NullPointerException at addView, after
   * the layout has already been inflated.
   */
  @NonNull
  public static BookDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only supplies layout parameters;
    // attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.book_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Same checks apply whether the view came from here or was inflated elsewhere.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, whose generic result is cast to the
   * declared field type on assignment. A null result breaks out of the labeled block with id still
   * set to the id that failed. For example, if every view up to scrimContainer is found but
   * tagsContainer is not, the break leaves id equal to R.id.tagsContainer and the thrown message
   * names that resource.
   */
  @NonNull
  public static BookDetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before it can break, so id is always assigned when control reaches the
    // error code after this block; the return inside the block is the only way to leave without
    // throwing.
    missingId: {
      // Lookups run in the same order as the fields, so if several views are missing, only the
      // first in this order is reported.
      id = R.id.actionsButton;
      MaterialButton actionsButton = ViewBindings.findChildViewById(rootView, id);
      if (actionsButton == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.backButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonBarrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.companyBarrier;
      Barrier companyBarrier = ViewBindings.findChildViewById(rootView, id);
      if (companyBarrier == null) {
        break missingId;
      }

      id = R.id.companyLabel;
      TextView companyLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyLabel == null) {
        break missingId;
      }

      id = R.id.companyText;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      DownloadButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.mainClassificationAllButton;
      Button mainClassificationAllButton = ViewBindings.findChildViewById(rootView, id);
      if (mainClassificationAllButton == null) {
        break missingId;
      }

      id = R.id.mainClassificationBarrier;
      Barrier mainClassificationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mainClassificationBarrier == null) {
        break missingId;
      }

      id = R.id.mainClassificationGroup;
      Group mainClassificationGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainClassificationGroup == null) {
        break missingId;
      }

      id = R.id.mainClassificationRecyclerView;
      RecyclerView mainClassificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainClassificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainClassificationTitle;
      TextView mainClassificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainClassificationTitle == null) {
        break missingId;
      }

      id = R.id.narratorsText;
      TextView narratorsText = ViewBindings.findChildViewById(rootView, id);
      if (narratorsText == null) {
        break missingId;
      }

      id = R.id.nrOfReviewsText;
      TextView nrOfReviewsText = ViewBindings.findChildViewById(rootView, id);
      if (nrOfReviewsText == null) {
        break missingId;
      }

      id = R.id.pictureBackground;
      View pictureBackground = ViewBindings.findChildViewById(rootView, id);
      if (pictureBackground == null) {
        break missingId;
      }

      id = R.id.pictureImage;
      ShapeableImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.pictureMask;
      ImageView pictureMask = ViewBindings.findChildViewById(rootView, id);
      if (pictureMask == null) {
        break missingId;
      }

      id = R.id.popularAllButton;
      Button popularAllButton = ViewBindings.findChildViewById(rootView, id);
      if (popularAllButton == null) {
        break missingId;
      }

      id = R.id.popularBarrier;
      Barrier popularBarrier = ViewBindings.findChildViewById(rootView, id);
      if (popularBarrier == null) {
        break missingId;
      }

      id = R.id.popularGroup;
      Group popularGroup = ViewBindings.findChildViewById(rootView, id);
      if (popularGroup == null) {
        break missingId;
      }

      id = R.id.popularRecyclerView;
      RecyclerView popularRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularTitle;
      TextView popularTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarrier;
      Barrier ratingBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarrier == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.readButton;
      MaterialButton readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.readMoreButton;
      TextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.readersAllButton;
      Button readersAllButton = ViewBindings.findChildViewById(rootView, id);
      if (readersAllButton == null) {
        break missingId;
      }

      id = R.id.readersBarrier;
      Barrier readersBarrier = ViewBindings.findChildViewById(rootView, id);
      if (readersBarrier == null) {
        break missingId;
      }

      id = R.id.readersGroup;
      Group readersGroup = ViewBindings.findChildViewById(rootView, id);
      if (readersGroup == null) {
        break missingId;
      }

      id = R.id.readersRecyclerView;
      RecyclerView readersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (readersRecyclerView == null) {
        break missingId;
      }

      id = R.id.readersTitle;
      TextView readersTitle = ViewBindings.findChildViewById(rootView, id);
      if (readersTitle == null) {
        break missingId;
      }

      id = R.id.reviewsAllButton;
      TextView reviewsAllButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewsAllButton == null) {
        break missingId;
      }

      id = R.id.reviewsGroup;
      Group reviewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewsGroup == null) {
        break missingId;
      }

      id = R.id.reviewsTitle;
      TextView reviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTitle == null) {
        break missingId;
      }

      id = R.id.sameAuthorAllButton;
      Button sameAuthorAllButton = ViewBindings.findChildViewById(rootView, id);
      if (sameAuthorAllButton == null) {
        break missingId;
      }

      id = R.id.sameAuthorBarrier;
      Barrier sameAuthorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (sameAuthorBarrier == null) {
        break missingId;
      }

      id = R.id.sameAuthorGroup;
      Group sameAuthorGroup = ViewBindings.findChildViewById(rootView, id);
      if (sameAuthorGroup == null) {
        break missingId;
      }

      id = R.id.sameAuthorMessage;
      TextView sameAuthorMessage = ViewBindings.findChildViewById(rootView, id);
      if (sameAuthorMessage == null) {
        break missingId;
      }

      id = R.id.sameAuthorRecyclerView;
      RecyclerView sameAuthorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sameAuthorRecyclerView == null) {
        break missingId;
      }

      id = R.id.sameAuthorTitle;
      TextView sameAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sameAuthorTitle == null) {
        break missingId;
      }

      id = R.id.scrimContainer;
      View scrimContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrimContainer == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, and the cast throws a
      // ClassCastException if the inflated root is not a NestedScrollView.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      // Lookups resume after the root cast; a view missing from here on is still reported through
      // the same break.
      id = R.id.tagsContainer;
      ChipGroup tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topReviewsContainer;
      LinearLayout topReviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topReviewsContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again here for the private
      // rootView field.
      return new BookDetailsFragmentBinding((NestedScrollView) rootView, actionsButton, authorText,
          backButton, buttonBarrier, companyBarrier, companyLabel, companyText, container,
          descriptionLabel, descriptionText, downloadButton, infoText, mainClassificationAllButton,
          mainClassificationBarrier, mainClassificationGroup, mainClassificationRecyclerView,
          mainClassificationTitle, narratorsText, nrOfReviewsText, pictureBackground, pictureImage,
          pictureMask, popularAllButton, popularBarrier, popularGroup, popularRecyclerView,
          popularTitle, ratingBar, ratingBarrier, ratingContainer, ratingText, readButton,
          readMoreButton, readersAllButton, readersBarrier, readersGroup, readersRecyclerView,
          readersTitle, reviewsAllButton, reviewsGroup, reviewsTitle, sameAuthorAllButton,
          sameAuthorBarrier, sameAuthorGroup, sameAuthorMessage, sameAuthorRecyclerView,
          sameAuthorTitle, scrimContainer, scrollContainer, tagsContainer, titleText,
          topReviewsContainer);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown even though no null was dereferenced, so a layout lacking a required view fails at
    // bind time, not later at the point of use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
