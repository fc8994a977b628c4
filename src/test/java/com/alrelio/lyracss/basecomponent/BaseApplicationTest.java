/*
 * Checks two kinds of app-wide state under the Robolectric application. The ActivityHolder
 * singleton follows activities as they are created, resumed and destroyed, and AppConfig reads
 * named values from the manifest meta-data of the package.
 */
package com.alrelio.lyracss.basecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.common.ActivityHolder;
import app.core.AppConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseApplicationTest {

    @Test
    public void keepsTheActivityStackThroughLifecycleCallbacks() {
        // Both activities go through setup, so the holder has seen create and resume for each of
        // them, in this order.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        ActivityHolder holder = ActivityHolder.getInstance();
        // The one created last is current, and the earlier one is still held.
        assertSame(second.get(), holder.getCurrentActivity());
        assertTrue(holder.contains(first.get()));
        // Destroying the second activity removes it from the holder.
        second.pause().stop().destroy();
        assertFalse(holder.contains(second.get()));
        // Resuming the first activity makes it the top again, and it is still reported alive.
        first.resume();
        assertSame(first.get(), holder.getTopActivity());
        assertTrue(holder.isAlive(first.get()));
    }

    @Test
    public void metaDataIsLookedUpForEachKey() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", "huawei");
        meta.putString("BaiduMobAd_CHANNEL", "xiaomi");
        // The meta-data is put into the shadow package info before AppConfig is built, so it is
        // there when the config reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        // Clearing the static instance makes getInstance build a new AppConfig, which reads this
        // meta-data instead of reusing one from an earlier test.
        AppConfig.instance = null;
        AppConfig config = AppConfig.getInstance();
        assertEquals("huawei", config.getMetaData("UMENG_CHANNEL"));
        // This check depends on the second key's value, so both keys are looked up and not only
        // the first.
        assertTrue(config.isXiaomi());
    }
}
