package users.ntnu.fkh.frictionMicro2_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model of block friction drawn as two rows of asperities: the block's row (x, w, h) sits on the
 * floor's row (x2, w2, h2), and a spring pushes the block.
 */
public class frictionMicro2 extends Model {

  // --------------------------
  // Instance Fields
  // --------------------------

  /** _simulation */
  public frictionMicro2Simulation _simulation = null;

  /** _view */
  public frictionMicro2View _view = null;

  /** _model links to this object */
  public frictionMicro2 _model = this;

  // --------------------------
  // Public Static Methods
  // --------------------------
  
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap;
  
  /**
   * Registers one localized HTML page. An unknown country code adds nothing, but the empty set for
   * pageId is still created. The map is built in a static initializer further down, which runs
   * before any static method can be called.
   */
  public static void _addHtmlPageInfo(String pageId, String country, String fileName, String title) {
    Set<HtmlPageInfo> page=__htmlPagesMap.get(pageId);
    if (page == null) {
      page = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(pageId, page); 
    }
    LocaleItem locale = LocaleItem.getLocaleItem(country);
    if (locale != null) page.add(new HtmlPageInfo(locale,fileName,title));
  }

  /**
   * Returns the entry whose locale equals the requested one. Otherwise it returns a default-locale
   * entry, which is the last one met in HashSet order. Returns null when pageId is unknown or has
   * no default.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String pageId, LocaleItem locale) {
    Set<HtmlPageInfo> page=__htmlPagesMap.get(pageId);
    if (page == null) return null;
    HtmlPageInfo defaultInfo=null;
    for (HtmlPageInfo item : page) {
      if (item.getLocaleItem().isDefaultItem() ) defaultInfo=item; 
      if (item.getLocaleItem().equals(locale) ) return item;
    }
    return defaultInfo; // Returns the default info
  }
  
  public HtmlPageInfo _getHtmlPageInfo(String pageId, LocaleItem locale) {
    return _getHtmlPageClassInfo(pageId, locale);
  }
  
  /** getEjsModel - provides the path to the EJS model file of this simulation
   * @return String
   */
  public static String _getEjsModel () { return "/users/ntnu/fkh/frictionMicro2.ejs";  }

  /** getModelDirectory - provides a path to the directory containing this simulation (it may be a .ejss or a .jar file)
   * @return String
   */
  public static String _getModelDirectory () { return "users/ntnu/fkh/";  }

  /** getEjsAppletDimension - provides the size of the simulation as an applet
   * @return Dimension
   */
  public static Dimension _getEjsAppletDimension () { return new Dimension(662, 403); }

  /** getEjsResources - the resources that must be loaded as model classes
   * @return Set
   */
  public static Set<String> _getEjsResources () {
    Set<String> ejsResources = new HashSet<String>();
    ejsResources.add("/users/ntnu/fkh/_data/pointer.gif");
    return ejsResources;
  }

  /**
   * Initialize the model
   * @param args
   * @return Should the model be started immediately
   */
  public static boolean _common_initialization(String[] args) {
    // Get LookAndFeel arguments
    String laf = null;
    boolean decorated = true;
    if (args != null) {
      for (int i = 0; i < args.length; i++) {
        // The flag takes the following argument as its value, so it must not be the last argument.
        if (args[i].equals("-_lookAndFeel")) laf = args[++i];
        else if (args[i].equals("-_decorateWindows")) decorated = true;
        else if (args[i].equals("-_doNotDecorateWindows")) decorated = false;
      }
    }
    // The decoration flag is used only together with a look and feel.
    if (laf != null) OSPRuntime.setLookAndFeel(decorated,laf);
    ResourceLoader.addSearchPath("users/ntnu/fkh/");

    boolean libraryFlag=false;

    // Switch to launcher mode if requested
    try {
      // Only the exact string "true" switches to launcher mode. Exceptions, such as a
      // SecurityException in an applet, are ignored.
      if ("true".equals(System.getProperty( "org.osp.launcher" ))) {
        OSPRuntime.setLauncherMode(true);
      }
    } catch ( Exception exc ) {} // Nothing to do

    // The path may come from the manifest.mf file
    try {
      if (System.getProperty( "osp_ejs") != null) {
        // libraryFlag records that the path was set here, so it is not set a second time below.
        Simulation.setPathToLibrary("D:/EJS_4.3.7/bin/config/");
        libraryFlag=true; // Library path is set
      }
    } catch ( Exception exc ) { libraryFlag=false; } // Nothing to do here. The library is not loaded in this case

    // The screen number may come from the command line
    try {
      // With no "screen" property, parseInt throws and the default screen is kept.
      int screen = Integer.parseInt(System.getProperty("screen"));
      EjsControl.setDefaultScreen(screen);
    } catch (Exception exc) {} // If no screen is defined, there is no need to set it

    // Otherwise, it is defined within this program
    if (!libraryFlag) Simulation.setPathToLibrary("D:/EJS_4.3.7/bin/config/");
    // Returns true on every path, so the exit branch in main is never reached from here.
    return true;
  }

