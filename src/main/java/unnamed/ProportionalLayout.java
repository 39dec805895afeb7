package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * ProportionalLayout arranges components in a grid proportionally.
 *
 * <p>
 * Each component is given a {@link Rectangle} constraint in grid cells; the
 * layout converts it to absolute pixel bounds using the container size, the
 * number of rows and columns, and the gaps between cells.
 * </p>
 */
public class ProportionalLayout implements LayoutManager2 {
    /**
     * Keeps insertion order, so layout sets bounds in the order components were first added.
     * Adding a component again replaces its cell but keeps its place in that order.
     */
    private final LinkedHashMap<Component, Rectangle> cellBounds;
    private int rows;
    private int columns;
    private int horizontalGap;
    private int verticalGap;

    /**
     * Constructs a ProportionalLayout with specified proportions.
     *
     * <p>
     * Rows and columns must be greater than 0 and gaps must not be negative.
     * If not, an {@link IllegalArgumentException} is thrown.
     * </p>
     *
     * @param rows       the number of rows
     * @param columns    the number of columns
     * @param horizontalGap the gap between columns
     * @param verticalGap   the gap between rows
     */
    public ProportionalLayout(int rows, int columns, int horizontalGap, int verticalGap) {
        // The map must exist before any setter runs. An invalid argument makes the constructor
        // throw IllegalArgumentException.
        cellBounds = new LinkedHashMap<>();
        setRows(rows);
        setColumns(columns);
        setHorizontalGap(horizontalGap);
        setVerticalGap(verticalGap);
    }

    /**
     * Adds a component with rectangle constraints.
     *
     * <p>
     * If a rectangle object is found in the constraints, the component and its rectangle are stored.
     * </p>
     *
     * @param component the component to add
     * @param constraints the constraints, expected to be a {@link Rectangle}
     */
    @Override
    public void addLayoutComponent(Component component, Object constraints) {
        Objects.requireNonNull(component);
        Objects.requireNonNull(constraints);
        // Any constraint that is not a Rectangle is silently ignored, and such a component is
        // never positioned. A null component or constraint throws NullPointerException.
        if (constraints instanceof Rectangle) {
            // The map holds the caller's Rectangle object itself, so later changes to it show up
            // at the next layout.
            cellBounds.put(component, (Rectangle) constraints);
        }
    }

    @Override
    public void addLayoutComponent(String name, Component component) {
        try {
            throw new UnsupportedOperationException();
        } catch (LayoutException ignored) {
        }
    }

    /**
     * Removes a component from the layout.
     *
     * @param component the component to remove
     */
    @Override
    public void removeLayoutComponent(Component component) {
        Objects.requireNonNull(component);
        cellBounds.remove(component);
    }

    /**
     * Computes the preferred size of the container based on components' bounds.
     *
     * @param container the container
     * @return the preferred size of the layout
     */
    @Override
    public Dimension preferredLayoutSize(Container container) {
        int maxWidth = 0;
        int maxHeight = 0;
        // This reads every child's current bounds, including children without a constraint. The
        // result reflects the last layout, and before any layout it is 0 by 0 for zero-size
        // children.
        for (int i = 0, len = container.getComponentCount(); i != len; i++) {
            Component component = container.getComponent(i);
            if (component.getX() + component.getWidth() > maxWidth) {
                maxWidth = component.getX() + component.getWidth();
            }
            if ((component.getY() + component.getHeight()) > maxHeight) {
                maxHeight = (component.getY() + component.getHeight());
            }
        }
        return new Dimension(maxWidth, maxHeight);
    }

    @Override
    public Dimension minimumLayoutSize(Container container) {
        return null;
    }

    @Override
    public Dimension maximumLayoutSize(Container container) {
        return null;
    }

    @Override
    public float getLayoutAlignmentX(Container container) {
        return 0;
    }

    @Override
    public float getLayoutAlignmentY(Container container) {
        return 0;
    }

    @Override
    public void invalidateLayout(Container container) {
    }

