/*
 * Callback that receives one SavingPaymentHistoryModel from the code invoking it.
 */
package com.jalrabex.store;

public interface PendingPaymentClickListener {
    void onClick(com.jalrabex.store.models.SavingPaymentHistoryModel model);
}
