package unnamed;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Keeps the app's settings in a properties file under the user's home folder. The file is read
 * once when the class loads; a setting that it does not hold gives its default.
 */
public class SettingsStore {
    private static final File settingsFile = new File(System.getProperty("user.home"), ".launcher/settings.properties");
    private static final Properties settings = new Properties();

    static {
        try (FileInputStream in = new FileInputStream(settingsFile)) {
            settings.load(in);
        } catch (IOException ignored) {
            //No settings saved yet, defaults apply
        }
    }

    public static Color getBackgroundColor() {
        return Color.decode(settings.getProperty("backgroundColor", "#1e1f22"));
    }

    public static void setBackgroundColor(Color color) {
        setColor("backgroundColor", color);
    }

    public static Color getPanelColor() {
        return Color.decode(settings.getProperty("panelColor", "#2b2d30"));
    }

    public static void setPanelColor(Color color) {
        setColor("panelColor", color);
    }

    public static Color getAccentColor() {
        return Color.decode(settings.getProperty("accentColor", "#56a8f5"));
    }

    public static void setAccentColor(Color color) {
        setColor("accentColor", color);
    }

    /**
     * @return the data folder, by default the folder that holds the settings file
     */
    public static File getDataFolder() {
        return new File(settings.getProperty("dataFolder", settingsFile.getParent()));
    }

    public static void setDataFolder(File folder) {
        settings.setProperty("dataFolder", folder.getPath());
    }

    public static String getUserName() {
        return settings.getProperty("userName", System.getProperty("user.name"));
    }

    public static void setUserName(String userName) {
        settings.setProperty("userName", userName);
    }

    /**
     * @return the base URL of the download server
     */
    public static String getServerUrl() {
        return settings.getProperty("serverUrl", "http://localhost:8080/");
    }

    public static void setServerUrl(String serverUrl) {
        settings.setProperty("serverUrl", serverUrl);
    }

    /**
     * Writes the settings file
     *
     * @return true when written, false when it can't be
     */
    public static boolean saveConfig() {
        try (FileOutputStream out = new FileOutputStream(IoUtils.createFileIfMissing(settingsFile))) {
            settings.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void setColor(String key, Color color) {
        settings.setProperty(key, String.format("#%06x", color.getRGB() & 0xFFFFFF));
    }
}
