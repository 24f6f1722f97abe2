// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/** An element drawn in a drawing panel: its place, size, colours and visibility. */
public abstract class ControlElement2D extends ControlElement {
  protected final Element element;

  protected ControlElement2D(Element element) { this.element = element; }

  public Object getObject() { return element; }

  protected void set(String property, Object value) { apply(element, property, value); }

  static void apply(Element element, String property, Object value) {
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizeX": element.sizeX = toDouble(value); break;
      case "sizeY": element.sizeY = toDouble(value); break;
      case "scalex": element.scaleX = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "fillColor": element.fillColor = toColor(value); break;
      case "lineColor": element.lineColor = toColor(value); break;
      case "lineWidth": element.lineWidth = (float) toDouble(value); break;
      case "elementposition": element.south = "SOUTH".equals(value); break;
      default: // style: the view draws every shape as a RECTANGLE
    }
  }
}
