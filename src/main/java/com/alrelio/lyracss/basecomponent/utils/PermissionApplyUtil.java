/*
 * Drives one permission flow through a PermissionCallback. checkPermission reports onStart, then
 * either reports a grant at once or shows a tip dialog. handleResult maps the system's answer to
 * onGranted, or to onDenied followed by a dialog. Every dialog button ends in notifyDismissed, and
 * each notify method accepts a null callback.
 */
package com.alrelio.lyracss.basecomponent.utils;

import android.app.Activity;

import com.alrelio.lyracss.basecomponent.beans.PostAlertIconEvent;

import dialog.PermissionDialogBuilder;
import component.PermissionCallback;

/**
 * <p>
 * 权限检测处理
 */
public class PermissionApplyUtil {

    /**
     * Both tip buttons only report dismissal; neither one opens any other screen.
     */
    private void onConfirmClicked(PermissionCallback permissionCallback) {
        notifyDismissed(permissionCallback);
    }


    private void onExplainClicked(PermissionCallback permissionCallback) {
        notifyDismissed(permissionCallback);
    }


    /**
     * Notify dismissed.
     */
    public final void notifyDismissed(PermissionCallback permissionCallback) {
        if (null != permissionCallback) {
            permissionCallback.onDismissed();
        }
    }
    /**
     * 发送通知
     */
    public final void notifyGranted(PermissionCallback permissionCallback) {
        // The alert-icon event is posted even when the callback is null.
        PostAlertIconEvent.postPostAlertIconEvent();
        if (null != permissionCallback) {
            permissionCallback.onGranted();
        }
    }

    /**
     * 权限检测工具类
     *
     * @param permissionGranted 权限检测
     * @param requestCode       请求code
     */
    public void checkPermission(Activity activity, boolean permissionGranted, int requestCode,PermissionCallback permissionCallback) {
        // onStart fires before the outcome, so a caller sees start then granted, or start then
        // dismissed after the tip is closed.
        if (permissionCallback != null)
            permissionCallback.onStart();
        if (permissionGranted) {
            notifyGranted(permissionCallback);
        } else {
            // No system permission request is made here. The user only sees the tip, and the
            // callback hears onDismissed when either button is pressed.
            showPermissionTip(activity,permissionCallback,requestCode);
        }
    }
    /** The system answered: granted goes on, denied is reported and the tip (tipRes) is shown. */
    public void handleResult(Activity activity, boolean granted, int tipRes, PermissionCallback permissionCallback) {
        if (granted) {
            notifyGranted(permissionCallback);
            return;
        }
        if (permissionCallback != null) {
            permissionCallback.onDenied();
        }
        // tipRes must be a string resource id. A denied caller gets onDenied first, then
        // onDismissed from whichever button is pressed.
        new PermissionDialogBuilder().show(activity, activity.getString(tipRes), "确认",
                () -> notifyDismissed(permissionCallback), "授予权限说明", () -> notifyDismissed(permissionCallback));
    }

    public final void showPermissionTip(Activity activity,PermissionCallback permissionCallback,int requestCode) {
        PermissionDialogBuilder permissionDialogBuilder = new PermissionDialogBuilder();
        permissionDialogBuilder.show(activity,"如遇运行不畅，您可通过 \"个人中心(我的)->运行检测\" 根据检测结果授予相应模块所需的权限",
                "确认",
                () -> onConfirmClicked(permissionCallback),
                "授予权限说明",
                () -> onExplainClicked(permissionCallback));
    }

}
