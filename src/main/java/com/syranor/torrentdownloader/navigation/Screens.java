/*
 * String keys main, settings and details that name navigation screens.
 */
package com.syranor.torrentdownloader.navigation;

public class Screens {

    public final static String MAIN = "main";
    public final static String SETTINGS = "settings";
    public final static String DETAILS = "details";

}
