/*
 * A JLabel that takes the body font and the shared accent color when constructed, and turns on
 * shape and text antialiasing before Swing paints it. The color is read once into a static field
 * when the class loads.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

public class StyledLabel extends JLabel
{
    /**
     * Stays null if loading throws ColorLoadException.
     */
    private static Color textColor;

    public StyledLabel()
    {
        // Starts with empty text but the same font and color.
        this("");
    }

    public StyledLabel(String text)
    {
        super(text);

        setFont(ResourceLoader.getBodyFont());
        setForeground(textColor);
    }

    static
    {
        try
        {
            textColor = SettingsStore.getAccentColor();
        }
        catch (ColorLoadException e)
        {
        }
    }

    public void paint(Graphics g)
    {
        Graphics2D g2 = (Graphics2D)g;

        // Hints go onto the passed Graphics before super.paint, so the label's own text drawing
        // uses them.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        super.paint(g);
    }
}
