package com.jalrabex.store.models;

import androidx.recyclerview.widget.DiffUtil;

public class SavingTermsConditionModel {
    public String title = "";
    public String description = "";

    public static final DiffUtil.ItemCallback<SavingTermsConditionModel> diff = new DiffUtil.ItemCallback<SavingTermsConditionModel>() {
        @Override
        public boolean areItemsTheSame(SavingTermsConditionModel a, SavingTermsConditionModel b) {
            return a.title.equals(b.title);
        }

        @Override
        public boolean areContentsTheSame(SavingTermsConditionModel a, SavingTermsConditionModel b) {
            return a.title.equals(b.title) && a.description.equals(b.description);
        }
    };
}
