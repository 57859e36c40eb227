/*
 * Interface with one method that takes a HomeFragment to inject into.
 */
package ee.welvofen.raamat.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
