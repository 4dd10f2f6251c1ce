/*
 * A bottom sheet that lists categories in a three-column grid. newInstance writes the list into
 * the fragment arguments as Gson JSON, and onCreateView reads it back, so the list survives the
 * fragment being recreated. Taps are handled by each tile, which opens its category's products.
 */
package com.jalrabex.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrabex.store.models.CategoryModel;

import java.util.List;

/** All categories in a sheet; a tap opens that category's products. */
public class CategoryFragment extends BottomSheetDialogFragment {
    public static CategoryFragment newInstance(List<CategoryModel> categories, String param2) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString("categories", new Gson().toJson(categories));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The TypeToken keeps the element type, so Gson builds CategoryModel objects rather than
        // maps.
        List<CategoryModel> categories = new Gson().fromJson(requireArguments().getString("categories"), new TypeToken<List<CategoryModel>>() {}.getType());
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The unstretched horizontal tile layout is handed to the adapter, which inflates it for
        // every tile.
        CategoryAdapter adapter = new CategoryAdapter(R.layout.layout_category_horizontal_unstretched);
        recyclerView.setAdapter(adapter);
        adapter.submitList(categories);
        return recyclerView;
    }
}
