package users.ntnu.fkh.frictionMicro2_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/** Test helpers: run on the event thread, find a component, read a slider's shown value. */
final class Gui {
  private Gui() { }

  interface Task { void run() throws Exception; }

  static void onEdt(Task task) throws Exception {
    Exception[] failure = new Exception[1];
    EventQueue.invokeAndWait(() -> {
      try {
        task.run();
      } catch (Exception exc) {
        failure[0] = exc;
      }
    });
    if (failure[0] != null) throw failure[0];
  }

  static <T extends Component> T find(Container container, Class<T> type) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  static String shown(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  static void close(Component window) throws Exception {
    onEdt(() -> ((Window) window).dispose());
  }
}
