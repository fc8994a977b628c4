// Stand-in for the Umeng crash (APM) SDK (not served by Maven Central): writes the report to the log only.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    public static void generateCustomLog(Throwable t, String type) {
        Log.w(type, t);
    }
}
