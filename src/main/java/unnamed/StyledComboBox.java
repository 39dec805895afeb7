package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

/**
 * StyledComboBox is an editable combo box with an accent-colored border
 * and a custom renderer, editor and UI.
 */
public class StyledComboBox<E> extends JComboBox<E> {
    private static Color borderColor;

    static {
        // Read once per class load and shared by all instances. On a ConfigException the color
        // stays null and is still passed to the border.
        try {
            borderColor = SettingsStore.getAccentColor();
        } catch (ConfigException ignored) {
        }
    }

    /**
     * Constructs a StyledComboBox with the specified items.
     *
     * @param items the items to initialize the combo box
     */
    public StyledComboBox(E[] items) {
        super(items);
        setBorder(BorderFactory.createLineBorder(borderColor));
        setRenderer(new ColorListCellRenderer<>());
        setEditor(new StyledComboEditor());
        setUI(new StyledComboBoxUI());
        // Editability is switched on last, after the custom editor and UI are installed.
        setEditable(true);
    }

}
