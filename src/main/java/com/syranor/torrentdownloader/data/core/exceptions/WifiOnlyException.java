/*
 * Checked exception carrying only an optional message and adding no fields.
 */
package com.syranor.torrentdownloader.data.core.exceptions;

public class WifiOnlyException extends Exception {

    public WifiOnlyException() {
        super();
    }

    public WifiOnlyException(String err) {
        super(err);
    }
}
