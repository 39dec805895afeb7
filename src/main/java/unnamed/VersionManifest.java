package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One type of a version, as read with Gson: the hash of its file and the libraries it needs.
 */
public class VersionManifest {
    @SerializedName("sha1")
    private String sha1;
    @SerializedName("libraries")
    private Library[] libraries;

    public String getSha1() {
        return sha1;
    }

    public Library[] getLibraries() {
        return libraries;
    }
}
