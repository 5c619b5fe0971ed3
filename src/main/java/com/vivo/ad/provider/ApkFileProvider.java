package com.vivo.ad.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Hands downloaded APKs to the system installer as content:// uris (read only). A file inside the
 * app's data folder gets the uri content://authority/data/path-inside-it.
 */
public class ApkFileProvider extends ContentProvider {
    /**
     * First segment of every uri path; fileFor rejects any uri whose path does not start with
     * "/data/".
     */
    private static final String ROOT = "data";

    public static Uri getUriForFile(Context context, String authority, File file) {
        String root = rootOf(context).getPath();
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve " + file);
        }
        // The separator is appended so a sibling folder whose name starts with the root's name
        // does not count as inside: with root /x/app, the file /x/app2/a.apk is rejected. The root
        // folder itself is rejected too.
        if (!path.startsWith(root + File.separator)) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        // The path is made relative to the root: for root /r and file /r/dl/a b.apk, the uri path
        // becomes data/dl/a%20b.apk. Slashes are left unencoded so the segments stay apart.
        return new Uri.Builder().scheme("content").authority(authority)
                .appendPath(ROOT).appendEncodedPath(Uri.encode(path.substring(root.length() + 1), "/"))
                .build();
    }

    private static File rootOf(Context context) {
        File dir = new File(context.getApplicationInfo().dataDir);
        try {
            return dir.getCanonicalFile();
        } catch (IOException e) {
            // Falls back to the folder as given if canonicalising fails, so the prefix checks
            // still have a root to compare against.
            return dir;
        }
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        String path = uri.getPath();
        if (path == null || !path.startsWith("/" + ROOT + "/")) {
            throw new FileNotFoundException(uri.toString());
        }
        File root = rootOf(getContext());
        File file;
        try {
            // Drops the leading "/data/" (ROOT's length plus two slashes, 6 characters) and
            // resolves the rest under the root. Canonicalising removes ".." segments, so the check
            // below sees where the file really is.
            file = new File(root, path.substring(ROOT.length() + 2)).getCanonicalFile();
        } catch (IOException e) {
            throw new FileNotFoundException(uri.toString());
        }
        if (!file.getPath().startsWith(root.getPath() + File.separator)) {
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Whatever mode the caller asks for, the file opens read only.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            // For an uri that fileFor rejects with FileNotFoundException, query returns null
            // instead of throwing.
            return null;
        }
        // Always a single row with the display name and the size in bytes, whatever projection was
        // asked for.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Chosen by the path's suffix alone: a path ending in .apk gets the package-archive type,
        // and anything else gets octet-stream.
        return uri.getPath() != null && uri.getPath().endsWith(".apk")
                ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
