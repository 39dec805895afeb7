/*
 * A JScrollPane that gives both scroll bars a SlimScrollBarUI, colors the viewport with the shared
 * background color, and passes its enabled state on to the scrolled view.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class StyledScrollPane extends JScrollPane
{
    /**
     * Read once at class load; stays null if SetupException is thrown.
     */
    private static Color backgroundColor;

    public StyledScrollPane(JComponent component)
    {
        super(component);

        // Each bar gets its own UI instance, built with the bar's orientation.
        getHorizontalScrollBar().setUI(new SlimScrollBarUI(SwingConstants.HORIZONTAL));
        getVerticalScrollBar().setUI(new SlimScrollBarUI(SwingConstants.VERTICAL));
        getViewport().setBackground(backgroundColor);
    }

    static
    {
        try
        {
            backgroundColor = SettingsStore.getBackgroundColor();
        }
        catch (SetupException e)
        {
        }
    }

    public void setEnabled(boolean enabled)
    {
        try
        {
            super.setEnabled(enabled);
            // The pane's own state is set first; if the view throws SetupException, the pane keeps
            // its new state and the exception is dropped.
            getViewport().getView().setEnabled(enabled);
        }
        catch (SetupException e)
        {
            return;
        }
    }
}
