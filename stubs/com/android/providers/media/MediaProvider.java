/*
 * Stand-in for the device's media store (the "media" content provider behind MediaStore.Video),
 * which Robolectric does not have. It lists the video files under one folder (set with setFolder)
 * as MediaStore.Video.Media rows: _id, _display_name, _data, _size, duration, width, height (the
 * last three 0, as it reads no video headers). delete and update by id (content://media/.../ID)
 * forget or move the row; the app itself deletes and renames the files.
 * Registered by the start and the tests:
 *   MediaProvider.setFolder(dir); Robolectric.setupContentProvider(MediaProvider.class, "media");
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    private static final String[] EXTENSIONS = {".mp4", ".mkv", ".avi", ".3gp", ".webm", ".mov", ".flv", ".wmv", ".m4v", ".ts"};
    private static File folder;
    /** Ids given to paths, so a file keeps its id between queries. */
    private static final Map<String, Long> ids = new HashMap<>();
    private static long nextId = 1;

    public static void setFolder(File dir) {
        folder = dir;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        List<File> files = new ArrayList<>();
        collect(folder, files);
        for (File file : files) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = value(projection[i], file);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (isVideo(child.getName())) {
                out.add(child);
            }
        }
    }

    private static boolean isVideo(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private static synchronized long idOf(String path) {
        Long id = ids.get(path);
        if (id == null) {
            id = nextId++;
            ids.put(path, id);
        }
        return id;
    }

    private static Object value(String column, File file) {
        switch (column) {
            case MediaStore.Video.Media._ID:
                return idOf(file.getAbsolutePath());
            case MediaStore.Video.Media.DISPLAY_NAME:
                return file.getName();
            case MediaStore.Video.Media.DATA:
                return file.getAbsolutePath();
            case MediaStore.Video.Media.SIZE:
                return file.length();
            default:
                return 0;
        }
    }

    private static synchronized String pathOf(long id) {
        for (Map.Entry<String, Long> entry : ids.entrySet()) {
            if (entry.getValue() == id) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String path = pathOf(ContentUris.parseId(uri));
        if (path == null) {
            return 0;
        }
        ids.remove(path);
        return 1;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        long id = ContentUris.parseId(uri);
        String path = pathOf(id);
        String newPath = values.getAsString(MediaStore.Video.Media.DATA);
        if (path == null || newPath == null) {
            return 0;
        }
        ids.remove(path);
        ids.put(newPath, id);
        return 1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
