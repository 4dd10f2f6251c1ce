/*
 * Shows the saving scheme terms. onCreate binds the back button and requests the banners endpoint.
 * On success the response's terms list goes into a new SavingTermsAdapter; on error the message is
 * shown on an empty page.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.jalrabex.store.models.SavingIntroductionModel;
import com.jalrabex.store.models.SavingTermsConditionModel;

public class SavingTermsActivity extends BaseActivity {

    ImageView ivSavingTermsBack;
    RecyclerView rvSavingTerms;
    Context context;
    /**
     * Requested with no parameters; the terms are read from its response.
     */
    String url = MyConfig.URL + "customer-scheme/get_saving_banners";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_terms);

        context = this;

        fromXml();
        listener();
        getData();
    }

    private void fromXml() {
        ivSavingTermsBack = findViewById(R.id.ivSavingTermsBack);
        rvSavingTerms = findViewById(R.id.rvSavingTerms);
    }

    private void listener() {
        ivSavingTermsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getData() {

        new GsonRequest<SavingIntroductionModel>(context, Request.Method.GET, url, null, SavingIntroductionModel.class, new ApiCallBack<SavingIntroductionModel>() {
            @Override
            public void onSuccess(SavingIntroductionModel model) {
                SavingTermsAdapter adapter;
                // The adapter uses SavingTermsConditionModel.diff to compare items, and each
                // success builds a new adapter.
                adapter = new SavingTermsAdapter(SavingTermsConditionModel.diff);

                rvSavingTerms.setAdapter(adapter);
                adapter.submitList(model.terms);
            }

            @Override
            public void onError(String message) {
                // The error message replaces the list through the shared empty-page helper.
                MyConfig.showEmptyPage(context, rvSavingTerms, message);
            }
        });
    }
}
