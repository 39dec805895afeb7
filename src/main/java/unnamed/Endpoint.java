package unnamed;

/**
 * Servers the app talks to
 */
public enum Endpoint {
    /**
     * The download server, at the address kept in the settings
     */
    DEFAULT;

    public String getBaseUrl() {
        return SettingsStore.getServerUrl();
    }
}
