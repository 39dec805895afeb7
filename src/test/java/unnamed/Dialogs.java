package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;

/**
 * Finds the dialogs that the program opens, so that a test can answer them
 */
class Dialogs {
    /**
     * Waits for a dialog holding a component of the given type
     */
    static <T extends Component> T dialogWith(Class<T> type) throws Exception {
        for (int wait = 0; wait < 100; wait++) {
            for (Window window : Window.getWindows()) {
                T found = window instanceof JDialog && window.isShowing() ? find((Container) window, type) : null;
                if (found != null) return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with " + type.getSimpleName());
    }

    static <T extends Component> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) return type.cast(child);
            T found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null) return found;
        }
        return null;
    }
}
