/*
 * Declares one method that fills in the injected members of a SearchFragment.
 */
package ee.welvofen.raamat.ui.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
