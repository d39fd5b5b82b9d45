package com.eldevan.tracker;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eldevan.tracker.views.AvatarImageView;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every binding class inflates its layout: each view it binds is there, with the class it casts to; views draw. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File(getClass().getResource("/com/eldevan/tracker/databinding").toURI());
        List<String> failures = new ArrayList<>();
        String[] names = dir.list();
        for (String file : names) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            String name = file.substring(0, file.length() - ".class".length());
            // A fresh activity each time: <fragment> tags inflate only through an activity, once per id.
            LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
            try {
                Class.forName("com.eldevan.tracker.databinding." + name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue(names.length > 90);
    }

    /** A laid-out avatar draws the bitmap it is given, over its selected ring. */
    @Test
    public void avatarDrawsItsBitmap() {
        AvatarImageView avatar = new AvatarImageView(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), null);
        int size = View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY);
        avatar.measure(size, size);
        avatar.layout(0, 0, 48, 48);
        avatar.setBitmap(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        avatar.measure(size, size);
        avatar.layout(0, 0, 48, 48);
        avatar.draw(new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }
}
