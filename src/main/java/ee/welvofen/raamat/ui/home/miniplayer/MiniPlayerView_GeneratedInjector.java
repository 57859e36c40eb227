/*
 * Interface with one method that takes a MiniPlayerView to inject into.
 */
package ee.welvofen.raamat.ui.home.miniplayer;

public interface MiniPlayerView_GeneratedInjector {
  void injectMiniPlayerView(MiniPlayerView miniPlayerView);
}
