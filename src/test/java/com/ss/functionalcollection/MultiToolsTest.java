/*
 * Runs each tool screen of the collection under Robolectric and checks what it does with the
 * platform: the intents the tools list starts, the MediaRecorder behind the decibel meter, the
 * camera torch, the AudioTrack tones and per-ear gains of the hearing test, the camera preview,
 * the ruler's tick positions and the barrage scrolling. Fake hardware is set up through
 * Robolectric shadows before each activity is built, and some tests swap objects into
 * package-visible fields or read private fields by reflection. The static instances of
 * FlashlightController and CameraPreview are cleared after every test so the next test builds its
 * own.
 */
package com.ss.functionalcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import com.ss.functionalcollection.views.decibelmeter.DecibelMeterActivity;
import com.ss.functionalcollection.views.flashlight.FlashlightActivity;
import com.ss.functionalcollection.views.handheldbarrage.EntertainingDiversionsActivity;
import com.ss.functionalcollection.views.hearingtest.HearTestResultActivity;
import com.ss.functionalcollection.views.hearingtest.HearingLaunchActivity;
import com.ss.functionalcollection.views.hearingtest.HearingTestActivity;
import com.ss.functionalcollection.views.protractor.ProtractorActivity;
import com.ss.functionalcollection.views.ruler.MyRulerActivity;
import com.ss.functionalcollection.views.ruler.RulerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.ActivityNavigator;
import app.util.CameraPreview;
import app.util.FlashlightController;

