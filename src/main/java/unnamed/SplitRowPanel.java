/*
 * Places an ImageGridPanel and a RightPane for the same version side by side under BoundsLayout.
 * The first gets the constraint rectangle from x 0 with width 0.65, the second from x 0.65 with
 * width 0.35, both at height 1.
 */
package unnamed;

import java.awt.geom.Rectangle2D;

public class SplitRowPanel extends ChildEnablingPanel {
    public SplitRowPanel(VersionInfo version) {
        setLayout(new BoundsLayout());

        add(new ImageGridPanel(version), new Rectangle2D.Float(
                0, 0, 0.65F, 1));
        add(new RightPane(version), new Rectangle2D.Float(
                0.65F, 0, 0.35F, 1));
    }
}
