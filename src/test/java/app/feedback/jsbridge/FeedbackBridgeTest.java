/*
 * Drives the feedback JS-bridge plugins the way the SDK's page reaches them. Each plugin is
 * registered on HostBridge under one or more action names and invoked through HostBridge.call with
 * a string argument. The answer is then read from the returned CallbackContext as a ret code and a
 * data object. HostBridge and CallbackDispatcher hold static state that every test resets: the
 * context, pushed events, host messages, the feedback activity and the unread count. Delayed or
 * posted work is observed by running the Robolectric main looper, answers made on other threads
 * are awaited by polling, and failures are read back from logs under ErrorReport.TAG.
 */
package app.feedback.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.feedback.util.HashUtil;
import core.CallbackDispatcher;
import feedback.AppConfig;
import jsapi.CallbackContext;
import titlebar.ErrorCode;
import titlebar.ErrorReport;
import titlebar.StorageDirs;
import titlebar.TitleBarHelper;

/** Each job is called the way the feedback SDK calls it: through the host with a JSON argument. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackBridgeTest {

    private Activity activity;
    /**
     * Only the audio-play test starts a server, and tearDown stops it when it is set.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These fields are static. Without this reset, events, messages or the feedback activity
        // left by one test would show up in the next.
        HostBridge.context = activity;
        HostBridge.events.clear();
        HostBridge.messages.clear();
        CallbackDispatcher.feedbackActivity = null;
        CallbackDispatcher.unreadCount = 0;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Runs every task due on the paused main looper, so answers and view changes posted by the
     * plugins land before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock forward by ms and runs what falls due. Recording length, timeouts,
     * playback end and hit durations are all measured on this clock.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The feedback page's title bar, as the SDK's activity lays it out. */
    private void showTitleBar() {
        LinearLayout root = new LinearLayout(activity);
        root.setId(R.id.activityRoot);
        int[] ids = {R.id.title, R.id.title_text, R.id.title_button, R.id.red_point};
        for (int id : ids) {
            // The title id gets a plain View because the tool-bar test reads its background. The
            // other ids get TextViews because text and visibility are set on them.
            View v = id == R.id.title ? new View(activity) : new TextView(activity);
            v.setId(id);
            root.addView(v);
        }
        activity.setContentView(root);
        CallbackDispatcher.feedbackActivity = activity;
    }

    @Test
    public void getInfoAnswersDeviceInfoWithMessageAttributes() throws Exception {
        HostBridge.register(new DeviceInfoPlugin(), "getInfo");
        CallbackDispatcher.messageAttributes = new JSONObject("{\"k\":\"v\"}");
        CallbackContext cb = HostBridge.call("getInfo", "{}");
        // Cleared right after the call so the static attributes cannot reach other tests.
        CallbackDispatcher.messageAttributes = null;
        assertEquals("HY_SUCCESS", cb.result.ret);
        JSONObject info = cb.result.data.getJSONObject("data");
        assertEquals(Build.MODEL, info.getString("model"));
        assertEquals(activity.getPackageName(), info.getString("packageName"));
        assertEquals("19", info.getString("appVersion"));
        // The attributes arrive as their JSON text, not as a nested object.
        assertEquals("{\"k\":\"v\"}", info.getString("feedback_message_attri"));
    }

    @Test
    public void presentErrorShowsMessageAndCode() {
        List<Object[]> shown = new ArrayList<>();
        CallbackDispatcher.ErrorPresenter old = CallbackDispatcher.errorPresenter;
        // Swaps the static presenter for one that records (context, message, code), so no dialog
        // is shown. The original presenter is put back after both calls.
        CallbackDispatcher.errorPresenter = (c, msg, code) -> shown.add(new Object[]{c, msg, code});
        HostBridge.register(new ErrorPagePlugin(), "presentError");
        assertNotNull(HostBridge.call("presentError", "{\"errorMsg\":\"offline\",\"errorCode\":3}"));
        // Input that is not JSON still reaches the presenter, with an empty message and
        // ErrorCode.UNKNOWN_ERROR.
        HostBridge.call("presentError", "not json");
        CallbackDispatcher.errorPresenter = old;
        assertEquals(activity, shown.get(0)[0]);
        assertEquals("offline", shown.get(0)[1]);
        assertEquals(3, ((ErrorCode) shown.get(0)[2]).getCode());
        assertEquals("", shown.get(1)[1]);
        assertEquals(ErrorCode.UNKNOWN_ERROR, shown.get(1)[2]);
    }

    @Test
    public void downHidesKeyboardOnlyWithFeedbackActivity() {
        HostBridge.register(new KeyboardPlugin(), "down");
        InputMethodManager imm = (InputMethodManager) AppConfig.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.getWindow().getDecorView(), 0);
        // With no feedback activity set, the plugin returns null and leaves the keyboard showing.
        assertNull(HostBridge.call("down", "{}"));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        CallbackDispatcher.feedbackActivity = activity;
        assertNotNull(HostBridge.call("down", "{}"));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void logWritesToLog() {
        HostBridge.register(new LogPlugin(), "log");
        HostBridge.call("log", "hello");
        // The argument is passed through as a raw string, not JSON, and logged under "WXLog" with
        // "FeedbackAPI log " before it.
        assertEquals("FeedbackAPI log hello", ShadowLog.getLogsForTag("WXLog").get(0).msg);
    }

    @Test
    public void onLoginStatusAnswersSuccessOrParamError() {
        HostBridge.register(new LoginStatusPlugin(), "onLoginStatus");
        assertEquals("HY_SUCCESS", HostBridge.call("onLoginStatus", "{\"code\":0,\"msg\":\"ok\"}").result.ret);
        // Without "msg" the call is rejected, so both code and msg are required.
        assertEquals("HY_PARAM_ERR", HostBridge.call("onLoginStatus", "{\"code\":0}").result.ret);
    }

    @Test
    public void getMsgIdIsTaggedAndCounts() throws Exception {
        HostBridge.register(new MsgIdPlugin(), "getMsgId");
        long a = Long.parseLong(HostBridge.call("getMsgId", "").result.data.getString("msgId"));
        long b = Long.parseLong(HostBridge.call("getMsgId", "").result.data.getString("msgId"));
        // The top byte of every id is 0x57. The masked comparison below checks that the low 16
        // bits step by one and wrap: a ending in 0xffff requires b to end in 0x0000.
        assertEquals(0x57, a >>> 56);
        assertEquals((a + 1) & 0xffff, b & 0xffff);
    }

    @Test
    public void signIsHmacSha1HexWithAppSecret() throws Exception {
        // The plugin reads the secret from these shared preferences, so it is committed before the
        // call.
        activity.getSharedPreferences(AppConfig.PREFS, 0).edit().putString(AppConfig.KEY_APP_SECRET, "key").commit();
        HostBridge.register(new SignPlugin(), "sign", "gs");
        CallbackContext cb = HostBridge.call("sign", "{\"data\":\"The quick brown fox jumps over the lazy dog\"}");
        // Expected value is the lowercase hex HMAC-SHA1 of the text under the stored secret "key".
        assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9", cb.result.data.getString("data"));
        CallbackContext gs = HostBridge.call("gs", "{}");
        assertEquals("HY_FAILED", gs.result.ret);
        // The gs action on the same plugin fails, and its answer must not echo the stored secret.
        assertFalse(gs.result.data.toString().contains("key"));
    }

    @Test
    public void setToolBarStylesTitleThroughHostMessage406() {
        showTitleBar();
        HostBridge.register(new ToolBarPlugin(), "setToolBar");
        String args = "{\"navbar\":{\"style\":{\"color\":\"#ff0000\",\"backgroundColor\":\"#0000ff\"}}}";
        // color goes to the title text and backgroundColor to the title view. The unchanged
        // argument string is also sent to the host as message 406.
        HostBridge.call("setToolBar", args);
        assertEquals(Color.RED, TitleBarHelper.getTextColor());
        assertEquals(406, (int) HostBridge.messages.get(0).first);
        assertEquals(args, HostBridge.messages.get(0).second);
        assertEquals(Color.BLUE, ((ColorDrawable) activity.findViewById(R.id.title).getBackground()).getColor());
    }

    @Test
    public void trackingSendsHits() {
        TrackHitPlugin plugin = new TrackHitPlugin();
        HostBridge.register(plugin, "track", "sendHit", "sendHitBegin", "sendHitEnd");
        String data = "\"data\":{\"fb_text\":true,\"fb_audio\":false,\"fb_img\":true}";
        HostBridge.call("track", "opened");
        assertEquals("HY_SUCCESS", HostBridge.call("sendHit", "{\"name\":\"submit\"," + data + "}").result.ret);
        HostBridge.call("sendHitBegin", "{\"name\":\"page\"}");
        // Begin and end are paired by name, so the 1500 ms moved on the looper clock between them
        // is the logged duration.
        idleFor(1500);
        HostBridge.call("sendHitEnd", "{\"name\":\"page\"," + data + "}");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ErrorReport.TAG);
        assertEquals("track opened", logs.get(0).msg);
        // The data object is logged in key=value map form, not as JSON.
        assertTrue(logs.get(1).msg, logs.get(1).msg.startsWith("hit submit {") && logs.get(1).msg.contains("fb_audio=false"));
        assertTrue(logs.get(2).msg, logs.get(2).msg.startsWith("hit page {") && logs.get(2).msg.endsWith("duration=1500ms"));
    }

    private AudioRecorder startRecording(byte[] audio) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioRecorder recorder = new AudioRecorder();
        HostBridge.register(recorder, "startRecord", "stopRecord");
        // Starting gives no answer; the answer comes later from stopRecord or as a timeout event.
        assertNull(HostBridge.call("startRecord", "{}").result);
        // Fills the file the recorder chose, so the later answer encodes known bytes.
        try (FileOutputStream out = new FileOutputStream(recorder.audioPath)) {
            out.write(audio);
        }
        return recorder;
    }

    @Test
    public void recordAnswersStopWithBase64AndDuration() throws Exception {
        AudioRecorder recorder = startRecording(new byte[]{1, 2, 3});
        idleFor(2000);
        CallbackContext cb = HostBridge.call("stopRecord", "{}");
        idle();
        assertEquals("HY_SUCCESS", cb.result.ret);
        assertEquals("AQID", cb.result.data.getString("audioData"));
        // Bytes {1, 2, 3} encode to "AQID" in Base64, and the duration is given in whole seconds,
        // so 2000 ms reads "2".
        assertEquals("2", cb.result.data.getString("duration"));
        assertEquals(recorder.audioPath, cb.result.data.getString("audioFile"));
    }

    @Test
    public void recordTimeoutFiresOnTimeoutEvent() throws Exception {
        startRecording(new byte[]{4, 5});
        // Passing the maximum length ends recording with no stopRecord call, and the result is
        // pushed to HostBridge.events instead of answering a call.
        idleFor(AudioRecorder.MAX_DURATION_MS + 100);
        JSONObject event = new JSONObject(HostBridge.events.get(0));
        assertEquals("onTimeout", event.getString("event"));
        assertEquals(Base64.encodeToString(new byte[]{4, 5}, Base64.NO_WRAP), event.getString("audioData"));
        assertEquals("60", event.getString("duration"));
    }

    @Test
    public void recordFailureAnswersFailed() {
        // With the permission denied, starting answers HY_FAILED and logs an "err_record " entry.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        HostBridge.register(new AudioRecorder(), "startRecord");
        CallbackContext cb = HostBridge.call("startRecord", "{}");
        idle();
        assertEquals("HY_FAILED", cb.result.ret);
        assertTrue(ShadowLog.getLogsForTag(ErrorReport.TAG).get(0).msg.startsWith("err_record "));
    }

    private static CallbackContext await(CallbackContext cb) throws InterruptedException {
        // Polls up to 250 times at 20 ms each, about five seconds, running the looper every round.
        // The answer depends on a download on another thread. It returns cb even if the call is
        // still unanswered.
        for (int i = 0; i < 250 && cb.result == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return cb;
    }

    @Test
    public void playDownloadsCachesPlaysAndReportsCompletion() throws Exception {
        byte[] audio = {7, 8, 9};
        // Port 0 lets the system pick a free loopback port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/a.m4a", ex -> {
            ex.sendResponseHeaders(200, audio.length);
            ex.getResponseBody().write(audio);
            ex.close();
        });
        server.start();
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        // Every source reports 500 ms of audio and no preparation delay, so playback ends once the
        // looper clock passes 500 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        HostBridge.register(new AudioPlayer(), "playAudio");

        CallbackContext cb = await(HostBridge.call("playAudio", "{\"url\":\"" + base + "/a.m4a\"}"));
        assertEquals("HY_SUCCESS", cb.result.ret);
        // The download is cached under the cache dir, with the hash of the full URL as the file
        // name.
        File cached = new File(StorageDirs.getCacheDir(), HashUtil.hash(base + "/a.m4a"));
        assertTrue(java.util.Arrays.equals(audio, Files.readAllBytes(cached.toPath())));
        idleFor(1000);
        assertEquals("onAudioComplete", new JSONObject(HostBridge.events.get(0)).getString("event"));

        // No handler serves this path, so the server answers 404 and the call fails. The error is
        // log entry 0 because the successful play logged nothing under that tag.
        cb = await(HostBridge.call("playAudio", "{\"url\":\"" + base + "/missing.m4a\"}"));
        assertEquals("HY_FAILED", cb.result.ret);
        assertEquals("err_audio_play network error", ShadowLog.getLogsForTag(ErrorReport.TAG).get(0).msg);
    }

    @Test
    public void pickImageOpensCameraOrGalleryOnceGrantedAndAnswersWithThePicture() throws Exception {
        HostBridge.register(new ImagePicker(), "pickImage");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity shadow = shadowOf(activity);
        CallbackContext cb = HostBridge.call("pickImage", "{}");
        // Item 0 of the chooser is the camera and item 1 the gallery.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(4001, camera.requestCode);
        String output = ((android.net.Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        assertTrue(output, output.startsWith(StorageDirs.getImageDir()));
        assertNull(cb.result);
        // The camera result carries no data, so the answer is the output file chosen before
        // launch.
        HostBridge.onActivityResult(4001, Activity.RESULT_OK, null);
        assertEquals("HY_SUCCESS", cb.result.ret);
        assertEquals(output, cb.result.data.getString("imageFile"));

        cb = HostBridge.call("pickImage", "{}");
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery answer returns the data URI exactly as given.
        HostBridge.onActivityResult(gallery.requestCode, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));
        assertEquals("content://media/external/images/media/7", cb.result.data.getString("imageFile"));

        cb = HostBridge.call("pickImage", "{}");
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        HostBridge.onActivityResult(shadow.getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("HY_FAILED", cb.result.ret);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Without the camera permission the call fails at once, before any dialog.
        assertEquals("HY_FAILED", HostBridge.call("pickImage", "{}").result.ret);
    }

    @Test
    public void redPointFollowsUnreadCount() {
        showTitleBar();
        View redPoint = activity.findViewById(R.id.red_point);
        CallbackDispatcher.unreadCount = 2;
        TitleBarHelper.showTitleButton(activity, "Replies");
        idle();
        assertEquals(View.VISIBLE, redPoint.getVisibility());
        assertEquals("Replies", ((TextView) activity.findViewById(R.id.title_button)).getText().toString());
        CallbackDispatcher.unreadCount = 0;
        TitleBarHelper.showTitleButton(activity, "Replies");
        idle();
        // Zero unread hides the red point with INVISIBLE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, redPoint.getVisibility());
    }
}
