// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.opensourcephysics.tools;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/** Finds the images that the view names: on the class path, then against each search path. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  /** A folder on the class path ("users/ntnu/fkh/") or a URL. */
  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The named image, or null when no place has it. */
  public static ImageIcon getIcon(String name) {
    URL url = find(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i) + name);
    return url == null ? null : new ImageIcon(url);
  }

  private static URL find(String path) {
    try {
      if (path.contains(":")) { // a URL: it is there when it opens
        URL url = new URI(path).normalize().toURL();
        url.openStream().close();
        return url;
      }
      return ResourceLoader.class.getResource("/" + new URI(null, null, path, null).normalize().getPath().replaceFirst("^/", ""));
    } catch (Exception exc) {
      return null;
    }
  }
}
