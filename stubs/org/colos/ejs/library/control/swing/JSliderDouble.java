// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/** A slider over a double range, showing its value in its format above the knob's track. */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private final TitledBorder title = BorderFactory.createTitledBorder("");
  private double minimum, maximum = 1, value;
  private DecimalFormat format;
  private boolean placing;

  public JSliderDouble() {
    super(0, STEPS, 0);
    setBorder(title);
  }

  public double getDoubleValue() { return value; }

  /** True while the program, not the user, moves the knob. */
  public boolean isPlacing() { return placing; }

  public void setDoubleValue(double value) {
    this.value = value;
    place();
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    place();
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    place();
  }

  public void setFormat(DecimalFormat format) {
    this.format = format;
    place();
  }

  private void place() {
    placing = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    placing = false;
    showValue();
  }

  protected void fireStateChanged() {
    if (!placing) { // the user moved the knob
      value = minimum + (maximum - minimum) * getValue() / STEPS;
      showValue();
    }
    super.fireStateChanged();
  }

  private void showValue() {
    title.setTitle(format == null ? "" : format.format(value));
    repaint();
  }
}
