/*
 * Tests that ControlPanel's rows write settings both in memory and to the settings file under the
 * user's home folder. The tests cover the user name saved on focus loss, an emptied name field
 * restored, the data folder saved as typed, and an accent colour picked in a colour dialog. Row
 * components are taken by index from the panel's first child, and Swing work runs on the event
 * thread.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ControlPanelTest {
    /**
     * JUnit makes one test instance per test method, so each test gets a fresh panel. The rows
     * hold the folder row at 0, the name field at 1 and the accent button at 2.
     */
    private final Container rows = (Container) new ControlPanel().getComponent(0);

    @BeforeAll
    static void loadFonts() {
        // as at the start, before any styled control is made
        ResourceLoader.initResources();
    }

    /**
     * Reads the settings file afresh each time, so a match shows that the value reached the disk
     * and was not only set in memory.
     */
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
            // Calls each focus listener directly instead of moving focus, so no window has to hold
            // the focus.
            for (var listener : field.getFocusListeners()) listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        });
        return field;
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

        // An empty name is not taken: the field shows the previous name again and the file keeps
        // that name.
        assertEquals(previous, nameFieldLeftWith("").getText());
        assertEquals(previous, saved("userName"));
    }

    @Test
    void typedFolderIsSaved(@TempDir Path folder) throws Exception {
        FileChooserField pathRow = (FileChooserField) rows.getComponent(0);
        // Only the text is set, with no focus change or click, so the folder is expected to be
        // saved as soon as the text changes.
        SwingUtilities.invokeAndWait(() -> pathRow.getTextField().setText(folder.toString()));

        assertEquals(folder.toFile(), SettingsStore.getDataFolder());
        assertEquals(folder.toString(), saved("dataFolder"));
    }

    @Test
    void chosenAccentColourIsSaved() throws Exception {
        // invokeLater is used because the click opens a modal colour dialog, and invokeAndWait
        // would block until that dialog was answered.
        SwingUtilities.invokeLater(((AbstractButton) rows.getComponent(2))::doClick);
        JColorChooser chooser = Dialogs.dialogWith(JColorChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setColor(new Color(0x123456));
            // The chooser dialog's default button accepts the colour that was set.
            SwingUtilities.getRootPane(chooser).getDefaultButton().doClick();
        });
        JOptionPane prompt = Dialogs.dialogWith(JOptionPane.class);
        // A second prompt follows and is answered with NO, and the colour is still expected to be
        // saved.
        SwingUtilities.invokeAndWait(() -> prompt.setValue(JOptionPane.NO_OPTION));

        assertEquals(new Color(0x123456), SettingsStore.getAccentColor());
        // setColor writes the RGB bits without alpha as # plus six hex digits, so 0x123456 is
        // stored as #123456.
        assertEquals("#123456", saved("accentColor"));
    }
}
