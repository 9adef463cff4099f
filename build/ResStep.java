/*
 * Prepares Android resources for an older aapt in two runs of the program and then rewrites what
 * that aapt produced. "stage" loads the set of public framework resources into fw, copies each
 * unpacked AAR's res and the app's res into target/res-stage while rewriting or dropping what that
 * set lacks, filters public.xml, merges the manifests and writes the list files an outer script
 * reads. "finish" reads raw.apk and sym/R.txt from the stage dir, swaps the attr type id back if
 * filterPublic wrote typeswap.txt, and writes R.java sources. The stage run has to come first,
 * since finish reads typeswap.txt, extra-packages.txt and lib-packages.txt. Staging steps add
 * messages to the shared notes list, and each step that reports them clears it afterwards.
 */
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
 * Helper of build/resources.sh (run as a single-file program: java build/ResStep.java MODE ROOT).
 *
 * stage: fills target/res-stage with what Debian's aapt (API 29 framework) can compile:
 *   aar/NAME/res  each AAR's res, cached; aapt2-only syntax rewritten (macro, id tag, aapt:attr),
 *                 v30+ folders and android: attributes/resources that API 29 lacks left out
 *   app/res       src/main/res, with values/public.xml cut to the entries whose resource exists
 *   AndroidManifest.xml  src/main/AndroidManifest.xml merged with the AARs' manifests
 *   res-dirs.txt (the -S dirs for aapt), extra-packages.txt, lib-packages.txt (the R classes to write)
 * finish: target/res-stage/raw.apk -> target/app.apk with public.xml's type ids; the R classes into
 *   target/generated-sources/r from aapt's symbols (all of them, or an AAR's own R.txt names).
 */
public class ResStep {
    /**
     * Namespace URIs are compared with getNamespaceURI(), which only gives a value because parse()
     * builds namespace-aware documents.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String AAPT = "http://schemas.android.com/aapt";
    static final String TOOLS = "http://schemas.android.com/tools";
    /**
     * Used as the package for relative component names in the app manifest, as the replacement for
     * ${applicationId} in AAR manifests, and as the first package whose R class gets every symbol.
     */
    static final String APP_ID = "smk.smartkeeda";
    /** Startup initializers of the AARs that are merged only when the class they depend on is there. */
    static final Map<String, String> NEEDS = Map.of(
        "androidx.emoji2.text.EmojiCompatInitializer", "androidx.lifecycle.ProcessLifecycleInitializer");

    /**
     * root is set from the second argument, and stage is always root/target/res-stage; every other
     * path hangs off these two.
     */
    static Path root, stage;
    static Set<String> fw = new HashSet<>();          // "type/name" public in framework-res (API 29)
    /**
     * Messages gathered while staging. Each step that consumes them writes or prints the whole
     * list and clears it, so a message goes out with whichever step runs next: an AAR's notes.txt,
     * stderr for the app, or stdout in mergeManifest and addFrameworkAttrs.
     */
    static List<String> notes = new ArrayList<>();

    /**
     * Arguments: a[0] is the mode and a[1] the project root. "stage" also reads a[2], the
     * framework apk. Any other mode throws.
     */
    public static void main(String[] a) throws Exception {
        root = Paths.get(a[1]).toAbsolutePath().normalize();
        stage = root.resolve("target/res-stage");
        if (a[0].equals("stage")) stageAll(a[2]);
        else if (a[0].equals("finish")) finish();
        else throw new IllegalArgumentException(a[0]);
    }

    // ---------------------------------------------------------------- stage
    static void stageAll(String frameworkApk) throws Exception {
        // The stage dir is created first because loadFramework caches its list there. fw has to be
        // filled before any staging, since fixValues, fixAttrs and unknownRef all test against it.
        Files.createDirectories(stage);
        loadFramework(frameworkApk);
        // A hash of this very source goes into every AAR's stamp, so editing the rewrite rules
        // makes every cached AAR stage out of date.
        String toolHash = hash(Files.readAllBytes(root.resolve("build/ResStep.java")));
        List<Path> aars = new ArrayList<>();
        // The list is sorted so that res-dirs.txt and lib-packages.txt come out in a stable order;
        // Files.list throws if target/aar does not exist.
        try (Stream<Path> s = Files.list(root.resolve("target/aar"))) {
            s.filter(Files::isDirectory).sorted().forEach(aars::add);
        }
        Set<String> live = new HashSet<>();
        List<String> resDirs = new ArrayList<>();
        // A TreeMap, so lib-packages.txt is sorted by package.
        Map<String, List<Path>> libPackages = new TreeMap<>();   // package -> R.txt files
        for (Path aar : aars) {
            String name = aar.getFileName().toString();
            Path man = aar.resolve("AndroidManifest.xml");
            // An AAR's package is registered even without an R.txt. Its line then reads "pkg\t",
            // split("\t") in writeRs yields one field, and the package gets an R class with no
            // fields.
            if (Files.exists(man)) {
                String pkg = parse(man).getDocumentElement().getAttribute("package");
                if (!pkg.isEmpty()) {
                    List<Path> l = libPackages.computeIfAbsent(pkg, k -> new ArrayList<>());
                    if (Files.exists(aar.resolve("R.txt"))) l.add(aar.resolve("R.txt"));
                }
            }
            // AARs without res still count for manifests and packages. They are not added to live,
            // so any earlier stage dir for them is deleted below.
            if (!Files.isDirectory(aar.resolve("res"))) continue;
            live.add(name);
            Path out = stage.resolve("aar").resolve(name);
            Path stamp = out.resolve("stamp");
            // The stamp is the tool hash, a space, and the AAR directory's own modification time
            // in milliseconds.
            String want = toolHash + " " + Files.getLastModifiedTime(aar).toMillis();
            // The AAR is restaged when the stamp is missing or differs. The stamp is written last,
            // so a run cut short leaves no stamp and the next run restages.
            if (!Files.exists(stamp) || !Files.readString(stamp).equals(want)) {
                deleteTree(out);
                stageRes(aar.resolve("res"), out.resolve("res"), false, name);
                // Notes of a restaged AAR go to its notes.txt instead of the console. Clearing
                // them keeps them out of the app's messages. A cached AAR produces no notes this
                // run.
                Files.writeString(out.resolve("notes.txt"), String.join("\n", notes) + "\n");
                notes.clear();
                Files.writeString(stamp, want);
            }
            resDirs.add(out.resolve("res").toString());
        }
        // Staged AAR dirs whose AAR has gone, or has lost its res folder, are removed.
        if (Files.isDirectory(stage.resolve("aar")))
            try (Stream<Path> s = Files.list(stage.resolve("aar"))) {
                for (Path p : s.collect(Collectors.toList()))
                    if (!live.contains(p.getFileName().toString())) deleteTree(p);
            }

        // the app's res: staged afresh every run (it is small), public.xml cut to what exists
        Path appOut = stage.resolve("app/res");
        // The app's stage is deleted and rebuilt on every run, unlike the cached AAR stages.
        deleteTree(stage.resolve("app"));
        Files.createDirectories(appOut);
        Path appRes = root.resolve("src/main/res");
        // app=true turns on the duplicate check in fixValues and skips values/public.xml, which
        // filterPublic writes instead.
        if (Files.isDirectory(appRes)) stageRes(appRes, appOut, true, "app");
        for (String n : notes) System.err.println("resources: " + n);
        notes.clear();
        // The app's staged res goes first in res-dirs.txt, ahead of every AAR.
        resDirs.add(0, appOut.toString());
        // The source public.xml is read here, and its filtered copy is written into the staged
        // values dir. Every staged dir, the AARs' included, counts when deciding which entries
        // have a resource.
        filterPublic(appRes.resolve("values/public.xml"), appOut.resolve("values/public.xml"), resDirs);

        mergeManifest(aars);

        // packages whose R gets every symbol: those with a checked-in R class and those the code names
        // as pkg.R; each AAR package gets the symbols of its R.txt (see finish) unless listed here.
        Set<String> checkedIn = new TreeSet<>(), named = new TreeSet<>();
        // checkedIn gets packages with an R.java among the sources; named gets packages the code
        // imports or qualifies as pkg.R.
        codeRPackages(checkedIn, named);
        // A named AAR package stays a library package, which gets its R.txt names. Only a
        // checked-in R moves an AAR package into extra and off lib-packages.txt. For example,
        // importing an AAR's R changes nothing, while an R.java under that package's directory
        // does.
        named.removeAll(libPackages.keySet());
        Set<String> extra = new TreeSet<>(checkedIn);
        extra.addAll(named);
        // The app package always gets its full R in writeRs, and android is the framework's own,
        // so neither goes in the list.
        extra.remove(APP_ID);
        extra.remove("android");
        Files.write(stage.resolve("res-dirs.txt"), resDirs);
        // One colon-joined line. An empty set writes an empty line, which writeRs skips.
        Files.write(stage.resolve("extra-packages.txt"), List.of(String.join(":", extra)));
        List<String> libLines = new ArrayList<>();
        for (Map.Entry<String, List<Path>> e : libPackages.entrySet()) {
            if (extra.contains(e.getKey()) || e.getKey().equals(APP_ID)) continue;
            // Each line holds the package, then its R.txt paths, separated by tabs.
            libLines.add(e.getKey() + "\t" + e.getValue().stream().map(Path::toString).collect(Collectors.joining("\t")));
        }
        Files.write(stage.resolve("lib-packages.txt"), libLines);
    }

