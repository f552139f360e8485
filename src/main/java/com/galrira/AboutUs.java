/*
 * Shows the app's About screen. It blurs the background image, lifts the rate panel above the
 * navigation bar, opens a store page or credit links when tapped, shows the app version, and then
 * picks one of two ad paths. A stored "exec" value of exactly 5 starts an AdMob interstitial, and
 * any other value starts an InMobi interstitial. When an interstitial fails to load, or the InMobi
 * one is dismissed, a banner from the same network is placed in aboutAdContainer. The ad fields
 * are shared between the listeners and the back and destroy handlers, which null them.
 */
package com.galrira;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUs extends AppCompatActivity {

    /**
     * Null means no AdMob banner exists. loadBannerAd uses this as its guard, and onAdClosed,
     * onBackPressed and onDestroy reset it.
     */
    AdView mainAd=null;
    /**
     * Set only in loadInterstitialAd. It is cleared when the ad fails, closes, or the screen is
     * left, so the ad object is not held after use.
     */
    InterstitialAd mInterstitialAd;


    /**
     * Placement ids for the InMobi banner and interstitial constructors.
     */
    long ABOUT_BANNER_PLACEMENT_ID=1609778408217L;
    long MAIN_INTRL_PLACEMENT_ID=1613619068172L;

    private InMobiBanner mInmobiBannerAd;
    private InMobiInterstitial mInmobiInterstitialAd;

    /**
     * Banner size in dp, turned into pixels by toPixelUnits. At density 2.0 the banner is 640 by
     * 100 pixels.
     */
    public static final int BANNER_WIDTH = 320;
    public static final int BANNER_HEIGHT = 50;



    /**
     * The image is shrunk before blurring. A 1000 by 600 bitmap becomes 300 by 180, so the blur
     * works on about a tenth of the pixels, and the result is stretched to fill the view.
     */
    private static final float BITMAP_SCALE = 0.3f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Any failure during InMobi setup is swallowed, so the screen is still built without it.
        try {
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
            JSONObject consentObject = new JSONObject();

            try {
                consentObject.put("gdpr_consent_available", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The init result is ignored, and the later interstitial load does not wait for this
            // callback.
            InMobiSdk.init(this, "YOUR_INMOBI_ACCOUNT_ID", consentObject, new SdkInitializationListener() {
                @Override
                public void onInitializationComplete(Error error) {
                }
            });
        }catch (Exception e){}

        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.about_us);

        // On API 21 and up, the window draws under the status and navigation bars, which is why
        // the rate panel's margin is adjusted further down.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 the light status bar flag gives dark status icons over the light
                // background.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            else{
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        RelativeLayout rl = findViewById(R.id.aboutBackground);
        // The layout background must be a BitmapDrawable, or this cast throws and onCreate stops.
        Bitmap bitmapOriginal = ((BitmapDrawable) rl.getBackground()).getBitmap();
        // ScriptIntrinsicBlur accepts radii up to 25, so 24 is in range. blur returns null if
        // RenderScript fails.
        Bitmap blurredBitmap = blur(this, bitmapOriginal, 24);
        rl.setBackground(new BitmapDrawable(blurredBitmap));



        // Looks up the platform's navigation bar height. A result of 0 means the resource was not
        // found, and the margin is left unchanged.
        int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            ((ViewGroup.MarginLayoutParams) findViewById(R.id.ratePanel).getLayoutParams()).bottomMargin += getResources().getDimensionPixelSize(id);
        }


        findViewById(R.id.ratePanel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exceptions from openPlayStore, such as no handler for the web fallback, are
                // swallowed here.
                try {
                    openPlayStore(getPackageName());
                } catch (Exception e) {

                }
            }
        });

         // Each credit view must hold its URL as its tag. A null tag, or no app to open the URL,
         // throws from the click handler because it has no catch.
         final TextView cr1=findViewById(R.id.credit1);
         final TextView cr2=findViewById(R.id.credit2);
         final TextView cr3=findViewById(R.id.credit3);
         final TextView cr4=findViewById(R.id.credit4);

       cr1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(cr1.getTag().toString())));

           }
       });

        cr2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(cr2.getTag().toString())));

            }
        });

        cr3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(cr3.getTag().toString())));

            }
        });
        cr4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(cr4.getTag().toString())));

            }
        });

        // versionName comes from the package manager. If the lookup fails, a fixed text is shown
        // instead.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView)findViewById(R.id.versionTxt)).setText("version : "+version);
        } catch (Exception e) {
            ((TextView)findViewById(R.id.versionTxt)).setText("version : 2131492939");

        }

        // This class only reads "exec", with a default of 0. Only exactly 5 takes the AdMob path,
        // and values such as 0 or 6 take the InMobi path.
        int ex= PreferenceManager.getDefaultSharedPreferences(this).getInt("exec",0);

        if(ex==5)
            loadInterstitialAd();
        else
            setupInmobiInterstitial();


    }



    /**
     * Returns at once when appman.getInternetStatus() is false. It calls appman.reInitADK when
     * adsSdkInited is false, then loads an interstitial that shows itself when ready and falls
     * back to an AdMob banner on failure.
     */
    private void loadInterstitialAd() {

        try{

            if(!appman.getInternetStatus())
                return;

            if(!appman.adsSdkInited){
                appman.reInitADK();
            }

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

            AdRequest adRequest =  new AdRequest.Builder().build();

            mInterstitialAd.loadAd(adRequest);

            // The listener is set after loadAd, so callbacks arrive through this listener once
            // loading finishes.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // Showing only when isLoaded is true avoids calling show on an ad that is not
                    // ready.
                    if(mInterstitialAd.isLoaded())
                        mInterstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);

                    // The banner takes the interstitial's place, and the field is then dropped.
                    loadBannerAd();
                    mInterstitialAd=null;
                }

                @Override
                public void onAdClosed() {

                    mInterstitialAd=null;
                }
            });

        }catch (Exception e){}

    }



    /**
     * The mainAd guard keeps at most one AdView at a time. The container is emptied first so an
     * InMobi banner or earlier view is not stacked under it.
     */
    void loadBannerAd(){
        // A second call while a banner exists does nothing, so only one AdView is ever created at
        // a time.
        try{
            if(mainAd!=null)
                return;

            // Without a connection, mainAd stays null, so a later call can still try again.
            if(!appman.getInternetStatus())
                return;

            if(!appman.adsSdkInited){
                appman.reInitADK();
            }

            mainAd=new AdView(this);
            mainAd.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
            mainAd.setAdSize(AdSize.BANNER);
            AdRequest adRequest = new AdRequest.Builder().build();

            ((RelativeLayout)findViewById(R.id.aboutAdContainer)).removeAllViews();
            ((RelativeLayout)findViewById(R.id.aboutAdContainer)).addView(mainAd);
            // The ad is loaded after it joins the container, and bringToFront keeps it above its
            // sibling views.
            mainAd.loadAd(adRequest);
            mainAd.bringToFront();

            mainAd.setAdListener(
                    new AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Code to be executed when an ad request fails.

                            if(mainAd!=null)
                                mainAd.destroy();

                        }

                        @Override
                        public void onAdOpened() {
                            // Code to be executed when an ad opens an overlay that
                            // covers the screen.
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Code to be executed when the user has left the app.
                        }

                        @Override
                        public void onAdClosed() {

                            // After the user returns from the ad's overlay, the old view is
                            // released and a fresh banner is requested through the same guard.
                            if(mainAd!=null) {
                                mainAd.destroy();
                                mainAd=null;
                                System.gc();
                                loadBannerAd();
                            }
                        }
                    });
        }catch (Exception ignored){}
    }


    /**
     * Returns the input unchanged when the radius is 0 or less. It returns null on any exception,
     * including a radius above 25, which setRadius rejects. The caller's bitmap is never changed.
     */
    public Bitmap blur(Context context,Bitmap image, int blurRadius) {
        if (blurRadius <= 0) {
            return image;
        }

        try {
            int width = Math.round(image.getWidth() * BITMAP_SCALE);
            int height = Math.round(image.getHeight() * BITMAP_SCALE);
            Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
            // A copy of the same size is made to receive the blurred pixels, since the blur reads
            // from one allocation and writes to another.
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

            RenderScript rs = RenderScript.create(context);
            // U8_4 matches four-channel, 8-bit-per-channel bitmaps such as ARGB_8888.
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
            blurScript.setRadius(blurRadius);
            blurScript.setInput(tmpIn);
            // forEach writes the blurred pixels into tmpOut, and copyTo moves them into
            // outputBitmap.
            blurScript.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);

            // Only the scaled input is recycled. The original is left alone because it still backs
            // the layout's drawable.
            inputBitmap.recycle();
            rs.destroy();

            return outputBitmap;
        }catch (Exception e){}
        return null;
    }


    /**
     * Tries the market scheme first and uses the web store page when no app handles it. NO_HISTORY
     * keeps the store screen out of the back stack, while NEW_DOCUMENT with MULTIPLE_TASK opens it
     * in its own task.
     */
    private void openPlayStore(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            // This second start can also throw. The click handler's catch absorbs it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }


    /**
     * Returns early without a connection. Any earlier banner is destroyed first, and the field is
     * reset even if destroy throws, so a new banner always replaces it.
     */
    private void setupInmobiBannerAd(){

        if(!appman.getInternetStatus())
            return;

        try {
            if (mInmobiBannerAd != null) {
                try {
                    mInmobiBannerAd.destroy();
                    mInmobiBannerAd = null;
                } catch (Exception e) {
                    mInmobiBannerAd = null;
                }
            }

            mInmobiBannerAd=new InMobiBanner(this,ABOUT_BANNER_PLACEMENT_ID);
            RelativeLayout relativeLayout=findViewById(R.id.aboutAdContainer);
            // The container is emptied so an AdMob banner or an older InMobi view is not left
            // under the new one.
            relativeLayout.removeAllViews();



            mInmobiBannerAd.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);
            mInmobiBannerAd.setListener(new BannerAdEventListener() {
                @Override
                public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo) {

                }

                @Override
                public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {

                }

                @Override
                public void onAdDisplayed(InMobiBanner inMobiBanner) {

                }

                @Override
                public void onAdDismissed(InMobiBanner inMobiBanner) {

                }

                @Override
                public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {

                }

                @Override
                public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {

                }

                @Override
                public void onUserLeftApplication(InMobiBanner inMobiBanner) {

                }
            });

            // fixed banner size, anchored at the bottom centre
          setBannerLayoutParams();

            // The view is added after its layout params are set, then loaded.
            relativeLayout.addView(mInmobiBannerAd);
            mInmobiBannerAd.load();
        }catch (Exception ignored){}

    }
    /**
     * Needs mInmobiBannerAd to be non-null. It is called only after the banner is built.
     */
    private void setBannerLayoutParams() {
        int width = toPixelUnits(BANNER_WIDTH);
        int height = toPixelUnits(BANNER_HEIGHT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                width, height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mInmobiBannerAd.setLayoutParams(layoutParams);
    }

    /**
     * Converts dp to pixels with rounding. For example, 50 dp at density 2.625 is 131.25, which
     * becomes 131.
     */
    private int toPixelUnits(int dipUnit) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }




    /**
     * Loads an InMobi interstitial that shows as soon as it loads. A load failure or a dismissal
     * both lead to an InMobi banner.
     */
    private void setupInmobiInterstitial(){

        if(!appman.getInternetStatus())
            return;
        try{
            mInmobiInterstitialAd = new InMobiInterstitial(AboutUs.this, MAIN_INTRL_PLACEMENT_ID, new InterstitialAdEventListener() {

                @Override
                public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                    inMobiInterstitial.show();
                }

                @Override
                public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    try {
                        // The banner replaces the failed interstitial, which is then dropped.
                        setupInmobiBannerAd();
                        mInmobiInterstitialAd =null;
                    }catch (Exception ignored){ }
                }

                @Override
                public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {

                }

                @Override
                public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

                }

                @Override
                public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

                }

                @Override
                public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {

                    // The banner follows a dismissed interstitial. The interstitial field is not
                    // cleared on this path.
                    setupInmobiBannerAd();
                }

                @Override
                public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

                }

                @Override
                public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

                }

                @Override
                public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

                }

                @Override
                public void onAdFetchSuccessful(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {

                }






            });


            // Load results arrive through the listener passed to the constructor above.
            mInmobiInterstitialAd.load();


        }catch (Exception ignored){}

    }



    /**
     * Releases the AdMob banner and clears the interstitial, then finishes the screen directly
     * without calling super. The later onDestroy then finds mainAd already null.
     */
    @Override
    public void onBackPressed(){
        if (mainAd != null) {
            mainAd.removeCallbacks(null);
            mainAd.destroy();
            mainAd=null;
          }
        mInterstitialAd=null;
        System.gc();
        finish();
    }

    /**
     * Repeats the same cleanup for exits that do not go through the back button, before the
     * activity is torn down.
     */
    @Override
    protected void onDestroy(){
        if (mainAd != null) {
            mainAd.removeCallbacks(null);
            mainAd.destroy();
            mainAd=null;
          }
        mInterstitialAd=null;
        System.gc();
        super.onDestroy();
    }
}
