// Build step run by exec-maven-plugin (plain JDK, source launch): unpacks the AARs that Maven copied,
// puts their classes on the class path, and runs Debian's aapt to make the R classes and the resource
// package (.ap_) that Robolectric loads.
// Usage: java AndroidPrep.java main|test <aarDir> <classesDir> <maxClassVersion> [<basedir> <targetDir> <extraPackages>]
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static and lives for one launch; main runs once per process, so the written set
 * starts empty on each build step.
 */
public class AndroidPrep {
    /**
     * Passed to aapt with -I as the base package, so app and AAR resources can refer to android:
     * resources without packaging them.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Output paths of class files copied in this run; when two jars carry the same class, the
     * first in sorted AAR order and jar entry order is kept.
     */
    static final Set<Path> written = new HashSet<>();

    public static void main(String[] args) throws Exception {
        boolean main = args[0].equals("main");
        Path aarDir = Paths.get(args[1]), classes = Paths.get(args[2]);
        int maxVersion = Integer.parseInt(args[3]);
        Path base = main ? Paths.get(args[4]) : null, target = main ? Paths.get(args[5]) : null;
        // A missing AAR directory gives an empty list; sorting fixes the unpacking order, which
        // decides which duplicate class wins, and the order the fingerprint sees.
        List<Path> aars = Files.isDirectory(aarDir)
                ? Files.list(aarDir).filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())
                : new ArrayList<>();
        Path unpacked = aarDir.resolve("unpacked");
        // The stamp is named per mode and lives in the classes directory, so main and test keep
        // separate stamps and cleaning the classes directory forces a rerun.
        Path stamp = classes.resolve(".androidprep-" + args[0]);
        String key = fingerprint(args, aars, base);
        // All work is skipped only when the stamp holds exactly this key; changed arguments, AAR
        // files or, in main mode, app resources give a new key.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) {
            System.out.println("[AndroidPrep] " + args[0] + " up to date");
            return;
        }
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        int lowered = 0;
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Jar classes go straight into the classes directory rather than the unpacked
                    // tree.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        lowered += copyClasses(zip.getInputStream(e), classes, maxVersion);
                    } else if (!e.isDirectory() && (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Example: <id name="x"/> becomes <item type="id" name="x"/>, and <attr
                        // format="color" name="android:textColor" becomes <attr
                        // name="android:textColor".
                        if (n.startsWith("res/values") && n.endsWith(".xml")) {
                            // aapt v1 knows <item type="id">, not the <id> tag of newer AARs, and refuses
                            // a format on android: attributes
                            data = new String(data, StandardCharsets.UTF_8)
                                    .replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                    .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"", "<attr name=\"$1\"")
                                    .getBytes(StandardCharsets.UTF_8);
                        } else if (n.startsWith("res/layout") && n.endsWith(".xml")) {
                            // aapt v1 does not take forward references to ids declared later in a layout
                            data = new String(data, StandardCharsets.UTF_8).replace("\"@id/", "\"@+id/")
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, data);
                    }
                }
            }
            Path rtxt = dir.resolve("R.txt");
            // Only a res directory with at least one entry becomes an extra -S directory for aapt.
            if (Files.exists(dir.resolve("res"))) {
                try (Stream<Path> s = Files.list(dir.resolve("res"))) {
                    if (s.findAny().isPresent()) resDirs.add(dir.resolve("res"));
                }
            }
            // A package is taken only from AARs with a non-empty R.txt; such an AAR must also
            // carry AndroidManifest.xml, or readString throws. Only the first package attribute
            // found is used.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) packages.add(m.group(1));
            }
        }
        System.out.println("[AndroidPrep] " + aars.size() + " AARs unpacked into " + classes + ", " + lowered + " classes with class version lowered to " + maxVersion);
        if (main) {
            // The TreeSet drops duplicates and keeps packages sorted, so the aapt command line
            // stays stable between runs.
            packages.addAll(Arrays.asList(args[6].split(",")));
            Path rDir = target.resolve("generated-sources/r");
            // Emptied first so R sources of packages no longer listed are not compiled again.
            deleteTree(rDir);
            Files.createDirectories(rDir);
            // -m makes package directories under the -J output, and --auto-add-overlay lets the
            // AAR -S directories add resources the app's own res lacks.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                    "-J", rDir.toString(), "-F", target.resolve("app.ap_").toString(),
                    "-S", base.resolve("src/main/res").toString()));
            Path assets = base.resolve("src/main/assets");
            if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
            for (Path res : resDirs) cmd.addAll(List.of("-S", res.toString()));
            // aapt writes an R class with the same ids for each colon-separated package, so AAR
            // code reading its own R fields sees the ids in app.ap_.
            cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
            System.out.println("[AndroidPrep] " + String.join(" ", cmd));
            run(cmd);
            // Uses the javac of the JDK running this script and puts the R classes beside the AAR
            // classes; -proc:none keeps annotation processors out.
            List<String> javac = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "javac").toString(),
                    "-proc:none", "--release", "17", "-nowarn", "-d", classes.toString()));
            try (Stream<Path> s = Files.walk(rDir)) {
                s.filter(p -> p.toString().endsWith(".java")).forEach(p -> javac.add(p.toString()));
            }
            run(javac);
            // The app's classes inline the old R ids: have the compiler build them all again
            deleteTree(target.resolve("maven-status"));
        }
        // Written only after every step succeeded; a failing aapt or javac makes run throw first,
        // so the next build repeats the work.
        Files.writeString(stamp, key);
    }

    static int copyClasses(InputStream in, Path classes, int maxVersion) throws IOException {
        int lowered = 0;
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            boolean kotlinModule = e.getName().startsWith("META-INF/") && e.getName().endsWith(".kotlin_module");
            if (e.isDirectory() || !(kotlinModule || e.getName().endsWith(".class") && !e.getName().startsWith("META-INF/"))) continue;
            Path out = classes.resolve(e.getName());
            byte[] data = jar.readAllBytes();
            if (!written.add(out)) continue;
            // A class file starts with a 4-byte magic, a 2-byte minor version and the big-endian
            // major version at bytes 6 and 7. Example: major 61 with maxVersion 55 becomes bytes
            // 0x00 0x37; only the header changes. A maxVersion of 0 or below turns this off.
            if (!kotlinModule && maxVersion > 0 && data.length > 8 && ((data[6] & 0xff) << 8 | (data[7] & 0xff)) > maxVersion) {
                data[6] = (byte) (maxVersion >> 8);
                data[7] = (byte) maxVersion;
                lowered++;
            }
            Files.createDirectories(out.getParent());
            Files.write(out, data);
        }
        return lowered;
    }

    /**
     * Hashes the joined arguments plus, for each AAR and, in main mode, the app manifest and every
     * regular file under res and assets, its path, size and modification time; contents are not
     * read. A missing manifest makes Files.size throw.
     */
    static String fingerprint(String[] args, List<Path> aars, Path base) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(String.join(" ", args).getBytes(StandardCharsets.UTF_8));
        List<Path> files = new ArrayList<>(aars);
        if (base != null) {
            files.add(base.resolve("src/main/AndroidManifest.xml"));
            for (String d : List.of("src/main/res", "src/main/assets")) {
                if (Files.isDirectory(base.resolve(d))) {
                    try (Stream<Path> s = Files.walk(base.resolve(d))) {
                        s.filter(Files::isRegularFile).sorted().forEach(files::add);
                    }
                }
            }
        }
        for (Path p : files) {
            md.update((p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * Tool output goes straight to the build log; a non-zero exit throws with the program name.
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + cmd.get(0));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parent directory; failed deletes are
            // ignored.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
