/*
 * Types a query into the search box and waits for server suggestions in the list. It then submits
 * the query and checks the started products intent, whose data extra is a JSON string carrying the
 * text under search_str.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTest {
    /** Typing shows suggestions from the server; submitting opens the products list for the text. */
    @Test
    public void searchOpensProducts() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView suggestions = search.findViewById(R.id.rvSearchMain);
        SearchView box = search.findViewById(R.id.svSearchMain);
        // Submit false only changes the text, so suggestions load without opening products.
        box.setQuery("lotus", false);
        waitFor("suggestions", () -> suggestions.getAdapter().getItemCount() > 0);
        box.setQuery("lotus", true);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), intent.getComponent().getClassName());
        // The raw JSON text is searched with contains, so key order and other fields in the extra
        // do not matter.
        assertTrue(intent.getStringExtra("data").contains("\"search_str\":\"lotus\""));
    }
}
