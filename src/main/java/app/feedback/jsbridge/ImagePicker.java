/*
 * Lets a web page get a photo from the camera or the gallery. pickImage checks the camera
 * permission, asks for it when missing, and hands the current grant state to a PermissionCallback
 * along with the call and its arguments; showPicker stores the call and offers the two sources in
 * a dialog. The result comes back through onActivityResult, which answers the stored call.
 */
package app.feedback.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

import com.alrelio.lyracss.xiaoyurem.R;

import app.feedback.picker.PickerListener;
import jsapi.CallbackContext;
import jsapi.JsApiPlugin;
import jsapi.JsResult;

/*
* "pickImage": once the camera permission is granted, lets the user take a picture or pick one
*   from the gallery; the call is answered when the camera or the gallery returns
*/
public class ImagePicker extends JsApiPlugin {

    public final PickerListener pickListener = new ImagePickerBridge(this);
    /**
     * The pending call; showPicker sets it and onActivityResult answers it.
     */
    public CallbackContext callbackContext;
    public File imageDir;
    /**
     * Where the camera picture is written; it becomes the result for request 4001.
     */
    public String imagePath;
    /** 0: camera, 1: gallery. */
    public int requestType;
    public Intent requestIntent;

    public static void setImageDir(ImagePicker picker, File dir) {
        picker.imageDir = dir;
    }

    public static void setImagePath(ImagePicker picker, String path) {
        picker.imagePath = path;
    }

    public static String getImagePath(ImagePicker picker) {
        return picker.imagePath;
    }

    public static void setRequest(ImagePicker picker, int type, Intent intent) {
        picker.requestType = type;
        picker.requestIntent = intent;
    }

    public static Context getContext(ImagePicker picker) {
        return picker.context;
    }

    public static PickerListener getPickListener(ImagePicker picker) {
        return picker.pickListener;
    }

    @Override
    public boolean handleAction(String action, String args, CallbackContext callback) {
        if ("pickImage".equals(action)) {
            boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED;
            // The request dialog can only come from an activity; from another context the missing
            // permission is just reported.
            if (!granted && context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 4000);
            }
            // The grant state is read before any request is answered, so a first-time call passes
            // -1 even if the user then allows access.
            new PermissionCallback(this, callback, args).onResult(granted ? 0 : -1);
            return true;
        }
        return false;
    }

    public void showPicker(CallbackContext callback, String params) {
        callbackContext = callback;
        // Item 0 is the camera and item 1 the gallery, matching requestType.
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{context.getString(R.string.feedback_pick_camera),
                        context.getString(R.string.feedback_pick_gallery)}, new ImagePickerDialogListener(this))
                .show();
    }

    /** Camera (4001) answers with the picture's path, gallery (4002) with the picked uri; a cancel fails. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 4001 && requestCode != 4002) {
            return;
        }
        JsResult result = new JsResult();
        if (resultCode != Activity.RESULT_OK) {
            result.setResult("HY_FAILED");
            callbackContext.error(result);
            return;
        }
        // For the gallery the picked uri is sent as text; a result intent without a uri gives the
        // string "null".
        result.addData("imageFile", requestCode == 4001 ? imagePath : String.valueOf(data.getData()));
        callbackContext.success(result);
    }
}
