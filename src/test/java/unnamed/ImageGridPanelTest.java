/*
 * Builds a version whose three previews point at two real PNG files and one missing file, then
 * lets ImageGridPanel load them. An anonymous subclass records whether any child was added off the
 * Swing event thread. The test then checks that each loaded picture sits in the grid cell of its
 * index.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.Gson;

class ImageGridPanelTest {
    @Test
    void placesEachPictureInTheCellOfItsIndex(@TempDir Path dir) throws Exception {
        for (String name : new String[] {"a", "c"}) {
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", dir.resolve(name + ".png").toFile());
        }
        String previews = Arrays.stream(new String[] {"a", "missing", "c"})
                .map(name -> "\"" + dir.resolve(name + ".png").toUri() + "\"").collect(Collectors.joining(","));
        VersionInfo version = new Gson().fromJson("{\"name\": \"1.0\", \"previews\": [" + previews + "]}", VersionInfo.class);

        AtomicBoolean addedOffTheEventThread = new AtomicBoolean();
        // addImpl sees every add call, so no child can bypass the flag.
        ImageGridPanel panel = new ImageGridPanel(version) {
            @Override
            protected void addImpl(Component component, Object constraints, int index) {
                if (!SwingUtilities.isEventDispatchThread()) addedOffTheEventThread.set(true);
                super.addImpl(component, constraints, index);
            }
        };
        // Children may appear after the constructor returns, so this polls every 100 ms, at most
        // 100 times (about ten seconds), until both pictures are present.
        for (int wait = 0; wait < 100 && panel.getComponentCount() < 2; wait++) Thread.sleep(100);
        panel.setSize(230, 450);
        panel.doLayout();

        // cells of 100 by 100 in 2 columns; the missing picture leaves the second cell empty
        assertEquals(Set.of(new Rectangle(10, 10, 100, 100), new Rectangle(10, 120, 100, 100)),
                Arrays.stream(panel.getComponents()).map(Component::getBounds).collect(Collectors.toSet()));
        assertFalse(addedOffTheEventThread.get());
    }
}
