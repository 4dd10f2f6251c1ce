/*
 * Checks that clicks on the home screen's toolbar and drawer, and a submitted search, each start
 * the expected activity. It also checks that the activity, built from the started intent, fills
 * its content with a Compose view and stays open. The opens helper takes intents one at a time
 * from the source activity's started queue, so each click must be followed by its own opens call
 * before the next click.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Java app's entries to screens the Kotlin module holds open those screens. */
@RunWith(RobolectricTestRunner.class)
public class KotlinScreenHostsTest extends AppTest {
    /**
     * Takes the next intent from the source's started-activity queue and builds the host from that
     * same intent, so any extras it carries reach the screen.
     */
    private static void opens(Activity from, Class<? extends Activity> host) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(host.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(host, intent).setup().get();
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        // The Compose content is checked through waitFor rather than read once, and the check
        // needs both a child and that child being a ComposeView.
        waitFor("the Kotlin screen", () -> content.getChildCount() > 0 && content.getChildAt(0) instanceof androidx.compose.ui.platform.ComposeView);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void toolbarAndSearchOpenKotlinScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.menu_discover_cart).performClick();
        opens(home, CartActivity.class);
        home.findViewById(R.id.menu_discover_wishlist).performClick();
        opens(home, WishListActivity.class);
        home.findViewById(R.id.menu_discover_notification).performClick();
        opens(home, NotificationActivity.class);
        home.findViewById(R.id.tvHomeDrawerContact).performClick();
        opens(home, ContactUsActivity.class);

        // The search screen is built on its own rather than from home, and setQuery with submit
        // true is what starts the products screen.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((android.widget.SearchView) search.findViewById(R.id.svSearchMain)).setQuery("ring", true);
        opens(search, ProductsActivity.class);
    }
}
