/*
 * Declares one void method that receives a BookReviewFragment for member injection.
 */
package ee.welvofen.raamat.ui.book.review;

public interface BookReviewFragment_GeneratedInjector {
  void injectBookReviewFragment(BookReviewFragment bookReviewFragment);
}