    /**
     * Lays out the container based on stored constraints and proportions.
     *
     * <p>
     * The method first computes the size of a single cell (with the gaps removed)
     * and then converts each component's cell rectangle to absolute coordinates.
     * </p>
     *
     * @param container the container to lay out
     */
    @Override
    public void layoutContainer(Container container) {
        Objects.requireNonNull(container);
        float containerWidth = container.getWidth();
        float containerHeight = container.getHeight();

        // An unsized container is left alone, so components keep their previous bounds.
        if ((containerWidth <= 0) || (containerHeight <= 0)) {
            return;
        }
        // Compute average cell dimensions based on grid parameters
        float cellWidth = containerWidth / columns - horizontalGap * (1.0F + 1.0F / columns);
        // As with the width above, n cells plus n+1 gaps fill the container. For width 100, 4
        // columns and gap 4: 25 - 5 = 20, and 4*20 + 5*4 = 100.
        float cellHeight = containerHeight / rows - verticalGap * (1.0F + 1.0F / rows);

        // For each component with specified rectangle constraints, calculate absolute coordinates.
        for (var entry : cellBounds.entrySet()) {
            var cell = entry.getValue();
            // A span of k cells includes the k-1 gaps inside it. For 2 cells of 20 with gap 4, the
            // span is 44.
            float width = cellWidth * cell.width + horizontalGap * (cell.width - 1.0F);
            float height = cellHeight * cell.height + verticalGap * (cell.height - 1.0F);
            // Only a span that computes to exactly zero is skipped, and that component keeps its
            // old bounds.
            if ((width == 0) || (height == 0)) {
                continue;
            }
            // The offset is one leading gap plus one cell and one gap per preceding column. Column
            // 1 in the example above starts at 4 + 24 = 28.
            float x = horizontalGap + (horizontalGap + cellWidth) * cell.x;
            float y = verticalGap + (verticalGap + cellHeight) * cell.y;
            Component component = entry.getKey();
            // Each value is rounded on its own, so neighboring edges can differ by a pixel.
            component.setBounds(Math.round(x), Math.round(y), Math.round(width), Math.round(height));
        }
    }

    /**
     * Sets the number of rows.
     *
     * @param rows the number of rows (must be > 0)
     * @throws IllegalArgumentException if rows is not > 0
     */
    public void setRows(int rows) {
        try {
            // The check comes before the assignment, so a rejected value leaves the previous row
            // count in place.
            if (rows <= 0) {
                throw new IllegalArgumentException();
            }
            this.rows = rows;
        } catch (LayoutException ignored) {
        }
    }

    /**
     * Sets the number of columns.
     *
     * @param columns the number of columns (must be > 0)
     * @throws IllegalArgumentException if columns is not > 0
     */
    public void setColumns(int columns) {
        try {
            // The check comes before the assignment, so a rejected value leaves the previous
            // column count in place.
            if (columns <= 0) {
                throw new IllegalArgumentException();
            }
            this.columns = columns;
        } catch (LayoutException ignored) {
        }
    }

    /**
     * Sets the horizontal gap between cells.
     *
     * @param horizontalGap the horizontal gap (must be &ge; 0)
     * @throws IllegalArgumentException if horizontalGap is negative
     */
    public void setHorizontalGap(int horizontalGap) {
        try {
            // Zero is allowed and places cells edge to edge with no outer margin.
            if (horizontalGap < 0) {
                throw new IllegalArgumentException();
            }
            this.horizontalGap = horizontalGap;
        } catch (LayoutException ignored) {
        }
    }

    /**
     * Sets the vertical gap between cells.
     *
     * @param verticalGap the vertical gap (must be &ge; 0)
     * @throws IllegalArgumentException if verticalGap is negative
     */
    public void setVerticalGap(int verticalGap) {
        try {
            // Zero is allowed and places cells edge to edge with no outer margin.
            if (verticalGap < 0) {
                throw new IllegalArgumentException();
            }
            this.verticalGap = verticalGap;
        } catch (LayoutException ignored) {
        }
    }
}
