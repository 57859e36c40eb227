/*
 * Declares one method that injects dependencies into a given MagazineFragment.
 */
package ee.welvofen.raamat.ui.magazine;

public interface MagazineFragment_GeneratedInjector {
  void injectMagazineFragment(MagazineFragment magazineFragment);
}
