/*
 * Declares the one method through which a BookListFragment receives its injected dependencies.
 */
package ee.welvofen.raamat.ui.book.list;

public interface BookListFragment_GeneratedInjector {
  void injectBookListFragment(BookListFragment bookListFragment);
}
