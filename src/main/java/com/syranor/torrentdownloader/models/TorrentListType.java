/*
 * Integer codes 0, 1 and 2 named ALL, QUEUED and FINISHED.
 */
package com.syranor.torrentdownloader.models;

public class TorrentListType {

    public final static int ALL = 0;
    public final static int QUEUED = 1;
    public final static int FINISHED = 2;

}
