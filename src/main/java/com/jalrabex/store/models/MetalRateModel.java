/*
 * Holds one metal rate with a selection flag and supplies a DiffUtil callback that matches items
 * by cmp_id and compares contents by their JSON form.
 */
package com.jalrabex.store.models;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;

import java.util.Objects;

public class MetalRateModel {
    public String cmp_id;
    public String cmp_corp_id;
    public String cmp_metal;
    public String cmp_carat;
    public String cmp_price;
    public String cmp_gst;
    public String cmp_updated;
    public boolean isChecked;

    public static DiffUtil.ItemCallback<MetalRateModel> diff = new DiffUtil.ItemCallback<MetalRateModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull MetalRateModel oldItem, @NonNull MetalRateModel newItem) {
            return Objects.equals(oldItem.cmp_id,newItem.cmp_id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull MetalRateModel oldItem, @NonNull MetalRateModel newItem) {
            // isChecked is part of the JSON, so toggling selection alone counts as a content
            // change.
            return Objects.equals(new Gson().toJson(oldItem),new Gson().toJson(newItem));
        }
    };
}
