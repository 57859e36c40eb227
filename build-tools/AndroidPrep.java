import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android build step for a Maven build without the Android SDK. Run by exec-maven-plugin
 * (generate-sources) as: java build-tools/AndroidPrep.java key=value...
 *
 *  basedir=...        project directory
 *  aars=a.aar:b.aar   AARs of the main class path (dependency:build-classpath, includeTypes=aar, scope runtime)
 *  testAars=...       AARs of the test class path (scope test); those not in aars are test-only
 *  frameworkRes=...   framework-res.apk to link against (aapt cannot read android-all)
 *  aapt=aapt          aapt (v1) executable
 *  maxApi=29          resource folders qualified -vNN with NN > maxApi are dropped, as are references to
 *                     framework resources that frameworkRes does not export (it is API 29)
 *  package=...        application package (R class of the app)
 *  androidJar=...     android-all jar (API 35): ids of framework attrs newer than frameworkRes
 *
 * It
 *  1. unzips classes.jar and libs/*.jar of every main AAR into target/classes, of test-only AARs into
 *     target/test-classes (Maven puts no AAR on a class path; both folders are on every class path);
 *     on later runs it removes everything else from target/classes, so kapt never sees the previous build,
 *  2. copies each AAR's res/ into target/android/res/NAME, dropping -vNN folders above maxApi and
 *     framework attributes/references that frameworkRes lacks,
 *  3. runs aapt package: app res first, then library res (first wins), --auto-add-overlay,
 *     --non-constant-id; R.java goes to target/generated-sources/r, the linked resources to
 *     target/android/resources.ap_; every AAR's manifest package gets an R whose nested classes extend
 *     the app's (see writeLibraryRClasses),
 *  4. merges assets into target/android/assets and writes
 *     target/test-classes/com/android/tools/test_config.properties for Robolectric,
 *  0. (always, first) stages src/main/java into target/main-src without the files that README.md lists
 *     between its out-of-build markers, and into target/kapt-src without them and without the checked-in
 *     processor output (every **&#47;*_*.java), which is kapt's input.
 */
public class AndroidPrep {
    static Map<String, String> opt = new HashMap<>();
    static Set<String> publicRes = new HashSet<>(), allRes = new HashSet<>();
    static int maxApi;
    static int removed;

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        Path base = Paths.get(opt.get("basedir")).toAbsolutePath();
        Path target = base.resolve("target"), work = target.resolve("android");
        maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
        List<Path> aars = paths(opt.getOrDefault("aars", ""));
        List<Path> testOnly = new ArrayList<>(paths(opt.getOrDefault("testAars", "")));
        testOnly.removeAll(aars);
        long t0 = System.currentTimeMillis();
        stageSources(base, target);

