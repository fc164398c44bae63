/*
 * Shows a paged list or grid of categories fetched with Retrofit, with swipe-to-refresh, load-more
 * on scroll, failure and empty views, and a login button. onCreateView reads preferences, builds
 * the list and calls loadPage(1). loadPage shows the right loading indicator and, 10 ms later,
 * loadCategories enqueues the request for that page. Each good response appends to the adapter and
 * stores count_total, which loadMoreOrStop compares with the adapter's item count to decide
 * whether to fetch the next page. A failure records its page in failedPage for the retry button,
 * and refresh or destruction cancels the executed call held in currentCall.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.login.widget.LoginButton;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.activities.ActivityDetailCategory;
import com.stream.drakorindoawet.callbacks.CallbackCategories;
import com.stream.drakorindoawet.models.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeCategoryFragment extends Fragment {

    private View rootView;

    private RecyclerView recyclerView;
    private CategoryAdapter2 adapter;
    private SwipeRefreshLayout swipeRefresh;
    private Vibrator vibrator;
    private Category selectedCategory;
    private SharedPreferences prefs;
    /**
     * Latest request; refresh and onDestroy cancel it once executed, and the failure callback
     * ignores the resulting cancellation instead of showing the failed view.
     */
    private Call<CallbackCategories> currentCall = null;
    /**
     * count_total from the last good response; loadMoreOrStop fetches more only while this exceeds
     * the adapter's item count.
     */
    private int totalCount = 0;
    /**
     * Page whose request last failed; the retry button passes it back to loadPage.
     */
    private int failedPage = 0;
    int currentPage = 1;
    private boolean vibrateEnabled = true;
    /**
     * Page size as text from listPref; loadCategories parses it with Integer.parseInt, so a
     * non-numeric value throws there.
     */
    private String perPage = "20";
    /**
     * Only the exact value "Grid" selects a grid layout; any other value gives a vertical list.
     */
    private String listType = "List";
    /**
     * Base address handed to ApiClient.createApi for every request; empty when base_url_api is
     * unset.
     */
    private String baseUrl = "";
    /**
     * Sent as the third argument of getCategories; it is already true before the first request
     * goes out.
     */
    private boolean viewCreated = false;

    LoginButton loginButton;
    /**
     * Receives login results through onActivityResult, which forwards them here.
     */
    CallbackManager callbackManager;

    public HomeCategoryFragment() {
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the fragment's container does not supply layout
        // parameters to the root.
        rootView = inflater.inflate(R.layout.fragment_recent, null);
        View view = getActivity().findViewById(R.id.main_content);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Preferences are read once here; vibration is read again on each good response and the
        // page size again on each load-more.
        vibrateEnabled = prefs.getBoolean("pref_vibrate", true);
        perPage = prefs.getString("listPref", "20");
        listType = prefs.getString("moviePref", "List");
        baseUrl = prefs.getString("base_url_api", "");

        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        loginButton = rootView.findViewById(R.id.login_button);
        loginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        // Routes the login activity result to this fragment, whose onActivityResult passes it on
        // to callbackManager.
        loginButton.setFragment(this);
        callbackManager = CallbackManager.Factory.create();
        // Callback registration
        loginButton.registerCallback(callbackManager, new LoginCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Toast.makeText(rootView.getContext(), "Login Success", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(rootView.getContext(), "Login Cancel", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(LoginError ex) {
                Toast.makeText(rootView.getContext(), "Login Error: " + ex.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });


        viewCreated = true;
        recyclerView = rootView.findViewById(R.id.recyclerViewHome);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout_home);
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);

        // Grid mode uses 5 columns in landscape and 3 otherwise, adding a spacing decoration whose
        // first argument matches the column count.
        if (listType.equals("Grid")) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                recyclerView.addItemDecoration(new GridSpacingDecoration(5, 6, true));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                recyclerView.addItemDecoration(new GridSpacingDecoration(3, 6, true));
            }
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        recyclerView.setHasFixedSize(true);

        //set data and list adapter
        adapter = new CategoryAdapter2(getActivity(), recyclerView, new ArrayList<Category>());
        recyclerView.setAdapter(adapter);

        // on item list clicked
        adapter.setOnItemClickListener((v, category, pos) -> openCategoryDetail(v, category, pos));

        // detect when scroll reach bottom
        adapter.setOnLoadMoreListener(current_page -> loadMoreOrStop(current_page));

        // detect when swipe view
        swipeRefresh.setOnRefreshListener(() -> onRefresh());

        // First page shows the swipe spinner rather than the adapter's loading item.
        loadPage(1);

        return rootView;
    }

    private void loadCategories(int page) {
        // Page size is parsed on every request, so a changed listPref applies to the next one.
        int cat_count = Integer.parseInt(perPage);
        currentCall = ApiClient.createApi(baseUrl).getCategories(page, cat_count, viewCreated);
        currentCall.enqueue(new Callback<CallbackCategories>() {
            @Override
            public void onResponse(Call<CallbackCategories> call, Response<CallbackCategories> response) {
                CallbackCategories resp = response.body();
                // Only a non-null body with status "ok" is used; any other response is treated as
                // a failure for this page.
                if (resp != null && resp.status.equals("ok")) {
                    totalCount = resp.count_total;
                    updateCategories(resp.categories);
                    // Re-read on each success so a changed vibration setting takes effect without
                    // recreating the fragment.
                    vibrateEnabled = prefs.getBoolean("pref_vibrate", true);
                    if (vibrateEnabled) {
                        // API 26 and later take a VibrationEffect; older versions use the plain 30
                        // ms overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(30);
                        }
                    }
                } else {
                    onLoadError(page);
                }
            }

            @Override
            public void onFailure(Call<CallbackCategories> call, Throwable t) {
                // A call cancelled by refresh or onDestroy also lands here and is ignored.
                if (!call.isCanceled()) onLoadError(page);
            }

        });
    }


    /**
     * Sets the message and swaps the list for the failure layout or back; the retry listener is
     * reinstalled on every call.
     */
    private void showFailedView(boolean show, String message) {
        View lyt_failed = rootView.findViewById(R.id.lyt_failed_home);
        ((TextView) rootView.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.failed_retry).setOnClickListener(this::onRetryClicked);
    }


    private void showNoItemView(boolean show) {
        View lyt_no_item = rootView.findViewById(R.id.lyt_no_item_home);
        ((TextView) rootView.findViewById(R.id.no_item_message)).setText(R.string.no_post_found);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    /**
     * Posting defers the change to the view's message queue instead of applying it immediately.
     */
    private void setLoadingIndicator(final boolean active) {
        swipeRefresh.post(() -> setRefreshing(active));
    }

    /**
     * Any page that comes back empty, not only the first, shows the no-item view and hides the
     * list.
     */
    private void updateCategories(List<Category> categories) {
        adapter.addCategories(categories);
        setLoadingIndicator(false);
        if (categories.size() == 0) {
            showNoItemView(true);
        }
    }

    /**
     * Copies only the name, image and cid into a fresh Category passed as the "key.EXTRA_OBJC"
     * extra; the view and position are not used.
     */
    private void openCategoryDetail(View view, Category obj, int position) {
        try {
            selectedCategory = new Category();
            selectedCategory.category_name = obj.category_name;
            selectedCategory.img_url = obj.img_url;
            selectedCategory.cid = obj.cid;
            Intent sendIntent = new Intent(getActivity(), ActivityDetailCategory.class);
            sendIntent.putExtra("key.EXTRA_OBJC", selectedCategory);
            startActivity(sendIntent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the next page only while the adapter holds fewer items than count_total from the
     * last response. For example, 45 in total with 40 shown loads current_page + 1. Otherwise
     * removeLoading ends load-more.
     */
    private void loadMoreOrStop(int current_page) {
        // Re-read so the following request uses the current page size.
        perPage = prefs.getString("listPref", "20");
        int cat_total = adapter.getItemCount();
        // A page number of 0 also ends load-more, whatever the totals.
        if (totalCount > cat_total && current_page != 0) {
            loadPage(current_page + 1);
        } else {
            adapter.removeLoading();
        }
    }

    /**
     * Cancels the running request first so its late result does not refill the cleared adapter,
     * then starts again from page 1.
     */
    private void onRefresh() {
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
        adapter.clear();
        loadPage(1);
    }

    private void retryLoad(int current_page) {
        loadCategories(current_page);
    }

    private void onRetryClicked(View v) {
        loadPage(failedPage);
    }

    private void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    /**
     * Records the page for retry, removes the load-more item and spinner, and picks the message by
     * connectivity; any exception is printed and swallowed.
     */
    private void onLoadError(int current_page) {
        try {
            failedPage = current_page;
            adapter.removeLoading();
            setLoadingIndicator(false);
            if (NetworkUtil.isConnected(getActivity())) {
                showFailedView(true, getString(R.string.failed_text));
            } else {
                showFailedView(true, getString(R.string.no_internet_text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both state views are hidden before loading; later pages show the adapter's loading item at
     * the list end instead of the spinner.
     */
    private void loadPage(int current_page) {
        showFailedView(false, "");
        showNoItemView(false);
        if (current_page == 1) {
            setLoadingIndicator(true);
        } else {
            adapter.addLoading();
        }

        // The Handler uses the calling thread's looper, so the request is enqueued 10 ms later on
        // that thread.
        new Handler().postDelayed(() -> retryLoad(current_page), 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only grid mode reacts. Each rotation installs a new adapter, with the listeners, and loads
        // the categories again; the spacing decoration is replaced.
        switch (listType) {
            case "Grid":
                // The old spacing decoration is removed first so decorations do not stack across
                // rotations.
                if (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(5, 6, true));
                    recyclerView.setHasFixedSize(true);
                    adapter = new CategoryAdapter2(getActivity(), recyclerView, new ArrayList<Category>());
                    recyclerView.setAdapter(adapter);
                } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    recyclerView.addItemDecoration(new GridSpacingDecoration(3, 6, true));
                    recyclerView.setHasFixedSize(true);
                    adapter = new CategoryAdapter2(getActivity(), recyclerView, new ArrayList<Category>());
                    recyclerView.setAdapter(adapter);
                }
                adapter.setOnItemClickListener((v, category, pos) -> openCategoryDetail(v, category, pos));
                adapter.setOnLoadMoreListener(current_page -> loadMoreOrStop(current_page));
                // Cancels any running request and loads page 1 into the new, empty adapter.
                onRefresh();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the spinner and cancels an executed request so no callback touches the destroyed
        // views.
        setLoadingIndicator(false);
        if (currentCall != null && currentCall.isExecuted()) {
            currentCall.cancel();
        }
    }
}