  /** main
   * @param args
   */
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return; // in launcher mode, no command line outside the launcher...
      System.exit(-1); // evil exit!
    }
    new frictionMicro2(args);
  }

  /**
   * getModelPane
   * @param args The arguments
   * @param hostFrame Container
   * @return Component
   */
  public static JComponent getModelPane(String[] args,JFrame hostFrame) {
    if (!_common_initialization(args)) return null;
    // Builds the model inside the host frame and hands back only its drawing frame component.
    return (JComponent)new frictionMicro2("drawingFrame",hostFrame,null,null,args,true)._getView().getComponent("drawingFrame");
  }

  // --------------------------
  // Constructors
  // --------------------------

  /** frictionMicro2 constructor */
  public frictionMicro2() { this (null,null,null,null,null,false); }

  /**
   * frictionMicro2 constructor
   * @param args String[]
   */
  public frictionMicro2(String[] args) { this(null,null,null,null,args,true); }

  /**
   * frictionMicro2 constructor
   * @param _frameName The name of the frame
   * @param _hostFrame (may be null)
   * @param _appletCodeBase (may be null)
   * @param _applet (may be null)
   * @param args The arguments (may be null)
   * @param useAutoplay
   */
  public frictionMicro2(String _frameName,Frame _hostFrame,URL _appletCodeBase,LauncherApplet _applet,String[] args, boolean useAutoplay) {
    super();
    // Windows stay hidden while the simulation and view are built, and are released once arguments
    // are processed.
    ControlWindow.setKeepHidden(true); // View elements cannot be created when opening EJS files
    __theArguments = args; // may be null
    __theApplet = _applet; // may be null
    
    // Set the decimal separator to '.'
    NumberFormat numberFormat=NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat)numberFormat).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat)numberFormat).setDecimalFormatSymbols(symbols);
    }

    // The simulation constructor also assigns _simulation and _view on this model. The cast below
    // reads the view back from it.
    _simulation = new frictionMicro2Simulation(this,_frameName,_hostFrame,_appletCodeBase,useAutoplay);
    _view = (frictionMicro2View)(_simulation.getView());
    // Processing the arguments
    _simulation.processArguments(args);
    ControlWindow.setKeepHidden(false);
  }

  // --------------------------
  // Protected Methods
  // --------------------------
  
  /** getClassEjsModel - provides the path to the EJS model file of this simulation
   * @return String
   */
  public String _getClassEjsModel () { return _getEjsModel(); }

  /** getEjsResources - other resources that must be loaded as model classes
   * @return Set
   */
  public Set<String> _getClassEjsResources () { return _getEjsResources(); }

  /** getModelDirectory - provides a path to the directory containing this simulation (it may be a .ejss or a .jar file)
   * @return String
   */
  public String _getClassModelDirectory () { return _getModelDirectory(); }

  /** getView
   * @return View
   */
  public View _getView() { return _view; }

  /** getSimulation
   * @return Simulation
   */
  public Simulation _getSimulation() { return _simulation; }

  /** getPreferredStepsPerDisplay - the number of simulation steps performed before a display cycle
   * It may be overriden in the first page of the EJS model file ("Model Data")
   * @return int
   */
  public int _getPreferredStepsPerDisplay() { return 1; }

  /** resets the model variables to their default values. */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_constraints1 = true;

    // Each value is computed from ones set before it, so this order must follow the field
    // declarations. With range=2: size=0.8, size0=0.4, a=2.72, b=0.8, A=2.176, w=0.16, w0=0.08,
    // h=0.08, wh=0.0128.
    range=2.0D;
    xmin=-range;
    xmax=range;
    ymin=-range/2;
    ymax=range/2;
    t=0.0D;
    dt=0.05D;
    size=range/2.5D;
    size0=size/2;
    pi= Math.PI;
    a=size*3.4D;
    b=size;
    A=a*b;
    n=22;
    // The arrays are reallocated with the current n. Every per-asperity array must have length n.
    x=new double[n];
    x2=new double[n];
    view=new boolean[n];
    for (int i=0; i<n; i++){
      view[i]=true;
    }
    view2=new boolean[n];
    for (int i=0; i<n; i++){
      view2[i]=true;
    }
    w=size/5;
    w0=w/2;
    h=w*0.5D;
    wh=w*h;
    w2=new double[n];
    for (int i=0; i<n; i++){
      w2[i]=w;
    }
    h2=new double[n];
    for (int i=0; i<n; i++){
      h2[i]=h;
    }
    xp=new double[n];
    d=w*1.5D;
    // Centres the block's asperity row on the surface line ymin+size0: -1+0.4+0.04 = -0.56.
    y=ymin+size0+h/2;
    y2=new double[n];
    for (int i=0; i<n; i++){
      // Floor asperities hang below the same surface line, so their top edge is at ymin+size0.
      y2[i]=ymin+size0-h/2;
    }
    x0=-size/2.2D;
    y0=ymin+size0+b/2;
    m=1.0D;
    g=10D;
    mu=0.5D;
    // Fixed at reset from the default mu, m and a: 0.5*1*10/2.72/0.08*1.5 ≈ 34.47. The width w
    // computed later depends on this value staying fixed while the sliders move.
    cst=mu*m*g/a/w0*1.5D;
  
    xs=x0+a/2;
    L0=size*0.8D;
    L=L0;
    k=30D;
    fcst=0.1D;
    fcnt=n;
  
    // Heavier blocks are drawn darker: m=1 gives 102. Color rejects components outside 0..255, so
    // m must stay below about 2.14.
    c=192-(int)(m*90);
    clr=new Color(c,c,c,64);

  }

  /** initializes Solver objects */
  public void _initializeSolvers() {
  }

  /** initializes the model variables. */
  public void _initializeModel()  {
    // A page can set __shouldBreak to stop the remaining initialization steps.
    __shouldBreak = false;
    if (_isEnabled_initialization1)     _initialization1();
    if (__shouldBreak) return;
    _initializeSolvers();
  }

  /** resets Solver objects to their initial time and state */
  public void _automaticResetSolvers() {
  }

  /** resets Solver objects */
  public void _resetSolvers() {
  }

  /** steps Solver objects */
  public void _stepModel() {
    // No solver is stepped, so the state changes only through the constraints and view actions.
    __shouldBreak = false;
  }

  /** updates the model variables. */
  public void _updateModel() {
    __shouldBreak = false;
    if (_isEnabled_constraints1)     _constraints1();
    if (__shouldBreak) return;
  }

  /** Frees memory when the simulation closes. */
  public void _freeMemory() {
    // The calculation thread is told to stop before the arrays are cleared. Any later update would
    // dereference them.
    getSimulation().setEnded(); // The next step will stop the Calculation Thread
    // Garbage collector
    x=null;
    x2=null;
    view=null;
    view2=null;
    w2=null;
    h2=null;
    xp=null;
    y2=null;
    System.gc();
  }

  // --------------------------
  // Translator
  // --------------------------

  static { __translatorUtil = new TranslatorUtil(); }

  // --------------------------
  // Variables section
  // --------------------------

  public double range=2.0D;                                                   // Internal variable
  public double xmin=-range;                                                 // Internal variable
  public double xmax=range;                                                  // Internal variable
  public double ymin=-range/2;                                               // Internal variable
  public double ymax=range/2;                                                // Internal variable
  public double t=0.0D;                                                       // Internal variable
  public double dt=0.05D;                                                     // Internal variable
  public double size=range/2.5D;                                              // Internal variable
  public double size0=size/2;                                                 // Internal variable
  public double pi= Math.PI;                                                   // Internal variable
  public double a=size*3.4D;                                                  // Internal variable
  public double b=size;                                                       // Internal variable
  public double A=a*b;                                                        // Internal variable
  public int n=22;                                                            // Internal variable
  public double x[];                                                         // Internal variable
  public double x2[];                                                        // Internal variable
  public boolean view[];                                                     // Internal variable
  public boolean view2[];                                                    // Internal variable
  public double w=size/5;                                                     // Internal variable
  public double w0=w/2;                                                       // Internal variable
  public double h=w*0.5D;                                                     // Internal variable
  public double wh=w*h;                                                       // Internal variable
  public double w2[];                                                        // Internal variable
  public double h2[];                                                        // Internal variable
  public double xp[];                                                        // Internal variable
  public double d=w*1.5D;                                                     // Internal variable
  public double y=ymin+size0+h/2;                                             // Internal variable
  public double y2[];                                                        // Internal variable
  public double x0=-size/2.2D;                                                // Internal variable
  public double y0=ymin+size0+b/2;                                            // Internal variable
  public double m=1.0D;                                                       // Internal variable
  public double g=10D;                                                        // Internal variable
  public double mu=0.5D;                                                      // Internal variable
  public double cst=mu*m*g/a/w0*1.5D;                                         // Internal variable
  public double P;                                                           // Internal variable
  public double xs=x0+a/2;                                                    // Internal variable
  public double L0=size*0.8D;                                                 // Internal variable
  public double L=L0;                                                         // Internal variable
  public double k=30D;                                                        // Internal variable
  public double fext;                                                        // Internal variable
  public double fcst=0.1D;                                                    // Internal variable
  public int fcnt=n;                                                          // Internal variable
  public int c=192-(int)(m*90);                                               // Internal variable
  public Object clr=new Color(c,c,c,64);                                      // Internal variable

  // --------------------------
  // Enabled flag section
  // --------------------------

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_constraints1 = true;

  // --------------------------
  // HTML pages' info
  // --------------------------

  static{ __htmlPagesMap= new HashMap <String, Set<HtmlPageInfo>>(); }

  /**
   * Sets the enabled state for the specified page
   * @param pageId
   * @param enabled
   */
  public void _setPageEnabled(String pageId, boolean enabled) {
    boolean found=false;
    // Page ids are compared literally with the page names of the model file. An unknown id only
    // prints a warning.
    if ("初始值".equals(pageId)){ _isEnabled_initialization1 = enabled; found=true; }
    if ("關係式".equals(pageId)){ _isEnabled_constraints1 = enabled; found=true; }

    if (!found) System.out.println ("_setPageEnabled() warning. Page not found: "+pageId);
  }

  // --------------------------
  // Evolution section
  // --------------------------

  /**
   * Returns a method modifying these elements:
   */
  public void _initialization1() {
    // Both rows start at the same positions, using the current w. After reset the spacing is
    // 0.16*1.2 = 0.192 and x[0] = -2+0.8*0.192 ≈ -1.846.
    for (int i=0; i<n; i++) { x2[i] = x[i]=xmin+(i+0.8D)*w*1.2D;
    xp[i] = x2[i] ;
  }
  
  // Temporary value. Every update replaces it with the scaled value in _constraints1.
  P=m/a;
}

