package ee.welvofen.raamat.ui.reader.contents

import org.readium.r2.shared.publication.Publication

/**
 * Links with no resolvable locator are skipped, and a missing title becomes an empty string.
 */
internal fun Publication.tableOfContentItems() =
    tableOfContents.mapNotNull { link ->
        locatorFromLink(link)?.let { locator ->
            ReaderContentsState.Item(link.title.orEmpty(), locator)
        }
    }
