// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/** A group of elements drawn together, each with its own place, size and visibility. */
public class Set extends Element {
  public Element[] elements = new Element[0];

  protected void draw(Graphics2D g, DrawingPanel2D panel) {
    for (Element element : elements) element.paint(g, panel);
  }
}
