/*
 * Checked exception with an optional message, which callers must either catch or declare.
 */
package com.syranor.torrentdownloader.data.core.exceptions;

public class FileAlreadyExistsException extends Exception {

    public FileAlreadyExistsException() {
    }

    public FileAlreadyExistsException(String err) {
        super(err);
    }
}
