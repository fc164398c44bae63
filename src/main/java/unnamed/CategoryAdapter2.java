/*
 * Shows a paged list of categories in a RecyclerView, where a null entry in the list stands for a
 * loading row at the bottom. A scroll listener asks the load-more listener for the next page once
 * the last row is visible, and the shared loading flag blocks repeat requests until removeLoading
 * clears it, which addCategories does before appending the new page. Callers typically call
 * addLoading while a page is fetched and addCategories when it arrives. Settings read from the
 * default shared preferences, at construction and again whenever an item holder is created, decide
 * how each row's image is loaded.
 */
package unnamed;

import android.content.Context;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.models.Category;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; getItemViewType maps a non-null entry to the item type and a null entry to
     * the loading type.
     */
    private final int viewTypeItem = 1;
    private final int viewTypeLoading = 0;
    /**
     * Page size as a string from the "listPref" preference; initialize parses it, so a non-numeric
     * value throws NumberFormatException when the adapter is built.
     */
    private String pageSize = "20";
    /**
     * Set true after a page is requested or a loading row is added, and cleared only by
     * removeLoading; while true the scroll listener requests nothing.
     */
    private boolean loading;
    private SharedPreferences preferences;
    private String baseUrl = "";
    private List<Category> categories;
    private Context context;
    private OnLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private boolean safeMode = false;
    private boolean fastMode = false;
    private boolean allowDownload = true;


    /**
     * The given list is held, not copied, so addCategories and the loading-row methods modify the
     * caller's list until clear replaces it.
     */
    public CategoryAdapter2(Context context, RecyclerView recyclerView, List<Category> categories) {
        this.categories = categories;
        this.context = context;

        initialize(recyclerView);

    }

    private void notifyItemClick(Category category, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, category, position);
        }
    }

    private void initialize(RecyclerView recyclerView) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        pageSize = preferences.getString("listPref", "20");

        fastMode = preferences.getBoolean("pref_fastMode", false);

        baseUrl = preferences.getString("base_url_api", "");

        // Divides the item count in the scroll listener to get the page index, so a preference
        // value of "0" would cause division by zero there.
        int pageSizeNumber = Integer.parseInt(pageSize);

        // Load-more paging works only with a LinearLayoutManager; with any other layout manager no
        // scroll listener is added and onLoadMore is never called.
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // Requests the next page once the last item becomes visible
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);

                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // Fires only when the very last row is visible and no request is pending, so
                    // repeated scroll events at the bottom trigger one request.
                    if ( !loading && lastVisibleItem == getItemCount() - 1) {
                        if (loadMoreListener != null) {
                            // Integer division of loaded rows by page size; for example 40 rows
                            // with a page size of 20 gives page index 2, the third page when
                            // counting from zero.
                            int pageIndex = getItemCount() / pageSizeNumber;
                            loadMoreListener.onLoadMore(pageIndex);
                            // Set after the callback, so it stays true even if the listener
                            // finishes synchronously without calling removeLoading or
                            // addCategories.
                            loading = true;
                        }
                    }
                }

            });

        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        return categories.get(position) != null ? viewTypeItem : viewTypeLoading;
    }

    public void addCategories(List<Category> itemList) {
        // Drops the loading row first so the new items follow the last real item, and clears the
        // loading flag so paging can resume.
        removeLoading();

        int initialSize = getItemCount();
        // This is the number of new items, not an end index: with 20 existing rows and 20 new ones
        // the range inserted is start 20, count 20.
        int endSize = itemList.size();

        this.categories.addAll(itemList);

        notifyItemRangeInserted(initialSize, endSize);
    }

    /**
     * Replaces the list rather than emptying it, so the list passed to the constructor is left
     * unchanged.
     */
    public void clear() {
        categories = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof  CategoryViewHolder) {

            final Category category = categories.get(position);

            CategoryViewHolder itemViewHolder = (CategoryViewHolder) viewHolder;


            // Groups thousands, so 1234567 views display as 1,234,567 with the locale's grouping
            // separator.
            DecimalFormat formatter = new DecimalFormat("#,###");
            String decimalView = formatter.format(category.total_views);

            itemViewHolder.name.setText(category.category_name.trim());
            itemViewHolder.type.setText(category.category_type + " " + category.years);
            itemViewHolder.animeCount.setText(category.count_anime + " VIDEO");
            itemViewHolder.totalViews.setText(decimalView + " views");
            itemViewHolder.years.setText(String.valueOf(category.years));
            itemViewHolder.rating.setText(category.rating);
            // Green is the default rating color; the checks below override it for lower ratings.
            itemViewHolder.rating.setTextColor(ContextCompat.getColor(context, R.color.green_700));


            // The years view ends up showing status, not the year: ongoing equal to 1 shows
            // "Ongoing" in bright green, any other value "Complete" in white.
            if (category.ongoing == 1) {
                itemViewHolder.years.setText("Ongoing");
                itemViewHolder.years.setTextColor(Color.parseColor("#76FF03"));
            } else {
                itemViewHolder.years.setText("Complete");
                itemViewHolder.years.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            // Thresholds apply in order: 7.0 stays green, 6.5 turns orange, 4.0 turns orange then
            // red. A non-numeric rating string throws NumberFormatException.
            if (category.rating != null) {
                if (Double.parseDouble(category.rating) < 7.0) {
                    itemViewHolder.rating.setTextColor(ContextCompat.getColor(context, R.color.orange_700));
                }
                if (Double.parseDouble(category.rating) < 5.0) {
                    itemViewHolder.rating.setTextColor(ContextCompat.getColor(context, R.color.red_700));
                }
            }


            // Image source: with downloads disallowed a bundled drawable is shown; in fast mode
            // the launcher icon; otherwise the category's image URL, with the bundled drawable as
            // placeholder.
            if (!allowDownload) {
                Picasso.get()
                        .load(R.drawable.image_1)
                        .placeholder(R.drawable.image_1)
                        .into(itemViewHolder.image);
            } else {

                String uri = category.img_url;

                if (fastMode) {
                    Picasso.get()
                            .load(R.mipmap.ic_launcher_round)
                            .placeholder(R.drawable.image_1)
                            .into(itemViewHolder.image);
                } else {
                    Picasso.get()
                            .load(uri)
                            .placeholder(R.drawable.image_1)
                            .into(itemViewHolder.image);
                }

            }



            // The position is captured at bind time, so it can be stale if rows are inserted or
            // removed without a rebind.
            itemViewHolder.parentLayout.setOnClickListener(v->notifyItemClick(category, position, v));



        } else {
            ((LoadingViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Any view type other than the item type, that is a null entry, gets the loading row
        // layout.
        if (viewType == viewTypeItem) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lsv_item_category, parent, false);

            viewHolder = new CategoryViewHolder(view);

        } else {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_loading, parent, false);

            viewHolder = new LoadingViewHolder(view);

        }

        return viewHolder;
    }

    /**
     * Removes every null entry, not only the last, and clears the loading flag even if none is
     * found.
     */
    public void removeLoading() {
        loading = false;

        int index = 0;

        while (index < getItemCount()) {
            if (categories.get(index) == null) {
                categories.remove(index);
                notifyItemRemoved(index);
                // The index is not advanced after a removal because the following element has
                // shifted into the same index.
                continue;
            }

            index++;
        }
    }

    public void addLoading() {
        // An empty list gets no loading row, so nothing is shown before the first page arrives.
        if (getItemCount() != 0) {
            categories.add(null);
            notifyItemInserted(getItemCount() - 1);
            loading = true;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Called from a row's click listener with the clicked view, the bound category and its
     * position at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Category category, int position);
    }

    /**
     * Receives the zero-based page index computed in the scroll listener.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int pageIndex);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView type;
        public ImageView image;
        public LinearLayout parentLayout;
        public TextView animeCount;
        public TextView totalViews;
        public TextView rating;
        public TextView years;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.category_name);
            type = itemView.findViewById(R.id.category_type);
            image = itemView.findViewById(R.id.category_image);
            animeCount = itemView.findViewById(R.id.count_anime);
            rating = itemView.findViewById(R.id.rating);
            totalViews = itemView.findViewById(R.id.total_view);
            parentLayout = itemView.findViewById(R.id.lyt_parent);
            years = itemView.findViewById(R.id.years);


            // Each holder created rereads the preferences and overwrites the adapter's shared
            // settings, so a changed setting applies to all rows bound afterwards, not only to
            // this holder.
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            safeMode = preferences.getBoolean("use_safe_mode", false);
            fastMode = preferences.getBoolean("pref_fastMode", false);
            baseUrl = preferences.getString("base_url_api", "");
            allowDownload = preferences.getBoolean("allow_download", true);


        }
    }

    /**
     * Holder for the loading row; onBindViewHolder sets its progress bar indeterminate each time
     * it is bound.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.loadMore);
        }
    }

}
