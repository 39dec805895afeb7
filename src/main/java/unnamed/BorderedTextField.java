/*
 * Styles a JTextField with the body font, the panel colour as background, and the accent colour
 * for its text, caret and two-pixel line border.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
 * Text field in the app's colours, with an accent line border
 */
public class BorderedTextField extends JTextField {
    /**
     * Both colours are read once, when the class loads, so a colour changed in the settings later
     * never reaches a field made after that.
     */
    private static final Color backgroundColor;
    private static final Color accentColor;

    static {

        backgroundColor = SettingsStore.getPanelColor();
        accentColor = SettingsStore.getAccentColor();
    }

    public BorderedTextField() {
        setFont(ResourceLoader.getBodyFont());
        setBackground(backgroundColor);
        setForeground(accentColor);
        setCaretColor(accentColor);
        setBorder(BorderFactory.createLineBorder(accentColor, 2));
    }
}
