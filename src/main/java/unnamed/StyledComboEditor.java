/*
 * Replaces the combo box's text editor with a read-only label inside a panel. setItem keeps the
 * item object and shows its text, while getItem returns that same object. The panel color is read
 * once from SettingsStore when the class loads.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicComboBoxEditor;

public class StyledComboEditor extends BasicComboBoxEditor {
    private final StyledLabel textLabel;
    private final JPanel container;
    private static Color panelBackground;
    private Object item = null;

    static {
        try {
            panelBackground = SettingsStore.getPanelColor();
        } catch (ValidationException3 ignored) {
        }
    }

    public StyledComboEditor() {
        textLabel = new StyledLabel();
        container = new JPanel();
        container.setLayout(new BoundsLayout());
        container.setBackground(panelBackground);

        // A transparent label lets the container's panel background show through.
        textLabel.setOpaque(false);
        textLabel.setFont(ResourceLoader.getTitleFont());

        // The label is inset by 0.025 on each side, since 0.025 + 0.95 + 0.025 fills the full
        // width of 1.
        container.add(textLabel, new Rectangle2D.Float(0.025F, 0, 0.95F, 1));
    }

    @Override
    public Component getEditorComponent() {
        return container;
    }

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public void setItem(Object item) {
        // The item's toString() supplies the label text; no item, as in an empty combo box, leaves it blank.
        textLabel.setText(item == null ? "" : item.toString());
        // getItem returns this stored object rather than the label text, so the combo box gets
        // back the original item.
        this.item = item;
    }
}
