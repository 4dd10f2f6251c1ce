/*
 * Shows one advance payment transaction in a bottom sheet. newInstance turns the transaction into
 * JSON in the arguments bundle and onCreate reads it back, so the model survives the fragment
 * being recreated. onCreateView binds the views, shows the total at once, then asks the server for
 * the transaction by its dcp_id to fill in the reason. The call and chat buttons each look up the
 * store's contact details and close the sheet.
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
import com.jalrabex.store.models.AdvancePaymentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AdvancePaymentTransactionDetailsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AdvancePaymentTransactionDetailsFragment extends BottomSheetDialogFragment {

    // the fragment initialization parameters
    private static final String ARG_TRANSACTION = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The model is filled only from the arguments, so the fragment has to be built through
     * newInstance; onCreateView reads its total and dcp_id.
     */
    private AdvancePaymentTransaction model;
    private String mParam2;

    ImageView ivDigitalGoldTransactionIcon;
    TextView tvDigitalGoldTransactionName;
    TextView tvDigitalGoldTransactionWeight;
    TextView tvDigitalGoldTransactionAmount;
    MaterialButton mbDigitalGoldTransactionCall;
    MaterialButton mbDigitalGoldTransactionChat;
    TextView tvDigitalGoldTransactionReason;

    public AdvancePaymentTransactionDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param model Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AdvancePaymentTransactionDetailsFragment.
     */
    public static AdvancePaymentTransactionDetailsFragment newInstance(AdvancePaymentTransaction model, String param2) {
        AdvancePaymentTransactionDetailsFragment fragment = new AdvancePaymentTransactionDetailsFragment();
        Bundle args = new Bundle();
        // Gson turns the model into a JSON string so it can go into the Bundle as plain text;
        // onCreate parses it back with the same class.
        args.putString(ARG_TRANSACTION, new Gson().toJson(model));
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = new Gson().fromJson(getArguments().getString(ARG_TRANSACTION), AdvancePaymentTransaction.class);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = requireActivity().getLayoutInflater().inflate(R.layout.fragment_advance_payment_transaction_details, container, false);

        fromXml(view);
        listener();

        // The total comes straight from the passed model, and only the reason waits for the
        // request below.
        setData(model);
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
        mbDigitalGoldTransactionChat.setOnClickListener(view -> {
            AppConfig.chatOnWhatsApp(requireContext(), "");
            // dismiss runs at once; the contact lookup started by chatOnWhatsApp keeps going and
            // opens the chat link when it returns.
            dismiss();
        });
        mbDigitalGoldTransactionCall.setOnClickListener(view -> {
            AppConfig.callCustomerCare(requireContext());
            dismiss();
        });
    }

    private void setData(AdvancePaymentTransaction model) {
        tvDigitalGoldTransactionAmount.setText("₹ " + model.total);
    }

    //api - get transaction details
    private void getData(String dcp_id){
        String url = MyConfig.URL + "customer-adv-payment/get_transaction_details";
        Map<String, String> body = new HashMap<>();
        // The server takes the id under the key "payment_id", although the value is the
        // transaction's dcp_id.
        body.put("payment_id", dcp_id);
        new GsonRequest<>(
                requireContext(),
                Request.Method.GET,
                url, body, AdvancePaymentTransaction.class,
                new ApiCallBack<AdvancePaymentTransaction>() {

                    @Override
                    public void onSuccess(AdvancePaymentTransaction model) {
                        // The reason line is hidden when it is missing or blank after trimming.
                        tvDigitalGoldTransactionReason.setVisibility(model.reason == null || model.reason.trim().isEmpty() ? View.GONE : View.VISIBLE);
                        // The text is set even when the line is hidden, so a null reason reads
                        // "Reason - null" but is never shown.
                        tvDigitalGoldTransactionReason.setText("Reason - " + model.reason);

                    }

                    // Failures are ignored, and the reason line keeps the state the layout gave
                    // it.
                    @Override
                    public void onError(String errors) {

                    }
                });
    }
}
