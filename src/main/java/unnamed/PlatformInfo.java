package unnamed;

/**
 * Tells which platform the program runs on, so that a library's natives for it can be picked.
 */
public class PlatformInfo {
    /**
     * @return 0 for Linux, 1 for OS X, 2 for Windows, -1 for any other system
     */
    public static int getOsType() {
        String name = System.getProperty("os.name").toLowerCase();
        if (name.contains("linux")) return 0;
        if (name.contains("mac")) return 1;
        if (name.contains("windows")) return 2;
        return -1;
    }

    /**
     * @return 64 on a 64-bit JVM, 32 otherwise
     */
    public static int getJvmBits() {
        return System.getProperty("os.arch").contains("64") ? 64 : 32;
    }
}