/**
 * Returns a method modifying these elements:
 */
public void _constraints1() {
  // Asperity width grows with mu*m/a. At the default values the second term is w0/1.5, so w =
  // 0.04+0.0533 ≈ 0.093.
  w=w0*0.5D+mu*m*g/a/cst;
  // Keeps the contact area w*h equal to wh: h = 0.0128/0.093 ≈ 0.137.
  h=wh/w; 
  y=ymin+size0+h/2;
  // fcnt counts the asperities lying wholly under the block. Only these are shown and share the
  // spring force.
  fcnt=0;
  for (int i=0; i<n; i++) {
    if (((x[i]-w/2<x0-a/2))||(x[i]+w/2>x0+a/2))view[i]=false; else {
    view[i]=true; fcnt=fcnt+1;
    }
    // A floor asperity whose centre lies under the block takes the block's current size. Otherwise
    // it keeps the rest size w0 by 2*w0.
    if ((x[i]<x0-a/2)||(x[i]>x0+a/2))
    {
    w2[i]=w0; h2[i]=w0*2;
    } else
    { w2[i]=w; h2[i]=h;
    }
    y2[i]=ymin+size0-h2[i]/2;
  }
  // Arrow length for the normal load per asperity, scaled to stay small on screen.
  P=m/a*cst*0.02D;
  // xs is the block's right edge, where the spring is attached.
  xs=x0+a/2;
  // Hooke's law with the rest length L0=0.64. At the shortest allowed L=0.08 this gives 30*0.56 =
  // 16.8.
  fext=k*(L0-L);
}

