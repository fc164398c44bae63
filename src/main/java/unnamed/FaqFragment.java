/*
 * Shows a page from the stored API base URL in a WebView, with a toolbar, a drawer toggle,
 * pull-to-refresh and a refresh button. onAttach must run first because it stores the host
 * MainActivity, which onCreateView then uses to install the toolbar. onActivityCreated runs after
 * the views exist and attaches the drawer toggle to that toolbar. The nested client keeps page
 * loads inside the fragment only for loadUrl and reload. Links the page follows are handed to
 * other apps. A finished load hides the progress bar and stops the refresh spinner.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.activities.MainActivity;

import java.util.Objects;

public class FaqFragment extends Fragment {
    private Toolbar toolbar;
    private WebView webView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Assigned in onAttach, and both setupToolbar and onActivityCreated read it afterwards.
     */
    private MainActivity activity;

    private void reloadWebView(){
        webView.reload();
    }

    private void onRefreshClicked(View v) {
        webView.reload();
    }

    private void setupToolbar(){
        toolbar.setTitle(getString(R.string.drawer_faq));
        activity.setSupportActionBar(toolbar);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is non-null here because onCreateView has already assigned it.
        activity.setupDrawerToggle(toolbar);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if any activity other than MainActivity hosts the
        // fragment.
        activity = (MainActivity) context;
    }

    @SuppressLint({"SetJavaScriptEnabled", "InflateParams"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, null);
        Activity hostActivity = getActivity();
        // Throws NullPointerException instead of continuing when the fragment has no host
        // activity.
        Objects.requireNonNull(hostActivity);
        hostActivity.findViewById(R.id.main_content);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The stored value is used as a plain prefix, and the page path is appended with no
        // separator handling.
        String baseUrl = prefs.getString("base_url_api", "");
        toolbar = view.findViewById(R.id.toolbar);
        // This call needs the toolbar just looked up and the activity stored by onAttach.
        setupToolbar();
        webView = view.findViewById(R.id.webview_schedule);
        progressBar = view.findViewById(R.id.progressBar);
        FloatingActionButton fabRefresh = view.findViewById(R.id.fab_refresh);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout_home);
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue,
                R.color.red);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Compatibility mode lets the page load some insecure subresources even when the page
        // itself is served over HTTPS.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDefaultFontSize(getResources().getInteger(R.integer.font_size));
        // The client hides the progress bar and stops the swipe spinner when a load completes.
        webView.setWebViewClient(new FaqWebClient());
        webView.setBackgroundColor(Color.parseColor("#000000"));
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        String url = baseUrl + "/faq_black.php";
        webView.loadUrl(url);
        // Swipe and button both reload the current page, and the spinner stops only when
        // onPageFinished fires.
        swipeRefresh.setOnRefreshListener(this::reloadWebView);
        fabRefresh.setOnClickListener(this::onRefreshClicked);
        return view;
    }

    /**
     * It is an inner class so that it can reach the fragment's views and startActivity.
     */
    class FaqWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each navigation the page starts goes to another app through ACTION_VIEW, and
            // returning true stops the WebView from loading it. If no app can handle the URL,
            // startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This is the only visibility change to the progress bar, so it stays hidden after the
            // first completed load.
            progressBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }
}
