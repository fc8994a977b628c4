/*
 * Drives PermissionDialogHelper through its whole microphone flow under Robolectric. ask() starts
 * a request and the shared calls list records each callback in order. The test plays the user's
 * answer on the explanation dialog, and the system's answer on the RequestFragment that
 * PermissionHelper adds under its own tag. After the first answer, PreferenceStore holds an entry
 * for the request key, and later asks then skip the dialog. The last test drives
 * PermissionApplyUtil.handleResult directly to check the order of the denial and the dismissal.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrelio.lyracss.basecomponent.BaseApplication;
import com.alrelio.lyracss.basecomponent.R;
import com.alrelio.lyracss.basecomponent.utils.PermissionApplyUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.core.ThreadManager;
import component.PermissionCallback;
import rxpermissions.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PermissionFlowTest {

    /**
     * One-permission array, used both in the request and in the shadow grant, so the two always
     * name the same permission.
     */
    private static final String[] MIC = {Manifest.permission.RECORD_AUDIO};
    private AppCompatActivity activity;
    /**
     * Each callback appends one word here, so a test can assert the exact sequence of outcomes,
     * not just the last one.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // Shuts down and re-creates the executors of the ThreadManager singleton, so every test
        // starts with fresh pools.
        ThreadManager.getInstance().shutdownAll();
        ThreadManager.getInstance().initExecutors();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Both callbacks write into calls. Idling the main looper lets whatever the request posted
     * run, either showing the explanation or answering at once, before the caller makes its
     * checks.
     */
    private void ask() {
        new PermissionDialogHelper().requestPermissions(activity, new PermissionHelper(activity), "mic_key", MIC,
                new PermissionDialogHelper.PermissionInfo[]{new PermissionDialogHelper.PermissionInfo("麦克风", "录音")},
                () -> calls.add("granted"), () -> calls.add("denied"));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Checks the dialog by its title text before returning it, so a test fails here instead of
     * clicking a button on some other dialog.
     */
    private AlertDialog explanation() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        return dialog;
    }

    @Test
    public void firstAskExplainsThenRequestsAndReportsTheGrant() {
        ask();
        AlertDialog dialog = explanation();
        // Only the confirm button sends the system request. The looper must then run so the
        // fragment transaction that adds the RequestFragment takes effect.
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        PermissionHelper.RequestFragment fragment = (PermissionHelper.RequestFragment)
                activity.getSupportFragmentManager().findFragmentByTag("PermissionHelper");
        assertNotNull("the system request went out", fragment);
        // The request is pending now: the fragment exists, but no callback has fired.
        assertTrue(calls.isEmpty());

        // The shadow grant is set before the fragment answers, because later asks read the current
        // grant and not the stored result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MIC);
        // Feeding the result into the fragment is what fires the first callback.
        fragment.onRequestPermissionsResult(42, MIC, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("granted"), calls);
        // The entry stored under the request key marks the explanation as shown, and the later ask
        // depends on that.
        assertTrue(PreferenceStore.getInstance().containsKey("mic_key"));

        // later asks skip the explanation and answer by the current grant
        ShadowAlertDialog.reset();
        ask();
        // No dialog appears, and "granted" arrives a second time, so a stored key together with a
        // granted permission answers without any UI.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of("granted", "granted"), calls);
    }

    @Test
    public void refusingTheExplanationShowsTheHintAndRequestsNothing() {
        ask();
        // Cancelling the explanation must report denied at once and must never add the request
        // fragment.
        explanation().findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PermissionHelper"));
        assertEquals(List.of("denied"), calls);
        AlertDialog hint = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // After a refusal the hint dialog points the user to the phone's settings, and the test
        // checks this by a phrase in its message.
        assertTrue(shadowOf(hint).getMessage().toString().contains("手机设置"));
        ask();
        // The permission is still not granted, so a second ask reports denied again.
        assertEquals(List.of("denied", "denied"), calls);
    }

    @Test
    public void deniedSystemAnswerReportsDenialAndShowsTheTip() {
        // The callback records dismissal separately from denial, so the test can see that closing
        // the tip is reported as a second, later event.
        PermissionCallback callback = new PermissionCallback() {
            @Override public void onGranted() { calls.add("granted"); }
            @Override public void onDenied() { calls.add("denied"); }
            @Override public void onDismissed() { calls.add("dismissed"); }
        };
        // Passing false means the system refused. Denial is reported at once, and the tip shows
        // the given string resource.
        new PermissionApplyUtil().handleResult(activity, false, R.string.string_help_text4, callback);
        assertEquals(List.of("denied"), calls);
        AlertDialog tip = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.string_help_text4), shadowOf(tip).getMessage().toString());
        // The positive button closes the tip, and after the looper runs, onDismissed follows the
        // earlier denial.
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("denied", "dismissed"), calls);
        assertFalse(tip.isShowing());
    }
}
