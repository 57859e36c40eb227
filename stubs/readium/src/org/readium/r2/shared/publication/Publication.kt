// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.shared.publication): Publication, Manifest, Metadata,
// LocalizedString, Contributor, Link, Locator, indexOfFirstWithHref — written from the app's calls only. Resources are
// read from the EPUB zip; their text (XHTML without tags) gives progressions and positions (one position per 1024 chars).
package org.readium.r2.shared.publication

import android.os.Parcelable
import java.io.Closeable
import java.util.zip.ZipFile
import kotlin.math.ceil
import kotlinx.parcelize.Parcelize
import org.readium.r2.shared.util.Language
import org.readium.r2.shared.util.RelativeUrl
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.fragment
import org.readium.r2.shared.util.path

data class LocalizedString(val string: String)

data class Contributor(val name: String)

data class Metadata(
    val identifier: String? = null,
    val localizedTitle: LocalizedString? = null,
    val languages: List<String> = emptyList(),
    val authors: List<Contributor> = emptyList(),
) {
    val title: String? get() = localizedTitle?.string
    val language: Language? get() = languages.firstOrNull()?.let(::Language)
}

data class Link(val href: Url, val mediaType: String? = null, val title: String? = null, val children: List<Link> = emptyList()) {
    fun url(): Url = href
}

fun List<Link>.indexOfFirstWithHref(href: Url): Int? = indexOfFirst { it.href.path == href.path }.takeIf { it >= 0 }

/**
 * Unlike Readium's Locator, this one has no media type.
 */
@Parcelize
data class Locator(val href: Url, val title: String? = null, val locations: Locations = Locations(), val text: Text = Text()) : Parcelable {
    @Parcelize
    data class Locations(
        val fragments: List<String> = emptyList(),
        val progression: Double? = null,
        val position: Int? = null,
        val totalProgression: Double? = null,
    ) : Parcelable

    @Parcelize
    data class Text(val before: String? = null, val highlight: String? = null, val after: String? = null) : Parcelable

    fun copyWithLocations(
        fragments: List<String> = locations.fragments,
        progression: Double? = locations.progression,
        position: Int? = locations.position,
        totalProgression: Double? = locations.totalProgression,
    ) = copy(locations = Locations(fragments, progression, position, totalProgression))
}

data class Manifest(
    val metadata: Metadata,
    val readingOrder: List<Link> = emptyList(),
    val resources: List<Link> = emptyList(),
    val tableOfContents: List<Link> = emptyList(),
)

/** Text of a resource and the text offsets of its element ids. */
internal class Doc(val text: String, val ids: Map<String, Int>)

class Publication(val manifest: Manifest, private val zip: ZipFile? = null) : Closeable {
    val metadata: Metadata get() = manifest.metadata
    val readingOrder: List<Link> get() = manifest.readingOrder
    val tableOfContents: List<Link> get() = manifest.tableOfContents

    private val docs = HashMap<Int, Doc>()
    private val sizes by lazy { readingOrder.indices.map { doc(it).text.length } }
    /**
     * Positions here count one per 1024 characters of extracted text, with at least one per
     * resource, so 2500 characters give ceil(2.44) = 3. Readium's EPUB positions are counted from
     * the resource's length in the archive instead.
     */
    private val positions by lazy { sizes.map { maxOf(1, ceil(it / 1024.0).toInt()) } }

    fun locatorFromLink(link: Link): Locator? {
        val i = readingOrder.indexOfFirstWithHref(link.url()) ?: return null
        val fragment = link.href.fragment
        return Locator(RelativeUrl(link.href.path), link.title ?: readingOrder[i].title,
            Locator.Locations(listOfNotNull(fragment), if (fragment == null) 0.0 else null))
    }

    override fun close() {
        zip?.close()
    }

    @Synchronized
    internal fun doc(i: Int): Doc = docs.getOrPut(i) {
        val link = readingOrder[i]
        val bytes = zip?.getEntry(link.href.path)?.let { e -> zip.getInputStream(e).use { it.readBytes() } }
        if (bytes == null || link.mediaType?.contains("html") == false) Doc("", emptyMap()) else htmlText(String(bytes))
    }

