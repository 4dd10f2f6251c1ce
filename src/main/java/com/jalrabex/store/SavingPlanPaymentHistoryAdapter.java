/*
 * Turns a scheme's instalment list into rows. The flags fixed in the constructor are passed
 * unchanged to each PaymentHistoryViewHolder.bind, together with whether the row before it is
 * paid. The diff callback from SavingPaymentHistoryModel lets submitList update only the rows that
 * changed.
 */
package com.jalrabex.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.jalrabex.store.models.SavingPaymentHistoryModel;

public class SavingPlanPaymentHistoryAdapter extends ListAdapter<SavingPaymentHistoryModel, PaymentHistoryViewHolder> {
    /**
     * These flags cannot change after construction, so new settings need a new adapter, as
     * setRecyclerView creates.
     */
    private final boolean showGoldRate, showPayButton;
    private final Boolean hasKyc;
    private final String metal;
    private final PendingPaymentClickListener pendingPaymentClickListener;

    public SavingPlanPaymentHistoryAdapter(boolean showGoldRate,
                                           boolean showPayButton,
                                           String metal,
                                           Boolean hasKyc,
                                           PendingPaymentClickListener pendingPaymentClickListener) {
        super(SavingPaymentHistoryModel.diff);
        this.showGoldRate = showGoldRate;
        this.showPayButton = showPayButton;
        this.metal = metal;
        this.hasKyc = hasKyc;
        this.pendingPaymentClickListener = pendingPaymentClickListener;
    }

    @NonNull
    @Override
    public PaymentHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_saving_plan_payment_history_item, parent, false);

        return new PaymentHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentHistoryViewHolder holder, int position) {
        // true for the first item or when the item before it is paid
        boolean previousPaid = position == 0 || getItem(position - 1).scp_status.equalsIgnoreCase("paid");

        // scp_status is compared case-insensitively with "paid". For rows paid, pending, pending,
        // previousPaid comes out true, true, false, so only the first pending row sees a paid
        // predecessor.
        holder.bind(getItem(position), showGoldRate, showPayButton, metal, previousPaid, hasKyc, pendingPaymentClickListener);
    }
}
