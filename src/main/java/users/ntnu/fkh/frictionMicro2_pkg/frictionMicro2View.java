/*
 * Builds and runs the Swing window for a friction simulation: a drawing panel holding filled
 * rectangles, two sets of small rectangles, several arrow sets, a single arrow, a spring and a
 * pointer image, plus reset and "Fext=0" buttons, two sliders and a force bar. The constructor
 * links the view to the simulation and its model, builds the components on the event dispatch
 * thread, and then registers 44 model variable names. Values flow both ways through that shared
 * name table: read copies a changed view value into the matching model field, and propagateValues
 * pushes model fields back out to the view. A flag for each variable decides whether
 * propagateValues may overwrite it; blockVariable clears the flag, and read and reset set it
 * again.
 */
package users.ntnu.fkh.frictionMicro2_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlSpring2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementSpring;
import org.opensourcephysics.drawing2d.Set;

/**
 * View and controller for one simulation run. It keeps the simulation and model references, and
 * the constructor also stores itself into the model's _view field, so the model holds a direct
 * link back to the components created here.
 */
class frictionMicro2View extends EjsControl implements View {
  /**
   * Used by propagateValues to publish the simulation's playing and paused state on every pass.
   */
  private frictionMicro2Simulation _simulation = null;
  /**
   * Its public fields are read and written by name in read and propagateValues. It is cast from
   * simulation.getModel(), so a model of any other type makes the constructor fail with a
   * ClassCastException.
   */
  private frictionMicro2 _model = null;

// ---------- Variables declaration -------------------------

  public Component drawingFrame;
  /**
   * Parent of every drawn element. Its axis limits are bound to xmin, xmax, ymin and ymax, and its
   * aspect ratio is kept square.
   */
  public DrawingPanel2D drawingPanel;
  public ElementShape shape2D;
  public ElementShape base;
  /**
   * Each of these two rectangle sets holds n elements. Position, size and per-element visibility
   * come from parallel model arrays.
   */
  public Set shapeSet;
  public Set shapeSet2;
  public Set arrowSet;
  public ElementArrow arrowF;
  public ElementImage image;
  public ElementSpring spring;
  public Set arrowSetF;
  public JPanel panel;
  public JPanel buttonsPanel;
  public JButton resetButton;
  public JButton init;
  public JPanel panel2;
  /**
   * Bound to model field a. Its minimum and maximum come from model methods, not fixed numbers.
   */
  public JSliderDouble slidera;
  public JSliderDouble sliderm;
  /**
   * Display-only bar showing fext, with its range bound to xmin..xmax.
   */
  public JProgressBarDouble barF;

// ---------- Constructor ----------------------------

  public frictionMicro2View(frictionMicro2Simulation simulation, String _name, Frame _frame) {
    // Java requires the superclass constructor to run first. Everything below relies on the name
    // table it sets up.
    super(simulation, _name, _frame);
    _simulation = simulation;
    _model = (frictionMicro2) simulation.getModel();
    // The back-reference is stored before the model is reset, so it is already in place for any
    // model code run from this point on.
    _model._view = this;

    // These two names are what action and property strings such as
    // "_model._method_for_resetButton_action()" refer to, so the names must not change.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // The model is reset before initialize and the first update, so its fields already hold
    // starting values when the view first reads them.
    _model._resetModel(); // Replace '_resetModel()' by a more specific method if that is what you want.
    initialize ();	// Parse and compile.
    // While the view is being built, view-side values are kept from flowing into the simulation.
    // The call at the end of the constructor turns this back on once components and variables are
    // in step.
    setUpdateSimulation(false); // No view variables are used to update simulation
    try {
      // When the jnlp.codebase property is absent, new URL(null) throws MalformedURLException.
      // That is swallowed, so the codebase simply stays unset and startup continues.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception e) { }
    // First update, run before any component exists, so the variable values are in place for the
    // components to bind to.
    update(); // Creates the values of variables, creates the objects

    // Create and update the Java view.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        // invokeAndWait blocks until the components exist, so the lines after this block can use
        // them. The direct call above is needed because invokeAndWait called from the event
        // dispatch thread itself throws an Error.
        SwingUtilities.invokeAndWait(new Runnable() {  // Must do this so all AWT initialization
          public void run() { frictionMicro2View.this.createControl(); } // is done in the event dispatch thread
        });
      } catch (InvocationTargetException exc) {
        // Failures are only printed and the constructor carries on, so the component fields may
        // stay null.
        exc.printStackTrace(); // This shouldn't happen
      } catch (InterruptedException exc) {
        exc.printStackTrace(); // This shouldn't happen
      }
    }
    // Menu entries are added only after createControl, because they refer to elements that now
    // exist.
    addElementsMenuEntries();
    // Second update, now that the components exist, fills them with the current model values.
    update(); // Now variables are used for the rest of the environment
    setUpdateSimulation(true); // Update simulation is now allowed

// ---------- Add the target variable behavior ----------------------------

