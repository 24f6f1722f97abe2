// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;

/**
 * One element of the view. A property's value is "%target.method()%" (called again at each update),
 * the name of a value in the view's table (bound to it), or a constant.
 */
public abstract class ControlElement {
  private static final List<String> ACTIONS = Arrays.asList("action", "dragaction", "dragAction", "_ejs_SecondAction_");
  protected EjsControl control;
  protected String name;
  private final Map<String, String> properties = new HashMap<>();
  private final Map<String, String> bindings = new LinkedHashMap<>();

  /** The element's Swing component or drawable. */
  public abstract Object getObject();

  /** Applies a property: a constant's text, or the current value it is bound to. */
  protected abstract void set(String property, Object value);

  protected void attach(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    bindings.remove(property);
    if (ACTIONS.contains(property)) return this;
    if (property.equals("parent")) {
      EjsControl.onEdt(() -> control.getElement(value).add(this));
      return this;
    }
    if (value.startsWith("%") || control.isValue(value)) bindings.put(property, value);
    Object given = bindings.containsKey(property) ? control.resolve(value) : value;
    EjsControl.onEdt(() -> set(property, given));
    return this;
  }

  protected String getProperty(String property) { return properties.get(property); }

  /** Places a child's component in this element's container, at the child's BorderLayout position. */
  protected void add(ControlElement child) {
    String position = child.getProperty("position");
    ((Container) getObject()).add((Component) child.getObject(),
        position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
  }

  /** Gives every bound property its current value. */
  protected void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) set(binding.getKey(), control.resolve(binding.getValue()));
  }

  /** The user changed a property: the value it is bound to takes the new one. */
  protected void input(String property, Object value) {
    String binding = bindings.get(property);
    if (binding != null) control.input(binding, value);
  }

  /** Runs an action property, then the element's second action. */
  protected void fire(String action) {
    run(getProperty(action));
    run(getProperty("_ejs_SecondAction_"));
  }

  /** Calls "target.method()", or "method()" on the simulation. */
  protected void run(String call) {
    if (call != null) control.invoke(call);
  }

  /** True for the frame that the view's host places itself. */
  protected boolean isHostedFrame() { return name.equals(control.frameName); }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A Color, a colour's name (WHITE, LIGHTGRAY, green) or "r,g,b[,a]". */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    String[] parts = text.split(",");
    if (parts.length > 2) {
      int[] rgba = { 0, 0, 0, 255 };
      for (int i = 0; i < parts.length; i++) rgba[i] = Integer.parseInt(parts[i].trim());
      return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException exc) {
          throw new IllegalStateException(exc);
        }
      }
    }
    throw new IllegalArgumentException("Unknown colour: " + text);
  }

  /** "HBOX" lays the children out in a row; "border" by BorderLayout positions. */
  protected static LayoutManager toLayout(Object value, Container target) {
    return "HBOX".equals(value) ? new BoxLayout(target, BoxLayout.X_AXIS) : new BorderLayout();
  }
}
