/*
 * Shows the stored watch history as a list, with an empty-state layout and a delete button whose
 * visibility depends on whether any rows exist. onAttach keeps the host activity, which
 * onCreateView later uses to install the toolbar and build the backup helper, so attaching must
 * come before view creation. onCreateView, onResume and the swipe-to-refresh handler each read
 * every row from the history database, build a fresh adapter and set the empty-state visibility.
 * The delete button asks for confirmation before it clears the database and the list, and the
 * backup and restore buttons pass the database to the backup helper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.activities.MainActivity;
import com.stream.drakorindoawet.databases.DatabaseHandlerHistory;
import com.stream.drakorindoawet.databases.LocalBackup;
import com.stream.drakorindoawet.models.Category;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HistoryFragment extends Fragment {

    /**
     * Replaced by a new instance on every reload, and clearHistory resets whichever instance is
     * current.
     */
    private HistoryAdapter adapter;
    private DatabaseHandlerHistory historyDb;
    private LocalBackup localBackup;
    private View rootView;
    private LinearLayout emptyLayout;
    private MainActivity activity;
    private ExtendedFloatingActionButton deleteFab;

    private RecyclerView historyList;
    /**
     * Rows from the last database read, reassigned rather than changed in place on each reload.
     */
    private List<Category> categories = new ArrayList<>();
    private SwipeRefreshLayout swipeRefresh;
    private Toolbar toolbar;


    /**
     * Clears the database first and then the adapter, and switches straight to the empty state
     * without reading the database again.
     */
    private void clearHistory() {
        historyDb.removeAllHist();
        adapter.resetList();
        emptyLayout.setVisibility(View.VISIBLE);
        deleteFab.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on onAttach having set the activity and on onCreateView having found the
        // toolbar, and both run before this callback.
        activity.setupDrawerToggle(toolbar);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is any other activity type, and later
        // callbacks use this field.
        activity = (MainActivity) context;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root element's layout params are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.fragment_history, null);
        View appbarLayout = Objects.requireNonNull(getActivity()).findViewById(R.id.main_content);
        toolbar = rootView.findViewById(R.id.toolbar);
        // Must follow the toolbar lookup above, and it needs the activity field set in onAttach.
        setupToolbar();

        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        String prefTypeList = sharedPrefs.getString("moviePref", "List");

        deleteFab = rootView.findViewById(R.id.fab_deleteHist);
        deleteFab.setOnClickListener(this::onDeleteClick);

        swipeRefresh =  rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(
                R.color.orange,
                R.color.green,
                R.color.blue,
                R.color.red
        );

        emptyLayout = rootView.findViewById(R.id.lyt_no_favorite);

        historyList = rootView.findViewById(R.id.recyclerView);
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setHasFixedSize(true);

        historyDb = new DatabaseHandlerHistory(getActivity());
        categories = historyDb.getAllCategoryData();

        localBackup = new LocalBackup(activity);

        adapter = new HistoryAdapter(getActivity(), historyList, categories);
        historyList.setAdapter(adapter);

        // check data
        if (categories.size() == 0) {
            // With no history there is nothing to clear, so the placeholder is shown and the
            // delete button is hidden.
            emptyLayout.setVisibility(View.VISIBLE);
            deleteFab.setVisibility(View.GONE);
        } else {
            // INVISIBLE hides the placeholder but keeps its layout space, while GONE removes the
            // button's space too.
            emptyLayout.setVisibility(View.INVISIBLE);
            deleteFab.setVisibility(View.VISIBLE);
        }

        MaterialRippleLayout btnBackup = rootView.findViewById(R.id.btn_backup_hist);
        btnBackup.setOnClickListener(this::onBackupClick);

        MaterialRippleLayout btnRestore = rootView.findViewById(R.id.btn_restore_hist);
        btnRestore.setOnClickListener(this::onRestoreClick);

        swipeRefresh.setOnRefreshListener(this::reloadData);

        return rootView;
    }

    private void onDeleteClick(View view) {
        showClearDialog();
    }

    private void onBackupClick(View v) {
        // Folder under the public Downloads directory, named by a string resource and ending in a
        // separator, so the result has the form Downloads/<name>/.
        String path = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator +
                getResources().getString(R.string.app_name_backup) + File.separator;

        localBackup.performBackupHist(historyDb, path);
    }

    private void onRestoreClick(View v) {
        // Restores into the same database, and this method does not reload the list afterwards.
        localBackup.performRestoreHist(historyDb);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void reloadData() {
        // get data
        postRefreshing(true);

        // Clears the old adapter before the fresh query result is wrapped in a new one.
        adapter.resetList();
        categories = historyDb.getAllCategoryData();
        adapter = new HistoryAdapter(getActivity(), historyList, categories);
        historyList.setAdapter(adapter);

        // check data
        if (categories.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            deleteFab.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.INVISIBLE);
            deleteFab.setVisibility(View.VISIBLE);
        }

        // Both refresh toggles are posted to the view's queue, while the reload between them runs
        // at once on the calling thread.
        postRefreshing(false);
    }

    /**
     * Positive-button handler of the confirmation dialog, and the dialog and which arguments are
     * not used.
     */
    private  void onConfirmDelete(DialogInterface dialog, int which) {
        clearHistory();
    }

    private void setRefreshing(boolean isRefresh) {
        swipeRefresh.setRefreshing(isRefresh);
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.drawer_history));
        activity.setSupportActionBar(toolbar);
    }

    private void showClearDialog() {
        // Takes its context from the root view, so onCreateView must have run before this.
        AlertDialog.Builder builder = new AlertDialog.Builder(rootView.getContext());
        builder.setTitle("Yakin mau dihapus semua Riwayat Nontonnya?");
        builder.setMessage("Kalo dihapus semuanya.. nanti kamu ga bisa lagi lho lanjutin film-film yang belum selesai kamu tonton... gimana?");
        builder.setPositiveButton("Hapus", this::onConfirmDelete);

        // A null listener makes the negative button only dismiss the dialog.
        builder.setNegativeButton("Batalkan", null);
        builder.setIcon(R.drawable.ic_collections_bookmark);
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns a button only after the dialog is shown, so the colour is set last.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(rootView.getContext().getResources().getColor(R.color.red_900));
    }

    @Override
    public void onResume() {
        super.onResume();
        // get data
        categories = historyDb.getAllCategoryData();
        // Rebuilt on every resume, so rows added while the fragment was paused show up.
        adapter = new HistoryAdapter(getActivity(), historyList, categories);
        historyList.setAdapter(adapter);

        // check data
        if (categories.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            deleteFab.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.INVISIBLE);
            deleteFab.setVisibility(View.VISIBLE);
        }
    }

    private void postRefreshing(final boolean isRefresh) {
        // Queues setRefreshing on the view's message queue instead of calling it directly.
        swipeRefresh.post(() -> setRefreshing(isRefresh));
    }
}
