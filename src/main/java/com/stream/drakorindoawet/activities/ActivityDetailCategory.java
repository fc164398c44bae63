/*
 * Shows one category as a paged two-column grid of channels from the API, with a header filled
 * from each response and a button that adds or removes the category in the local favorites store.
 * onCreate reads preferences, wires the adapter, swipe-to-refresh and load-more callbacks, and
 * then calls loadPage for the first page. loadPage resets the empty and failed views and posts
 * fetchChannels after a short delay. On success, fetchChannels hands the posts to the adapter,
 * records the total count and copies the first post and the category into the fields that
 * onFavoriteClicked saves. A failure stores its page so the retry button can reload it, and
 * opening a channel can show an interstitial when that is enabled.
 */
package com.stream.drakorindoawet.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.squareup.picasso.Picasso;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.callbacks.CallbackDetailCategory;
import com.stream.drakorindoawet.databases.DatabaseHandlerFavorite;
import com.stream.drakorindoawet.models.Category;
import com.stream.drakorindoawet.models.Channel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ChannelGridAdapter;
import unnamed.GridSpacingDecoration;
import unnamed.NetworkUtil;
import retrofit2.Response;

public class ActivityDetailCategory extends AppCompatActivity {

    // extra obj
    private String channelId;
    private String channelName;
    private String channelUrl;
    /**
     * Stays null until the first successful page with posts. updateFavoriteIcon and
     * onFavoriteClicked look it up in the favorites store, and removal parses it as an int.
     */
    private String categoryId;
    private String categoryName;
    private String categoryType;
    private String imgUrl;
    private String countView;
    /**
     * The header shows Ongoing when this is 1 and Complete for any other value.
     */
    private int ongoing;
    private String rating;
    private String years;
    private ExtendedFloatingActionButton favButton;
    private DatabaseHandlerFavorite databaseHandlerFavorite;
    private RecyclerView recyclerView;
    private ChannelGridAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Category from the launching intent; only its cid is used, to build each request.
     */
    private Category category;
    private Vibrator vibrator;
    private SharedPreferences sharedPreferences;
    private List<Channel> channels;
    /**
     * Latest request. onRefresh and onDestroy cancel it if it has started.
     */
    private Call<CallbackDetailCategory> callbackCall = null;
    /**
     * count_total from the last good response. onLoadMore asks for another page only while this
     * exceeds the adapter's item count.
     */
    private int totalCount = 0;
    /**
     * Page of the last failed request, which the retry button loads again.
     */
    private int failedPage = 0;
    /**
     * loadPage treats this page as a first load and shows the swipe spinner instead of the
     * adapter's loading footer.
     */
    int startPage = 1;
    /**
     * Page size from the listPref preference, kept as a string. fetchChannels parses it, so a
     * non-numeric value throws NumberFormatException there.
     */
    private String perPage = "20";
    private boolean vibrateEnabled = true;
    private String baseUrl = "";
    /**
     * Interstitial setup, interstitial display and banner teardown run only when this is 3.
     */
    private int adsType = 3;
    private boolean installFromStore = false;
    private boolean interAdsEnabled = false;
    /**
     * Passed to the API as is; onCreate sets it to true before any request.
     */
    private boolean fullRecords = false;
    /**
     * When false, the header image is replaced by a local drawable after the remote load is
     * queued.
     */
    private boolean allowDownload = true;

    private boolean loadFavorite = false;
    private TextView category_name, category_type, rating_text, genre, ongoing_text;
    private ImageView category_img;

    private IronSourceBannerLayout banner;

    public ActivityDetailCategory() {
        channels = new ArrayList<Channel>();
    }

    /**
     * Chooses the icon from the favorites row for categoryId. No row gives the outline bookmark,
     * and a first row with a matching id gives the filled one; in any other case the icon is left
     * unchanged. It also attaches the click handler, so the button does nothing until the first
     * successful page calls this.
     */
    private void updateFavoriteIcon() {
        List<Channel> hasRecord = databaseHandlerFavorite.getCatFavRow(categoryId);
        if (hasRecord.size() == 0) {
            favButton.setIconResource(R.drawable.ic_bookmark_borde);
        } else if (hasRecord.get(0).getCategory_id().equals(categoryId)) {
            favButton.setIconResource(R.drawable.ic_bookmark);
        }
        favButton.setOnClickListener(view -> onFavoriteClicked(view));
    }

