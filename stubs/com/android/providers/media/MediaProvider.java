/*
 * Stand-in for the device's media store (the "media" content provider behind MediaStore.Video),
 * which Robolectric does not have. It lists the video files under one folder (set with setFolder)
 * as MediaStore.Video.Media rows: _id, _display_name, _data, _size, duration, width, height (the
 * last three read from the file's headers by metadata-extractor: MP4, 3GP, MOV and AVI; 0 for a
 * file it can't read). delete and update by id (content://media/.../ID)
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

import com.drew.imaging.FileType;
import com.drew.imaging.FileTypeDetector;
import com.drew.imaging.ImageProcessingException;
import com.drew.imaging.avi.AviMetadataReader;
import com.drew.imaging.mp4.Mp4MetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import com.drew.metadata.avi.AviDirectory;
import com.drew.metadata.mp4.Mp4Directory;
import com.drew.metadata.mp4.media.Mp4VideoDirectory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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
            long[] headers = headers(file);
            for (int i = 0; i < projection.length; i++) {
                row[i] = value(projection[i], file, headers);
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

    /**
     * The file's duration (ms), width and height, from its headers; 0 where they can't be read. 3GP,
     * which the library detects as QuickTime, is ISO media like MP4: its MP4 reader gives the video size.
     */
    private static long[] headers(File file) {
        long[] headers = new long[3];
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            FileType type = FileTypeDetector.detectFileType(in);
            if (type == FileType.Mp4 || type == FileType.QuickTime) {
                Metadata metadata = Mp4MetadataReader.readMetadata(file);
                Mp4Directory movie = metadata.getFirstDirectoryOfType(Mp4Directory.class);
                Mp4VideoDirectory video = metadata.getFirstDirectoryOfType(Mp4VideoDirectory.class);
                if (movie != null && movie.containsTag(Mp4Directory.TAG_TIME_SCALE)) {
                    headers[0] = movie.getLong(Mp4Directory.TAG_DURATION) * 1000 / movie.getLong(Mp4Directory.TAG_TIME_SCALE);
                }
                if (video != null && video.containsTag(Mp4VideoDirectory.TAG_WIDTH)) {
                    headers[1] = video.getInt(Mp4VideoDirectory.TAG_WIDTH);
                    headers[2] = video.getInt(Mp4VideoDirectory.TAG_HEIGHT);
                }
            } else if (type == FileType.Avi) {
                AviDirectory avi = AviMetadataReader.readMetadata(file).getFirstDirectoryOfType(AviDirectory.class);
                if (avi != null && avi.containsTag(AviDirectory.TAG_DURATION)) {
                    long seconds = 0;
                    for (String part : avi.getString(AviDirectory.TAG_DURATION).split(":")) {
                        seconds = seconds * 60 + Long.parseLong(part);
                    }
                    headers[0] = seconds * 1000;
                }
                if (avi != null && avi.containsTag(AviDirectory.TAG_WIDTH)) {
                    headers[1] = avi.getInt(AviDirectory.TAG_WIDTH);
                    headers[2] = avi.getInt(AviDirectory.TAG_HEIGHT);
                }
            }
        } catch (IOException | ImageProcessingException | MetadataException e) {
            // headers it can't read: 0, as for a file of a kind it doesn't know
        }
        return headers;
    }

    private static Object value(String column, File file, long[] headers) {
        switch (column) {
            case MediaStore.Video.Media._ID:
                return idOf(file.getAbsolutePath());
            case MediaStore.Video.Media.DISPLAY_NAME:
                return file.getName();
            case MediaStore.Video.Media.DATA:
                return file.getAbsolutePath();
            case MediaStore.Video.Media.SIZE:
                return file.length();
            case MediaStore.Video.Media.DURATION:
                return headers[0];
            case MediaStore.Video.Media.WIDTH:
                return headers[1];
            case MediaStore.Video.Media.HEIGHT:
                return headers[2];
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