    static void loadFramework(String apk) throws Exception {
        Path cache = stage.resolve("framework-public.txt");
        // The dump is rerun only when the cache is missing or older than the framework apk.
        if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(Paths.get(apk))) < 0) {
            // stderr is merged into stdout, so any aapt message goes through the same pattern and
            // is dropped unless it matches.
            Process p = new ProcessBuilder("aapt", "dump", "resources", apk).redirectErrorStream(true).start();
            List<String> out = new ArrayList<>();
            // Captures "type/name" of each spec line and its hex flags. A line such as "spec
            // resource 0x01010000 android:attr/theme: flags=0x40000000" yields "attr/theme".
            Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+/[\\w.]+): flags=0x([0-9a-f]+)");
            // The output is read to the end before waitFor, so a full pipe cannot stall the child
            // process.
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String l; (l = r.readLine()) != null; ) {
                    Matcher m = sp.matcher(l);
                    if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) out.add(m.group(1));
                }
            }
            // A failed dump, or one that matched nothing, throws before the cache is written, so a
            // bad result is never reused.
            if (p.waitFor() != 0 || out.isEmpty()) throw new IllegalStateException("aapt dump resources " + apk + " failed");
            Files.write(cache, out);
        }
        fw.addAll(Files.readAllLines(cache));
    }

    // ----------------------------------------------------------- res staging
    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");
    static final Pattern FWREF = Pattern.compile("([@?])(\\+?)android:(?:(\\w+)/)?([\\w.]+)");
    static final Pattern MACRO = Pattern.compile("@macro/([\\w.]+)");

    /** Copies res dir src to out, rewriting what API 29 aapt cannot read. */
    static void stageRes(Path src, Path out, boolean app, String who) throws Exception {
        // Two passes over the sorted folders: the first collects every macro of the res dir, and
        // the second copies and rewrites each folder with those macros in hand.
        Files.createDirectories(out);
        List<Path> dirs;
        try (Stream<Path> s = Files.list(src)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        // macros (aapt2 only) are replaced by their value
        Map<String, String> macros = new HashMap<>();
        // Macros from every values* folder go into one map regardless of qualifier. When a name is
        // defined twice, the one read later in folder and file order wins.
        for (Path d : dirs)
            if (d.getFileName().toString().startsWith("values"))
                for (Path f : xmlFiles(d)) {
                    // Unparsable values files are skipped here; the second pass copies them as
                    // they are.
                    Document doc = tryParse(f);
                    if (doc == null) continue;
                    for (Element e : children(doc.getDocumentElement()))
                        if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
        // Used for the app only. The key holds the folder qualifier, so "-night|string/title" and
        // "|string/title" are different resources, while two definitions in the same folder
        // collide.
        Set<String> seen = new HashSet<>();   // app: "config|type/name" already defined
        for (Path d : dirs) {
            String dn = d.getFileName().toString();
            Matcher v = VERSION.matcher(dn);
            // A whole folder qualified v30 or higher is skipped; "-v29" and lower are copied.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                notes.add(who + ": left out " + dn + "/ (API " + v.group(1) + " resources; the framework here is API 29)");
                continue;
            }
            // aapt (v1) has no navigation folder: a graph goes to xml/ and R.navigation.NAME is a
            // values item that refers to it (Resources.getXml follows the reference)
            boolean nav = dn.replaceAll("-.*", "").equals("navigation");
            // "navigation-land" is written to "xml-land", and other folders keep their name.
            Path od = out.resolve(nav ? "xml" + qualifier(dn) : dn);
            Files.createDirectories(od);
            List<Path> files;
            try (Stream<Path> s = Files.list(d)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
            StringBuilder navItems = new StringBuilder();
            // A file that vanishes between listing and reading is skipped; every other exception
            // ends the run.
            for (Path f : files) try {
                String fn = f.getFileName().toString();
                // For navigation/main.xml, the graph goes to xml/zz_navigation_main.xml and
                // values/zz_navigation.xml gets <item type="navigation"
                // name="main">@xml/zz_navigation_main</item>. parse() is used here, so a malformed
                // graph throws instead of being copied.
                if (nav && fn.endsWith(".xml")) {
                    String base = fn.substring(0, fn.length() - 4);
                    navItems.append("    <item type=\"navigation\" name=\"").append(base).append("\">@xml/zz_navigation_").append(base).append("</item>\n");
                    fn = "zz_navigation_" + fn;
                    Document doc = parse(f);
                    fixAttrs(doc.getDocumentElement(), macros, who + ": " + dn + "/" + fn);
                    write(doc, od.resolve(fn));
                    continue;
                }
                if (app && dn.equals("values") && fn.equals("public.xml")) continue;
                // Non-XML files and everything under raw* folders are copied byte for byte.
                if (!fn.endsWith(".xml") || dn.startsWith("raw")) { Files.copy(f, od.resolve(fn)); continue; }
                Document doc = tryParse(f);
                // XML that does not parse is copied unchanged rather than rewritten.
                if (doc == null) { Files.copy(f, od.resolve(fn)); continue; }
                String where = who + ": " + dn + "/" + fn;
                // seen is passed only for the app, so AARs are never checked for duplicates.
                if (dn.startsWith("values")) fixValues(doc, macros, where, app ? seen : null, qualifier(dn));
                else {
                    // A <layout> root is replaced by a new document before the attribute fixes, so
                    // those fixes see only the plain view tree.
                    if (doc.getDocumentElement().getTagName().equals("layout")) doc = stripDataBinding(doc, fn.substring(0, fn.length() - 4));
                    fixAttrs(doc.getDocumentElement(), macros, where);
                    // This runs after fixAttrs, so bodies moved to their own files already carry
                    // the rewritten attributes.
                    extractInline(doc, od, fn.substring(0, fn.length() - 4), where);
                }
                write(doc, od.resolve(fn));
            } catch (NoSuchFileException gone) { /* removed meanwhile by whoever edits src/main/res */ }
            // One values file per navigation folder, with the same qualifier; the values folder is
            // created if the source had none.
            if (navItems.length() > 0) {
                Path vd = out.resolve("values" + qualifier(dn));
                Files.createDirectories(vd);
                Files.writeString(vd.resolve("zz_navigation.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + navItems + "</resources>\n");
            }
        }
    }

    /**
     * A data-binding layout (<layout> root) as the data-binding compiler hands it to aapt: <data> and the
     * @{...} attributes dropped, the root tagged "layout/NAME_0", each other view with an expression
     * tagged "binding_N" (N from 1, in document order), which is what the *BindingImpl classes look up.
     */
    static Document stripDataBinding(Document doc, String name) throws Exception {
        Element layout = doc.getDocumentElement(), view = null;
        // The last child other than <data> becomes the view; a <layout> holding only <data> is
        // returned unchanged.
        for (Element c : children(layout)) if (!c.getTagName().equals("data")) view = c;
        if (view == null) return doc;
        // The view is moved into a new document, so the <layout> wrapper and <data> disappear.
        Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = (Element) d.importNode(view, true);
        d.appendChild(root);
        // xmlns declarations on the wrapper are copied onto the new root, so prefixes used inside
        // the view keep their namespace when written.
        NamedNodeMap at = layout.getAttributes();
        for (int i = 0; i < at.getLength(); i++) {
            Attr x = (Attr) at.item(i);
            if (x.getName().startsWith("xmlns:") && !root.hasAttribute(x.getName()))
                root.setAttributeNS("http://www.w3.org/2000/xmlns/", x.getName(), x.getValue());
        }
        // The counter sits in an array so that every recursive call shares it.
        int[] n = {1};
        tagBindings(root, true, name, n);
        return d;
    }

    static void tagBindings(Element e, boolean isRoot, String name, int[] n) {
        boolean bound = false;
        NamedNodeMap at = e.getAttributes();
        // Attributes are walked backwards because removing one shifts the later indexes of the
        // live map.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr x = (Attr) at.item(i);
            String v = x.getValue().trim();
            if (v.startsWith("@{") || v.startsWith("@={")) { e.removeAttributeNode(x); bound = true; }
        }
        // The root always gets the "layout/NAME_0" tag, even without expressions, replacing any
        // android:tag it had. An <include> loses its expressions but gets no tag and uses no
        // number; for example two bound TextViews around it become binding_1 and binding_2.
        if (isRoot) e.setAttributeNS(ANDROID, "android:tag", "layout/" + name + "_0");
        else if (bound && !e.getTagName().equals("include")) e.setAttributeNS(ANDROID, "android:tag", "binding_" + n[0]++);
        for (Element c : children(e)) tagBindings(c, false, name, n);
    }

    /**
     * "values-night-v23" gives "-night-v23", and "values" gives "".
     */
    static String qualifier(String dir) { int i = dir.indexOf('-'); return i < 0 ? "" : dir.substring(i); }

    static void fixValues(Document doc, Map<String, String> macros, String where, Set<String> seen, String config) {
        Element top = doc.getDocumentElement();
        // children() returns a snapshot list, so removing or replacing nodes inside the loop does
        // not disturb it. Removed elements still answer getAttribute for the notes.
        for (Element e : children(top)) {
            String tag = e.getTagName();
            switch (tag) {
                // These declarations are dropped outright, before any other check.
                case "macro": case "public": case "java-symbol": case "overlayable":
                case "staging-public-group": case "staging-public-group-final":
                    top.removeChild(e);
                    continue;
                // <id name="x"/> becomes <item type="id" name="x"/>, and any text it had is not
                // carried over. From here on it is handled as an item of type id.
                case "id": {
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    top.replaceChild(item, e);
                    e = item;
                    tag = "item";
                    break;
                }
                case "dimen": {
                    // Only values ending in "%" are rewritten: <dimen name="w">50%</dimen> becomes
                    // <item type="dimen" name="w">50%</item>, and "16dp" stays a <dimen>.
                    if (!e.getTextContent().trim().endsWith("%")) break;
                    Element item = doc.createElement("item");   // aapt takes a fraction only as <item type="dimen">
                    item.setAttribute("type", "dimen");
                    item.setAttribute("name", e.getAttribute("name"));
                    item.setTextContent(e.getTextContent());
                    top.replaceChild(item, e);
                    e = item;
                    tag = "item";
                    break;
                }
                case "declare-styleable": {
                    Set<String> names = new HashSet<>();
                    for (Element at : children(e)) {
                        String n = at.getAttribute("name");
                        // A second attr of the same name in one styleable is removed silently, and
                        // the first one stays.
                        if (!names.add(n)) { e.removeChild(at); continue; }
                        if (n.startsWith("android:") && !fw.contains("attr/" + n.substring(8))) {
                            e.removeChild(at);
                            notes.add(where + ": left out styleable attr " + n + " (not in API 29)");
                        } else if (n.startsWith("android:")) at.removeAttribute("format");   // aapt: no format on android: attrs
                    }
                    break;
                }
                case "style": {
                    // Each item of a style is checked on its own: an unknown android: attribute
                    // name, or a value naming a missing framework resource, drops just that item.
                    // Kept items have their macros resolved.
                    for (Element it : children(e)) {
                        String n = it.getAttribute("name");
                        String why = null;
                        if (n.startsWith("android:") && !fw.contains("attr/" + n.substring(8))) why = "attribute " + n;
                        else why = unknownRef(it.getTextContent());
                        if (why != null) {
                            e.removeChild(it);
                            notes.add(where + ": style " + e.getAttribute("name") + " left out item " + n + " (" + why + " not in API 29)");
                        } else replaceMacros(it, macros);
                    }
                    break;
                }
                default:
            }
            // Styles and styleables were pruned item by item above, so they are never dropped
            // whole. Any other entry is removed when its text names a missing framework resource,
            // as in <color name="c">@android:color/foo</color> when fw lacks color/foo.
            String why = tag.equals("style") || tag.equals("declare-styleable") ? null : unknownRef(e.getTextContent());
            if (why != null) {
                top.removeChild(e);
                notes.add(where + ": left out " + tag + " " + e.getAttribute("name") + " (" + why + " not in API 29)");
                continue;
            }
            replaceMacros(e, macros);
            // For the app, entries are keyed by config, type and name. Files are sorted, so the
            // first definition stays and later ones are removed with a WARNING note. Tags that
            // valueType does not know are not checked.
            if (seen != null && e.hasAttribute("name")) {
                String type = tag.equals("item") && e.hasAttribute("type") ? e.getAttribute("type") : valueType(tag);
                if (type != null && !seen.add(config + "|" + type + "/" + e.getAttribute("name"))) {
                    top.removeChild(e);
                    notes.add("WARNING " + where + ": " + type + "/" + e.getAttribute("name") + " is defined twice; this copy is left out");
                }
            }
        }
    }

    /** A reference to an android: resource or attr that the API 29 framework lacks, or null. */
    static String unknownRef(String text) {
        // Returns the first offending match as written, for example "?android:attr/foo".
        Matcher m = FWREF.matcher(text);
        while (m.find()) {
            // "@+android:..." declares a name rather than referring to one, so it is never
            // reported.
            if (!m.group(2).isEmpty()) continue;
            String type = m.group(3) != null ? m.group(3) : (m.group(1).equals("?") ? "attr" : null);
            // "@android:foo" with no type cannot be looked up in fw, so it is passed over.
            if (type == null) continue;
            if (!fw.contains(type + "/" + m.group(4))) return m.group();
        }
        return null;
    }

    static void replaceMacros(Node n, Map<String, String> macros) {
        // With no macros, the subtree is not walked at all.
        if (macros.isEmpty()) return;
        if (n.getNodeType() == Node.TEXT_NODE) {
            String t = n.getNodeValue(), r = resolveMacros(t, macros);
            if (!t.equals(r)) n.setNodeValue(r);
        }
        // Attribute values are rewritten as well as text, and then the children are walked
        // recursively.
        if (n instanceof Element) {
            NamedNodeMap at = n.getAttributes();
            for (int i = 0; i < at.getLength(); i++) {
                Node x = at.item(i);
                String r = resolveMacros(x.getNodeValue(), macros);
                if (!r.equals(x.getNodeValue())) x.setNodeValue(r);
            }
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) replaceMacros(c, macros);
    }

    static String resolveMacros(String t, Map<String, String> macros) {
        // Up to ten passes, so a macro whose value names another macro gets resolved as well. An
        // unknown macro is put back as written, which keeps "@macro/" in the text until the pass
        // limit ends the loop.
        for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
            Matcher m = MACRO.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            t = sb.toString();
        }
        return t;
    }

    /**
     * Maps a values tag to the R type its name defines: all array tags give "array",
     * declare-styleable gives "styleable", and unknown tags give null, which fixValues takes to
     * mean no duplicate check.
     */
    static String valueType(String tag) {
        switch (tag) {
            case "string": case "color": case "dimen": case "style": case "attr": case "integer": case "bool":
            case "plurals": case "fraction": case "drawable": return tag;
            case "string-array": case "integer-array": case "array": return "array";
            case "declare-styleable": return "styleable";
            default: return null;
        }
    }

    /** XML resource files: drops android: attributes and references that API 29 lacks. */
    static void fixAttrs(Element e, Map<String, String> macros, String where) {
        NamedNodeMap at = e.getAttributes();
        // Walked backwards because removeAttributeNode shifts the later indexes.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr x = (Attr) at.item(i);
            String why = null;
            // An android: attribute whose name is not a public attr in fw is dropped, whatever its
            // value.
            if (ANDROID.equals(x.getNamespaceURI()) && !fw.contains("attr/" + x.getLocalName())) why = "android:" + x.getLocalName();
            else why = unknownRef(x.getValue());
            if (why != null) {
                e.removeAttributeNode(x);
                notes.add(where + ": <" + e.getTagName() + "> left out " + x.getName() + " (" + why + " not in API 29)");
            } else if (x.getValue().contains("@macro/")) x.setValue(resolveMacros(x.getValue(), macros));
            else if (x.getValue().startsWith("@id/")) x.setValue("@+id/" + x.getValue().substring(4));   // aapt wants ids declared first
        }
        for (Element c : children(e)) fixAttrs(c, macros, where);
    }

    /** aapt2's inline resources (aapt:attr) become files of their own, as aapt2 does. */
    static void extractInline(Document doc, Path dir, String base, String where) throws Exception {
        // One counter for the whole file, so nested extractions are numbered in sequence:
        // ic__inline0, ic__inline1, and so on.
        int[] n = {0};
        extractInline(doc.getDocumentElement(), dir, base, n);
        if (n[0] > 0) notes.add(where + ": " + n[0] + " inline aapt:attr resources moved to files of their own");
    }

    static void extractInline(Element e, Path dir, String base, int[] n) throws Exception {
        for (Element c : children(e)) {
            // Expects an element child and takes the first one. In drawable/ic.xml, <aapt:attr
            // name="android:fillColor"><gradient/></aapt:attr> becomes drawable/ic__inline0.xml
            // with <gradient> as its root, and the parent gets
            // android:fillColor="@drawable/ic__inline0".
            if (AAPT.equals(c.getNamespaceURI()) && c.getLocalName().equals("attr")) {
                String attr = c.getAttribute("name");
                Element body = children(c).get(0);
                String name = base + "__inline" + n[0]++;
                Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element copy = (Element) d.importNode(body, true);
                d.appendChild(copy);
                // xmlns declarations of the source file's root are copied, so prefixes inside the
                // moved body stay bound.
                NamedNodeMap rootAt = e.getOwnerDocument().getDocumentElement().getAttributes();
                for (int i = 0; i < rootAt.getLength(); i++) {
                    Attr x = (Attr) rootAt.item(i);
                    if (x.getName().startsWith("xmlns:") && !copy.hasAttribute(x.getName()))
                        copy.setAttributeNS("http://www.w3.org/2000/xmlns/", x.getName(), x.getValue());
                }
                // aapt:attr nested inside the body is moved out first, into its own files, before
                // the body is written.
                extractInline(copy, dir, base, n);
                write(d, dir.resolve(name + ".xml"));
                // The reference type is the folder's base name: a file in drawable-v24 is referred
                // to as @drawable/....
                String type = dir.getFileName().toString().replaceAll("-.*", "");
                // android: names are set with their namespace so the prefix is bound when written.
                // Other names, such as app:x, are set as plain attribute names.
                if (attr.startsWith("android:")) e.setAttributeNS(ANDROID, attr, "@" + type + "/" + name);
                else e.setAttribute(attr, "@" + type + "/" + name);
                e.removeChild(c);
            } else extractInline(c, dir, base, n);
        }
    }

    // ---------------------------------------------------------------- public
    static final Set<String> VALUE_TAGS = Set.of("string", "color", "dimen", "style", "attr", "integer", "bool",
        "plurals", "fraction", "drawable", "string-array", "integer-array", "array");
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([\\w.]+)");

    /** Writes the public.xml entries whose resource some res dir defines; reports how many wait. */
    static void filterPublic(Path in, Path out, List<String> resDirs) throws Exception {
        // Any earlier typeswap.txt is removed first, so a run without public.xml leaves no swap
        // for finish to apply.
        Files.deleteIfExists(stage.resolve("typeswap.txt"));
        if (!Files.exists(in)) return;
        // defined holds "type/name" of every resource found; plusIds holds ids declared through
        // @+id or attr enum/flag names; valueIds holds ids already declared as values items.
        Set<String> defined = new HashSet<>(), plusIds = new HashSet<>(), valueIds = new HashSet<>();
        for (String rd : resDirs) {
            Path r = Paths.get(rd);
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // The type comes from the parent folder: layout-land/main.xml gives
                    // layout/main.
                    String dir = f.getParent().getFileName().toString();
                    String type = dir.replaceAll("-.*", "");
                    String fn = f.getFileName().toString();
                    if (type.equals("values")) {
                        Document doc = tryParse(f);
                        if (doc == null) continue;
                        for (Element e : children(doc.getDocumentElement())) {
                            String tag = e.getTagName(), name = e.getAttribute("name");
                            if (tag.equals("item") && e.hasAttribute("type")) {
                                defined.add(e.getAttribute("type") + "/" + name);
                                if (e.getAttribute("type").equals("id")) valueIds.add(name);
                            }
                            else if (VALUE_TAGS.contains(tag)) defined.add(valueType(tag) + "/" + name);
                            else if (tag.equals("declare-styleable"))
                                for (Element at : children(e)) {
                                    // Unprefixed styleable attrs define attrs of their own;
                                    // android: ones belong to the framework and are not counted.
                                    if (!at.getAttribute("name").contains(":")) defined.add("attr/" + at.getAttribute("name"));
                                    // Any child of a styleable's attr, such as an enum or flag, is
                                    // counted as an id.
                                    for (Element en : children(at)) { defined.add("id/" + en.getAttribute("name")); plusIds.add(en.getAttribute("name")); }
                                }
                            if (tag.equals("attr"))   // an attr's enum and flag names are ids too
                                for (Element en : children(e)) { defined.add("id/" + en.getAttribute("name")); plusIds.add(en.getAttribute("name")); }
                        }
                    } else {
                        // File resources are named up to the first dot: "ic.9.png" gives "ic".
                        String name = fn.replaceAll("\\..*", "");
                        defined.add(type + "/" + name);
                    }
                    // Every XML file outside values is searched as plain text for @+id/NAME,
                    // including ids that fixAttrs turned from @id into @+id.
                    if (fn.endsWith(".xml") && !type.equals("values")) {
                        Matcher m = PLUS_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
                        while (m.find()) { defined.add("id/" + m.group(1)); plusIds.add(m.group(1)); }
                    }
                }
            }
        }
        // an R field name stands for "a.b" and "a_b" alike: match on the field name, keep the defined name
        Map<String, String> byField = new HashMap<>();
        // "string/a.b" and "string/a_b" share the key "string/a_b". When both exist, which one is
        // kept depends on the set's iteration order.
        for (String d : defined) byField.putIfAbsent(d.replace('.', '_'), d);
        Document doc = parse(in);
        int kept = 0, waiting = 0;
        Map<String, Integer> typeIds = new HashMap<>();          // type -> its type id in public.xml
        Map<String, Set<Integer>> used = new HashMap<>();        // type -> entry indices public.xml gives
        Map<String, Integer> keptOf = new HashMap<>();
        Set<String> pinned = new HashSet<>();
        List<Element> pubs = new ArrayList<>();
        for (Element e : children(doc.getDocumentElement())) {
            if (!e.getTagName().equals("public")) continue;
            String type = e.getAttribute("type");
            // Integer.decode reads the hex form, such as "0x7f0a0012".
            int id = Integer.decode(e.getAttribute("id"));
            // For 0x7f0a0012 the type id is 0x0a and the entry index 0x0012; typeIds keeps the
            // last id seen for each type.
            typeIds.put(type, (id >> 16) & 0xff);
            used.computeIfAbsent(type, k -> new HashSet<>()).add(id & 0xffff);
            // The public name is normalized the same way. Public "a_b" with defined "string/a.b"
            // is renamed to "a.b", so it matches the name aapt will see.
            String d = byField.get((type + "/" + e.getAttribute("name")).replace('.', '_'));
            if (d != null) {
                e.setAttribute("name", d.substring(d.indexOf('/') + 1));
                kept++;
                keptOf.merge(type, 1, Integer::sum);
                pinned.add(d);
                pubs.add(e);
            } else { doc.getDocumentElement().removeChild(e); waiting++; }
        }
        // aapt (v1) demands that attr be the first type (0x..01xxxx); public.xml has it elsewhere (aapt2's
        // order). So aapt gets attr and the type at 01 swapped, and "finish" swaps them back in the apk.
        Integer attrType = typeIds.get("attr");
        String swapped = null;
        // Finds the type that public.xml puts at type id 1, if there is one.
        for (Map.Entry<String, Integer> t : typeIds.entrySet()) if (t.getValue() == 1) swapped = t.getKey();
        // The swap happens only when public.xml has attr at an id other than 1 and some other type
        // sits at 1.
        if (attrType != null && attrType != 1 && swapped != null) {
            for (Element e : pubs) {
                int id = Integer.decode(e.getAttribute("id")), t = (id >> 16) & 0xff;
                // With attr at 4 and anim at 1, attr 0x7f040003 becomes 0x7f010003, anim
                // 0x7f010002 becomes 0x7f040002, and every other id is unchanged.
                int nt = e.getAttribute("type").equals("attr") ? 1 : t == 1 ? attrType : t;
                e.setAttribute("id", String.format("0x%08x", (id & 0xff00ffff) | (nt << 16)));
            }
            // both types need a pin for the swap to hold: pin some defined resource where none is kept
            for (String type : List.of("attr", swapped)) {
                // A type with a kept entry already has its pin.
                if (keptOf.containsKey(type)) continue;
                // The first defined name of the type, in sorted order, that is not already pinned.
                String name = defined.stream().filter(d -> d.startsWith(type + "/") && !pinned.contains(d)).sorted().findFirst().orElse(null);
                if (name == null) continue;
                int idx = 0;
                while (used.get(type).contains(idx)) idx++;
                Element e = doc.createElement("public");
                e.setAttribute("type", type);
                e.setAttribute("name", name.substring(type.length() + 1));
                // The pin is written at the swapped slot: attr at 01, and the other type at attr's
                // own id.
                e.setAttribute("id", String.format("0x7f%02x%04x", type.equals("attr") ? 1 : attrType, idx));
                doc.getDocumentElement().appendChild(e);
            }
            // Format "A B attrType otherType"; finish reads only the two numbers.
            Files.writeString(stage.resolve("typeswap.txt"), "1 " + attrType + " attr " + swapped + "\n");
        } else Files.deleteIfExists(stage.resolve("typeswap.txt"));
        Files.createDirectories(out.getParent());
        write(doc, out);
        // aapt checks the public ids before it reads the layouts' @+id: declare those ids as values too
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Element e : children(doc.getDocumentElement()))
            if (e.getAttribute("type").equals("id") && plusIds.contains(e.getAttribute("name")) && !valueIds.contains(e.getAttribute("name")))
                ids.append("    <item type=\"id\" name=\"").append(e.getAttribute("name")).append("\" />\n");
        Files.writeString(out.resolveSibling("zz_public_ids.xml"), ids.append("</resources>\n").toString());
        // Goes to stdout, while the app's staging notes went to stderr.
        System.out.println("resources: public.xml: " + kept + " ids pinned, " + waiting + " wait for their resource");
    }

    // -------------------------------------------------------------- manifest
    static void mergeManifest(List<Path> aars) throws Exception {
        Path appMan = root.resolve("src/main/AndroidManifest.xml");
        Document doc = parse(appMan);
        Element man = doc.getDocumentElement();
        // An <application> is added if missing, so the first() lookup below always finds one.
        Element app = first(man, "application");
        if (app == null) { app = doc.createElement("application"); man.appendChild(app); }
        Set<String> removed = new HashSet<>();
        Map<String, Element> comps = new LinkedHashMap<>();
        for (Element c : children(app)) {
            // ".Main" and "Main" both become APP_ID + ".Main" here, so they compare equal to the
            // AARs' fully qualified names.
            String n = fullName(c.getAttributeNS(ANDROID, "name"), APP_ID);
            // An app element marked tools:node="remove" is dropped, and its name blocks every AAR
            // entry with that name, whatever the tag.
            if ("remove".equals(c.getAttributeNS(TOOLS, "node"))) { removed.add(n); app.removeChild(c); }
            else if (!n.isEmpty()) comps.put(c.getTagName() + "|" + n, c);
        }
        Set<String> perms = new HashSet<>();
        for (Element c : children(man)) if (c.getTagName().startsWith("uses-permission") || c.getTagName().equals("permission"))
            perms.add(c.getTagName() + "|" + c.getAttributeNS(ANDROID, "name"));
        // The class set comes from the AARs' jars and is used to drop components and meta-data
        // that have no class.
        Set<String> classes = classIndex(aars);
        // Permissions from the AARs are inserted before <application>.
        Element firstAppChild = first(man, "application");
        for (Path aar : aars) {
            Path f = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(f)) continue;
            // ${applicationId} is replaced in the raw text before parsing, so it is filled in
            // inside any attribute or text.
            Document ld = parse(f, Files.readString(f).replace("${applicationId}", APP_ID));
            Element lm = ld.getDocumentElement();
            String pkg = lm.getAttribute("package");
            for (Element c : children(lm)) {
                String tag = c.getTagName();
                if (tag.equals("uses-permission") || tag.equals("uses-permission-sdk-23") || tag.equals("permission")) {
                    // A permission element is added once per tag and name; the first one seen
                    // wins.
                    if (perms.add(tag + "|" + c.getAttributeNS(ANDROID, "name")))
                        man.insertBefore(doc.importNode(c, true), firstAppChild);
                }
            }
            Element la = first(lm, "application");
            if (la == null) continue;
            for (Element c : children(la)) {
                String tag = c.getTagName();
                // Only these child tags of an AAR's <application> are merged; others are ignored.
                if (!Set.of("activity", "activity-alias", "service", "receiver", "provider", "meta-data").contains(tag)) continue;
                // Relative names are expanded with the AAR's package, not the app's.
                String n = fullName(c.getAttributeNS(ANDROID, "name"), pkg);
                if (removed.contains(n)) continue;
                if (!tag.equals("meta-data")) {
                    if (!classes.contains(n)) { notes.add("manifest: left out " + tag + " " + n + " of " + aar.getFileName() + " (class not on the class path)"); continue; }
                    // The name is written out in full, so the merged manifest does not resolve it
                    // against the app package.
                    c.setAttributeNS(ANDROID, "android:name", n);
                }
                Element have = comps.get(tag + "|" + n);
                if (have == null) {
                    Element imp = (Element) doc.importNode(c, true);
                    // Meta-data of a newly imported component is filtered through keepMeta.
                    for (Element md : children(imp)) if (md.getTagName().equals("meta-data") && !keepMeta(md, classes)) imp.removeChild(md);
                    app.appendChild(imp);
                    comps.put(tag + "|" + n, imp);
                } else {
                    // the same component from several AARs (startup, Firebase discovery): join their meta-data
                    Set<String> metas = new HashSet<>();
                    // When a component is already there, meta-data is joined by name: the first
                    // definition stays, and new ones are added only if keepMeta accepts them.
                    for (Element md : children(have)) if (md.getTagName().equals("meta-data")) metas.add(md.getAttributeNS(ANDROID, "name"));
                    for (Element md : children(c))
                        if (md.getTagName().equals("meta-data") && metas.add(md.getAttributeNS(ANDROID, "name")) && keepMeta(md, classes))
                            have.appendChild(doc.importNode(md, true));
                }
            }
        }
        // Every tools: attribute and the xmlns:tools declaration are removed, so none of them
        // reach aapt.
        stripTools(man);
        for (String n : notes) System.out.println("resources: " + n);
        notes.clear();
        write(doc, stage.resolve("AndroidManifest.xml"));
    }

    static boolean keepMeta(Element md, Set<String> classes) {
        // Only two kinds of meta-data are checked, and everything else is kept. A name starting
        // "com.google.firebase.components:" names its class after the colon, while value
        // "androidx.startup" means the name is the class.
        String n = md.getAttributeNS(ANDROID, "name"), v = md.getAttributeNS(ANDROID, "value");
        String cls = null;
        if (n.startsWith("com.google.firebase.components:")) cls = n.substring(n.indexOf(':') + 1);
        else if (v.equals("androidx.startup")) cls = n;
        if (cls == null) return true;
        // An initializer listed in NEEDS is dropped when the class it depends on is missing, even
        // if its own class is present.
        if (NEEDS.containsKey(cls) && !classes.contains(NEEDS.get(cls))) {
            notes.add("manifest: left out meta-data " + cls + " (its dependencies() name " + NEEDS.get(cls) + ", not on the class path)");
            return false;
        }
        if (!classes.contains(cls)) { notes.add("manifest: left out meta-data " + cls + " (class not on the class path)"); return false; }
        return true;
    }

    static void stripTools(Element e) {
        NamedNodeMap at = e.getAttributes();
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr x = (Attr) at.item(i);
            // Walked backwards so that removals do not shift the later indexes.
            if (TOOLS.equals(x.getNamespaceURI()) || (x.getName().equals("xmlns:tools"))) e.removeAttributeNode(x);
        }
        for (Element c : children(e)) stripTools(c);
    }

    /**
     * (".A", "p") gives "p.A", ("A", "p") gives "p.A", ("x.A", "p") stays "x.A", and "" stays "".
     */
    static String fullName(String n, String pkg) {
        if (n.startsWith(".")) return pkg + n;
        if (!n.isEmpty() && !n.contains(".")) return pkg + "." + n;
        return n;
    }

    /** Class names in the AARs' jars and in the app's sources (file names). */
    static Set<String> classIndex(List<Path> aars) throws Exception {
        Set<String> s = new HashSet<>();
        for (Path aar : aars) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
            // Every entry of libs/ is opened as a zip file.
            if (Files.isDirectory(aar.resolve("libs"))) try (Stream<Path> st = Files.list(aar.resolve("libs"))) { st.forEach(jars::add); }
            for (Path j : jars)
                try (ZipFile z = new ZipFile(j.toFile())) {
                    // "a/b/C$D.class" becomes "a.b.C$D", so nested classes keep their "$" form.
                    z.stream().map(ZipEntry::getName).filter(n -> n.endsWith(".class"))
                        .forEach(n -> s.add(n.substring(0, n.length() - 6).replace('/', '.')));
                }
        }
        return s;
    }

    /** Packages whose R class the code has (checked-in R.java) or names (import/qualified pkg.R). */
    static void codeRPackages(Set<String> checkedIn, Set<String> pk) throws Exception {
        // Matches lines such as "import com.foo.R;" and captures "com.foo.", trailing dot
        // included. Only lowercase package segments match.
        Pattern imp = Pattern.compile("^import\\s+((?:[a-z_][a-z0-9_]*\\.)+)R\\s*;?\\s*$", Pattern.MULTILINE);
        // Matches qualified uses such as "com.foo.R.string.x", which gives "com.foo.". A bare
        // "R.string.x" has no package and does not match.
        Pattern q = Pattern.compile("(?<![\\w.])((?:[a-z_][a-z0-9_]*\\.)+)R\\.(?:anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|interpolator|layout|menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml)\\.");
        Pattern pkgLine = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        List<Path> dirs = List.of(root.resolve("src/main/java"), root.resolve("src/test/java"), root.resolve("stubs/src"));
        for (Path d : dirs) {
            if (!Files.isDirectory(d)) continue;
            List<Path> srcs = new ArrayList<>();   // other helpers edit the tree meanwhile: skip what vanishes
            // Symbolic links are followed, and files that fail to open are skipped instead of
            // ending the walk.
            Files.walkFileTree(d, EnumSet.of(FileVisitOption.FOLLOW_LINKS), Integer.MAX_VALUE, new SimpleFileVisitor<Path>() {
                @Override public FileVisitResult visitFile(Path f, java.nio.file.attribute.BasicFileAttributes a) {
                    if (f.toString().endsWith(".kt") || f.toString().endsWith(".java")) srcs.add(f);
                    return FileVisitResult.CONTINUE;
                }
                @Override public FileVisitResult visitFileFailed(Path f, IOException e) { return FileVisitResult.CONTINUE; }
            });
            {
                for (Path f : srcs) {
                    String t;
                    // A file that cannot be read is skipped.
                    try { t = Files.readString(f, StandardCharsets.UTF_8); } catch (IOException e) { continue; }
                    // "R.java" and "R.<number>.java" count as checked-in R classes. Their package
                    // line is read, and their text is not scanned for references.
                    if (f.getFileName().toString().matches("R(\\.\\d+)?\\.java")) {
                        Matcher m = pkgLine.matcher(t);
                        if (m.find()) checkedIn.add(m.group(1));
                        continue;
                    }
                    for (Pattern p : List.of(imp, q)) {
                        Matcher m = p.matcher(t);
                        while (m.find()) pk.add(m.group(1).substring(0, m.group(1).length() - 1));
                    }
                }
            }
        }
    }

    // --------------------------------------------------------------- finish
    static int swapA = -1, swapB = -1;

    /** raw.apk -> target/app.apk with the type ids of public.xml; then the R classes. */
    static void finish() throws Exception {
        // Without typeswap.txt, swapA stays -1, and the apk and symbols are copied without any id
        // rewriting.
        Path sw = stage.resolve("typeswap.txt");
        if (Files.exists(sw)) {
            String[] p = Files.readString(sw).trim().split(" ");
            swapA = Integer.parseInt(p[0]);
            swapB = Integer.parseInt(p[1]);
        }
        // The apk is written to a temporary file and moved over target/app.apk only after every
        // entry is copied.
        Path out = root.resolve("target/app.apk"), tmp = root.resolve("target/app.apk.tmp");
        try (ZipFile z = new ZipFile(stage.resolve("raw.apk").toFile());
             ZipOutputStream zo = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (ZipEntry e : Collections.list(z.entries())) {
                byte[] b;
                try (InputStream in = z.getInputStream(e)) { b = in.readAllBytes(); }
                // The ByteBuffer wraps the entry's byte array, so the fixes change b in place
                // before it is written.
                if (swapA >= 0) {
                    java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                    if (e.getName().equals("resources.arsc")) fixArsc(bb);
                    else if (e.getName().endsWith(".xml") && b.length >= 8 && bb.getShort(0) == 0x0003 && bb.getShort(2) == 8) fixXml(bb);
                }
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                n.setTime(e.getTime());
                // STORED entries need their size, compressed size and CRC set before putNextEntry;
                // DEFLATED ones are computed by the stream.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(b);
                    n.setSize(b.length);
                    n.setCompressedSize(b.length);
                    n.setCrc(crc.getValue());
                }
                zo.putNextEntry(n);
                zo.write(b);
                zo.closeEntry();
            }
        }
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING);

        // symbols, with the same type ids
        List<String> sym = new ArrayList<>();
        Pattern hex = Pattern.compile("0x7f[0-9a-f]{6}");
        for (String l : Files.readAllLines(stage.resolve("sym/R.txt"))) {
            Matcher m = hex.matcher(l);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swapId((int) Long.parseLong(m.group().substring(2), 16))));
            m.appendTail(sb);
            sym.add(sb.toString());
        }
        sym = addFrameworkAttrs(sym);
        Files.write(stage.resolve("R.txt"), sym);
        writeRs(sym);
    }

    /**
     * A framework attr that an AAR's styleable names but API 29 lacks (android:lStar) was left out of
     * the res; put its id (from the AAR's R.txt) back into the styleable, so the AAR's index field
     * exists and Robolectric's newer framework resolves it.
     */
    static List<String> addFrameworkAttrs(List<String> sym) throws Exception {
        // R.txt lines read "int[] styleable Foo { 0x..., ... }" and "int styleable Foo_bar 0".
        Map<String, List<Integer>> arrays = new LinkedHashMap<>();          // styleable -> attr ids
        Map<String, Map<String, Integer>> index = new HashMap<>();         // styleable -> field -> index
        for (String l : sym) {
            String[] p = l.split(" ", 4);
            if (p.length < 4 || !p[1].equals("styleable")) continue;
            if (p[0].equals("int[]")) arrays.put(p[2], parseIds(p[3]));
        }
        for (String l : sym) {
            String[] p = l.split(" ", 4);
            if (p.length < 4 || !p[1].equals("styleable") || !p[0].equals("int")) continue;
            // Each index field is tied to its styleable by the longest matching prefix.
            String st = owner(p[2], arrays.keySet());
            if (st != null) index.computeIfAbsent(st, k -> new LinkedHashMap<>()).put(p[2], Integer.parseInt(p[3].trim()));
        }
        Map<String, Map<String, Integer>> add = new HashMap<>();            // styleable -> field -> framework id
        for (String line : Files.readAllLines(stage.resolve("lib-packages.txt"))) {
            String[] lp = line.split("\t");
            for (int i = 1; i < lp.length; i++) {
                Map<String, List<Integer>> la = new HashMap<>();
                List<String> ls = Files.readAllLines(Paths.get(lp[i]));
                for (String l : ls) {
                    String[] p = l.split(" ", 4);
                    if (p.length == 4 && p[0].equals("int[]") && p[1].equals("styleable")) la.put(p[2], parseIds(p[3]));
                }
                for (String l : ls) {
                    String[] p = l.split(" ", 4);
                    if (p.length < 4 || !p[0].equals("int") || !p[1].equals("styleable")) continue;
                    String st = owner(p[2], la.keySet());
                    // Considered are index fields that an AAR's R.txt has and this build lacks,
                    // for a styleable this build also has.
                    if (st == null || !arrays.containsKey(st) || index.get(st) != null && index.get(st).containsKey(p[2])) continue;
                    int id = la.get(st).get(Integer.parseInt(p[3].trim()));
                    // Only framework ids, with top byte 0x01, are put back.
                    if ((id >>> 24) == 0x01) add.computeIfAbsent(st, k -> new TreeMap<>()).put(p[2], id);
                }
            }
        }
        if (add.isEmpty()) return sym;
        List<String> out = new ArrayList<>();
        for (String l : sym) {
            String[] p = l.split(" ", 4);
            // Both the array line and its index lines of an affected styleable are matched here;
            // the index lines are dropped and rewritten with the array.
            if (p.length == 4 && p[1].equals("styleable") && add.containsKey(p[0].equals("int[]") ? p[2] : String.valueOf(owner(p[2], arrays.keySet())))) {
                if (!p[0].equals("int[]")) continue;                         // index lines are written below
                String st = p[2];
                // The array gets the added ids and is sorted again. Say this build has Foo {
                // 0x7f040001 } with Foo_bar 0, and an AAR adds Foo_android_x with 0x01012345: the
                // result is { 0x01012345, 0x7f040001 }, with Foo_android_x 0 and Foo_bar 1.
                List<Integer> old = arrays.get(st), now = new ArrayList<>(old);
                now.addAll(add.get(st).values());
                Collections.sort(now);
                out.add("int[] styleable " + st + " { " + now.stream().map(x -> String.format("0x%08x", x)).collect(Collectors.joining(", ")) + " }");
                Map<String, Integer> f = new TreeMap<>();
                // Each old index is mapped through its id to the id's position in the new array.
                for (Map.Entry<String, Integer> e : index.getOrDefault(st, Map.of()).entrySet()) f.put(e.getKey(), now.indexOf(old.get(e.getValue())));
                for (Map.Entry<String, Integer> e : add.get(st).entrySet()) f.put(e.getKey(), now.indexOf(e.getValue()));
                // Fields come out sorted by name, from the TreeMap.
                for (Map.Entry<String, Integer> e : f.entrySet()) out.add("int styleable " + e.getKey() + " " + e.getValue());
                notes.add("R: " + st + " takes framework attrs " + add.get(st).keySet() + " back");
                continue;
            }
            out.add(l);
        }
        for (String n : notes) System.out.println("resources: " + n);
        notes.clear();
        return out;
    }

    /** The styleable a field S_attr belongs to: the longest S among names with S + "_" a prefix. */
    static String owner(String field, Set<String> styleables) {
        String best = null;
        // "Foo_Bar_baz" with styleables {Foo, Foo_Bar} matches Foo and then Foo_Bar, and the
        // later, longer one wins. Starting at i > 0 ignores a leading underscore.
        for (int i = field.indexOf('_'); i > 0; i = field.indexOf('_', i + 1)) {
            String st = field.substring(0, i);
            if (styleables.contains(st)) best = st;
        }
        return best;
    }

    static List<Integer> parseIds(String arr) {
        List<Integer> l = new ArrayList<>();
        // "{ 0x1, 0x2 }" gives [1, 2], and "{ }" gives an empty list. Long.decode followed by
        // intValue also reads ids above 0x7fffffff.
        for (String x : arr.replaceAll("[{}\\s]", "").split(","))
            if (!x.isEmpty()) l.add(Long.decode(x).intValue());
        return l;
    }

    static int swapId(int v) {
        // Only app ids, with top byte 0x7f, change, and only when a swap was loaded.
        if ((v >>> 24) != 0x7f || swapA < 0) return v;
        int t = (v >> 16) & 0xff;
        int nt = t == swapA ? swapB : t == swapB ? swapA : t;
        return (v & 0xff00ffff) | (nt << 16);
    }

    /**
     * Rewrites in place the 4-byte id at pos.
     */
    static void fixId(java.nio.ByteBuffer b, int pos) { b.putInt(pos, swapId(b.getInt(pos))); }

    /** A Res_value at pos: references and attribute references carry ids. */
    static void fixValue(java.nio.ByteBuffer b, int pos) {
        // The value's data type is its byte at +3, and its 4-byte data at +4 is rewritten for the
        // four types listed.
        int dt = b.get(pos + 3) & 0xff;
        if (dt == 0x01 || dt == 0x02 || dt == 0x07 || dt == 0x08) fixId(b, pos + 4);
    }

    static void fixArsc(java.nio.ByteBuffer b) {
        int size = b.getInt(4);
        // Walks the top-level chunks after the file header, stepping by each chunk's size at +4.
        // Only 0x0200 chunks whose field at +8 is 0x7f are rewritten.
        for (int pos = b.getShort(2) & 0xffff; pos < size; pos += b.getInt(pos + 4))
            if ((b.getShort(pos) & 0xffff) == 0x0200 && b.getInt(pos + 8) == 0x7f) fixPackage(b, pos);
    }

    static void fixPackage(java.nio.ByteBuffer b, int p) {
        int hs = b.getShort(p + 2) & 0xffff, sz = b.getInt(p + 4);
        // The package's type-name pool starts at the offset stored at +268. With a 1↔4 swap, names
        // 0 and 3 trade places.
        swapStrings(b, p + b.getInt(p + 268), swapA - 1, swapB - 1);      // type names: index = type id - 1
        // Walks the package's sub-chunks after its header.
        for (int c = p + hs; c < p + sz; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff, chs = b.getShort(c + 2) & 0xffff;
            // For 0x0202 chunks only the type id byte at +8 is swapped.
            if (type == 0x0202) b.put(c + 8, (byte) swapType(b.get(c + 8) & 0xff));
            else if (type == 0x0201) {
                b.put(c + 8, (byte) swapType(b.get(c + 8) & 0xff));
                // Only the dense layout is handled, and a chunk with flag bit 0x01 at +9 ends the
                // run.
                if ((b.get(c + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
                // Entry count at +12 and entry data start at +16. The offset table follows the
                // chunk header, where -1 marks a missing entry.
                int count = b.getInt(c + 12), start = b.getInt(c + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(c + chs + 4 * i);
                    if (off == -1) continue;
                    int e = c + start + off, es = b.getShort(e) & 0xffff, fl = b.getShort(e + 2) & 0xffff;
                    // Entries with flag 0x0001 are read as bags: a parent id at +8, a count at
                    // +12, then 12-byte items of an attr id and a value.
                    if ((fl & 0x0001) != 0) {
                        fixId(b, e + 8);                                   // parent
                        int n = b.getInt(e + 12);
                        for (int k = 0; k < n; k++) {
                            int m = e + es + 12 * k;
                            fixId(b, m);                                   // key (an attr)
                            fixValue(b, m + 4);
                        }
                    } else fixValue(b, e + es);
                }
            }
        }
    }

    /**
     * Type ids are swapped both ways; any other type id passes through unchanged.
     */
    static int swapType(int t) { return t == swapA ? swapB : t == swapB ? swapA : t; }

    /** Swaps strings i and j of a string pool in place (they must take the same bytes, as attr/anim do). */
    static void swapStrings(java.nio.ByteBuffer b, int pool, int i, int j) {
        // Header size at +2, string data start at +20, and flags at +16, whose bit 0x100 marks
        // UTF-8. The offset table follows the header.
        int hs = b.getShort(pool + 2) & 0xffff, start = b.getInt(pool + 20);
        int a = pool + start + b.getInt(pool + hs + 4 * i), c = pool + start + b.getInt(pool + hs + 4 * j);
        boolean utf8 = (b.getInt(pool + 16) & 0x100) != 0;
        int la = strBytes(b, a, utf8), lc = strBytes(b, c, utf8);
        // The bytes are exchanged in place, so both strings must take the same room: "attr" and
        // "anim" do, and names of any other length end the run.
        if (la != lc) throw new IllegalStateException("type names of unequal length: cannot swap");
        byte[] x = new byte[la], y = new byte[lc];
        b.position(a); b.get(x); b.position(c); b.get(y);
        b.position(a); b.put(y); b.position(c); b.put(x);
        // The relative get and put calls moved the position, so it is reset to 0.
        b.position(0);
    }

    static int strBytes(java.nio.ByteBuffer b, int p, boolean utf8) {
        if (utf8) {
            int q = p;
            // UTF-8 form: a character length of one or two bytes, a byte length of one or two
            // bytes, the bytes, and a NUL. "attr" takes 1+1+4+1 = 7 bytes.
            q += (b.get(q) & 0x80) != 0 ? 2 : 1;                              // length in chars
            int n = b.get(q) & 0xff;
            if ((n & 0x80) != 0) { n = ((n & 0x7f) << 8) | (b.get(q + 1) & 0xff); q += 2; } else q += 1;
            return q - p + n + 1;
        }
        // UTF-16 form: a length of two or four bytes, 2n bytes, and a 2-byte NUL, so "attr" takes
        // 2+8+2 = 12 bytes.
        int n = b.getShort(p) & 0xffff, q = p + 2;
        if ((n & 0x8000) != 0) { n = ((n & 0x7fff) << 16) | (b.getShort(p + 2) & 0xffff); q += 2; }
        return q - p + 2 * n + 2;
    }

    static void fixXml(java.nio.ByteBuffer b) {
        int size = b.getInt(4);
        // Walks the chunks of the compiled XML, stepping by each chunk's size.
        for (int pos = b.getShort(2) & 0xffff; pos < size; pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, chs = b.getShort(pos + 2) & 0xffff, csz = b.getInt(pos + 4);
            // 0x0180 chunks hold a list of 4-byte ids after their header, and every one goes
            // through swapId.
            if (type == 0x0180) for (int q = pos + chs; q < pos + csz; q += 4) fixId(b, q);
            else if (type == 0x0102) {
                // In 0x0102 chunks the extension has the attribute start at +8, attribute size at
                // +10 and count at +12. Each attribute's typed value sits at +12 within it.
                int ext = pos + chs, as = b.getShort(ext + 8) & 0xffff, asz = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < n; i++) fixValue(b, ext + as + i * asz + 12);
            } else if (type == 0x0104) fixValue(b, pos + chs + 4);
        }
    }

    /** R classes: every symbol for the app's package and the extra packages, the AAR's own for each AAR package. */
    static void writeRs(List<String> sym) throws Exception {
        // all and kinds are keyed by "type name": all holds the value, and kinds holds "int" or
        // "int[]".
        Map<String, String> all = new LinkedHashMap<>();   // "type name" -> value
        Map<String, String> kinds = new HashMap<>();
        TreeMap<String, TreeSet<String>> every = new TreeMap<>();
        for (String l : sym) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            all.put(p[1] + " " + p[2], p[3]);
            kinds.put(p[1] + " " + p[2], p[0]);
            every.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
        }
        Path gen = root.resolve("target/generated-sources/r");
        // The app package and each extra package get every symbol.
        List<String> full = new ArrayList<>(List.of(APP_ID));
        for (String x : Files.readString(stage.resolve("extra-packages.txt")).trim().split(":")) if (!x.isEmpty()) full.add(x);
        Set<Path> written = new HashSet<>();
        for (String pkg : full) written.add(writeR(gen, pkg, every, all, kinds));
        int n = 0;
        for (String line : Files.readAllLines(stage.resolve("lib-packages.txt"))) {
            String[] p = line.split("\t");
            TreeMap<String, TreeSet<String>> fields = new TreeMap<>();
            // A library's R gets only the fields of its R.txt files, merged when there are
            // several.
            for (int i = 1; i < p.length; i++)
                for (String l : Files.readAllLines(Paths.get(p[i]))) {
                    String[] f = l.split(" ", 4);
                    if (f.length < 3) continue;
                    fields.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
                    // The placeholder goes into the shared map, so a later package naming the same
                    // field gets it too. A field this build has keeps its real value.
                    if (!all.containsKey(f[1] + " " + f[2])) {   // not in this build's res: 0, as "no resource"
                        all.put(f[1] + " " + f[2], f[0].equals("int[]") ? "{ }" : "0");
                        kinds.put(f[1] + " " + f[2], f[0]);
                    }
                }
            written.add(writeR(gen, p[0], fields, all, kinds));
            n++;
        }
        // R files not written in this run are deleted, and their directories are left in place.
        if (Files.isDirectory(gen))   // R classes of packages gone since the last run
            try (Stream<Path> st = Files.walk(gen)) {
                for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) if (!written.contains(f)) Files.delete(f);
            }
        System.out.println("resources: wrote the R classes of " + full.size() + " app packages and " + n + " library packages");
    }

    /** Writes pkg's R.java, leaving the file (and its time) alone when nothing changed. */
    static Path writeR(Path gen, String pkg, TreeMap<String, TreeSet<String>> fields, Map<String, String> all, Map<String, String> kinds) throws IOException {
        StringBuilder sb = new StringBuilder("/* AUTO-GENERATED by build/ResStep.java from aapt's symbols. */\n\npackage ")
            .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, TreeSet<String>> e : fields.entrySet()) {
            sb.append("    public static final class ").append(e.getKey()).append(" {\n");
            for (String f : e.getValue()) {
                String k = e.getKey() + " " + f, v = all.get(k);
                // Arrays are final, while int fields are plain static, so their values are not
                // compile-time constants copied into the classes that use them.
                if (kinds.get(k).equals("int[]")) sb.append("        public static final int[] ").append(f).append(" = ").append(v).append(";\n");
                else sb.append("        public static int ").append(f).append(" = ").append(v).append(";\n");
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        // Unchanged content is not rewritten, so the file keeps its modification time.
        if (!Files.exists(out) || !Files.readString(out).contentEquals(sb)) Files.writeString(out, sb.toString());
        return out;
    }

    // ----------------------------------------------------------------- util
    static Document parse(Path f) throws Exception { return parse(f, null); }

    /**
     * Namespace awareness is needed for the getNamespaceURI and getLocalName checks elsewhere. The
     * text form parses the manifest after placeholder replacement.
     */
    static Document parse(Path f, String text) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        db.setErrorHandler(null);
        if (text != null) return db.parse(new org.xml.sax.InputSource(new StringReader(text)));
        return db.parse(f.toFile());
    }

    static Document tryParse(Path f) {
        // Any failure gives null, and callers then copy the file unchanged or skip it.
        try { return parse(f); } catch (Exception e) { return null; }
    }

    static void write(Document d, Path out) throws Exception {
        // A default Transformer copies the tree unchanged into UTF-8 output.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(out)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        // Returns a snapshot of the element children, so callers can remove or replace nodes while
        // iterating.
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }

    static Element first(Element e, String tag) {
        // Returns the first direct child with the tag, or null.
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }

    static List<Path> xmlFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their directories.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static String hash(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        // SHA-1 as 40 lowercase hex digits.
        for (byte x : MessageDigest.getInstance("SHA-1").digest(b)) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
