package com.syranor.torrentdownloader.models;

import java.io.File;
import java.util.List;

/**
 * A torrent that the user added. A torrent from a magnet link has no files, comment, creator,
 * size or creation date.
 */
public class Torrent {

    public static class FileEntry {
        public final String path;
        public final long length;

        public FileEntry(String path, long length) {
            this.path = path;
            this.length = length;
        }
    }

    public final String hash;
    public final String comment;
    public final String createdBy;
    /**
     * Milliseconds since the epoch, 0 when unknown.
     */
    public final long creationDate;
    public final long totalSize;
    public final List<FileEntry> files;

    public String name;
    public String downloadPath;
    public long dateAdded;
    public boolean sequential;
    public boolean seeding;

    public Torrent(String hash, String name, String comment, String createdBy, long creationDate,
                   long totalSize, List<FileEntry> files) {
        this.hash = hash;
        this.name = name;
        this.comment = comment;
        this.createdBy = createdBy;
        this.creationDate = creationDate;
        this.totalSize = totalSize;
        this.files = files;
    }

    /**
     * True when every file lies in the download folder at its full length.
     */
    public boolean isFinished() {
        if (files.isEmpty()) {
            return false;
        }
        for (FileEntry entry : files) {
            File file = new File(downloadPath, entry.path);
            if (!file.isFile() || file.length() != entry.length) {
                return false;
            }
        }
        return true;
    }
}
