/*
 * Holds two LiveData fields that screens observe: getCatalogues fills categoryListLiveData and
 * getProductDetails fills productDetailsLiveData, each from one GsonRequest made with the
 * application context. Failures publish nothing and go to BaseActivity.showErrorMessage instead,
 * so observers keep the last value they had.
 */
package com.jalrabex.store;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.jalrabex.store.models.CategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Catalogues and product details from the server. */
public class ProductViewModel extends AndroidViewModel {
    public final MutableLiveData<List<CategoryModel>> categoryListLiveData = new MutableLiveData<>();
    public final MutableLiveData<Product> productDetailsLiveData = new MutableLiveData<>();

    /**
     * Matches a response whose category list sits under data; the list starts empty rather than
     * null.
     */
    public static class CategoryResponse {
        public List<CategoryModel> data = new ArrayList<>();
    }

    public ProductViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each successful call replaces the whole published list; parent and level are passed on
     * unchanged as the request params.
     */
    public void getCatalogues(String parent, String level) {
        Map<String, String> params = new HashMap<>();
        params.put("parent", parent);
        params.put("level", level);
        new GsonRequest<>(getApplication(), Request.Method.GET, MyConfig.URL + "customer-products/get_catalogues", params, CategoryResponse.class, new ApiCallBack<CategoryResponse>() {
            @Override
            public void onSuccess(CategoryResponse model) {
                categoryListLiveData.setValue(model.data);
            }

            @Override
            public void onError(String message) {
                BaseActivity.showErrorMessage(getApplication(), message);
            }
        });
    }

    public void getProductDetails(String p_id) {
        Map<String, String> params = new HashMap<>();
        params.put("p_id", p_id);
        // The response is parsed into Product itself, not through a data wrapper as the catalogues
        // are.
        new GsonRequest<>(getApplication(), Request.Method.GET, MyConfig.URL + "customer-products/get_product_details", params, Product.class, new ApiCallBack<Product>() {
            @Override
            public void onSuccess(Product model) {
                productDetailsLiveData.setValue(model);
            }

            @Override
            public void onError(String message) {
                BaseActivity.showErrorMessage(getApplication(), message);
            }
        });
    }
}
