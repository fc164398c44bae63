/*
 * RecyclerView adapter that lists saved categories and lets the user open one or delete its
 * bookmark. A null list entry is drawn as a loading row, and any other entry is drawn as an item
 * row with a name, type and year, rating, status and poster. Preferences are read into shared
 * fields when the adapter is built and again each time an item holder is created. The bind step
 * uses those fields to choose the poster source. Tapping a row opens the detail screen, and
 * tapping the overflow shows a confirmation dialog whose positive button deletes the record from
 * the favorites database and the list.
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
import android.widget.Button;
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
import com.stream.drakorindoawet.activities.ActivityDetailCategory;
import com.stream.drakorindoawet.databases.DatabaseHandlerFavorite;
import com.stream.drakorindoawet.models.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Category selectedCategory;
    /**
     * Held by reference as given by the caller until clearItems or a removal swaps in a different
     * list.
     */
    private List<Category> categories;
    private boolean isLoading;
    /**
     * Non-null entries map to this type; null entries map to VIEW_TYPE_LOADING in getItemViewType.
     */
    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_LOADING = 0;
    private SharedPreferences prefs;
    /**
     * Kept as a string because the list preference stores strings, and it is parsed with
     * Integer.parseInt, which throws NumberFormatException on a non-numeric value.
     */
    private String listLimit="20";
    private boolean fastMode=false;
    private String baseUrl="";
    /**
     * Starts true and is changed only in the ItemViewHolder constructor, so binds see the value
     * read by the most recently created holder.
     */
    private boolean allowDownload=true;

    public interface CategoryListener {

    }

    /**
     * The RecyclerView's layout manager must already be set, or setupRecycler attaches no scroll
     * listener.
     */
    public CategoryListAdapter(Context context, RecyclerView recyclerView,
                             List<Category> categories) {
        this.categories = categories;
        this.context = context;
        setupRecycler(recyclerView);
    }

    private void setupRecycler(RecyclerView recyclerView) {
        prefs= PreferenceManager.getDefaultSharedPreferences(context);
        listLimit=prefs.getString("listPref","20");
        fastMode=prefs.getBoolean("pref_fastMode",false);
        baseUrl=prefs.getString("base_url_api","");
        final int count=Integer.parseInt(listLimit);
        // Also matches subclasses such as GridLayoutManager; any other layout manager gets no
        // listener.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // True on every scroll event while the final row is visible and isLoading is
                    // false, so it can fire repeatedly for one arrival at the end.
                    if (!isLoading && lastVisibleItem == getItemCount() - 1) {
                        // end of the list reached; no load-more listener is attached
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

        // For example, a list ending in a null shows a spinner row in that last slot.
        return categories.get(position) != null ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final Category category = categories.get(position);
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            viewHolder.nameText.setText(category.category_name);
            // Type and year are joined with one space, so type "Drama" and years "2020" show
            // "Drama 2020".
            viewHolder.typeText.setText(category.category_type+" "+category.years);
            viewHolder.ratingText.setText(category.rating);
            try{
                // Only the value 1 counts as ongoing, and every other value, including 0, shows as
                // complete.
                if (category.ongoing==1){
                    viewHolder.statusText.setText("Ongoing");
                    viewHolder.statusText.setTextColor(Color.parseColor("#76FF03"));
                } else {
                    viewHolder.statusText.setText("Complete");
                    viewHolder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // The poster is locked when the allow_download preference is false. The lock takes
            // precedence over fast mode. Only when neither applies is the category's own image
            // loaded over the network.
            if(!allowDownload){
                Picasso.get().load(R.drawable.image_1)
                        .placeholder(R.drawable.image_1)
                        .resizeDimen(R.dimen.list_image_width, R.dimen.list_image_height)
                        .centerCrop()
                        .into(viewHolder.posterImage);
            }else{
                if(fastMode) {
                    Picasso.get().load(R.mipmap.ic_launcher_round)
                            .placeholder(R.drawable.image_1)
                            .resizeDimen(R.dimen.list_image_width, R.dimen.list_image_height)
                            .centerCrop()
                            .into(viewHolder.posterImage);
                }else{
                    // The placeholder drawable stays visible until the network image loads and is
                    // cropped to the list image dimensions.
                    Picasso.get().load(category.img_url)
                            .placeholder(R.drawable.image_1)
                            .resizeDimen(R.dimen.list_image_width, R.dimen.list_image_height)
                            .centerCrop()
                            .into(viewHolder.posterImage);
                }
            }

            viewHolder.overflowRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound, not the holder's current
                    // adapter position.
                    final Category clicked = categories.get(position);
                    showRemoveDialog(clicked,position);
                }
            });

            viewHolder.parentRipple.setOnClickListener((View v)->
            {
                Category clicked = categories.get(position);

                try {
                    // The detail screen receives a new Category with only the name, image URL and
                    // cid copied, so every other field keeps its default value.
                    selectedCategory = new Category();
                    selectedCategory.category_name = clicked.category_name;
                    selectedCategory.img_url = clicked.img_url;
                    selectedCategory.cid=clicked.cid;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context, ActivityDetailCategory.class);
                // Passing a Category through putExtra requires it to be Serializable or
                // Parcelable.
                intent.putExtra("key.EXTRA_OBJC", selectedCategory);
                context.startActivity(intent);
            });

        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Created again on each removal instead of once per adapter.
     */
    DatabaseHandlerFavorite favoriteDb;
    private void showRemoveDialog(final Category category, final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Hapus Bookmark");
        builder.setMessage("Konfirmasi Hapus Bookmark Nonton: "+category.category_name);
        // The negative button has a null listener, so it only dismisses the dialog.
        builder.setPositiveButton("Hapus",(dialog, which) -> removeBookmark(category, position, dialog, which));
        builder.setNegativeButton("Batalkan",null);
        builder.setIcon(R.drawable.ic_collections_bookmark);
        AlertDialog alert = builder.create();
        alert.show();
        // AlertDialog.getButton returns a button only after show(), so the positive button is
        // recolored after the dialog is displayed.
        Button removeButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        removeButton.setTextColor(context.getResources().getColor(R.color.red_900));
    }

    /**
     * Replaces the adapter's list with a fresh database read taken before the record is deleted,
     * so the row is still present in that list. The entry at position is then dropped from that
     * list locally.
     */
    private void removeBookmark(Category category, final int position, DialogInterface dialog, int which){
        Toast.makeText(context, "Bookmark dihapus", Toast.LENGTH_SHORT).show();
        favoriteDb = new DatabaseHandlerFavorite(context);
        categories = favoriteDb.getAllCategoryData();
        favoriteDb.RemoveFavCategory(category);
        categories.remove(position);
        notifyItemRemoved(position);
        // The full refresh after notifyItemRemoved rebinds every row, so the click listeners
        // capture their new positions rather than indexes shifted by the removal.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {

            View v = inflater.inflate(R.layout.lsv_item_post_fav, parent, false);
            viewHolder = new ItemViewHolder(v);

        } else {

            View v = inflater.inflate(R.layout.row_loading, parent, false);
            viewHolder = new LoadingViewHolder(v);

        }
        return viewHolder;
    }

    public void clearItems() {
        // Assigns a new empty list, so the list originally passed to the constructor is left
        // unchanged.
        categories = new ArrayList<>();
        notifyDataSetChanged();

    }

    // View holder for general row item
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView typeText;
        public TextView ratingText;
        public ImageView posterImage;
        public MaterialRippleLayout parentRipple,overflowRipple;
        public TextView statusText;
        public LinearLayout lastPositionLayout;

        public ItemViewHolder(View v) {
            super(v);

            nameText = v.findViewById(R.id.category_name);
            typeText = v.findViewById(R.id.category_type);
            posterImage = v.findViewById(R.id.channel_image);
            parentRipple = v.findViewById(R.id.lyt_parent);
            overflowRipple = v.findViewById(R.id.ripple_overflow);
            statusText=v.findViewById(R.id.movie_status);
            ratingText=v.findViewById(R.id.rating);
            lastPositionLayout=v.findViewById(R.id.lyt_last_position);

            prefs= PreferenceManager.getDefaultSharedPreferences(context);
            fastMode=prefs.getBoolean("pref_fastMode",false);
            baseUrl=prefs.getString("base_url_api","");
            allowDownload=prefs.getBoolean("allow_download",true);
        }

    }

    /**
     * Declared static because it needs no adapter state and only holds the progress bar.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public LoadingViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.loadMore);
        }
    }
}
