// Stand-in for the file hosts' content: books (EPUB 3 built from seed text), audiobook chapters and
// previews (WAV tones), covers/pictures (solid-colour PNG), magazine web pages (HTML); also reads the
// multipart body of the backend's picture upload.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {
    static final int RATE = 8000;

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static String xhtml(String title, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE html>\n<html xmlns=\"http://www.w3.org/1999/xhtml\" "
                + "xmlns:epub=\"http://www.idpf.org/2007/ops\"><head><title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static void put(ZipOutputStream z, String name, String text) throws IOException {
        z.putNextEntry(new ZipEntry(name));
        z.write(text.getBytes(StandardCharsets.UTF_8));
        z.closeEntry();
    }

    static byte[] epub(String isbn, String title, String authors, String language, List<Store.Chapter> chapters) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            byte[] mt = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry e = new ZipEntry("mimetype");
            CRC32 crc = new CRC32();
            crc.update(mt);
            e.setMethod(ZipEntry.STORED); e.setSize(mt.length); e.setCompressedSize(mt.length); e.setCrc(crc.getValue());
            z.putNextEntry(e); z.write(mt); z.closeEntry();
            put(z, "META-INF/container.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<container version=\"1.0\" "
                    + "xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile full-path=\"OEBPS/content.opf\" "
                    + "media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            StringBuilder manifest = new StringBuilder(), spine = new StringBuilder(), toc = new StringBuilder();
            for (int i = 1; i <= chapters.size(); i++) {
                Store.Chapter c = chapters.get(i - 1);
                manifest.append("<item id=\"c").append(i).append("\" href=\"c").append(i).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"c").append(i).append("\"/>");
                toc.append("<li><a href=\"c").append(i).append(".xhtml\">").append(esc(c.name)).append("</a></li>");
                StringBuilder body = new StringBuilder("<h1>").append(esc(c.name)).append("</h1>");
                for (String para : (c.text == null ? "" : c.text).split("\n")) body.append("<p>").append(esc(para)).append("</p>");
                put(z, "OEBPS/c" + i + ".xhtml", xhtml(c.name, body.toString()));
            }
            put(z, "OEBPS/nav.xhtml", xhtml(title, "<nav epub:type=\"toc\" id=\"toc\"><h1>Sisukord</h1><ol>" + toc + "</ol></nav>"));
            put(z, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<package xmlns=\"http://www.idpf.org/2007/opf\" "
                    + "version=\"3.0\" unique-identifier=\"bookid\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + "<dc:identifier id=\"bookid\">urn:isbn:" + esc(isbn) + "</dc:identifier><dc:title>" + esc(title) + "</dc:title>"
                    + "<dc:creator>" + esc(authors) + "</dc:creator><dc:language>" + esc(language) + "</dc:language>"
                    + "<meta property=\"dcterms:modified\">2024-01-01T00:00:00Z</meta></metadata><manifest>"
                    + "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" + manifest
                    + "</manifest><spine>" + spine + "</spine></package>");
        } catch (IOException ex) { throw new UncheckedIOException(ex); }
        return bo.toByteArray();
    }

    /** Chapters are served at most 5 s long (at least 1 s). */
    static int seconds(int s) { return Math.max(1, Math.min(5, s)); }

    static int wavSize(int s) { return 44 + RATE * 2 * seconds(s); }

    /** 16-bit PCM mono WAV: a sine tone of the given frequency. */
    static byte[] wav(int s, double freq) {
        int n = RATE * seconds(s);
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / RATE) * 8000));
        return b.array();
    }

    /** A 16x24 PNG of one colour chosen from the key. */
    static byte[] png(String key) {
        int w = 16, h = 24, rgb = key.hashCode() & 0x7F7F7F | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8 & 0xFF); raw.write(rgb & 0xFF); }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(idat)) { raw.writeTo(d); } catch (IOException e) { throw new UncheckedIOException(e); }
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t); out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static String magazinePage(String title, List<String> pages, int page) {
        StringBuilder toc = new StringBuilder();
        for (int i = 1; i <= pages.size(); i++) toc.append("<li><a href=\"").append(i).append(".html\">").append(esc(pages.get(i - 1))).append("</a></li>");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + "<header><button onclick=\"window.MobileAPI&&MobileAPI.toggleNavigation()\">☰</button>"
                + "<button onclick=\"window.MobileAPI&&MobileAPI.toggleArchive()\">Arhiiv</button></header>"
                + "<h1>" + esc(title) + "</h1><h2>" + esc(pages.get(page - 1)) + "</h2><p>Lehekülg " + page + " / " + pages.size() + "</p>"
                + "<nav><ol>" + toc + "</ol></nav>"
                + (page < pages.size() ? "<a id=\"next\" href=\"" + (page + 1) + ".html\">Edasi</a>" : "") + "</body></html>";
    }

    /** Parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) return parts;
        byte[] sep = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("\\bname=\"([^\"]*)\"");
        for (int i = indexOf(body, sep, 0); i >= 0; ) {
            int start = i + sep.length, headEnd = indexOf(body, blank, start), next = headEnd < 0 ? -1 : indexOf(body, sep, headEnd);
            if (next < 0) break;
            Matcher nm = name.matcher(new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1));
            if (nm.find()) parts.put(nm.group(1), Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
            i = next;
        }
        return parts;
    }

    static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
