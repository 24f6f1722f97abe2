// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** A spring drawn as a zigzag from (x, y) to (x + sizeX, y + sizeY). */
public class ElementSpring extends Element {
  private static final int COILS = 8;
  private static final double RADIUS = 6; // pixels

  protected void draw(Graphics2D g, DrawingPanel2D panel) {
    double x1 = panel.toPixelX(x), y1 = panel.toPixelY(y);
    double dx = panel.toPixelX(x + sizeX) - x1, dy = panel.toPixelY(y + sizeY) - y1, length = Math.hypot(dx, dy);
    Path2D path = new Path2D.Double();
    path.moveTo(x1, y1);
    for (int i = 1; i < 2 * COILS; i++) {
      double along = i / (2.0 * COILS), side = i % 2 == 0 ? -RADIUS : RADIUS;
      path.lineTo(x1 + along * dx - side * dy / length, y1 + along * dy + side * dx / length);
    }
    path.lineTo(x1 + dx, y1 + dy);
    g.setColor(lineColor);
    g.draw(path);
  }
}
