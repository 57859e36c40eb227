// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.streamer.parser): PublicationParser, DefaultPublicationParser —
// written from the app's calls only. Parses an EPUB: META-INF/container.xml, the OPF (metadata, manifest, spine) and the
// table of contents from the EPUB 3 nav document, or else the EPUB 2 NCX.
package org.readium.r2.streamer.parser

import android.content.Context
import java.io.InputStream
import java.io.StringReader
import java.net.URLDecoder
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.Contributor
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.DebugError
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.RelativeUrl
import org.readium.r2.shared.util.ThrowableError
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.Asset
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.http.HttpClient
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource

interface PublicationParser {
    suspend fun parse(asset: Asset): Try<Publication, Error>
}

/**
 * This stub parses only EPUB and never uses context, httpClient, assetRetriever or pdfFactory,
 * whereas Readium's parser uses pdfFactory to open PDF files and also opens other formats, such as
 * audiobooks and comics.
 */
class DefaultPublicationParser(
    private val context: Context,
    private val httpClient: HttpClient,
    private val assetRetriever: AssetRetriever,
    private val pdfFactory: Any?,
) : PublicationParser {

    override suspend fun parse(asset: Asset): Try<Publication, Error> = withContext(Dispatchers.IO) {
        // Any zip holding META-INF/container.xml is read as EPUB here whatever its media type, and
        // anything else fails as a plain DebugError, unlike Readium, which picks a parser by the
        // asset's format and reports an unsupported format with its own error type.
        if (asset.mediaType != "application/epub+zip" && asset.zip.getEntry("META-INF/container.xml") == null) {
            Try.failure(DebugError("Unsupported format: ${asset.mediaType}"))
        } else try {
            Try.success(epub(asset.zip))
        } catch (e: Exception) {
            Try.failure(ThrowableError(e))
        }
    }

    private fun epub(zip: ZipFile): Publication {
        fun xml(path: String) = zip.getEntry(path)?.let { e -> zip.getInputStream(e).use(::dom) } ?: error("Missing $path")
        val opfPath = xml("META-INF/container.xml").all("rootfile").first().getAttribute("full-path")
        val opf = xml(opfPath)
        val dir = opfPath.substringBeforeLast('/', "")
        val items = opf.all("item").associateBy { it.getAttribute("id") }
        val spine = opf.all("itemref").mapNotNull { items[it.getAttribute("idref")] }
        fun link(e: Element) = Link(RelativeUrl(resolve(dir, e.getAttribute("href"))), e.getAttribute("media-type").ifEmpty { null })
        val uid = opf.documentElement.getAttribute("unique-identifier")
        val ids = opf.all("identifier")
        val metadata = Metadata(
            identifier = (ids.firstOrNull { it.getAttribute("id") == uid } ?: ids.firstOrNull())?.textContent?.trim(),
            localizedTitle = opf.all("title").firstOrNull()?.let { LocalizedString(it.textContent.clean()) },
            languages = opf.all("language").map { it.textContent.trim() },
            authors = opf.all("creator").map { Contributor(it.textContent.clean()) },
        )
        val nav = items.values.firstOrNull { "nav" in it.getAttribute("properties").split(' ') }?.let { link(it).href.value }
        val ncx = opf.all("spine").firstOrNull()?.getAttribute("toc")?.let { items[it] }?.let { link(it).href.value }
        val toc = runCatching {
            nav?.let { path ->
                val navs = xml(path).all("nav")
                val el = navs.firstOrNull { it.getAttributeNS(OPS, "type").split(' ').contains("toc") } ?: navs.first()
                navList(el.kids("ol").firstOrNull(), path.substringBeforeLast('/', ""))
            }
        }.getOrNull()?.takeIf { it.isNotEmpty() } ?: runCatching {
            ncx?.let { path -> ncxList(xml(path).all("navMap").first(), path.substringBeforeLast('/', "")) }
        }.getOrNull() ?: emptyList()
        return Publication(Manifest(metadata, spine.map(::link), (items.values - spine.toSet()).map(::link), toc), zip)
    }

    private fun navList(ol: Element?, dir: String): List<Link> = ol?.kids("li")?.mapNotNull { li ->
        val a = li.kids("a").firstOrNull() ?: li.kids("span").firstOrNull() ?: return@mapNotNull null
        Link(RelativeUrl(resolve(dir, a.getAttribute("href"))), title = a.textContent.clean(), children = navList(li.kids("ol").firstOrNull(), dir))
    } ?: emptyList()

    private fun ncxList(parent: Element, dir: String): List<Link> = parent.kids("navPoint").map { p ->
        Link(RelativeUrl(resolve(dir, p.kids("content").first().getAttribute("src"))),
            title = p.kids("navLabel").firstOrNull()?.textContent?.clean(), children = ncxList(p, dir))
    }

    private companion object {
        const val OPS = "http://www.idpf.org/2007/ops"

        fun dom(input: InputStream): Document = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }.parse(input)

        fun Document.all(name: String) = getElementsByTagNameNS("*", name).let { l -> (0 until l.length).map { l.item(it) as Element } }

        fun Element.kids(name: String) = (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>().filter { it.localName == name }

        fun String.clean() = trim().replace(Regex("\\s+"), " ")

        /** Path in the container of [href] relative to folder [dir]; the #fragment is kept. */
        fun resolve(dir: String, href: String): String {
            val out = ArrayList<String>()
            "$dir/${URLDecoder.decode(href.substringBefore('#').replace("+", "%2B"), "UTF-8")}".split('/').forEach {
                when (it) { "", "." -> {}; ".." -> out.removeLastOrNull(); else -> out.add(it) }
            }
            return out.joinToString("/") + (href.substringAfter('#', "").takeIf { it.isNotEmpty() }?.let { "#$it" } ?: "")
        }
    }
}
