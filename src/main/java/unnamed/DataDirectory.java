package unnamed;

import java.io.File;

/**
 * The folder where the app keeps its files, as chosen in the settings
 */
public class DataDirectory {
    public static File resolveDataFile(String name) {
        return new File(SettingsStore.getDataFolder(), name);
    }
}
