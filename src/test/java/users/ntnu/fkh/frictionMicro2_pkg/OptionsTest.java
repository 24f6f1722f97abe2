/*
 * Checks the program's start options and model-level switches. The look and feel, window
 * decoration, screen choice and launcher mode are read from arguments and system properties. Pages
 * can be disabled by name, HTML pages are looked up by locale, and closing the main window behaves
 * differently with and without launcher mode. These settings are global to the JVM, so a test that
 * changes one restores it in a finally block. The exit on close runs in a child JVM, because it
 * would otherwise end the test run.
 */
package users.ntnu.fkh.frictionMicro2_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;

public class OptionsTest {

  @Test
  public void startOptionsSetTheLookAndFeelTheScreenAndLauncherMode() throws Exception {
    try {
      // The look and feel can be given by short name or by class name; -_doNotDecorateWindows
      // turns default decoration off and -_decorateWindows turns it on.
      frictionMicro2._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      frictionMicro2._common_initialization(new String[] { "-_decorateWindows", "-_lookAndFeel", "javax.swing.plaf.metal.MetalLookAndFeel" });
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());

      // A null argument array still reads the system properties: screen 0 selects the first screen
      // device, and an index past the last gives null, the default screen.
      System.setProperty("screen", "0");
      frictionMicro2._common_initialization(null);
      assertSame(GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0], EjsControl.getDefaultScreen());
      System.setProperty("screen", "99"); // no such screen: the default one
      frictionMicro2._common_initialization(null);
      assertNull(EjsControl.getDefaultScreen());

      assertFalse(OSPRuntime.isLauncherMode());
      System.setProperty("org.osp.launcher", "true");
      frictionMicro2._common_initialization(null);
      assertTrue(OSPRuntime.isLauncherMode());
    } finally {
      // Restores every global that the options changed, so later tests start from the defaults.
      JFrame.setDefaultLookAndFeelDecorated(false);
      System.clearProperty("screen");
      EjsControl.setDefaultScreen(-1);
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test
  public void disabledPagesStopTheConstraintsAndTheInitialization() throws Exception {
    frictionMicro2 model = new frictionMicro2(new String[0]);
    frictionMicro2View view = model._view;
    try {
      double w = model.w;
      int fcnt = model.fcnt;
      // With this page disabled, the Fext click, the new L and both sliders leave fext, w and fcnt
      // unchanged.
      model._setPageEnabled("關係式", false);
      EventQueue.invokeAndWait(() -> view.init.doClick());
      model.L = 0.2;
      EventQueue.invokeAndWait(() -> view.slidera.setValue(view.slidera.getMinimum()));
      EventQueue.invokeAndWait(() -> view.sliderm.setValue(view.sliderm.getMaximum()));
      assertEquals(0, model.fext, 0);
      assertEquals(w, model.w, 0);
      assertEquals(fcnt, model.fcnt);
      model._reset(); // enables both pages again
      model.L = 0.2;
      EventQueue.invokeAndWait(() -> view.sliderm.setValue(view.sliderm.getMaximum()));
      // With the page enabled again, a slider move reruns it: fext follows k * (L0 - L) from the L
      // set by hand, and w follows the new mass.
      assertEquals(model.k * (model.L0 - 0.2), model.fext, 1e-12);
      assertNotEquals(w, model.w, 0);

      double placed = model.x[0]; // placed by the reset's initialization, before w changed
      // With this page disabled, _initialize leaves x[0] where the reset put it; once the page is
      // enabled, x[0] is placed from the w that the mass changed.
      model._setPageEnabled("初始值", false);
      model._initialize();
      assertEquals(placed, model.x[0], 0);
      model._setPageEnabled("初始值", true);
      model._initialize();
      assertEquals(model.xmin + 0.8 * model.w * 1.2, model.x[0], 1e-12);
      assertNotEquals(placed, model.x[0], 1e-6);

      PrintStream out = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      // System.out is captured to read the warning printed for an unknown page name, and restored
      // in finally.
      System.setOut(new PrintStream(printed, true, "UTF-8"));
      try {
        model._setPageEnabled("no such page", false);
      } finally {
        System.setOut(out);
      }
      assertEquals("_setPageEnabled() warning. Page not found: no such page", printed.toString("UTF-8").trim());
    } finally {
      Gui.close(view.drawingFrame);
    }
  }

  @Test
  public void htmlPagesGiveTheLocalesEntryElseTheDefault() {
    // The lookup gives the entry for the requested locale, else the default entry; "notes" has
    // neither for Spanish, so it gives null, as an unknown page does.
    frictionMicro2._addHtmlPageInfo("intro", "default", "intro.html", "Intro");
    frictionMicro2._addHtmlPageInfo("intro", "es", "intro_es.html", "Introducción");
    frictionMicro2._addHtmlPageInfo("intro", "qq", "intro_qq.html", "?");
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    assertEquals(spanish, frictionMicro2._getHtmlPageClassInfo("intro", spanish).getLocaleItem());
    assertTrue(frictionMicro2._getHtmlPageClassInfo("intro", LocaleItem.getLocaleItem("zh_TW")).getLocaleItem().isDefaultItem());
    frictionMicro2._addHtmlPageInfo("notes", "qq", "notes.html", "?");
    assertNull(frictionMicro2._getHtmlPageClassInfo("notes", spanish));
    assertNull(frictionMicro2._getHtmlPageClassInfo("no such page", spanish));
  }

  @Test
  public void closingTheWindowInLauncherModeEndsTheSimulationButNotTheJvm() throws Exception {
    OSPRuntime.setLauncherMode(true);
    frictionMicro2 model = new frictionMicro2(new String[0]);
    JFrame frame = (JFrame) model._view.drawingFrame;
    try {
      // In launcher mode, closing the window disposes it, frees the model's arrays and ends the
      // simulation, so neither an update nor a reset brings x back, while the JVM keeps running.
      EventQueue.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      assertFalse(frame.isDisplayable());
      assertNull(model.x); // _freeMemory ran
      model._simulation.updateAfterModelAction(); // the simulation has ended: nothing updates the model
      model._reset();
      assertNull(model.x);
    } finally {
      OSPRuntime.setLauncherMode(false);
    }
  }

  @Test
  public void closingTheWindowExitsTheProgramWithStatusZero() throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // The child JVM uses the same class path and shares this console; status 0 shows that the
    // program's own close ended it, not the exit(1) in CloseTheWindow.
    Process program = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), CloseTheWindow.class.getName())
        .inheritIO().start();
    assertTrue(program.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, program.exitValue());
  }

  /** Starts the program and closes its window as a user does; exits with 1 if the program goes on. */
  public static class CloseTheWindow {
    public static void main(String[] args) throws Exception {
      frictionMicro2.main(args);
      EventQueue.invokeAndWait(() -> {
        for (Frame frame : Frame.getFrames()) {
          if (frame.isShowing()) frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        }
      });
      // If the close has not ended the JVM within 20 seconds, exit status 1 makes the parent test
      // fail.
      Thread.sleep(20000);
      System.exit(1);
    }
  }
}