    /** Text offset in resource [i] that [locator] points at (progression first, then fragment id). */
    internal fun offsetOf(i: Int, locator: Locator): Int = doc(i).let { d ->
        locator.locations.progression?.let { (it * d.text.length).toInt() }
            ?: locator.locations.fragments.firstNotNullOfOrNull { d.ids[it] } ?: 0
    }

    /** Full locator for text offset [offset] of resource [i]; [range] (an utterance) fills its text. */
    internal fun locate(i: Int, offset: Int, range: IntRange? = null): Locator {
        if (i !in readingOrder.indices) return Locator(RelativeUrl(""))
        val len = sizes[i]
        val o = offset.coerceIn(0, len)
        val href = readingOrder[i].href.path
        val text = range?.let { r -> doc(i).text.let { Locator.Text(it.substring(maxOf(0, r.first - 60), r.first), it.substring(r), it.substring(r.last + 1, minOf(it.length, r.last + 61))) } }
        return Locator(
            RelativeUrl(href), tableOfContents.flat().firstOrNull { it.href.path == href }?.title ?: readingOrder[i].title,
            Locator.Locations(
                progression = if (len == 0) 0.0 else o.toDouble() / len,
                position = positions.take(i).sum() + minOf(positions[i] - 1, if (len == 0) 0 else o * positions[i] / len) + 1,
                totalProgression = (sizes.take(i).sum() + o).toDouble() / maxOf(1, sizes.sum()),
            ),
            text ?: Locator.Text(),
        )
    }

    /** Resource index and offset at [totalProgression] (0..1) of the whole text. */
    internal fun find(totalProgression: Double): Pair<Int, Int>? {
        if (readingOrder.isEmpty()) return null
        var rest = (totalProgression.coerceIn(0.0, 1.0) * sizes.sum()).toInt()
        sizes.forEachIndexed { i, n -> if (rest < n || i == sizes.lastIndex) return i to rest; rest -= n }
        return null
    }
}

private fun List<Link>.flat(): List<Link> = flatMap { listOf(it) + it.children.flat() }

private val BLOCKS = setOf("p", "div", "br", "h1", "h2", "h3", "h4", "h5", "h6", "li", "tr", "section", "article",
    "blockquote", "pre", "hr", "dt", "dd", "figcaption", "table", "ul", "ol", "body")
private val ENTITIES = mapOf("amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'", "nbsp" to " ")

/** XHTML to plain text: head/script/style dropped, block elements end lines, entities decoded, spaces collapsed. */
internal fun htmlText(html: String): Doc {
    val sb = StringBuilder()
    val ids = HashMap<String, Int>()
    var skip = 0
    Regex("<!--.*?-->|<[!?][^>]*>|<(/?)([\\w:-]+)([^>]*)>|([^<]+)", RegexOption.DOT_MATCHES_ALL).findAll(html).forEach { m ->
        val (close, name, attrs, chunk) = m.destructured
        val tag = name.lowercase().substringAfter(':')
        when {
            chunk.isNotEmpty() -> if (skip == 0) {
                var t = Regex("&(#x?)?(\\w+);").replace(chunk) { e ->
                    val (p, v) = e.destructured
                    (if (p.isEmpty()) ENTITIES[v] else v.toIntOrNull(if (p == "#x") 16 else 10)?.let { String(Character.toChars(it)) }) ?: e.value
                }.replace(Regex("\\s+"), " ")
                if (sb.isEmpty() || sb.last() == '\n' || sb.last() == ' ') t = t.trimStart()
                sb.append(t)
            }
            tag in setOf("head", "script", "style") -> if (!attrs.endsWith("/")) skip += if (close.isEmpty()) 1 else -1
            name.isNotEmpty() -> {
                Regex("\\bid=[\"']([^\"']+)").find(attrs)?.let { ids[it.groupValues[1]] = sb.length }
                if (tag in BLOCKS && sb.isNotEmpty() && sb.last() != '\n') sb.append('\n')
            }
        }
    }
    return Doc(sb.toString(), ids)
}
