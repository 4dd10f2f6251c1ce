/*
 * Gives product screens one set of ProductListener handlers. A tap opens the details screen, an
 * image tap opens a photo link, and share sends name and address through a chooser. Wishlist, cart
 * and stepper actions all go through post, which sends a form POST and then shows either the done
 * text or the server's message. The ViewModel is made after the base setup in onCreate.
 */
package com.jalrabex.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

/** A screen that shows products: opens them, and adds them to the wishlist or cart on the server. */
public class BaseProductsActivity extends BaseActivity implements ProductListener {
    public ProductViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to this activity, so the same ProductViewModel comes back after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);
    }

    @Override
    public void onProductClick(int position, Product product, ImageView image, TextView name) {
        ProductDetailsActivity.open(this, product, image, name);
    }

    @Override
    public void onImageClick(int position, Product product, ImageView image) {
        // With no photos the main image is used; otherwise the position is clamped at 0 and
        // wrapped by the photo count, so position 5 with 3 photos picks photos[2] and -1 picks
        // photos[0].
        String photo = product.photos.isEmpty() ? product.pro_img1 : product.photos.get(Math.max(position, 0) % product.photos.size());
        MyConfig.openLink(this, MyConfig.CLOUDINARY_DEFAULT + photo);
    }

    @Override
    public void onProductShare(int position, Product product) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, product.pro_name + "\n" + product.pro_url);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /** Posts a product action for a logged-in customer; guests are sent to log in. */
    private void post(String path, Product product, String count, String done) {
        if (!sessionManager.isLoggedIn()) {
            AppConfig.openLoginPage(this, "");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("p_id", product.p_id);
        // cart_id goes out on wishlist calls too; it holds whatever an earlier add to the cart
        // stored on product.cart.
        params.put("cart_id", product.cart.cc_id);
        // Only cart actions pass a count; wishlist calls leave the field out.
        if (count != null) params.put("count", count);
        new GsonRequest<>(this, Request.Method.POST, MyConfig.URL + path, params, Object.class, new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object model) {
                // An add to the cart answers with the cart line, whose id the stepper's updates send.
                if (model instanceof Map && ((Map<?, ?>) model).get("cc_id") != null) product.cart.cc_id = (String) ((Map<?, ?>) model).get("cc_id");
                // Success text goes through showErrorMessage, the same call used for failures.
                showErrorMessage(context, done);
            }

            @Override
            public void onError(String message) {
                showErrorMessage(context, message);
            }
        });
    }

    @Override
    public void onAddToWishList(int position, Product product) {
        post("customer-app/add_to_wishlist", product, null, "Added to wishlist");
    }

    @Override
    public void onRemoveFromWishList(int position, Product product) {
        post("customer-app/remove_from_wishlist", product, null, "Removed from wishlist");
    }

    @Override
    public void onWhatsAppContact(int position, Product product) {
        AppConfig.chatOnWhatsApp(this, product.pro_url);
    }

    @Override
    public void onAddToCart(int position, Product product, boolean moveToCart) {
        // Both paths send a count of 1; moveToCart only picks the endpoint.
        post(moveToCart ? "customer-app/move_to_cart" : "customer-app/add_to_cart", product, "1", "Added to cart");
    }

    @Override
    public void onShowPriceCutOff(int position, Product product) {
        new AlertDialog.Builder(this).setTitle(product.pro_name).setMessage(product.getWeightString(this)).setPositiveButton("OK", null).show();
    }

    @Override
    public void onValueChangeListener(int position, Product product, int value) {
        // The stepper sends the new absolute count, not the step, with the cart id stored by the
        // earlier add.
        post("customer-app/update_cart", product, String.valueOf(value), "Cart updated");
    }
}
