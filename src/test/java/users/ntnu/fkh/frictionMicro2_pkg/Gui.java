/*
 * Static helpers that the tests share: a depth-first search for the first component of a type, a
 * reader for a slider's titled-border text, and a window close that runs on the event thread.
 */
package users.ntnu.fkh.frictionMicro2_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/** Test helpers: find a component, read a slider's shown value, close a window. */
final class Gui {
  private Gui() { }

  static <T extends Component> T find(Container container, Class<T> type) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) return type.cast(child);
      // The search covers a child's whole subtree before moving on to its later siblings.
      if (child instanceof Container) {
        T found = find((Container) child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  static String shown(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  static void close(Component window) throws Exception {
    EventQueue.invokeAndWait(() -> ((Window) window).dispose());
  }
}
