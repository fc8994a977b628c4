package app.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.provider.Settings;

import com.alrelio.lyracss.basecomponent.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShortcutBuilderTest {

    @Test
    public void pinnedShortcutCarriesItsExtrasAndIsUpdatedOnceItExists() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        Runnable create = () -> ShortcutBuilder.getInstance().from(activity).setId("2").builder()
                .setShortLabel("待办").setDynamic(true).setPinned(true).setMutable(true)
                .setTarget(Activity.class).putString("name", "待办").putInt("shortcutindex", 2).putFlag("isShortcut", true)
                .onCreated(ok -> { events.add("created " + ok); return kotlin.Unit.INSTANCE; })
                .onUpdated(ok -> { events.add("updated " + ok); return kotlin.Unit.INSTANCE; })
                .start();
        create.run();

        ShortcutManager sm = activity.getSystemService(ShortcutManager.class);
        ShortcutInfo pinned = sm.getPinnedShortcuts().get(0);
        assertEquals("2", pinned.getId());
        Intent intent = pinned.getIntent();
        assertEquals("待办", intent.getStringExtra("name"));
        assertEquals(2, intent.getIntExtra("shortcutindex", 0));
        assertTrue(intent.getBooleanExtra("isShortcut", false));
        assertEquals(Activity.class.getName(), intent.getComponent().getClassName());

        create.run();
        assertEquals(List.of("created true", "updated true"), events);
    }

    @Test
    public void forActivityOpensTheAppSettingsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortcutBuilder.getInstance().forActivity(activity).start();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + activity.getPackageName(), next.getDataString());
    }
}
