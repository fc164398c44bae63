/*
 * Shows watch-history entries as a RecyclerView list, with one row per Category and a progress row
 * for any null entry. Rows are bound from the categories list. Settings read from the default
 * SharedPreferences, in the constructor and in each new row holder, decide how thumbnails load.
 * Tapping a row starts ActivityDetailCategoryHist with the entry's fields as extras. The overflow
 * button asks for confirmation before deleting the entry from DatabaseHandlerHistory and from the
 * list, and a scroll listener watches for the last row coming into view.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.activities.ActivityDetailCategoryHist;
import com.stream.drakorindoawet.databases.DatabaseHandlerHistory;
import com.stream.drakorindoawet.models.Category;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created fresh on each confirmed delete, so it stays null until the first removal.
     */
    DatabaseHandlerHistory database;
    /**
     * Held by reference from the constructor, so the caller's list and this adapter share contents
     * until removeHistory or resetList swap in another list; null entries stand for loading rows.
     */
    private List<Category> categories;
    private String pageSize = "20";
    /**
     * fastMode and allowDownload are overwritten by each new HistoryViewHolder, so they reflect
     * the preferences at the latest holder creation; loading is never assigned here and stays
     * false.
     */
    private boolean fastMode = false, loading, allowDownload = true;
    private Context context;
    private String baseUrl = "";
    private SharedPreferences prefs;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int typeItem = 1, typeLoading = 0;

    public HistoryAdapter(Context context, RecyclerView recyclerView, List<Category> items) {
        this.categories = items;
        this.context = context;

        setupScrolling(recyclerView);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, countText, lastPositionText, statusText, typeText;
        public ImageView imageView;
        public LinearLayout lastPositionLayout;
        public MaterialRippleLayout parentLayout, overflowRipple;

        public HistoryViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.category_name);
            countText = v.findViewById(R.id.count_drakor);
            imageView = v.findViewById(R.id.channel_image);
            parentLayout = v.findViewById(R.id.lyt_parent);
            overflowRipple = v.findViewById(R.id.ripple_overflow);
            lastPositionText = v.findViewById(R.id.last_position_watch);
            statusText = v.findViewById(R.id.movie_status);
            lastPositionLayout = v.findViewById(R.id.lyt_last_position);
            typeText = v.findViewById(R.id.category_type);

            // Writes the outer adapter's fields, not the holder's, so every later bind sees these
            // values; allowDownload is read from preferences only here.
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            fastMode = prefs.getBoolean("pref_fastMode", false);
            baseUrl = prefs.getString("base_url_api", "");
            allowDownload = prefs.getBoolean("allow_download", true);
        }
    }

    private void openDetail(int position, View view) {
        Category c = categories.get(position);
        Intent intent = new Intent(context, ActivityDetailCategoryHist.class);
        intent.putExtra("key.CHANNEL_CATEGORY_ID", c.cid);
        intent.putExtra("key.CHANNEL_CATEGORY", c.category_name);
        intent.putExtra("key.CHANNEL_CATEGORY_TYPE", c.category_type);
        intent.putExtra("key.KEY_LAST_POSITION", c.last_position);
        intent.putExtra("key.IMG_URL", c.img_url);
        intent.putExtra("key.KEY_YEAR", c.years);
        intent.putExtra("key.KEY_RATING", c.rating);
        intent.putExtra("key.KEY_ONGOING", c.ongoing);
        context.startActivity(intent);
    }

    /**
     * Reads listPref, pref_fastMode and base_url_api before the first holder exists. The page size
     * is stored as a string preference, so Integer.parseInt throws NumberFormatException if it
     * holds non-digit text.
     */
    private void setupScrolling(RecyclerView recyclerView) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        pageSize = prefs.getString("listPref", "20");
        fastMode = prefs.getBoolean("pref_fastMode", false);
        baseUrl = prefs.getString("base_url_api", "");

        final int pageSizeInt = Integer.parseInt(pageSize);

        // The listener needs findLastVisibleItemPosition, so a layout manager that is not a
        // LinearLayoutManager gets no listener.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int lastItem = layoutManager.findLastVisibleItemPosition();
                    // With 20 rows the check matches when row index 19 is the last visible one,
                    // and again on every scroll event while that stays so.
                    if (!loading && lastItem == getItemCount() - 1) {
                        // reached the end of the list; no load-more callback is attached
                    }
                }
            });
        }
    }

    /**
     * Reloads the full history from the database before removing, so position indexes the freshly
     * loaded list and that list's order must match the displayed one. The entry is deleted from
     * the database first, then from the list.
     */
    private void removeHistory(Category category, int position, DialogInterface dialog, int which) {
        Toast.makeText(context, "Riwayat dihapus", Toast.LENGTH_SHORT).show();
        database = new DatabaseHandlerHistory(context);
        categories = database.getAllCategoryData();
        database.RemoveHistCategory(category);
        categories.remove(position);
        notifyItemRemoved(position);
        // Rebinding every row refreshes the positions captured by click listeners, since rows
        // after the removed index shift down by one.
        notifyDataSetChanged();
    }

    private void confirmRemove(Category category, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Hapus Riwayat");
        builder.setMessage(("Konfirmasi Hapus Riwayat Nonton: " + category.category_name));
        builder.setPositiveButton("Hapus", (dialog, which) -> removeHistory(category, position, dialog, which));
        builder.setNegativeButton("Batalkan", null);
        builder.setIcon(R.drawable.ic_collections_bookmark);
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the button only after show has built the dialog, so the recolouring
        // must come after show.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.red_900));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry yields typeLoading; for example, a list [a, b, null] shows two history rows
        // followed by a progress row.
        return categories.get(position) != null ? typeItem : typeLoading;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a HistoryViewHolder is a LoadingViewHolder, since
        // onCreateViewHolder creates only these two kinds.
        if (holder instanceof HistoryViewHolder) {
            final Category c = categories.get(position);
            final HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

            viewHolder.nameText.setText(c.category_name);
            viewHolder.countText.setText(c.count_anime + " VIDEO");
            viewHolder.typeText.setText(c.category_type + " " + c.years);

            try {
                // Any ongoing value other than 1 is shown as Complete.
                if (c.ongoing == 1) {
                    viewHolder.statusText.setText("Ongoing");
                    viewHolder.statusText.setTextColor(Color.parseColor("#76FF03"));
                } else {
                    viewHolder.statusText.setText("Complete");
                    viewHolder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Offline mode (no downloads allowed) wins over fastMode. Only when both are off is the
            // remote img_url loaded.
            if (!allowDownload) {
                Picasso.get().load(R.drawable.image_1).placeholder(R.drawable.image_1).resizeDimen(R.dimen.list_image_width, R.dimen.list_image_height).centerCrop().into(viewHolder.imageView);
            } else if (fastMode) {
                Picasso.get().load(R.mipmap.ic_launcher_round).placeholder(R.drawable.image_1).resizeDimen(R.dimen.list_image_width, R.dimen.list_image_height).centerCrop().into(viewHolder.imageView);
            } else {
                Picasso.get().load(c.img_url).placeholder(R.drawable.image_1).resizeDimen(R.dimen.list_image_width, R.dimen.list_image_height).centerCrop().into(viewHolder.imageView);
            }

            // position is captured at bind time, and the rebinding done after list changes keeps
            // it current.
            viewHolder.parentLayout.setOnClickListener(view -> openDetail(position, view));

            try {
                // updated is read as yyyy-MM-dd HH:mm:ss wall time in Asia/Jakarta, whatever the
                // device zone is. The elapsed milliseconds up to now go to
                // AppUtils.formatDuration; for example, an entry updated 90 minutes ago gives
                // 5,400,000.
                TimeZone tz = TimeZone.getTimeZone("Asia/Jakarta");

                String oldDate = c.updated;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                dateFormat.setTimeZone(tz);
                Date start = dateFormat.parse(oldDate);
                Date end = new Date();
                long difference = end.getTime() - start.getTime();

                String newDateStr = AppUtils.formatDuration(difference);
                viewHolder.lastPositionLayout.setVisibility(View.VISIBLE);
                viewHolder.lastPositionText.setText(newDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
                viewHolder.lastPositionLayout.setVisibility(View.GONE);
            }

            viewHolder.overflowRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the entry at click time rather than using c, so it follows the list
                    // as it is when tapped.
                    Category category = categories.get(position);
                    confirmRemove(category, position);
                }
            });
        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == typeItem) {
            // Inflated with attachToRoot false because RecyclerView attaches the view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_post_history, parent, false);
            vh = new HistoryViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading, parent, false);
            vh = new LoadingViewHolder(v);
        }
        return vh;
    }

    public interface RemoveCallback {
    }

    /**
     * Swaps in a new empty list instead of clearing the current one, so the list passed to the
     * constructor is left untouched.
     */
    public void resetList() {
        categories = new ArrayList<Category>();
        notifyDataSetChanged();
    }

    /**
     * Its only binding is making the progress bar indeterminate.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.loadMore);
        }
    }
}
