package com.jalrabex.store;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

class CustomOrderOption {

    public static DiffUtil.ItemCallback<CustomOrderOption> diff = new DiffUtil.ItemCallback<CustomOrderOption>() {
        @Override
        public boolean areItemsTheSame(@NonNull CustomOrderOption oldItem, @NonNull CustomOrderOption newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CustomOrderOption oldItem, @NonNull CustomOrderOption newItem) {
            // Contents are compared by id alone, so a changed name or type under the same id is
            // not redrawn.
            return oldItem.id.equals(newItem.id);
        }
    };

    /**
     * Fields default to empty strings, so a freshly built option never has a null id for the diff
     * to call equals on.
     */
    String id = "";
    String name = "";
    String type = "";

}
