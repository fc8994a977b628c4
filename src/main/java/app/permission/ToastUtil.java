/*
 * Shows toasts from any thread by posting to the main thread through ThreadManager. Before each
 * show it wraps the toast's internal handler by reflection, so a WindowManager.BadTokenException
 * raised while that handler runs is swallowed instead of crashing. The singleton holds no state,
 * and the static helpers only forward to it.
 */
package app.permission;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.alrelio.lyracss.basecomponent.BaseApplication;

import java.lang.reflect.Field;

import app.core.ThreadManager;

public class ToastUtil {

    public static ToastUtil instance;
    public static ToastUtil getInstance(){
        if(instance==null){
            instance=new ToastUtil();
        }
        return instance;
    }

    public static String separator="";
    static {
        // Built once at class load: 80 '=' characters.
        for(int i=0;i<80;i++){
            separator+="=";
        }
    }
    /**
     * Passes every message to the original handler and drops only BadTokenException; other
     * exceptions still propagate.
     */
    public static class SafeToastHandler extends Handler {
        public Handler wrappedHandler;
        public SafeToastHandler(Handler wrapped){
            wrappedHandler = wrapped;
        }
        @Override
        public void handleMessage(Message msg) {
            try {
                wrappedHandler.handleMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                // 窗口已失效时忽略
            }
        }
    }

    // 用SafeToastHandler包装Toast内部的Handler
    public static void hookToastHandler(Toast toast) {
        try {
            Field fTN = Toast.class.getDeclaredField("");
            fTN.setAccessible(true);
            Object TN = fTN.get(toast);

            Field fHandler = TN.getClass().getDeclaredField("mHandler");
            fHandler.setAccessible(true);
            // Replaces the handler in place; if a field is missing or inaccessible, the stack
            // trace is printed and the toast is shown unwrapped.
            fHandler.set(TN, new SafeToastHandler((Handler) fHandler.get(TN)));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /** Static forms used across the app. */
    public static void show(String text, int duration) {
        getInstance().showToast(text, duration);
    }

    public static void showMsg(String text, int duration) {
        getInstance().showToast(text, duration);
    }

    public void showToast(String text, int duration){
        ThreadManager.getInstance().postMain(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so the toast does not depend on any activity.
                Toast toast = Toast.makeText(BaseApplication.instance, text, duration);
                hookToastHandler(toast);
                toast.show();
            }
        });
    }
}
