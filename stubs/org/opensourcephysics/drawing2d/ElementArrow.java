// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

/** An arrow from (x, y) to (x + sizeX * scaleX, y + sizeY). */
public class ElementArrow extends Element {
  private static final double HEAD = 8, ANGLE = 0.4;

  protected void draw(Graphics2D g, DrawingPanel2D panel) {
    double x1 = panel.toPixelX(x), y1 = panel.toPixelY(y);
    double x2 = panel.toPixelX(x + sizeX * scaleX), y2 = panel.toPixelY(y + sizeY);
    g.setColor(lineColor);
    g.draw(new Line2D.Double(x1, y1, x2, y2));
    double angle = Math.atan2(y2 - y1, x2 - x1), head = Math.min(HEAD, Math.hypot(x2 - x1, y2 - y1));
    Path2D tip = new Path2D.Double();
    tip.moveTo(x2, y2);
    tip.lineTo(x2 - head * Math.cos(angle - ANGLE), y2 - head * Math.sin(angle - ANGLE));
    tip.lineTo(x2 - head * Math.cos(angle + ANGLE), y2 - head * Math.sin(angle + ANGLE));
    tip.closePath();
    g.setColor(fillColor);
    g.fill(tip);
  }
}
