// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/** A window of the view. While windows are kept hidden, those set visible wait to be shown. */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> waiting = new ArrayList<>();

  public static void setKeepHidden(boolean keep) {
    keepHidden = keep;
    if (!keep) {
      EjsControl.onEdt(() -> {
        for (ControlWindow window : waiting) window.show();
        waiting.clear();
      });
    }
  }

  /** Shows the window now, or once windows are no longer kept hidden. */
  protected void showWhenAllowed() {
    if (keepHidden) waiting.add(this);
    else show();
  }

  protected abstract void show();

  /** Hands the window's contents to a host that shows them in its own area: the window never shows. */
  public abstract Container capture();
}
