/*
 * Robolectric checks for custom widgets and pages of this package. Each test builds the widget or
 * activity, drives it through clicks, measuring or callbacks, and reads back views, toasts,
 * preferences or its log. Fakes for AudioRecorder, RecordListener and FooterListener append to the
 * events list, so the order of calls can be compared as a whole. Waits that depend on real time,
 * such as the recording length or image decoding, use Thread.sleep followed by running the main
 * looper.
 */
package com.alrelio.lyracss.basecomponent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrelio.lyracss.basecomponent.BaseApplication;
import com.alrelio.lyracss.basecomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import refresh.FooterListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import app.core.ThreadManager;
import com.alrelio.lyracss.basecomponent.view.resizingedittext.ResizingEditText;
import utils.AudioRecorder;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WidgetsTest {

    private final List<String> events = new ArrayList<>();

    /**
     * Returns a button wired to a fake recorder, which reports a fixed amplitude and path and logs
     * start, stop and delete. Its listener logs the path and whether at least one second was
     * recorded.
     */
    private RecordRippleButton recordButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecordRippleButton button = new RecordRippleButton(activity);
        button.setAudioRecord(new AudioRecorder() {
            @Override public void start() { events.add("start"); }
            @Override public void stop() { events.add("stop"); }
            @Override public void pause() { }
            @Override public void resume() { }
            @Override public double getAmplitude() { return 40; }
            @Override public String getFilePath() { return "/tmp/rec.amr"; }
            @Override public void delete() { events.add("delete"); }
        });
        button.setRecordListener(new RecordRippleButton.RecordListener() {
            // The duration is logged only as "at least one second", so the expected string does
            // not depend on the exact time that passed.
            @Override public void onRecordFinished(String path, float seconds) { events.add("finished " + path + " " + (seconds >= 1)); }
            @Override public void onRecordStart() { events.add("onRecordStart"); }
        });
        return button;
    }

    @Test
    public void recordButtonOpensItsDialogAndReportsAFinishedRecording() throws Exception {
        RecordRippleButton button = recordButton();
        // The first click opens the recording dialog, whose voiceLine view is checked next, and
        // starts recording.
        button.clickButton();
        assertTrue(button.getmRecordDialog().isShowing());
        assertNotNull(button.getmRecordDialog().findViewById(R.id.voiceLine));
        // Sleeping 1.5 s in real time takes the recording past one second. Idling the looper runs
        // anything the button posted meanwhile.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        button.clickButton();
        assertFalse(button.getmRecordDialog().isShowing());
        // The listener's start comes before the recorder's start, and finish comes after stop,
        // with the path from the fake.
        assertEquals(List.of("onRecordStart", "start", "stop", "finished /tmp/rec.amr true"), events);
    }

    @Test
    public void tooShortRecordingWarnsAndDeletesTheFile() {
        RecordRippleButton button = recordButton();
        button.clickButton();
        // The second click comes at once, so the recording is too short: the file is deleted, no
        // finish is reported and a warning toast appears.
        button.clickButton();
        assertEquals(List.of("onRecordStart", "start", "stop", "delete"), events);
        // The toast uses a custom view, so its text is read from the tips view inside it.
        TextView tips = ShadowToast.getLatestToast().getView().findViewById(R.id.tips);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_recordtime_length_short), tips.getText().toString());
    }

    @Test
    public void imagePageShowsThePictureOfAPath() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File file = new File(ctx.getCacheDir(), "pic.png");
        // An 8x6 red PNG written to the cache dir gives the activity a real file to decode.
        Bitmap bmp = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picture's path reaches the activity through the "filepath" extra.
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class,
                new Intent(ctx, ImageViewActivity.class).putExtra("filepath", file.getPath())).setup().get();
        PinchImageView image = activity.findViewById(R.id.image);
        Drawable shown = null;
        // Glide decodes off the main thread, so the test polls up to 100 times every 50 ms, about
        // 5 s, and runs the main looper each time so the result is delivered.
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            shown = image.getDrawable();
        }
        assertNotNull("Glide put the picture into the view", shown);
        // The back button must finish the page.
        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recommendSwitchFlipsAndKeepsTheSetting() {
        // Clearing the AppConfig singleton makes the activity read the setting from scratch.
        AppConfig.instance = null;
        CustomRecommendActivity activity = Robolectric.buildActivity(CustomRecommendActivity.class).setup().get();
        Button toggle = activity.findViewById(R.id.btn_setIfRecommend);
        // The toggle shows its state as the end compound drawable, index 2, and it is compared by
        // identity with the activity's own on and off drawables.
        assertSame(activity.ic_toggle_on, toggle.getCompoundDrawables()[2]);
        toggle.performClick();
        assertSame(activity.ic_toggle_off, toggle.getCompoundDrawables()[2]);
        // The getBoolean default is true, so false here can only come from a value the click
        // stored.
        assertFalse(AppConfig.prefs.getBoolean("setIfRecommend", true));
        assertFalse(AppConfig.getInstance().getIfRecommend());
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void iconIndicatorSizesInDpAndHighlightsTheSelection() {
        // The executors must exist before initIcons is called.
        ThreadManager.getInstance().initExecutors();
        IconIndicator indicator = new IconIndicator(RuntimeEnvironment.getApplication());
        indicator.initIcons(5);
        // The second call must replace the first one's pending icons: 3 children result, not 8.
        indicator.initIcons(3); // before the first call's icons are attached
        ShadowLooper.idleMainLooper();
        assertEquals(3, indicator.getChildCount());
        // 6 dp at 2.625 is 15.75 px, and the test expects the width to come out as 15.
        assertEquals(15, indicator.getChildAt(0).getLayoutParams().width); // 6 dp at 2.625
        indicator.setSelection(1);
        // The selected index gets the "sel" drawable and the others keep "nor". The resource id
        // the shadow recorded identifies each one.
        assertEquals(R.drawable.page_indicator_circle_sel, shadowOf(indicator.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.page_indicator_circle_nor, shadowOf(indicator.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    @Test
    public void resizingEditTextShrinksLongTextToFit() {
        // The attribute set gives the size range: at most 40 px and at least 10 px.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxTextSize, "40px").addAttribute(R.attr.minTextSize, "10px").build();
        ResizingEditText edit = new ResizingEditText(RuntimeEnvironment.getApplication(), attrs);
        edit.setPadding(0, 0, 0, 0);
        // With no padding and an exact 30 px width, the short text stays at the 40 px maximum.
        // Forty digits push the size down to the 10 px minimum.
        edit.setLayoutParams(new ViewGroup.LayoutParams(30, 200));
        edit.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        edit.setText("12");
        assertEquals(40f, edit.getTextSize(), 0.01);
        edit.setText("1234567890123456789012345678901234567890");
        assertEquals(10f, edit.getTextSize(), 0.01);
        // made in code it has no step: a new maximum is kept and measuring ends
        ResizingEditText plain = new ResizingEditText(RuntimeEnvironment.getApplication());
        plain.setmMaximumTextSize(40f);
        plain.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        assertEquals(40f, plain.getTextSize(), 0.01);
    }

    @Test
    public void classicsFooterReportsFinishAndStateToItsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        MyClassicsFooter footer = new MyClassicsFooter(activity);
        // The footer is attached to a layout first, because its callbacks take the layout. The
        // test then calls them directly, so only the forwarding to the listener is checked.
        layout.setRefreshFooter(footer);
        footer.setMyListener(new FooterListener() {
            @Override public void onFinish(RefreshLayout l, boolean success) { events.add("finish " + success); }
            @Override public void onStateChanged(RefreshLayout l, RefreshState from, RefreshState to) { events.add(to.name()); }
        });
        footer.onStateChanged(layout, RefreshState.None, RefreshState.Loading);
        footer.onFinish(layout, true);
        // The listener receives the target state's name first, then the finish with its success
        // flag.
        assertEquals(List.of("Loading", "finish true"), events);
    }
}
