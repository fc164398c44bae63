/*
 * Lists Channel items in a RecyclerView grid and grows it a page at a time. The constructor reads
 * the download and page-size settings and adds a scroll listener; when the last cell shows and no
 * load is running, the listener calls OnLoadMoreListener. The caller is expected to call
 * setLoading to add the spinner cell, then insertData with the new page, which removes the spinner
 * before appending. The loading flag is shared by the scroll listener and these calls. Both
 * listeners must be set before the first bind or scroll, since they are called without null
 * checks.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.models.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode grid of a category, filled page by page. A null entry is the loading cell at the
 * end; scrolling to the last cell asks the load-more listener for the page after the loaded ones.
 */
public class ChannelGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Channel> channels;
    private boolean loading;
    private final boolean allowDownload;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ChannelGridAdapter(Context context, RecyclerView recyclerView, List<Channel> channels) {
        this.channels = channels;
        allowDownload = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("allow_download", true);
        // This setting must hold a positive whole number, because it divides the item count when
        // the next page number is worked out.
        final int pageSize = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("listPref", "20"));
        // The cast requires the RecyclerView to have a LinearLayoutManager, or a
        // GridLayoutManager, which extends it, before this adapter is built.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // With no items both sides are -1, so a scroll callback on an empty grid reaches
                // this branch.
                if (!loading && layoutManager.findLastVisibleItemPosition() == getItemCount() - 1) {
                    // Stays set until setLoaded, so a visible last cell asks only once.
                    loading = true;
                    // The page number is the count of full pages held. With 20 per page, 40 items
                    // give 2, and 41 (the spinner included) still give 2.
                    onLoadMoreListener.onLoadMore(getItemCount() / pageSize);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a real episode and type 0 is the spinner cell for a null entry.
        return channels.get(position) != null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new ChannelViewHolder(inflater.inflate(R.layout.lsv_item_channel_grid, parent, false));
        }
        return new CategoryAdapter2.LoadingViewHolder(inflater.inflate(R.layout.row_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelViewHolder) {
            final Channel channel = channels.get(position);
            ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
            viewHolder.name.setText(channel.channel_name);
            // Without downloads allowed only the bundled picture is shown.
            if (allowDownload) {
                Picasso.get().load(channel.img_url).placeholder(R.drawable.image_1).into(viewHolder.image);
            } else {
                Picasso.get().load(R.drawable.image_1).placeholder(R.drawable.image_1).into(viewHolder.image);
            }
            // The position is the one at bind time.
            viewHolder.parent.setOnClickListener(v -> onItemClickListener.onItemClick(v, channel, position));
        } else {
            ((CategoryAdapter2.LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Drops the loading cell and appends a page.
     */
    public void insertData(List<Channel> items) {
        // Removing the spinner first makes start the count of real items. For example, 20 items
        // plus the spinner, with 10 added, gives an insert at 20 to 29.
        setLoaded();
        int start = getItemCount();
        channels.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Ends a load: clears the flag and removes the loading cell.
     */
    public void setLoaded() {
        loading = false;
        // Walking backward keeps the indexes not yet checked valid while nulls are removed. Every
        // null is dropped, not just the last.
        for (int i = channels.size() - 1; i >= 0; i--) {
            if (channels.get(i) == null) {
                channels.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Adds the loading cell at the end, unless the grid is empty.
     */
    public void setLoading() {
        // On an empty grid nothing is added and the flag stays unchanged.
        if (getItemCount() != 0) {
            channels.add(null);
            notifyItemInserted(getItemCount() - 1);
            loading = true;
        }
    }

    /**
     * The new list replaces the caller's list. The loading flag is not changed here.
     */
    public void resetListData() {
        channels = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Channel channel, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage);
    }

    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView image;
        final View parent;

        ChannelViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.channel_name);
            image = v.findViewById(R.id.channel_image);
            parent = v.findViewById(R.id.lyt_parent);
        }
    }
}
