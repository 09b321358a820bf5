/*
 * States of adding a torrent: decoding, fetching magnet or HTTP, completion, error.
 */
package com.syranor.torrentdownloader.presentation.activities;

public enum AddTorrentState {
    UNKNOWN,
    DECODE_TORRENT_FILE,
    DECODE_TORRENT_COMPLETED,
    FETCHING_MAGNET,
    FETCHING_HTTP,
    FETCHING_MAGNET_COMPLETED,
    FETCHING_HTTP_COMPLETED,
    ERROR
}
