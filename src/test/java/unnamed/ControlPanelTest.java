package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ControlPanelTest {
    private final Container rows = (Container) new ControlPanel().getComponent(0);

    @BeforeAll
    static void loadFonts() {
        // as at the start, before any styled control is made
        ResourceLoader.initResources();
    }

    private static String saved(String key) throws Exception {
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(new File(System.getProperty("user.home"), ".launcher/settings.properties"))) {
            properties.load(in);
        }
        return properties.getProperty(key);
    }

    private JTextField nameFieldLeftWith(String text) throws Exception {
        JTextField field = (JTextField) rows.getComponent(1);
        SwingUtilities.invokeAndWait(() -> {
            field.setText(text);
            for (var listener : field.getFocusListeners()) listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        });
        return field;
    }

    /**
     * Waits for a dialog holding a component of the given type
     */
    private static <T extends Component> T dialogWith(Class<T> type) throws Exception {
        for (int wait = 0; wait < 100; wait++) {
            for (Window window : Window.getWindows()) {
                T found = window instanceof JDialog && window.isShowing() ? find((Container) window, type) : null;
                if (found != null) return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with " + type.getSimpleName());
    }

    private static <T extends Component> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) return type.cast(child);
            T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null) return found;
        }
        return null;
    }

    @Test
    void typedNameIsSavedWhenTheFieldLosesFocus() throws Exception {
        nameFieldLeftWith("alice");

        assertEquals("alice", SettingsStore.getUserName());
        assertEquals("alice", saved("userName"));
    }

    @Test
    void emptiedNameFieldGetsThePreviousNameBack() throws Exception {
        String previous = SettingsStore.getUserName();

        assertEquals(previous, nameFieldLeftWith("").getText());
        assertEquals(previous, saved("userName"));
    }

    @Test
    void typedFolderIsSaved(@TempDir Path folder) throws Exception {
        FileChooserField pathRow = (FileChooserField) rows.getComponent(0);
        SwingUtilities.invokeAndWait(() -> pathRow.getTextField().setText(folder.toString()));

        assertEquals(folder.toFile(), SettingsStore.getConfigFile());
        assertEquals(folder.toString(), saved("dataFolder"));
    }

    @Test
    void chosenAccentColourIsSaved() throws Exception {
        SwingUtilities.invokeLater(((AbstractButton) rows.getComponent(2))::doClick);
        JColorChooser chooser = dialogWith(JColorChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setColor(new Color(0x123456));
            SwingUtilities.getRootPane(chooser).getDefaultButton().doClick();
        });
        JOptionPane prompt = dialogWith(JOptionPane.class);
        SwingUtilities.invokeAndWait(() -> prompt.setValue(JOptionPane.NO_OPTION));

        assertEquals(new Color(0x123456), SettingsStore.getAccentColor());
        assertEquals("#123456", saved("accentColor"));
    }
}
