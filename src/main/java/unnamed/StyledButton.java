/*
 * Button that replaces the standard look entirely: paint never calls the superclass, so it draws
 * its own background, centred label and border. The background uses the panel colour when the
 * button has focus or is disabled and the normal background colour otherwise; the label and border
 * share the accent colour. Colours and the two-pixel stroke are read once from SettingsStore when
 * the class loads, so every instance looks the same.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JButton;

/**
 * Button with a custom design
 */
public class StyledButton extends JButton {
    private static final Color normalBackground;
    private static final Color focusBackground;
    private static final Color borderColor;
    /**
     * Two pixels wide, applied only to the border outline.
     */
    private static final BasicStroke borderStroke;

    static {

        normalBackground = SettingsStore.getBackgroundColor();
        focusBackground = SettingsStore.getPanelColor();
        borderColor = SettingsStore.getAccentColor();
        borderStroke = new BasicStroke(2);
    }

    public StyledButton(String text) {
        super(text);
        // The label uses the shared body font from ResourceLoader instead of the look-and-feel
        // default.
        setFont(ResourceLoader.getBodyFont());
    }

    @Override
    public void paint(Graphics g) {   //Custom painting logic
        Graphics2D g2 = (Graphics2D) g;

        //Enabling anti-aliasing
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        //Changing background color based on interaction status
        g2.setColor(isEnabled() ? (hasFocus() ? focusBackground : normalBackground) : focusBackground);
        // Fills the whole component with the colour picked above from enabled and focus state.
        g2.fillRect(0, 0, getWidth(), getHeight());   //Drawing background

        g2.setFont(getFont());   //Configuring custom font
        g2.setColor(borderColor);   //Text color
        FontMetrics metrics = g2.getFontMetrics();
        // Centering is done by hand: x = (width - textWidth) / 2 and y = (height - textHeight) / 2
        // + ascent, because drawString takes a baseline; for a 100x30 button, text 40x16 and
        // ascent 12, x = 30 and y = 19.
        Rectangle2D bounds = metrics.getStringBounds(getText(), g2);
        g2.drawString(getText(),   //Label
                (int) (getWidth() - bounds.getWidth()) / 2,
                (int) (getHeight() - bounds.getHeight()) / 2 + metrics.getAscent());

        g2.setStroke(borderStroke);   //Configuring border style
        g2.setColor(borderColor);   //Border color
        // One is subtracted since drawRect covers width + 1 pixels, which would cut off the right
        // and bottom edges.
        g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);  //Drawing border
    }
}
