package com.jalrabex.store;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

class CustomOrderOption {

    public static DiffUtil.ItemCallback<CustomOrderOption> diff = new DiffUtil.ItemCallback<CustomOrderOption>() {
        @Override
        public boolean areItemsTheSame(@NonNull CustomOrderOption oldItem, @NonNull CustomOrderOption newItem) {
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CustomOrderOption oldItem, @NonNull CustomOrderOption newItem) {
            // Contents are compared by id, name and type, so a changed name or type under the same id
            // is redrawn.
            return oldItem.id.equals(newItem.id)
                    && Objects.equals(oldItem.name, newItem.name)
                    && Objects.equals(oldItem.type, newItem.type);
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
