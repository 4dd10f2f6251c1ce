/*
 * Shows a transaction in a bottom sheet. newInstance stores the transaction as JSON in the
 * arguments, and onCreate parses it back into model. onCreateView binds the views, fills them from
 * model straight away, then requests the transaction details by dcp_id and uses the response only
 * for the reason text. The call and chat buttons hand off to AppConfig helpers and then close the
 * sheet.
 */
package com.jalrabex.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * A bottom sheet showing the details of a digital gold transaction.
 * Use the {@link DigitalGoldTransactionDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DigitalGoldTransactionDetailsFragment extends BottomSheetDialogFragment {

    /**
     * Keys for the fragment arguments; ARG_TRANSACTION holds the transaction serialised as JSON.
     */
    private static final String ARG_TRANSACTION = "param1";
    /**
     * Key for the second string argument, which onCreate copies into mParam2.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Rebuilt from JSON in onCreate, so it is a separate object from the one passed to
     * newInstance.
     */
    private DigitalGoldTransaction model;
    private String mParam2;

    ImageView ivDigitalGoldTransactionIcon;
    MaterialButton mbDigitalGoldTransactionCall, mbDigitalGoldTransactionChat;
    TextView tvDigitalGoldTransactionAmount;
    TextView tvDigitalGoldTransactionName;
    TextView tvDigitalGoldTransactionReason;
    TextView tvDigitalGoldTransactionWeight;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param transaction The transaction to show.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DigitalGoldTransactionDetailsFragment.
     */
    public static DigitalGoldTransactionDetailsFragment newInstance(DigitalGoldTransaction transaction, String param2) {
        DigitalGoldTransactionDetailsFragment fragment = new DigitalGoldTransactionDetailsFragment();
        Bundle args = new Bundle();
        // Storing the transaction as a JSON string lets it live in the Bundle without being
        // Parcelable. The arguments are kept across recreation, so onCreate can rebuild model each
        // time.
        args.putString(ARG_TRANSACTION, new Gson().toJson(transaction));
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, model stays null and onCreateView would dereference it, so the
        // fragment must be created through newInstance.
        if (getArguments() != null) {
            model = new Gson().fromJson(getArguments().getString(ARG_TRANSACTION), DigitalGoldTransaction.class);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = requireActivity().getLayoutInflater().inflate(R.layout.fragment_digital_gold_transaction_details, container, false);
        // Views must be bound before listener() and setData(), which both use them.
        fromXml(view);
        listener();
        // The sheet is filled from the passed model first, so it shows content before the network
        // call, which only adds the reason.
        setData(model);
        // The model's dcp_id is sent as payment_id in the details request.
        getData(model.dcp_id);
        return view;
    }

    private void fromXml(View view) {
        ivDigitalGoldTransactionIcon = view.findViewById(R.id.ivDigitalGoldTransactionIcon);
        tvDigitalGoldTransactionName = view.findViewById(R.id.tvDigitalGoldTransactionName);
        tvDigitalGoldTransactionWeight = view.findViewById(R.id.tvDigitalGoldTransactionWeight);
        tvDigitalGoldTransactionAmount = view.findViewById(R.id.tvDigitalGoldTransactionAmount);
        mbDigitalGoldTransactionCall = view.findViewById(R.id.mbDigitalGoldTransactionCall);
        mbDigitalGoldTransactionChat = view.findViewById(R.id.mbDigitalGoldTransactionChat);
        tvDigitalGoldTransactionReason = view.findViewById(R.id.tvDigitalGoldTransactionReason);
    }

    private void listener() {

        mbDigitalGoldTransactionChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.chatOnWhatsApp(requireContext(), "");
                // Closes the sheet after handing off to the chat helper. The call button below
                // does the same.
                dismiss();
            }
        });

        mbDigitalGoldTransactionCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.callCustomerCare(requireContext());
                dismiss();
            }
        });

    }

    private void setData(DigitalGoldTransaction transaction) {
        // requireContext() throws if the fragment is not attached. Here it runs from onCreateView,
        // where the fragment is attached.
        ivDigitalGoldTransactionIcon.setImageDrawable(transaction.getIcon(requireContext()));
        tvDigitalGoldTransactionName.setText(transaction.getName());
        tvDigitalGoldTransactionWeight.setText(transaction.getWeight());
        tvDigitalGoldTransactionAmount.setText("₹ " + transaction.total);
    }

    private void getData(String id) {
        String url = MyConfig.URL + "customer-digi-gold/get_transaction_details";
        Map<String, String> params = new HashMap<>();
        params.put("payment_id", id);
        new GsonRequest<>(requireContext(), Request.Method.GET, url, params, DigitalGoldTransaction.class, new ApiCallBack<DigitalGoldTransaction>() {
            @Override
            public void onSuccess(DigitalGoldTransaction responseText) {
                // A reason that is missing, empty or only whitespace hides the view.
                // The response may also arrive after the sheet is dismissed.
                tvDigitalGoldTransactionReason.setVisibility(responseText.reason == null || responseText.reason.trim().isEmpty() ? View.GONE : View.VISIBLE);
                // For example, a reason of "Payment failed" shows "Reason - Payment failed". A
                // null reason still sets "Reason - null", but on a view that was just hidden.
                tvDigitalGoldTransactionReason.setText("Reason - " + responseText.reason);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
