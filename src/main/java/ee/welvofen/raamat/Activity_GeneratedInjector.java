/*
 * Declares the one inject method for Activity, which ActivityC takes on by implementing this
 * interface.
 */
package ee.welvofen.raamat;

public interface Activity_GeneratedInjector {
  void injectActivity(Activity activity);
}
