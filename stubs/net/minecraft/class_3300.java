// Stand-in for Minecraft's ResourceManager (class_3300): data files from the class path, then the game folder's packs.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class class_3300 {
    private static final Map<Path, FileSystem> JARS = new HashMap<>();
    private final List<Path> roots;

    private class_3300(List<Path> roots) {
        this.roots = roots;
    }

    /** Host: every data/ folder on the class path, then <gameDir>/datapacks/<pack>/data/ by pack name. */
    public static class_3300 of(Path gameDir) {
        List<Path> roots = classpath("data");
        // Only folder packs count here, sorted by name, where Minecraft loads the packs enabled
        // for the world, zipped packs among them.
        try (Stream<Path> packs = Files.isDirectory(gameDir.resolve("datapacks")) ? Files.list(gameDir.resolve("datapacks")) : Stream.empty()) {
            packs.sorted().map(p -> p.resolve("data")).filter(Files::isDirectory).forEach(roots::add);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new class_3300(roots);
    }

    /** Host: data/<ns>/<dir>/<path>.json files as <ns>:<path>; a later root's file replaces an earlier one's. */
    public Map<class_2960, Path> find(String dir) {
        Map<class_2960, Path> found = new LinkedHashMap<>();
        for (Path root : roots) {
            for (Path ns : list(root)) {
                Path base = ns.resolve(dir);
                if (!Files.isDirectory(base)) continue;
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".json") && Files.isRegularFile(p)).sorted().toList()) {
                        String path = base.relativize(f).toString().replace('\\', '/');
                        class_2960 id = class_2960.method_12829(name(ns) + ":" + path.substring(0, path.length() - 5));
                        if (id != null) found.put(id, f);
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return found;
    }

    /** Host: the folders named dir on the class path (folders and jars), in class path order. */
    static List<Path> classpath(String dir) {
        List<Path> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(dir))) {
                if (url.getProtocol().equals("file")) {
                    out.add(Path.of(url.toURI()));
                } else if (url.getProtocol().equals("jar")) {
                    String s = url.getPath();
                    Path jar = Path.of(new URI(s.substring(0, s.indexOf("!/"))));
                    FileSystem fs;
                    synchronized (JARS) {
                        fs = JARS.get(jar);
                        if (fs == null) JARS.put(jar, fs = FileSystems.newFileSystem(jar));
                    }
                    out.add(fs.getPath(dir));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot scan the class path for " + dir, e);
        }
        return out;
    }

    private static List<Path> list(Path dir) {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(Files::isDirectory).sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String name(Path p) {
        String n = p.getFileName().toString();
        return n.endsWith("/") ? n.substring(0, n.length() - 1) : n;
    }
}