@RunWith(RobolectricTestRunner.class)
public class MultiToolsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void resetHelpers() {
    // These static fields keep their objects between tests in the same JVM unless they are reset
    // here.
    FlashlightController.instance = null;
    CameraPreview.instance = null;
    CameraPreview.camera = null;
  }

  @Test
  public void toolsListOpensEachToolWithTheSourceId() {
    // The "id" extra is the source id that every started tool must receive unchanged.
    Intent intent = new Intent(app, MultiToolsMainActivity.class).putExtra("id", "slot-2");
    MultiToolsMainActivity activity = Robolectric.buildActivity(MultiToolsMainActivity.class, intent).setup().get();
    // rows and tools are parallel arrays: the click on rows[i] must start tools[i].
    int[] rows = {R.id.toFlashLight, R.id.toEntertaining, R.id.ruler, R.id.protractor, R.id.decibel, R.id.hearTest};
    Class<?>[] tools = {FlashlightActivity.class, EntertainingDiversionsActivity.class, MyRulerActivity.class,
        ProtractorActivity.class, DecibelMeterActivity.class, HearingLaunchActivity.class};
    for (int i = 0; i < rows.length; i++) {
      activity.findViewById(rows[i]).performClick();
      Intent started = shadowOf(activity).getNextStartedActivity();
      assertEquals(tools[i].getName(), started.getComponent().getClassName());
      assertEquals("slot-2", started.getStringExtra("id"));
      // Each start must also request the fade_in enter animation.
      assertEquals(R.anim.fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
    activity.findViewById(R.id.back_area).performClick();
    assertTrue(activity.isFinishing());

    // without a source id the list is not shown
    MultiToolsMainActivity empty = Robolectric.buildActivity(MultiToolsMainActivity.class).setup().get();
    // An activity started without the "id" extra has no R.id.toFlashLight view.
    assertNull(empty.findViewById(R.id.toFlashLight));
  }

  @Test
  public void decibelMeterAsksForTheMicrophoneAndShowsTheLevel() {
    ActivityController<DecibelMeterActivity> controller = Robolectric.buildActivity(DecibelMeterActivity.class).setup();
    DecibelMeterActivity activity = controller.get();
    // Only RECORD_AUDIO is requested, and nothing records before the result comes back.
    String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(asked));
    assertFalse(activity.recording);

    // Robolectric's recorder always reports amplitude 0: hand in one that hears something
    MediaRecorder recorder = new MediaRecorder() {
      @Override
      public int getMaxAmplitude() {
        return 1000;
      }
    };
    // The recorder is swapped in before the permission result, because recording begins once that
    // result is delivered.
    activity.soundMeter.recorder = recorder;
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
    // Runs the work posted to the main looper, including the level update shown below.
    ShadowLooper.idleMainLooper();
    ShadowMediaRecorder shadow = shadowOf(recorder);
    assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
    assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
    assertTrue(shadow.getOutputPath().endsWith("decibelmetertemp.amr"));
    // 20 * log10(1000) = 60, times 1.2
    assertEquals("72 dB", activity.binding.tvDecibel.getText().toString());
    // The level bar's progress takes the same 72 as the dB text.
    assertEquals(72, activity.binding.levelBar.getProgress());

    // Pausing stops recording, releases the recorder and clears the field.
    controller.pause();
    assertFalse(activity.recording);
    assertNull(activity.soundMeter.recorder);
    assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
  }

  @Test
  public void flashlightTurnsTheTorchOnAndOff() {
    CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
    // Two cameras both have a flash; the torch must be switched on camera "0", the back-facing
    // one, not on the front one.
    shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
    shadowOf(front).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
    CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
    shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
    shadowOf(manager).addCamera("0", back);
    shadowOf(manager).addCamera("1", front);

    ActivityController<FlashlightActivity> controller = Robolectric.buildActivity(FlashlightActivity.class).setup();
    FlashlightActivity activity = controller.get();
    assertEquals(app.getString(R.string.flash_state_off), activity.binding.tvState.getText().toString());
    activity.binding.btnSwitch.performClick();
    assertTrue(shadowOf(manager).getTorchMode("0"));
    assertEquals(app.getString(R.string.flash_state_on), activity.binding.tvState.getText().toString());
    activity.binding.btnSwitch.performClick();
    assertFalse(shadowOf(manager).getTorchMode("0"));
    // After switching off, the button shows the flash_off text.
    assertEquals(app.getString(R.string.flash_off), activity.binding.btnSwitch.getText().toString());

    // The torch is turned on again before teardown, so the final assertion shows that the pause,
    // stop and destroy sequence switches it off.
    activity.binding.btnSwitch.performClick();
    controller.pause().stop().destroy();
    assertFalse(shadowOf(manager).getTorchMode("0"));
  }

  @Test
  public void hearingTestPlaysTonesPerEarAndShowsTheResult() {
    HearingLaunchActivity launch = Robolectric.buildActivity(HearingLaunchActivity.class).setup().get();
    launch.binding.btnStart.performClick();
    assertEquals(HearingTestActivity.class.getName(),
        shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    assertTrue(launch.isFinishing());

    List<byte[]> written = new ArrayList<>();
    List<AudioFormat> formats = new ArrayList<>();
    // Collects each buffer written to any AudioTrack with its format; one tone is written per
    // screen step.
    ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
      written.add(data);
      formats.add(format);
    };
    // The listener is registered statically on ShadowAudioTrack, so the finally block must remove
    // it or it would keep collecting in later tests.
    ShadowAudioTrack.addAudioDataListener(listener);
    try {
      HearingTestActivity test = Robolectric.buildActivity(HearingTestActivity.class).setup().get();
      // Gains of left 1 and right 0 mean the test starts with the left ear.
      assertEarGains(test.player.track, 1f, 0f);
      // left ear: heard at the first level up to 4000 Hz, 8000 Hz never heard
      for (int i = 0; i < 5; i++) {
        test.binding.btnHeard.performClick();
      }
      for (int i = 0; i < 3; i++) {
        test.binding.btnNotHeard.performClick();
      }
      assertEquals(1 + 5 + 3, written.size());
      // the 8000 Hz tone at 40 dB: one second of 8-bit mono with 8000 cycles
      byte[] tone = written.get(written.size() - 1);
      // 44100 single-byte samples make one second at 44100 Hz in 8-bit mono.
      assertEquals(44100, tone.length);
      assertEquals(AudioFormat.ENCODING_PCM_8BIT, formats.get(0).getEncoding());
      assertEquals(1, formats.get(0).getChannelCount());
      int cycles = 0;
      // Counts upward crossings of the unsigned midpoint 128; each full cycle crosses once, so an
      // 8000 Hz tone gives about 8000, within 2.
      for (int i = 1; i < tone.length; i++) {
        if ((tone[i - 1] & 0xff) < 128 && (tone[i] & 0xff) >= 128) {
          cycles++;
        }
      }
      assertEquals(8000, cycles, 2);
      // A fourth "not heard" beyond 40 dB stores 50 for 8000 Hz, and the test moves on to the
      // right ear.
      test.binding.btnNotHeard.performClick();
      assertEarGains(test.player.track, 0f, 1f);
      // right ear: hears everything at 10 dB but 250 Hz at 30 dB
      test.binding.btnNotHeard.performClick();
      test.binding.btnNotHeard.performClick();
      for (int i = 0; i < 6; i++) {
        test.binding.btnHeard.performClick();
      }
      // After the last frequency of the second ear the test screen finishes and starts the result
      // screen with both lists of thresholds.
      assertTrue(test.isFinishing());
      Intent result = shadowOf(test).getNextStartedActivity();
      assertEquals(Arrays.asList(10, 10, 10, 10, 10, 50), result.getIntegerArrayListExtra(ActivityNavigator.ONE_PARAM_KEY));
      assertEquals(Arrays.asList(30, 10, 10, 10, 10, 10), result.getIntegerArrayListExtra(ActivityNavigator.TWO_PARAM_KEY));

      HearTestResultActivity shown = Robolectric.buildActivity(HearTestResultActivity.class, result).setup().get();
      String left = shown.binding.tvLeftResult.getText().toString();
      // A stored 50 is shown as ">40 dB", and the left ear still grades as normal.
      assertTrue(left, left.contains("8000 Hz: >40 dB"));
      assertTrue(left, left.endsWith(app.getString(R.string.hearing_grade_normal)));
      assertTrue(shown.binding.tvRightResult.getText().toString().contains("250 Hz: 30 dB"));
      // grade maps a threshold to a string resource: 26 gives mild and 41 gives moderate.
      assertEquals(R.string.hearing_grade_mild, HearTestResultActivity.grade(26));
      assertEquals(R.string.hearing_grade_moderate, HearTestResultActivity.grade(41));
    } finally {
      ShadowAudioTrack.removeAudioDataListener(listener);
    }
  }

  private static void assertEarGains(AudioTrack track, float left, float right) {
    // The exact gains are read from the track's private fields by reflection, with zero tolerance.
    assertEquals(left, (float) ReflectionHelpers.getField(track, "mLeftVolume"), 0f);
    assertEquals(right, (float) ReflectionHelpers.getField(track, "mRightVolume"), 0f);
  }

  @Test
  public void protractorPreviewsTheCameraWhenGranted() {
    // not granted: the permission is asked for and no camera is opened
    ProtractorActivity denied = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
    // Without the CAMERA grant the screen only asks for it, and CameraPreview.camera stays null.
    assertEquals(Manifest.permission.CAMERA, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
    assertNull(CameraPreview.camera);

    shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    info.orientation = 90;
    // Registers camera 0 as back-facing with sensor orientation 90, the value expected below as
    // the display orientation.
    ShadowCamera.addCameraInfo(0, info);
    ActivityController<ProtractorActivity> controller = Robolectric.buildActivity(ProtractorActivity.class).setup();
    ProtractorActivity activity = controller.get();
    ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(activity.binding.surfaceView).getFakeSurfaceHolder();
    // The fake holder does not call its callbacks itself, so surfaceCreated is called here on each
    // registered callback to start the preview.
    for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
      callback.surfaceCreated(holder);
    }
    Camera camera = CameraPreview.camera;
    assertNotNull(camera);
    assertTrue(shadowOf(camera).isPreviewing());
    assertSame(holder, shadowOf(camera).getPreviewDisplay());
    assertEquals(90, shadowOf(camera).getDisplayOrientation());

    controller.pause();
    // Pausing releases the camera.
    assertTrue(shadowOf(camera).isReleased());
    assertTrue(CameraPreview.getInstance().isPreviewing()); // CameraPreview's flag: released
    // The camera info is stored statically in ShadowCamera, so it is cleared for the tests that
    // follow.
    ShadowCamera.clearCameraInfo();
  }

  @Test
  public void rulerDrawsRealMillimetresAndInches() {
    MyRulerActivity activity = Robolectric.buildActivity(MyRulerActivity.class).setup().get();
    RulerView ruler = activity.binding.rulerView;
    float xdpi = activity.getResources().getDisplayMetrics().xdpi;
    // Pixels per millimetre are xdpi / 25.4; at an xdpi of 160, for example, that is about 6.30,
    // with 1 cm at 63 px and 1 inch at 160 px.
    assertEquals(xdpi / 25.4f, ruler.pxPerMm, 0.05f);

    List<float[]> lines = new ArrayList<>();
    // The Canvas subclass records every drawLine call instead of drawing it, so tick positions can
    // be checked as numbers.
    Canvas canvas = new Canvas(Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
        lines.add(new float[]{x0, y0, x1, y1});
      }
    };
    ruler.draw(canvas);
    boolean centimetre = false;
    boolean inch = false;
    for (float[] l : lines) {
      // the long tick 1 cm down the left edge, and 1 inch down the right edge
      centimetre |= l[0] == 0 && Math.abs(l[1] - xdpi / 2.54f) < 0.5f && l[2] > 5 * ruler.pxPerMm;
      inch |= l[2] == ruler.getWidth() && Math.abs(l[1] - xdpi) < 0.5f && l[2] - l[0] > 5 * ruler.pxPerMm;
    }
    assertTrue(centimetre);
    assertTrue(inch);
  }

  @Test
  public void barrageScrollsTheTypedText() {
    EntertainingDiversionsActivity activity = Robolectric.buildActivity(EntertainingDiversionsActivity.class).setup().get();
    activity.binding.etContent.setText("生日快乐");
    activity.binding.btnSend.performClick();
    // Sending copies the typed text into the barrage view.
    assertEquals("生日快乐", activity.binding.barrageView.text);
    float start = activity.binding.barrageView.offset;
    // The text starts at an offset equal to the view's width and moves to smaller offsets as
    // main-looper time passes, 500 ms here.
    assertEquals(activity.binding.barrageView.getWidth(), start, 0f);
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    assertTrue(activity.binding.barrageView.offset < start);
  }
}
