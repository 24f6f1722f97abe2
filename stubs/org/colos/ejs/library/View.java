// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** The view as the simulation and the hosts of the model see it. */
public interface View {
  Component getComponent(String name);
  ControlElement getConfigurableElement(String name);
  void update();
  void reset();
}
