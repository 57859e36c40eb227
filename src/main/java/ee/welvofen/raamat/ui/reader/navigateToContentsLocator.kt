/*
 * Sends a navigate action for the given locator through the view model's action channel.
 */
package ee.welvofen.raamat.ui.reader

import org.readium.r2.shared.publication.Locator

internal suspend fun ReaderViewModel.navigateToContentsLocator(locator: Locator) {
    _action.send(ReaderAction.NavigateToLocator(locator))
}
