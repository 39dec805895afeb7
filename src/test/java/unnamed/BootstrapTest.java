/*
 * Tests the startup path and the main panel, using an HTTP server that the test starts itself. The
 * tests cover the version list built from versions.json, which panel each list button shows, how
 * unreadable replies are handled, and a failed download shown in a dialog before the window is
 * enabled again. The helpers point the in-memory server URL at a throwaway server and read the
 * buttons out of the scroll pane. Clicks run on the Swing event thread.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import me.paolo.app.run.ClientMain;

class BootstrapTest {
    /**
     * The versions are: 1.0 with one release type and an empty library list, 1.1 with two types
     * whose manifests are empty, and 1.2 with no types at all.
     */
    private static final String VERSIONS = "[{\"name\": \"1.0\", \"previews\": [], \"types\": {\"release\": {\"libraries\": []}}},"
            + "{\"name\": \"1.1\", \"previews\": [], \"types\": {\"release\": {}, \"debug\": {}}},"
            + "{\"name\": \"1.2\", \"previews\": [], \"types\": {}}]";

    @BeforeAll
    static void loadFonts() {
        // as at the start, before any styled control is made
        ResourceLoader.initResources();
    }

    /**
     * Serves versions.json from a server of the test's own, or answers 404 when versions is null
     */
    private static Bootstrap bootstrapServing(String versions) throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getAddress, so the test
        // needs no fixed port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/versions.json", exchange -> {
            byte[] body = versions == null ? new byte[0] : versions.getBytes(StandardCharsets.UTF_8);
            // The 404 reply has an empty body, and -1 tells HttpServer that no body follows. A
            // length of 0 would mean a chunked body instead.
            exchange.sendResponseHeaders(versions == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The URL is set only in memory, with no saveConfig, but it stays in place for later
            // tests in the same JVM.
            SettingsStore.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            return new Bootstrap();
        } finally {
            // Bootstrap reads versions.json inside its constructor, so the server is stopped as
            // soon as the constructor returns or throws.
            server.stop(0);
        }
    }

    private static List<Component> listButtons(Bootstrap bootstrap) {
        // The Bootstrap constructor adds only the scroll pane, so it is component 0. Its view is
        // the list panel, and the list's children are the buttons, with Settings first.
        JScrollPane scrollPane = (JScrollPane) bootstrap.getComponent(0);
        return Arrays.asList(((Container) scrollPane.getViewport().getView()).getComponents());
    }

    private static Component clickAndShow(Bootstrap bootstrap, Component button) throws Exception {
        SwingUtilities.invokeAndWait(((AbstractButton) button)::doClick);
        // show removes the previous panel and adds the new one last, so the last component is the
        // one the click displayed.
        return bootstrap.getComponent(bootstrap.getComponentCount() - 1);
    }

    @Test
    void startShowsTheMainPanel() throws Exception {
        // Runs the real startup, so this test needs a display to show the frame.
        ClientMain.main(new String[0]);

        assertTrue(ClientMain.getRunning());
        assertTrue(AppWindow.frame.isShowing());
        assertSame(AppWindow.bootstrap, AppWindow.frame.getContentPane());
    }

    @Test
    void listsTheServedVersionsAndShowsTheChosenOne() throws Exception {
        Bootstrap bootstrap = bootstrapServing(VERSIONS);
        List<Component> buttons = listButtons(bootstrap);

        assertEquals(List.of("Settings", "1.0", "1.1", "1.2"),
                buttons.stream().map(button -> ((AbstractButton) button).getText()).toList());
        // Index 2 is version 1.1, because Settings sits before the three version buttons.
        assertInstanceOf(SplitRowPanel.class, clickAndShow(bootstrap, buttons.get(2)));
        // a version with no types gets an empty type box
        assertInstanceOf(SplitRowPanel.class, clickAndShow(bootstrap, buttons.get(3)));
        assertInstanceOf(ControlPanel.class, clickAndShow(bootstrap, buttons.get(0)));
        // Each click replaced the panel shown before, so only the scroll pane and the settings
        // panel remain.
        assertEquals(2, bootstrap.getComponentCount());
    }

    @Test
    void unreadableVersionsLeaveTheSettingsButtonAlone() throws Exception {
        // Both a 404 reply and a body that is not JSON are caught in the Bootstrap constructor, so
        // the list keeps only the Settings button.
        assertEquals(1, listButtons(bootstrapServing(null)).size());
        assertEquals(1, listButtons(bootstrapServing("not json")).size());
    }

    @Test
    void failedDownloadIsShownAndTheWindowGivenBack() throws Exception {
        // Index 1 is version 1.1, with the types release and debug, so the type box starts on
        // release.
        VersionInfo version = new Gson().fromJson(VERSIONS, VersionInfo[].class)[1];
        RightPane pane = new RightPane(version);
        // Component 2 is the Download button, by the order in which RightPane adds its parts:
        // label, type box, button, progress bar.
        SwingUtilities.invokeAndWait(((AbstractButton) pane.getComponent(2))::doClick);

        JOptionPane failure = Dialogs.dialogWith(JOptionPane.class);
        // The modal dialog blocks the worker thread before its finally block runs, so the content
        // is still disabled while the dialog is open.
        assertFalse(AppWindow.frame.getContentPane().isEnabled());
        // the hidden strings stop DownloadUtil at its first Integer.parseInt("")
        assertEquals("For input string: \"\"", failure.getMessage());
        SwingUtilities.invokeAndWait(() -> failure.setValue(JOptionPane.OK_OPTION));
        // Answering the dialog lets the worker reach its finally block. The loop checks up to 50
        // times, 100 ms apart, about five seconds in all, for the content to be enabled again.
        for (int wait = 0; wait < 50 && !AppWindow.frame.getContentPane().isEnabled(); wait++) Thread.sleep(100);
        assertTrue(AppWindow.frame.getContentPane().isEnabled());
    }
}
