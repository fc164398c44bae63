/*
 * Searches categories through the remote API and shows them in a paged RecyclerView, with a second
 * field whose value is picked from a list of category types loaded from the server. The search
 * key, the enter key, swipe-to-refresh, a picker choice, the retry button and load-more all end in
 * scheduleSearch, which hides the failed and empty layouts and then runs fetchResults a few
 * milliseconds later. A good response appends to the adapter and stores count_total in totalItems,
 * which onLoadMore compares with the adapter's item count to decide whether to request another
 * page. The base URL, the page size and the vibrate setting come from the default shared
 * preferences.
 */
package com.stream.drakorindoawet.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.callbacks.CallbackCategories;
import com.stream.drakorindoawet.callbacks.CallbackCategoryType;
import com.stream.drakorindoawet.models.Category;

import java.util.ArrayList;

import unnamed.CategoryAdapter2;
import unnamed.NetworkUtil;
import unnamed.ApiClient;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ActivitySearchPrimary extends AppCompatActivity {

    private EditText optionInput;
    private EditText searchInput;
    private CategoryAdapter2 adapter;
    /**
     * Server total from the last good response. It is zero until one arrives, so a load-more
     * request before that only removes the loading row.
     */
    private int totalItems = 0;
    /**
     * Set only by showError to the page whose request failed, so retry can resend that same page.
     * It stays 0 until a failure happens.
     */
    private int page = 0;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private boolean vibrateEnabled = true;
    private SharedPreferences prefs;
    /**
     * Page size kept as the string stored under "listPref". fetchResults turns it into an int with
     * Integer.parseInt.
     */
    private String listPerPage = "20";
    private Vibrator vibrator;
    private String baseUrl = "";
    /**
     * Set to true in onCreate and passed unchanged as the last argument of every searchCategories
     * call.
     */
    private boolean showAll = false;

    /**
     * Row of the type picker that is checked when it opens. Each choice updates it, so the next
     * picker opens on the previous choice.
     */
    private int selectedIndex = 0;
    /**
     * Type names from the last good getCategoryTypes response. onCategorySelected indexes this
     * array with the row that was tapped.
     */
    private String[] categoryNames = new String[0];

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_primary);
        // Preferences are read once here. onLoadMore reads listPref again and fetchResults reads
        // pref_vibrate again, but baseUrl keeps the value read now.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        vibrateEnabled = prefs.getBoolean("pref_vibrate", true);
        listPerPage = prefs.getString("listPref", "20");
        vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
        baseUrl = prefs.getString("base_url_api", "");
        showAll = true;
        swipeRefresh = findViewById(R.id.swipe_refresh_layout_category);
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);
        setupToolbar();
        setupListeners();
        // Set up RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setHasFixedSize(true);
        // The adapter starts empty. Nothing is loaded on open, and the first results arrive only
        // after the user starts a search.
        adapter = new CategoryAdapter2(this, recyclerView, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::openCategory);
        // The adapter reports the page it has reached, and onLoadMore decides whether to fetch the
        // next one.
        adapter.setOnLoadMoreListener(this::onLoadMore);

        // Pulling down clears the list and searches again from page 1 with the current text of
        // both fields.
        swipeRefresh.setOnRefreshListener(this::refreshList);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.search_anime));
        }
    }

    private void setupListeners() {
        // Find the search input field and other components
        searchInput = findViewById(R.id.et_search);
        optionInput = findViewById(R.id.et_pilihan);
        // Each tap on the option field calls the API again to fetch the type list before the
        // picker is shown.
        optionInput.setOnClickListener(this::showCategoryPicker);

        // Add listener for changes in text
        searchInput.addTextChangedListener(textWatcher);
        // Add editor action listener for search
        searchInput.setOnEditorActionListener(this::onSearchEditorAction);
        // Add key listener for handling enter key presses
        searchInput.setOnKeyListener(this::onSearchKey);
    }

    private void retry(View view) {
        // Resends the page stored by showError, using whatever both fields hold at the moment of
        // the tap.
        scheduleSearch(page, searchInput.getText().toString().trim(), optionInput.getText().toString().trim());
    }

    /**
     * The message text is set even when the layout is being hidden. This is why scheduleSearch can
     * pass "" to clear it. The retry listener is attached again on every call.
     */
    private void showFailedState(boolean show, String message) {
        setLoading(false);
        View failedLayout = findViewById(R.id.lyt_failed);
        TextView failedMessageTextView = findViewById(R.id.failed_message);
        failedMessageTextView.setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
        }
        findViewById(R.id.failed_retry).setOnClickListener(this::retry);
    }

    private void showEmptyState(boolean show) {
        setLoading(false);
        View emptyStateLayout = findViewById(R.id.lyt_no_item);
        TextView noItemMessageTextView = findViewById(R.id.no_item_message);
        noItemMessageTextView.setText(R.string.no_post_found);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);
        }
    }

    private void setLoading(boolean loading) {
        // The change is posted to the view's queue rather than applied at once, so it runs in
        // order with the other work queued on the UI thread.
        swipeRefresh.post(() -> swipeRefresh.setRefreshing(loading));
    }

    /**
     * Refresh the list of items if the user scrolls up.
     */
    private void refreshList() {
        // Clearing first makes the page 1 results replace the old list. addCategories only
        // appends.
        adapter.clear();
        String query = searchInput.getText().toString().trim();
        scheduleSearch(1, query, optionInput.getText().toString().trim());
    }

    /* TextWatcher to monitor changes in the search input field */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the IME search action. Other actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            adapter.clear();
            hideKeyboard();
            scheduleSearch(1, searchInput.getText().toString().trim(), optionInput.getText().toString().trim());
            return true;
        }
        return false;
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is acted on, so one press of enter (a down event followed by an up
        // event) starts one search, not two.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            adapter.clear();
            hideKeyboard();
            scheduleSearch(1, searchInput.getText().toString().trim(), optionInput.getText().toString().trim());
            return true;
        }
        return false;
    }

    private void openCategory(View view, Category category, int position) {
        Intent intent = new Intent(ActivitySearchPrimary.this, ActivityDetailCategory.class);
        // The tapped Category travels to the detail screen as an extra under the key
        // "key.EXTRA_OBJC".
        intent.putExtra("key.EXTRA_OBJC", category);
        startActivity(intent);
    }

    /**
     * The parameter hides the field of the same name. Example: with totalItems 45, 20 items shown
     * and page 1, this requests page 2. Once the adapter holds 45 items, or when page is 0, the
     * loading row is removed instead.
     */
    private void onLoadMore(int page) {
        // Read again so that a page size changed in the settings applies to the next request.
        this.listPerPage = prefs.getString("listPref", "20");
        if (totalItems > adapter.getItemCount() && page != 0) {
            scheduleSearch(page + 1, searchInput.getText().toString().trim(), optionInput.getText().toString().trim());
        } else {
            adapter.removeLoading();
        }
    }

    private void doSearch(int page, String searchText, String pilihan) {
        fetchResults(page, searchText, pilihan);
    }

    private void fetchResults(int page, String searchText, String pilihan) {
        setLoading(true);

        // Throws NumberFormatException if the stored page size is not numeric.
        int pageSize = Integer.parseInt(listPerPage);

        // A new API client is built from baseUrl for every request. The arguments are the type,
        // the text, the page, the page size and showAll.
        Call<CallbackCategories> call = ApiClient.createApi(baseUrl).searchCategories(pilihan, searchText, page, pageSize, this.showAll);
        call.enqueue(new Callback<CallbackCategories>() {
            @Override
            public void onResponse(Call<CallbackCategories> call, Response<CallbackCategories> response) {
                CallbackCategories res = response.body();

                // A missing body or any status other than "ok" goes to showError with the page
                // that was requested.
                if (res != null && res.status.equals("ok")) {
                    totalItems = res.count_total;
                    // The results are appended, so the callers that start from page 1 clear the
                    // adapter first.
                    adapter.addCategories(res.categories);
                    // This check runs after appending, so an empty later page also switches to the
                    // empty layout.
                    if (res.categories.size() == 0) {
                        showEmptyState(true);
                    }
                    // The vibrate setting is read again on each response, so a change in the
                    // settings takes effect at once. Devices on API 26 and up use VibrationEffect
                    // for the 30 ms pulse, and older ones use the plain duration call.
                    vibrateEnabled = prefs.getBoolean("pref_vibrate", true);
                    if (vibrateEnabled) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(30);
                        }
                    }
                } else {
                    showError(page);
                }
                setLoading(false);
                hideKeyboard();
            }

            @Override
            public void onFailure(Call<CallbackCategories> call, Throwable t) {
                // A cancelled call only clears the loading spinner and shows no error.
                if (!call.isCanceled()) {
                    showError(page);
                }
                setLoading(false);
            }
        });
    }

    /**
     * Both state layouts are hidden before the request is made. The Handler is bound to the
     * calling thread's looper, and doSearch runs 10 ms later.
     */
    private void scheduleSearch(int page, String searchText, String pilihan) {
        showFailedState(false, "");
        showEmptyState(false);
        new Handler().postDelayed(() -> doSearch(page, searchText, pilihan), 10);
    }

    /**
     * Removes the adapter's loading row. The message depends on NetworkUtil.isConnected: a generic
     * failure text when connected, a no-internet text otherwise.
     */
    private void showError(int page) {
        setLoading(false);
        this.page = page;
        adapter.removeLoading();
        if (NetworkUtil.isConnected(this)) {
            showFailedState(true, getString(R.string.failed_text));
        } else {
            showFailedState(true, getString(R.string.no_internet_text));
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    // Method to show the category picker dialog
    private void showCategoryPicker(View view) {
        // Show loading indicator
        setLoading(true);

        Call<CallbackCategoryType> call = ApiClient.createApi(baseUrl).getCategoryTypes();
        call.enqueue(new Callback<CallbackCategoryType>() {
            @Override
            public void onResponse(Call<CallbackCategoryType> call, Response<CallbackCategoryType> response) {
                CallbackCategoryType res = response.body();
                if (res != null && res.status.equals("ok")) {
                    // Sized and filled from category_type; count_total may differ from its size.
                    categoryNames = new String[res.category_type.size()];
                    for (int i = 0; i < res.category_type.size(); i++) {
                        categoryNames[i] = res.category_type.get(i).name;
                    }

                    // Adjust dialog style
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext(), R.style.AppTheme); // Use themed context
                    builder.setTitle("Pilihan Pencarian");
                    // Choosing a row does not close a single-choice dialog. onCategorySelected
                    // closes it itself.
                    builder.setSingleChoiceItems(categoryNames, selectedIndex, (dialog, which) -> {
                        onCategorySelected(view, dialog, which);
                    });

                    builder.show();
                }
                // Hide loading indicator
                setLoading(false);
            }

            @Override
            public void onFailure(Call<CallbackCategoryType> call, Throwable t) {
                // On failure only the spinner is cleared. No dialog or message appears.
                t.getMessage();
                setLoading(false);
            }

            // Handle list item click event
            private void onCategorySelected(View view, DialogInterface dialog, int which) {
                // Assign the selected option's name to the optionInput
                EditText optionInput = (EditText) view;
                // view is the tapped option field, so the chosen name is written straight into it.
                optionInput.setText(categoryNames[which]);

                // Store the selected index
                ListView listView = ((AlertDialog) dialog).getListView();
                // Stored so the next picker opens with this row checked.
                selectedIndex = listView.getCheckedItemPosition();

                // Clear adapter data
                adapter.clear();

                // Perform search with the selected option
                String searchText = searchInput.getText().toString().trim();
                String selectedOption = optionInput.getText().toString().trim();
                // A new option restarts the search from page 1 with the current search text.
                scheduleSearch(1, searchText, selectedOption);
                dialog.dismiss();
            }
        });
    }

    // Method to hide the keyboard
    private void hideKeyboard() {
        // Does nothing when no view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }
}
