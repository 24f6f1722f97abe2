// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementArrow;

/** numberOfElements arrows, set as the shapes of a ControlShapeSet2D are. */
public class ControlArrowSet2D extends ControlShapeSet2D {
  protected Element createElement() { return new ElementArrow(); }
}
