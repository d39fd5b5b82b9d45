package com.eldevan.tracker;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class inflates its layout: each view it binds is there, with the class it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Ads));
        File dir = new File(getClass().getResource("/com/eldevan/tracker/databinding").toURI());
        List<String> failures = new ArrayList<>();
        String[] names = dir.list();
        for (String file : names) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            String name = file.substring(0, file.length() - ".class".length());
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
}
