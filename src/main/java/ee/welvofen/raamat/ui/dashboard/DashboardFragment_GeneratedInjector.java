package ee.welvofen.raamat.ui.dashboard;

/**
 * Declares one void method that receives a DashboardFragment for member injection.
 */
public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
