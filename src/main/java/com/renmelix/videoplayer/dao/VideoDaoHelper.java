/*
 * Keeps a single SQLite helper for a table of video folders in which each path appears once.
 * getInstance creates the helper lazily under the class lock, and onCreate builds the table the
 * first time the database opens. getVideoDirByPath reads one row back into a VideoDir, and
 * insertVideoDir writes one, storing is_topped as 1 or 0.
 */
package com.renmelix.videoplayer.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renmelix.videoplayer.model.VideoDir;

/**
 * The app's store of video folders (VideoDir rows), one per path.
 */
public class VideoDaoHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "videos.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_VIDEO_DIRS = "video_dirs";

	private static VideoDaoHelper instance;

	private VideoDaoHelper(Context context) {
		// The application context is kept, so the shared instance doesn't hold on to the activity
		// that first asked for it.
		super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static synchronized VideoDaoHelper getInstance(Context context) {
		if (instance == null) {
			instance = new VideoDaoHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The UNIQUE constraint on path is what limits the table to one row per folder path.
		db.execSQL("CREATE TABLE " + TABLE_VIDEO_DIRS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "name TEXT NOT NULL, path TEXT NOT NULL UNIQUE, is_topped INTEGER NOT NULL DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Returns the folder stored under path, or null when there is none. */
	public VideoDir getVideoDirByPath(String path) {
		try (Cursor cursor = getReadableDatabase().query(TABLE_VIDEO_DIRS,
				new String[]{"_id", "name", "path", "is_topped"}, "path = ?", new String[]{path},
				null, null, null)) {
			if (!cursor.moveToFirst()) {
				return null;
			}
			VideoDir videoDir = new VideoDir();
			videoDir.setId(cursor.getLong(0));
			videoDir.setName(cursor.getString(1));
			videoDir.setPath(cursor.getString(2));
			// Stored as 1 for true; any other value reads as false.
			videoDir.setTopped(cursor.getInt(3) == 1);
			return videoDir;
		}
	}

	/** Stores videoDir and sets its id to the new row's. */
	public void insertVideoDir(VideoDir videoDir) {
		ContentValues values = new ContentValues();
		values.put("name", videoDir.getName());
		values.put("path", videoDir.getPath());
		values.put("is_topped", videoDir.isTopped() ? 1 : 0);
		// SQLiteDatabase.insert returns -1 when the row can't be added, for example for a path
		// already stored, and that -1 then becomes the id.
		videoDir.setId(getWritableDatabase().insert(TABLE_VIDEO_DIRS, null, values));
	}
}
