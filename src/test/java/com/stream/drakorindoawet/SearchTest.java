/*
 * Tests ActivitySearchPrimary against the test server. The first test picks a content type from
 * the dialog behind et_pilihan, then narrows by text and opens a result, which starts
 * ActivityDetailCategory with the chosen Category as an extra. The second sets listPref before
 * creating the activity and keeps scrolling until all ten results are listed. The third shows the
 * no-item view for a query with no match and the failed view when base_url_api cannot be reached.
 * Result names are read from category_name views inside the recyclerView.
 */
package com.stream.drakorindoawet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.stream.drakorindoawet.activities.ActivityDetailCategory;
import com.stream.drakorindoawet.activities.ActivitySearchPrimary;
import com.stream.drakorindoawet.models.Category;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTestBase {
    @Test
    public void typeAndTextSearchThenOpenCategory() {
        ActivitySearchPrimary a = Robolectric.buildActivity(ActivitySearchPrimary.class).setup().get();
        a.findViewById(R.id.et_pilihan).performClick();
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The type picker comes from the AlertDialog builder. With the stub builder, its
        // single-choice items are this ListView.
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(4, types.getCount());
        // Position 2 is chosen, and the stub's item listener passes only the position on, so the
        // null view makes no difference. The field then shows "Movie" and the list narrows to the
        // two movies.
        types.performItemClick(null, 2, 2);
        assertEquals("Movie", ((EditText) a.findViewById(R.id.et_pilihan)).getText().toString());
        settle(() -> names(a).equals(Arrays.asList("Last Ferry to Mokpo", "Spring Letters")));

        EditText query = a.findViewById(R.id.et_search);
        // The query has surrounding spaces and is lowercase, yet "Spring Letters" is still found,
        // and the Movie type chosen above stays in force.
        query.setText(" spring ");
        // Firing the search IME action on the field runs the search as the keyboard's search key
        // would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> names(a).equals(Arrays.asList("Spring Letters")));
        // Spring Letters is the only row left, so the first lyt_parent is its row.
        views(a.findViewById(R.id.recyclerView), R.id.lyt_parent).get(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityDetailCategory.class.getName(), next.getComponent().getClassName());
        // The started intent carries the whole Category as a serializable extra under
        // "key.EXTRA_OBJC"; cid 8 identifies Spring Letters.
        assertEquals(8, ((Category) next.getSerializableExtra("key.EXTRA_OBJC")).cid);
    }

    @Test
    public void scrollingPagesUntilAllResultsShown() {
        // The preference is written before the activity is built, so the activity already has it
        // when it is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("listPref", "3").apply();
        ActivitySearchPrimary a = Robolectric.buildActivity(ActivitySearchPrimary.class).setup().get();
        ((EditText) a.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View list = a.findViewById(R.id.recyclerView);
        settle(() -> {
            // Each check scrolls far past the end so the list asks for more. The loop stops once
            // ten names are shown.
            list.scrollBy(0, 10000);
            return names(a).size() == 10;
        });
        // The first and last names check that the pieces are appended in order rather than
        // replacing each other.
        assertEquals("Moonlit Harbor", names(a).get(0));
        assertEquals("Kitchen Battle Royale", names(a).get(9));
    }

    @Test
    public void noResultsAndFailureShowTheirViews() {
        ActivitySearchPrimary a = Robolectric.buildActivity(ActivitySearchPrimary.class).setup().get();
        EditText query = a.findViewById(R.id.et_search);
        query.setText("zzz");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // For "zzz" the request succeeds but returns nothing, which shows lyt_no_item with the
        // no_post_found text.
        settle(() -> a.findViewById(R.id.lyt_no_item).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.no_post_found), ((TextView) a.findViewById(R.id.no_item_message)).getText().toString());

        // base_url_api is read when an activity is built, so only activity b sees this address,
        // which refuses connections, and shows lyt_failed.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("base_url_api", "http://127.0.0.1:1/").apply();
        ActivitySearchPrimary b = Robolectric.buildActivity(ActivitySearchPrimary.class).setup().get();
        ((EditText) b.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> b.findViewById(R.id.lyt_failed).getVisibility() == View.VISIBLE);
    }


    private static List<String> names(ActivitySearchPrimary a) {
        return texts(a.findViewById(R.id.recyclerView), R.id.category_name);
    }

}
