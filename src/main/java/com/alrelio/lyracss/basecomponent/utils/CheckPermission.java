/*
 * Static helpers that report whether runtime permissions are granted, checked against the
 * application instance. Below Android 6 every check returns true, because permissions there are
 * granted at install time.
 */
package com.alrelio.lyracss.basecomponent.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.alrelio.lyracss.basecomponent.BaseApplication;

/**
 *  权限的检查工具.
 */
public class CheckPermission {
    
    public static boolean hasRequiredPermissions(){
        // Both record-audio and read-phone-state must be granted for this to return true.
        return hasPermission(Manifest.permission.RECORD_AUDIO) && hasPermission(Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean isGranted(String permission) {
        return hasPermission(permission);
    }

    /**
     * 这里检查android 6以下 返回true
     */
    public static boolean hasPermission(String permission){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(BaseApplication.instance, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
