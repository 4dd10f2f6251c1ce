/*
 * Holds one terms text, with a DiffUtil callback that matches list entries by that text.
 */
package com.jalrabex.store.models;

import androidx.recyclerview.widget.DiffUtil;

public class SavingTermsConditionModel {
    public String sct_content = "";

    /**
     * Both checks compare only sct_content, so equal texts count as one unchanged item.
     */
    public static final DiffUtil.ItemCallback<SavingTermsConditionModel> diff = new DiffUtil.ItemCallback<SavingTermsConditionModel>() {
        @Override
        public boolean areItemsTheSame(SavingTermsConditionModel a, SavingTermsConditionModel b) {
            return a.sct_content.equals(b.sct_content);
        }

        @Override
        public boolean areContentsTheSame(SavingTermsConditionModel a, SavingTermsConditionModel b) {
            return a.sct_content.equals(b.sct_content);
        }
    };
}
