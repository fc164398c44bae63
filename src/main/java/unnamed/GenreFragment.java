/*
 * Shows the genres the API returns as plain text rows, each with its category count. setupList
 * connects pull-to-refresh to onRetry and starts the first load. Each load replaces the whole
 * adapter. A status other than "ok" shows the failed view. Tapping a row swaps the fragment
 * container for that genre's category list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.models.Genre;

import java.util.List;

/**
 * The genres from the API; choosing one opens the list of that genre's categories.
 */
public class GenreFragment extends CategoryListFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.drawer_genre);
    }

    @Override
    protected void setupList() {
        swipeRefresh.setOnRefreshListener(this::onRetry);
        onRetry();
    }

    @Override
    protected void onRetry() {
        swipeRefresh.setRefreshing(true);
        enqueue(ApiClient.createApi(baseUrl).getGenres(), body -> {
            // Written this way round, a null status counts as a failure instead of throwing.
            if (!"ok".equals(body.status)) {
                showFailed();
                return;
            }
            recyclerView.setAdapter(new GenreAdapter(body.genre));
            // An empty genre list shows the no-post text, and a non-empty one passes null.
            showMessage(body.genre.isEmpty() ? getString(R.string.no_post_found) : null);
        });
    }

    private void openGenre(Genre genre) {
        // The back-stack entry lets Back return to this genre list.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                CategoryListFragment.forGenre(genre.genre_name), "collapsing_toolbar").addToBackStack("drawer_genre").commit();
    }

    private class GenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Genre> genres;

        GenreAdapter(List<Genre> genres) {
            this.genres = genres;
        }

        @Override
        public int getItemCount() {
            return genres.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The platform layout simple_list_item_1 is a single TextView, so an anonymous holder
            // is enough and onBindViewHolder casts itemView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Genre genre = genres.get(position);
            ((TextView) holder.itemView).setText(genre.genre_name + " (" + genre.count_category + ")");
            holder.itemView.setOnClickListener(v -> openGenre(genre));
        }
    }
}
