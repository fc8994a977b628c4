/*
 * Switches the back flash on and off as a torch. On Android M and later it calls
 * CameraManager.setTorchMode on a camera id found by init; below M it sets the flash-mode
 * parameter on camera 0 through the old Camera API. init must run before turnOn or turnOff touch
 * the hardware. Until then, and after release, both calls skip the hardware but still update
 * flashOn, so flashOn records the last request rather than the hardware state. A lazily made
 * shared instance is reached through getInstance.
 */
package app.util;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.widget.Toast;

import app.permission.ToastUtil;

public class FlashlightController {
    public static FlashlightController instance;
    /**
     * Used only on M and later, together with cameraId; camera and cameraParams serve the older
     * path.
     */
    public CameraManager cameraManager;
    public String cameraId;
    public Camera.Parameters cameraParams;//用户设置相机参数
    public boolean flashOn;
    public Camera camera;

    public static FlashlightController getInstance() {
        if (instance == null) {
            instance = new FlashlightController();
        }
        return instance;
    }

    public void turnOff() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Skipped when init has not run, or when init found no back camera with a flash.
                if (cameraManager != null && cameraId != null) {
                    cameraManager.setTorchMode(cameraId, false);//关闭闪光灯
                }
            } catch (Exception e) {
                e.printStackTrace();  //异常处理
            }
        } else {
            //AndroidM 以下
            try {
                if (camera != null) {
                    cameraParams = camera.getParameters();
                    cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);//关闭
                    camera.setParameters(cameraParams);
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast("有异常发生", Toast.LENGTH_SHORT);
            }
        }
        flashOn = false;
    }

    public boolean isOn() {
        return flashOn;
    }

    public void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A non-null manager means init already ran, so repeated calls do not scan again.
            if (cameraManager == null) {
                try {
                    //获取摄像头管理类
                    cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                    //获取所用的摄像头ID列表
                    String[] cameraIdList = cameraManager.getCameraIdList();
                    //遍历获取后置摄像头的ID
                    for (String id : cameraIdList) {
                        CameraCharacteristics cc = cameraManager.getCameraCharacteristics(id);
                        Boolean flashAvailable = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        Integer lensFacing = cc.get(CameraCharacteristics.LENS_FACING);
                        // The loop does not stop at a match, so with several back cameras that
                        // have a flash, the last one listed wins.
                        if (flashAvailable != null && flashAvailable && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                            cameraId = id;
                        }
                    }
                    if (cameraId == null) {
                        // With no back camera that has a flash, the manager is dropped. turnOn and
                        // turnOff then do nothing, and a later init scans again.
                        release();
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }

        } else {
            //AndroidM 以下
            if (camera == null) {
                try {
                    // Camera 0 is opened and kept for the flash. A failure is printed and leaves
                    // camera null.
                    camera = Camera.open(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void turnOn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (cameraManager != null && cameraId != null) {
                    cameraManager.setTorchMode(cameraId, true);//打开闪光灯
                }
            } catch (Exception e) {
                e.printStackTrace();  //异常处理
            }
        } else {
            //AndroidM 以下
            try {
                if (camera != null) {
                    cameraParams = camera.getParameters();  //获取相机参数
                    cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(cameraParams);
                }
            } catch (Exception e) {
                ToastUtil.getInstance().showToast("有异常发生", Toast.LENGTH_SHORT);
            }
        }
        flashOn = true;
    }

    public void release() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cameraManager != null) {
                // Only the reference is cleared. cameraId is kept, and the torch is not switched
                // off here.
                cameraManager = null;
            }
        } else {
            //AndroidM 以下
            if (camera != null) {
                camera.release();//为当前apk释放相机资源
                camera = null;
            }
        }
        flashOn = false;
    }
}
