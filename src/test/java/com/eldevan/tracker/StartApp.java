/*
 * Drives the app from its launcher activity through the screens it opens on its own, in one
 * Robolectric test. start builds each screen from the intent the previous one started, idles the
 * main looper, prints what collectTexts finds, then asks the shadow for the next started intent.
 * collectTexts walks the view tree depth first.
 */
package com.eldevan.tracker;

import static org.robolectric.Shadows.shadowOf;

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
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way its host does (README, "Start"): Robolectric launches the manifest's launcher
 * activity on a fresh install, follows the screens it opens by itself, prints each screen with its
 * visible texts, and writes a PNG of the last screen to target/last-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // The first launcher found is used; an empty list makes get(0) throw.
        Intent next = launch.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        Activity screen = null;
        // At most ten screens, so screens that keep starting one another still end the test.
        for (int i = 0; i < 10 && next != null; i++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
            // Runs posted and delayed tasks up to ten seconds ahead, so a timed splash starts its
            // next screen before the check below.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            List<String> texts = new ArrayList<>();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("Screen " + (i + 1) + ": " + type.getSimpleName() + " " + texts);
            // Null when this screen started nothing, which ends the loop.
            next = shadowOf(screen).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        // The loop runs at least once, so screen is set; the bitmap takes the decor view's
        // laid-out size.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/last-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Last screen: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so texts under GONE or INVISIBLE parents are left
        // out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
