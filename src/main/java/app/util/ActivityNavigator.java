/*
 * Starts activities by explicit class with a fade-in/fade-out transition, and can attach extras
 * and finish the caller. Each method builds a fresh Intent, fills it, starts the target and then
 * overrides the transition. The variants that take isFinished finish the calling activity last. A
 * lazily made shared instance is reached through getInstance.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import com.ss.functionalcollection.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class ActivityNavigator {
    public static String ONE_PARAM_KEY="oneParam";
    public static String TWO_PARAM_KEY="twoParam";
    public static ActivityNavigator instance;
    /**
     * The instance is made on the first call and reused after that.
     */
    public static ActivityNavigator getInstance() {
        if (instance == null) {
            instance = new ActivityNavigator();
        }
        return instance;
    }

    public void navigate(Activity activity, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        activity.startActivity(intent);
        // The override follows startActivity because it applies to the transition that was just
        // started.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    public void navigateWithId(Activity activity, Class<?> cls,String id) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        // The receiver reads the value under the key "id"; a null id is still put.
        intent.putExtra("id",id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    public void navigateWithLists(Activity activity, Class<?> cls,ArrayList<Integer> oneIntegerList,ArrayList<Integer> twoIntegerList,boolean isFinished) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        // The two lists travel under ONE_PARAM_KEY and TWO_PARAM_KEY, so the target must read
        // those same keys.
        intent.putIntegerArrayListExtra(ONE_PARAM_KEY, oneIntegerList);
        intent.putIntegerArrayListExtra(TWO_PARAM_KEY, twoIntegerList);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Finishing after the start removes the caller, so Back from the new activity does not
        // return to it.
        if (isFinished) {
            activity.finish();
        }
    }

    public void navigateWithExtras(Activity activity, Class<?> cls, Map<String,Serializable> map, boolean isFinished) {
        Intent intent = new Intent();
        if (map != null) {
            Set<String> keys=map.keySet();
            // Each entry becomes a Serializable extra under its own key. A null or empty map adds
            // none.
            for (String key : keys) {
                intent.putExtra(key, map.get(key));
            }
        }
        intent.setClass(activity, cls);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        if (isFinished) {
            activity.finish();
        }
    }

    public void navigateAndFinish(Activity activity, Class<?> cls, boolean isFinished) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        if (isFinished) {
            activity.finish();
        }
    }
}
