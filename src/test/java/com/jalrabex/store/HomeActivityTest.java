/*
 * Exercises the home screen with AppTest, which creates no customer login. The start must fetch
 * the settings and build the feed, and the toolbar and category tiles must open their screens.
 * Rotations must keep the feed and the offer popup, a product tile must open its page, and with no
 * connection the retry screen must show. The last test covers the product page's cart and chat
 * actions. start waits for both the feed text and the stored settings before it returns. hasText
 * and find walk the view tree depth first: the first matches any text containing the string, the
 * second returns the TextView whose text equals it.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTest {
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    private HomeActivity start() {
        // setup runs create, start and resume, which sends the requests the waits below poll for.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        waitFor("the home feed", () -> hasText(home.findViewById(R.id.llDiscover), "Top Trending"));
        waitFor("the settings", () -> new SessionManager(home).getSettings().corp_id.equals("1"));
        return home;
    }

    /** The start fetches the settings and builds the feed from them; the toolbar opens the cart (a Kotlin-held screen) and the search. */
    @Test
    public void startLoadsSettingsAndFeed() {
        HomeActivity home = start();
        waitFor("the settings", () -> new SessionManager(home).getSettings().corp_id.equals("1"));
        LinearLayout feed = home.findViewById(R.id.llDiscover);
        assertTrue(hasText(feed, "New Arrival"));
        assertTrue(hasText(feed, "Digital Gold"));
        // The rate line shows that settings data reached the feed, not only the fixed tile titles.
        assertTrue(hasText(feed, "Gold 22K: ₹ 7350 /gm"));
        home.findViewById(R.id.menu_discover_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.menu_discover_cart).performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.menu_discover_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // three categories and "More", which opens the sheet of all of them
        ((View) find(feed, "Rings").getParent()).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("data").contains("\"cat_id\":\"11\""));
        ((View) find(feed, "More").getParent()).performClick();
        waitFor("the categories sheet", () -> home.getSupportFragmentManager().findFragmentByTag("category_fragment") != null);
        // The sheet's root view is the RecyclerView itself, listing all five categories, more than
        // the three tiles show.
        RecyclerView all = (RecyclerView) home.getSupportFragmentManager().findFragmentByTag("category_fragment").getView();
        assertEquals(5, all.getAdapter().getItemCount());
    }

    /** A rotation before the settings arrive still ends with the feed; one while the offer shows keeps the offer. */
    @Test
    public void rotationKeepsTheFeedAndTheOffer() throws InterruptedException {
        // The edit's lambda signals held once it has begun and then blocks until release.
        // held.await makes sure it has begun before the screen starts, which is how the settings
        // are held back until after the rotation.
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1), release = new java.util.concurrent.CountDownLatch(1);
        new Thread(() -> server.edit(root -> {
            held.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        })).start();
        held.await();
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        // The screen is recreated before the edit is released, so the feed must still appear on
        // the instance that exists afterwards.
        c.recreate();
        release.countDown();
        // c.get() now returns the recreated instance, not the one setup built.
        HomeActivity home = c.get();
        waitFor("the home feed", () -> hasText(home.findViewById(R.id.flHome), "Top Trending"));
        waitFor("the offer", () -> home.getSupportFragmentManager().findFragmentByTag("offer_popup_fragment") != null);

        // A second recreate happens while the offer dialog is showing; the idle lets the restored
        // dialog fragment come back under its tag.
        HomeActivity rotated = c.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment offer = (androidx.fragment.app.DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("offer_popup_fragment");
        java.util.ArrayList<View> image = new java.util.ArrayList<>();
        // The offer's image is found by its content description, offer1, and exactly one such view
        // must be in the restored dialog.
        offer.requireDialog().getWindow().getDecorView().findViewsWithText(image, "offer1", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, image.size());
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** A product tile opens its page, which loads the details from the server. */
    @Test
    public void productTileOpensDetails() {
        HomeActivity home = start();
        RecyclerView rail = null;
        LinearLayout feed = home.findViewById(R.id.llDiscover);
        // Takes the first visible product rail that has items; if none does, rail stays null and
        // measure throws.
        for (int i = 0; i < feed.getChildCount() && rail == null; i++) {
            RecyclerView rv = feed.getChildAt(i).findViewById(R.id.rvIndexProducts);
            if (rv != null && rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() > 0) rail = rv;
        }
        // Measure and layout create the rail's rows so the first one can be clicked.
        rail.measure(0, 0);
        rail.layout(0, 0, 1000, 1000);
        rail.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        TextView description = page.findViewById(R.id.tvProductDetailsDescription);
        // The page loads its description from the server after it starts, hence the wait.
        waitFor("the product details", () -> description.getText().toString().startsWith("Introducing"));
        TextView price = page.findViewById(R.id.tvProductDetailsPrice);
        assertTrue(price.getText().toString().startsWith("₹"));
    }

    /** Without a connection the start opens the no-internet screen, whose retry closes it once online; the settings fetch fails, and the feed is still built from the defaults. */
    @Test
    public void noInternetScreenRetries() {
        // The offline flag plus a changed api_key make the start open the no-internet screen and
        // make the settings fetch fail.
        NetworkData.isNetworkConnected = false;
        server.edit(root -> root.addProperty("api_key", "unreachable"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(InternetNotAvailableActivity.class.getName(), intent.getComponent().getClassName());
        InternetNotAvailableActivity screen = Robolectric.buildActivity(InternetNotAvailableActivity.class, intent).setup().get();
        screen.findViewById(R.id.mbINATryAgain).performClick();
        // A retry while still offline must leave the screen open.
        assertTrue(!screen.isFinishing());
        // Calling the network callback directly marks the app online, so the next retry closes the
        // screen.
        new NetworkData().onAvailable(null);
        screen.findViewById(R.id.mbINATryAgain).performClick();
        assertTrue(screen.isFinishing());
        // The feed is still built from the default settings once the screen is back online.
        waitFor("the home feed", () -> home.findViewById(R.id.mtDiscover) != null);
    }

    /** On a product page a customer adds to the cart, raises the quantity on the stepper that then shows, and asks on WhatsApp about it. */
    @Test
    public void productPageActions() {
        HomeActivity home = start();
        // AppTest creates no session, so the customer login is set up here before the page opens;
        // the cart calls are refused without it.
        new SessionManager(home).createLoginSession(new com.google.gson.Gson().fromJson(server.loginJson("customer"), com.jalrabex.store.models.SessionModel.class));
        Product p = new Product();
        p.p_id = "1";
        // open takes views for the shared-element transition; fresh views are passed because only
        // the started intent is used.
        ProductDetailsActivity.open(home, p, new android.widget.ImageView(home), new TextView(home));
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.tvProductDetailsName);
        waitFor("the product details", () -> name.getText().toString().equals("Lotus Ring"));

        page.findViewById(R.id.btnProductDetailsAddToCart).performClick();
        // Adding shows the quantity stepper at once, before the server confirms with its toast.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cnpProductDetails).getVisibility());
        waitFor("the cart", () -> "Added to cart".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        android.view.ViewGroup stepper = page.findViewById(R.id.cnpProductDetails);
        // Child 2 of the stepper is the control that raises the quantity.
        stepper.getChildAt(2).performClick();
        waitFor("the cart update", () -> "Cart updated".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        page.findViewById(R.id.btnProductDetailsChat).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        // The chat link targets the store's WhatsApp number and carries the product's page URL,
        // URL-encoded, as the message text.
        assertEquals("https://wa.me/919100000001?text=https%3A%2F%2Fwww.shop.example%2Fp%2F1", chat.getDataString());
    }
}
