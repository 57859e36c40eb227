package ee.welvofen.raamat.ui.book.reviews;

/**
 * Declares one void method that receives a BookReviewsFragment for member injection.
 */
public interface BookReviewsFragment_GeneratedInjector {
  void injectBookReviewsFragment(BookReviewsFragment bookReviewsFragment);
}
