// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.drawing2d;

import java.lang.reflect.Array;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.Set;

/** numberOfElements shapes; each property is an array with one entry an element, or one value for all. */
public class ControlShapeSet2D extends ControlElement {
  private final Set set = new Set();

  public Object getObject() { return set; }

  protected Element createElement() { return new ElementShape(); }

  protected void set(String property, Object value) {
    if (property.equals("numberOfElements")) {
      int count = (int) toDouble(value);
      if (count == set.elements.length) return;
      set.elements = new Element[count];
      for (int i = 0; i < count; i++) set.elements[i] = createElement();
      return;
    }
    for (int i = 0; i < set.elements.length; i++) {
      ControlElement2D.apply(set.elements[i], property, value.getClass().isArray() ? Array.get(value, i) : value);
    }
  }
}
