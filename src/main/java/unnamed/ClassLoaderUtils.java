package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarFile;

import net.bytebuddy.agent.ByteBuddyAgent;

/**
 * Class loading utility
 */
public class ClassLoaderUtils {
    /**
     * Adds a jar to the system class loader's search, so that its classes load through
     * ClassLoader.getSystemClassLoader()
     *
     * @param file jar to add
     */
    public static void addFileToSystemClassLoader(File file) throws IOException {
        ByteBuddyAgent.install().appendToSystemClassLoaderSearch(new JarFile(file));
    }
}
