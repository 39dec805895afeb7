/*
 * Checks the cell bounds produced by three layout managers and the inputs each one rejects. Each
 * container is sized and laid out directly through the shared helper, without being shown on
 * screen.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import org.junit.jupiter.api.Test;

class LayoutTest {
    private static Container sized(Container container, int width, int height) {
        container.setSize(width, height);
        container.doLayout();
        return container;
    }

    @Test
    void boundsLayoutTakesFractionsOfTheContainer() {
        Container container = new Container();
        container.setLayout(new BoundsLayout());
        Component child = new Container();
        // For 200 by 100: x = 0.25 × 200 = 50, y = 0.5 × 100 = 50, width = 0.5 × 200 = 100, height
        // = 0.25 × 100 = 25.
        container.add(child, new Rectangle2D.Float(0.25F, 0.5F, 0.5F, 0.25F));

        sized(container, 200, 100);
        assertEquals(new Rectangle(50, 50, 100, 25), child.getBounds());
        // A null constraint is rejected with a NullPointerException.
        assertThrows(NullPointerException.class, () -> container.add(new Container(), null));
    }

    @Test
    void proportionalLayoutPlacesCellsBetweenGaps() {
        Container container = new Container();
        container.setLayout(new ProportionalLayout(4, 2, 10, 10));
        Component first = new Container();
        Component spanning = new Container();
        // The rectangle gives column, row, width and height in cells, so column 1 starts at 10 +
        // 100 + 10 = 120.
        container.add(first, new Rectangle(1, 0, 1, 1));
        container.add(spanning, new Rectangle(0, 1, 2, 2));

        // cells of 100 by 100: 2 columns and 3 gaps in 230, 4 rows and 5 gaps in 450
        sized(container, 230, 450);
        assertEquals(new Rectangle(120, 10, 100, 100), first.getBounds());
        // A span of two cells also covers the gap between them: 100 + 10 + 100 = 210.
        assertEquals(new Rectangle(10, 120, 210, 210), spanning.getBounds());
        // A zero row count is rejected.
        assertThrows(IllegalArgumentException.class, () -> new ProportionalLayout(0, 2, 10, 10));
    }

    @Test
    void rowLayoutStacksFullWidthRows() {
        Container container = new Container();
        container.setLayout(new RowLayout(40, 5));
        Component first = new Container();
        Component second = new Container();
        container.add(first);
        container.add(second);

        sized(container, 120, 300);
        // Rows fill the whole width with no outer margin, and each row starts one height plus one
        // gap below the last: 40 + 5 = 45.
        assertEquals(new Rectangle(0, 0, 120, 40), first.getBounds());
        assertEquals(new Rectangle(0, 45, 120, 40), second.getBounds());
        // A zero row height is rejected even through the one-argument constructor.
        assertThrows(IllegalArgumentException.class, () -> new RowLayout(0));
    }
}