// --------------------------
// View elements' methods
// --------------------------

/**
 * Returns a method modifying this element: y
 * @return double
 */
public double _method_for_shape2D_y() { return y0+h/2; }



/**
 * Returns a method modifying this element: y
 * @return double
 */
public double _method_for_base_y() { return ymin-h/2; }



/**
 * Returns a method modifying this element: sizeX
 * @return double
 */
public double _method_for_base_sizeX() { return xmax-xmin; }



/**
 * Returns a method modifying this element: y
 * @return double
 */
public double _method_for_arrowSet_y() { return y+P; }



/**
 * Returns a method modifying this element: sizeY
 * @return double
 */
public double _method_for_arrowSet_sizeY() { return -P; }



/**
 * Returns a method modifying this element: sizeX
 * @return double
 */
public double _method_for_arrowF_sizeX() { return -fext; }



/**
 * Returns a method modifying this element: x
 * @return double
 */
public double _method_for_image_x() { return xs+L+size/10; }



/**
 * Returns a method modifying this element: sizeX
 * @return double
 */
public double _method_for_image_sizeX() { return -size/4; }



/**
 * Returns a method modifying these elements:
 */
public void _method_for_spring_dragAction() {
  // Keeps the spring from being dragged shorter than size/10 = 0.08.
  if (L<size/10) {
  L=size/10;
}
}


