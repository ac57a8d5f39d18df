/*
 * Writes a captured frame to disk off the main thread and reports the result on it. doInBackground
 * compresses the listener's snapshot bitmap into a new file. onPostExecute then clears the
 * player's snapshotTask field and shows a toast with the path or a failure message.
 */
package com.renmelix.texturevideoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sax.hdplayer.videoplayer.R;

/**
 * Saves the snapshot of a SnapshotAnimationListener as a JPEG file in the player's capture
 * directory, then says where it went or that it failed.
 */
class SnapshotTask extends AsyncTask<Void, Void, File> {
    private final SnapshotAnimationListener listener;

    SnapshotTask(SnapshotAnimationListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File directory = new File(listener.player.captureDirectory);
        File file = new File(directory, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The mkdirs result is not checked; if the folder still doesn't exist, opening the stream
        // throws and the task returns null.
        directory.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 on the 0 to 100 scale; the try block closes the stream whether or
            // not compress succeeds.
            return listener.snapshot.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        listener.player.snapshotTask = null;
        Context context = listener.player.getContext();
        String message = file != null
                ? context.getString(R.string.player_capture_saved, file.getPath())
                : context.getString(R.string.player_capture_failed);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
