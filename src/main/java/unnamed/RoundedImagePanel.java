/*
 * Paints an image stretched to the panel's full width and height. With a radius above zero it
 * clips the image to a rounded rectangle and strokes a 3-pixel border over the edge. The stroke
 * and color live in static fields set once when the class loads and are shared by every instance.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

public class RoundedImagePanel extends ChildEnablingPanel
{
    /**
     * Stays null if SettingsStore.getAccentColor throws ShapeException during class loading.
     */
    private static Color drawColor;
    private static BasicStroke borderStroke;

    private final Image image;

    private int cornerRadius;

    public RoundedImagePanel(Image image, int cornerRadius)
    {
        this.image = image;

        setCornerRadius(cornerRadius);
    }

    public RoundedImagePanel(Image image)
    {
        this(image, 0);
    }

    @Override
    public void paint(Graphics g)
    {
        Graphics2D g2 = (Graphics2D)g;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // A radius of zero draws the plain rectangle image with no clip and no border.
        if (this.cornerRadius == 0)
        {
            g2.drawImage(this.image, 0, 0, getWidth(), getHeight(), null);
        }
        else
        {
            // The radius is passed as both arc width and arc height, so 20 gives corner arcs 20
            // pixels wide and 20 tall.
            g2.setClip(new RoundRectangle2D.Float(0, 0, getWidth(), getHeight(), this.cornerRadius, this.cornerRadius));
            g2.drawImage(this.image, 0, 0, getWidth(), getHeight(), null);

            g2.setStroke(borderStroke);
            g2.setColor(drawColor);

            // Width and height minus one keep the outline on the last pixel row and column inside
            // the bounds.
            g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, this.cornerRadius, this.cornerRadius);
        }
    }

    public void setCornerRadius(int cornerRadius)
    {
        // The constructors go through here too, so a negative radius fails construction.
        if (cornerRadius < 0)
        {
            throw new IllegalArgumentException();
        }

        this.cornerRadius = cornerRadius;
    }

    static
    {
        borderStroke = new BasicStroke(3);
        try
        {
            drawColor = SettingsStore.getAccentColor();
        }
        catch (ShapeException e)
        {
        }
    }
}
