/*
 * Shows the detail screen for one episode. It reads the episode id and basic fields from the
 * launching intent, then fetches the full record and its previous and next neighbours through the
 * API client, and fills the header, description and buttons from the replies. Playback uses the
 * direct URL from the server, or, when an embed URL is given, loads that page in a WebView whose
 * client watches resource requests for a media URL, answers listed ad and tracking requests with
 * empty bodies, and then enables the play and download buttons. The fields streamUrl, channelUrl,
 * channelUrlHd and hdAvailable are shared state: the API callback and the WebView client write
 * them, and the player launch and the download dialog read them. Downloads go through the system
 * DownloadManager into a per-category folder under the public Downloads directory, and IronSource
 * banner and interstitial ads are set up only when the stored ads type is 3.
 */
package com.stream.drakorindoawet.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.squareup.picasso.Picasso;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.callbacks.CallbackChannelDesc;
import com.stream.drakorindoawet.callbacks.CallbackChannelPost;
import com.stream.drakorindoawet.callbacks.CallbackUpdateView;
import com.stream.drakorindoawet.databases.DatabaseHandlerHistory;
import com.stream.drakorindoawet.databases.PermissionsBackup;
import com.stream.drakorindoawet.models.Category;
import com.stream.drakorindoawet.models.Channel;
import com.stream.drakorindoawet.models.PostNextPreviuos;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ApiClient;
import unnamed.AppUtils;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * The setup helpers below use views that onCreate looks up first. onCreate must assign playButton
 * and the four previous and next views before it calls setupClickListeners, or the listener wiring
 * would hit null views.
 */
public class ActivityDetailNew extends AppCompatActivity {
    private MaterialButton previousPostButton, nextPostButton;
    private MaterialRippleLayout gdriveDownloadButton, downloadButton, playButton;
    private ImageView channelImage;
    private WebView descriptionWebView, playerWebView;
    private DatabaseHandlerHistory historyDb;
    private LinearLayout progressLayout;
    /**
     * Holds the id that DownloadManager.enqueue returned for the latest download started from this
     * screen; each new download overwrites it.
     */
    private long downloadId;
    /**
     * secureVideoUrl and baseUrlApiValue start empty and are replaced from shared preferences in
     * onCreate. baseUrlApiValue is the base URL for every API call, and secureVideoUrl is sent as
     * the Authorization header value when a download URL passes the token-host check.
     */
    private String categoryName, viewCount, rating, genre, categoryType, years, secureVideoUrl = "", baseUrlApiValue = "";
    private TextView selectServerText, categoryText;
    private String categoryId, imageUrl, channelUrl, channelUrlHd;
    private String channelName, streamUrl, downloadUrl, playUrl, embedUrl, description, channelId, fileName;
    private ExtendedFloatingActionButton ratingButton;
    /**
     * Boxed Boolean: onCreate sets it from the intent with a default of false, the detail response
     * overwrites it, and the WebView client forces it to true when it sees the HD stream variant.
     * The download dialog and the label choices unbox it, so it must hold a value before they run.
     */
    private Boolean hdAvailable;
    private LinearLayout navigatePrevNext, previousPostHeader, nextPostHeader,downloadLayout;
    /**
     * previousId and nextId feed the navigation intents, and ongoing is copied from the detail
     * response into the history rows and the player intent; currentId is written from the
     * navigation reply alongside them.
     */
    private int currentId, previousId, nextId, ongoing;
    private String previousValue, nextValue, currentValue;
    private Category category;
    /**
     * Read from the allow_download preference. When it is false the download row is never shown,
     * and the header image is replaced by a bundled picture after the network image is requested.
     */
    private boolean allowDownload = true;
    private File downloadDir;
    private TextView lastPositionText;
    private List<PostNextPreviuos> postsNextPrevious = new ArrayList<>();
    private DownloadManager downloadManager = null;
    private SharedPreferences prefs;
    private IronSourceBannerLayout bannerLayout;
    /**
     * The initial 3 is replaced in onCreate by the ads_type preference, with a default of 1,
     * before any ad code checks it. Only the value 3 turns on IronSource setup, interstitials and
     * banner cleanup.
     */
    private int adsType = 3;
    /**
     * Passed to both the detail and the navigation API calls; onCreate sets it to true before the
     * first request is made.
     */
    private boolean fullRecords = false;

    /**
     * Creates an adaptive IronSource banner, inserts it into the banner container and loads it for
     * the named placement. The listener makes the banner visible once an ad loads, and empties the
     * container when loading fails, so no blank ad slot stays on screen.
     */
    private void setupBannerAd() {
        final FrameLayout container = findViewById(R.id.bannerContainer);
        final ISBannerSize size = ISBannerSize.BANNER;
        bannerLayout = IronSource.createBanner(this, size);
        size.setAdaptive(true);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 places the banner before any other child of the container; the banner fills the
        // container's width and wraps its own height.
        container.addView(bannerLayout, 0, bannerLayoutParams);

        // add BannerListener
        bannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                bannerLayout.setVisibility(View.VISIBLE);
                Log.d("IronSourceDebug", "IronSourceBanner Loaded");
            }

