// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import org.colos.ejs.library.control.ControlElement;

/** A bar that shows a double value between two limits, and the value in its format. */
public class ControlBar extends ControlElement {
  private final JProgressBarDouble bar = new JProgressBarDouble();

  public Object getObject() { return bar; }

  protected void set(String property, Object value) {
    switch (property) {
      case "variable": bar.setDoubleValue(toDouble(value)); break;
      case "minimum": bar.setDoubleMinimum(toDouble(value)); break;
      case "maximum": bar.setDoubleMaximum(toDouble(value)); break;
      case "format": bar.setFormat(new DecimalFormat(value.toString())); break;
      default:
    }
  }
}
