/*
 * Main application window whose size and minimum size are both the primary screen resolution
 * divided by 1.75 in each dimension, centred on screen. Closing the window does not end the app
 * itself but calls ClientMain.shutdown, and hiding the frame also disposes it.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import me.paolo.app.run.ClientMain;

/**
 * JFrame containing the app's UI
 */
public class MainFrame extends JFrame {
    /**
     * Default window size
     */
    private static final Dimension defaultSize;

    static {

        // Example: a 1920x1080 screen gives 1920 / 1.75 = 1097 and 1080 / 1.75 = 617 after
        // truncation.
        defaultSize = new Dimension((int) (AppWindow.screenSize.width / 1.75f), (int) (AppWindow.screenSize.height / 1.75f));
    }

    public MainFrame(String title) {
        super(title);
        setSize(defaultSize);
        setMinimumSize(defaultSize);

        setLocationRelativeTo(null);
        setIconImage(ResourceLoader.getIconImage());

        // The window listener below then decides what closing means, through ClientMain.shutdown.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                super.windowClosing(e);
                ClientMain.shutdown();
            }
        });
    }

    @Override
    public void setVisible(boolean b) {
        // Any call with false, not just a close, also releases the native window resources.
        super.setVisible(b);

        //Cleaning up resources
        if (!b) dispose();
    }
}
