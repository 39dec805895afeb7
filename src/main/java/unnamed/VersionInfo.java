package unnamed;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * A version that the download server offers, as read with Gson.
 */
public class VersionInfo {
    @SerializedName("name")
    private String name;
    /**
     * Absolute addresses of the version's preview pictures
     */
    @SerializedName("previews")
    private String[] previews;
    /**
     * Each type of the version by name, in the file's order
     */
    @SerializedName("types")
    private Map<String, VersionManifest> types;

    public String getName() {
        return name;
    }

    public String[] getPreviews() {
        return previews;
    }

    public Map<String, VersionManifest> getTypes() {
        return types;
    }
}
