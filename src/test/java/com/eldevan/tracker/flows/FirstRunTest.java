/*
 * Walks the first-run screens in Robolectric, building each screen from the intent the previous
 * one started, so extras pass along as they would on a device. next() checks which activity was
 * started and returns its intent, row() finds a language row by its label, and checkVariant covers
 * pickers that open a second screen for a regional variant. Permission answers are fed straight to
 * onRequestPermissionsResult, and the splash screen's delayed navigation is reached by advancing
 * the main looper clock.
 */
package com.eldevan.tracker.flows;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.BaseClass;
import com.eldevan.tracker.activities.LoginActivity;
import com.eldevan.tracker.activities.MenuActivity;
import com.eldevan.tracker.activities.SplashActivity;
import com.eldevan.tracker.activities.WelcomeActivity;
import com.eldevan.tracker.activities.language.EnglishLangaugeActivity;
import com.eldevan.tracker.activities.language.IndianLanguagesActivity;
import com.eldevan.tracker.activities.language.Language2Activity;
import com.eldevan.tracker.activities.permission.RunTimePemissionActivity;
import com.eldevan.tracker.activities.welcome.LanguageActivity;
import com.velvibex.free.Activities.onboarding.OnBoardingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

/** First run on a fresh install: Splash, language, welcome, onboarding, permissions, login. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
        // The companion value outlives any single activity, so it is set to false before every
        // test.
        MenuActivity.Companion.setComeMainSetting(false);
    }

    /** A person taps through every first-run screen and lands on LoginActivity; the next launch goes to login. */
    @Test
    public void firstRunWalksFromSplashToLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper clock seven seconds runs delayed work the splash screen
        // posted, such as its navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = next(splash, Language2Activity.class);

        Language2Activity language = Robolectric.buildActivity(Language2Activity.class, next).setup().get();
        row(language.binding.recyclerViewLanguages, "Spanish").performClick();
        language.binding.tick.performClick();
        next = next(language, WelcomeActivity.class);

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        // The layout is tapped before the next button, the order a person follows on the welcome
        // screen.
        welcome.findViewById(R.id.constraintLayout13).performClick();
        welcome.findViewById(R.id.btn_next_step).performClick();
        next = next(welcome, OnBoardingActivity.class);

        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        // Starts at page 1, so tvNext is clicked count − 1 times to reach the last page; with 3
        // pages that is 2 clicks, then tvDone.
        for (int page = 1; page < onBoarding.binding.viewPager.getAdapter().getCount(); page++) {
            onBoarding.binding.tvNext.performClick();
            Fixtures.idle();
        }
        onBoarding.binding.tvDone.performClick();
        next = next(onBoarding, RunTimePemissionActivity.class);

        // Exact alarms and both permissions are allowed up front, so tapping textView30 has
        // nothing to ask and goes straight to login.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(Fixtures.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        RunTimePemissionActivity permission = Robolectric.buildActivity(RunTimePemissionActivity.class, next).setup().get();
        permission.binding.textView30.performClick();
        next(permission, LoginActivity.class);

        // A second launch after the walk-through must go straight to login.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        next(again, LoginActivity.class);
    }

    /** English and Hindi open their variant screens, whose tick stores the language and opens Welcome. */
    @Test
    public void englishAndHindiGoThroughTheirVariantScreens() {
        // English picks its "United Kingdom" row; Hindi passes no variant, so its first row is
        // clicked.
        checkVariant("English", EnglishLangaugeActivity.class, "United Kingdom", "en");
        checkVariant("Hindi", IndianLanguagesActivity.class, null, "hi");
    }

    /** On the single-screen picker, the Urdu row's Apply stores Urdu and opens onboarding. */
    @Test
    public void urduRowAppliesUrdu() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.binding.urdu.performClick();
        language.binding.btnApply.performClick();
        next(language, OnBoardingActivity.class);
        // Reads SharedPreferences "Settings" with mode 0 (MODE_PRIVATE), key app_lang.
        assertEquals("ur", Fixtures.app().getSharedPreferences("Settings", 0).getString("app_lang", null));
    }

    /** Granting both permissions in the system dialog opens login once; denying location opens Settings instead. */
    @Test
    public void permissionAnswersDecideBetweenLoginAndSettings() {
        // Exact alarms are allowed so the click asks only for runtime permissions, whose request
        // the test then answers.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        RunTimePemissionActivity granted = Robolectric.buildActivity(RunTimePemissionActivity.class).setup().get();
        granted.binding.textView30.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(granted).getLastRequestedPermission();
        // Clears any starts the click caused, so the next() below sees only the one triggered by
        // the permission result.
        shadowOf(granted).clearNextStartedActivities();
        granted.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        next(granted, LoginActivity.class);
        // Null shows login was started once, not twice.
        assertNull(shadowOf(granted).getNextStartedActivity());

        RunTimePemissionActivity denied = Robolectric.buildActivity(RunTimePemissionActivity.class).setup().get();
        // The denied screen is never clicked; the first request's code and permission list are
        // reused, with the first answer denied, which the test treats as location.
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PERMISSION_DENIED, PERMISSION_GRANTED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(denied).getNextStartedActivity().getAction());
        assertNull(shadowOf(denied).getNextStartedActivity());
        // The screen must open app settings once and stay open rather than finish.
        assertFalse(denied.isFinishing());
    }

    /**
     * Picks a language on Language2Activity, opens its variant screen, clicks the named variant
     * row (or the first row when variant is null), confirms with tick, and checks that Welcome
     * opens and app_lang holds the expected code.
     */
    private static void checkVariant(String row, Class<? extends BaseClass> variantScreen, String variant, String code) {
        Language2Activity language = Robolectric.buildActivity(Language2Activity.class).setup().get();
        row(language.binding.recyclerViewLanguages, row).performClick();
        language.binding.tick.performClick();
        Activity screen = Robolectric.buildActivity(variantScreen, next(language, variantScreen)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerViewLanguages);
        (variant == null ? list.getChildAt(0) : row(list, variant)).performClick();
        screen.findViewById(R.id.tick).performClick();
        next(screen, WelcomeActivity.class);
        assertEquals(code, Fixtures.app().getSharedPreferences("Settings", 0).getString("app_lang", null));
    }

    /**
     * getNextStartedActivity removes the oldest recorded start, so repeated calls step through
     * starts in order; with none recorded it returns null and this helper fails.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Only rows laid out as child views are searched; a missing label throws AssertionError so the
     * test fails with the name it looked for.
     */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.textView8);
            if (name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
