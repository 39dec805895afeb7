/*
 * Tests the smaller download helpers: a library's choice of natives for the running system, hex
 * text of bytes, deletion of a whole folder tree, and adding a jar to the system class loader at
 * runtime.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.Gson;

class DownloadPartsTest {
    @Test
    void libraryPicksTheNativesOfThisSystem() {
        // Indexed by getOsType, where 0 is Linux, 1 is OS X and 2 is Windows. On any other system
        // the index is -1, which throws ArrayIndexOutOfBoundsException.
        String thisSystem = new String[] {"linux", "osx", "windows"}[PlatformInfo.getOsType()];
        Library[] libraries = new Gson().fromJson("["
                + "{\"name\": \"a\", \"downloads\": {\"artifact\": {\"path\": \"a.jar\"}, \"classifiers\": {"
                + "\"natives-linux\": {\"path\": \"linux.jar\"}, \"natives-osx\": {\"path\": \"osx.jar\"},"
                + "\"natives-windows\": {\"path\": \"windows.jar\"}}}},"
                + "{\"name\": \"b\", \"downloads\": {\"artifact\": {\"path\": \"b.jar\"}}}]", Library[].class);

        assertEquals(thisSystem + ".jar", libraries[0].getDownloads().getNatives().getPath());
        assertEquals("b.jar", libraries[1].getDownloads().getArtifact().getPath());
        // Library b has no classifiers, so getNatives gives null.
        assertNull(libraries[1].getDownloads().getNatives());
    }

    @Test
    void toHexKeepsLeadingZeros() {
        // Each byte gives two lower-case digits: 0 gives 00, 15 gives 0f, and 0xa0 gives a0 even
        // though that byte is negative in Java.
        assertEquals("000fa0", IoUtils.toHex(new byte[] {0, 15, (byte) 0xa0}));
    }

    @Test
    void deleteRecursivelyRemovesTheWholeTree(@TempDir Path dir) throws Exception {
        File top = dir.resolve("top").toFile();
        // Creates the missing folders top and top/sub along with the file, leaving a tree two
        // levels deep to delete.
        IoUtils.createFileIfMissing(new File(top, "sub/file.txt"));

        IoUtils.deleteRecursively(top);
        assertFalse(top.exists());
    }

    @Test
    void jarAddedToTheSystemClassLoaderLoads(@TempDir Path dir) throws Exception {
        Path source = Files.writeString(dir.resolve("Probe.java"), "public class Probe {}");
        // The JDK's compiler writes Probe.class beside the source, and 0 means it succeeded. This
        // needs a full JDK, not only a runtime.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, source.toString()));
        File jar = dir.resolve("probe.jar").toFile();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new JarEntry("Probe.class"));
            out.write(Files.readAllBytes(dir.resolve("Probe.class")));
        }
        ClassLoader system = ClassLoader.getSystemClassLoader();
        // The class is absent until the jar is added. Passing false only looks the class up
        // without initialising it.
        assertThrows(ClassNotFoundException.class, () -> Class.forName("Probe", false, system));

        ClassLoaderUtils.addFileToSystemClassLoader(jar);
        // The same system loader now finds Probe, through the jar that the agent appended to its
        // search path.
        assertNotNull(Class.forName("Probe", true, system));
    }
}
