/*
 * Single-method contract for injecting dependencies into a UserListFragment.
 */
package ee.welvofen.raamat.ui.user.list;

public interface UserListFragment_GeneratedInjector {
  void injectUserListFragment(UserListFragment userListFragment);
}
