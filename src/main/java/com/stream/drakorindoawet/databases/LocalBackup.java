package com.stream.drakorindoawet.databases;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.widget.Toast;

import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.activities.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Backs the history database file up into the backup folder in Downloads and restores it from
 * there. Both show a Toast with the outcome, so they run on the main thread.
 */
public class LocalBackup {

    private final Activity activity;

    public LocalBackup(Activity activity) {
        this.activity = activity;
    }

    /**
     * Copies the database file into the folder at path (created when missing), under the
     * database's own name, overwriting an earlier backup.
     */
    public void performBackupHist(SQLiteOpenHelper db, String path) {
        File folder = new File(path);
        folder.mkdirs();
        // Closing first ends any open connection, so the file holds every committed write.
        db.close();
        try {
            copy(activity.getDatabasePath(db.getDatabaseName()), new File(folder, db.getDatabaseName()));
            Toast.makeText(activity, "Backup Completed!", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(activity, "Unable to backup database. Retry", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the database file with the backup in the backup folder, then restarts
     * MainActivity in a fresh task so every screen reloads from the restored file.
     */
    public void performRestoreHist(SQLiteOpenHelper db) {
        File backup = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + activity.getString(R.string.app_name_backup), db.getDatabaseName());
        File target = activity.getDatabasePath(db.getDatabaseName());
        db.close();
        try {
            copy(backup, target);
            // Journal files left from the replaced database would be applied to the restored one.
            new File(target.getPath() + "-journal").delete();
            new File(target.getPath() + "-wal").delete();
            new File(target.getPath() + "-shm").delete();
            Toast.makeText(activity, "Restore Completed!", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } catch (IOException e) {
            Toast.makeText(activity, "Unable to import database. Retry", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (FileInputStream in = new FileInputStream(from); FileOutputStream out = new FileOutputStream(to)) {
            in.getChannel().transferTo(0, in.getChannel().size(), out.getChannel());
        }
    }
}
