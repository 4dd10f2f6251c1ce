/*
 * Shows each digital gold term as a text row holding its dct_content unchanged.
 */
package com.jalrabex.store;

import com.jalrabex.store.models.DigitalGoldTermsResponse;

public class DigitalGoldTermAdapter extends TextRowAdapter<DigitalGoldTermsResponse.Term> {
    @Override
    protected String text(DigitalGoldTermsResponse.Term item) {
        return item.dct_content;
    }
}
