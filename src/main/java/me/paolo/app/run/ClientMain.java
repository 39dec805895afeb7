package me.paolo.app.run;

import unnamed.AppWindow;
import unnamed.ResourceLoader;

/**
 * The app's start
 */
public class ClientMain {
    private static volatile boolean running = true;

    public static void main(String[] args) {
        //Fonts first, every styled control takes them when it is made
        ResourceLoader.initResources();

        AppWindow.showPanel(AppWindow.bootstrap);
        AppWindow.setFrameVisible(true);
    }

    /**
     * @return true until shutdown is called
     */
    public static boolean getRunning() {
        return running;
    }

    /**
     * Hides the window and ends the app
     */
    public static void shutdown() {
        running = false;
        AppWindow.setFrameVisible(false);
        System.exit(0);
    }
}
