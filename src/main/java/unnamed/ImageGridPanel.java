/*
 * Shows a grid of preview images for a VersionInfo, placed two to a row by cell position and
 * painted over a background colour from SettingsStore. The constructor sets the layout, then
 * starts a worker thread that downloads each preview URL with ImageIO and hands every decoded
 * image, wrapped in a rounded panel, to the event thread for insertion. The panel therefore
 * appears empty at first and fills in as downloads finish, in URL order.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import me.paolo.app.run.ClientMain;

public class ImageGridPanel extends ChildEnablingPanel {
    private static final Color backgroundColor;

    static {

        // Read once when the class loads, so later changes in SettingsStore do not affect this
        // panel's background.
        backgroundColor = SettingsStore.getPanelColor();

    }

    public ImageGridPanel(VersionInfo info) {
        setLayout(new ProportionalLayout(4, 2, 10, 10));

        Runnable loader = () -> {
            String[] urls = info.getPreviews();
            for (int i = 0; i < urls.length; i++) {
                // When the client is not running the loop still walks every remaining index but
                // downloads nothing.
                if (!ClientMain.getRunning()) {
                    continue;
                }
                try {
                    BufferedImage currentImg = ImageIO.read(new URL(urls[i]));
                    // ImageIO.read returns null when no registered reader understands the data, so
                    // such previews are silently left out.
                    if (currentImg != null) {
                        //Adding image to container, on the event thread
                        RoundedImagePanel currentImagePanel = new RoundedImagePanel(currentImg, 25);
                        // The lambda below needs an effectively final copy of the loop counter.
                        int index = i;
                        SwingUtilities.invokeLater(() -> {
                            // Column is index % 2 and row is index / 2, so preview 3 lands in cell
                            // (1, 1) and preview 4 in (0, 2).
                            add(currentImagePanel, new Rectangle(index % 2, index / 2, 1, 1));

                            revalidate();
                            repaint();
                        });
                    }
                } catch (IOException e) {
                    int messageKey = StringHelper.replace();
                    System.out.println(StringHelper.replace(
                            messageKey * 5 % messageKey == 0 ? "" : CharXorTransform.startsWith(15, ""), 4));
                    e.printStackTrace();
                }
            }
        };
        int nameKey = StringDecoder.getChars();
        Thread thread = new Thread(loader,
                StringDecoder.getChars(nameKey * 4 % nameKey != 0 ? StringHelper.replace("", 119) : "",
                        ((11 << 2) + (3 + (3 + 3))) / (4 + (4 + 4))));
        // Runs off the event thread so slow downloads do not freeze the UI.
        thread.start();
    }

    @Override
    public void paint(Graphics g) {
        // Background is filled first so children drawn by super.paint appear on top.
        g.setColor(backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paint(g);
    }
}
