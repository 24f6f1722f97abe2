package users.ntnu.fkh.frictionMicro2_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class frictionMicro2Simulation extends Simulation {

  /**
   * frictionMicro2Simulation constructor
   * @param ejsModel frictionMicro2
   * @param _frameName The name of the frame
   * @param _hostFrame The parent frame
   * @param _appletCodeBase (may be null)
   * @param useAutoplay
   */
  public frictionMicro2Simulation(final frictionMicro2 ejsModel, String _frameName, Frame _hostFrame, URL _appletCodeBase, boolean useAutoplay) {
    super();
    // Created up front so that the model's end can always release it.
    videoUtil = new VideoUtil(); // Create it, so when the model ends it can destroy the utility

    // Check if running under EJS
    try { setUnderEjs(String.valueOf(true).equals(System.getProperty("osp_ejs"))); }
    catch ( Exception exc ) { setUnderEjs(false); } // exception in an applet

    setCodebase(_appletCodeBase); // Necessary when running in Ejs

    // The model must be linked before the view is created, because view elements read the model's
    // fields.
    setModel(ejsModel);
    ejsModel._simulation = this;

    ejsModel._view = new frictionMicro2View(this,_frameName,_hostFrame);
    setView(ejsModel._view);
    // An applet takes over the main window so it can show it inside its own area.
    if (ejsModel._isApplet()) ejsModel._getApplet().captureWindow(ejsModel,"drawingFrame");
    setFPS(20);
    setStepsPerDisplay(ejsModel._getPreferredStepsPerDisplay());
    // Autoplay ends up off in both branches. Only the order of the call relative to reset()
    // differs.
    if (useAutoplay) {
          setAutoplay(false);
      reset();
    }
    else {
      reset();
          setAutoplay(false);
    }
    recreateDescriptionPanel();
    // Set the locale
    if ( ejsModel._getApplet()!=null && ejsModel._getApplet().getParameter("locale")!=null)
      setLocaleItem(LocaleItem.getLocaleItem(ejsModel._getApplet().getParameter("locale")),false);
    else
      setLocaleItem(getLocaleItem(),false);
  }
  // end of constructor
  
  /** getWindowsList() - the names of the windows of the view
   * @return List
   */
  public List<String>  getWindowsList() { 
    List<String> list=new ArrayList<String>();
    list.add("drawingFrame");
    return list;
  }

  /** getMainWindow() - The name of the main window */
  public String getMainWindow()  { return "drawingFrame"; }

  /** Set the values of the view elements */
  protected void setViewLocale() {
    // Elements without a setProperty call are only looked up. The listed ones receive their
    // localized titles, images and formats.
    getView().getConfigurableElement("drawingFrame").setProperty("title","Frame").setProperty("size","662,378");
    getView().getConfigurableElement("drawingPanel");
    getView().getConfigurableElement("shape2D");
    getView().getConfigurableElement("base");
    getView().getConfigurableElement("shapeSet");
    getView().getConfigurableElement("shapeSet2");
    getView().getConfigurableElement("arrowSet");
    getView().getConfigurableElement("arrowF");
    getView().getConfigurableElement("image").setProperty("imageFile","./_data/pointer.gif");
    getView().getConfigurableElement("spring");
    getView().getConfigurableElement("arrowSetF");
    getView().getConfigurableElement("panel");
    getView().getConfigurableElement("buttonsPanel");
    getView().getConfigurableElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    getView().getConfigurableElement("init").setProperty("text","Fext=0");
    getView().getConfigurableElement("panel2");
    getView().getConfigurableElement("slidera").setProperty("format","w=0.0");
    getView().getConfigurableElement("sliderm").setProperty("format","m=0.0");
    getView().getConfigurableElement("barF").setProperty("format","F_ext=0.0");
    super.setViewLocale();
    } // end of setViewLocale method
    
  // Creates a Moodle connection when the applet provides all the required parameters
  public LauncherApplet initEmersion() { 
    LauncherApplet applet = super.initEmersion();
    if (applet!=null) {
        if (applet.getParameter("moodle_upload_file")!=null) {
          if (applet.getParameter("ejsapp_id")!=null &&
              applet.getParameter("user_id")!=null &&
              applet.getParameter("context_id")!=null &&
              applet.getParameter("language")!=null &&
              applet.getParameter("username")!=null) {
            eMersion = new MoodleConnection(applet,this);
          }
        }
    }
    return applet;
  }

} // end of frictionMicro2Simulation class
