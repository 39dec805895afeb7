package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.geom.Rectangle2D;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * BoundsLayout places each component at bounds given as fractions of the container's size.
 *
 * <p>
 * Each component is given a {@link Rectangle2D} constraint whose x, y, width and height are
 * fractions: x 0.5 and width 0.25 in a container 200 wide give x 100 and width 50.
 * </p>
 */
public class BoundsLayout implements LayoutManager2 {
    private final LinkedHashMap<Component, Rectangle2D> fractionBounds = new LinkedHashMap<>();

    /**
     * Adds a component with its fractional bounds.
     *
     * @param component   the component to add
     * @param constraints the constraints, expected to be a {@link Rectangle2D}
     */
    @Override
    public void addLayoutComponent(Component component, Object constraints) {
        Objects.requireNonNull(component);
        Objects.requireNonNull(constraints);
        // As in ProportionalLayout, a constraint of another type is ignored.
        if (constraints instanceof Rectangle2D) {
            fractionBounds.put(component, (Rectangle2D) constraints);
        }
    }

    @Override
    public void addLayoutComponent(String name, Component component) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeLayoutComponent(Component component) {
        Objects.requireNonNull(component);
        fractionBounds.remove(component);
    }

    /**
     * The fractions fit any size, so the container prefers the size it has.
     */
    @Override
    public Dimension preferredLayoutSize(Container container) {
        return container.getSize();
    }

    @Override
    public Dimension minimumLayoutSize(Container container) {
        return new Dimension();
    }

    @Override
    public Dimension maximumLayoutSize(Container container) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
     * Converts each component's fractional bounds to pixels of the container's current size.
     *
     * @param container the container to lay out
     */
    @Override
    public void layoutContainer(Container container) {
        Objects.requireNonNull(container);
        int width = container.getWidth();
        int height = container.getHeight();

        for (var entry : fractionBounds.entrySet()) {
            Rectangle2D fractions = entry.getValue();
            entry.getKey().setBounds(
                    (int) Math.round(fractions.getX() * width), (int) Math.round(fractions.getY() * height),
                    (int) Math.round(fractions.getWidth() * width), (int) Math.round(fractions.getHeight() * height));
        }
    }
}
