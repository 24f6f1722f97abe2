/*
 * Drives the friction model through its view as a user would, and checks the model's variables and
 * the drawn elements that show them. The user actions are dragging the spring's free end with
 * synthetic mouse events, moving the width and mass sliders, and clicking the Fext and reset
 * buttons. Each test builds a fresh model in start, whose constructor opens the view's frame, and
 * close disposes that frame afterwards. Every action runs through invokeAndWait, so the model and
 * the view have been updated before the assertions read them.
 */
package users.ntnu.fkh.frictionMicro2_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlsTest {
  private frictionMicro2 model;
  private frictionMicro2View view;

  @Before
  public void start() {
    model = new frictionMicro2(new String[0]);
    view = model._view;
  }

  @After
  public void close() throws Exception { Gui.close(view.drawingFrame); }

  /** The user drags the spring's free end to x. */
  private void dragSpringTo(double x) throws Exception {
    DrawingPanel2D panel = view.drawingPanel;
    int y = (int) Math.round(panel.toPixelY(view.spring.y));
    // The press starts on the spring's free end, at x + sizeX in world units, and both ends are
    // rounded to whole pixels, so the dragged length can miss x by about a pixel.
    int fromX = (int) Math.round(panel.toPixelX(view.spring.x + view.spring.sizeX)), toX = (int) Math.round(panel.toPixelX(x));
    EventQueue.invokeAndWait(() -> {
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, fromX, y, 1, false, MouseEvent.BUTTON1));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, toX, y, 1, false, MouseEvent.BUTTON1));
      // The release carries no button mask, since the button is no longer down.
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, toX, y, 1, false, MouseEvent.BUTTON1));
    });
  }

  @Test
  public void draggingTheSpringPushesTheBlock() throws Exception {
    dragSpringTo(model.xs + 0.3);
    // The 0.02 tolerance covers the pixel rounding of the drag, while fext must follow k * (L0 -
    // L) from that L exactly.
    assertEquals(0.3, model.L, 0.02);
    assertEquals(model.k * (model.L0 - model.L), model.fext, 1e-12);
    assertEquals(model.L, view.spring.sizeX, 0);

    dragSpringTo(model.xs - 1); // shorter than size/10 is not allowed
    // The drag asks for a negative length, and the model holds L at its floor of 0.08; the bar
    // text and both kinds of arrow show the clamped force.
    assertEquals(0.08, model.L, 1e-12);
    assertEquals(16.8, model.fext, 1e-9);
    assertEquals("F_ext=16.8", view.barF.getString());
    assertEquals(-16.8, view.arrowF.sizeX, 1e-9);
    assertEquals(model.fcst, view.arrowF.scaleX, 0);
    // Each contact's friction arrow carries an equal share, fext / fcnt, and is visible only where
    // model.view marks it.
    for (int i = 0; i < model.n; i++) {
      Element friction = view.arrowSetF.elements[i];
      assertEquals(model.view[i], friction.visible);
      assertEquals(16.8 / model.fcnt, friction.sizeX, 1e-9);
      assertEquals(model.fcst, friction.scaleX, 0);
    }
  }

  @Test
  public void fextZeroPutsTheSpringBackToItsRestLength() throws Exception {
    dragSpringTo(model.xs + 0.2);
    assertNotEquals(0, model.fext, 0);
    EventQueue.invokeAndWait(() -> view.init.doClick());
    assertEquals(model.L0, model.L, 0);
    assertEquals(0, model.fext, 0);
    assertEquals("F_ext=0.0", view.barF.getString());
  }

  @Test
  public void widthSliderResizesTheBlockAndItsContacts() throws Exception {
    int before = model.fcnt;
    EventQueue.invokeAndWait(() -> view.slidera.setValue(view.slidera.getMinimum()));
    // At the minimum width of 1.2 the area stays 2.72 × 0.8 = 2.176, so b becomes about 1.813; the
    // narrower block has fewer contacts, and exactly fcnt contact shapes and arrows stay visible.
    assertEquals(1.2, model.a, 1e-9);
    assertEquals(2.176, model.a * model.b, 1e-9);
    assertEquals("w=1.2", Gui.shown(view.slidera));
    assertEquals(model.a, view.shape2D.sizeX, 0);
    assertEquals(model.b, view.shape2D.sizeY, 0);
    assertTrue(model.fcnt < before);
    assertEquals(model.fcnt, StartTest.shown(view.shapeSet));
    assertEquals(model.fcnt, StartTest.shown(view.arrowSet));

    EventQueue.invokeAndWait(() -> view.slidera.setValue(view.slidera.getMaximum()));
    assertEquals(3.4, model.a, 1e-9);
    assertEquals(2.176, model.a * model.b, 1e-9);
    assertTrue(model.fcnt > before);
    assertEquals(model.fcnt, StartTest.shown(view.shapeSet));
    // At the maximum width of 3.4, b is 0.64, and the first load arrow runs from y + P down to y.
    assertEquals(model.y + model.P, view.arrowSet.elements[0].y, 1e-12);
    assertEquals(-model.P, view.arrowSet.elements[0].sizeY, 1e-12);
  }

  @Test
  public void massSliderWidensTheContactsAndDarkensTheBlock() throws Exception {
    double w = model.w;
    EventQueue.invokeAndWait(() -> view.sliderm.setValue(view.sliderm.getMaximum()));
    assertEquals(1.5, model.m, 1e-9);
    assertEquals("m=1.5", Gui.shown(view.sliderm));
    // w is rebuilt from the new mass, and h = wh / w keeps each contact shape's area at wh.
    assertEquals(model.w0 / 2 + model.mu * 1.5 * model.g / model.a / model.cst, model.w, 1e-12);
    assertTrue(model.w > w);
    assertEquals(model.wh / model.w, model.h, 1e-12);
    assertEquals(model.w, view.shapeSet.elements[0].sizeX, 0);
    assertEquals(model.h, view.shapeSet.elements[0].sizeY, 0);
    assertEquals(new Color(57, 57, 57, 64), view.shape2D.fillColor);
  }

  @Test
  public void resetBringsEverythingBack() throws Exception {
    int fcnt = model.fcnt;
    double x0 = model.x[0], w = model.w;
    dragSpringTo(model.xs + 0.2);
    EventQueue.invokeAndWait(() -> view.slidera.setValue(view.slidera.getMinimum()));
    EventQueue.invokeAndWait(() -> view.sliderm.setValue(view.sliderm.getMaximum()));
    // Reset undoes the drag and both slider moves, and every value captured before them must come
    // back exactly.
    EventQueue.invokeAndWait(() -> view.resetButton.doClick());
    assertEquals(2.72, model.a, 1e-12);
    assertEquals(0.8, model.b, 1e-12);
    assertEquals(1.0, model.m, 0);
    assertEquals(model.L0, model.L, 0);
    assertEquals(0, model.fext, 0);
    assertEquals(fcnt, model.fcnt);
    assertEquals(x0, model.x[0], 0);
    assertEquals(w, model.w, 0);
    assertEquals("w=2.7", Gui.shown(view.slidera));
    assertEquals("m=1.0", Gui.shown(view.sliderm));
    assertEquals("F_ext=0.0", view.barF.getString());
    assertEquals(model.a, view.shape2D.sizeX, 0);
    assertEquals(new Color(102, 102, 102, 64), view.shape2D.fillColor);
  }
}
