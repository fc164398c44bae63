/*
 * Lifecycle order matters: onAttach stores the MainActivity, onCreateView builds the views, reads
 * the base URL and calls setupList, which for the default list starts page 1 at once;
 * onActivityCreated then hooks the drawer toggle to that toolbar. Loads go through enqueue, which
 * keeps the latest call so refresh and onDestroy can cancel it, and failures show the message
 * panel whose retry calls onRetry. Subclasses override getTitle, setupList and onRetry and can
 * reuse enqueue, showFailed and showMessage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.activities.ActivityDetailCategory;
import com.stream.drakorindoawet.activities.MainActivity;
import com.stream.drakorindoawet.callbacks.CallbackCategories;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A drawer screen: toolbar with the drawer toggle, a list under pull-to-refresh and a message
 * panel with retry. By itself it lists all categories page by page through the API (or one
 * genre's, when made by forGenre); GenreFragment, FavoriteFragment and AboutFragment put their
 * own list into the same screen through setupList. The host must be a MainActivity.
 */
public class CategoryListFragment extends Fragment {

    protected MainActivity activity;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefresh;
    protected String baseUrl;
    private View rootView;
    private Toolbar toolbar;
    /**
     * Only the default setupList sets this; showFailed checks it for null because subclasses with
     * their own setupList leave it unset.
     */
    private CategoryAdapter2 adapter;
    /**
     * Only the latest call is kept; starting another overwrites it, so just that one can be
     * cancelled.
     */
    private Call<?> currentCall;
    /**
     * Server's count_total from the latest page, compared with the shown items to decide whether
     * more pages exist.
     */
    private int totalCount = 0;
    /**
     * The page most recently requested, reloaded by the retry button; 1 until a later page is
     * asked for.
     */
    private int failedPage = 1;

    public static CategoryListFragment forGenre(String genre) {
        CategoryListFragment fragment = new CategoryListFragment();
        Bundle args = new Bundle();
        args.putString("genre", genre);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a MainActivity makes this cast throw ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the toolbar is already inflated here.
        activity.setupDrawerToggle(toolbar);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, null);
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(getTitle());
        activity.setSupportActionBar(toolbar);
        // Read once per view creation, so a changed base URL applies only when the screen is
        // rebuilt.
        baseUrl = PreferenceManager.getDefaultSharedPreferences(activity).getString("base_url_api", "");

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        rootView.findViewById(R.id.failed_retry).setOnClickListener(v -> onRetry());
        setupList();
        return rootView;
    }

    private String genre() {
        // Null for the plain category list; forGenre's argument selects the genre list and its
        // title.
        return getArguments() == null ? null : getArguments().getString("genre");
    }

    protected String getTitle() {
        return genre() != null ? genre() : getString(R.string.drawer_category);
    }

    protected void setupList() {
        adapter = new CategoryAdapter2(activity, recyclerView, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, category, position) ->
                startActivity(new Intent(activity, ActivityDetailCategory.class).putExtra("key.EXTRA_OBJC", category)));
        // The next page is asked for only while the server has more than is shown.
        adapter.setOnLoadMoreListener(page -> {
            // E.g. count_total 45 with 20 items shown and page 1 loads page 2; a page of 0 never
            // loads more.
            if (totalCount > adapter.getItemCount() && page != 0) {
                loadPage(page + 1);
            } else {
                adapter.removeLoading();
            }
        });
        swipeRefresh.setOnRefreshListener(() -> {
            // Cancels the running call first; its onFailure then sees isCanceled and shows no
            // failure message.
            cancelCall();
            adapter.clear();
            loadPage(1);
        });
        loadPage(1);
    }

    protected void onRetry() {
        loadPage(failedPage);
    }

    private void loadPage(int page) {
        // Page 1 uses the pull-to-refresh spinner, later pages a loading row at the list's end.
        if (page == 1) {
            swipeRefresh.setRefreshing(true);
        } else {
            adapter.addLoading();
        }
        // Recorded before the call so retry repeats exactly this page after a failure.
        failedPage = page;
        int count = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(activity).getString("listPref", "20"));
        ApiInterface api = ApiClient.createApi(baseUrl);
        enqueue(genre() == null ? api.getCategories(page, count, true) : api.getGenreCategories(genre(), page, count),
                body -> {
                    // A body whose status isn't "ok" counts as failure, so nothing from it is
                    // added.
                    if (!"ok".equals(body.status)) {
                        showFailed();
                        return;
                    }
                    totalCount = body.count_total;
                    adapter.addCategories(body.categories);
                    // The empty-list message appears only when the adapter holds nothing after
                    // this page; otherwise the list is shown.
                    showMessage(adapter.getItemCount() == 0 ? getString(R.string.no_post_found) : null);
                });
    }

    protected interface OnLoaded<T> {
        void onLoaded(T body);
    }

    /**
     * Runs the call; its body goes to onLoaded, a missing body or a failure shows the failed
     * message. A cancelled call shows nothing. The spinner stops either way.
     */
    protected <T> void enqueue(Call<T> call, OnLoaded<T> onLoaded) {
        showMessage(null);
        currentCall = call;
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                swipeRefresh.setRefreshing(false);
                // An HTTP error response has no body in Retrofit, so it lands in showFailed too.
                if (response.body() != null) {
                    onLoaded.onLoaded(response.body());
                } else {
                    showFailed();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                // Cancellation from refresh or onDestroy ends here and stays silent.
                if (!call.isCanceled()) {
                    showFailed();
                }
            }
        });
    }

    protected void showFailed() {
        if (adapter != null) {
            adapter.removeLoading();
        }
        // Chooses between a generic failure text and a no-internet text by the current connection
        // state.
        showMessage(getString(NetworkUtil.isConnected(activity) ? R.string.failed_text : R.string.no_internet_text));
    }

    /**
     * Shows the message panel in place of the list, or the list again when message is null.
     */
    protected void showMessage(String message) {
        ((TextView) rootView.findViewById(R.id.failed_message)).setText(message);
        rootView.findViewById(R.id.lyt_failed).setVisibility(message == null ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(message == null ? View.VISIBLE : View.GONE);
    }

    private void cancelCall() {
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending request; its onFailure then only stops the spinner and shows no
        // message.
        cancelCall();
    }
}
