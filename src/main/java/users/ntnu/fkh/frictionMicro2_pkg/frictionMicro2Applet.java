package users.ntnu.fkh.frictionMicro2_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class frictionMicro2Applet extends LauncherApplet {

  static { // Disable the optional OSP tools
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadExportTool = false;
  }

  /**
   * init
   * @see java.applet.Applet#init()
   */
  public void init() { // Called by the browser
    // The search paths are added before the model is built, so resources such as pointer.gif
    // resolve from the code base.
    super.init();
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/"); 
    if (getParentFrame() != null) {
      // With a parent frame the view is built in "drawingFrame". Without one no frame name is
      // given.
      _model = new frictionMicro2("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    else {
      _model = new frictionMicro2(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initEmersion();
  }

  /**
   *  Resets the simulation. Invoked by the simulation's Reset Dialog.
   */
  public void _reset() {
    _model._reset();
  }

  /**
   *  Initializes the simulation. Invoked by the simulation controls Reset button.
   */
  public void _initialize() {
    _model._initialize();
  }

  /**
   * Ends the simulation when the browser stops the applet.
   */
  public void stop() { _model.getSimulation().onExit(); }

} // end of frictionMicro2Applet class