/**
 * Returns a method modifying this element: y
 * @return double
 */
public double _method_for_arrowSetF_y() { return y-h/2; }



/**
 * Returns a method modifying this element: sizeX
 * @return double
 */
public double _method_for_arrowSetF_sizeX() { return fext/fcnt; }



/**
 * Returns a method modifying these elements:
 */
public void _method_for_resetButton_action() {
  _reset();
}


/**
 * Returns a method modifying these elements:
 */
public void _method_for_init_action() {
  // Back to the rest length, so fext becomes 0 at the next update.
  L=L0;
}


/**
 * Returns a method modifying this element: minimum
 * @return double
 */
public double _method_for_slidera_minimum() { return size0*3; }



/**
 * Returns a method modifying this element: maximum
 * @return double
 */
public double _method_for_slidera_maximum() { return xmax*1.7D; }



/**
 * Returns a method modifying these elements:
 */
public void _method_for_slidera_dragaction() {
  // Keeps the block's area A constant while its width changes, and keeps its bottom on the surface
  // line.
  b=A/a;
  y0=ymin+size0+b/2; 
}


/**
 * Returns a method modifying these elements:
 */
public void _method_for_sliderm_dragaction() {
  c=192-(int)(m*90);
  clr=new Color(c,c,c,64);
}

}
