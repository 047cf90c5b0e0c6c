/*
 * Runs Android resource build steps with only the JDK: main splits the arguments at each "+" and
 * runs each segment as an unpack or link step, in order. unpack merges the class files of every
 * AAR into one classes directory. When given a resource directory, it also copies each AAR's res/
 * tree, adjusted by rewrite, and writes a package file for each AAR that has a non-empty R.txt.
 * link reads those per-library folders, runs aapt once over the app and library resources, then
 * writes R sources and a properties file. Both steps use upToDate to compare a stamp's time with
 * every file under their inputs, and write the stamp only after finishing.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by exec-maven-plugin with the JDK alone.
 * Steps, joined by "+" in one run:
 *   unpack AARDIR CLASSES [RESOUT]  unzip each AAR's classes.jar and libs/*.jar into CLASSES; with RESOUT copy its
 *                                   res/ there (rewritten for aapt v1) and note its package if it has an R.txt
 *   link RESOUT GEN APK MANIFEST RES ASSETS FRAMEWORK TARGETSDK APPPKG TESTCLASSES
 *                                   run aapt, make the app R non-final, write each library's R, test_config.properties
 * Each step is skipped while its stamp is newer than its inputs.
 */
public class AarTool {
    /**
     * The appended "+" closes the last segment. For args unpack A C + link …, the loop meets "+"
     * at index 3 and runs unpack with [unpack, A, C], then from points past it. Empty segments, as
     * from "+ +", are skipped, and an unknown step name throws before any later step runs.
     */
    public static void main(String[] args) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList(args));
        all.add("+");
        for (int from = 0, i = 0; i < all.size(); i++) {
            if (!all.get(i).equals("+")) continue;
            String[] a = all.subList(from, i).toArray(new String[0]);
            from = i + 1;
            if (a.length == 0) continue;
            if (a[0].equals("unpack")) unpack(Paths.get(a[1]), Paths.get(a[2]), a.length > 3 ? Paths.get(a[3]) : null);
            else if (a[0].equals("link")) link(a);
            else throw new IllegalArgumentException(a[0]);
        }
    }

    /** True when STAMP exists and is newer than every file under INPUTS (missing inputs are skipped). */
    static boolean upToDate(Path stamp, List<Path> inputs) throws IOException {
        // With no stamp the step always runs.
        if (!Files.exists(stamp)) return false;
        long t = Files.getLastModifiedTime(stamp).toMillis();
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                // Files.walk includes the input path itself, so a directory's own time counts too.
                // A file whose time can't be read is treated as newer, which forces a rerun.
                if (s.anyMatch(p -> { try { return Files.getLastModifiedTime(p).toMillis() > t; } catch (IOException e) { return true; } })) return false;
            }
        }
        return true;
    }

    static void unpack(Path aars, Path classes, Path resOut) throws IOException {
        // For CLASSES target/classes the stamp is target/classes.aars.stamp, beside the class
        // output rather than inside it.
        Path stamp = classes.resolveSibling(classes.getFileName() + ".aars.stamp");
        // Besides a fresh stamp, CLASSES must already hold an androidx folder, so a wiped class
        // output forces a full unpack even when the stamp is newer than every AAR.
        if (Files.isDirectory(classes.resolve("androidx")) && upToDate(stamp, List.of(aars))) return;
        Files.createDirectories(classes);
        List<Path> list;
        // Sorting by path means that when two AARs carry the same class file, the same one ends up
        // last on every run, because unjar replaces existing files.
        try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        if (resOut != null) Files.createDirectories(resOut);
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path res = resOut == null ? null : resOut.resolve(name);
            // Each AAR's resource folder is cleared first, so files dropped from a newer AAR don't
            // stay behind.
            if (res != null && Files.exists(res)) deleteTree(res);
            String pkg = null;
            boolean hasR = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unjar(in, classes); }
                    } else if (res != null && n.startsWith("res/")) {
                        byte[] b = z.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) b = rewrite(n, new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        // The entry name keeps its res/ prefix, so files land in RESOUT/<aar
                        // name>/res/, which is the folder link passes to aapt with -S.
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.write(out, b);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // Only the first package attribute found in the manifest text is used.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        // An R.txt of size 0 counts as having no resources.
                        hasR = e.getSize() != 0;
                    }
                }
            }
            // Only AARs with both a package and a non-empty R.txt get a package file, and link
            // writes a library R only for packages named in these files.
            if (res != null && pkg != null && hasR) {
                Files.createDirectories(res);
                Files.writeString(res.resolve("package"), pkg);
            }
        }
        // The stamp is written only after every AAR is processed, so an exception leaves the old
        // stamp and the next run repeats the work.
        Files.writeString(stamp, "");
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        // This stream is not closed here, because closing it would close in, which the caller's
        // try-with-resources already closes.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar manifests and module-info.class entries are not copied into the merged tree.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
            Path out = classes.resolve(n).normalize();
            // An entry whose normalized path leaves CLASSES, such as ../x.class, is skipped.
            if (!out.startsWith(classes)) continue;
            Files.createDirectories(out.getParent());
            // Copies only the current entry's bytes, and a later entry with the same path replaces
            // the earlier file.
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The three rewrites that aapt v1 needs for these AARs. */
    static String rewrite(String name, String s) {
        if (name.startsWith("res/values")) {
            // Example: <id name="foo"/> becomes <item type="id" name="foo"/>.
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Example: <attr format="color" name="android:textColor" becomes <attr
            // name="android:textColor">, dropping the format from a framework attribute.
            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"android:", "<attr name=\"android:");
            // Covers the other attribute order: <attr name="android:x" format="y" loses its format
            // too.
            s = s.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        } else {
            // Outside values files, such as layouts, "@id/foo" becomes "@+id/foo", so an id that
            // is referenced there is also declared there.
            s = s.replace("\"@id/", "\"@+id/");
        }
        return s;
    }

    static void link(String[] a) throws Exception {
        Path resOut = Paths.get(a[1]), gen = Paths.get(a[2]), apk = Paths.get(a[3]);
        String manifest = a[4], appRes = a[5], assets = a[6], framework = a[7], sdk = a[8], appPkg = a[9];
        Path testClasses = Paths.get(a[10]);
        List<Path> libs;
        // Each entry is an AAR folder written by unpack, sorted so that the -S order and the
        // generated files are the same on each run.
        try (Stream<Path> s = Files.list(resOut)) { libs = s.sorted().collect(Collectors.toList()); }
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", "21", "--target-sdk-version", sdk, "-M", manifest, "-I", framework));
        if (Files.isDirectory(Paths.get(appRes))) { cmd.add("-S"); cmd.add(appRes); }
        TreeSet<String> pkgs = new TreeSet<>();
        for (Path l : libs) {
            if (Files.isDirectory(l.resolve("res"))) { cmd.add("-S"); cmd.add(l.resolve("res").toString()); }
            if (Files.exists(l.resolve("package"))) pkgs.add(Files.readString(l.resolve("package")).trim());
        }
        // The app's own package is dropped so that its R.java, which aapt makes, is not
        // overwritten by a subclass wrapper.
        pkgs.remove(appPkg);
        if (Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Path stamp = apk.resolveSibling("library-packages.txt");
        // aapt is skipped only when the properties file and GEN both exist and the stamp is newer
        // than the resources, manifest and assets. Inputs that don't exist are ignored by
        // upToDate.
        if (Files.exists(cfg) && Files.isDirectory(gen) && upToDate(stamp, List.of(resOut, Paths.get(manifest), Paths.get(appRes), Paths.get(assets)))) return;
        // GEN is cleared so that R files for packages no longer in the build don't remain.
        if (Files.exists(gen)) deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // On a non-zero exit the full command is reported and no stamp is written, so the next run
        // tries again.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        // For APPPKG a.b this is GEN/a/b/R.java.
        Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
        // The nested classes lose final so that each library R written below can extend them.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> inner = new ArrayList<>();
        // Collects nested class names, such as attr, id and layout, in file order.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) inner.add(m.group(1));
        for (String pkg : pkgs) {
            StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // For library x.y and app a.b this writes public static class id extends a.b.R.id {}.
            // Static fields are inherited, so x.y.R.id.foo resolves to the app's value.
            for (String c : inner) b.append("    public static class ").append(c).append(" extends ").append(appPkg).append(".R.").append(c).append(" {}\n");
            b.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b);
        }
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get(manifest).toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPkg + "\n");
        // The stamp lists the library packages one per line, and its time is what upToDate checks
        // on the next run.
        Files.writeString(stamp, String.join("\n", pkgs) + "\n");
    }

    static void deleteTree(Path p) throws IOException {
        // Reverse path order puts each child before its parent directory, so every directory is
        // already empty when it is deleted.
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
