/*
 * Layout manager that stacks components top to bottom, each stretched to the container's full
 * width with a fixed row height and a fixed gap after every row. The preferred height counts one
 * row height plus one gap per component, so three components with height 30 and gap 5 give 105.
 * Null components keep their slot, leaving a blank row.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.Objects;

/**
 * Layout displaying each component on a separated row
 */
public class RowLayout implements LayoutManager {
    /**
     * Setters guarantee height stays positive and gap stays non-negative.
     */
    private int rowHeight;
    private int rowGap;

    public RowLayout(int rowHeight, int rowGap) {
        setRowHeight(rowHeight);
        setRowGap(rowGap);
    }

    public RowLayout(int rowHeight) {
        this(rowHeight, 0);
    }

    @Override
    public void addLayoutComponent(String s, Component component) {
    }

    @Override
    public void removeLayoutComponent(Component component) {
    }

    @Override
    public Dimension preferredLayoutSize(Container container) {
        Objects.requireNonNull(container);

        // Width simply mirrors the container's current width rather than anything the children ask
        // for.
        return new Dimension(container.getWidth(), (rowHeight + rowGap) * container.getComponentCount());
    }

    @Override
    public Dimension minimumLayoutSize(Container container) {
        return null;   //Not used
    }

    @Override
    public void layoutContainer(Container container) {
        Objects.requireNonNull(container);

        // Nothing is placed until the container has a real height, such as before its first
        // sizing.
        if (container.getHeight() <= 0) return;   //Invalid parent height

        for (int i = 0; i < container.getComponentCount(); i++) {
            Component component = container.getComponent(i);   //Current component

            // Row index, not count of placed components, fixes the y position: with height 30 and
            // gap 5, component 2 starts at y = 70.
            if (component != null) {
                component.setBounds(
                        0, i * (rowHeight + rowGap),   //Current coordinates
                        container.getWidth(), rowHeight);   //Final size
            }
        }
    }

    public void setRowHeight(int rowHeight) {
        // Zero or negative heights are rejected, so every row occupies at least one pixel.
        if (rowHeight <= 0) throw new IllegalArgumentException();
        this.rowHeight = rowHeight;
    }

    public void setRowGap(int rowGap) {
        if (rowGap < 0) throw new IllegalArgumentException();
        this.rowGap = rowGap;
    }
}
