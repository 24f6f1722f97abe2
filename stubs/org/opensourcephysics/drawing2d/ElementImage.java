// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

/** An image centred at (x, y), sizeX by sizeY; a negative size mirrors it. */
public class ElementImage extends Element {
  public Image image;

  protected void draw(Graphics2D g, DrawingPanel2D panel) {
    if (image == null) return;
    g.drawImage(image, (int) panel.toPixelX(x - sizeX / 2), (int) panel.toPixelY(y + sizeY / 2),
        (int) panel.toPixelX(x + sizeX / 2), (int) panel.toPixelY(y - sizeY / 2),
        0, 0, image.getWidth(null), image.getHeight(null), null);
  }
}
