package com.syranor.torrentdownloader.other;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.syranor.torrentdownloader.R;

import java.io.File;

import timber.log.Timber;

public class FileStorageUtils {

    public final static char EXTENSION_SEPARATOR = '.';

    private static final int NOT_FOUND = -1;
    private static final char UNIX_SEPARATOR = '/';
    private static final char WINDOWS_SEPARATOR = '\\';

    /**
     * Read once from the process environment when the class loads, and each may be null;
     * normalizeMediaPath only uses them when all three are non-empty.
     */
    private final static String EMULATED_STORAGE_SOURCE = System.getenv("EMULATED_STORAGE_SOURCE");
    private final static String EMULATED_STORAGE_TARGET = System.getenv("EMULATED_STORAGE_TARGET");

    private final static String EXTERNAL_STORAGE = System.getenv("EXTERNAL_STORAGE");

    private static final String EXTERNAL = "external";
    private static final String INTERNAL = "internal";

    /**
     * Calls exists twice, once for the log line and once for the returned value.
     */
    private static boolean isExist(String path) {
        Timber.i("path ex %s result: %s", path, new File(path).exists());
        return new File(path).exists();
    }

    /**
     * Returns everything after the last '/' or '\\', or the whole string if neither occurs; for
     * example "a/b.txt" gives "b.txt".
     */
    public static String getFileExtensionName(String filename) {
        if (filename == null) {
            return null;
        }
        int index = indexOfLastSeparator(filename);
        return filename.substring(index + 1);
    }

    /**
     * Strips the folders and the final extension; "dir/file.tar.gz" has its last dot at the ".gz",
     * so the result is "file.tar".
     */
    public static String getFileName(String fullPath) {
        if (fullPath == null) {
            return null;
        } else {
            int indexExt = indexOfExtension(fullPath);
            int indexSeparator = indexOfLastSeparator(fullPath);
            // no extension: keep the whole name after the last separator
            if (indexExt == NOT_FOUND) {
                indexExt = fullPath.length();
            }

            return fullPath.substring(indexSeparator + 1, indexExt);
        }
    }

    /**
     * Returns "" when there is no extension; "x/y.mp4" gives "mp4".
     */
    public static String getExtension(String filename) {
        if (filename == null) {
            return null;
        } else {
            int index = indexOfExtension(filename);
            return index == NOT_FOUND ? "" : filename.substring(index + 1);
        }
    }

