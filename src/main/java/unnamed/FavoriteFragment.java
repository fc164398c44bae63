package unnamed;

import com.stream.drakorindoawet.R;
import com.stream.drakorindoawet.databases.DatabaseHandlerFavorite;
import com.stream.drakorindoawet.models.Category;

import java.util.List;

/**
 * The bookmarked categories from DatabaseHandlerFavorite, reloaded whenever the screen shows and
 * on a pull; a message stands in for an empty list.
 */
public class FavoriteFragment extends CategoryListFragment {

    private DatabaseHandlerFavorite favoriteDb;

    @Override
    protected String getTitle() {
        return getString(R.string.drawer_favorite);
    }

    @Override
    protected void setupList() {
        favoriteDb = new DatabaseHandlerFavorite(activity);
        swipeRefresh.setOnRefreshListener(this::onRetry);
    }

    @Override
    public void onResume() {
        super.onResume();
        onRetry();
    }

    @Override
    protected void onRetry() {
        List<Category> categories = favoriteDb.getAllCategoryData();
        recyclerView.setAdapter(new CategoryListAdapter(activity, recyclerView, categories));
        swipeRefresh.setRefreshing(false);
        showMessage(categories.isEmpty() ? "Belum ada drama yang di-bookmark" : null);
    }
}
