// Stand-in for Tencent Bugly's entry point: the crash and upgrade service is not reached from here.
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    private Bugly() {
    }

    /** Nothing is sent anywhere. */
    public static void init(Context context, String appId, boolean debug, BuglyStrategy buglyStrategy) {
    }
}
