// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSpring;

/** A spring; with enabledSize ENABLED_X the user drags its end along x, and dragAction fires. */
public class ControlSpring2D extends ControlElement2D {
  public ControlSpring2D() { super(new ElementSpring()); }

  protected void set(String property, Object value) {
    if (!property.equals("enabledSize")) super.set(property, value);
    else if (value.equals("ENABLED_X")) {
      element.sizeXDragged = sizeX -> {
        input("sizeX", sizeX);
        fire("dragAction");
      };
    }
    else element.sizeXDragged = null;
  }
}
