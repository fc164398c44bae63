/*
 * Hosts the main screen: a navigation drawer that swaps content fragments in fragment_container,
 * an IronSource banner, and startup calls to a remote API through ApiClient. onCreate reads
 * settings from the default SharedPreferences and starts the ad SDKs. On first creation it also
 * adds the home fragment, requests notification permission and, until the save_changelog flag is
 * set, sends device info and fetches a channel description that is shown in a WebView dialog.
 * onResume logs a screen view, checks Private DNS on API 28+ and reloads the banner, while onPause
 * and onDestroy tear the banner down. A push broadcast receiver lives between onStart and onStop,
 * and the checked drawer position survives recreation through the saved instance state.
 */
package com.stream.drakorindoawet.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.callbacks.CallbackChannelDesc;
import com.stream.drakorindoawet.callbacks.CallbackRegisterDevice;
import com.stream.drakorindoawet.databases.PermissionsBackup;

import java.util.Objects;

import unnamed.NetworkUtil;
import unnamed.FavoriteFragment;
import unnamed.FaqFragment;
import unnamed.HomeCategoryFragment;
import unnamed.AboutFragment;
import unnamed.GenreFragment;
import retrofit2.Response;
import unnamed.CategoryListFragment;
import unnamed.AppUtils;
import unnamed.ApiClient;
import unnamed.HistoryFragment;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.RequestPermissionContract;
import unnamed.ResultLauncher;

