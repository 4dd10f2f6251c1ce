/*
 * Fetches the server cart with a GET, writes its lines into the session through
 * SessionManager.refreshCart, then passes the response on. callBack may be null when a caller only
 * wants the session refreshed.
 */
package com.jalrabex.store;

import android.content.Context;

import com.android.volley.Request;
import com.jalrabex.store.models.CartItem;

import java.util.ArrayList;
import java.util.List;

/** The cart kept on the server, copied into the session's cart. */
public class ProductRepository {
    public static class CartResponse {
        public List<CartItem> data = new ArrayList<>();
    }

    public static void getCart(Context context, ApiCallBack<CartResponse> callBack) {
        new GsonRequest<>(context, Request.Method.GET, MyConfig.URL + "customer-app/get_cart", null, CartResponse.class, new ApiCallBack<CartResponse>() {
            @Override
            public void onSuccess(CartResponse model) {
                // The session is refreshed before the caller hears, so a callback that reads the
                // session already sees the new cart.
                new SessionManager(context).refreshCart(model.data);
                if (callBack != null) callBack.onSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (callBack != null) callBack.onError(message);
            }
        });
    }
}
