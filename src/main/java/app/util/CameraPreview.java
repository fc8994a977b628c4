/*
 * Holds one camera in a static field and drives it. openCamera checks the camera permission, then
 * openCameraAndOrient opens camera 0 and sets its display orientation from the screen rotation.
 * startPreview attaches a surface and starts the preview, pausePreview only stops it, and
 * stopPreview stops and releases it. The previewing flag is set false once orientation succeeds
 * and true after a release. stopPreview acts only while the flag is false, so a second stopPreview
 * does nothing. The camera must be open before startPreview or pausePreview have any effect.
 */
package app.util;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.permission.ToastUtil;
import rxpermissions.PermissionHelper;

import java.io.IOException;

public class CameraPreview {
    /**
     * Static, so every instance and every caller sees the same open camera.
     */
    public static Camera camera = null;
    public boolean previewing;
    public static CameraPreview instance;

    public static CameraPreview getInstance() {
        if (instance == null) {
            instance = new CameraPreview();
        }
        return instance;
    }

    public static void showPermissionTip() {
        try {
            ToastUtil.getInstance().showToast("没有权限，小主，请授予相机权限。", Toast.LENGTH_SHORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPreview() {
        try {
            if (camera != null && !isPreviewing()) {
                camera.stopPreview();
                camera.release();
                camera = null;
                setPreviewing(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPreview(Activity activity, SurfaceHolder surfaceHolder) {
        try {
            // With no open camera this does nothing. Exceptions from setPreviewDisplay or
            // startPreview are printed, not thrown.
            if (camera != null) {
                try {
                    camera.setPreviewDisplay(surfaceHolder);
                    camera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void openCamera(FragmentActivity activity) {
        PermissionHelper permissionHelper = new PermissionHelper(activity);
        if (!permissionHelper.isGranted("android.permission.CAMERA")) {
            // The tip is posted to the UI thread because it shows a toast, and the camera is left
            // unopened.
            activity.runOnUiThread(() -> showPermissionTip());
            return;
        }
        openCameraAndOrient(activity);
    }

    public final void openCameraAndOrient(Activity activity) {
        // Camera 0 is both opened and queried for its facing and mounting orientation.
        int cameraId = 0;
        try {
            camera = Camera.open(0);
            if (camera == null) {
                return;
            }
        } catch (Exception e) {
            // If opening fails, by null or by exception, the method returns without touching the
            // previewing flag.
            return;
        }

        try {
            //这一段是适应屏幕的代码
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            WindowManager windowManager = activity.getWindowManager();// 获取界面管理器
            int rotation = windowManager.getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
            int result;//0表示未旋转，90表示旋转了90度，180表示旋转了180度，270表示旋转了270度
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front camera: add the two angles, then mirror. For example, orientation 270 with
                // rotation 0 gives 270, then (360 - 270) % 360 = 90.
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                // Back camera: orientation 90 with rotation 90 gives (90 - 90 + 360) % 360 = 0.
                // The added 360 keeps the value non-negative before the modulo.
                result = (info.orientation - degrees + 360) % 360;
            }
            camera.setDisplayOrientation(result);
            setPreviewing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    public void pausePreview() {
        try {
            if (camera != null) {
                camera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
