package unnamed;

import com.stream.drakorindoawet.R;

/**
 * The about rows (AboutItems) in AboutAdapter; nothing to refresh.
 */
public class AboutFragment extends CategoryListFragment {

    @Override
    protected String getTitle() {
        return getString(R.string.drawer_about);
    }

    @Override
    protected void setupList() {
        swipeRefresh.setEnabled(false);
        recyclerView.setAdapter(new AboutAdapter(AboutItems.getItems(activity), activity));
    }
}