    addListener("range");
    // The names listed here match, one for one, the names handled in read, propagateValues,
    // blockVariable and reset. A new model variable needs an entry in all five places and its own
    // flag field.
    addListener("xmin");
    addListener("xmax");
    addListener("ymin");
    addListener("ymax");
    addListener("t");
    addListener("dt");
    addListener("size");
    addListener("size0");
    addListener("pi");
    addListener("a");
    addListener("b");
    addListener("A");
    addListener("n");
    addListener("x");
    addListener("x2");
    addListener("view");
    addListener("view2");
    addListener("w");
    addListener("w0");
    addListener("h");
    addListener("wh");
    addListener("w2");
    addListener("h2");
    addListener("xp");
    addListener("d");
    addListener("y");
    addListener("y2");
    addListener("x0");
    addListener("y0");
    addListener("m");
    addListener("g");
    addListener("mu");
    addListener("cst");
    addListener("P");
    addListener("xs");
    addListener("L0");
    addListener("L");
    addListener("k");
    addListener("fcst");
    addListener("fcnt");
    addListener("fext");
    addListener("c");
    addListener("clr");
  }

// ---------- Read method --------------------------------

  public void read() {
  }

// ---------- Read accessor method --------------------------------

  public void read(String _na) {
    // Dispatch uses exact, case-sensitive string equality, so "A" and "a" are separate variables.
    // Each hit copies the view value into the model field and sets that variable's flag back to
    // true, so the next propagateValues sends it out again.
    if ("range".equals(_na)) { _model.range = getDouble("range"); __range_canBeChanged__ = true; }
    if ("xmin".equals(_na)) { _model.xmin = getDouble("xmin"); __xmin_canBeChanged__ = true; }
    if ("xmax".equals(_na)) { _model.xmax = getDouble("xmax"); __xmax_canBeChanged__ = true; }
    if ("ymin".equals(_na)) { _model.ymin = getDouble("ymin"); __ymin_canBeChanged__ = true; }
    if ("ymax".equals(_na)) { _model.ymax = getDouble("ymax"); __ymax_canBeChanged__ = true; }
    if ("t".equals(_na)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
    if ("dt".equals(_na)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
    if ("size".equals(_na)) { _model.size = getDouble("size"); __size_canBeChanged__ = true; }
    if ("size0".equals(_na)) { _model.size0 = getDouble("size0"); __size0_canBeChanged__ = true; }
    if ("pi".equals(_na)) { _model.pi = getDouble("pi"); __pi_canBeChanged__ = true; }
    if ("a".equals(_na)) { _model.a = getDouble("a"); __a_canBeChanged__ = true; }
    if ("b".equals(_na)) { _model.b = getDouble("b"); __b_canBeChanged__ = true; }
    if ("A".equals(_na)) { _model.A = getDouble("A"); __A_canBeChanged__ = true; }
    // n, fcnt and c are integer fields, so they are fetched with getInt. Every other scalar uses
    // getDouble.
    if ("n".equals(_na)) { _model.n = getInt("n"); __n_canBeChanged__ = true; }
    if ("x".equals(_na)) {
      // Arrays are copied element by element into the model's existing array rather than swapped
      // for the view's array. Only the shorter length is copied: a 5-element view array into a
      // 3-element model array copies 3 values, and a 2-element one leaves model entries 2 onward
      // unchanged.
      double[] _result = (double[]) getValue("x").getObject();
      int _len = _result.length;
      if (_len > _model.x.length) _len = _model.x.length;
      for (int _i = 0; _i < _len; _i++) _model.x[_i] = _result[_i];
      __x_canBeChanged__ = true;
    }
    if ("x2".equals(_na)) {
      double[] _result = (double[]) getValue("x2").getObject();
      int _len = _result.length;
      if (_len > _model.x2.length) _len = _model.x2.length;
      for (int _i = 0; _i < _len; _i++) _model.x2[_i] = _result[_i];
      __x2_canBeChanged__ = true;
    }
    if ("view".equals(_na)) {
      // The same shortest-length copy rule applies to boolean arrays. They feed the per-element
      // visible properties of the drawn sets.
      boolean[] _result = (boolean[]) getValue("view").getObject();
      int _len = _result.length;
      if (_len > _model.view.length) _len = _model.view.length;
      for (int _i = 0; _i < _len; _i++) _model.view[_i] = _result[_i];
      __view_canBeChanged__ = true;
    }
    if ("view2".equals(_na)) {
      boolean[] _result = (boolean[]) getValue("view2").getObject();
      int _len = _result.length;
      if (_len > _model.view2.length) _len = _model.view2.length;
      for (int _i = 0; _i < _len; _i++) _model.view2[_i] = _result[_i];
      __view2_canBeChanged__ = true;
    }
    if ("w".equals(_na)) { _model.w = getDouble("w"); __w_canBeChanged__ = true; }
    if ("w0".equals(_na)) { _model.w0 = getDouble("w0"); __w0_canBeChanged__ = true; }
    if ("h".equals(_na)) { _model.h = getDouble("h"); __h_canBeChanged__ = true; }
    if ("wh".equals(_na)) { _model.wh = getDouble("wh"); __wh_canBeChanged__ = true; }
    if ("w2".equals(_na)) {
      double[] _result = (double[]) getValue("w2").getObject();
      int _len = _result.length;
      if (_len > _model.w2.length) _len = _model.w2.length;
      for (int _i = 0; _i < _len; _i++) _model.w2[_i] = _result[_i];
      __w2_canBeChanged__ = true;
    }
    if ("h2".equals(_na)) {
      double[] _result = (double[]) getValue("h2").getObject();
      int _len = _result.length;
      if (_len > _model.h2.length) _len = _model.h2.length;
      for (int _i = 0; _i < _len; _i++) _model.h2[_i] = _result[_i];
      __h2_canBeChanged__ = true;
    }
    if ("xp".equals(_na)) {
      double[] _result = (double[]) getValue("xp").getObject();
      int _len = _result.length;
      if (_len > _model.xp.length) _len = _model.xp.length;
      for (int _i = 0; _i < _len; _i++) _model.xp[_i] = _result[_i];
      __xp_canBeChanged__ = true;
    }
    if ("d".equals(_na)) { _model.d = getDouble("d"); __d_canBeChanged__ = true; }
    if ("y".equals(_na)) { _model.y = getDouble("y"); __y_canBeChanged__ = true; }
    if ("y2".equals(_na)) {
      double[] _result = (double[]) getValue("y2").getObject();
      int _len = _result.length;
      if (_len > _model.y2.length) _len = _model.y2.length;
      for (int _i = 0; _i < _len; _i++) _model.y2[_i] = _result[_i];
      __y2_canBeChanged__ = true;
    }
    if ("x0".equals(_na)) { _model.x0 = getDouble("x0"); __x0_canBeChanged__ = true; }
    if ("y0".equals(_na)) { _model.y0 = getDouble("y0"); __y0_canBeChanged__ = true; }
    if ("m".equals(_na)) { _model.m = getDouble("m"); __m_canBeChanged__ = true; }
    if ("g".equals(_na)) { _model.g = getDouble("g"); __g_canBeChanged__ = true; }
    if ("mu".equals(_na)) { _model.mu = getDouble("mu"); __mu_canBeChanged__ = true; }
    if ("cst".equals(_na)) { _model.cst = getDouble("cst"); __cst_canBeChanged__ = true; }
    if ("P".equals(_na)) { _model.P = getDouble("P"); __P_canBeChanged__ = true; }
    if ("xs".equals(_na)) { _model.xs = getDouble("xs"); __xs_canBeChanged__ = true; }
    if ("L0".equals(_na)) { _model.L0 = getDouble("L0"); __L0_canBeChanged__ = true; }
    if ("L".equals(_na)) { _model.L = getDouble("L"); __L_canBeChanged__ = true; }
    if ("k".equals(_na)) { _model.k = getDouble("k"); __k_canBeChanged__ = true; }
    if ("fcst".equals(_na)) { _model.fcst = getDouble("fcst"); __fcst_canBeChanged__ = true; }
    if ("fcnt".equals(_na)) { _model.fcnt = getInt("fcnt"); __fcnt_canBeChanged__ = true; }
    if ("fext".equals(_na)) { _model.fext = getDouble("fext"); __fext_canBeChanged__ = true; }
    if ("c".equals(_na)) { _model.c = getInt("c"); __c_canBeChanged__ = true; }
    // clr is kept as a plain object. createControl uses it as the fill colour of shape2D.
    if ("clr".equals(_na)) { _model.clr = getObject("clr"); __clr_canBeChanged__ = true; }
  }

// ---------- propagateValues method --------------------------------

  public void propagateValues() {
    // The play and pause state is pushed on every call, with no flag. Each variable after this is
    // pushed only while its flag is true: after blockVariable("t"), t stops being sent until
    // read("t") or reset sets the flag again.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if (__range_canBeChanged__) setValue("range", _model.range);
    if (__xmin_canBeChanged__) setValue("xmin", _model.xmin);
    if (__xmax_canBeChanged__) setValue("xmax", _model.xmax);
    if (__ymin_canBeChanged__) setValue("ymin", _model.ymin);
    if (__ymax_canBeChanged__) setValue("ymax", _model.ymax);
    if (__t_canBeChanged__) setValue("t", _model.t);
    if (__dt_canBeChanged__) setValue("dt", _model.dt);
    if (__size_canBeChanged__) setValue("size", _model.size);
    if (__size0_canBeChanged__) setValue("size0", _model.size0);
    if (__pi_canBeChanged__) setValue("pi", _model.pi);
    if (__a_canBeChanged__) setValue("a", _model.a);
    if (__b_canBeChanged__) setValue("b", _model.b);
    if (__A_canBeChanged__) setValue("A", _model.A);
    if (__n_canBeChanged__) setValue("n", _model.n);
    // Whole model arrays are passed, so the view receives the same array objects that read later
    // fills element by element.
    if (__x_canBeChanged__) setValue("x", _model.x);
    if (__x2_canBeChanged__) setValue("x2", _model.x2);
    if (__view_canBeChanged__) setValue("view", _model.view);
    if (__view2_canBeChanged__) setValue("view2", _model.view2);
    if (__w_canBeChanged__) setValue("w", _model.w);
    if (__w0_canBeChanged__) setValue("w0", _model.w0);
    if (__h_canBeChanged__) setValue("h", _model.h);
    if (__wh_canBeChanged__) setValue("wh", _model.wh);
    if (__w2_canBeChanged__) setValue("w2", _model.w2);
    if (__h2_canBeChanged__) setValue("h2", _model.h2);
    if (__xp_canBeChanged__) setValue("xp", _model.xp);
    if (__d_canBeChanged__) setValue("d", _model.d);
    if (__y_canBeChanged__) setValue("y", _model.y);
    if (__y2_canBeChanged__) setValue("y2", _model.y2);
    if (__x0_canBeChanged__) setValue("x0", _model.x0);
    if (__y0_canBeChanged__) setValue("y0", _model.y0);
    if (__m_canBeChanged__) setValue("m", _model.m);
    if (__g_canBeChanged__) setValue("g", _model.g);
    if (__mu_canBeChanged__) setValue("mu", _model.mu);
    if (__cst_canBeChanged__) setValue("cst", _model.cst);
    if (__P_canBeChanged__) setValue("P", _model.P);
    if (__xs_canBeChanged__) setValue("xs", _model.xs);
    if (__L0_canBeChanged__) setValue("L0", _model.L0);
    if (__L_canBeChanged__) setValue("L", _model.L);
    if (__k_canBeChanged__) setValue("k", _model.k);
    if (__fcst_canBeChanged__) setValue("fcst", _model.fcst);
    if (__fcnt_canBeChanged__) setValue("fcnt", _model.fcnt);
    if (__fext_canBeChanged__) setValue("fext", _model.fext);
    if (__c_canBeChanged__) setValue("c", _model.c);
    if (__clr_canBeChanged__) setValue("clr", _model.clr);
  }

// ---------- Blocking methods for targeted variables  --------------------------------

  private boolean __range_canBeChanged__ = true;

  /**
   * Clears the flag for the named variable so propagateValues stops overwriting it. Each test is a
   * separate if with no else, so only the matching name changes, and an unknown name changes
   * nothing.
   */
  public void blockVariable(String _vName) {
    if ("range".equals(_vName)) __range_canBeChanged__ = false;
    if ("xmin".equals(_vName)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_vName)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_vName)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_vName)) __ymax_canBeChanged__ = false;
    if ("t".equals(_vName)) __t_canBeChanged__ = false;
    if ("dt".equals(_vName)) __dt_canBeChanged__ = false;
    if ("size".equals(_vName)) __size_canBeChanged__ = false;
    if ("size0".equals(_vName)) __size0_canBeChanged__ = false;
    if ("pi".equals(_vName)) __pi_canBeChanged__ = false;
    if ("a".equals(_vName)) __a_canBeChanged__ = false;
    if ("b".equals(_vName)) __b_canBeChanged__ = false;
    if ("A".equals(_vName)) __A_canBeChanged__ = false;
    if ("n".equals(_vName)) __n_canBeChanged__ = false;
    if ("x".equals(_vName)) __x_canBeChanged__ = false;
    if ("x2".equals(_vName)) __x2_canBeChanged__ = false;
    if ("view".equals(_vName)) __view_canBeChanged__ = false;
    if ("view2".equals(_vName)) __view2_canBeChanged__ = false;
    if ("w".equals(_vName)) __w_canBeChanged__ = false;
    if ("w0".equals(_vName)) __w0_canBeChanged__ = false;
    if ("h".equals(_vName)) __h_canBeChanged__ = false;
    if ("wh".equals(_vName)) __wh_canBeChanged__ = false;
    if ("w2".equals(_vName)) __w2_canBeChanged__ = false;
    if ("h2".equals(_vName)) __h2_canBeChanged__ = false;
    if ("xp".equals(_vName)) __xp_canBeChanged__ = false;
    if ("d".equals(_vName)) __d_canBeChanged__ = false;
    if ("y".equals(_vName)) __y_canBeChanged__ = false;
    if ("y2".equals(_vName)) __y2_canBeChanged__ = false;
    if ("x0".equals(_vName)) __x0_canBeChanged__ = false;
    if ("y0".equals(_vName)) __y0_canBeChanged__ = false;
    if ("m".equals(_vName)) __m_canBeChanged__ = false;
    if ("g".equals(_vName)) __g_canBeChanged__ = false;
    if ("mu".equals(_vName)) __mu_canBeChanged__ = false;
    if ("cst".equals(_vName)) __cst_canBeChanged__ = false;
    if ("P".equals(_vName)) __P_canBeChanged__ = false;
    if ("xs".equals(_vName)) __xs_canBeChanged__ = false;
    if ("L0".equals(_vName)) __L0_canBeChanged__ = false;
    if ("L".equals(_vName)) __L_canBeChanged__ = false;
    if ("k".equals(_vName)) __k_canBeChanged__ = false;
    if ("fcst".equals(_vName)) __fcst_canBeChanged__ = false;
    if ("fcnt".equals(_vName)) __fcnt_canBeChanged__ = false;
    if ("fext".equals(_vName)) __fext_canBeChanged__ = false;
    if ("c".equals(_vName)) __c_canBeChanged__ = false;
    if ("clr".equals(_vName)) __clr_canBeChanged__ = false;
  }

  /**
   * Every flag starts as true, so all variables propagate from the first update on. The flag for
   * range is declared above blockVariable with the same starting value.
   */
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __size0_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __a_canBeChanged__ = true;
  private boolean __b_canBeChanged__ = true;
  private boolean __A_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __view_canBeChanged__ = true;
  private boolean __view2_canBeChanged__ = true;
  private boolean __w_canBeChanged__ = true;
  private boolean __w0_canBeChanged__ = true;
  private boolean __h_canBeChanged__ = true;
  private boolean __wh_canBeChanged__ = true;
  private boolean __w2_canBeChanged__ = true;
  private boolean __h2_canBeChanged__ = true;
  private boolean __xp_canBeChanged__ = true;
  private boolean __d_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __y2_canBeChanged__ = true;
  private boolean __x0_canBeChanged__ = true;
  private boolean __y0_canBeChanged__ = true;
  private boolean __m_canBeChanged__ = true;
  private boolean __g_canBeChanged__ = true;
  private boolean __mu_canBeChanged__ = true;
  private boolean __cst_canBeChanged__ = true;
  private boolean __P_canBeChanged__ = true;
  private boolean __xs_canBeChanged__ = true;
  private boolean __L0_canBeChanged__ = true;
  private boolean __L_canBeChanged__ = true;
  private boolean __k_canBeChanged__ = true;
  private boolean __fcst_canBeChanged__ = true;
  private boolean __fcnt_canBeChanged__ = true;
  private boolean __fext_canBeChanged__ = true;
  private boolean __c_canBeChanged__ = true;
  private boolean __clr_canBeChanged__ = true;

