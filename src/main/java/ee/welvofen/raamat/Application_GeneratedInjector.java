/*
 * Single-method interface through which SingletonC injects the Application instance.
 */
package ee.welvofen.raamat;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
