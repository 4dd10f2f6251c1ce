/*
 * Loads the terms for the type passed in the intent and lists them in a RecyclerView, or shows an
 * empty page when none come back. onCreate reads the type, binds the views, wires the back arrow
 * and then starts the request. That order matters because the request callback uses the
 * RecyclerView bound in fromXml.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.jalrabex.store.models.DigitalGoldTermsResponse;

import java.util.HashMap;
import java.util.Map;

public class DigitalGoldTermsActivity extends BaseActivity {

    Context context;
    /**
     * Built from MyConfig.URL when the activity object is created, before onCreate runs.
     */
    String url = MyConfig.URL + "customer-digi-gold/get_digital_terms";
    String type = "";
    RecyclerView rvDigitalGoldTerms;
    ImageView ivDigitalGoldTermsBack;

    public static void open(Context context, String type) {
        Intent intent = new Intent(context, DigitalGoldTermsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_gold_terms);
        type = getIntent().getStringExtra("type");
        context = DigitalGoldTermsActivity.this;
        fromXml();
        listener();
        getData();
    }

    private void fromXml() {
        rvDigitalGoldTerms = findViewById(R.id.rvDigitalGoldTerms);
        ivDigitalGoldTermsBack = findViewById(R.id.ivDigitalGoldTermsBack);
    }

    private void listener() {
        ivDigitalGoldTermsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // The type extra is the only request parameter.
        params.put("type", type);
        new GsonRequest<>(context, Request.Method.GET, url, params, DigitalGoldTermsResponse.class, new ApiCallBack<DigitalGoldTermsResponse>() {
            @Override
            public void onSuccess(DigitalGoldTermsResponse responseText) {
                // A null list and an empty list both lead to the empty page.
                if (responseText.data == null || responseText.data.isEmpty()) {
                    // The "&amp;" is passed as typed; whether it shows as "&" depends on how
                    // showEmptyPage renders text.
                    MyConfig.showEmptyPage(context, rvDigitalGoldTerms, "Terms &amp; conditions not added yet");
                } else {
                    DigitalGoldTermAdapter adapter = new DigitalGoldTermAdapter();
                    // The fall-down layout animation is set before the adapter and the data, so it
                    // plays as the first rows are laid out.
                    int resId = com.jalrabex.store.R.anim.layout_animation_fall_down;
                    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, resId);
                    rvDigitalGoldTerms.setLayoutAnimation(animation);
                    rvDigitalGoldTerms.setAdapter(adapter);
                    adapter.submitList(responseText.data);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