// ---------- Creation of the described components --------------------------------

  private void createControl( ) {
    // Elements are created in parent-before-child order, because each child names its parent by
    // string and that parent must already be registered. This first frame is kept invisible and is
    // not a parent to anything below.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true")
             .setProperty("visible", "false")
                 .setProperty("background", "green")
             .setProperty("size", "100,100");
    // Main window, 662 by 378 with a border layout. Its "exit" property is true, and the drawing
    // panel sits in its centre with the control panel at its south edge.
    drawingFrame = (Component) addElement(new ControlFrame(), "drawingFrame")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("exit", "true")
             .setProperty("waitForReset", "true")
             .setProperty("title", "Frame")
             .setProperty("layout", "border")
             .setProperty("visible", "true")
             .setProperty("size", "662,378")
             .getObject();
    // Autoscaling is off on both axes, so the visible range follows only the four bound limits. A
    // model change to xmin or ymax rescales the view on the next update.
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("position", "center")
             .setProperty("parent", "drawingFrame")
             .setProperty("autoscaleX", "false")
             .setProperty("autoscaleY", "false")
             .setProperty("minimumX", "xmin")
             .setProperty("maximumX", "xmax")
             .setProperty("minimumY", "ymin")
             .setProperty("maximumY", "ymax")
             .setProperty("square", "true")
             .setProperty("background", "WHITE")
             .getObject();
    // Rectangle at x0 with width a and height b, filled with clr. Its y position is computed by a
    // model method. Because slidera changes a, dragging that slider resizes this rectangle.
    shape2D = (ElementShape) addElement(new ControlShape2D(), "shape2D")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "drawingPanel")
             .setProperty("x", "x0")
             .setProperty("y", "%_model._method_for_shape2D_y()%")
             .setProperty("sizeX", "a")
             .setProperty("sizeY", "b")
             .setProperty("style", "RECTANGLE")
             .setProperty("fillColor", "clr")
             .getObject();
    // Width and y position come from model methods. The height is the size0 variable, and the fill
    // colour is a fixed semi-transparent grey.
    base = (ElementShape) addElement(new ControlShape2D(), "base")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "drawingPanel")
             .setProperty("x", "0")
             .setProperty("y", "%_model._method_for_base_y()%")
             .setProperty("sizeX", "%_model._method_for_base_sizeX()%")
             .setProperty("sizeY", "size0")
             .setProperty("style", "RECTANGLE")
             .setProperty("elementposition", "SOUTH")
             .setProperty("fillColor", "192,192,192,128")
             .getObject();
    // Element i of this set takes its visibility from view[i]. arrowSet and arrowSetF also bind
    // visible to view, so the arrows are shown and hidden together with these rectangles.
    shapeSet = (Set) addElement(new ControlShapeSet2D(), "shapeSet")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "drawingPanel")
             .setProperty("numberOfElements", "n")
             .setProperty("x", "x")
             .setProperty("y", "y")
             .setProperty("sizeX", "w")
             .setProperty("sizeY", "h")
             .setProperty("visible", "view")
             .setProperty("lineColor", "GRAY")
             .setProperty("fillColor", "LIGHTGRAY")
             .getObject();
    // Drawn from the second group of arrays (x2, y2, w2, h2), with view2 controlling visibility,
    // so it can be shown independently of shapeSet.
    shapeSet2 = (Set) addElement(new ControlShapeSet2D(), "shapeSet2")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "drawingPanel")
             .setProperty("numberOfElements", "n")
             .setProperty("x", "x2")
             .setProperty("y", "y2")
             .setProperty("sizeX", "w2")
             .setProperty("sizeY", "h2")
             .setProperty("visible", "view2")
             .setProperty("lineColor", "GRAY")
             .setProperty("fillColor", "LIGHTGRAY")
             .getObject();
    // sizeX is 0, so every arrow is vertical. Each arrow's x comes from xp, while its y and length
    // come from model methods.
    arrowSet = (Set) addElement(new ControlArrowSet2D(), "arrowSet")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "drawingPanel")
             .setProperty("numberOfElements", "n")
             .setProperty("x", "xp")
             .setProperty("y", "%_model._method_for_arrowSet_y()%")
             .setProperty("sizeX", "0")
             .setProperty("sizeY", "%_model._method_for_arrowSet_sizeY()%")
             .setProperty("visible", "view")
             .setProperty("lineColor", "BLACK")
             .setProperty("fillColor", "BLACK")
             .setProperty("lineWidth", "2")
             .getObject();
    // sizeY is 0 and y is 0, so this is a horizontal arrow on the x axis starting at xs. It shares
    // scalex fcst with arrowSetF, so their lengths are drawn to the same scale.
    arrowF = (ElementArrow) addElement(new ControlArrow2D(), "arrowF")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "drawingPanel")
             .setProperty("x", "xs")
             .setProperty("y", "0")
             .setProperty("sizeX", "%_model._method_for_arrowF_sizeX()%")
             .setProperty("sizeY", "0")
             .setProperty("scalex", "fcst")
             .getObject();
    // Both position and width come from model methods. The image file is loaded from a path
    // relative to the codebase or working directory.
    image = (ElementImage) addElement(new ControlImage2D(), "image")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "drawingPanel")
             .setProperty("x", "%_model._method_for_image_x()%")
             .setProperty("sizeX", "%_model._method_for_image_sizeX()%")
             .setProperty("imageFile", "./_data/pointer.gif")
             .getObject();
    // Starts at xs with length L. Only its x-size can be changed by the user, and each drag runs
    // the model's spring drag method.
    spring = (ElementSpring) addElement(new ControlSpring2D(), "spring")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "drawingPanel")
             .setProperty("x", "xs")
             .setProperty("sizeX", "L")
             .setProperty("sizeY", "0")
             .setProperty("enabledSize", "ENABLED_X")
             .setProperty("dragAction", "_model._method_for_spring_dragAction()")
             .getObject();
    // Horizontal arrows, one per element at x, with length from a model method and the same fcst
    // scale as arrowF.
    arrowSetF = (Set) addElement(new ControlArrowSet2D(), "arrowSetF")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "drawingPanel")
             .setProperty("numberOfElements", "n")
             .setProperty("x", "x")
             .setProperty("y", "%_model._method_for_arrowSetF_y()%")
             .setProperty("sizeX", "%_model._method_for_arrowSetF_sizeX()%")
             .setProperty("sizeY", "0")
             .setProperty("scalex", "fcst")
             .setProperty("visible", "view")
             .getObject();
    // The control strip under the drawing uses a border layout, with the buttons to the east and
    // the sliders and bar in the centre.
    panel = (JPanel) addElement(new ControlPanel(), "panel")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("position", "south")
             .setProperty("parent", "drawingFrame")
             .setProperty("layout", "border")
             .getObject();
    buttonsPanel = (JPanel) addElement(new ControlPanel(), "buttonsPanel")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("position", "east")
             .setProperty("parent", "panel")
             .setProperty("layout", "HBOX")
             .setProperty("borderType", "LOWERED_ETCHED")
             .getObject();
    // Runs the model's reset-button method. The icon is a classpath resource path.
    resetButton = (JButton) addElement(new ControlButton(), "resetButton")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "buttonsPanel")
             .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
             .setProperty("action", "_model._method_for_resetButton_action()")
             .getObject();
    // Button labelled "Fext=0" that runs the model's init action method.
    init = (JButton) addElement(new ControlButton(), "init")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "buttonsPanel")
             .setProperty("text", "Fext=0")
             .setProperty("action", "_model._method_for_init_action()")
             .getObject();
    panel2 = (JPanel) addElement(new ControlPanel(), "panel2")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("position", "center")
             .setProperty("parent", "panel")
             .setProperty("layout", "HBOX")
             .getObject();
    // Drags update a and run the model's drag method. The minimum and maximum are recomputed from
    // model methods, so the range can change while the program runs.
    slidera = (JSliderDouble) addElement(new ControlSlider(), "slidera")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "panel2")
             .setProperty("variable", "a")
             .setProperty("minimum", "%_model._method_for_slidera_minimum()%")
             .setProperty("maximum", "%_model._method_for_slidera_maximum()%")
             .setProperty("format", "w=0.0")
             .setProperty("dragaction", "_model._method_for_slidera_dragaction()")
             .getObject();
    // Mass slider with a fixed range of 1.0 to 1.5. reset re-applies these same limits.
    sliderm = (JSliderDouble) addElement(new ControlSlider(), "sliderm")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "panel2")
             .setProperty("variable", "m")
             .setProperty("minimum", "1.0")
             .setProperty("maximum", "1.5")
             .setProperty("format", "m=0.0")
             .setProperty("dragaction", "_model._method_for_sliderm_dragaction()")
             .getObject();
    // No action is attached, so the bar only displays fext. Values outside xmin..xmax fall outside
    // the bar's range.
    barF = (JProgressBarDouble) addElement(new ControlBar(), "barF")
             .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
             .setProperty("parent", "panel2")
             .setProperty("variable", "fext")
             .setProperty("minimum", "xmin")
             .setProperty("maximum", "xmax")
             .setProperty("format", "F_ext=0.0")
             .getObject();
  }

