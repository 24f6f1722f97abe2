// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The view's table of named values and its elements. update() copies the model into the table
 * (propagateValues) and gives every element its bound values and method results; a user's input
 * goes back to the table and, for a listened name, into the model (read).
 */
public class EjsControl {
  private static int defaultScreen = -1;
  final String frameName;
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private boolean updateSimulation = true;

  /** A ControlFrame named frameName is built as a component that the host places, not as a window. */
  public EjsControl(Simulation simulation, String frameName, Frame hostFrame) {
    this.frameName = frameName;
  }

  /** Frames open on this screen when it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The screen that frames open on, or null for the default one. */
  public static GraphicsDevice getDefaultScreen() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen] : null;
  }

  /** Runs the task on the event thread and waits for it. */
  public static void onEdt(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) task.run();
    else {
      try {
        SwingUtilities.invokeAndWait(task);
      } catch (InvocationTargetException exc) {
        throw new RuntimeException(exc.getCause());
      } catch (InterruptedException exc) {
        throw new RuntimeException(exc);
      }
    }
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Properties are read as they are set: there is nothing to parse or compile beforehand. */
  public void initialize() { }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** This program has no menu of elements. */
  public void addElementsMenuEntries() { }

  public void addListener(String name) { listeners.add(name); }

  /** The generated view copies the model's variables into the table here. */
  public void propagateValues() { }

  /** The generated view copies the named table value into the model here. */
  public void read(String name) { }

  /** The generated view stops copying the named variable into the table until it is read. */
  public void blockVariable(String name) { }

  /** The elements keep nothing but their properties, which the generated view sets again. */
  public void reset() { }

  public void setValue(String name, Object value) { values.put(name, value); }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public Object getObject(String name) { return values.get(name); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.attach(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return getElement(name); }

  public Component getComponent(String name) { return (Component) getElement(name).getObject(); }

  public void update() {
    propagateValues();
    onEdt(() -> {
      for (ControlElement element : elements.values()) element.refresh();
    });
  }

  boolean isValue(String name) { return values.containsKey(name); }

  /** A bound property's current value: the result of "%target.method()%", else the named value. */
  Object resolve(String binding) {
    return binding.startsWith("%") ? invoke(binding.substring(1, binding.length() - 1)) : values.get(binding);
  }

  /** Calls "target.method()", or "method()" on the simulation. */
  Object invoke(String call) {
    int dot = call.indexOf('.');
    Object target = targets.get(dot < 0 ? "_simulation" : call.substring(0, dot));
    try {
      return target.getClass().getMethod(call.substring(dot + 1, call.indexOf('('))).invoke(target);
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(call, exc);
    }
  }

  /** A user's value for a bound variable: into the table, and into the model when it listens. */
  void input(String name, Object value) {
    blockVariable(name);
    values.put(name, value);
    if (updateSimulation && listeners.contains(name)) read(name);
  }

  /** One value of the table. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }
}
