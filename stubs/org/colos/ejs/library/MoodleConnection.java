// Plain stand-in for the outside library's connection to a Moodle site's server, which is not rebuilt
// here: it only lets the applet make it, and connects nowhere.
package org.colos.ejs.library;

public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) { }
}
