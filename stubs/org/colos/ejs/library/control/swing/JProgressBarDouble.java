// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

/** A bar over a double range, with the value written on it in its format. */
public class JProgressBarDouble extends JProgressBar {
  private static final int STEPS = 1000;
  private double minimum, maximum = 1, value;
  private DecimalFormat format;

  public JProgressBarDouble() {
    super(0, STEPS);
    setStringPainted(true);
  }

  public void setDoubleValue(double value) {
    this.value = value;
    showValue();
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    showValue();
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    showValue();
  }

  public void setFormat(DecimalFormat format) {
    this.format = format;
    showValue();
  }

  private void showValue() {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    setString(format == null ? "" : format.format(value));
  }
}
