package unnamed;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * <p>An extension of javax.swing.JComponent whose children are enabled or disabled together with it.
 */

public class ChildEnablingPanel extends JComponent
{
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        // Reaches direct children only; nested ones follow only if their container does the same.
        for (Component component : getComponents())
        {
            component.setEnabled(enabled);
        }
    }
}