// ---------- Miscellaneous methods --------------------------------

  public void reset() {
    // Re-applies only the constant properties set in createControl. Properties bound to variables
    // or model methods are refreshed by the normal update cycle instead.
    getElement("drawingFrame").setProperty("title", "Frame").setProperty("visible", "true");
    getElement("drawingPanel").setProperty("autoscaleX", "false")
             .setProperty("autoscaleY", "false")
             .setProperty("square", "true")
             .setProperty("background", "WHITE");
    getElement("shape2D").setProperty("style", "RECTANGLE");
    getElement("base").setProperty("x", "0")
             .setProperty("style", "RECTANGLE")
             .setProperty("elementposition", "SOUTH")
             .setProperty("fillColor", "192,192,192,128");
    getElement("shapeSet").setProperty("lineColor", "GRAY").setProperty("fillColor", "LIGHTGRAY");
    getElement("shapeSet2").setProperty("lineColor", "GRAY").setProperty("fillColor", "LIGHTGRAY");
    getElement("arrowSet").setProperty("sizeX", "0")
             .setProperty("lineColor", "BLACK")
             .setProperty("fillColor", "BLACK")
             .setProperty("lineWidth", "2");
    getElement("arrowF").setProperty("y", "0").setProperty("sizeY", "0");
    getElement("image").setProperty("imageFile", "./_data/pointer.gif");
    getElement("spring").setProperty("sizeY", "0").setProperty("enabledSize", "ENABLED_X");
    getElement("arrowSetF").setProperty("sizeY", "0");
    getElement("panel");
    getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED");
    getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif");
    getElement("init").setProperty("text", "Fext=0");
    getElement("panel2");
    getElement("slidera").setProperty("format", "w=0.0");
    // These limits must stay equal to the ones in createControl, or a reset will change the slider
    // range.
    getElement("sliderm").setProperty("minimum", "1.0").setProperty("maximum", "1.5").setProperty("format", "m=0.0");
    getElement("barF").setProperty("format", "F_ext=0.0");
    // Every flag goes back to true, so a variable blocked before a reset propagates normally
    // afterwards.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size0_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __a_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __A_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __view_canBeChanged__ = true;
    __view2_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __w0_canBeChanged__ = true;
    __h_canBeChanged__ = true;
    __wh_canBeChanged__ = true;
    __w2_canBeChanged__ = true;
    __h2_canBeChanged__ = true;
    __xp_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __mu_canBeChanged__ = true;
    __cst_canBeChanged__ = true;
    __P_canBeChanged__ = true;
    __xs_canBeChanged__ = true;
    __L0_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __fcst_canBeChanged__ = true;
    __fcnt_canBeChanged__ = true;
    __fext_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    // The superclass reset runs last, after this view's properties and flags are restored.
    super.reset();
  }

}
