/*
 * Checked exception that may carry two sizes, torrentSize and totalSize. The hasInfo flag tells
 * whether those sizes were supplied or hold -1.
 */
package com.syranor.torrentdownloader.data.core.exceptions;

public class FreeSpaceException extends Exception {

    public final long torrentSize;
    public final long totalSize;
    public final boolean hasInfo;

    public FreeSpaceException() {
        super();
        torrentSize = -1;
        totalSize = -1;
        hasInfo = false;
    }

    public FreeSpaceException(String err) {
        super(err);
        torrentSize = -1;
        totalSize = -1;
        hasInfo = false;
    }

    /**
     * This is the only constructor that sets hasInfo to true, and it stores both sizes exactly as
     * passed, without validation.
     */
    public FreeSpaceException(String err, long torrent, long total) {
        super(err);
        this.torrentSize = torrent;
        this.totalSize = total;
        hasInfo = true;
    }

}
