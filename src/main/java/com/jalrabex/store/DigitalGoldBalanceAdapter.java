/*
 * Shows each metal balance as one text row: the metal through capitalizeSentence, the purity
 * upper-cased, then the weight in grams.
 */
package com.jalrabex.store;

import com.jalrabex.store.models.DigitalGoldBalanceResponse;

public class DigitalGoldBalanceAdapter extends TextRowAdapter<DigitalGoldBalanceResponse.Balance> {
    @Override
    protected String text(DigitalGoldBalanceResponse.Balance item) {
        return StringUtils.capitalizeSentence(item.metal) + " " + item.purity.toUpperCase() + ": " + item.weight + " gm";
    }
}
