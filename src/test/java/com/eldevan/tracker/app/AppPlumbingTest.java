/*
 * Robolectric tests for three cross-cutting paths: the stored app language, the gate that checks
 * purchase signatures before granting anything, and the callbacks that AdMob helpers run when no
 * ad is loaded. The language test drives Language2Activity, then builds SplashActivity under a US
 * English environment and checks that Spanish is applied on creation and again after a recreate.
 * The purchase tests reach the screen's private billing listener by reflection and sign their own
 * data with a fresh RSA pair. Each test begins with Fixtures.reset(), and tearDown puts back the
 * JVM default locale that the language test overwrites.
 */
package com.eldevan.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.brameno.phonetrackerapp.util.HelpersKt;
import com.eldevan.tracker.AppController;
import com.eldevan.tracker.Fixtures;
import com.eldevan.tracker.R;
import com.eldevan.tracker.activities.SplashActivity;
import com.eldevan.tracker.activities.WelcomeActivity;
import com.eldevan.tracker.activities.language.Language2Activity;
import com.eldevan.tracker.activities.welcome.InAppPurchaseActivity;
import com.eldevan.tracker.util.Security;
import com.example.numbertracker.admob_ads.OpenAppKt;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;
import java.util.Locale;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The chosen language, the purchase signature gate and the ad continuations. */
@RunWith(RobolectricTestRunner.class)
public class AppPlumbingTest {
    /**
     * Captured when JUnit constructs the test instance, before any test body runs, so tearDown can
     * restore the default that chosenLanguageSurvivesRestart replaces with Locale.US; otherwise
     * the change would carry over to later tests in the same JVM.
     */
    private final Locale startLocale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        Fixtures.reset();
    }

    @After
    public void tearDown() {
        Locale.setDefault(startLocale);
    }

    /** Spanish ticked in Language2Activity is the app's language when the app starts again and its screen is recreated. */
    @Test
    public void chosenLanguageSurvivesRestart() {
        // setup() drives create, start and resume so the RecyclerView has laid out rows; the loop
        // below only sees rows that exist as child views, so Spanish must be among the rows laid
        // out.
        Language2Activity picker = Robolectric.buildActivity(Language2Activity.class).setup().get();
        RecyclerView rows = picker.getBinding().recyclerViewLanguages;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // getText returns a CharSequence, which may be a Spanned rather than a String, so
            // contentEquals compares characters where String.equals could fail.
            if ("Spanish".contentEquals(((TextView) row.findViewById(R.id.textView8)).getText())) {
                row.performClick();
            }
        }
        // Robolectric records the started activity instead of launching it, which is why the next
        // assertion reads it from the shadow.
        picker.getBinding().tick.performClick();
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        // Sets both the JVM default and the resource qualifiers to US English, so a Spanish
        // configuration on the new splash screen can only come from the stored choice.
        Locale.setDefault(Locale.US);
        RuntimeEnvironment.setQualifiers("en-rUS");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals("es", splash.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // recreate destroys and rebuilds the activity, so the second check shows the locale is
        // applied to the new instance too, not only on first creation.
        splash.recreate();
        assertEquals("es", splash.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** A purchase from Play Billing whose signature does not verify grants nothing and does not open Home. */
    @Test
    public void unverifiedPurchaseLeavesAppUnpaid() throws Exception {
        // Clearing the flag first means the assertFalse calls below show that nothing set it.
        AppController.Companion.setAppPurchasedAds(false);
        InAppPurchaseActivity screen = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        // The listener is a private field, so reflection gets the same instance the screen gave to
        // billing, and the test can deliver a purchase as if Play Billing had returned it.
        Field field = InAppPurchaseActivity.class.getDeclaredField("onPurchasesUpdatedListener");
        field.setAccessible(true);
        // The JSON carries purchaseState 0 and a token, and the signature is Base64 with NO_WRAP
        // so the string has no line breaks.
        Purchase purchase = new Purchase("{\"productId\":\"one_month_sub\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"t\"}", Base64.encodeToString(new byte[256], Base64.NO_WRAP));

        ((PurchasesUpdatedListener) field.get(screen)).onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
        Fixtures.idle();

        // Four checks make up "unpaid": the in-memory flag, the stored config flag, the error
        // toast, and no next activity, meaning Home was not opened.
        assertFalse(AppController.Companion.isAppPurchasedAds());
        assertFalse(HelpersKt.getBaseConfig(screen).isSubscribedAds());
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Security.verifyPurchase accepts only the data the key's owner signed, and rejects a key that is not one. */
    @Test
    public void signatureCheckRejectsTamperingAndBadKeys() throws Exception {
        // A fresh 2048-bit pair lets the test sign its own data, so verifyPurchase is checked
        // without the app's key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // getEncoded on an RSA public key gives its X.509 SubjectPublicKeyInfo bytes, the form
        // verifyPurchase receives as Base64 text.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String json = "{\"productId\":\"one_month_sub\"}";
        // The first assertion only passes if verifyPurchase checks with this same SHA1withRSA
        // algorithm.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        // Intact data verifies; replacing "month" with "year" changes the signed bytes; a
        // signature that is not Base64 is expected to return false rather than throw.
        assertTrue(Security.verifyPurchase(key, json, signature));
        assertFalse(Security.verifyPurchase(key, json.replace("month", "year"), signature));
        assertFalse(Security.verifyPurchase(key, json, "not base64!"));
        // This path takes no key argument, so it cannot check against the test's public key, and
        // the test's signature is expected to fail there.
        assertFalse(HelpersKt.verifyValidSignature(Fixtures.app(), json, signature));
        // A key string that does not hold an RSA key must throw IOException instead of returning
        // false; fail() is reached only if no exception is thrown.
        try {
            Security.verifyPurchase("bm90IGEga2V5", json, signature);
            fail("a key that is not an RSA key must not verify");
        } catch (IOException expected) {
        }
    }

    /** With no back interstitial loaded (AdMob never loads one), the screen's continuation still runs. */
    @Test
    public void backInterstitialContinuationRunsWithoutAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenAppKt.loadBackAdmobInterstitial(activity);
        // Called between load and show, so any callback the load queued has a chance to run before
        // show looks for an ad.
        Fixtures.idle();
        // A one-element array lets the lambda record that it ran, because Java lambdas may capture
        // only effectively final locals.
        boolean[] ran = new boolean[1];

        OpenAppKt.showBackAdmobInterstitial(activity, () -> {
            ran[0] = true;
            // The Kotlin function type expects a Unit result, so each Java lambda returns
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        assertTrue(ran[0]);
    }

    /** With no interstitial loaded, showAdmobInterstitial runs the not-shown continuation only, and the one-continuation form runs its own. */
    @Test
    public void interstitialContinuationsWithoutAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenAppKt.loadAdmobInterstitial(activity, activity.getString(R.string.admob_interistitial));
        Fixtures.idle();
        // Counters: index 0 for the first continuation, 1 for the second, 2 for the one-argument
        // form; with no ad the expected counts are 0, 1 and 1.
        int[] runs = new int[3];

        OpenAppKt.showAdmobInterstitial(activity, () -> {
            runs[0]++;
            return Unit.INSTANCE;
        }, () -> {
            runs[1]++;
            return Unit.INSTANCE;
        });
        OpenAppKt.showAdmobInterstitial(activity, () -> {
            runs[2]++;
            return Unit.INSTANCE;
        });

        assertEquals(0, runs[0]);
        assertEquals(1, runs[1]);
        assertEquals(1, runs[2]);
    }
}
