package unnamed;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Objects;

import javax.swing.JComponent;

/**
 * Singleton-like class used to manage the app window
 */
public class AppWindow {
    /**
     * Dimension of the screen in pixel of the primary display.
     * <p>
     * On multiscreen setup they're equal to the resolution of the primary display
     */
    public static final Dimension screenSize;
    /**
     * JFrame title
     */
    public static final String title;
    public static final MainFrame frame;
    public static final Bootstrap bootstrap;

    static {
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int formatKey = CharXorTransform.startsWith();
        String format = CharXorTransform.startsWith((11 * 9 + (3 + (3 + 3))) / (11 + (11 + 11)),
                formatKey * 4 % formatKey != 0 ? StringDecoder.getChars("", 86) : "");
        int argKey = CharXorTransform.startsWith();
        String formatArg = CharXorTransform.startsWith((17 * 9 + (3 + (3 + 3))) / (9 + (9 + 9)),
                argKey * 2 % argKey != 0 ? StringHelper.replace("", 5) : "");
        title = String.format(format, formatArg, 2.3F);
        frame = new MainFrame(title);
        bootstrap = new Bootstrap();
    }

    /**
     * Displays a provided panel to the user.
     * <p>
     * This also makes "panel" object visible, so you don't have to do it yourself
     *
     * @param panel panel that have to be displayed to the user
     */
    public static void showPanel(JComponent panel) {
        Objects.requireNonNull(panel);
        if (frame.getContentPane() == panel) {
            if (!panel.isVisible()) panel.setVisible(true);
            return;
        }

        if (frame.getContentPane() != null) frame.getContentPane().setVisible(false);
        panel.setVisible(true);
        frame.setContentPane(panel);
        refreshFrame();
    }

    /**
     * Asks the JFrame to reload window's content
     */
    public static void refreshFrame() {
        frame.setVisible(frame.isVisible());
    }

    /**
     * Enables/disables the app's pane interaction to the user
     *
     * @param enabled if you want to disable/enable components in that panel
     */
    public static void setContentEnabled(boolean enabled) {
        frame.getContentPane().setEnabled(enabled);
    }

    /**
     * Displays/hides the main window
     *
     * @param visible true to display it, false to hide it
     */
    public static void setFrameVisible(boolean visible) {
        frame.setVisible(visible);
    }
}
