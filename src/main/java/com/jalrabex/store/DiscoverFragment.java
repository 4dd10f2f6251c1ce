/*
 * Builds the home discover screen as a vertical stack of sections inside llDiscover, choosing one
 * of four layouts from a theme string resource. It shares HomeViewModel with the host activity and
 * rebuilds every section whenever the index LiveData emits. Swipe-to-refresh asks the view model
 * to reload, and the view model's refreshing flag drives the spinner. Company settings from
 * SessionManager decide which sections appear, what the navigation button does for guests, and
 * which link icons show. onCreateView sets viewModel and productListener, then onViewCreated loads
 * settings, binds views and wires listeners before observing, so setData never runs before
 * llDiscover and companySettings are set.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalrabex.store.databinding.LayoutCertifiedByBinding;
import com.jalrabex.store.databinding.LayoutFbInstaBinding;
import com.jalrabex.store.databinding.LayoutHallmarkBinding;
import com.jalrabex.store.databinding.LayoutPoweredByBinding;
import com.jalrabex.store.databinding.LayoutYoutubeIndexBinding;
import com.jalrabex.store.models.CategoryModel;
import com.jalrabex.store.models.ChitOption;
import com.jalrabex.store.models.Company;
import com.jalrabex.store.models.DataModelIndex;
import com.jalrabex.store.models.MetalRateModel;

public class DiscoverFragment extends Fragment {

    Context context;
    SessionManager sessionManager;
    Company companySettings;

    /**
     * Obtained with the activity as owner, so every fragment of the same activity gets this same
     * instance and its data.
     */
    HomeViewModel viewModel;

    LinearLayout llDiscover;
    MaterialToolbar mtDiscover;
    SwipeRefreshLayout srlDiscoveryRefresh;

    /**
     * Set from the host activity by a cast, so hosting this fragment in an activity that is not a
     * BaseProductsActivity throws ClassCastException.
     */
    ProductListener productListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Values "a", "b" and "c" pick their own layout and any other value falls back to
        // fragment_discover. Every one of these layouts needs the ids that fromXml looks up, or
        // listener() fails on a null view.
        final String jalrabex_app_theme = requireContext().getResources().getString(R.string.jalrabex_app_theme);
        View view;
        switch (jalrabex_app_theme) {
            case "a":
                view = inflater.inflate(R.layout.fragment_discover_a, container, false);
                break;
            case "b":
                view = inflater.inflate(R.layout.fragment_discover_b, container, false);
                break;
            case "c":
                view = inflater.inflate(R.layout.fragment_discover_c, container, false);
                break;
            default:
                view = inflater.inflate(R.layout.fragment_discover, container, false);
                break;
        }
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        productListener = (BaseProductsActivity) requireActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured here, after the fragment is attached, because the menu, navigation and link
        // listeners and setData all use this field later.
        context = getContext();
        sessionManager = new SessionManager(context);
        // Read once per view creation, so settings changed afterwards only take effect when the
        // view is recreated.
        companySettings = sessionManager.getSettings();
        fromXml(view);
        listener();
        // Registered last because LiveData hands an already-set value to a new observer at once,
        // which calls setData immediately and needs llDiscover and companySettings in place.
        initObservers();
    }

    private void initObservers() {
        // Tied to the view lifecycle, so the observers are dropped when the view is destroyed and
        // a recreated view re-registers and rebuilds from the latest value.
        viewModel.indexLiveData.observe(getViewLifecycleOwner(), new Observer<DataModelIndex>() {
            @Override
            public void onChanged(DataModelIndex dataModelIndex) {
                setData(dataModelIndex);
            }
        });
        viewModel.isRefreshing.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                srlDiscoveryRefresh.setRefreshing(b);
            }
        });
    }

    private void fromXml(View view) {
        mtDiscover = view.findViewById(R.id.mtDiscover);
        llDiscover = view.findViewById(R.id.llDiscover);
        srlDiscoveryRefresh = view.findViewById(R.id.srlDiscoveryRefresh);
    }

    private void listener() {
        srlDiscoveryRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only starts a reload; the spinner is turned off through the isRefreshing
                // observer, not here.
                viewModel.getIndexData();
            }
        });

        mtDiscover.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each known item opens its screen, unknown ids are ignored, and the method
                // returns false in every case.
                if (item.getItemId() == R.id.menu_discover_notification) {
                    NotificationActivity.open(context);
                } else if (item.getItemId() == R.id.menu_discover_wishlist) {
                    WishListActivity.open(context);
                } else if (item.getItemId() == R.id.menu_discover_cart) {
                    CartActivity.open(context);
                } else if (item.getItemId() == R.id.menu_discover_search) {
                    startActivity(new Intent(context, SearchActivity.class));
                }
                return false;
            }
        });

        mtDiscover.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users always get the drawer; for guests cwd_has_lock decides, and a
                // value other than "0" or "1" makes the tap do nothing.
                if (sessionManager.isLoggedIn()) {
                    ((HomeActivity) context).openCloseDrawerMenu();
                } else {
                    switch (companySettings.switches.cwd_has_lock) {
                        case "0":
                            ((HomeActivity) context).openCloseDrawerMenu();
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Clears llDiscover first so each emission replaces the sections instead of appending to them.
     * The whole build runs inside one try, so an exception stops it and leaves on screen only the
     * sections added before the failure.
     */
    private void setData(DataModelIndex model) {
        try {
            llDiscover.removeAllViews();

            // Guests see only the banner section when cwd_show_home_products is "0"; the return
            // skips every other section, the footer and the popup.
            if (companySettings.switches.cwd_show_home_products.equalsIgnoreCase("0") && !sessionManager.isLoggedIn()) {
                llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind(model.banners, 1).itemView);
                return;
            }

            // A LinearLayout is horizontal by default, so the category views are laid out side by
            // side in one row.
            LinearLayout ll = new LinearLayout(context);

            for (CategoryModel catModel : model.getIndexCat()) {
                View catView = CategoryViewHolder.create(ll, 0, R.layout.layout_category_horizontal_unstretched).bind(catModel, new CategoryClickListener() {
                    @Override
                    public void onCategoryClick(CategoryModel categoryModel, int tabIndex) {
                        // This listener only reacts to the category whose cat_id is "more",
                        // opening the subcategory sheet with model.subcats.
                        if (categoryModel.cat_id.equalsIgnoreCase("more")) {
                            CategoryFragment.newInstance(model.subcats, "").show(getParentFragmentManager(), "category_fragment");
                        }
                    }
                }).itemView;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                // The weight of 1 is applied only when model.subcats has more than three entries;
                // with four subcats, for example, each category view gets weight 1 and they split
                // the row's spare width equally.
                if (model.subcats.size() > 3) {
                    catView.setLayoutParams(lp);
                }
                ll.addView(catView);
            }
            llDiscover.addView(ll);

            // Sections appear on screen in the order they are added below.
            llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind(model.getBanners1(), 0).itemView);

            // Shown only when the switch is "1" and there is at least one metal price.
            if (companySettings.switches.cwd_show_metal_rate.equalsIgnoreCase("1") && !model.metal_prices.isEmpty()) {
                llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind(model.metal_prices, new MetalRateModel(), model.gst_rate).itemView);
            }

            llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind(model.more_options, new ChitOption()).itemView);

            // Each list gets a new layout manager, since a LayoutManager can be attached to only
            // one RecyclerView at a time. Top Trending scrolls horizontally while New Arrival is a
            // two-column vertical grid.
            llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind("Top Trending", model.trend_pro, new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), productListener).itemView);

            llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind("New Arrival", model.new_pro, new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false), productListener).itemView);

            llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind(model.getBanners2(), 0).itemView);

            llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind("Special Selection", model.special_pro, new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false), productListener).itemView);

            llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind(model.getBanners3(), 0).itemView);

            // Needs both a logged-in user and a non-empty recent_view, while the rows themselves
            // come from getRecentProducts().
            if (sessionManager.isLoggedIn() && !model.recent_view.isEmpty()) {
                llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind("Recently Viewed", model.getRecentProducts(), new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false), productListener).itemView);
            }

            if (!model.reviews.isEmpty()) {
                llDiscover.addView(IndexViewHolder.create(llDiscover, 0).bind(model.reviews).itemView);
            }

            // Added only when a link object exists and its id is non-empty.
            if (model.youtube_link != null && !model.youtube_link.youtube_id.isEmpty()) {
                llDiscover.addView(getYouTubeWebView(context, model.youtube_link.youtube_id));
            }

            // Both helpers append straight to llDiscover, so their place in the stack depends on
            // being called at this point.
            getHallmarkView();
            getFbInstaView();

            llDiscover.addView(LayoutPoweredByBinding.inflate(getLayoutInflater(), llDiscover, false).getRoot());

            // A blank view 80 pixels tall closes the list; the width of 0 does not matter because
            // it only adds vertical space.
            View view = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 80);
            view.setLayoutParams(lp);
            llDiscover.addView(view);

            // The popup is posted 2000 ms later, and each setData call with a popup URL posts
            // another one, so a refresh can show it again. isVisible is checked inside because
            // within those two seconds the fragment may have been hidden or removed.
            if (model.popup != null && model.popup.cp_url != null && !model.popup.cp_url.isEmpty()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isVisible()) {
                                new OfferPopupFragment(model.popup.cp_url).show(getParentFragmentManager(), "offer_popup_fragment");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "1" adds the hallmark block, "2" adds the certified-by block, "3" adds both in that order,
     * and any other value adds nothing.
     */
    void getHallmarkView() {
        String cwd_show_hallmark = companySettings.switches.cwd_show_hallmark;
        if (cwd_show_hallmark.equalsIgnoreCase("1")) {
            llDiscover.addView(LayoutHallmarkBinding.inflate(getLayoutInflater(), llDiscover, false).getRoot());
        } else if (cwd_show_hallmark.equalsIgnoreCase("2")) {
            llDiscover.addView(LayoutCertifiedByBinding.inflate(getLayoutInflater(), llDiscover, false).getRoot());
        } else if (cwd_show_hallmark.equalsIgnoreCase("3")) {
            llDiscover.addView(LayoutHallmarkBinding.inflate(getLayoutInflater(), llDiscover, false).getRoot());
            llDiscover.addView(LayoutCertifiedByBinding.inflate(getLayoutInflater(), llDiscover, false).getRoot());
        }
    }

    void getFbInstaView() {
        // The row is added only when the first or the second link URL is set. The other three
        // icons are configured inside this block, so when both of those URLs are empty none of the
        // icons appears.
        if ((companySettings.website.cwd_fb_url != null && !companySettings.website.cwd_fb_url.isEmpty()) || (companySettings.website.cwd_insta_url != null && !companySettings.website.cwd_insta_url.isEmpty())) {
            LayoutFbInstaBinding binding = LayoutFbInstaBinding.inflate(getLayoutInflater(), llDiscover, false);

            // Each icon is shown with a click handler when its URL is non-null and non-empty, and
            // is otherwise removed from layout with GONE.
            if (companySettings.website.cwd_fb_url != null && !companySettings.website.cwd_fb_url.isEmpty()) {
                binding.ivAccountFacebook.setVisibility(View.VISIBLE);
                binding.ivAccountFacebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyConfig.openLink(context, companySettings.website.cwd_fb_url);
                    }
                });
            } else {
                binding.ivAccountFacebook.setVisibility(View.GONE);
            }

            if (companySettings.website.cwd_insta_url != null && !companySettings.website.cwd_insta_url.isEmpty()) {
                binding.ivAccountInstagram.setVisibility(View.VISIBLE);
                binding.ivAccountInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyConfig.openLink(context, companySettings.website.cwd_insta_url);
                    }
                });
            } else {
                binding.ivAccountInstagram.setVisibility(View.GONE);
            }

            if (companySettings.website.cwd_youtube_url != null && !companySettings.website.cwd_youtube_url.isEmpty()) {
                binding.ivAccountYoutube.setVisibility(View.VISIBLE);
                binding.ivAccountYoutube.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyConfig.openLink(context, companySettings.website.cwd_youtube_url);
                    }
                });
            } else {
                binding.ivAccountYoutube.setVisibility(View.GONE);
            }

            if (companySettings.website.cwd_pint_url != null && !companySettings.website.cwd_pint_url.isEmpty()) {
                binding.ivAccountPinterest.setVisibility(View.VISIBLE);
                binding.ivAccountPinterest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyConfig.openLink(context, companySettings.website.cwd_pint_url);
                    }
                });
            } else {
                binding.ivAccountPinterest.setVisibility(View.GONE);
            }

            // The location icon is also hidden when the value is "#", not just when it is null or
            // empty.
            if (companySettings.address.corp_location == null || companySettings.address.corp_location.isEmpty() || companySettings.address.corp_location.equals("#")) {
                binding.ivAccountLocation.setVisibility(View.GONE);
            } else {
                binding.ivAccountLocation.setVisibility(View.VISIBLE);
                binding.ivAccountLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyConfig.openLink(context, companySettings.address.corp_location);
                    }
                });
            }

            llDiscover.addView(binding.getRoot());
        }
    }

    /**
     * Builds a WebView section that plays the given video through an embedded player page and
     * returns the inflated root for the caller to add. JavaScript and DOM storage are enabled
     * because the player page runs script. Setting a plain WebViewClient makes the WebView load
     * navigations itself instead of handing them to another app.
     */
    public View getYouTubeWebView(Context activityContext, String videoId) {
        LayoutYoutubeIndexBinding binding = LayoutYoutubeIndexBinding.inflate(getLayoutInflater(), llDiscover, false);
        WebView webView = binding.webView;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient());

        int screenWidth = activityContext.getResources().getDisplayMetrics().widthPixels;

        // The id is passed through Uri.encode, so quotes, spaces or ampersands in it are
        // percent-encoded instead of ending the src attribute or adding query parameters.
        // enablejsapi=1 lets the iframe_api script attach a YT.Player to the iframe, and that
        // script calls onYouTubeIframeAPIReady once it has loaded. A tap on the body then pauses
        // the player when its state is 1 (playing) and plays it otherwise.
        String htmlContent = "<html>" +
                "<head>" +
                "<meta name='viewport' content='width=device-width, initial-scale=1'>" +
                "<style>" +
                "body {margin:0; padding:0; display:flex; justify-content:center; align-items:center; height:100vh; overflow:hidden;}" +
                "iframe {width:100vw; height:100vh; border: none;}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "<iframe id='ytplayer' src='https://www.youtube.com/embed/" + Uri.encode(videoId) + "?enablejsapi=1&controls=0&modestbranding=1&rel=0&showinfo=0&fs=0' frameborder='0' allowfullscreen></iframe>" +
                "<script>" +
                "var player;" +
                "function onYouTubeIframeAPIReady() {" +
                "  player = new YT.Player('ytplayer');" +
                "}" +
                "document.body.onclick = function() {" +
                "  if (player && player.getPlayerState) {" +
                "    var state = player.getPlayerState();" +
                "    if (state === 1) { player.pauseVideo(); }" +
                "    else { player.playVideo(); }" +
                "  }" +
                "};" +
                "</script>" +
                "<script src='https://www.youtube.com/iframe_api'></script>" +
                "</body>" +
                "</html>";

        // The HTML is passed directly as data, not loaded from a URL.
        webView.loadData(htmlContent, "text/html", "utf-8");
        return binding.getRoot();
    }
}
