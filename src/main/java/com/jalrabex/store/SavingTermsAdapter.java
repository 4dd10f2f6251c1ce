/*
 * Lists terms and conditions, one sct_content text a row, with the caller's DiffUtil callback
 * deciding which rows changed; taps do nothing.
 */
package com.jalrabex.store;

import androidx.recyclerview.widget.DiffUtil;

import com.jalrabex.store.models.SavingTermsConditionModel;

public class SavingTermsAdapter extends TextRowAdapter<SavingTermsConditionModel> {
    public SavingTermsAdapter(DiffUtil.ItemCallback<SavingTermsConditionModel> diff) {
        super(diff);
    }

    @Override
    protected String text(SavingTermsConditionModel item) {
        return item.sct_content;
    }
}
