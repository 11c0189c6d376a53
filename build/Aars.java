/*
 * Unpacks every library archive from the build's class path lists, copies its classes into
 * target/classes or target/test-classes, and collects the resource folder and manifest package of
 * each main-path archive. It then runs aapt once over the app's manifest and resources plus those
 * folders, so the app and each collected package get an R class. read parses the two list files,
 * hasFiles decides whether a res folder counts, and unzip does all extraction.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs that
 * dependency:build-classpath listed, puts their classes on the main or test class path, and runs
 * aapt over the app's resources and theirs, which writes the R classes and target/resources.ap_.
 * Arguments: the project folder and the target folder.
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        // main is a subset of all, and both keep list order; an archive that is only in all counts
        // as test-only and gets no resource handling.
        Set<String> main = read(target.resolve("aars-main.txt"));
        Set<String> all = read(target.resolve("aars-all.txt"));
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        int index = 0;
        for (String aar : all) {
            // The running index keeps two archives with the same file name apart: the first and
            // fifth x.aar unpack to 0-x.aar and 4-x.aar.
            Path dir = target.resolve("aars").resolve(index++ + "-" + new File(aar).getName());
            unzip(Path.of(aar), dir);
            // Later archives overwrite same-named class files of earlier ones, because unzip
            // replaces existing files.
            Path classes = target.resolve(main.contains(aar) ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (var s = Files.list(libs)) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                // An archive without classes.jar is passed over here instead of failing the copy.
                if (Files.exists(jar)) {
                    unzip(jar, classes);
                }
            }
            Path res = dir.resolve("res");
            // Only main archives with at least one regular file under res feed aapt; if such an
            // archive has no AndroidManifest.xml, readString throws and the step stops.
            if (main.contains(aar) && Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res.toString());
                String manifest = Files.readString(dir.resolve("AndroidManifest.xml"), StandardCharsets.UTF_8);
                // Takes the first package attribute in the manifest text; if none matches, the
                // folder still goes to aapt but no extra R class is asked for it.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        // -f overwrites existing output, -m writes R.java into package folders under -J, and
        // --auto-add-overlay lets the extra -S folders add resources the app's own folder lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // The packages are joined by colons in first-seen order, e.g. a:b for two libraries, and
        // each gets its own R class.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build console; waitFor blocks until it exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    static Set<String> read(Path file) throws IOException {
        Set<String> set = new LinkedHashSet<>();
        // The file holds one class path line: trim drops the trailing newline, and empty pieces
        // from doubled separators are skipped.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!s.isEmpty()) {
                set.add(s);
            }
        }
        return set;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) {
            // Searches nested folders too, so a res folder with only empty subfolders gives false.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                // Normalizing before startsWith drops entries whose names climb out of the target
                // with .. segments; META-INF entries are skipped both for the archive and for jars
                // copied into the class folders.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent folders are made here because an archive need not list directory
                    // entries before their files.
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zf.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}
