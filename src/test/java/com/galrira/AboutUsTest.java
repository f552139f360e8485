/*
 * Robolectric tests that start the AboutUs screen through open and check its version label, scaled
 * background, zero-radius blur, rate and credit links, and back handling. They also check which ad
 * ends up in aboutAdContainer. The ad SDK classes used here post a no-fill answer to the main
 * looper for every load, so the ad tests can only see fallback banners, or nothing when offline.
 */
package com.galrira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.inmobi.ads.InMobiBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    /**
     * The web store page. The fallback test registers a browser for exactly this URL, so it is the
     * only view intent that resolves.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.galrira";

    /** Starts the screen as the host does, then lets the ad answers posted to the main thread run. */
    private static AboutUs open() {
        AboutUs activity = Robolectric.buildActivity(AboutUs.class).setup().get();
        // Without this idle the ad container would still be in its state before any answer,
        // because the SDK classes answer loads only through posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RelativeLayout adContainer(AboutUs activity) {
        return activity.findViewById(R.id.aboutAdContainer);
    }

    @Test
    public void opensWithVersionAndScaledBackground() {
        AboutUs activity = open();

        assertEquals("version : 1.0", ((TextView) activity.findViewById(R.id.versionTxt)).getText().toString());
        Bitmap original = ((BitmapDrawable) activity.getDrawable(R.drawable.about_background)).getBitmap();
        Bitmap shown = ((BitmapDrawable) activity.findViewById(R.id.aboutBackground).getBackground()).getBitmap();
        // The shown bitmap is the resource scaled to 30 percent and rounded. For example, a
        // 1000x667 source gives 300x200, since 667 * 0.3 = 200.1.
        assertEquals(Math.round(original.getWidth() * 0.3f), shown.getWidth());
        assertEquals(Math.round(original.getHeight() * 0.3f), shown.getHeight());
    }

    @Test
    public void blurWithNoRadiusReturnsTheSameBitmap() {
        AboutUs activity = open();
        Bitmap image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

        // assertSame checks identity: with radius 0, blur must return the input bitmap itself, not
        // a copy.
        assertSame(image, activity.blur(activity, image, 0));
    }

    @Test
    public void ratePanelOpensTheStoreApp() {
        AboutUs activity = open();

        activity.findViewById(R.id.ratePanel).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=com.galrira"), started.getData());
        // getFlags is compared with this exact OR, so all three flags must be set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                started.getFlags());
    }

    @Test
    public void ratePanelFallsBackToTheStorePageWithNoStoreApp() {
        AboutUs activity = open();
        // With activity checking on, startActivity throws ActivityNotFoundException for an intent
        // that no activity resolves. The market intent therefore fails, and only the registered
        // browser can take the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);

        activity.findViewById(R.id.ratePanel).performClick();

        assertEquals(Uri.parse(STORE_PAGE), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void eachCreditOpensTheUrlInItsTag() {
        AboutUs activity = open();

        for (int id : new int[] {R.id.credit1, R.id.credit2, R.id.credit3, R.id.credit4}) {
            TextView credit = activity.findViewById(id);
            credit.performClick();

            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the intent started by its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(credit.getTag().toString()), started.getData());
        }
    }

    @Test
    public void backFinishesTheScreen() {
        AboutUs activity = open();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoNetworkNoAdIsShown() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes appman.getInternetStatus return false, and the screen must
        // then add nothing to the ad container.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertEquals(0, adContainer(open()).getChildCount());
    }

    @Test
    public void admobInterstitialWithNoFillFallsBackToAdmobBanner() {
        // With exec stored as 5 the screen takes the AdMob path. With nothing stored, as in the
        // next test, it takes the InMobi path.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("exec", 5).commit();

        RelativeLayout container = adContainer(open());

        // The AdMob interstitial always answers no fill, so the AdMob banner is the single child.
        // Its own no-fill answer leaves it in place.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void inmobiInterstitialWithNoFillFallsBackToInmobiBannerAtTheBottomCentre() {
        AboutUs activity = open();
        RelativeLayout container = adContainer(activity);
        float density = activity.getResources().getDisplayMetrics().density;

        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof InMobiBanner);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
        // The size is 320x50 dp converted to pixels: at density 2 the banner is 640 by 100 px.
        assertEquals(Math.round(320 * density), params.width);
        assertEquals(Math.round(50 * density), params.height);
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.CENTER_HORIZONTAL));
    }
}
