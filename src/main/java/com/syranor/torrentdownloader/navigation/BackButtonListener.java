/*
 * Declares one no-argument callback, onBackPressed, for implementers to handle.
 */
package com.syranor.torrentdownloader.navigation;

public interface BackButtonListener {
    void onBackPressed();
}
