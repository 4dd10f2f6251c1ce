package com.jalrabex.store;

import android.view.View;

import com.jalrabex.store.models.DataModelSavingPlan;

/** Saving plans of a category; a tap starts enrolling in the plan. */
public class SavingPlanAdapter extends TextRowAdapter<DataModelSavingPlan.Plan> {
    @Override
    protected String text(DataModelSavingPlan.Plan item) {
        return item.sp_name + "\n" + item.sp_short_desc;
    }

    @Override
    protected void onClick(View view, int position, DataModelSavingPlan.Plan item) {
        AddSavingCustomerActivity.open(view.getContext(), item.sp_id);
    }
}
