/*
 * Looks up MIME types and archive membership for file extensions, from two fixed tables filled
 * once when the class loads. Keys are lowercase with no dot, and lookups lower-case the argument
 * with Locale.ROOT. So PDF and pdf both give application/pdf, but .pdf gives null.
 */
package com.syranor.torrentdownloader.other;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * MIME types of common file extensions, from the app's own table.
 */
public class MimeTypes {

    private static final Map<String, String> TYPES = new HashMap<>();
    /**
     * Kept apart from the type table, though each of these extensions also has a type there.
     */
    private static final Set<String> ARCHIVES =
            new HashSet<>(Arrays.asList("zip", "rar", "7z", "tar", "gz", "tgz", "bz2", "xz", "jar"));

    static {
        // Each row holds an extension and then its type; the extension becomes the map key.
        String[][] table = {
                {"txt", "text/plain"}, {"log", "text/plain"}, {"csv", "text/csv"},
                {"htm", "text/html"}, {"html", "text/html"}, {"xml", "text/xml"},
                {"json", "application/json"}, {"pdf", "application/pdf"}, {"epub", "application/epub+zip"},
                {"doc", "application/msword"}, {"xls", "application/vnd.ms-excel"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"apk", "application/vnd.android.package-archive"}, {"torrent", "application/x-bittorrent"},
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"bmp", "image/bmp"}, {"webp", "image/webp"}, {"svg", "image/svg+xml"},
                {"mp3", "audio/mpeg"}, {"ogg", "audio/ogg"}, {"wav", "audio/x-wav"}, {"flac", "audio/flac"},
                {"m4a", "audio/mp4"}, {"aac", "audio/aac"},
                {"mp4", "video/mp4"}, {"mkv", "video/x-matroska"}, {"avi", "video/x-msvideo"},
                {"webm", "video/webm"}, {"mov", "video/quicktime"}, {"3gp", "video/3gpp"},
                {"zip", "application/zip"}, {"rar", "application/x-rar-compressed"},
                {"7z", "application/x-7z-compressed"}, {"tar", "application/x-tar"},
                {"gz", "application/gzip"}, {"tgz", "application/gzip"}, {"bz2", "application/x-bzip2"},
                {"xz", "application/x-xz"}, {"jar", "application/java-archive"},
        };
        for (String[] row : table) {
            TYPES.put(row[0], row[1]);
        }
    }

    /**
     * Returns null for an unknown extension; the case of the extension doesn't matter.
     */
    public static String getMimeType(String extension) {
        return extension == null ? null : TYPES.get(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean isArchive(String extension) {
        // Gives false for null and for any extension not in ARCHIVES.
        return extension != null && ARCHIVES.contains(extension.toLowerCase(Locale.ROOT));
    }
}
