/*
 * Declares the one method through which a BookDetailsFragment receives its injected members.
 */
package ee.welvofen.raamat.ui.book.details;

public interface BookDetailsFragment_GeneratedInjector {
  void injectBookDetailsFragment(BookDetailsFragment bookDetailsFragment);
}
