// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.function.DoubleConsumer;

/** Something drawn in a DrawingPanel2D, placed and sized in world coordinates. */
public abstract class Element {
  public double x, y, sizeX = 0.1, sizeY = 0.1, scaleX = 1;
  public boolean visible = true;
  /** x, y is the middle of the bottom edge, not the centre. */
  public boolean south;
  public Color fillColor = Color.BLUE, lineColor = Color.BLACK;
  public float lineWidth = 1;
  /** When not null, the user may drag the end (x + sizeX, y + sizeY) along x: it takes the new sizeX. */
  public DoubleConsumer sizeXDragged;

  protected abstract void draw(Graphics2D g, DrawingPanel2D panel);

  void paint(Graphics2D g, DrawingPanel2D panel) {
    if (!visible) return;
    g.setStroke(new BasicStroke(lineWidth));
    draw(g, panel);
  }
}
