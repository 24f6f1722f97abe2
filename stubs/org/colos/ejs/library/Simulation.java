// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library;

import java.net.URL;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Joins a model to its view. This model has no evolution, so nothing steps it: it changes on reset,
 * initialize and the view's actions, each followed by the model's constraints and a view update.
 */
public abstract class Simulation {
  public VideoUtil videoUtil;
  public MoodleConnection eMersion;
  private Model model;
  private View view;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");
  private boolean ended;

  // Nothing in this program reads the library path, the codebase or whether it runs under the editor.
  public static void setPathToLibrary(String path) { }

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  // Nothing steps the model, so the frame rate, the steps per display and autoplay change nothing.
  public void setFPS(int fps) { }

  public void setStepsPerDisplay(int steps) { }

  public void setAutoplay(boolean autoplay) { }

  public boolean isPlaying() { return false; }

  public boolean isPaused() { return true; }

  /** The program's arguments were read by the model's own start: none is left for the simulation. */
  public void processArguments(String[] args) { }

  public void reset() {
    if (ended) return;
    model._resetModel();
    view.reset();
    model._initializeModel();
    updateAfterModelAction();
  }

  public void initialize() {
    if (ended) return;
    model._initializeModel();
    updateAfterModelAction();
  }

  /** Runs the model's constraints, then shows the new values. */
  public void updateAfterModelAction() {
    if (ended) return;
    model._updateModel();
    view.update();
  }

  /** This program has no description pages to show in a panel. */
  public void recreateDescriptionPanel() { }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** A null item, from a code that names no language, changes nothing. */
  public void setLocaleItem(LocaleItem item, boolean ask) {
    if (item == null) return;
    localeItem = item;
    setViewLocale();
  }

  /** Gives the view's elements the texts of the current locale: the generated simulation does it. */
  protected void setViewLocale() { }

  public LauncherApplet initEmersion() { return model._getApplet(); }

  public void onExit() { model._freeMemory(); }

  /** After this, nothing updates the model again. */
  public void setEnded() { ended = true; }
}
