// Plain stand-in for the outside library's translator tool, which is not rebuilt here: the program only creates it.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
