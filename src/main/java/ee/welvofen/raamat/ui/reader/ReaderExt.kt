/*
 * Builds a fragment factory for the Readium EPUB navigator, wired to this reader fragment as both
 * its listener and pagination listener, and shows at most one decoration at a time.
 */
package ee.welvofen.raamat.ui.reader

import android.view.ActionMode
import android.view.Menu
import androidx.fragment.app.FragmentFactory
import org.readium.r2.navigator.Decoration
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.navigator.util.BaseActionModeCallback
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

fun ReaderFragment.createEpubNavigatorFactory(
  publication: Publication,
  locator: Locator?,
  initialPreferences: EpubPreferences
): FragmentFactory {
  val cfg = EpubNavigatorFragment.Configuration(
    actionModeCallback = object : BaseActionModeCallback() {
      // Returning true lets text selection start its action mode; the menu is passed through
      // unchanged.
      override fun onCreateActionMode(
        mode: ActionMode,
        menu: Menu
      ): Boolean = true
    }
  )

  return EpubNavigatorFactory(publication)
    .createFragmentFactory(
      locator,
      initialPreferences = initialPreferences,
      listener = this,
      paginationListener = this,
      configuration = cfg
    )
}

suspend fun EpubNavigatorFragment.showHighlight(highlight: Decoration?) {
  // A null highlight becomes an empty list, so the call clears that group; each call replaces the
  // group's previous decorations.
  applyDecorations(listOfNotNull(highlight), "")
}
