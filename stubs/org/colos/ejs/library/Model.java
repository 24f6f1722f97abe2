// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorUtil;

/** The model's side of a simulation: its variables and the pages that compute them. */
public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public abstract Simulation _getSimulation();
  public abstract View _getView();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public Simulation getSimulation() { return _getSimulation(); }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public void _reset() { getSimulation().reset(); }

  public void _initialize() { getSimulation().initialize(); }
}
