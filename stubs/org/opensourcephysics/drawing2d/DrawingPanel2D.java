// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Draws its elements in world coordinates from minimumX..maximumX by minimumY..maximumY, centred;
 * when square, one unit is as long on both axes. The user drags the end of an element that allows it.
 */
public class DrawingPanel2D extends JPanel {
  private static final double GRAB = 6; // pixels
  private final List<Element> elements = new ArrayList<>();
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square;
  private Element dragged;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        dragged = null;
        for (Element element : elements) {
          if (element.sizeXDragged != null && element.visible && Point2D.distance(event.getX(), event.getY(),
              toPixelX(element.x + element.sizeX), toPixelY(element.y + element.sizeY)) <= GRAB) dragged = element;
        }
      }

      public void mouseDragged(MouseEvent event) {
        if (dragged != null) dragged.sizeXDragged.accept(toWorldX(event.getX()) - dragged.x);
      }

      public void mouseReleased(MouseEvent event) { dragged = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) { elements.add(element); }

  public void setMinimumX(double value) { minimumX = value; }

  public void setMaximumX(double value) { maximumX = value; }

  public void setMinimumY(double value) { minimumY = value; }

  public void setMaximumY(double value) { maximumY = value; }

  public void setSquare(boolean square) { this.square = square; }

  /** Pixels per world unit along x (or y). */
  private double scale(boolean alongX) {
    double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
    return square ? Math.min(scaleX, scaleY) : alongX ? scaleX : scaleY;
  }

  public double toPixelX(double x) { return getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * scale(true); }

  public double toPixelY(double y) { return getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * scale(false); }

  public double toWorldX(int pixelX) { return (minimumX + maximumX) / 2 + (pixelX - getWidth() / 2.0) / scale(true); }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) element.paint(g2, this);
  }
}
