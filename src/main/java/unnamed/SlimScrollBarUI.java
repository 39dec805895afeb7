package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * SlimScrollBarUI provides a custom Swing UI for a slim scrollbar.
 *
 * <p>
 * It paints a rounded thumb and hides the arrow buttons.
 * </p>
 */
public class SlimScrollBarUI extends BasicScrollBarUI {
    /**
     * Shared by every instance and set once when the class loads. Later settings changes do not
     * reach these fields. If the settings lookup fails, all four stay null.
     */
    private static Color thumbColor;
    private static Color trackColor;
    private static Color thumbBorderColor;
    private static BasicStroke thumbBorderStroke;

    private final int orientation;

    static {
        // The settings are read once here, not on each paint. A ViewFault stops the block at that
        // point, so any field after the failing call keeps null.
        try {
            thumbColor = SettingsStore.getBackgroundColor();
            trackColor = SettingsStore.getPanelColor();
            thumbBorderColor = SettingsStore.getAccentColor();
            thumbBorderStroke = new BasicStroke(1);
        } catch (ViewFault ignored) {
        }
    }

    /**
     * Constructs a SlimScrollBarUI with the given orientation.
     *
     * @param orientation the orientation value; must be 0 (horizontal) or 1 (vertical)
     * @throws IllegalArgumentException if the orientation is not 0 or 1
     */
    public SlimScrollBarUI(int orientation) {
        // JScrollBar.HORIZONTAL is 0 and VERTICAL is 1, so this check accepts exactly those two
        // values.
        if (orientation < JScrollBar.HORIZONTAL || orientation > JScrollBar.VERTICAL) {
            throw new IllegalArgumentException();
        }
        this.orientation = orientation;
    }

    /**
     * Paints the track of the scrollbar.
     *
     * <p>
     * The track is filled with a plain rectangle. If a {@link ViewFault}
     * occurs, painting stops silently.
     * </p>
     *
     * @param graphics the graphics used for painting
     * @param component the component for the scrollbar
     * @param trackBounds the bounds of the track
     */
    @Override
    public void paintTrack(Graphics graphics, JComponent component, Rectangle trackBounds) {
        try {
            graphics.setColor(trackColor);
            graphics.fillRect(trackBounds.x, trackBounds.y,
                    trackBounds.width, trackBounds.height);
        } catch (ViewFault ignored) {
        }
    }

    /**
     * Paints the draggable thumb of the scrollbar.
     *
     * <p>
     * Uses anti-aliasing and paints a rounded rectangle with a colored fill and border.
     * </p>
     *
     * @param graphics the graphics used for painting
     * @param component the component for the scrollbar
     * @param thumbBounds the bounds of the thumb
     */
    @Override
    public void paintThumb(Graphics graphics, JComponent component, Rectangle thumbBounds) {
        Graphics2D g2d = (Graphics2D) graphics;
        // This hint is set on the Graphics object passed in, not on a copy, so it stays on that
        // object after the thumb is drawn.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // The arc equals the thumb's short side, so both ends become full half-circles. For
        // example, a vertical thumb 10 wide and 40 tall gets arc 10 and round 5-pixel caps.
        int arcSize = (orientation == JScrollBar.HORIZONTAL) ? thumbBounds.height : thumbBounds.width;

        g2d.setColor(thumbColor);
        g2d.fillRoundRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height,
                arcSize, arcSize);

        g2d.setStroke(thumbBorderStroke);
        g2d.setColor(thumbBorderColor);
        // drawRoundRect covers width+1 by height+1 pixels. Subtracting 1 keeps the 1-pixel border
        // inside thumbBounds and on top of the fill.
        g2d.drawRoundRect(thumbBounds.x, thumbBounds.y,
                thumbBounds.width - 1, thumbBounds.height - 1,
                arcSize, arcSize);
    }

    /**
     * Returns the preferred size of the scrollbar.
     *
     * <p>
     * Uses a fixed thickness of 10 pixels to create a slim scrollbar.
     * </p>
     *
     * @param component the component for which to compute the size
     * @return the preferred size of the scrollbar
     */
    @Override
    public Dimension getPreferredSize(JComponent component) {
        Dimension preferred = super.getPreferredSize(component);
        // Only the thickness is fixed at 10. The length along the scroll direction still comes
        // from the base class.
        return (orientation == JScrollBar.HORIZONTAL) ? new Dimension(preferred.width, 10) : new Dimension(10, preferred.height);
    }

    /**
     * Creates the increase button.
     *
     * <p>
     * Returns a JButton with a zero-size preferred dimension, effectively
     * hiding the button.
     * </p>
     *
     * @param orientation the orientation (unused)
     * @return an empty JButton with zero preferred size, or null if creation fails
     */
    @Override
    public JButton createIncreaseButton(int orientation) {
        try {
            JButton btn = new JButton();
            // A zero preferred size means the arrow button gets no room. The orientation parameter
            // hides the field of the same name and is not read.
            btn.setPreferredSize(new Dimension());
            return btn;
        } catch (ViewFault ignored) {
        }
        // Reached only when a ViewFault occurs; the caller then gets null, not a button.
        return null;
    }

    /**
     * Creates the decrease button.
     *
     * <p>
     * Returns a JButton with a zero-size preferred dimension, effectively
     * hiding the button.
     * </p>
     *
     * @param orientation the orientation (unused)
     * @return an empty JButton with zero preferred size, or null if creation fails
     */
    @Override
    public JButton createDecreaseButton(int orientation) {
        try {
            JButton btn = new JButton();
            btn.setPreferredSize(new Dimension());
            return btn;
        } catch (ViewFault ignored) {
        }
        // Reached only when a ViewFault occurs; the caller then gets null, not a button.
        return null;
    }
}
