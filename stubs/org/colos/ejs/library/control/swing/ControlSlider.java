// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import org.colos.ejs.library.control.ControlElement;

/** A slider for a double value; as the user moves it, the value goes to the variable and dragaction fires. */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (slider.isPlacing()) return;
      input("variable", slider.getDoubleValue());
      fire("dragaction");
    });
  }

  public Object getObject() { return slider; }

  protected void set(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "format": slider.setFormat(new DecimalFormat(value.toString())); break;
      default:
    }
  }
}
