/*
 * Shows a bottom sheet that loads custom order options of one type from the server, lets the user
 * filter them by typing, and reports the chosen value. Arguments are read in onCreate, so the type
 * must be passed through newInstance before the view is built. onCreateView then wires the
 * adapter, starts the GET request and attaches the search watcher. The full server result is kept
 * in list as the source for filtering, while the adapter shows only the current filtered copy. A
 * tap on an item forwards its value to the public listener field, if one is set, and closes the
 * sheet.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalrabex.store.databinding.FragmentSelectCustomOrderOptionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCustomOrderOptionsFragment extends BottomSheetDialogFragment {
    private static final String ARG_TYPE = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned by the caller after construction and not stored in the arguments bundle, so it is
     * null after the system recreates the fragment; a selection then only dismisses the sheet.
     */
    public SelectCustomOrderOptionListener selectCustomOrderOptionListener;
    private String type;
    private String mParam2;
    FragmentSelectCustomOrderOptionsBinding binding;
    Context context;
    /**
     * Unfiltered options from the last successful response; the search filter always reads from
     * this list rather than from what the adapter shows, so deleting characters widens the results
     * again.
     */
    List<CustomOrderOption> list=new ArrayList<>();
    CustomOrderOptionAdapter adapter;


    public SelectCustomOrderOptionsFragment() {
    }


    /**
     * Both values go into the arguments bundle so they survive fragment recreation; onCreate reads
     * them back into the fields.
     */
    public static SelectCustomOrderOptionsFragment newInstance(String type, String param2) {
        SelectCustomOrderOptionsFragment fragment = new SelectCustomOrderOptionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding=FragmentSelectCustomOrderOptionsBinding.inflate(inflater, container, false);
        context=requireContext();

        // The adapter's callback wraps the external listener so that every selection also
        // dismisses the sheet, whether or not a listener is set.
        adapter=new CustomOrderOptionAdapter(new SelectCustomOrderOptionListener() {
            @Override
            public void onSelection(String val) {
                if(selectCustomOrderOptionListener!=null) selectCustomOrderOptionListener.onSelection(val);
                dismiss();
            }
        });

        binding.rvSelectCustomOrderOption.setAdapter(adapter);

        // The request starts before the watcher is attached; text typed before the response
        // arrives filters an empty list, and the response then replaces the adapter contents with
        // the full set whatever the search text is.
        getData();
        listener();

        return binding.getRoot();
    }

    private void listener() {
        binding.etSelectCustomOrderOptionSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<CustomOrderOption> newList=new ArrayList<>();
                // Case-sensitive substring test on name, and an empty query matches every option;
                // for example, with options "Red" and "Blue", the query "e" keeps both and "R"
                // keeps only "Red".
                for(CustomOrderOption option:list) if(option.name.contains(s)) newList.add(option);
                adapter.submitList(newList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getData() {
        String url= MyConfig.URL+"customer-app/get_custom_order_options";
        Map<String, String> params = new HashMap<>();
        params.put("type", type);

        new GsonRequest<CustomOrderOptionResponse>(requireContext(), Request.Method.GET, url, params, CustomOrderOptionResponse.class, new ApiCallBack<CustomOrderOptionResponse>() {
            @Override
            public void onSuccess(CustomOrderOptionResponse response) {
                // list is refilled so that later searches filter the newly loaded options.
                list.clear();
                list.addAll(response.data);
                adapter.submitList(response.data);
            }

            @Override
            public void onError(String errmsg) {

            }
        });
    }


}
