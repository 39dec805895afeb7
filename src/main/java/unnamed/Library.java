package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Library entry as read with Gson: a name and its downloadable artifacts.
 */
public class Library {
    /**
     * Gson fills these fields from the matching JSON keys, and a key that is absent leaves its
     * field null.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("downloads")
    private LibraryDownloads downloads;

    /**
     * Gets the library name.
     *
     * @return the library name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the library downloads.
     *
     * @return the LibraryDownloads object, or null if none
     */
    public LibraryDownloads getDownloads() {
        return downloads;
    }

    public static class LibraryArtifact {
        @SerializedName("path")
        private String path;
        @SerializedName("sha1")
        private String sha1;
        @SerializedName("url")
        private String url;

        /**
         * Gets the artifact path.
         *
         * @return the path, or null if not set
         */
        public String getPath() {
            return path;
        }

        /**
         * Gets the artifact SHA1.
         *
         * @return the SHA1 string, or null if not set
         */
        public String getSha1() {
            return sha1;
        }

        /**
         * Gets the artifact URL.
         *
         * @return the URL string
         */
        public String getUrl() {
            return url;
        }
    }

    public static class NativeClassifiers {
        /**
         * Each key maps to its own field. Absent keys stay null, and the lookup below then returns
         * null for that platform.
         */
        @SerializedName("natives-linux")
        private LibraryArtifact linuxNatives;
        @SerializedName("natives-osx")
        private LibraryArtifact osxNatives;
        @SerializedName("natives-windows")
        private LibraryArtifact windowsNatives;
        @SerializedName("natives-windows-32")
        private LibraryArtifact windows32Natives;
        @SerializedName("natives-windows-64")
        private LibraryArtifact windows64Natives;

        /**
         * Gets the appropriate native library artifact for the current OS.
         * <p>
         * If the OS type is not recognized, null is returned.
         * </p>
         *
         * @return the LibraryArtifact for natives, or null if not available
         */
        public LibraryArtifact getNativesForCurrentOs() {
            try {
                // Any code other than 0, 1 or 2 falls through to null.
                int os = PlatformInfo.getOsType();
                switch (os) {
                    case 0: // Linux
                        return linuxNatives;
                    case 1: // OS X
                        return osxNatives;
                    case 2: // Windows
                        // A single Windows entry takes precedence over the split 32- and 64-bit
                        // entries.
                        if (windowsNatives != null) {
                            return windowsNatives;
                        } else {
                            // Any JVM width other than 64 selects the 32-bit entry, which may
                            // itself be null.
                            return PlatformInfo.getJvmBits() == 64 ? windows64Natives : windows32Natives;
                        }
                    default:
                        return null;
                }
            } catch (NativesException ex) {
                return null;
            }
        }
    }

    public static class LibraryDownloads {
        @SerializedName("artifact")
        private LibraryArtifact artifact;
        @SerializedName("classifiers")
        private NativeClassifiers classifiers;

        public LibraryArtifact getArtifact() {
            return artifact;
        }

        public LibraryArtifact getNatives() {
            try {
                // Without a classifiers block this library has no natives, and the caller gets
                // null.
                if (classifiers == null)
                    return null;
                return classifiers.getNativesForCurrentOs();
            } catch (NativesException ex) {
                return null;
            }
        }
    }
}
