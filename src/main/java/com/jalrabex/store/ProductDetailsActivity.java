/*
 * Shows a single product. The launcher sends the Product as JSON, and onCreate fills the views
 * from that copy at once, asks the view model for full details and, after a 600 ms delay, starts
 * observing the result. Each result replaces the model field and refills the views. Share, cart,
 * wishlist, WhatsApp, price cut-off and quantity actions go to inherited handlers with position 0
 * and the current model. Whether the screen opens at all depends on login state and a lock switch
 * in the settings.
 */
package com.jalrabex.store;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.like.OnLikeListener;

public class ProductDetailsActivity extends BaseProductsActivity {

    TextView tvProductDetailsName;
    MaterialToolbar mtProductDetails;
    RecyclerView rvProductDetailsImages;
    TextView tvProductDetailsViews, tvProductDetailsDescription, tvProductDetailsPrice, tvProductDetailsBrand, tvProductDetailsInStock, tvProductDetailsIndicator;
    RecyclerView rvProductDetailsSpecifications;
    LikeButton lbProductDetailsWishList;
    MaterialButton btnProductDetailsChat, mbProductDetailsPriceCutOff;
    MaterialButton btnProductDetailsAddToCart;
    CustomNumberPicker cnpProductDetails;

    String url = MyConfig.URL + "customer-products/get_product_details";
    String urlEnquiry = MyConfig.URL + "create_lead";
    /**
     * Holds the intent copy at first and is replaced by the fetched product in initObservers.
     * Click handlers read this field when they run, so they act on the newest product.
     */
    private Product model;
    /**
     * Built during field initialisation, before onCreate. The click listener reads model only when
     * an image is tapped, so it does not need model to be set yet.
     */
    ProductDetailsImageAdapter imageAdapter = new ProductDetailsImageAdapter(new ImageClickListener() {
        @Override
        public void onClick(int position, ImageView view) {
            onImageClick(position, model, view);
        }
    });