    public static int indexOfLastSeparator(String filename) {
        if (filename == null) {
            return NOT_FOUND;
        } else {
            int lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR);
            int lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR);
            // The larger index wins, so mixed separators still find the last one; with neither
            // present both are -1, which equals NOT_FOUND.
            return Math.max(lastUnixPos, lastWindowsPos);
        }
    }

    /**
     * A dot that sits before the last separator belongs to a folder name, so "a.b/c" yields
     * NOT_FOUND, while ".bashrc" yields 0.
     */
    public static int indexOfExtension(String filename) {
        if (filename == null) {
            return NOT_FOUND;
        } else {
            int extensionPos = filename.lastIndexOf(EXTENSION_SEPARATOR);
            int lastSeparator = indexOfLastSeparator(filename);

            return lastSeparator > extensionPos ? NOT_FOUND : extensionPos;
        }
    }

    public static void openFile(File file, Context context, boolean forceChooser,
                                boolean useNewStack) {
        Intent chooserIntent = new Intent();
        chooserIntent.setAction(Intent.ACTION_VIEW);
        String mime;
        String ext = getExtension(file.getPath());
        if (file.isDirectory()) mime = "*/*";
        else {
            mime = MimeTypes.getMimeType(ext);
        }
        if (mime == null || mime.trim().length() == 0 || mime.equals("*/*")) {
            openUnknownFile(file, context, forceChooser, useNewStack, chooserIntent);
            return;
        }
        // A null result means MediaStore had no matching row; the raw file Uri is used instead.
        Uri u = fileToUri(context, file);
        if (u == null) u = Uri.fromFile(file);
        chooserIntent.setDataAndType(u, mime);

        if (MimeTypes.isArchive(ext)) {
            sendZip(file, context, forceChooser, useNewStack, chooserIntent);
        } else {
            Intent activityIntent = getIntent(context, forceChooser, useNewStack, chooserIntent);
            try {
                context.startActivity(activityIntent);
            } catch (ActivityNotFoundException e) {
                openUnknownFile(file, context, forceChooser, useNewStack, chooserIntent);
            }
        }
    }

    private static void sendZip(File file, Context context, boolean forceChooser, boolean useNewStack,
                                Intent i) {
        try {
            context.startActivity(getIntent(context, forceChooser, useNewStack, i));
        } catch (ActivityNotFoundException e1) {
            Uri u1 = Uri.parse("market://search?q=application/zip");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, u1);
            try {
                context.startActivity(marketIntent);
            } catch (ActivityNotFoundException e2) {
                openUnknownFile(file, context, forceChooser, useNewStack, i);
            }
        }
    }

    private static Intent getIntent(Context context, boolean forceChooser, boolean useNewStack,
                                    Intent i) {
        Intent in;
        // The flags always go on the inner intent i; with forceChooser it is wrapped in a chooser
        // titled by R.string.openwith, otherwise i itself is returned.
        if (forceChooser) {
            if (useNewStack) applyNewDocFlag(i);
            in = Intent.createChooser(i, context.getResources().getString(R.string.openwith));
        } else {
            in = i;
            if (useNewStack) applyNewDocFlag(in);
        }
        return in;
    }

    private static void openUnknownFile(File file, Context context, boolean forceChooser,
                                        boolean useNewStack, Intent i) {
        // Overwrites the data and type already set on i, dropping any content Uri in favour of the
        // plain file Uri.
        i.setDataAndType(Uri.fromFile(file), "*/*");
        Intent in = getIntent(context, forceChooser, useNewStack, i);

        try {
            context.startActivity(in);
        } catch (ActivityNotFoundException e2) {
            // Nothing we can do
            Timber.e(e2);
            Toast.makeText(context, R.string.noappfound,
                    Toast.LENGTH_SHORT).show();
        }
    }


    private static void applyNewDocFlag(Intent i) {
        // From Lollipop on the flag is added to the existing ones; on older versions setFlags
        // replaces all earlier flags with the three-flag combination.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
    }

    private static String normalizeMediaPath(String path) {
        // All three variables must be set, though only the source and target take part in the
        // rewrite.
        if (TextUtils.isEmpty(EMULATED_STORAGE_SOURCE)
                || TextUtils.isEmpty(EMULATED_STORAGE_TARGET)
                || TextUtils.isEmpty(EXTERNAL_STORAGE)) {
            return path;
        }
        if (path.startsWith(EMULATED_STORAGE_SOURCE)) {
            // String.replace swaps every occurrence of the source text, not only the leading one.
            path = path.replace(EMULATED_STORAGE_SOURCE, EMULATED_STORAGE_TARGET);
        }
        return path;
    }

    private static Uri fileToUri(Context context, File file) {
        Uri uri;
        String normalizedPath = normalizeMediaPath(file.getAbsolutePath());
        // The "external" volume is queried first, and "internal" only when that yields null.
        uri = getFileUri(context, normalizedPath, EXTERNAL);
        if (uri == null) {
            uri = getFileUri(context, normalizedPath, INTERNAL);
        }
        return uri;
    }

    /**
     * Finds the MediaStore row whose DATA column equals path exactly and returns its content Uri
     * with the row id appended, for example ".../images/media/42", or null when there is no row.
     */
    private static Uri getFileUri(Context context, String path, String storageName) {
        boolean isMimeTypeImage = false;
        boolean isMimeTypeVideo = false;
        boolean isMimeTypeAudio = false;

        Uri baseUri = MediaStore.Files.getContentUri(storageName);
        // Image, then video, then audio is checked by extension; the first match wins and the
        // later checks are skipped.
        isMimeTypeImage = isPicture(path);
        if (!isMimeTypeImage) {
            isMimeTypeVideo = isVideo(path);
            if (!isMimeTypeVideo) {
                isMimeTypeAudio = isAudio(path);
            }
        }

        String[] projection;
        if (isMimeTypeImage || isMimeTypeVideo || isMimeTypeAudio) {
            projection = new String[]{MediaStore.MediaColumns._ID};
            if (isMimeTypeImage) {
                // For media types the type-specific external table is used, so storageName only
                // affects files that are not media.
                baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (isMimeTypeVideo) {
                baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
        } else {
            // Files that are not media also fetch MEDIA_TYPE so the row can be rejected below when
            // it is 0, which MediaStore uses for no media type.
            projection = new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
            };
        }

        ContentResolver cr = context.getContentResolver();
        Cursor c = cr.query(baseUri, projection, MediaStore.MediaColumns.DATA + " = ?", new String[]{path}, null);
        try {
            // Only the first matching row is read; a null cursor or an empty result falls through
            // to return null.
            if (c != null && c.moveToNext()) {
                boolean isValidMediaType = false;
                if (isMimeTypeImage || isMimeTypeVideo || isMimeTypeAudio) {
                    isValidMediaType = true;
                } else {
                    int mediaType = c.getInt(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
                    isValidMediaType = mediaType != 0;
                }

                if (isValidMediaType) {
                    long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                    return Uri.withAppendedPath(baseUri, String.valueOf(id));
                }
            }
        } finally {
            // The finally block closes the cursor on every path, including the early return with a
            // Uri.
            if (c != null) {
                c.close();
            }
        }

        return null;
    }

    private static boolean isAudio(String path) {
        String typeForName = MimeTypes.getMimeType(getExtension(path));
        return matchType("audio", typeForName);
    }

    private static boolean isVideo(String path) {
        String typeForName = MimeTypes.getMimeType(getExtension(path));
        return matchType("video", typeForName);
    }

    private static boolean isPicture(String path) {
        String typeForName = MimeTypes.getMimeType(getExtension(path));
        return matchType("image", typeForName);
    }

    /**
     * True only when str holds a '/' and the part before the first '/' equals prefix, so
     * "image/png" matches "image" and null matches nothing.
     */
    private static boolean matchType(String prefix, String str) {
        return str != null && str.contains("/") && prefix.equals(str.split("/")[0]);
    }

}
