/*
 * Lists the watch history for one category from the local history database in a vertical list,
 * without network access. onCreate reads the category fields from the intent, sets up the list
 * with an empty adapter and wires swipe-to-refresh to loadHistory. onResume runs after onCreate;
 * it queries the rows for categoryId and installs a new adapter holding them. Each refresh or
 * resume replaces the adapter instead of updating it in place.
 */
package com.stream.drakorindoawet.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.databases.DatabaseHandlerHistory;
import com.stream.drakorindoawet.models.Channel;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryListAdapter;

public class ActivityDetailCategoryHist extends AppCompatActivity {

    private RecyclerView recyclerView;
    private HistoryListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Vibrator vibrator;
    private SharedPreferences sharedPreferences;

    //extra obj
    private String categoryName;
    /**
     * Defaults to 0 when the extra is missing. It is turned into a string for every history query.
     */
    private int categoryId;
    private String categoryType;
    private String rating;
    private String imgUrl;
    private int ongoing;
    private int year;

    private List<Channel> channels;
    private DatabaseHandlerHistory databaseHandlerHistory;
    private String perPage = "20";
    private boolean vibrateEnabled = true;
    private String baseUrl = "";
    private boolean installFromStore = false;
    private boolean refreshLoadHistory = false;

    public ActivityDetailCategoryHist() {
        channels = new ArrayList<Channel>();
    }

    /**
     * Swipe-refresh handler: clears the old adapter, reads the rows for categoryId again and sets
     * a new adapter over them. Both spinner changes are posted, so they run after this method in
     * call order and the spinner ends hidden.
     */
    private void loadHistory(){
        setProgressVisible(true);
        adapter.resetListData();

        channels = databaseHandlerHistory.getCatHistRow(String.valueOf(categoryId));
        adapter = new HistoryListAdapter(this, recyclerView, channels);
        recyclerView.setAdapter(adapter);

        setProgressVisible(false);
    }

    private void setRefreshingState(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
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
     * Posted to the layout's queue so the refreshing state changes on the next message loop pass.
     */
    private void setProgressVisible(boolean visible) {
        swipeRefreshLayout.post(() -> setRefreshingState(visible));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_details_hist);

        Log.d("Log", "Working in Normal Mode, RTL Mode is Disabled");

        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.installFromStore = this.sharedPreferences.getBoolean("installFromStore_enable", false);
        this.perPage = this.sharedPreferences.getString("listPref", "20");
        this.vibrateEnabled = this.sharedPreferences.getBoolean("pref_vibrate", true);
        this.sharedPreferences.getString("moviePref", "Grid");
        this.baseUrl = this.sharedPreferences.getString("base_url_api", "");
        this.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Each missing extra falls back to a default: null for strings, 0 for the id and ongoing,
        // and 2020 for the year.
        Intent intent = getIntent();
        if (intent != null) {
            categoryName = intent.getStringExtra("key.CHANNEL_CATEGORY");
            categoryId = intent.getIntExtra("key.CHANNEL_CATEGORY_ID", 0);
            year = intent.getIntExtra("key.KEY_YEAR", 2020);
            rating = intent.getStringExtra("key.KEY_RATING");
            imgUrl = intent.getStringExtra("key.IMG_URL");
            categoryType = intent.getStringExtra("key.CHANNEL_CATEGORY_TYPE");
            ongoing = intent.getIntExtra("key.KEY_ONGOING", 0);
        }

        refreshLoadHistory = true;
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);

        databaseHandlerHistory = new DatabaseHandlerHistory(ActivityDetailCategoryHist.this);
        // This read is replaced in onResume, which also builds the adapter that shows the rows.
        channels = databaseHandlerHistory.getCatHistRow(String.valueOf(categoryId));

        // Starts empty; onResume fills the list with the stored rows.
        adapter = new HistoryListAdapter(this, recyclerView, new ArrayList<>());

        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(() -> loadHistory());

        setupToolbar();
    }

    @Override
    public void onDestroy() {
        setProgressVisible(false);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Queries again on every resume, so entries recorded on other screens appear on return. The
     * adapter is replaced with one over the fresh rows.
     */
    @Override
    public void onResume() {
        super.onResume();

        channels = databaseHandlerHistory.getCatHistRow(String.valueOf(categoryId));
        adapter = new HistoryListAdapter(this, recyclerView, channels);
        recyclerView.setAdapter(adapter);

    }


}
