/*
 * Runs the app's start screen: it picks one native ad container by the shared priority string
 * SplashActivity.Ads_priority, starts a background fetch of the video and category list, and wires
 * the rate, share and link buttons. The fetch in callApi fills the static categoryList, which
 * every navigation path later passes as the "categoryList" extra, so a tap before the response
 * arrives sends whatever that list holds at that moment. onClick and Mpermission route each tap
 * through the same check: with network and priority "2" or "5", an interstitial object is built
 * and navigation waits for its callback; with "3" navigation starts at once; with no network it
 * starts directly.
 */
package com.example.magicvideomaker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.magicvideomaker.Ads.Interstitial_Google;
import com.example.magicvideomaker.Ads.Interstitial_MoPub;
import com.example.magicvideomaker.Ads.Interstitial_Qureka;
import com.example.magicvideomaker.Ads.NativeBanner_MoPub;
import com.example.magicvideomaker.Ads.Native_Google;
import com.example.magicvideomaker.Ads.Native_Qureka;
import com.example.magicvideomaker.R;
import com.example.magicvideomaker.api.APIClient;
import com.example.magicvideomaker.api.APIInterface;
import com.example.magicvideomaker.pojo.ModelVideoList;
import com.example.magicvideomaker.pojo.ModelVideoListData;
import com.example.magicvideomaker.pojo.VideoCategoryData;
import com.example.magicvideomaker.utils.MyApplication;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartActivity extends AppCompatActivity {
    LinearLayout ad_googleNative, ad_qurekaNative;
    APIInterface apiInterface;
    public ModelVideoListData modelVideoList;
    /**
     * Replaced by the template list from the latest successful response; it starts as an empty
     * list.
     */
    public ArrayList<ModelVideoList> videoLists = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this screen and keeps its contents after the
     * activity is destroyed; a response with no body leaves the previous contents in place.
     */
    public static ArrayList<VideoCategoryData> categoryList = new ArrayList<>();
    Interstitial_Google interstitial_ad_google;
    private LinearLayout ad_mopubNativeBanner;
    /**
     * Set to the id of the last view passed to onClick.
     */
    int viewId;


    RelativeLayout mNativeView;
    ImageView iv_img;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_start);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Exactly one ad setup runs for "2", "3" or "5"; for any other priority value none runs
        // and all three containers keep their layout visibility.
        if (SplashActivity.Ads_priority.equals("2")) {
            google_Native();
        } else if (SplashActivity.Ads_priority.equals("3")) {
            MoPub_bannerAD();
        } else if (SplashActivity.Ads_priority.equals("5")) {
           qureka_Native();
        }

        // apiInterface must be assigned before callApi, which calls through it straight away.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        callApi();

        findViewById(R.id.btnRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for this app's own package id, falling back to a toast when
                // no store app handles the link.
                goToMarket(StartActivity.this, getPackageName());
            }
        });
        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareApp(StartActivity.this);
            }
        });
        findViewById(R.id.img_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://videomaker.example/"));
                startActivity(i);
            }
        });



        mNativeView = findViewById(R.id.nativeView);
        iv_img = findViewById(R.id.iv_img);

        findViewById(R.id.btn_video_more_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The web store page is used here, so the catch only fires when no app can
                    // view the URL at all.
                    StartActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Demo+Studio")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Requests both storage permissions, then, only when all are granted and source is "1", goes
     * to MainActivity by the same ad routing as onClick. If any permission is denied, or source
     * has another value, nothing further happens.
     */
    public void Mpermission(final String source) {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {

                            if (source.equals("1")) {

                                // Offline, the ad step is skipped and MainActivity opens directly.
                                if (MyApplication.isNetworkAvailable()) {
                                    if (SplashActivity.Ads_priority.equals("2")) {
                                        Interstitial_Ad_Google2();
                                        // Navigation is deferred to this callback, so MainActivity
                                        // opens only when Interstitial_Google calls clicked(); the
                                        // callback is set through a static method rather than on
                                        // the new instance.
                                        Interstitial_Google.setInterfaceInter(new Interstitial_Google.OnclickInter() {
                                            @Override
                                            public void clicked() {
                                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                intent.putExtra("categoryList", categoryList);
                                                StartActivity.this.startActivity(intent);
                                            }
                                        });
                                    } else if (SplashActivity.Ads_priority.equals("3")) {

                                        // The instance is created but not kept, and unlike the "2"
                                        // and "5" branches the next screen starts immediately
                                        // instead of waiting for a callback.
                                        new Interstitial_MoPub(StartActivity.this);

                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        intent.putExtra("categoryList", categoryList);
                                        StartActivity.this.startActivity(intent);

                                    }else if (SplashActivity.Ads_priority.equals("5")) {

                                        new Interstitial_Qureka(StartActivity.this);
                                        Interstitial_Qureka.setInterface2(new Interstitial_Qureka.Onclick2() {
                                            @Override
                                            public void clicked2() {
                                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                intent.putExtra("categoryList", categoryList);
                                                StartActivity.this.startActivity(intent);
                                            }
                                        });

                                    }
                                } else {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    intent.putExtra("categoryList", categoryList);
                                    StartActivity.this.startActivity(intent);
                                }
                            }

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Lets the system permission dialog continue without showing any rationale
                        // of our own.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Dispatches by view id to three destinations: saved videos, the category list, or video
     * creation. For each one it applies the same ad routing (priority "2" or "5" waits for a
     * callback, "3" starts at once, no network starts directly). With network and a priority other
     * than these three, the tap does nothing.
     */
    public void onClick(View view) {
        viewId = view.getId();
        switch (view.getId()) {
            case R.id.btn_my_video:
                if (MyApplication.isNetworkAvailable()) {
                    if (SplashActivity.Ads_priority.equals("2")) {
                        Interstitial_Ad_Google2();
                        Interstitial_Google.setInterfaceInter(new Interstitial_Google.OnclickInter() {
                            @Override
                            public void clicked() {
                                // MyVideosDataActivity gets no extras, unlike the two other
                                // destinations, which receive categoryList.
                                StartActivity.this.startActivity(new Intent(StartActivity.this, MyVideosDataActivity.class));
                            }
                        });
                    } else if (SplashActivity.Ads_priority.equals("3")) {

                        new Interstitial_MoPub(StartActivity.this);
                        this.startActivity(new Intent(this, MyVideosDataActivity.class));

                    }else if (SplashActivity.Ads_priority.equals("5")) {

                        new Interstitial_Qureka(StartActivity.this);
                        Interstitial_Qureka.setInterface2(new Interstitial_Qureka.Onclick2() {
                            @Override
                            public void clicked2() {

                                StartActivity.this.startActivity(new Intent(StartActivity.this, MyVideosDataActivity.class));
                            }
                        });

                    }
                } else {
                    this.startActivity(new Intent(this, MyVideosDataActivity.class));
                }
                break;


            case R.id.btn_video_category:
                if (MyApplication.isNetworkAvailable()) {
                    if (SplashActivity.Ads_priority.equals("2")) {
                        Interstitial_Ad_Google2();
                        Interstitial_Google.setInterfaceInter(new Interstitial_Google.OnclickInter() {
                            @Override
                            public void clicked() {
                                Intent intent = new Intent(getApplicationContext(), CategoryListActivity.class);
                                intent.putExtra("categoryList", categoryList);
                                StartActivity.this.startActivity(intent);
                            }
                        });
                    } else if (SplashActivity.Ads_priority.equals("3")) {

                        new Interstitial_MoPub(StartActivity.this);


                        Intent intent = new Intent(getApplicationContext(), CategoryListActivity.class);
                        intent.putExtra("categoryList", categoryList);
                        StartActivity.this.startActivity(intent);

                    }else if (SplashActivity.Ads_priority.equals("5")) {

                        new Interstitial_Qureka(StartActivity.this);
                        Interstitial_Qureka.setInterface2(new Interstitial_Qureka.Onclick2() {
                            @Override
                            public void clicked2() {

                                Intent intent = new Intent(getApplicationContext(), CategoryListActivity.class);
                                intent.putExtra("categoryList", categoryList);
                                StartActivity.this.startActivity(intent);
                            }
                        });

                    }
                } else {
                    Intent intent = new Intent(getApplicationContext(), CategoryListActivity.class);
                    intent.putExtra("categoryList", categoryList);
                    StartActivity.this.startActivity(intent);
                }
                break;
            case R.id.btn_create_video:

                // From API 23 (M) storage permissions are granted at runtime, so this path goes
                // through Mpermission first; on older versions they are granted at install and the
                // same routing runs inline.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    Mpermission("1");
                else {
                    if (MyApplication.isNetworkAvailable()) {

                        if (SplashActivity.Ads_priority.equals("2")) {
                            Interstitial_Ad_Google2();
                            Interstitial_Google.setInterfaceInter(new Interstitial_Google.OnclickInter() {
                                @Override
                                public void clicked() {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    intent.putExtra("categoryList", categoryList);
                                    StartActivity.this.startActivity(intent);
                                }
                            });
                        } else if (SplashActivity.Ads_priority.equals("3")) {

                            new Interstitial_MoPub(StartActivity.this);
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.putExtra("categoryList", categoryList);
                            StartActivity.this.startActivity(intent);

                        }else if (SplashActivity.Ads_priority.equals("5")) {

                            new Interstitial_Qureka(StartActivity.this);
                            Interstitial_Qureka.setInterface2(new Interstitial_Qureka.Onclick2() {
                                @Override
                                public void clicked2() {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    intent.putExtra("categoryList", categoryList);
                                    StartActivity.this.startActivity(intent);
                                }
                            });

                        }
                    } else {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("categoryList", categoryList);
                        StartActivity.this.startActivity(intent);
                    }
                }

                break;


        }
    }


    public static void goToMarket(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens a share chooser with a text message holding a store link to the caller's package. A
     * null activity makes this a no-op, and any exception from building or starting the chooser is
     * caught and only printed.
     */
    public static void onShareApp(Activity activity) {
        if (activity != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Set on the inner send intent; the chooser wrapping it is what gets started.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Hi, Check out this awesome Video Maker App \nhttp://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // Request code 200 is passed, but this activity defines no result handler for it.
                activity.startActivityForResult(Intent.createChooser(intent, "Share via"), 200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new Interstitial_Google for this activity on each call and keeps it in the field,
     * replacing the previous one.
     */
    public void Interstitial_Ad_Google2() {
        interstitial_ad_google = new Interstitial_Google(this);
    }

    @Override
    public void onBackPressed() {
            // Finishes this activity and any below it in the same task with the same affinity,
            // instead of only returning to the previous screen.
            finishAffinity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Starts an asynchronous request for the video list; results are written back to fields only
     * in the callback, so the fields hold old values until the response arrives.
     */
    public void callApi() {
        Call<ModelVideoListData> call = apiInterface.getVideoList();

        call.enqueue(new Callback<ModelVideoListData>() {
            @Override
            public void onResponse(Call<ModelVideoListData> call, Response<ModelVideoListData> response) {
                modelVideoList = response.body();
                // error responses carry no body
                if (modelVideoList == null) {
                    return;
                }

                // Assumes a body with a non-null data part; both lists are taken from that same
                // data object.
                videoLists = modelVideoList.getData().getTemplatesList();
                // Assigns the static field, so later intents from any instance of this screen
                // carry the new category list.
                categoryList = modelVideoList.getData().getCategoriesList();
            }

            @Override
            public void onFailure(Call<ModelVideoListData> call, Throwable t) {
                // Cancels the failed call and logs its message; the lists keep their earlier
                // contents.
                call.cancel();
                Log.e("MainActivity", "onFailure Message : " + t.getMessage());

            }
        });
    }

    /**
     * With an empty SplashActivity.Google_native the native container is hidden and no ad object
     * is created; otherwise Native_Google loads into ad_googleNative.
     */
    public void google_Native() {
        ad_googleNative = findViewById(R.id.ad_googleNative);
        if (SplashActivity.Google_native.equals("")) {
            ad_googleNative.setVisibility(View.GONE);
        } else {
            Native_Google native_ad = new Native_Google(StartActivity.this, ad_googleNative);
            native_ad.nativeAd();
        }
    }
    /**
     * Used for priority "3": hides the default native container and shows the alternative banner
     * container before loading into it.
     */
    private void MoPub_bannerAD() {
        ad_googleNative = findViewById(R.id.ad_googleNative);
        ad_googleNative.setVisibility(View.GONE);
        ad_mopubNativeBanner = findViewById(R.id.ad_mopubNativeBanner);
        ad_mopubNativeBanner.setVisibility(View.VISIBLE);
        NativeBanner_MoPub native_banner_ad = new NativeBanner_MoPub(StartActivity.this, ad_mopubNativeBanner);
        native_banner_ad.nativeAd_mopub();

    }

    /**
     * Used for priority "5": same swap as MoPub_bannerAD, but with the ad_qurekaNative container
     * and Native_Qureka.
     */
    public void qureka_Native() {
        ad_googleNative = findViewById(R.id.ad_googleNative);
        ad_googleNative.setVisibility(View.GONE);
        ad_qurekaNative = findViewById(R.id.ad_qurekaNative);
        ad_qurekaNative.setVisibility(View.VISIBLE);
        Native_Qureka native_qureka= new Native_Qureka(StartActivity.this, ad_qurekaNative);
        native_qureka.qureka_Native();
    }

}