/**
 * Registers itself as the drawer's item listener in onCreate, so every tap on a drawer entry is
 * routed to onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so it is shared by every instance; it is true between onStart and onStop.
     */
    private static boolean isStarted;
    /**
     * Static index of the checked top-level drawer item. It is reset to 0 on first creation and
     * recomputed in onSaveInstanceState.
     */
    private static int selectedIndex;
    private FirebaseAnalytics analytics;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private long lastBackTime = 0;
    private int clickCount = 0;
    /**
     * Overwritten in onCreate from the ads_type preference, which defaults to 1. The banner is
     * created, reloaded and destroyed only when this equals 3.
     */
    private int adsType = 3;
    public boolean fromPlayStore = false;
    /**
     * Read from the base_url_api preference and passed to ApiClient.create on each remote call. It
     * is empty when that preference is unset.
     */
    private String apiKey = "";
    /**
     * Created only on first creation in onCreate. After a recreation from saved state it stays
     * null, so onStart and onStop skip registration.
     */
    private BroadcastReceiver pushReceiver;
    private String permissions[] = {Manifest.permission.POST_NOTIFICATIONS};
    private boolean notificationPermissionGranted = false;
    private SharedPreferences prefs;
    private IronSourceBannerLayout bannerLayout;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The result callback stores the grant in
     * notificationPermissionGranted.
     */
    private final ResultLauncher<String> permissionLauncher =
            registerForActivityResult(new RequestPermissionContract(),
                    isGranted -> {setNotificationPermission(isGranted);});
    /**
     * Becomes true only when a request with code 1 comes back granted in
     * onRequestPermissionsResult.
     */
    private Boolean permissionResult = false;

    /**
     * Shows a dialog that cannot be cancelled, asking the user to turn off Private DNS and reopen
     * the app. Its only button finishes the activity.
     */
    private void showPrivateDnsWarning() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Private DNS Detected!")
                .setMessage("Maaf APK kami tidak diperbolehkan menggunakan Private DNS. \n\nSilahkan masuk ke menu Setting/Pengaturan > Network & Internet/Wifi > (Advanced) Private DNS > OFF) \n\nJika sudah silahkan Tutup Aplikasi dan Buka lagi. \nThanks!")
                .setPositiveButton("Tutup Aplikasi", null)
                .show();
        dialog.setCancelable(false);
        // getButton returns a button only after show(). Setting the listener on the button
        // replaces the dialog's own click handling, so a press finishes the activity instead of
        // only dismissing the dialog.
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        btnPositive.setOnClickListener(this::exitOnClick);
    }

    /**
     * Reached from onBackPressed only when the back stack is empty and the drawer is closed. The
     * positive button finishes the activity; the negative button just dismisses the dialog.
     */
    private void confirmExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Yakin mau keluar Aplikasi?");
        builder.setMessage("Btw, Terima Kasih ya sudah menggunakan aplikasi Drakor ID. Kami akan berusaha semaksimal mungkin untuk lebih baik :-)");
        builder.setPositiveButton("Ya!", this::exitOnConfirm);
        builder.setNegativeButton("Nggak jadi! Lanjut nonon ah!", null);

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Wraps desc, an HTML fragment from the server, in a styled page and shows it in the dialog's
     * WebView. Closing the dialog through bt_close also sets save_changelog.
     */
    @SuppressLint("SetTextI18n")
    private void showChangelog(String desc) {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_changelog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        TextView title = dialog.findViewById(R.id.update_changelog_title);
        title.setText(this.getString(R.string.update_changelog_title));

        String mimeType = "text/html";
        String encoding = "base64";
        String htmlText = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"> <meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" /><style type=\"text/css\">body{color: #525252; font-size: 14px;} a{color:#009688; font-weight: bold;} iframe{width:100%;} ul{padding:5px; list-style-type: square;}</style></head><body align=\"center\">" + desc + "</body></html>";

        WebView updateChangelogText = dialog.findViewById(R.id.update_changelog_text);

        // The page is Base64-encoded and loaded with encoding base64, so characters such as # and
        // % in the HTML reach the WebView unchanged instead of being read as URL syntax. getBytes
        // uses the platform default charset, which on Android is UTF-8 and matches the meta
        // charset tag.
        byte[] byteStr = htmlText.getBytes();
        String encodedString = Base64.encodeToString(byteStr, Base64.NO_PADDING);
        updateChangelogText.loadData(encodedString, mimeType, encoding);

        View bt_close = dialog.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(v -> dismissChangelog(dialog, v));
        dialog.show();
    }

    private void showShortToast(Context ctx, String str) {
        Toast.makeText(ctx, str, Toast.LENGTH_SHORT).show();
    }

    private void showLongToast(Context ctx, String str) {
        Toast.makeText(ctx, str, Toast.LENGTH_LONG).show();
    }

    /**
     * Called from onResume only on API 28 and above. If the state cannot be read, the outer catch
     * logs the error and no warning appears. For example, with no active network getLinkProperties
     * returns null and the next call throws.
     */
    private void checkPrivateDns() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm.getActiveNetwork();
            LinkProperties linkProperties = cm.getLinkProperties(network);
            String privateDnsServerName = linkProperties.getPrivateDnsServerName();
            boolean privateDnsActive = linkProperties.isPrivateDnsActive();

            // Only strict mode is tested. In automatic mode the server name is null even while
            // Private DNS is active, so no warning appears.
            if (privateDnsActive && privateDnsServerName != null) {
                try {
                    // These are case-sensitive substring tests. A host such as dns.one.example
                    // matches through one, so the warning appears for any host that contains any
                    // listed piece.
                    if (privateDnsServerName.contains("adguard") || privateDnsServerName.contains("blahdns") || privateDnsServerName.contains("tiar") || privateDnsServerName.contains("one") || privateDnsServerName.contains("cloudflare")) {
                        showPrivateDnsWarning();
                    }

                } catch (Exception e) {
                    // An exception during the name test still shows the warning.
                    e.printStackTrace();
                    showPrivateDnsWarning();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onCreate on first creation and again on every onResume while adsType is 3. Each
     * call destroys the banner before it, creates a new one and inserts it at index 0 of
     * bannerContainer.
     */
    private void loadBannerAd() {
        //ADD BANNER
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        // Releases the banner made by the previous call before a new one replaces the field.
        if (bannerLayout != null) IronSource.destroyBanner(bannerLayout);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        ISBannerSize bannerSize = ISBannerSize.BANNER;
        bannerSize.setAdaptive(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerContainer.addView(bannerLayout, 0, layoutParams);
        bannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                // The banner is made visible only after an ad arrives.
                bannerLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                // On failure the banner is destroyed. The next onResume creates and loads a fresh
                // one.
                IronSource.destroyBanner(bannerLayout);
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {

            }

            @Override
            public void onAdScreenPresented(AdInfo adInfo) {

            }

            @Override
            public void onAdScreenDismissed(AdInfo adInfo) {

            }

            @Override
            public void onAdLeftApplication(AdInfo adInfo) {

            }
        });
        // Loads with the Main_Menu placement; the outcome arrives in the listener above.
        IronSource.loadBanner(bannerLayout, "Main_Menu");
    }

    /**
     * On first creation the flag is still false, so onCreate always reaches the permission check
     * through this method.
     */
    private void requestNotificationPermission() {
        if (!notificationPermissionGranted) {
            checkNotificationPermission();
        } else {
            Toast.makeText(this, "Notification Permission Dennied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Validates the SDK integration, then starts IronSource Ad Quality with the app key from
     * resources and logs the init outcome at INFO. It also sets user consent to false and sets the
     * AgeRestrictedUser mediation metadata to false.
     */
    private void initAdQuality() {
        IntegrationHelper.validateIntegration(this);

        ISAdQualityConfig.Builder builder = new ISAdQualityConfig.Builder()
                .setAdQualityInitListener(new ISAdQualityInitListener() {
                    @Override
                    public void adQualitySdkInitSuccess() {
                        Log.d("AdQualityInitListener", "adQualitySdkInitSuccess");
                    }

                    @Override
                    public void adQualitySdkInitFailed(ISAdQualityInitError error, String reason) {
                        Log.d("AdQualityInitListener", "adQualitySdkInitFailed " + error + " message: " + reason);
                    }
                });
        // Debbuging option to get SDK logs
        builder.setLogLevel(ISAdQualityLogLevel.INFO);
        ISAdQualityConfig isAdQualityConfig = builder.build();

        IronSourceAdQuality.getInstance().initialize(this, getString(R.string.ironsource_appkey), isAdQualityConfig);

        // Set user consent for using tracking information
        IronSourceAdQuality.getInstance().setUserConsent(false);

        // Set AppLovin age restricted user
        IronSource.setMetaData("AppLovin_AgeRestrictedUser", "false");
    }

    /**
     * Initializes IronSource for the banner ad unit only, then Ad Quality. It runs on every
     * creation, including recreations, because onCreate calls it before its early return.
     */
    private void initIronSource() {
        IronSource.init(this, getString(R.string.ironsource_appkey), IronSource.AD_UNIT.BANNER);

        //Setup Adquality
        initAdQuality();
    }

    /**
     * Sends the package name, app name, version name and version code asynchronously. Any HTTP
     * response, even one without a body, sets save_changelog, so later launches skip the startup
     * calls; a network failure leaves the flag unset.
     */
    private void registerDevice(String packageName, String appName, String appVer, String versionCode) {
        //register device to server
        Call<CallbackRegisterDevice> call = ApiClient.create(apiKey).registerDevice(packageName, appName, appVer, versionCode);
        call.enqueue(new Callback<CallbackRegisterDevice>() {
            @Override
            public void onResponse(@NonNull Call<CallbackRegisterDevice> call, @NonNull Response<CallbackRegisterDevice> response) {
                CallbackRegisterDevice resp = response.body();
                if (resp != null) {
                    // Retrofit delivers callbacks on the Android main thread, so the toast can be
                    // shown directly here.
                    showShortToast(getApplicationContext(), resp.getMessage());
                }
                prefs.edit().putBoolean("save_changelog", true).apply();
            }

            @Override
            public void onFailure(@NonNull Call<CallbackRegisterDevice> call, @NonNull Throwable t) {

            }
        });
    }

    private void setNotificationPermission(Boolean result) {
        // Handle permission requests results
        notificationPermissionGranted = result;
    }

    private void exitOnClick(View view) {
        finish();
    }

    private void exitOnConfirm(DialogInterface dialogInterface, int i) {
        finish();
    }

    /**
     * Closing the changelog with its button also marks it as seen, which stops the startup fetch
     * on later launches.
     */
    private void dismissChangelog(Dialog dialog, View view) {
        dialog.dismiss();
        prefs.edit().putBoolean("save_changelog", true).apply();
    }

    /**
     * Logs a SCREEN_VIEW event named MainScreen on every onResume.
     */
    private void trackScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "MainScreen");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Builds the same request as registerDevice but sends it to the update endpoint. It never sets
     * save_changelog, so onCreate repeats it on each first creation until another path sets the
     * flag.
     */
    private void updateDeviceInfo(String packageName, String appName, String appVer, String versionCode) {
        //Update device info
        Call<CallbackRegisterDevice> call = ApiClient.create(apiKey).updateDevice(packageName, appName, appVer, versionCode);
        call.enqueue(new Callback<CallbackRegisterDevice>() {
            @Override
            public void onResponse(@NonNull Call<CallbackRegisterDevice> call, @NonNull Response<CallbackRegisterDevice> response) {
                CallbackRegisterDevice resp = response.body();
                if (resp != null) {
                    showShortToast(getApplicationContext(), resp.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<CallbackRegisterDevice> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * If the permission is already granted, only the flag is set. Otherwise the system dialog
     * opens, and the answer reaches setNotificationPermission through permissionLauncher.
     */
    private void checkNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, permissions[0]) ==
                PackageManager.PERMISSION_GRANTED) {
            notificationPermissionGranted = true;
            // You can use the API that requires the permission.
        } else {
            // You can directly ask for the permission.
            // The registered ActivityResultCallback gets the result of this request.
            permissionLauncher.launch(permissions[0]);
        }
    }

    /**
     * Requests the channel description. When the body's status is ok, it shows the changelog and
     * sets save_changelog at once, without waiting for the user to close the dialog. Any other
     * status, an empty body or a failure shows nothing and leaves the flag unchanged. It runs at
     * startup and from the drawer_update item.
     */
    private void fetchChannelDescription() {
        Call<CallbackChannelDesc> call = ApiClient.create(apiKey).getChannelDescription();
        call.enqueue(new Callback<CallbackChannelDesc>() {
            @Override
            public void onResponse(@NonNull Call<CallbackChannelDesc> call, @NonNull Response<CallbackChannelDesc> response) {
                CallbackChannelDesc resp = response.body();
                if (resp != null) {
                    if (resp.status.equals("ok")) {
                        String channel_desc = resp.channel_description;
                        showChangelog(channel_desc);
                        prefs.edit().putBoolean("save_changelog", true).apply();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CallbackChannelDesc> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Links the toolbar's drawer icon to drawerLayout, which must already be assigned. syncState
     * makes the icon match the drawer's current state, and the two overrides only call through to
     * the base class.
     */
    public void setupDrawerToggle(Toolbar toolbar) {
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * Each content item replaces fragment_container with its fragment under the shared tag
     * collapsing_toolbar and pushes a back stack entry named after the item. An item that is
     * already checked is not reloaded. The drawer closes after each handled item, and an unknown
     * id returns false so nothing is selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.drawer_category:
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CategoryListFragment(), "collapsing_toolbar").addToBackStack("drawer_category").commit();
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.drawer_genre:
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new GenreFragment(), "collapsing_toolbar").addToBackStack("drawer_genre").commit();
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.drawer_favorite:
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FavoriteFragment(), "collapsing_toolbar").addToBackStack("drawer_favorite").commit();
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.drawer_history:
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HistoryFragment(), "collapsing_toolbar").addToBackStack("drawer_history").commit();
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.drawer_about:
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new AboutFragment(), "collapsing_toolbar").addToBackStack("drawer_about").commit();
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.drawer_faq:
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FaqFragment(), "collapsing_toolbar").addToBackStack("drawer_faq").commit();
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.drawer_instagram:
                // Opens the URI held in a string resource in whichever app handles ACTION_VIEW,
                // and leaves the item unchecked.
                menuItem.setChecked(false);
                Intent otherApp = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.instagram_username)));
                startActivity(otherApp);
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.drawer_recent:
                if (!menuItem.isChecked()) {
                    menuItem.setChecked(true);

                    // Pops only the top back stack entry. The home replace below is not added to
                    // the back stack, and without a network the container keeps whatever the pop
                    // leaves showing.
                    getSupportFragmentManager().popBackStack();

                    // HomeCategoryFragment is added only while a network is available.
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeCategoryFragment(), "collapsing_toolbar").commit();
                    }
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.drawer_setting:
                // Opens settings with a slide animation. SettingActivity starts this activity
                // again in a fresh task when it finishes.
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.drawer_update:
                // This item stays unchecked and fetches the channel description on demand; an ok
                // result also sets save_changelog.
                menuItem.setChecked(false);
                try {
                    fetchChannelDescription();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            default:
                return false;
        }
    }

    /**
     * The back stack is checked before the drawer, so with fragments stacked a back press returns
     * home even when the drawer is open.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous, so the count does not change during the loop. One pop
            // is queued for each entry, which empties the stack.
            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                getSupportFragmentManager().popBackStack();
            }
            navigationView.getMenu().findItem(R.id.drawer_recent).setChecked(true);
            // Home is shown again only when a network is available; otherwise the container keeps
            // what the pops leave.
            if (NetworkUtil.isNetworkAvailable(this)) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeCategoryFragment(), "collapsing_toolbar").commit();
            }
        } else if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            confirmExit();
        }
    }

    /**
     * setTheme must come before super.onCreate so that views inflate with AppTheme.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Initialize firebase analytics
        this.analytics = FirebaseAnalytics.getInstance(this);

        //Load Prefs
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean allowDownload = prefs.getBoolean("allow_download", true);
        boolean saveChangelog = prefs.getBoolean("save_changelog", false);
        boolean applovinAdsActive = prefs.getBoolean("applovin_ads_enable", false);
        // ads_type defaults to 1 when unset, so no banner is shown until the preference holds 3.
        adsType = prefs.getInt("ads_type", 1);
        apiKey = prefs.getString("base_url_api", "");
        String fbBannerMain = prefs.getString("fb_banner_main", getString(R.string.fb_banner_main));

        fromPlayStore = true;

        //SETUP IRONSOURCE
        initIronSource();

        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);

        // On recreation only the checked drawer item is restored, because the fragment manager
        // restores its own fragments. The banner, receiver, permission request and startup calls
        // are skipped here, but onResume still loads the banner.
        if (savedInstanceState != null) {
            navigationView.getMenu().getItem(savedInstanceState.getInt("selected_index")).setChecked(true);
            return;
        }

        selectedIndex = 0;

        //Load Banner Ad
        if (adsType == 3) {
            loadBannerAd();
        }

        Log.d("Log", "Working in Normal Mode, RTL Mode is Disabled");

        // Handles two actions. registrationComplete subscribes to the Firebase Messaging topic
        // global, and pushNotification shows its message extra in a long toast. The receiver is
        // registered in onStart.
        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Objects.equals(intent.getAction(), "registrationComplete")) {
                    // subscribe to the global topic
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                } else if (Objects.equals(intent.getAction(), "pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                }
            }
        };

        //Setup notif
        requestNotificationPermission();

        //Setup write storage
        PermissionsBackup.verifyStoragePermissions(this);

        // Added only on first creation, so recreation does not put a second HomeCategoryFragment into
        // the container.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new HomeCategoryFragment(), "collapsing_toolbar").commit();

        //Register device to server
        if (!saveChangelog) {
            // Until save_changelog is set, each first creation sends device info and shows the
            // channel description. The version code sent is fixed at 7.
            try {
                updateDeviceInfo(AppUtils.getPackageName(this), AppUtils.getAppName(), AppUtils.getAppVersion(), String.valueOf(7));
                fetchChannelDescription();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Show apk not from Playstore
        if (!fromPlayStore) {
            showLongToast(this, "APK not from PlayStore Detected!");
            if (!saveChangelog) {
                try {
                    registerDevice(AppUtils.getPackageName(this), AppUtils.getAppName(), AppUtils.getAppVersion(), String.valueOf(7));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Releases the banner only in banner mode.
     */
    @Override
    protected void onDestroy() {
        if (adsType == 3) {
            if (bannerLayout != null) {
                IronSource.destroyBanner(bannerLayout);
            }
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.search: {
                startActivity(new Intent(getApplicationContext(), ActivitySearchPrimary.class));
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The banner is destroyed on every pause and rebuilt by loadBannerAd in onResume.
     */
    @Override
    public void onPause() {
        if (adsType == 3) {
            if (bannerLayout != null) {
                IronSource.destroyBanner(bannerLayout);
            }
        }

        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Handles only request code 1; this activity's notification request goes through
     * permissionLauncher instead. An empty grantResults, as after a cancelled request, counts as a
     * denial and shows the cannot_use_save message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionResult = true;
                } else {
                    Toast.makeText(this, getResources().getString(R.string.cannot_use_save), Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Screen tracking and the DNS check are wrapped in one try, so an exception from either one
     * does not stop the banner reload.
     */
    @Override
    protected void onResume() {
        try {
            // Track screen view
            trackScreenView();

            //Checking for private DNS
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                checkPrivateDns();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Load Banner Ad
        if (adsType == 3) {
            loadBannerAd();
        }

        super.onResume();
    }

    /**
     * Saves the index of the last checked top-level item, and onCreate checks that index again. If
     * item 3 is checked, 3 is saved and getItem(3) is checked on recreation. If no item is
     * checked, the previous static value is saved, which is 0 after a first creation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the position of the checked drawer item, restored in onCreate.
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            if (navigationView.getMenu().getItem(i).isChecked()) selectedIndex = i;
        }
        outState.putInt("selected_index", selectedIndex);
    }

    /**
     * On API 33+ a receiver registered at runtime must declare whether it is exported.
     * RECEIVER_NOT_EXPORTED keeps it to broadcasts sent by this app.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isStarted = true;
        if (pushReceiver != null) {
            IntentFilter filter = new IntentFilter("registrationComplete");
            filter.addAction("pushNotification");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(pushReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(pushReceiver, filter);
            }
        }
    }

    /**
     * Unregisters under the same null check that onStart uses, so each registration is paired with
     * an unregistration.
     */
    @Override
    protected void onStop() {
        if (pushReceiver != null) {
            unregisterReceiver(pushReceiver);
        }
        super.onStop();
        isStarted = false;
    }
}
