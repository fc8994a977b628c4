/*
 * Starts the app as a launcher would, through the manifest's MAIN/LAUNCHER activity, and follows
 * every activity that activity starts. It then draws the final window into a bitmap saved as
 * target/screen.png and prints the visible texts.
 */
package com.alrelio.lyracss.xiaoyurem;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): starts the manifest's MAIN/LAUNCHER
 * activity through the real Application, lets the main looper settle, saves a screenshot to
 * target/screen.png and prints the texts shown. Not part of the test suite (its name is no *Test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    // setPackage limits the resolution to this application's own launcher activity.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
    Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
    // The MAIN intent is passed on so the launcher activity sees the intent a real launch would
    // give it.
    Activity activity = Robolectric.buildActivity(type, main).setup().get();
    // Runs 20 slices of 100 ms of main-looper time, two seconds in all; whenever the current
    // activity has started another explicit activity, that one is built and becomes the current
    // one.
    for (int i = 0; i < 20; i++) {
      ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
      Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
      // Implicit intents, which have no component, are skipped because there is no class to build.
      if (next != null && next.getComponent() != null) {
        System.out.println("started " + next.getComponent().getClassName());
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
            .asSubclass(Activity.class), next).setup().get();
      }
    }
    View root = activity.getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size; drawing real pixels relies on the NATIVE
    // graphics mode set on the class.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File out = new File("target", "screen.png");
    // FileOutputStream does not create the target folder, so it must already exist.
    try (FileOutputStream stream = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    System.out.println("screen: " + activity.getClass().getName() + ", screenshot " + out.getAbsolutePath());
    printTexts(root);
  }

  private static void printTexts(View view) {
    // An INVISIBLE or GONE view is skipped together with its whole subtree.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Buttons and other TextView subclasses are printed too; empty texts are left out.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