            @Override
            public void onAdLoadFailed(IronSourceError error) {
                // The removal is posted through runOnUiThread so the views change on the main
                // thread whatever thread delivers the failure callback.
                runOnUiThread(container::removeAllViews);
                Log.d("IronSourceDebug", "IronSourceBanner: " + error.getErrorMessage());
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onAdLeftApplication(AdInfo adInfo) {

            }

            @Override
            public void onAdScreenPresented(AdInfo adInfo) {
            }

            @Override
            public void onAdScreenDismissed(AdInfo adInfo) {
            }

        });
        IronSource.loadBanner(bannerLayout, "Episode_Menu");
    }

    /**
     * Registers the global interstitial listener and starts loading one ad. The listener keeps the
     * IronSourceInterFail preference as a flag: it is set to true only after a load fails, and
     * reset to false when an ad becomes ready, opens or closes. The latest load outcome therefore
     * persists in shared preferences.
     */
    private void setupInterstitialAd() {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Log.d("IronSourceDebug", "IronSource Inter Ready");
                prefs.edit().putBoolean("IronSourceInterFail", false).apply();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                Log.d("IronSourceDebug", "IronSource onInterstitialAdLoadFailed: " + ironSourceError.getErrorMessage());
                prefs.edit().putBoolean("IronSourceInterFail", true).apply();
            }

            @Override
            public void onInterstitialAdOpened() {
                prefs.edit().putBoolean("IronSourceInterFail", false).apply();
            }

            @Override
            public void onInterstitialAdClosed() {
                prefs.edit().putBoolean("IronSourceInterFail", false).apply();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.d("IronSourceDebug", "IronSource onInterstitialAdShowFailed: " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        // showInterstitialAd uses the ad loaded here, and does nothing until isInterstitialReady
        // reports true.
        IronSource.loadInterstitial();
    }

    /**
     * Wraps the given stream in a text/plain UTF-8 response. shouldInterceptRequest returns this
     * for blocked URLs, so the page receives an empty body instead of the real resource.
     */
    private WebResourceResponse emptyResponse(InputStream emptyStream) {
        return new WebResourceResponse("text/plain", StandardCharsets.UTF_8.name(), emptyStream);
    }




    /**
     * Registered for download-complete broadcasts at the end of onCreate and unregistered in
     * onDestroy; the two calls must stay paired, or unregisterReceiver throws for a receiver that
     * was never registered.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        }
    };

    /**
     * Wires each button to its handler. The download and Drive buttons are looked up here, while
     * the play button and the previous and next views must already be assigned by onCreate. The
     * download button starts disabled and dimmed to 70% opacity until a downloadable direct URL is
     * known, either from the detail response or from the WebView client.
     */
    private void setupClickListeners() {
        MaterialRippleLayout allCategoryButton = findViewById(R.id.all_episode);

        downloadButton = findViewById(R.id.btn_download);
        downloadButton.setEnabled(false);
        downloadButton.setAlpha(0.7f);

        gdriveDownloadButton = findViewById(R.id.btn_download_gdrive);

        playButton.setOnClickListener(this::onPlayerClick);
        downloadButton.setOnClickListener(this::onDownloadClick);
        gdriveDownloadButton.setOnClickListener(this::onGdriveClick);

        previousPostButton.setOnClickListener(this::navigatePrevious);
        previousPostHeader.setOnClickListener(this::navigatePreviousHeader);
        nextPostButton.setOnClickListener(this::navigateNext);
        nextPostHeader.setOnClickListener(this::navigateNextHeader);

        allCategoryButton.setOnClickListener(this::onCategoryClick);
    }

    /**
     * Initialises the SDK for interstitial ads with the app key from resources and sets an
     * age-restriction metadata flag to false. onCreate calls this before it sets up the banner and
     * interstitial listener.
     */
    private void initIronSource() {

        IronSource.init(this, getString(R.string.ironsource_appkey), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setMetaData("AppLovin_AgeRestrictedUser", "false");
    }

    /**
     * Installs the toolbar as the action bar with an up button and the app name, colours the
     * status bar black and tints the navigation icon white. The up button enabled two lines
     * earlier supplies the navigation icon; requireNonNull makes a missing icon fail at once
     * instead of later.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.app_name));
        AppUtils.setSystemBarColor(this
                , R.color.transparent);
        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        Drawable drawable = toolbar.getNavigationIcon();
        Objects.requireNonNull(drawable).setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Configures the player WebView that hosts embed pages. PlayerWebViewClient watches resource
     * loads for media URLs and blocks listed requests, PlayerChromeClient handles fullscreen
     * video, and cookies are accepted, including third-party cookies for this WebView.
     */
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void setupWebView() {

        playerWebView = findViewById(R.id.webview_player);

        playerWebView.setWebViewClient(new PlayerWebViewClient());
        playerWebView.setWebChromeClient(new PlayerChromeClient());
        playerWebView.setFocusable(true);
        playerWebView.setFocusableInTouchMode(true);
        playerWebView.setBackgroundColor(Color.parseColor("#000000"));

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(playerWebView, true);


        WebSettings settings = playerWebView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setUseWideViewPort(false);
        // Media may start without a tap, so an embedded player can request its stream as soon as
        // the page runs, and that request is what onLoadResource watches for.
        settings.setMediaPlaybackRequiresUserGesture(false);


        // The default user agent read here is replaced on every API level by a fixed desktop
        // Chrome string. On API 22 and below the same string is set again, together with overview
        // mode.
        String ua = settings.getUserAgentString();
        settings.setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.89 Safari/537.36");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            settings.setLoadWithOverviewMode(true);
            ua = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.89 Safari/537.36";
            settings.setUserAgentString(ua);
        }


        // Downloads started by the embed page are not fetched; onWebDownload only shows a toast
        // that points the user to the Drive button.
        playerWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            onWebDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });
    }

    private void onPlayerClick(View view) {
        startPlayer();
    }

    /**
     * The SD and default choices both download streamUrl, and only the HD choice uses
     * channelUrlHd. The quality tag passed along decides whether startDownload adds _HD to the
     * file name.
     */
    private void onDownloadSdClick(DialogInterface dialog, int which) {
        startDownload(streamUrl, "SD");
    }

    /**
     * Opens the category screen with the Category that onCreate built from the intent extras. Its
     * cid keeps the model's default if the category id was not numeric.
     */
    private void onCategoryClick(View view) {
        Intent intent = new Intent(getApplicationContext(), ActivityDetailCategory.class);
        intent.putExtra("key.EXTRA_OBJC", category);
        startActivity(intent);
    }

    private void onDownloadHdClick(DialogInterface dialog, int which) {
        startDownload(channelUrlHd, "HD");
    }

    private void onDownloadDefaultClick(DialogInterface dialog, int which) {
        startDownload(streamUrl, "");
    }

    /**
     * Asks for storage permission, reports a view to the server, derives a file name from the
     * episode title, and then offers download choices. The chosen button calls startDownload,
     * which reads fileName from this field, so fileName must be set here before the dialog
     * appears.
     */
    private void onDownloadClick(View view) {
        PermissionsBackup.verifyStoragePermissions(this);
        // channelId already went through Integer.parseInt in onCreate for the first request, so
        // this parse sees the same value.
        updateViewCount(Integer.parseInt(channelId));
        // Strips brackets, exclamation marks and colons, and turns dots and spaces into
        // underscores. For example "Ep. 1 (HD)!" becomes "Ep. 1 HD", then "Ep_ 1 HD", then
        // "Ep__1_HD".
        fileName = channelName.replace("!", "").replace("(", "").replace(")", "").replace("[", "").replace("]", "").replace(".", "_").replace(" ", "_").replace(":", "");

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDetailNew.this);
        builder.setTitle("Download Confirmation");
        builder.setMessage("Kamu mau Download video: "+channelName+"? Bantu kami promosi ya.");

        // When HD exists the dialog shows two download buttons: negative for SD, which uses
        // streamUrl, and positive for HD, which uses channelUrlHd. Otherwise it shows a single
        // negative DOWNLOAD button, and the neutral button only closes the dialog.
        if (hdAvailable) {
            builder.setNegativeButton("DOWNLOAD SD", (dialog,which) -> onDownloadSdClick(dialog,which));
            builder.setPositiveButton("DOWNLOAD HD", (dialog, which) -> onDownloadHdClick(dialog, which));
        } else {
            builder.setNegativeButton("DOWNLOAD", (dialog, which) -> onDownloadDefaultClick(dialog, which));
        }
        builder.setNeutralButton("CANCEL",null);
        builder.setIcon(R.drawable.ic_file_download_black);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Button buttonPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button buttonCancel = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonPositive.setTextColor(getResources().getColor(R.color.black));
        buttonCancel.setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * Counts a view, then hands downloadUrl to whatever app handles ACTION_VIEW. If no app can
     * open it, the exception becomes a short toast instead of a crash. The button is visible only
     * when the detail response gave a non-empty downloadUrl.
     */
    private void onGdriveClick(View view) {
        try {
            updateViewCount(Integer.parseInt(channelId));
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Tidak ada aplikasi untuk membuka link ini", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a new instance of this screen for the previous episode, passing the current category
     * and image, and finishes this instance so each step replaces the screen instead of stacking
     * it. An interstitial is then shown if one is ready. previousId and previousValue come from
     * the last item of the navigation reply.
     */
    private void navigatePrevious(View view) {
        Intent intent = new Intent(ActivityDetailNew.this, ActivityDetailNew.class);
        intent.putExtra("key.CHANNEL_CATEGORY_ID", categoryId);
        intent.putExtra("key.CHANNEL_CATEGORY", categoryName);
        intent.putExtra("key.CHANNEL_ID", String.valueOf(previousId));
        intent.putExtra("key.CHANNEL_NAME", previousValue);
        intent.putExtra("key.IMG_URL", imageUrl);
        startActivity(intent);
        // overridePendingTransition applies to the transition just started, so it has to follow
        // startActivity.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        this.finish();
        showInterstitialAd();
    }

    /**
     * Same flow as navigatePrevious, reached from the header view instead of the bottom button.
     */
    private void navigatePreviousHeader(View view) {
        Intent intent = new Intent(ActivityDetailNew.this, ActivityDetailNew.class);
        intent.putExtra("key.CHANNEL_CATEGORY_ID", categoryId);
        intent.putExtra("key.CHANNEL_CATEGORY", categoryName);
        intent.putExtra("key.CHANNEL_ID", String.valueOf(previousId));
        intent.putExtra("key.CHANNEL_NAME", previousValue);
        intent.putExtra("key.IMG_URL", imageUrl);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        this.finish();
        showInterstitialAd();
    }

    /**
     * Mirrors navigatePrevious for the next episode, using nextId and nextValue, with the slide
     * reversed so the new screen enters from the right.
     */
    private void navigateNext(View view) {
        Intent intent = new Intent(ActivityDetailNew.this, ActivityDetailNew.class);
        intent.putExtra("key.CHANNEL_CATEGORY_ID", categoryId);
        intent.putExtra("key.CHANNEL_CATEGORY", categoryName);
        intent.putExtra("key.CHANNEL_ID", String.valueOf(nextId));
        intent.putExtra("key.CHANNEL_NAME", nextValue);
        intent.putExtra("key.IMG_URL", imageUrl);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        this.finish();
        showInterstitialAd();
    }

    /**
     * Same flow as navigateNext, reached from the header view.
     */
    private void navigateNextHeader(View view) {
        Intent intent = new Intent(ActivityDetailNew.this, ActivityDetailNew.class);
        intent.putExtra("key.CHANNEL_CATEGORY_ID", categoryId);
        intent.putExtra("key.CHANNEL_CATEGORY", categoryName);
        intent.putExtra("key.CHANNEL_ID", String.valueOf(nextId));
        intent.putExtra("key.CHANNEL_NAME", nextValue);
        intent.putExtra("key.IMG_URL", imageUrl);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        this.finish();
        showInterstitialAd();
    }


    /**
     * Every parameter is ignored; a WebView-started download only produces this toast.
     */
    private void onWebDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Toast.makeText(getApplicationContext(), "Silahkan Download melalui GDrive!", Toast.LENGTH_SHORT).show();
    }

    /**
     * A static helper, so the close button's lambda can dismiss the dialog without keeping extra
     * state.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Builds the path Downloads/app download folder/category and creates any missing parts with
     * mkdirs. The containment check runs first, so a category name such as "../x" that resolves
     * outside the app folder is refused and nothing is created. Both refusal and mkdirs failure
     * only log a message.
     */
    private void createDownloadFolder() {
        String folderName = File.separator + getString(R.string.app_name_download) + File.separator + categoryName.trim() + File.separator;
        File folder = new File(downloadDir, folderName);

        if (!isInsideDownloadFolder(folder)) {
            Log.d("App", "Gagal membuat folder");
            return;
        }

        if (!folder.exists()) {
            boolean success = folder.mkdirs();
            if (!success) {
                Log.d("App", "Gagal membuat folder");
            }
        }
    }

    /**
     * Resolves both paths canonically, which removes ".." parts and symlinks, and accepts the
     * target only if it equals the app's base folder or lies below it. If the base resolves to
     * /sdcard/Download/Films, then /sdcard/Download/Films/Drama/ep.mp4 passes, while
     * /sdcard/Download/FilmsX/ep.mp4 fails because it lacks the base plus a separator. A path that
     * cannot be resolved counts as outside.
     */
    private boolean isInsideDownloadFolder(File file) {
        try {
            String base = new File(downloadDir, getString(R.string.app_name_download)).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Requests the full episode record asynchronously; the callback runs later on the main thread
     * and fills the screen from the reply.
     */
    private void loadChannelDetail(int id) {
        Call<CallbackChannelDesc> call = ApiClient.createApi(baseUrlApiValue).getChannelDetail(id,fullRecords);
        call.enqueue(new Callback<CallbackChannelDesc>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<CallbackChannelDesc> call, Response<CallbackChannelDesc> response) {
                CallbackChannelDesc resp = response.body();
                // Only a non-null body with status "ok" changes anything. Any other reply leaves
                // the intent-supplied fields and the views as they were.
                if (resp != null && resp.status.equals("ok")) {

                    progressLayout.setVisibility(View.VISIBLE);

                    String channelDescription = resp.channel_description;
                    // These assignments overwrite the name, URLs, image and category taken from
                    // the intent with the server's values. Later actions such as playing,
                    // downloading and navigating use the response, not the extras.
                    channelName = resp.channel_name;
                    channelUrl = resp.channel_url;
                    channelUrlHd = resp.channel_url_hd;
                    embedUrl = resp.embed_url;
                    hdAvailable = resp.is_hd_available;
                    downloadUrl = resp.download_url;
                    imageUrl = resp.img_url;
                    ongoing = resp.ongoing;
                    streamUrl = resp.channel_url;
                    genre = resp.genre;
                    rating = resp.rating;
                    years = resp.years;
                    categoryType = resp.category_type;
                    categoryName = resp.category_name;
                    categoryId = resp.category_id;

                    categoryText.setText(categoryName);
                    ratingButton.setText(rating);

                    // setText(rating) has already run, so a null rating is replaced here with the
                    // text "N/A".
                    if (rating == null) {
                        ratingButton.setText("N/A");
                    }
                    // Both calls come after categoryId, ongoing, imageUrl and channelName are
                    // replaced, because updateHistory and loadPostNavigation read them.
                    updateHistory(channelId);
                    loadPostNavigation(Integer.parseInt(channelId), categoryId);
                    categoryText.setText(categoryName+" - "+categoryType+" "+years);
                    if (allowDownload){downloadLayout.setVisibility(View.VISIBLE);}

                    // Wraps the description in a dark page with no user zoom and full-width
                    // iframes.
                    String htmlPageHeader = "<!DOCTYPE html>" +
                            "<html><head><meta charset=\"UTF-8\"> " +
                            "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />" +
                            "<style type=\"text/css\">" +
                            "body{color: #DDDDDD; background-color: #202020; !important; margin-bottom:30px;} a{ color:#009688; font-weight: bold;} iframe{width:100%;}" +
                            "<script type=\"text/javascript\" src=\"http://ajax.googleapis.com/ajax/libs/jquery/1.5/jquery.min.js\"></script>" +
                            "</style></head><body>";
                    String htmlPageFooter = "</body></html>";

                    // The page is base64-encoded before loadData, so characters such as # or % in
                    // the description are not read as URL syntax.
                    byte[] encodeValue = (htmlPageHeader + channelDescription + htmlPageFooter).getBytes();
                    String base64ValueHeader = Base64.encodeToString(encodeValue, Base64.NO_PADDING);
                    descriptionWebView.loadData(base64ValueHeader, "text/html", "base64");

                    channelImage.setAlpha(0.3f);

                    Picasso.get()
                            .load(imageUrl)
                            .placeholder(R.drawable.header_background)
                            .into(channelImage);

                    // Picasso replaces an earlier request for the same ImageView, so when
                    // downloads are disallowed the bundled image wins over the network image
                    // loaded just above.
                    if (!allowDownload) {
                        Picasso.get()
                                .load(R.drawable.image_1)
                                .placeholder(R.drawable.header_background)
                                .into(channelImage);
                    }

                    // The Drive button is shown only when the server gave a non-empty download
                    // URL.
                    if (downloadUrl.isEmpty()) {
                        gdriveDownloadButton.setVisibility(View.GONE);

                    } else {
                        gdriveDownloadButton.setVisibility(View.VISIBLE);

                    }

                    // A non-empty embed URL loads the embed page, and PlayerWebViewClient later
                    // finds the real stream. Otherwise the server's direct URL is used at once and
                    // the play button is enabled here.
                    if (!(embedUrl.isEmpty())) {
                        // Embeds whose URL contains this substring get the WebView cache cleared
                        // first; the false argument clears only the in-memory cache, not the disk
                        // files.
                        if (embedUrl.contains("dailymotion")) {
                            playerWebView.clearCache(false);
                        }
                        playerWebView.loadUrl(embedUrl);
                        playUrl = embedUrl;

                    } else {
                        // A direct .m3u8 URL hides the whole download row; any other direct URL
                        // enables the download button at full opacity.
                        if (channelUrl.contains(".m3u8")) {
                            downloadLayout.setVisibility(View.GONE);
                        } else {
                            downloadButton.setEnabled(true);
                            downloadButton.setAlpha(1);
                        }

                        // playUrl and streamUrl both take the direct URL, so the player launch and
                        // SD downloads use it.
                        playUrl = channelUrl;
                        streamUrl = channelUrl;
                        selectServerText.setVisibility(View.VISIBLE);
                        selectServerText.setText(R.string.support_native_player);
                        if (hdAvailable) {
                            selectServerText.setText(R.string.support_native_player_hd);
                        }

                        playButton.setVisibility(View.VISIBLE);
                        playButton.setEnabled(true);
                        progressLayout.setVisibility(View.GONE);
                    }

                    // If this episode has a history row, its saved last_position is parsed as a
                    // long, formatted by AppUtils.formatDuration and shown as a resume hint.
                    // onResume repeats this, so the hint updates after returning from the player.
                    List<Channel> verInfo = historyDb.getHistRow(channelId);
                    if (verInfo.size() > 0) {
                        String lastPositionString = verInfo.get(0).last_position;
                        lastPositionText.setVisibility(View.VISIBLE);
                        lastPositionText.setText("Lanjutkan Nonton " + AppUtils.formatDuration(Long.parseLong(lastPositionString)));
                    }

                }
            }

            @Override
            public void onFailure(Call<CallbackChannelDesc> call, Throwable t) {
                // Any network failure only hides the progress layout; the fields keep their intent
                // values.
                progressLayout.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Fetches the neighbour episodes of id within catId and shows the previous and next controls.
     * The loop writes the shared current, previous and next fields for each returned item, so with
     * several items the last one wins. The container becomes visible when either side has a
     * non-empty title, and an empty title leaves that side's views as they were.
     */
    private void loadPostNavigation(int id, String catId) {
        progressLayout.setVisibility(View.VISIBLE);

        Call<CallbackChannelPost> call = ApiClient.createApi(baseUrlApiValue).getPostNextPrevious(id,catId,fullRecords);
        call.enqueue(new Callback<CallbackChannelPost>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<CallbackChannelPost> call, Response<CallbackChannelPost> response) {
                CallbackChannelPost resp = response.body();
                if (resp != null && resp.status.equals("ok")) {
                    postsNextPrevious = new ArrayList<>();
                    for (int i = 0; i < resp.posts_next_previous.size(); i++) {
                        currentId = resp.posts_next_previous.get(i).getCurrent_id();
                        currentValue = resp.posts_next_previous.get(i).getCurrent_value();
                        previousId = resp.posts_next_previous.get(i).getPrevious_id();
                        previousValue = resp.posts_next_previous.get(i).getPrevious_value();
                        nextId = resp.posts_next_previous.get(i).getNext_id();
                        nextValue = resp.posts_next_previous.get(i).getNext_value();

                        if (!nextValue.isEmpty()) {
                            navigatePrevNext.setVisibility(View.VISIBLE);
                            nextPostHeader.setVisibility(View.VISIBLE);

                            nextPostButton.setText(nextValue);
                        }

                        if (!previousValue.isEmpty()) {
                            navigatePrevNext.setVisibility(View.VISIBLE);
                            previousPostHeader.setVisibility(View.VISIBLE);

                            previousPostButton.setText(previousValue);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CallbackChannelPost> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows an interstitial only when ads type 3 is active and an ad is already loaded. Any SDK
     * exception is printed instead of crashing the navigation that called it.
     */
    private void showInterstitialAd() {
        if (adsType == 3) {
            try {
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("DefaultInterstitial");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a title-less, cancelable success dialog after a download is queued; its close button
     * dismisses it.
     */
    private void showDownloadSuccessDialog() {
        final Dialog dialog = new Dialog(ActivityDetailNew.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success_download);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(window).getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        View bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
        // The WRAP_CONTENT size is applied after show(), once the dialog's window is set up, so it
        // takes effect.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Refreshes the category and episode history rows only when a row for this id already exists;
     * an episode that is not yet in history gets no new row here.
     */
    private void updateHistory(String id) {
        List<Channel> verInfo = historyDb.getHistRow(id);

        if (!(verInfo.size() == 0)) {
            historyDb.updateCatHistRow(categoryId, ongoing, imageUrl, categoryName);
            historyDb.updateHistRowThumb(id, ongoing, imageUrl, channelName);
        }
    }


    /**
     * Reports a view for the given id and ignores the reply and any failure.
     */
    private void updateViewCount(int id) {
        Call<CallbackUpdateView> call = ApiClient.createApi(baseUrlApiValue).updateView(id);
        call.enqueue(new Callback<CallbackUpdateView>() {
            @Override
            public void onResponse(Call<CallbackUpdateView> call, Response<CallbackUpdateView> response) {
            }

            @Override
            public void onFailure(Call<CallbackUpdateView> call, Throwable t) {

            }
        });
    }


    /**
     * Queues a download of url to Downloads/app download folder/category/fileName plus an optional
     * suffix and .mp4, then shows the success dialog. It needs fileName from onDownloadClick, and
     * downloadDir and downloadManager from onCreate.
     */
    private void startDownload(String url, String quality) {
        String id = "";

        // Only a quality containing "HD" adds "_HD". For example, fileName "Ep_5" gives
        // Ep_5_HD.mp4 for the HD choice, and Ep_5.mp4 for "SD" or an empty quality.
        if (quality.contains("HD")) {
            id = "_HD";
        }

        String filepath = downloadDir + File.separator + getString(R.string.app_name_download) + File.separator + categoryName.trim() + File.separator + fileName.trim() + id + ".mp4";
        File targetFile = new File(filepath);
        // Refuses an empty file name, any path outside the app folder, and a path equal to the app
        // folder itself. Because && binds tighter than ||, the third test reads as "inside and
        // equal to the base".
        if (targetFile.getName().isEmpty() || !isInsideDownloadFolder(targetFile)
                || isInsideDownloadFolder(targetFile) && targetFile.getAbsoluteFile().equals(new File(downloadDir, getString(R.string.app_name_download)).getAbsoluteFile())) {
            Log.d("App", "Gagal membuat folder");
            return;
        }
        // The folder is created only after the path has passed the check above, and before
        // DownloadManager writes into it.
        createDownloadFolder();
        Uri Download_Uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        request.addRequestHeader("User-Agent", "Aniplex Download Manager");

        // The Authorization header carries the secure_video_url preference, and only for URLs
        // accepted by the player activity's token-host check.
        if (ActivityStreamPlayer.isStreamTokenHost(url)) {
            request.addRequestHeader("Authorization", secureVideoUrl);
        }

        request.setShowRunningNotification(true);
        request.setTitle(channelName);
        request.setDescription("Downloading");

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // setNotificationVisibility keeps only the last value set, so the notification shows while
        // downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverMetered(true);
        request.setAllowedOverRoaming(true);

        request.setDestinationUri(Uri.parse("file://" + filepath));
        downloadId = downloadManager.enqueue(request);
        showDownloadSuccessDialog();
    }

    /**
     * Passes the current shared stream state to the player activity; streamUrl goes out as both
     * url and str_url. The values are whatever the detail response or the WebView client wrote
     * last.
     */
    private void startPlayer() {
        Intent intent = new Intent(ActivityDetailNew.this, ActivityStreamPlayer.class);
        intent.putExtra("url", streamUrl);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("str_category", categoryName);
        intent.putExtra("str_category_id", categoryId);
        intent.putExtra("str_category_type", categoryType);
        intent.putExtra("str_name", channelName);
        intent.putExtra("str_url", streamUrl);
        intent.putExtra("str_url_hd", channelUrlHd);
        intent.putExtra("str_description", description);
        intent.putExtra("str_count_view", viewCount);
        intent.putExtra("str_img_url", imageUrl);
        intent.putExtra("is_hd_available", hdAvailable);
        intent.putExtra("ongoing", ongoing);
        intent.putExtra("str_rating", rating);
        intent.putExtra("str_years", years);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // The banner is destroyed before the activity closes whenever ads type 3 created it.
        if (adsType == 3) {
            if (bannerLayout != null)
                IronSource.destroyBanner(bannerLayout);
        }
        super.onBackPressed();

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_new);

        final View parentView = findViewById(android.R.id.content);

        // On a television UI mode the screen is locked to sensor landscape.
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        descriptionWebView = findViewById(R.id.channel_description);
        descriptionWebView.setBackgroundColor(Color.parseColor("#000000"));

        TextView channelNameText = findViewById(R.id.channel_name);
        categoryText = findViewById(R.id.channel_category);

        downloadLayout = findViewById(R.id.download_id);

        previousPostButton = findViewById(R.id.previous_post);
        nextPostButton = findViewById(R.id.next_post);

        previousPostHeader = findViewById(R.id.previous_post_header);
        nextPostHeader = findViewById(R.id.next_post_header);

        navigatePrevNext = findViewById(R.id.navigate_next_prev);

        selectServerText = findViewById(R.id.select_server_text);
        lastPositionText = findViewById(R.id.last_position);

        playButton = findViewById(R.id.channel_image_play);
        playButton.setEnabled(false);

        channelImage = findViewById(R.id.channel_image);
        ratingButton = findViewById(R.id.rating);
        historyDb = new DatabaseHandlerHistory(getApplicationContext());

        prefs =  PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The preferences are read before ad setup and before the first request, because both
        // depend on ads_type, base_url_api and fullRecords.
        allowDownload = prefs.getBoolean("allow_download", true);
        baseUrlApiValue = prefs.getString("base_url_api","");
        secureVideoUrl = prefs.getString("secure_video_url","");
        adsType = prefs.getInt("ads_type", 1);
        fullRecords = true;
        // With ads type 3 the SDK is initialised before the banner is created and the interstitial
        // listener is registered.
        if (adsType == 3) {
            initIronSource();
            setupBannerAd();
            setupInterstitialAd();
        }
        Log.d("Log", "Working in Normal Mode, RTL Mode is Disabled");

        progressLayout = findViewById(R.id.lyt_progress);

        // Seeds the fields from the intent extras. Missing strings stay null, and hdAvailable
        // defaults to false.
        Intent i = getIntent();
        if (i != null) {
            categoryName = i.getStringExtra("key.CHANNEL_CATEGORY");
            categoryId = i.getStringExtra("key.CHANNEL_CATEGORY_ID");
            channelId = i.getStringExtra("key.CHANNEL_ID");
            channelName = i.getStringExtra("key.CHANNEL_NAME");
            channelUrl = i.getStringExtra("key.CHANNEL_URL");
            channelUrlHd = i.getStringExtra("key.CHANNEL_URL_HD");
            description = i.getStringExtra("key.CHANNEL_DESCRIPTION");
            viewCount = i.getStringExtra("key.COUNT_VIEW");
            imageUrl = i.getStringExtra("key.IMG_URL");
            hdAvailable = i.getBooleanExtra("key.KEY_HD_AVAILABLE", false);

            // Builds the Category used by the category button. A non-numeric category id is
            // caught, which leaves cid at its default while the name and image are still set.
            category = new Category();
            try {
                category.category_name = categoryName;
                category.img_url = imageUrl;
                category.cid = Integer.parseInt(categoryId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The toolbar, WebView and listeners are set up before the request is sent, so the
        // response callback finds every view ready.
        setupToolbar();
        setupWebView();
        setupClickListeners();

        // getStringExtra returns null when the extra is absent, and Integer.parseInt then throws,
        // so a launching intent must carry a numeric key.CHANNEL_ID.
        loadChannelDetail(Integer.parseInt(channelId));

        channelNameText.setText(channelName);
        categoryText.setText(categoryName);

        // downloadDir and downloadManager are only used from download clicks, so assigning them
        // after the request has been sent is enough.
        downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Watches the embed page's resource loads for a playable media URL and filters its requests.
     * It writes the activity's shared stream fields and buttons directly.
     */
    class PlayerWebViewClient extends WebViewClient {

        private int loadCount = 0;
        private int streamHitCount = 0;

        // Picks up direct media URLs requested by the embedded player and enables native playback
        @Override
        public void onLoadResource(WebView view, String url) {

            // The branches are tested top to bottom and the first match wins, so the host-specific
            // checks take precedence over the generic media test at the end. A URL containing
            // playlist.m3u8, for example, is handled by the third branch and never reaches the
            // generic .m3u8 handling. A matched URL is stored in streamUrl, the play button is
            // shown and enabled, loading stops and the WebView is hidden.
            if (url.contains("v.vrv.co")) {
                downloadLayout.setVisibility(View.GONE);
                streamUrl = url;
                selectServerText.setVisibility(View.VISIBLE);
                selectServerText.setText(R.string.support_native_player_hd);

                playButton.setVisibility(View.VISIBLE);
                playButton.setEnabled(true);

                playerWebView.stopLoading();
                playerWebView.setVisibility(View.INVISIBLE);

            } else if (url.contains("mstreamcdn")) {
                if (url.contains(".mp4")) {
                    streamUrl = url;
                    channelUrl = url;
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setEnabled(true);

                    progressLayout.setVisibility(View.GONE);
                    selectServerText.setVisibility(View.VISIBLE);
                    selectServerText.setText(R.string.support_native_player);

                    downloadButton.setEnabled(true);
                    downloadButton.setAlpha(1);

                    playerWebView.stopLoading();
                    playerWebView.setVisibility(View.INVISIBLE);
                }

            } else if (url.contains("playlist.m3u8") || url.contains("b-cdn.net")) {

                // HLS-style matches hide the download row instead of enabling download, and are
                // labelled with the HD native-player text.
                downloadLayout.setVisibility(View.GONE);
                streamUrl = url;
                selectServerText.setVisibility(View.VISIBLE);
                selectServerText.setText(R.string.support_native_player_hd);

                playButton.setVisibility(View.VISIBLE);
                playButton.setEnabled(true);

                playerWebView.stopLoading();
                playerWebView.setVisibility(View.INVISIBLE);

            }  else if (url.contains("mxdcontent.net/v/")) {
                if (url.contains(".mp4")) {
                    streamUrl = url;
                    channelUrl = url;
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setEnabled(true);

                    progressLayout.setVisibility(View.GONE);
                    selectServerText.setVisibility(View.VISIBLE);
                    selectServerText.setText(R.string.support_native_player);

                    downloadButton.setEnabled(true);
                    downloadButton.setAlpha(1);

                    playerWebView.stopLoading();
                    playerWebView.setVisibility(View.INVISIBLE);
                }

            } else if (url.contains("https://storage.googleapis.com")) {
                // Handled like the other .mp4 hosts, except that channelUrl is left as it was.
                if (url.contains(".mp4")) {
                    streamUrl = url;
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setEnabled(true);

                    progressLayout.setVisibility(View.GONE);
                    selectServerText.setVisibility(View.VISIBLE);
                    selectServerText.setText(R.string.support_native_player);

                    downloadButton.setEnabled(true);
                    downloadButton.setAlpha(1);

                    playerWebView.stopLoading();
                    playerWebView.setVisibility(View.INVISIBLE);
                }

            }  else if (url.contains("tapecontent.net")) {
                // Handled like the other .mp4 hosts: streamUrl and channelUrl both take the URL,
                // and download is enabled.
                if (url.contains(".mp4")) {
                    streamUrl = url;
                    channelUrl = url;
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setEnabled(true);

                    progressLayout.setVisibility(View.GONE);
                    selectServerText.setVisibility(View.VISIBLE);
                    selectServerText.setText(R.string.support_native_player);

                    downloadButton.setEnabled(true);
                    downloadButton.setAlpha(1);

                    playerWebView.stopLoading();
                    playerWebView.setVisibility(View.INVISIBLE);
                }

            } else if (url.contains(".com/token=")) {
                // Only .mp4 requests whose URL contains this token pattern are taken, and
                // channelUrl is left unchanged.
                if (url.contains(".mp4")) {
                    streamUrl = url;
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setEnabled(true);

                    progressLayout.setVisibility(View.GONE);
                    selectServerText.setVisibility(View.VISIBLE);
                    selectServerText.setText(R.string.support_native_player);

                    downloadButton.setEnabled(true);
                    downloadButton.setAlpha(1);

                    playerWebView.stopLoading();
                    playerWebView.setVisibility(View.INVISIBLE);
                }

            } else if ((url.contains("video.mp4") || (url.contains("v.mp4")) || url.contains(".m3u8")
                    || url.contains("googlevideo.com/videoplayback") || url.contains("googlevideo.rs/videoplayback") || url.contains("userapi.com")
                    || url.contains("fbcdn.net/v/")|| url.contains("whatbox.ca")) && (!url.contains("jwplayer"))) {

                // This is the generic media test: it catches common video file names, playlist
                // URLs and known video endpoints, and skips anything containing jwplayer. The
                // video-endpoint URLs are then split by their itag parameter.
                if (url.contains("googlevideo.com/videoplayback") || url.contains("googlevideo.rs/videoplayback") ) {
                    // The itag=18 variant fills streamUrl, which the SD and default downloads use.
                    // The itag=22 variant fills channelUrlHd and sets hdAvailable, which switches
                    // the download dialog to SD and HD choices.
                    if (url.contains("itag=18")) {
                        streamUrl = url;
                        progressLayout.setVisibility(View.GONE);
                        selectServerText.setVisibility(View.VISIBLE);
                        selectServerText.setText(R.string.support_native_player);
                        if (hdAvailable) {
                            selectServerText.setText(R.string.support_native_player_hd);
                        }
                        playButton.setVisibility(View.VISIBLE);
                        playButton.setEnabled(true);

                        downloadButton.setEnabled(true);
                        downloadButton.setAlpha(1);

                    } else if (url.contains("itag=22")) {
                        channelUrlHd = url;
                        hdAvailable = true;

                        progressLayout.setVisibility(View.GONE);
                        selectServerText.setVisibility(View.VISIBLE);
                        selectServerText.setText(R.string.support_native_player_hd);

                        playButton.setVisibility(View.VISIBLE);
                        playButton.setEnabled(true);

                        downloadButton.setEnabled(true);
                        downloadButton.setAlpha(1);
                    } else {
                        streamUrl = url;
                        progressLayout.setVisibility(View.GONE);
                        selectServerText.setVisibility(View.VISIBLE);
                        selectServerText.setText(R.string.support_native_player);
                        if (hdAvailable) {
                            selectServerText.setText(R.string.support_native_player_hd);
                        }
                        playButton.setVisibility(View.VISIBLE);
                        playButton.setEnabled(true);

                        downloadButton.setEnabled(true);
                        downloadButton.setAlpha(1);
                    }

                } else if (url.contains(".m3u8?sec")) {

                    downloadLayout.setVisibility(View.GONE);
                    streamUrl = url;

                    // This variant launches the player at once; streamHitCount makes sure that
                    // happens only on the first matching request, even if the page requests the
                    // playlist again.
                    if (streamHitCount == 0) startPlayer();
                    streamHitCount++;

                    selectServerText.setVisibility(View.VISIBLE);
                    selectServerText.setText(R.string.support_native_player_hd);

                    playButton.setVisibility(View.VISIBLE);
                    playButton.setEnabled(true);

                    playerWebView.stopLoading();
                    playerWebView.setVisibility(View.INVISIBLE);
                    // The WebView is destroyed here, so this screen loads no further embed content
                    // after the player has been launched.
                    playerWebView.destroy();

                } else {
                    // Any other generic match becomes streamUrl and enables download, except that
                    // .m3u8 URLs hide the download row.
                    if (url.contains(".m3u8")) {
                        downloadLayout.setVisibility(View.GONE);
                    }
                    streamUrl = url;
                    progressLayout.setVisibility(View.GONE);
                    selectServerText.setVisibility(View.VISIBLE);
                    selectServerText.setText(R.string.support_native_player);
                    if (hdAvailable) {
                        selectServerText.setText(R.string.support_native_player_hd);
                    }
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setEnabled(true);
                    downloadButton.setEnabled(true);
                    downloadButton.setAlpha(1);
                }
                 // Every generic match ends by stopping the page and hiding the WebView, as the
                 // host-specific branches do.
                 playerWebView.stopLoading();
                 playerWebView.setVisibility(View.INVISIBLE);
            }
            // The base class call runs for every resource, matched or not.
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The activity title follows the embed page's title once the page finishes loading.
            setTitle(view.getTitle());
            super.onPageFinished(view, url);
            progressLayout.setVisibility(View.GONE);
            // Injects a script that sets an onClick attribute on the element with id
            // videocontainer. The try/catch keeps pages without that element from raising a script
            // error.
            playerWebView.loadUrl(
                    "javascript:(function() { " +
                            "try {\n" +
                            "document.getElementById('videocontainer').setAttribute('onClick','javascriptinterfaceCall.clicked()');"+
                            "}\n" +
                            "catch(err) {\n" +
                        "}" +
                            "})()"
            );
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each page start shows the progress layout, and onPageFinished hides it again.
            progressLayout.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        // Answers known ad and tracking requests with an empty response
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Any request whose URL contains one of these substrings gets an empty text/plain
            // response instead of the real resource. Matching is plain substring search over the
            // full URL, so a short entry can match many unrelated URLs.
            if (request.getUrl().toString().contains("inpagepush")
                    || request.getUrl().toString().contains("i-block/you.js")
                    || request.getUrl().toString().contains("https://dmxleo.dailymotion.com")
                    || request.getUrl().toString().contains("https://pebed.dm-event.net/")
                    || request.getUrl().toString().contains("https://haloani.ru/js/advertisement.js")
                    || request.getUrl().toString().contains("https://ufpcdn.com")
                    || request.getUrl().toString().contains("https://www.googletagmanager.com")
                    || request.getUrl().toString().contains("https://onclickgenius.com/")
                    || request.getUrl().toString().contains("https://achcdn.com/prod/redirect.html")
                    || request.getUrl().toString().contains("inabsolor")
                    || request.getUrl().toString().contains("https://gogo-stream.com/favicon.ico")
                    || request.getUrl().toString().contains("https://www.gstatic.com")
                    || request.getUrl().toString().contains("foowafoa.com")
                    || request.getUrl().toString().contains("seeptauw.net")
                    || request.getUrl().toString().contains("disquscdn.com")
                    || request.getUrl().toString().contains("roujaufu.net")
                    || request.getUrl().toString().contains("graizoah.com")
                    || request.getUrl().toString().contains("onmarshtompor.com")

                    || request.getUrl().toString().contains("video.google.com/api/stats")
                    || request.getUrl().toString().contains("log_event")
                    || request.getUrl().toString().contains("blockadsnot")
                    || request.getUrl().toString().contains("pop.js")
                    || request.getUrl().toString().contains("totogetica")
                    || request.getUrl().toString().contains("velocitycdn")
                    || request.getUrl().toString().contains("commercialvalue")
                    || request.getUrl().toString().contains("megdexchange")
                    || request.getUrl().toString().contains("adcash")
                    || request.getUrl().toString().contains("watermark.png")
                    || request.getUrl().toString().contains("fontget-button")
                    || request.getUrl().toString().contains("rO7RwUaWgVjcs1Kt")
                    || request.getUrl().toString().contains("d6jfiirio372")
                    || request.getUrl().toString().contains("zav4gln44kez")
                    || request.getUrl().toString().contains("swayshosshun")
                    || request.getUrl().toString().contains("cogleapad")
                    || request.getUrl().toString().contains("direct.apus")
                    || request.getUrl().toString().contains("sharing.js")
                    || request.getUrl().toString().contains("itpatratr")
                    || request.getUrl().toString().contains("rtmark")
                    || request.getUrl().toString().contains("fryawlauk")
                    || request.getUrl().toString().contains("louchees")
                    || request.getUrl().toString().contains("slykeyhot")
                    || request.getUrl().toString().contains("mp4upload.com/favicon.ico")
                    || request.getUrl().toString().contains("wastesshimssat")
                    || request.getUrl().toString().contains("logo-player.png")
                    || request.getUrl().toString().contains("vidstreaming.io/img/download.svg")
                    || request.getUrl().toString().contains("grooksom.com")
                    || request.getUrl().toString().contains("ofgogoatan")
                    || request.getUrl().toString().contains("vast.js")
                    || request.getUrl().toString().contains("whusebsu")
                    || request.getUrl().toString().contains("viatepigan.com")
                    || request.getUrl().toString().contains("adskeeper")
                    || request.getUrl().toString().contains("louchees")
                    || request.getUrl().toString().contains("questaurah")
                    || request.getUrl().toString().contains("accreditor")
                    || request.getUrl().toString().contains("idelv.net")
                    || request.getUrl().toString().contains("rticultcontro")
                    || request.getUrl().toString().contains("cryptianainv")
                    || request.getUrl().toString().contains("cloudfront")
                    || request.getUrl().toString().contains("rticultcontro")
                    || request.getUrl().toString().contains("saumooly.net")
                    || request.getUrl().toString().contains("brt.js")
                    || request.getUrl().toString().contains("dtscout")
                    || request.getUrl().toString().contains("dtscdn")
                    || request.getUrl().toString().contains("onetag")
                    || request.getUrl().toString().contains("bluekai")
                    || request.getUrl().toString().contains("sikx1ivtjbi8")
                    || request.getUrl().toString().contains("lijit")
                    || request.getUrl().toString().contains("https://hxfile.co/ds1/img/logo.png")
                    || request.getUrl().toString().contains("histats")
                    || request.getUrl().toString().contains("https://blockscoolest.com")
                    || request.getUrl().toString().contains("https://easy-bars.com")
                    || request.getUrl().toString().contains("https://yourwebbars.com")
                    || request.getUrl().toString().contains("https://cloudimagesa.com")
                    || request.getUrl().toString().contains("https://onclickgenius.com/")
                    || request.getUrl().toString().contains("https://tgpsew.com")
                    || request.getUrl().toString().contains("wmgtr.com")
                    || request.getUrl().toString().contains("betgorebysson")
                    || request.getUrl().toString().contains("itphanpytor")
                    || request.getUrl().toString().contains("offerimage.com")
                    || request.getUrl().toString().contains("https://mc.yandex.ru")
                    || request.getUrl().toString().contains("https://streamtape.com/favicon.ico")
                    || request.getUrl().toString().contains("https://streamtape.com/ad.js")
                    || request.getUrl().toString().contains("https://fdrgtt9edmej010")
                    || request.getUrl().toString().contains("https://squeezedthoughtfully.com")
                    || request.getUrl().toString().contains("https://awaitcola.com")
                    || request.getUrl().toString().contains("https://hornsbundlebetter.com")
                    || request.getUrl().toString().contains("advertisers.js")
                    || request.getUrl().toString().contains("https://v3.fstats.xyz/log")
                    || request.getUrl().toString().contains("https://unreshiramor.com")
                    || request.getUrl().toString().contains("https://flagros2sii8fdbrh09.com")
                    || request.getUrl().toString().contains("npage")
                    || request.getUrl().toString().contains("https://fcdn.stream/asset/userdata/224222/player/13527_logo.png")
                    || request.getUrl().toString().contains("https://fcdn.stream/asset/default/img/favicon.ico")
                    || request.getUrl().toString().contains("https://onmarshtompor.com")
            ) {

                InputStream targetStream = new ByteArrayInputStream("".getBytes());
                return emptyResponse(targetStream);
            }

            // Unlisted requests go to the String overload; WebViewClient's default returns null
            // there, so the WebView loads them normally.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels every navigation the page itself starts, such as link clicks
            // and redirects, so the embed stays on the page loaded with loadUrl.
            return true;
        }
    }

    /**
     * Handles fullscreen video by putting the player's custom view over the whole window, then
     * restoring the window state when that view is hidden.
     */
    private class PlayerChromeClient extends WebChromeClient {

        /**
         * These fields hold the orientation and system UI flags saved when fullscreen starts, plus
         * the view and callback, which onHideCustomView needs for restoring.
         */
        private int originalOrientation;
        private int originalSystemUiVisibility;
        private CustomViewCallback customViewCallback;
        private View customView;


        PlayerChromeClient() {
        }


        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster is given while no fullscreen view is active; during fullscreen a bundled
            // image is decoded.
            if (this.customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_video_poster);
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onHideCustomView() {

            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            // Restores the saved UI flags and orientation to undo what onShowCustomView changed,
            // then tells the WebView through the callback that the fullscreen view is gone.
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a view is already attached acts as a toggle: it hides
            // the current view and returns.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // The current flags and orientation are saved before they are changed, so
            // onHideCustomView can put them back.
            this.originalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // Fullscreen video is locked to sensor landscape until onHideCustomView restores the
            // saved orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // This unregisters the receiver that onCreate registered, then destroys the banner if ads
        // type 3 created one.
        unregisterReceiver(downloadReceiver);
        if (adsType == 3 && bannerLayout != null) IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.share:
                // Builds the share text from resource strings and the episode name. Html.fromHtml
                // strips markup, and the store link uses this app's package name.
                String shareTitle = Html.fromHtml(getResources().getString(R.string.share_title) + " \"" + channelName + "\" di APK "+getResources().getString(R.string.app_name)+" v" + "1.5").toString();
                String shareContent = Html.fromHtml(getResources().getString(R.string.share_content)).toString();
                String shareUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, (shareTitle + "\n\n" + shareContent + "\n\n" + shareUrl));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        // Refreshes the category history row and the resume hint each time the screen returns to
        // the foreground, for example after the player saves a new position.
        List<Channel> verInfo = historyDb.getHistRow(channelId);
        if (verInfo.size() > 0) {
            historyDb.updateCatHistRow(categoryId, ongoing, imageUrl, categoryName);
            String lastPositionString = verInfo.get(0).last_position;
            lastPositionText.setVisibility(View.VISIBLE);
            lastPositionText.setText("Lanjutkan Nonton " + AppUtils.formatDuration(Long.parseLong(lastPositionString)));
        }

        super.onResume();
    }
}
