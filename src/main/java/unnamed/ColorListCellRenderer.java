/*
 * Renders each list cell by reusing one opaque label, colored from three colors read once from
 * SettingsStore. Selected or focused cells take the accent color as background and the settings
 * background color as text. Painting turns on antialiasing before the label draws itself, and the
 * preferred height is fixed at 20 pixels.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

public class ColorListCellRenderer<T> extends JLabel implements ListCellRenderer<T> {
    private static Color selectedForeground;
    private static Color normalBackground;
    private static Color normalForeground;

    static {
        // Runs once when the class loads, so every renderer instance shares these colors; the
        // field names do not match the getters, so normalForeground holds the accent color.
        try {
            selectedForeground = SettingsStore.getBackgroundColor();
            normalBackground = SettingsStore.getPanelColor();
            normalForeground = SettingsStore.getAccentColor();
        } catch (RenderException3 ignored) {
        }
    }

    public ColorListCellRenderer() {
        // JLabel is not opaque by default, and without this the background set per cell would
        // never be painted.
        setOpaque(true);
        setBorder(new EmptyBorder(0, 10, 0, 10));
        setFont(ResourceLoader.getTitleFont());
    }

    @Override
    public void paint(Graphics graphics) {
        var g2 = (Graphics2D) graphics;
        // The hints go on the shared Graphics before super.paint so that the label's text and
        // border are drawn with them.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paint(graphics);
    }

    @Override
    public Dimension getPreferredSize() {
        try {
            var preferred = super.getPreferredSize();
            // Keeps the width the label computes from its text but forces every row to 20 pixels
            // high.
            return new Dimension(preferred.width, 20);
        } catch (RenderException3 ignored) {
            return null;
        }
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        try {
            // A cell that is either selected or focused gets the swapped pair, for example accent
            // background with the settings background color as text.
            setBackground(isSelected || cellHasFocus ? normalForeground : normalBackground);
            setForeground(isSelected || cellHasFocus ? selectedForeground : normalForeground);
            // The cell text is the value's own toString().
            setText(value.toString());
            return this;
        } catch (RenderException3 ignored) {
            return null;
        }
    }
}
