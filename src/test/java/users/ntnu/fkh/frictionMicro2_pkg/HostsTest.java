/*
 * Checks the two ways a host can hold the simulation: as an applet placed in a frame, and as the
 * pane that getModelPane returns for the host's own frame. In both cases the view's drawing and
 * controls must sit inside the host, and no other window may be showing. The applet tests also
 * check three things. The Moodle parameters make a connection only when all six are given. The
 * locale parameter sets the simulation's language. After stop, nothing updates the model.
 */
package users.ntnu.fkh.frictionMicro2_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

@SuppressWarnings("deprecation")
public class HostsTest {

  /** Starts the applet as a browser-like host does: in a frame, with these parameters. */
  private static frictionMicro2Applet startApplet(JFrame host, Map<String, String> parameters) throws Exception {
    frictionMicro2Applet applet = new frictionMicro2Applet();
    URL codeBase = new File(".").toURI().toURL();
    // The stub serves the parameter map and uses the working directory as both code base and
    // document base; it has no applet context.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    // The applet is placed in the frame and the frame is shown on the event thread before init is
    // called.
    EventQueue.invokeAndWait(() -> {
      host.add(applet);
      host.setSize(662, 403);
      host.setVisible(true);
    });
    applet.init();
    return applet;
  }

  private static Map<String, String> moodleParameters() {
    Map<String, String> parameters = new HashMap<>();
    // Each of the six names gets the value "1"; a test removes one of them to see that no
    // connection is made.
    for (String name : new String[] { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" }) {
      parameters.put(name, "1");
    }
    return parameters;
  }

  @Test
  public void appletShowsTheSimulationInsideItsFrame() throws Exception {
    JFrame host = new JFrame();
    Map<String, String> parameters = moodleParameters();
    parameters.put("locale", "es");
    try {
      frictionMicro2Applet applet = startApplet(host, parameters);
      frictionMicro2View view = (frictionMicro2View) applet._view;
      frictionMicro2 model = (frictionMicro2) applet._model;
      // The hosted frame is built as a plain component rather than a window, and its panel and bar
      // lie inside the applet.
      assertFalse(view.drawingFrame instanceof Window);
      assertTrue(SwingUtilities.isDescendingFrom(view.drawingPanel, applet));
      assertTrue(SwingUtilities.isDescendingFrom(view.barF, applet));
      for (Window window : Window.getWindows()) assertTrue(window == host || !window.isShowing());
      assertNotNull(applet._simulation.eMersion);
      assertEquals(LocaleItem.getLocaleItem("es"), applet._simulation.getLocaleItem());

      EventQueue.invokeAndWait(() -> view.sliderm.setValue(view.sliderm.getMaximum()));
      assertEquals(1.5, model.m, 1e-9);
      applet._reset();
      assertEquals(1.0, model.m, 0);
      model.x[0] = 5;
      applet._initialize();
      // _initialize places x[0] again from xmin and w, overwriting the 5 set just before.
      assertEquals(model.xmin + 0.8 * model.w * 1.2, model.x[0], 1e-12);

      // stop frees the model's arrays and ends the simulation, so the _reset that follows leaves x
      // null.
      applet.stop();
      assertNull(model.x);
      applet._reset(); // the simulation has ended: nothing updates the model
      assertNull(model.x);
    } finally {
      Gui.close(host);
    }
  }

  @Test
  public void appletWithoutAllMoodleParametersMakesNoConnection() throws Exception {
    JFrame host = new JFrame();
    Map<String, String> parameters = moodleParameters();
    parameters.remove("username");
    // Without a username no connection is made, and the unknown code "qq" leaves the default
    // locale.
    parameters.put("locale", "qq");
    try {
      frictionMicro2Applet applet = startApplet(host, parameters);
      assertNull(applet._simulation.eMersion);
      assertTrue(applet._simulation.getLocaleItem().isDefaultItem());
    } finally {
      Gui.close(host);
    }
  }

  @Test
  public void modelPaneGoesIntoTheHostsFrame() throws Exception {
    JFrame host = new JFrame("Host");
    JComponent pane = frictionMicro2.getModelPane(new String[0], host);
    try {
      EventQueue.invokeAndWait(() -> {
        host.add(pane);
        host.pack();
        host.setVisible(true);
      });
      assertTrue(Gui.find(pane, DrawingPanel2D.class).isShowing());
      assertTrue(Gui.find(pane, JProgressBarDouble.class).isShowing());
      for (Window window : Window.getWindows()) assertTrue(window == host || !window.isShowing());
    } finally {
      Gui.close(host);
    }
  }
}
