// Stand-in, written from this project's callers, for the outside library class of this name (no registry serves it).
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

/** A language the texts can be given in: "default", or a language code with an optional country. */
public class LocaleItem {
  private final String code;

  private LocaleItem(String code) { this.code = code; }

  /** The item of "default", "es", "zh_TW" ...; null for a code that names no language. */
  public static LocaleItem getLocaleItem(String code) {
    if (!code.equals("default")) {
      String[] parts = code.split("_");
      if (!Arrays.asList(Locale.getISOLanguages()).contains(parts[0])) return null;
      if (parts.length > 1 && !Arrays.asList(Locale.getISOCountries()).contains(parts[1])) return null;
    }
    return new LocaleItem(code);
  }

  public boolean isDefaultItem() { return code.equals("default"); }

  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).code.equals(code); }

  public int hashCode() { return code.hashCode(); }
}