    /**
     * Initialises the SDK for interstitials with the app key resource and registers a listener
     * that only logs load and show failures. It then starts a load unless an ad is already ready.
     * onCreate calls it only when adsType is 3 and interstitials are enabled.
     */
    private void initIronSource() {
        IronSource.init(this, getString(R.string.ironsource_appkey), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {

            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                Log.d("IronSourceDebug", "IronSource Category " + "onInterstitialAdLoadFailed: " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {

            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {

            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                Log.d("IronSourceDebug", "IronSource " + "onInterstitialAdShowFailed: " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {

            }

            @Override
            public void onAdClosed(AdInfo adInfo) {

            }
        });

        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial();
        }
    }

    /**
     * Gives the page to the adapter and hides the spinner. The field keeps only this page, not
     * every loaded page. An empty page switches to the no-item view, which hides the grid even if
     * earlier pages were shown.
     */
    private void showChannels(List<Channel> channelList) {
        this.channels = channelList;
        adapter.insertData(channelList);
        setProgressVisible(false);
        if (channelList.size() == 0) showNoItemView(true);
    }

    /**
     * With no stored row for categoryId, it saves a Channel built from the fields set by the last
     * successful page, fills the icon and shows the added dialog. If the first stored row has this
     * categoryId, it removes it by the numeric id and shows the removed dialog. Before any page
     * has loaded, categoryId is null.
     */
    private void onFavoriteClicked(View caller) {
        List<Channel> hasRecord = databaseHandlerFavorite.getCatFavRow(categoryId);
        if (hasRecord.size() == 0) {
            //add to favorite
            Channel fav = new Channel();
            fav.channel_id = channelId;
            fav.channel_name = channelName;
            fav.channel_url = channelUrl;
            fav.category_id = categoryId;
            fav.category_name = categoryName;
            fav.category_type = categoryType;
            fav.img_url = imgUrl;
            fav.count_view = countView;
            fav.ongoing = ongoing;
            fav.rating = rating;
            fav.years = years;
            databaseHandlerFavorite.AddtoFavorite(fav);
            favButton.setIconResource(R.drawable.ic_bookmark);

            showFavDialog();

        } else if (hasRecord.get(0).getCategory_id().equals(categoryId)) {
            // remove from favorite
            databaseHandlerFavorite.RemoveFavCategory(new Category(Integer.parseInt(categoryId)));
            favButton.setIconResource(R.drawable.ic_bookmark_borde);
            showUnfavDialog();
        }
    }

    /**
     * Starts the detail screen with the tapped channel's fields as key.* extras.
     */
    private void openChannel(View view, Channel channel, int position) {

        Intent intent = new Intent(getApplicationContext(), ActivityDetailNew.class);

        intent.putExtra("key.CHANNEL_CATEGORY", channel.category_name);
        intent.putExtra("key.CHANNEL_CATEGORY_TYPE", channel.category_type);
        intent.putExtra("key.CHANNEL_ID", channel.channel_id);
        intent.putExtra("key.CHANNEL_NAME", channel.channel_name);
        intent.putExtra("key.CHANNEL_URL", channel.channel_url);
        intent.putExtra("key.CHANNEL_URL_HD", channel.channel_url_hd);
        intent.putExtra("key.CHANNEL_DESCRIPTION", channel.channel_description);
        intent.putExtra("key.CHANNEL_CATEGORY_ID", channel.category_id);
        intent.putExtra("key.COUNT_VIEW", channel.count_view);
        intent.putExtra("key.IMG_URL", channel.img_url);
        intent.putExtra("key.KEY_HD_AVAILABLE", channel.is_hd_available);
        startActivity(intent);
        // The interstitial is requested after startActivity, and only when interstitials are
        // enabled in preferences.
        if (interAdsEnabled) {
            showInterstitialAd();
        }

    }

    /**
     * Called by the adapter with its current page. It re-reads the page size, then loads
     * current_page + 1 only while the server total exceeds the adapter's item count and the page
     * is not 0; otherwise it marks loading as finished. Example: a total of 45 with 40 items and
     * current_page 2 loads page 3, while a total of 40 with 40 items stops.
     */
    private void onLoadMore(int current_page) {

        this.perPage = sharedPreferences.getString("listPref", "20");
        if (totalCount > adapter.getItemCount() && current_page != 0) {
            loadPage(current_page + 1);
        } else {
            adapter.setLoaded();
        }
    }

    /**
     * Cancels a request that has already started, clears the adapter and reloads from page 1. Page
     * 1 equals startPage, so the swipe spinner is shown.
     */
    private void onRefresh() {
        if (callbackCall != null && callbackCall.isExecuted()) {
            callbackCall.cancel();
        }
        adapter.resetListData();
        loadPage(1);
    }

    private void loadPageDelayed(int current_page) {
        fetchChannels(current_page);
    }

    /**
     * Clears the failed and empty views and shows either the first-load spinner or the adapter's
     * footer. The fetch then runs 10 ms later through a Handler on the calling thread's looper,
     * which is the main thread for every caller here.
     */
    private void loadPage(int nextPage) {

        showFailedView(false, "");
        showNoItemView(false);

        if (nextPage == startPage) {
            setProgressVisible(true);
        } else {
            adapter.setLoading();
        }

        new Handler().postDelayed(() -> loadPageDelayed(nextPage), 10);
    }

    /**
     * Builds the request from category.cid, the page, perPage as an int and fullRecords, stores it
     * in callbackCall and enqueues it. Retrofit on Android delivers the callbacks on the main
     * thread, so they can update views directly.
     */
    private void fetchChannels(int currentPage) {

        int limit = Integer.parseInt(perPage);

        callbackCall = ApiClient.create(baseUrl).getCategoryDetails(category.cid, currentPage, limit, fullRecords);
        callbackCall.enqueue(new Callback<CallbackDetailCategory>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<CallbackDetailCategory> call, Response<CallbackDetailCategory> response) {
                CallbackDetailCategory resp = response.body();
                // A null body or a status other than ok counts as a failure for this page.
                if (resp != null && resp.status.equals("ok")) {
                    // Every good response replaces the total, so onLoadMore always compares
                    // against the latest value.
                    totalCount = resp.count_total;
                    showChannels(resp.posts);
                    // An empty page (or a category with no posts) keeps what the last page set.
                    if (resp.posts.isEmpty()) return;

                    // Every successful page with posts overwrites the favorite extras with the
                    // first post and the category of that response.
                    channelId = resp.posts.get(0).channel_id;
                    channelName = resp.posts.get(0).channel_name;
                    channelUrl = resp.posts.get(0).channel_url;
                    categoryId = String.valueOf(resp.category.cid);
                    categoryName = resp.category.category_name;
                    categoryType = resp.category.category_type;
                    imgUrl = resp.posts.get(0).img_url;
                    countView = resp.posts.get(0).count_view;
                    ongoing = resp.category.ongoing;
                    rating = resp.category.rating;
                    years = String.valueOf(resp.category.years);

                    // Runs after categoryId is set, so the lookup uses this response's category.
                    // This call is also what enables the favorite button.
                    updateFavoriteIcon();

                    category_name.setText(resp.category.category_name);
                    // Type and year share one line; for example, type TV and year 2021 show as TV
                    // 2021.
                    category_type.setText(resp.category.category_type + " " + resp.category.years);
                    rating_text.setText(resp.category.rating);
                    genre.setText(resp.category.genre);
                    if (resp.category.ongoing == 1) {
                        ongoing_text.setText("Ongoing");
                        ongoing_text.setAllCaps(true);
                        ongoing_text.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.ongoing_text_color));
                    } else {
                        ongoing_text.setText("Complete");
                        ongoing_text.setAllCaps(true);
                        ongoing_text.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    }

                    // The header uses the first post's image.
                    Picasso.get()
                            .load(resp.posts.get(0).img_url)
                            .placeholder(R.drawable.image_1)
                            .into(category_img);

                    // Both loads target the same view. The later local load replaces the remote
                    // one, so only local art shows when downloads are disallowed.
                    if (!allowDownload) {
                        Picasso.get()
                                .load(R.drawable.image_1)
                                .placeholder(R.drawable.header_background)
                                .into(category_img);
                    }

                    // The preference is read again on each page, so a change applies without
                    // reopening the screen. Each good page with posts gives a 30 ms pulse.
                    vibrateEnabled = sharedPreferences.getBoolean("pref_vibrate", true);
                    if (vibrateEnabled) {
                        // API 26 and later take a VibrationEffect; older releases use the
                        // millisecond overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(30);
                        }
                    }
                } else {
                    onLoadFailed(currentPage);
                }
            }

            @Override
            public void onFailure(Call<CallbackDetailCategory> call, Throwable t) {
                // A call cancelled by onRefresh or onDestroy is not shown as an error.
                if (!call.isCanceled()) {
                    onLoadFailed(currentPage);
                }
            }
        });
    }

    /**
     * Remembers the page for retry and ends both loading indicators. The failed view then shows
     * the generic failure text when a network is connected and the no-internet text otherwise.
     */
    private void onLoadFailed(int page) {
        this.failedPage = page;
        adapter.setLoaded();
        setProgressVisible(false);
        if (NetworkUtil.isConnected(getApplicationContext())) {
            showFailedView(true, getString(R.string.failed_text));
        } else {
            showFailedView(true, getString(R.string.no_internet_text));
        }
    }

    private void setRefreshingState(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    private void onRetryClicked(View view) {
        loadPage(failedPage);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.app_name));
        }
    }

    /**
     * Posted to the layout's message queue rather than set directly, so it also works when called
     * from onCreate or a callback before the next layout pass.
     */
    private void setProgressVisible(boolean visibility) {
        swipeRefreshLayout.post(() -> setRefreshingState(visibility));
    }

    /**
     * Shows a dialog with no title and wrap-content size; the params copied from its window are
     * applied after show(). The close button dismisses it.
     */
    private void showFavDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_favourite);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Works like showFavDialog with the removal layout.
     */
    private void showUnfavDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_unfavourite);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> {
            dialog.dismiss();
        });


        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Sets the message and swaps the grid with the failed layout; hiding the layout makes the grid
     * visible again. The retry handler is attached again on every call.
     */
    private void showFailedView(boolean show, String message) {
        View lyt_failed = findViewById(R.id.lyt_failed);
        ((TextView) findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        findViewById(R.id.failed_retry).setOnClickListener(view -> onRetryClicked(view));
    }

    /**
     * Shows an ad only when adsType is 3 and an interstitial is loaded. Exceptions from the SDK
     * are printed and do not stop the tap.
     */
    private void showInterstitialAd() {
        if (adsType == 3) {
            try {
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("OptionalInterstitial");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors showFailedView with the fixed no-post text. Both views toggle the same grid, so
     * whichever runs last decides its visibility.
     */
    private void showNoItemView(boolean show) {
        View lyt_no_item = findViewById(R.id.lyt_no_item);
        ((TextView) findViewById(R.id.no_item_message)).setText(R.string.no_post_found);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    /**
     * Preferences and views must be set before initIronSource and loadPage. The adapter and swipe
     * layout must also exist before loadPage, because it uses both. The key.EXTRA_OBJC extra must
     * be a Category, because fetchChannels reads its cid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_details);

        Log.d("Log", "Working in Normal Mode, RTL Mode is Disabled");

        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.installFromStore = this.sharedPreferences.getBoolean("installFromStore_enable", false);
        this.perPage = this.sharedPreferences.getString("listPref", "20");
        this.vibrateEnabled = this.sharedPreferences.getBoolean("pref_vibrate", true);
        this.sharedPreferences.getString("moviePref", "Grid");
        this.baseUrl = this.sharedPreferences.getString("base_url_api", "");
        this.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        this.allowDownload = this.sharedPreferences.getBoolean("allow_download", true);
        this.adsType = this.sharedPreferences.getInt("ads_type", 3);
        this.interAdsEnabled = this.sharedPreferences.getBoolean("ironsource_ads_inter_enable", false);
        this.favButton = findViewById(R.id.img_fav);
        this.databaseHandlerFavorite = new DatabaseHandlerFavorite(getApplicationContext());
        this.category_img = findViewById(R.id.category_image);
        this.category_type = findViewById(R.id.category_type);
        this.category_name = findViewById(R.id.category_name);
        this.rating_text = findViewById(R.id.rating);
        this.genre = findViewById(R.id.genre);
        this.ongoing_text = findViewById(R.id.ongoing_status);

        this.fullRecords = true;
        if (this.adsType == 3) {
            if (this.interAdsEnabled) {
                initIronSource();
            }
        }

        category = (Category) getIntent().getSerializableExtra("key.EXTRA_OBJC");

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);

        recyclerView = findViewById(R.id.recyclerView);
        // Two columns, matching the span count given to the spacing decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(2, 6, true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);
        adapter = new ChannelGridAdapter(this, recyclerView, new ArrayList<>());

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, channel, position) -> openChannel(view, channel, position));
        adapter.setOnLoadMoreListener(current_page -> onLoadMore(current_page));

        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());

        // First load; page 1 equals startPage, so the swipe spinner shows.
        loadPage(startPage);
        setupToolbar();
        channels = new ArrayList<Channel>();
    }

    /**
     * Cancels a started request so its callback does not update a destroyed screen. The cancelled
     * call reaches onFailure, which skips the failed view.
     */
    @Override
    public void onDestroy() {
        setProgressVisible(false);
        if (callbackCall != null && callbackCall.isExecuted()) {
            callbackCall.cancel();
        }
        if (this.adsType == 3) {
            if (this.banner != null) {
                IronSource.destroyBanner(this.banner);
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