    public static void open(AppCompatActivity context, Product model, ImageView iv, TextView tv) {
        // A product whose p_id is empty or "0" counts as removed; a toast is shown and no screen
        // is started.
        if (model.p_id.isEmpty() || model.p_id.equals("0")) {
            Toast.makeText(context, "Product has been removed", Toast.LENGTH_SHORT).show();
            return;
        }

        SessionManager sessionManager = new SessionManager(context);

        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("data", new Gson().toJson(model));
        // Pairs the tapped image and name views with transition names that the detail layout must
        // share for the shared-element animation.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, Pair.create(iv, "product_image_transition"),
                Pair.create(tv, "product_name_transition"));
        if (sessionManager.isLoggedIn()) {
            context.startActivity(intent, options.toBundle());
        } else {
            // Guests are sent to login when cwd_has_lock is "1" and see the product when it is
            // "0". Any other value starts nothing.
            String cwdHasLock = sessionManager.getSettings().switches.cwd_has_lock;
            switch (cwdHasLock) {
                case "1":
                    AppConfig.openLoginPage(context, "");
                    break;
                case "0":
                    context.startActivity(intent, options.toBundle());
                    break;
            }
        }
    }

    public static void open(Context context, Product model, ImageView iv, TextView tv) {
        // Callers must pass an AppCompatActivity, otherwise this cast throws ClassCastException.
        open((AppCompatActivity)context,model,iv,tv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("data", getIntent().getStringExtra("data"));
        setContentView(R.layout.activity_product_details_b);
        // The model is rebuilt from JSON, so this activity works on its own copy, not on the
        // launcher's object.
        model = new Gson().fromJson(getIntent().getStringExtra("data"), Product.class);
        // Views must be bound before setPreLoadData and listener, because both use these fields.
        fromXml();
        setPreLoadData();
        listener();
        viewModel.getProductDetails(model.p_id);
        // Observation starts 600 ms after the request. LiveData hands an already-set value to a
        // new active observer, so a response that arrives earlier is still delivered.
        new Handler(Looper.getMainLooper()).postDelayed(this::initObservers, 600);
    }

    private void fromXml() {
        tvProductDetailsName = findViewById(R.id.tvProductDetailsName);
        mtProductDetails = findViewById(R.id.mtbProductDetails);
        rvProductDetailsImages = findViewById(R.id.rvProductDetailsImages);
        tvProductDetailsViews = findViewById(R.id.tvProductDetailsViews);
        lbProductDetailsWishList = findViewById(R.id.lbProductDetailsWishList);
        tvProductDetailsDescription = findViewById(R.id.tvProductDetailsDescription);
        rvProductDetailsSpecifications = findViewById(R.id.rvProductDetailsSpecifications);
        btnProductDetailsChat = findViewById(R.id.btnProductDetailsChat);
        btnProductDetailsAddToCart = findViewById(R.id.btnProductDetailsAddToCart);
        tvProductDetailsPrice = findViewById(R.id.tvProductDetailsPrice);
        mbProductDetailsPriceCutOff = findViewById(R.id.mbProductDetailsPriceCutOff);
        tvProductDetailsBrand = findViewById(R.id.tvProductDetailsBrand);
        cnpProductDetails = findViewById(R.id.cnpProductDetails);
        tvProductDetailsIndicator = findViewById(R.id.tvProductDetailsIndicator);
        tvProductDetailsInStock = findViewById(R.id.tvProductDetailsInStock);
    }

    private void listener() {
        rvProductDetailsImages.setAdapter(imageAdapter);
        // The quantity stepper starts hidden; the add-to-cart click can swap it in for the button.
        cnpProductDetails.setVisibility(View.GONE);
        btnProductDetailsAddToCart.setVisibility(View.VISIBLE);

        mtProductDetails.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mtProductDetails.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_share) {
                    onProductShare(0, model);
                } else if (menuItem.getItemId() == R.id.menu_cart) {
                    CartActivity.open(context);
                } else if (menuItem.getItemId() == R.id.menu_wishlist) {
                    WishListActivity.open(context);
                }
                // Returning false in every case leaves the menu click unmarked as handled.
                return false;
            }
        });

        lbProductDetailsWishList.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                onAddToWishList(0, model);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                onRemoveFromWishList(0, model);
            }
        });

        btnProductDetailsChat.setOnClickListener(v -> onWhatsAppContact(0, model));
        btnProductDetailsAddToCart.setOnClickListener(v -> {
            onAddToCart(0, model, false);
            // The swap to the stepper depends only on login and cwd_cart_stepper being "1",
            // checked right after onAddToCart is called, not on the outcome of that call.
            if (sessionManager.isLoggedIn()) {
                if (sessionManager.getSettings().switches.cwd_cart_stepper.equalsIgnoreCase("1")) {
                    btnProductDetailsAddToCart.setVisibility(View.GONE);
                    cnpProductDetails.setVisibility(View.VISIBLE);
                }
            }
        });
        mbProductDetailsPriceCutOff.setOnClickListener(v -> onShowPriceCutOff(0, model));
        cnpProductDetails.setOnValueChangedListener(new CustomNumberPicker.OnValueChangedListener() {
            @Override
            public void onValueChanged(int newValue) {
                // Each new quantity goes to the inherited handler. Reaching the minimum value does
                // nothing here.
                onValueChangeListener(0, model, newValue);
            }

            @Override
            public void onMinValue() {

            }
        });
    }

    @Override
    public void onWhatsAppContact(int position, Product product) {
        // The product argument is ignored and the model field is used. The WhatsApp number gets a
        // 91 country prefix, and the product URL is percent-encoded as the message text, so a
        // space becomes %20.
        Uri uri = Uri.parse("https://wa.me/91" + model.wsp.corp_wsp + "?text=" + Uri.encode(model.pro_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void setPreLoadData() {
        mtProductDetails.setTitle(model.pro_name);
        tvProductDetailsName.setText(model.pro_name);
        tvProductDetailsViews.setText(model.pro_views);

        new PagerSnapHelper().attachToRecyclerView(rvProductDetailsImages);

        // pro_img1 is appended after the other photos in the preloaded list. The fetched product's
        // list replaces this later in setRecyclerView.
        model.photos.add(model.pro_img1);
        imageAdapter.submitList(model.photos);

        // Status codes: 1 shows In Stock, 2 shows Made to order, 4 shows Contact us and opens the
        // contact screen on tap, and 5 shows SOLD OUT and disables add to cart. A null or any
        // other status hides the label but keeps its space, and enables the button.
        if (model.pro_status != null && model.pro_status.equalsIgnoreCase("1")) {
            tvProductDetailsInStock.setText("In Stock");
            tvProductDetailsInStock.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else if (model.pro_status != null && model.pro_status.equalsIgnoreCase("2")) {
            tvProductDetailsInStock.setText("Made to order");
            tvProductDetailsInStock.setTextColor(ContextCompat.getColor(context, R.color.light_red_color));
        } else if (model.pro_status != null && model.pro_status.equalsIgnoreCase("4")) {
            tvProductDetailsInStock.setText("Contact us");
            tvProductDetailsInStock.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            tvProductDetailsInStock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(context, ContactUsActivity.class));
                }
            });
        } else if (model.pro_status != null && model.pro_status.equalsIgnoreCase("5")) {
            tvProductDetailsInStock.setText("SOLD OUT");
            tvProductDetailsInStock.setTextColor(ContextCompat.getColor(context, R.color.sold_out));
            btnProductDetailsAddToCart.setEnabled(false);
        }else {
            tvProductDetailsInStock.setVisibility(View.INVISIBLE);
            btnProductDetailsAddToCart.setEnabled(true);
        }
    }

    private void initObservers() {
        viewModel.productDetailsLiveData.observe(this, new Observer<Product>() {
            @Override
            public void onChanged(Product model) {
                // Swapping the field means later clicks and image taps use the fetched product
                // rather than the intent copy.
                ProductDetailsActivity.this.model = model;
                setRecyclerView(model);
            }
        });
    }

    private void setRecyclerView(Product model) {
        tvProductDetailsDescription.setText(model.getDescription());
        tvProductDetailsName.setText(model.pro_name);
        tvProductDetailsBrand.setText(model.pro_brand);
        tvProductDetailsViews.setText(model.pro_views);

        // The price cut-off button is shown only when the cwd_show_price switch is "1".
        mbProductDetailsPriceCutOff.setVisibility(sessionManager.getSettings().switches.cwd_show_price.equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
        tvProductDetailsPrice.setText(model.getWeightString(context));
        imageAdapter.submitList(model.photos);
        rvProductDetailsSpecifications.setAdapter(new SpecificationAdapter(context, model.specifications));

        // The position indicator and the horizontal layout manager are set up only for more than
        // one photo; with one or none, the indicator keeps its layout state.
        if (model.photos.size() > 1) {
            tvProductDetailsIndicator.setVisibility(View.VISIBLE);
            // Starts at the first image, for example 1/5 for five photos.
            tvProductDetailsIndicator.setText(String.format("%s/%s", 1, model.photos.size()));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            rvProductDetailsImages.setLayoutManager(layoutManager);

            rvProductDetailsImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When scrolling stops, the first fully visible item plus one gives the
                        // position, so resting on the third of five images shows 3/5. If no item
                        // is fully visible the call returns -1 and the text reads 0/5.
                        tvProductDetailsIndicator.setText(String.format("%s/%s", layoutManager.findFirstCompletelyVisibleItemPosition() + 1, model.photos.size()));
                    }
                }
            });
        }
    }
}