        // Skip everything when inputs did not change since the last run.
        Path stamp = work.resolve("stamp");
        String key = digest(aars, testOnly, base.resolve("src/main/res"), base.resolve("src/main/AndroidManifest.xml"), base.resolve("src/main/assets"));
        Path classes = target.resolve("classes"), aarClassList = target.resolve("android-aar-classes.txt");
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(aarClassList)
                && Files.exists(work.resolve("resources.ap_")) && Files.isDirectory(target.resolve("generated-sources/r"))
                && Files.readAllLines(aarClassList).stream().allMatch(f -> Files.exists(classes.resolve(f)))) {
            // target/classes must hold the AAR classes and nothing else when kapt runs: kapt sees it on its
            // class path, and classes left from the previous build (Hilt's root sentinel) would stop Hilt.
            Set<String> keep = new HashSet<>(Files.readAllLines(aarClassList));
            int deleted = 0;
            try (Stream<Path> s = Files.walk(classes)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!keep.contains(classes.relativize(p).toString())) { Files.delete(p); deleted++; }
            }
            System.out.println("[android] up to date; removed " + deleted + " files of the previous build from target/classes");
            return;
        }
        deleteTree(work);
        Files.createDirectories(work);

        // 1. classes
        deleteTree(classes);
        List<String> extracted = new ArrayList<>();
        for (Path aar : aars) extracted.addAll(extractClasses(aar, classes));
        for (Path aar : testOnly) extractClasses(aar, target.resolve("test-classes"));
        Files.write(aarClassList, new TreeSet<>(extracted));

        // 2. resources
        loadFramework(Paths.get(opt.get("frameworkRes")), work);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        Path assets = work.resolve("assets");
        Files.createDirectories(assets);
        Set<String> names = new HashSet<>();
        for (Path aar : aars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries()))
                    if (e.getName().matches("res/values[^/]*/[^/]+\\.xml")) collectMacros(z.getInputStream(e).readAllBytes());
            }
        }
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            try (Stream<Path> st = Files.walk(base.resolve("src/main/res"))) {
                for (Path p : st.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList()))
                    collectMacros(Files.readAllBytes(p));
            }
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            while (!names.add(name)) name = name + "_";
            try (ZipFile z = new ZipFile(aar.toFile())) {
                ZipEntry man = z.getEntry("AndroidManifest.xml");
                if (man != null) {
                    String pkg = manifestPackage(z.getInputStream(man).readAllBytes());
                    if (pkg != null && !pkg.equals(opt.get("package"))) packages.add(pkg);
                }
                Path res = work.resolve("res").resolve(name);
                boolean any = false;
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory()) continue;
                    if (e.getName().startsWith("res/")) {
                        String[] parts = e.getName().substring(4).split("/");
                        if (parts.length != 2) continue;
                        any |= stageFile(parts[0], parts[1], z.getInputStream(e).readAllBytes(), res);
                    } else if (e.getName().startsWith("assets/")) {
                        Path out = assets.resolve(e.getName().substring(7));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
                if (any) resDirs.add(res);
            }
        }
        // The app's own res/ goes through the same filter (aapt v1 has no "navigation" type: see stage()).
        Path appRes = base.resolve("src/main/res");
        Path stagedAppRes = work.resolve("res").resolve("_app");
        if (Files.isDirectory(appRes)) stage(appRes, stagedAppRes);
        Path appAssets = base.resolve("src/main/assets");
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        System.out.println("[android] " + aars.size() + " AARs (" + testOnly.size() + " test-only), " + resDirs.size()
                + " with res, " + removed + " references to newer framework resources dropped");

        // 3. aapt
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", opt.get("frameworkRes"), "-J", rDir.toString(), "-F", apk.toString(), "-A", assets.toString()));
        if (Files.isDirectory(stagedAppRes)) { cmd.add("-S"); cmd.add(stagedAppRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed (" + rc + "); command in " + work.resolve("aapt-command.txt"));
        }
        if (!out.isBlank()) Files.writeString(work.resolve("aapt-output.txt"), out);
        if (!navigation.isEmpty()) addNavigationClass(rDir);
        if (!newerStyleableAttrs.isEmpty()) addNewerStyleableAttrs(rDir);
        writeLibraryRClasses(rDir, opt.get("package"), packages);

        // 4. Robolectric configuration
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
        props.setProperty("android_merged_resources", appRes.toString());
        props.setProperty("android_merged_assets", assets.toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", opt.get("package"));
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by build-tools/AndroidPrep.java"); }

        Files.writeString(stamp, key);
        System.out.println("[android] R for " + (packages.size() + 1) + " packages, " + apk + " in "
                + (System.currentTimeMillis() - t0) + " ms");
    }

    static final Set<String> navigation = new TreeSet<>();

    /** The out-of-build list: README.md lines "- `glob`: why" between the two markers, globs relative to src/main/java. */
    static void stageSources(Path base, Path target) throws IOException {
        List<PathMatcher> out = new ArrayList<>();
        boolean in = false;
        for (String line : Files.readAllLines(base.resolve("README.md"))) {
            if (line.contains("<!-- out-of-build:start -->")) in = true;
            else if (line.contains("<!-- out-of-build:end -->")) in = false;
            else if (in && line.startsWith("- `")) {
                String glob = line.substring(3, line.indexOf('`', 3));
                out.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
            }
        }
        Path src = base.resolve("src/main/java"), main = target.resolve("main-src"), kapt = target.resolve("kapt-src");
        deleteTree(main);
        deleteTree(kapt);
        int kept = 0, left = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(p);
                if (out.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
                kept++;
                Path m = main.resolve(rel.toString());
                Files.createDirectories(m.getParent());
                Files.copy(p, m);
                if (rel.getFileName().toString().matches(".*_.*\\.java")) continue;
                Path k = kapt.resolve(rel.toString());
                Files.createDirectories(k.getParent());
                Files.copy(p, k);
            }
        }
        System.out.println("[android] sources: " + kept + " staged, " + left + " out of the build (README.md)");
    }

    /** Copies a res/ tree through stageFile. */
    static void stage(Path res, Path out) throws IOException, Exception {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(p);
                if (rel.getNameCount() != 2) continue;
                stageFile(rel.getName(0).toString(), rel.getName(1).toString(), Files.readAllBytes(p), out);
            }
        }
    }

    /**
     * One resource file: drops folders qualified above maxApi, filters XML (see sanitize) and maps
     * res/navigation* to res/xml* (aapt v1 does not know the navigation type; addNavigationClass puts
     * R.navigation back, with the same ids).
     */
    static boolean stageFile(String folder, String file, byte[] data, Path res) throws Exception {
        if (!keepFolder(folder)) return false;
        if (folder.equals("navigation") || folder.startsWith("navigation-")) {
            folder = "xml" + folder.substring("navigation".length());
            navigation.add(file.replaceAll("\\.xml$", ""));
        }
        if (file.endsWith(".xml")) {
            data = sanitize(data, folder.startsWith("values"), folder + "/" + file);
            String text = new String(data, StandardCharsets.UTF_8);
            if (text.contains("@navigation/")) data = text.replace("@navigation/", "@xml/").getBytes(StandardCharsets.UTF_8);
        }
        Path out = res.resolve(folder).resolve(file);
        Files.createDirectories(out.getParent());
        Files.write(out, data);
        return true;
    }

    /** Adds "public static final class navigation" (copies of the R.xml ids of navigation graphs) to every R.java. */
    static void addNavigationClass(Path rDir) throws IOException {
        Pattern field = Pattern.compile("public static int (\\w+)=(0x[0-9a-f]+);");
        try (Stream<Path> s = Files.walk(rDir)) {
            for (Path r : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String text = Files.readString(r);
                int xml = text.indexOf("public static final class xml {");
                if (xml < 0) continue;
                int end = text.indexOf("}", xml);
                StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
                Matcher m = field.matcher(text.substring(xml, end));
                while (m.find()) if (navigation.contains(m.group(1)))
                    nav.append("        public static int ").append(m.group(1)).append("=").append(m.group(2)).append(";\n");
                nav.append("    }\n");
                Files.writeString(r, text.substring(0, xml) + nav + "    " + text.substring(xml));
            }
        }
    }

    /**
     * R for every library package. aapt's --extra-packages writes a full copy of R per package (slow: 15 s
     * for 80 AARs, and as slow again in javac); instead each library R.x extends the app's R.x, whose
     * nested classes are made non-final. Library bytecode reads androidx.core.R$id.foo; the JVM resolves a
     * static field through the superclass, so it gets the app's (shared) value.
     */
    static void writeLibraryRClasses(Path rDir, String appPackage, Collection<String> packages) throws IOException {
        Path appR = rDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String text = Files.readString(appR);
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(text);
        while (m.find()) types.add(m.group(1));
        Files.writeString(appR, text.replaceAll("public static final class (\\w+) \\{", "public static class $1 {"));
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("/* Written by build-tools/AndroidPrep.java: all resources are linked into " + appPackage + ".R */\n");
            sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            for (String t : types) sb.append("    public static final class ").append(t).append(" extends ").append(appPackage).append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
            sb.append("}\n");
            Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    /** declare-styleable name -> android: attrs (newer than frameworkRes) removed from it. */
    static final Map<String, Set<String>> newerStyleableAttrs = new TreeMap<>();

    /**
     * Library code reads R.styleable.Foo_android_bar even when android:bar is newer than frameworkRes
     * (androidx.core: ColorStateListItem_android_lStar). aapt could not link those entries, so they are
     * put back into R.styleable here: the attr id comes from android.R.attr of the android-all jar the
     * tests run on (public ids never change), inserted in id order, with every index field renumbered.
     */
    static void addNewerStyleableAttrs(Path rDir) throws Exception {
        Map<String, Integer> ids = new HashMap<>();
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(opt.get("androidJar")).toUri().toURL()}, null)) {
            for (java.lang.reflect.Field f : Class.forName("android.R$attr", false, cl).getFields()) ids.put(f.getName(), f.getInt(null));
        }
        Pattern array = Pattern.compile("public static final int\\[\\] (\\w+) = \\{([^}]*)\\};");
        Pattern field = Pattern.compile("public static int (\\w+) = (\\d+);");
        try (Stream<Path> st = Files.walk(rDir)) {
            for (Path r : st.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String text = Files.readString(r);
                int start = text.indexOf("public static final class styleable {");
                if (start < 0) continue;
                StringBuilder out = new StringBuilder(text.substring(0, start));
                Matcher m = array.matcher(text);
                List<int[]> regions = new ArrayList<>();
                while (m.find(regions.isEmpty() ? start : regions.get(regions.size() - 1)[1])) {
                    regions.add(new int[]{m.start(), m.end()});
                }
                int pos = start;
                for (int i = 0; i < regions.size(); i++) {
                    int rs = regions.get(i)[0], regionEnd = i + 1 < regions.size() ? regions.get(i + 1)[0] : text.indexOf("\n    }", regions.get(i)[1]) + 1;
                    out.append(text, pos, rs);
                    String region = text.substring(rs, regionEnd);
                    Matcher am = array.matcher(region);
                    am.lookingAt();
                    String name = am.group(1);
                    Set<String> extra = newerStyleableAttrs.get(name);
                    if (extra == null) { out.append(region); pos = regionEnd; continue; }
                    List<long[]> entries = new ArrayList<>(); // {id, oldIndex}
                    String[] hex = am.group(2).trim().isEmpty() ? new String[0] : am.group(2).trim().split("\\s*,\\s*");
                    for (int k = 0; k < hex.length; k++) entries.add(new long[]{Long.decode(hex[k]), k});
                    Map<Long, String> added = new HashMap<>();
                    for (String a : extra) if (ids.containsKey(a)) { long id = ids.get(a); entries.add(new long[]{id, -1 - added.size()}); added.put(-1L - (added.size()), a); }
                    entries.sort(Comparator.comparingLong(e -> e[0]));
                    Map<Long, Integer> newIndex = new HashMap<>();
                    for (int k = 0; k < entries.size(); k++) newIndex.put(entries.get(k)[1], k);
                    StringBuilder arr = new StringBuilder("public static final int[] " + name + " = {\n            ");
                    for (int k = 0; k < entries.size(); k++) arr.append(k > 0 ? ", " : "").append(String.format("0x%08x", entries.get(k)[0]));
                    arr.append("\n        };");
                    String rest = region.substring(am.end());
                    Matcher fm = field.matcher(rest);
                    StringBuilder rb = new StringBuilder();
                    while (fm.find()) fm.appendReplacement(rb, "public static int " + fm.group(1) + " = " + newIndex.get(Long.parseLong(fm.group(2))) + ";");
                    fm.appendTail(rb);
                    for (var e : added.entrySet())
                        rb.append("    public static int ").append(name).append("_android_").append(e.getValue()).append(" = ").append(newIndex.get(e.getKey())).append(";\n");
                    out.append(arr).append(rb);
                    pos = regionEnd;
                }
                out.append(text.substring(pos));
                Files.writeString(r, out.toString());
            }
        }
    }

    static List<Path> paths(String s) {
        return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> !x.isEmpty())
                .map(Paths::get).collect(Collectors.toList());
    }

    static List<String> extractClasses(Path aar, Path dest) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            if (c.isDirectory() || c.getName().startsWith("META-INF/MANIFEST")) continue;
                            Path out = dest.resolve(c.getName()).normalize();
                            if (!out.startsWith(dest)) continue;
                            Files.createDirectories(out.getParent());
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                            names.add(dest.relativize(out).toString());
                        }
                    }
                }
            }
        }
        return names;
    }

    /** Public and all resource names ("type/name") of the framework, from aapt dump resources. */
    static void loadFramework(Path frameworkRes, Path work) throws Exception {
        Path cache = work.getParent().resolve("framework-res-names-" + Integer.toHexString((frameworkRes.toAbsolutePath() + "@" + Files.size(frameworkRes)).hashCode()) + ".txt"); // target/, survives the android/ rebuild
        List<String> lines;
        if (cache != null && Files.exists(cache)) lines = Files.readAllLines(cache);
        else {
            Process p = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", frameworkRes.toString())
                    .redirectErrorStream(true).start();
            lines = new ArrayList<>();
            Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([\\w.-]+/[\\w.-]+): flags=0x([0-9a-f]+)");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String l; (l = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(l);
                    if (m.find()) lines.add(((Long.parseLong(m.group(2), 16) & 0x40000000L) != 0 ? "+" : "-") + m.group(1));
                }
            }
            p.waitFor();
            if (lines.isEmpty()) throw new IllegalStateException("could not read " + frameworkRes);
            if (cache != null) Files.write(cache, lines);
        }
        for (String l : lines) {
            allRes.add(l.substring(1));
            if (l.charAt(0) == '+') publicRes.add(l.substring(1));
        }
    }

    static boolean keepFolder(String folder) {
        for (String q : folder.split("-")) {
            if (q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > maxApi) return false;
        }
        return true;
    }

    static final Pattern REF = Pattern.compile("[@?](\\*?)android:(?:([\\w]+)/)?([\\w.]+)");

    /** True when the value references a framework resource that frameworkRes does not provide. */
    static boolean badRef(String value) {
        if (value == null) return false;
        Matcher m = REF.matcher(value.trim());
        if (!m.lookingAt()) return false;
        String type = m.group(2) == null ? "attr" : m.group(2);
        String name = type + "/" + m.group(3);
        return m.group(1).isEmpty() ? !publicRes.contains(name) : !allRes.contains(name);
    }

    static boolean badAttrName(String androidName) {
        return !publicRes.contains("attr/" + androidName);
    }

    static final Map<String, String> macros = new HashMap<>();
    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static int changed;

    /** aapt v1 has no <macro> (aapt2 inlines them); collect definitions first, inlineMacros() substitutes. */
    static void collectMacros(byte[] valuesXml) {
        Matcher m = MACRO_DEF.matcher(new String(valuesXml, StandardCharsets.UTF_8));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    static String inlineMacros(String v) {
        for (int i = 0; i < 10 && v != null && v.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(v);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            v = sb.toString();
        }
        return v;
    }

    /**
     * Makes one XML resource file digestible for aapt v1 linking against API maxApi:
     * removes android: attributes and style items that frameworkRes does not define and values that
     * reference such framework resources; inlines and removes <macro>; rewrites <id name=".."/> to
     * <item type="id" name=".."/> and fraction <dimen> to <item type="dimen" format="fraction">; drops format= from re-declared android: attrs in declare-styleable;
     * turns @id/x references in layouts, menus, navigation graphs into @+id/x.
     */
    static byte[] sanitize(byte[] data, boolean values, String where) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(data));
        int before = changed;
        if (values) {
            for (Element res : children(doc.getDocumentElement())) {
                String tag = res.getTagName();
                if (tag.equals("macro")) { res.getParentNode().removeChild(res); changed++; continue; }
                if (tag.equals("id")) { doc.renameNode(res, null, "item"); res.setAttribute("type", "id"); changed++; }
                if (tag.equals("dimen") && res.getTextContent().trim().endsWith("%")) { // aapt v1: no fractions in <dimen>
                    doc.renameNode(res, null, "item"); res.setAttribute("type", "dimen"); res.setAttribute("format", "fraction"); changed++;
                }
                if (tag.equals("style") || tag.equals("declare-styleable")) {
                    for (Element item : children(res)) {
                        String n = item.getAttribute("name");
                        boolean bad = n.startsWith("android:") && badAttrName(n.substring(8));
                        if (tag.equals("style")) {
                            String t = item.getTextContent();
                            if (t.contains("@macro/")) { item.setTextContent(inlineMacros(t)); changed++; }
                            bad |= badRef(item.getTextContent());
                        } else if (n.startsWith("android:") && item.hasAttribute("format")) {
                            item.removeAttribute("format"); changed++;
                        }
                        if (bad) {
                            res.removeChild(item); removed++; changed++;
                            if (tag.equals("declare-styleable")) newerStyleableAttrs.computeIfAbsent(res.getAttribute("name"), k -> new TreeSet<>()).add(n.substring(8));
                        }
                    }
                } else if (children(res).isEmpty()) {
                    String t = res.getTextContent();
                    if (t.contains("@macro/")) { res.setTextContent(inlineMacros(t)); changed++; }
                    if (badRef(res.getTextContent())) { res.getParentNode().removeChild(res); removed++; changed++; }
                }
            }
        } else {
            walk(doc.getDocumentElement());
        }
        if (changed == before) return data;
        Transformer t = TransformerFactory.newInstance().newTransformer();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        t.transform(new DOMSource(doc), new StreamResult(out));
        return out.toByteArray();
    }

    static void walk(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (a.getValue().contains("@macro/")) { a.setValue(inlineMacros(a.getValue())); changed++; }
            // aapt2 accepts forward references to ids declared later in the file; aapt v1 needs @+id.
            if (a.getValue().startsWith("@id/")) { a.setValue("@+id/" + a.getValue().substring(4)); changed++; }
            boolean bad = "http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI()) && badAttrName(a.getLocalName());
            bad |= badRef(a.getValue());
            if (bad) { e.removeAttributeNode(a); removed++; changed++; }
        }
        for (Element c : children(e)) walk(c);
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) l.add(c);
        return l;
    }

    static String manifestPackage(byte[] xml) throws Exception {
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(new String(xml, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    static String digest(List<Path> aars, List<Path> testAars, Path... trees) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(String.join("\n", opt.values()).getBytes(StandardCharsets.UTF_8));
        for (Path a : aars) md.update((a + "@" + Files.size(a)).getBytes(StandardCharsets.UTF_8));
        for (Path a : testAars) md.update((a + "@" + Files.size(a)).getBytes(StandardCharsets.UTF_8));
        md.update(Files.readAllBytes(Paths.get(opt.get("basedir"), "build-tools", "AndroidPrep.java")));
        for (Path t : trees) {
            if (!Files.exists(t)) continue;
            try (Stream<Path> s = Files.walk(t)) {
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(p.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(p));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
