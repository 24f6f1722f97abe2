// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> fire("action")); }

  public Object getObject() { return button; }

  protected void set(String property, Object value) {
    if (property.equals("image")) button.setIcon(ResourceLoader.getIcon(value.toString()));
    else if (property.equals("text")) button.setText(value.toString());
  }
}
