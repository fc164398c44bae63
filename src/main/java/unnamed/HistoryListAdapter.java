/*
 * Binds each Channel of the given list to a history row: name, category, views, ongoing status,
 * the saved position, and the image loaded through Picasso. A tap starts ActivityDetailNew with
 * the episode's fields as "key." extras. The list passed in is kept as given until resetListData
 * puts a new empty one in its place. Unlike ChannelGridAdapter, it has no paging or spinner cell,
 * and every entry must be non-null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.activities.ActivityDetailNew;
import com.stream.drakorindoawet.models.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * The watched episodes of one category with the position reached in each; tapping one opens its
 * detail screen, where watching resumes.
 */
public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.EpisodeViewHolder> {

    private final Context context;
    private List<Channel> channels;

    public HistoryListAdapter(Context context, RecyclerView recyclerView, List<Channel> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lsv_item_post_history, parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        final Channel channel = channels.get(position);
        holder.name.setText(channel.channel_name);
        holder.category.setText(channel.category_name);
        // count_view is shown as it is, followed by the word views.
        holder.views.setText(channel.count_view + " views");
        // Only ongoing equal to 1 counts as ongoing, shown in green. Any other value shows
        // Complete in white.
        holder.status.setText(channel.ongoing == 1 ? "Ongoing" : "Complete");
        holder.status.setTextColor(Color.parseColor(channel.ongoing == 1 ? "#76FF03" : "#FFFFFF"));
        // last_position is stored as text. A null or non-numeric value makes Long.parseLong throw
        // while the row is bound.
        holder.lastPosition.setText(AppUtils.formatDuration(Long.parseLong(channel.last_position)));
        Picasso.get().load(channel.img_url).placeholder(R.drawable.image_1).into(holder.image);
        holder.parent.setOnClickListener(v -> openEpisode(channel));
    }

    /**
     * Sends seven fields, each under its own "key." name.
     */
    private void openEpisode(Channel channel) {
        Intent intent = new Intent(context, ActivityDetailNew.class);
        intent.putExtra("key.CHANNEL_CATEGORY", channel.category_name);
        intent.putExtra("key.CHANNEL_CATEGORY_ID", channel.category_id);
        intent.putExtra("key.CHANNEL_ID", channel.channel_id);
        intent.putExtra("key.CHANNEL_NAME", channel.channel_name);
        intent.putExtra("key.CHANNEL_URL", channel.channel_url);
        intent.putExtra("key.COUNT_VIEW", channel.count_view);
        intent.putExtra("key.IMG_URL", channel.img_url);
        context.startActivity(intent);
    }

    /**
     * Swaps in a new empty list; the caller's list is left as it was.
     */
    public void resetListData() {
        channels = new ArrayList<>();
        notifyDataSetChanged();
    }

    static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        /**
         * The field names say what each view shows here, which differs from the layout ids: the
         * episode name fills category_name and the category fills category_type.
         */
        final TextView name, category, views, status, lastPosition;
        final ImageView image;
        final View parent;

        EpisodeViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.category_name);
            category = v.findViewById(R.id.category_type);
            views = v.findViewById(R.id.count_drakor);
            status = v.findViewById(R.id.movie_status);
            lastPosition = v.findViewById(R.id.last_position_watch);
            image = v.findViewById(R.id.channel_image);
            parent = v.findViewById(R.id.lyt_parent);
            // Episodes have no remove action here.
            v.findViewById(R.id.ripple_overflow).setVisibility(View.GONE);
        }
    }
}
