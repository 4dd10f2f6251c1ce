/*
 * Binds one installment row of a saving plan's payment history. bind fills in the installment
 * name, metal rate, locked metal and amount, then branches on the status. Paid rows show the paid
 * date, and show the rate and locked metal only when the plan is open. Pending rows show a due
 * window and, for plans, a Pay button whose click checks KYC, then the payment window, then the
 * previous installment, before passing the model to the given listener. Tapping a paid row opens a
 * details dialog.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalrabex.store.models.SavingPaymentHistoryModel;

class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {
    ImageView ivSavingPaymentHistoryStatus;
    TextView tvSavingPaymentHistoryDetails,
            tvSavingPaymentHistoryName,
            tvSavingPaymentHistoryAmount,
            tvSavingPaymentHistoryDate,
            tvSavingPaymentHistoryGoldRate,
            tvSavingPaymentHistoryGoldLocked;

    MaterialButton mbSavingPaymentHistoryPay;

    PaymentHistoryViewHolder(View itemView) {
        super(itemView);
        ivSavingPaymentHistoryStatus = itemView.findViewById(R.id.ivSavingPaymentHistoryStatus);
        tvSavingPaymentHistoryDetails = itemView.findViewById(R.id.tvSavingPaymentHistoryDetails);
        tvSavingPaymentHistoryName = itemView.findViewById(R.id.tvSavingPaymentHistoryName);
        tvSavingPaymentHistoryAmount = itemView.findViewById(R.id.tvSavingPaymentHistoryAmount);
        tvSavingPaymentHistoryDate = itemView.findViewById(R.id.tvSavingPaymentHistoryDate);
        tvSavingPaymentHistoryGoldRate = itemView.findViewById(R.id.tvSavingPaymentHistoryGoldRate);
        tvSavingPaymentHistoryGoldLocked = itemView.findViewById(R.id.tvSavingPaymentHistoryGoldLocked);
        mbSavingPaymentHistoryPay = itemView.findViewById(R.id.mbSavingPaymentHistoryPay);
    }

    /**
     * is_open decides whether paid rows show rate and locked metal, and is_plan decides whether
     * pending rows get a Pay button. hasKyc is unboxed at the KYC check, so it must be non-null
     * whenever that check is reached.
     */
    public void bind(SavingPaymentHistoryModel model, boolean is_open, boolean is_plan, String metal, boolean isPrevInstallmentPaid, Boolean hasKyc, PendingPaymentClickListener pendingPaymentClickListener) {
        // An scp_inst_no of "3" shows as "Installment 3".
        tvSavingPaymentHistoryName.setText(String.format("Installment %s", model.scp_inst_no));
        // With metal "Gold" and a rate of "6200" this reads "Gold Rate: ₹ 6200".
        tvSavingPaymentHistoryGoldRate.setText(metal + " Rate: ₹ " + model.scp_gold_rate);
        tvSavingPaymentHistoryGoldLocked.setText(model.getMetalLocked(metal));
        tvSavingPaymentHistoryAmount.setText(model.getAmount());
        // The match ignores case, so "PAID" also counts, and scp_status must be non-null. Statuses
        // other than paid and pending change only the common texts above.
        if (model.scp_status.equalsIgnoreCase("paid")) {
            tvSavingPaymentHistoryDate.setText(MyConfig.getTimeInMonth(model.scp_paid_at));
            // Holders are reused across rows, so each branch sets the Pay button and detail views
            // explicitly rather than relying on the layout's defaults.
            mbSavingPaymentHistoryPay.setVisibility(View.GONE);
            if (is_open) {
                tvSavingPaymentHistoryGoldLocked.setVisibility(View.VISIBLE);
                tvSavingPaymentHistoryGoldRate.setVisibility(View.VISIBLE);
            } else {
                tvSavingPaymentHistoryGoldLocked.setVisibility(View.GONE);
                tvSavingPaymentHistoryGoldRate.setVisibility(View.GONE);
            }
            tvSavingPaymentHistoryDetails.setVisibility(View.VISIBLE);
            ivSavingPaymentHistoryStatus.setImageResource(R.drawable.ic_digi_gold_transaction_paid);
        } else if (model.scp_status.equalsIgnoreCase("pending")) {
            tvSavingPaymentHistoryGoldLocked.setVisibility(View.GONE);
            tvSavingPaymentHistoryGoldRate.setVisibility(View.GONE);
            tvSavingPaymentHistoryDetails.setVisibility(View.GONE);
            ivSavingPaymentHistoryStatus.setImageResource(R.drawable.ic_payment_due);

            if (is_plan) {
                try {
                    // A failure while formatting either date is caught below, and the Pay button
                    // is then hidden so it can't act on a bad window.
                    tvSavingPaymentHistoryDate.setText(String.format("Pay between \n%s - %s", MyConfig.getDate(model.getModifiedDueDate()), model.getPaymentEndDateToShow()));
                    mbSavingPaymentHistoryPay.setVisibility(View.VISIBLE);
                    mbSavingPaymentHistoryPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = itemView.getContext();
                            SessionManager sessionManager = new SessionManager(context);

                            // The KYC threshold is read at click time, so a changed setting
                            // applies without rebinding. With cwd_kyc "4" and installment "5", 5
                            // >= 4, so a user without KYC is sent to KycActivity and the payment
                            // stops there. A missing or unparsable threshold gives 0, which turns
                            // the check off.
                            int minKycInstallment = parseIntOrZero(sessionManager.getSettings().switches.cwd_kyc);
                            int inst_no = parseIntOrZero(model.scp_inst_no);

                            if (minKycInstallment != 0 && inst_no >= minKycInstallment){
                                if (!hasKyc) {
                                    Intent intent = new Intent(context, KycActivity.class);
                                    context.startActivity(intent);
                                    return;
                                }
                            }

                            // The payment window is checked before the previous installment, so a
                            // closed window shows the model's own alert even when earlier
                            // installments are unpaid.
                            if (model.isPaymentOpen()) {
                                if (isPrevInstallmentPaid) {
                                    pendingPaymentClickListener.onClick(model);
                                } else {
                                    showPopup(context, "Alert", "To continue with the current installment, please insure the previous installment is paid");
                                }
                            } else {
                                showPopup(context, "Alert", model.getAlertMessage());
                            }
                        }
                    });
                } catch (Exception e) {
                    mbSavingPaymentHistoryPay.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                mbSavingPaymentHistoryPay.setVisibility(View.GONE);
            }
        }
        // Set on every bind so a reused holder never keeps an earlier row's listener; it acts only
        // when the status is paid.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.scp_status.equalsIgnoreCase("paid")) {
                    // The cast requires the row's context to be a FragmentActivity, which holds
                    // for lists hosted directly in one.
                    new SavingPlanPaymentDetailsFragment(model, is_open, metal).show(((FragmentActivity)
                            itemView.getContext()).getSupportFragmentManager(), "saving_plan_payment_details");
                }
            }
        });
    }

    /**
     * Null or non-numeric text gives 0: "12" gives 12, while "abc" and " 5" both give 0, because
     * Integer.parseInt does not trim spaces.
     */
    private int parseIntOrZero(String value) {
        if (value == null) return 0;
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private void showPopup(Context context, String title, String message) {
        // When the context is not an AppCompatActivity, no popup is shown and the click has no
        // visible effect.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            FragmentManager fm = activity.getSupportFragmentManager();

            PopupFragment.newInstance(title, message)
                    .show(fm, "popup_fragment");
        }
    }


}
