package ee.welvofen.raamat.ui.magazine

/**
 * One-shot effects the magazine screen carries out on its WebView.
 */
sealed class MagazineAction {
    data class LoadUrl(val url: String) : MagazineAction()
    data object EnableClearHistory : MagazineAction()
    data class ShowError(val error: Exception) : MagazineAction()
}
