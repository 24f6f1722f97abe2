// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

/** A window of the view; for the frame that the view's host places, only its contents. */
public class ControlFrame extends ControlWindow {
  private final JPanel contents = new JPanel(new BorderLayout());
  private JFrame frame; // null for the frame that the host places
  private boolean captured;

  protected void attach(EjsControl control, String name) {
    super.attach(control, name);
    if (isHostedFrame()) return;
    GraphicsDevice screen = EjsControl.getDefaultScreen();
    frame = new JFrame(screen == null ? null : screen.getDefaultConfiguration());
    frame.setContentPane(contents);
  }

  public Object getObject() { return frame != null ? frame : contents; }

  protected void set(String property, Object value) {
    switch (property) {
      case "title":
        if (frame != null) frame.setTitle(value.toString());
        break;
      case "layout":
        contents.setLayout(toLayout(value, contents));
        break;
      case "size":
        String[] size = value.toString().split(",");
        Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        if (frame != null) frame.setSize(dimension);
        else contents.setPreferredSize(dimension);
        break;
      case "background":
        contents.setBackground(toColor(value));
        break;
      case "visible":
        if (toBoolean(value)) showWhenAllowed();
        else if (frame != null) frame.setVisible(false);
        break;
      case "exit":
        if (toBoolean(value) && frame != null) frame.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent event) { exit(); }
        });
        break;
      default: // waitForReset: the view is reset before it is shown anyway
    }
  }

  /** Closing the window ends the simulation, then the program unless it runs in a launcher. */
  private void exit() {
    run("onExit()");
    frame.dispose();
    if (!OSPRuntime.isLauncherMode()) System.exit(0);
  }

  protected void show() {
    if (frame != null && !captured) frame.setVisible(true);
  }

  public Container capture() {
    captured = true;
    if (frame != null) frame.setVisible(false);
    return contents;
  }
}
