/*
 * Gives combo boxes a south-pointing arrow button in the app's colours, which are read once when
 * the class loads.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Combo box look with an arrow button in the app's colours
 */
public class StyledComboBoxUI extends BasicComboBoxUI {
    private static final Color backgroundColor;
    private static final Color accentColor;

    static {

        backgroundColor = SettingsStore.getPanelColor();
        accentColor = SettingsStore.getAccentColor();
    }

    @Override
    protected JButton createArrowButton() {
        // The panel colour fills every slot but the dark shadow, which BasicArrowButton paints the
        // enabled arrow with.
        return new BasicArrowButton(BasicArrowButton.SOUTH, backgroundColor, backgroundColor, accentColor, backgroundColor);
    }
}
