// Stand-in for Tencent Bugly's upgrade module (Beta): with no upgrade server, a check finds no new version.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

public final class Beta {
    public static UILifecycleListener<UpgradeInfo> upgradeDialogLifecycleListener;
    public static UpgradeStateListener upgradeStateListener;
    public static boolean autoCheckUpgrade = true;

    private Beta() {
    }

    /**
     * This answers at once on the caller's thread; the library asks its server first.
     */
    public static void checkUpgrade() {
        if (upgradeStateListener != null) {
            upgradeStateListener.onUpgradeNoVersion(true);
        }
    }
}
