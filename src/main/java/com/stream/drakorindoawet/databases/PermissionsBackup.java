package com.stream.drakorindoawet.databases;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Asks for the storage permissions that the backup and download folders need.
 */
public class PermissionsBackup {

    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Requests the permissions with request code 1, which MainActivity.onRequestPermissionsResult
     * handles, when writing is not granted yet. Below API 23 they are granted at install, so no
     * request is made there.
     */
    public static void verifyStoragePermissions(Activity activity) {
        if (activity.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(),
                Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(PERMISSIONS_STORAGE, 1);
        }
    }
}
