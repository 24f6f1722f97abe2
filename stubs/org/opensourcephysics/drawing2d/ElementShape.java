// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/** A rectangle, filled and outlined. */
public class ElementShape extends Element {
  protected void draw(Graphics2D g, DrawingPanel2D panel) {
    double bottom = south ? y : y - sizeY / 2;
    double x1 = panel.toPixelX(x - sizeX / 2), x2 = panel.toPixelX(x + sizeX / 2);
    double y1 = panel.toPixelY(bottom + sizeY), y2 = panel.toPixelY(bottom);
    Rectangle2D rectangle = new Rectangle2D.Double(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    g.setColor(fillColor);
    g.fill(rectangle);
    g.setColor(lineColor);
    g.draw(rectangle);
  }
}
