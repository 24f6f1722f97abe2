// Plain stand-in for the outside library's video tool, which is not rebuilt here: the program only creates it.
package org.colos.ejs.library.utils;

public class VideoUtil { }
