/*
 * Starts the program with no arguments and checks what first appears. This covers the frame's
 * title and size, the drawing panel's scale and range, the initial model values and the drawn
 * elements that follow them, and the texts of the controls.
 */
package users.ntnu.fkh.frictionMicro2_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import javax.swing.JFrame;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Set;

public class StartTest {

  /**
   * Counts a set's visible elements, which the tests compare with fcnt or a fixed count.
   */
  static int shown(Set set) {
    int count = 0;
    for (Element element : set.elements) if (element.visible) count++;
    return count;
  }

  @Test
  public void startOpensTheFrameWithTheDrawingAndTheControls() throws Exception {
    String[] args = {};
    assertTrue(frictionMicro2._common_initialization(args));
    frictionMicro2 model = new frictionMicro2(args);
    frictionMicro2View view = model._view;
    JFrame frame = (JFrame) view.drawingFrame;
    try {
      assertTrue(frame.isShowing());
      assertEquals("Frame", frame.getTitle());
      assertEquals(new Dimension(662, 378), frame.getSize());

      DrawingPanel2D panel = view.drawingPanel;
      // One world unit spans the same number of pixels on both axes, and x from -2 to 2 and y from
      // -1 to 1 fit inside the panel.
      double unit = panel.toPixelX(1) - panel.toPixelX(0);
      assertEquals(unit, panel.toPixelY(0) - panel.toPixelY(1), 1e-9);
      assertTrue(panel.toPixelX(-2) >= 0 && panel.toPixelX(2) <= panel.getWidth());
      assertTrue(panel.toPixelY(1) >= 0 && panel.toPixelY(-1) <= panel.getHeight());

      assertEquals(2.72, model.a, 1e-12);
      assertEquals(0, model.fext, 0);
      // Between 1 and 21 contacts are shown, while all 22 elements of shapeSet2 are visible.
      assertTrue(model.fcnt > 0 && model.fcnt < 22);
      assertEquals(model.fcnt, shown(view.shapeSet));
      assertEquals(model.fcnt, shown(view.arrowSet));
      assertEquals(22, shown(view.shapeSet2));
      assertEquals(model.x0, view.shape2D.x, 0);
      assertEquals(model.y0 + model.h / 2, view.shape2D.y, 0);
      assertEquals(model.a, view.shape2D.sizeX, 0);
      assertEquals(model.b, view.shape2D.sizeY, 0);
      assertEquals(4, view.base.sizeX, 0);
      assertEquals(model.xs, view.spring.x, 0);
      assertEquals(model.L, view.spring.sizeX, 0);
      // The image sits past the spring's free end by size / 10.
      assertEquals(model.xs + model.L + model.size / 10, view.image.x, 0);
      assertNotNull(view.image.image);

      assertNotNull(view.resetButton.getIcon());
      assertEquals("Fext=0", view.init.getText());
      assertEquals("w=2.7", Gui.shown(view.slidera));
      assertEquals("m=1.0", Gui.shown(view.sliderm));
      assertEquals("F_ext=0.0", view.barF.getString());
    } finally {
      Gui.close(frame);
    }
  }
}
