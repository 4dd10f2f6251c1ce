/*
 * Search screen with live suggestions and category shortcuts. Each text change calls getData, and
 * lastQuery ensures only the reply for the newest text replaces the list. Submitting opens
 * ProductsActivity with a filter built from the query. Categories come from ProductViewModel live
 * data, and their chip row hides when the list is empty. The layout is chosen from a theme string
 * resource.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalrabex.store.models.CategoryModel;
import com.jalrabex.store.models.DataModelSearchSuggestion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends Fragment {

    SearchView searchView;
    ListView listView;
    SearchListAdapter adapter;
    Context context;
    String url = MyConfig.URL + "customer-app/get_search_suggestions", urlTags = MyConfig.URL + "customer-app/get_corp_tags";
    ChipGroup chipGroup;
    LinearLayout llSearchChip;
    LinearProgressIndicator progressBar;
    RecyclerView recyclerView, rvSearchTags;
    ProductViewModel viewModel;
    /**
     * Created when the field is initialised, before any view exists; listener attaches it to
     * rvSearchTags.
     */
    CategoryAdapter categoryAdapter = new CategoryAdapter(R.layout.layout_category_horizontal_unstretched);
    SessionManager sessionManager;
    AppSetting appSetting;
    /**
     * Text of the most recent suggestion request, used to drop replies that arrive out of order.
     */
    String lastQuery;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hides the keyboard when the fragment is destroyed, so it does not stay open after
        // leaving search.
        MyConfig.hideKeyboard(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // Themes "b" and "c" use the alternate layout, and every other value uses the default.
        // Both layouts must contain the ids fromXml looks up.
        if (getResources().getString(R.string.jalrabex_app_theme).equals("b") || getResources().getString(R.string.jalrabex_app_theme).equals("c")) {
            view = inflater.inflate(R.layout.fragment_search_b, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_search, container, false);
        }

        viewModel = new ViewModelProvider(this).get(ProductViewModel.class);

        context = getContext();
        adapter = new SearchListAdapter(context);
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);

        fromXml(view);
        listener();

        // Results arrive later through categoryListLiveData, which listener observes.
        viewModel.getCatalogues("", "3");

        // An initial request for "a" fills the suggestion list before the user types anything.
        getData("a");
        return view;
    }

    private void fromXml(View view) {
        searchView = view.findViewById(R.id.svSearchMain);
        listView = view.findViewById(R.id.lvSearchMain);
        chipGroup = view.findViewById(R.id.cgSearchChips);
        llSearchChip = view.findViewById(R.id.llSearchChip);
        recyclerView = view.findViewById(R.id.rvSearchMain);
        rvSearchTags = view.findViewById(R.id.rvSearchTags);
        progressBar = view.findViewById(R.id.progressBar);

        // The progress bar starts hidden.
        progressBar.hide();

    }

    private void listener() {
        recyclerView.setAdapter(adapter);
        rvSearchTags.setAdapter(categoryAdapter);
        // Focus goes to the search box as soon as the view is set up.
        searchView.requestFocus();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                ProductFilter productFilter = new ProductFilter();
                productFilter.title = s;
                productFilter.search_str = s;
                // The query is used as both the filter title and the search string; returning
                // false lets SearchView also carry out its default submit action.
                ProductsActivity.open(context, productFilter);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke sends a request, and stale replies are filtered in getData.
                getData(s);
                return false;
            }
        });

        // Bound to the view lifecycle, so updates stop once the fragment's view is destroyed.
        viewModel.categoryListLiveData.observe(getViewLifecycleOwner(), new Observer<List<CategoryModel>>() {
            @Override
            public void onChanged(List<CategoryModel> categoryModel) {
                categoryAdapter.submitList(categoryModel);

                if (categoryModel.isEmpty()) {
                    llSearchChip.setVisibility(View.GONE);
                } else {
                    llSearchChip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Records search_str as lastQuery before sending it, then shows the reply only if the text has
     * not changed since.
     */
    public void getData(String search_str) {
        Map<String, String> map = new HashMap<>();
        map.put("search_str", search_str);
        lastQuery = search_str;

        new GsonRequest<>(context, Request.Method.GET, url, map, DataModelSearchSuggestion.class, new ApiCallBack<DataModelSearchSuggestion>() {
            @Override
            public void onSuccess(DataModelSearchSuggestion def) {
                // For example, typing "ri" then "rin": if the "ri" reply arrives after "rin" was
                // sent, lastQuery is "rin", so the older reply is ignored.
                if (!search_str.equals(lastQuery)) {
                    return;
                }

                adapter.submitList(def.data);
            }

            // Errors are ignored, so the list keeps its previous suggestions.
            @Override
            public void onError(String message) {

            }
        });
    }
}
