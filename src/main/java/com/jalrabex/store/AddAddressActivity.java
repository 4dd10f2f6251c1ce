/*
 * Lets the user create a new address or edit an existing one, then posts the form to the server.
 * open() passes the address as JSON. onCreate decodes it, binds the views, wires the listeners,
 * prefills the fields and asks for the state list. Whether ca_id is empty decides where the
 * prefill comes from and which endpoint sendData posts to. checkForm copies the trimmed inputs
 * into the instance fields that sendData later reads, so it must pass before any request goes out.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ncorti.slidetoact.SlideToActView;
import com.jalrabex.store.models.AddressModel;
import com.jalrabex.store.models.StatesResponse;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AddAddressActivity extends BaseActivity {

    EditText etAddAddressName, etAddAddressFull, etAddAddressLandMark, etAddAddressPinCode,
            etAddAddressCity, etAddAddressState, etAddAddressMobile, etAddAddressAltMobile
            , etAddAddressCompanyName, etAddAddressGst;

    AppCompatSpinner spAddAddressState;
    MaterialButton mbAddAddressSave;

    ToggleButton tbAddAddressDefault;
    SlideToActView stavAddAddressSave;
    ImageView ivAddAddressBack;
    CoordinatorLayout clAddAddressMain;
    TextView tvAddAddressTitle;
    Context context;
    SessionManager sessionManager;
    /**
     * Raw JSON of the address extra, kept as received before Gson decodes it into model.
     */
    String data;

    /**
     * Endpoint for a new address; urlUpdate below is used instead whenever model.ca_id is
     * non-empty.
     */
    String url = MyConfig.URL+"customer-app/add_customer_address";
    String urlUpdate = MyConfig.URL+"customer-app/update_customer_address";

    AddressModel model;

    /**
     * Working copies of the form values: each save attempt overwrites them in checkForm, and
     * sendData reads them into the request parameters.
     */
    String id_2 = "";
    String name = "";
    String cmp_name = "";
    String address = "";
    String landmark = "";
    String city = "";
    /**
     * Never read from a text field: only the state spinner's selection listener in setSpinner
     * assigns it, so checkForm refuses to save while it is still empty.
     */
    String st_id = "";
    String pin = "";
    String mno = "";
    String mno1 = "";
    String is_default ="";
    String gst ="";

    /**
     * Default heading, replaced by the "title" extra in onCreate and shown only when editing.
     */
    String title = "Add Address";

    /**
     * Starts the screen with the address serialized to JSON. Pass a model whose ca_id is non-null,
     * since every branch calls isEmpty on it; an empty ca_id means a new address.
     */
    public static void open(Context context, AddressModel customerAddress, String title) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", new Gson().toJson(customerAddress));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address_c);

        Bundle b = getIntent().getExtras();
        data = b.getString("data");
        title = b.getString("title");

        // The decoded model is the only source of ca_id, which decides the prefill, the endpoint
        // and whether an "id" parameter is sent.
        model = new Gson().fromJson(String.valueOf(data), AddressModel.class);

        context = this;
        sessionManager = new SessionManager(context);
        // fromXml must run first because listener and setPreloadData use the view fields.
        // getStates goes last since its reply selects a spinner entry from model.state.
        fromXml();
        listener();
        setPreloadData();
        getStates();
    }

    private void fromXml() {
        etAddAddressName = findViewById(R.id.etAddAddressFullName);
        etAddAddressFull = findViewById(R.id.etAddAddressFull);
        etAddAddressLandMark = findViewById(R.id.etAddAddressLandMark);
        etAddAddressPinCode = findViewById(R.id.etAddAddressPinCode);
        etAddAddressMobile = findViewById(R.id.etAddAddressMobile);
        etAddAddressAltMobile = findViewById(R.id.etAddAddressAltMobile);
        tbAddAddressDefault = findViewById(R.id.tbAddAddressDefault);
        stavAddAddressSave = findViewById(R.id.stavAddAddressSave);
        ivAddAddressBack = findViewById(R.id.ivAddAddressBack);
        clAddAddressMain = findViewById(R.id.clAddAddressMain);
        etAddAddressState = findViewById(R.id.etAddAddressState);
        etAddAddressCity = findViewById(R.id.etAddAddressCity);
        tvAddAddressTitle = findViewById(R.id.tvAddAddressTitle);
        mbAddAddressSave = findViewById(R.id.mbAddAddressSave);
        etAddAddressCompanyName = findViewById(R.id.etAddAddressCompanyName);
        etAddAddressGst = findViewById(R.id.etAddAddressGst);
        spAddAddressState = findViewById(R.id.spAddAddressState);
    }

    private void listener() {

        ivAddAddressBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The slide control and the save button run the same branch, so a change to the save rule
        // has to be made in both listeners.
        stavAddAddressSave.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView slideToActView) {

               // A non-empty ca_id marks an address that already exists, so it is sent to the
               // update endpoint; otherwise it goes to the create endpoint.
               if (!model.ca_id.isEmpty()){
                   if (checkForm()){
                       sendData(urlUpdate);
                   }
               }else {
                   if (checkForm()) {
                       sendData(url);
                   }
               }

            }
        });
        mbAddAddressSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!model.ca_id.isEmpty()){
                    if (checkForm()){
                        sendData(urlUpdate);
                    }
                }else {
                    if (checkForm()) {
                        sendData(url);
                    }
                }
            }
        });

    }

    private void setPreloadData() {

        // Editing fills every field from the saved address and relabels the slider for updating.
        if (!model.ca_id.isEmpty()){

            stavAddAddressSave.setText("Swipe to Update");

            etAddAddressName.setText(model.getCa_name());
            etAddAddressFull.setText(model.getCa_address());
            etAddAddressLandMark.setText(model.getCa_landmark());
            etAddAddressPinCode.setText(model.getCa_pincode());
            etAddAddressCity.setText(model.getCa_city());
            etAddAddressState.setText(model.getCa_state());
            etAddAddressMobile.setText(model.getCa_mno());
            etAddAddressAltMobile.setText(model.getCa_mno1());
            etAddAddressCompanyName.setText(model.ca_cmp_name);
            etAddAddressGst.setText(model.ca_gst);

            // Only "1", in any case, turns the default toggle on; null or any other value leaves
            // it off.
            if (model.getCa_is_default() != null && model.getCa_is_default().equalsIgnoreCase("1")){
                tbAddAddressDefault.setChecked(true);
            }else {
                tbAddAddressDefault.setChecked(false);
            }

            tvAddAddressTitle.setText(title);

        } else {
            // A new address starts with the name and mobile number stored in the session, so the
            // user usually only adds the location.
            tvAddAddressTitle.setText("Add Address");
            etAddAddressName.setText(sessionManager.getName());
            etAddAddressMobile.setText(sessionManager.getMobile());
        }

    }


    /**
     * Reads every field before validating, so the fields always hold the latest input. Checks stop
     * at the first failure, which shows a snackbar, focuses that field and returns false. The
     * alternate mobile and company name are never checked. Example: pin "56001" has 5 characters
     * and fails the length check; "560001" passes.
     */
    private boolean checkForm() {

        name = etAddAddressName.getText().toString().trim();
        address = etAddAddressFull.getText().toString().trim();
        landmark = etAddAddressLandMark.getText().toString().trim();
        pin = etAddAddressPinCode.getText().toString().trim();
        city= etAddAddressCity.getText().toString().trim();

        mno1 = etAddAddressAltMobile.getText().toString().trim();
        mno = etAddAddressMobile.getText().toString().trim();
        cmp_name = etAddAddressCompanyName.getText().toString().trim();
        // Upper-cased with Locale.ROOT so the validator and the request see the same form on any
        // device locale.
        gst = etAddAddressGst.getText().toString().trim().toUpperCase(Locale.ROOT);

        // The toggle becomes the string "1" or "0", the same encoding setPreloadData reads back
        // from ca_is_default.
        if (tbAddAddressDefault.isChecked()) {
            is_default = "1";
        } else {
            is_default = "0";
        }


        if (name.isEmpty()) {
            showSnackBar("Enter your name");
            // Making the field focusable in touch mode first lets requestFocus move the cursor
            // there on a touch screen.
            etAddAddressName.setFocusableInTouchMode(true);
            etAddAddressName.requestFocus();
            return false;
        } else if (address.isEmpty()) {
            showSnackBar("Enter your address");
            etAddAddressFull.setFocusableInTouchMode(true);
            etAddAddressFull.requestFocus();
            return false;
        } else if (landmark.isEmpty()) {
            showSnackBar("Enter landmark");
            etAddAddressLandMark.setFocusableInTouchMode(true);
            etAddAddressLandMark.requestFocus();
            return false;
        } else if (pin.isEmpty()) {
            showSnackBar("Enter your pin code");
            etAddAddressPinCode.setFocusableInTouchMode(true);
            etAddAddressPinCode.requestFocus();
            return false;
        } else if (pin.length() != 6) {
            showSnackBar("pincode is not correct");
            etAddAddressPinCode.setFocusableInTouchMode(true);
            etAddAddressPinCode.requestFocus();
            return false;
        } else if (city.isEmpty()) {
            showSnackBar("Enter city");
            etAddAddressCity.setFocusableInTouchMode(true);
            etAddAddressCity.requestFocus();
            return false;
        } else if (st_id.isEmpty()) {
            showSnackBar("Select state");
            return false;
        } else if (mno.isEmpty()) {
            showSnackBar("Enter mobile number");
            etAddAddressMobile.setFocusableInTouchMode(true);
            etAddAddressMobile.requestFocus();
            return false;
        }else if (!MyConfig.myMobileValid(mno)){
            showSnackBar("Invalid mobile number");
            etAddAddressMobile.setFocusableInTouchMode(true);
            etAddAddressMobile.requestFocus();
            return false;
        } else if (!gst.isEmpty()){
            if (!GSTINValidator.validGSTIN(gst)){
                showSnackBar("Invalid GST Number");
                etAddAddressGst.setFocusableInTouchMode(true);
                etAddAddressGst.requestFocus();
                return  false;
            }

        }

        return true;
    }

    /**
     * Shows a modal dialog that the user cannot cancel, so input is blocked until a callback
     * dismisses it.
     */
    private void sendData(String url) {
        final ProgressDialog dialog = ProgressDialog.show(context, null, "Processing...", false, false);
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("address", address);
        params.put("landmark", landmark);
        params.put("city", city);
        params.put("st_id", st_id);
        params.put("pin", pin);
        params.put("mno", mno);
        params.put("mno1", mno1);
        params.put("cmp_name", cmp_name);
        params.put("gst", gst);
        // The id is sent for an existing address (non-empty ca_id), the same test that picks the URL.
        if (!model.ca_id.isEmpty()){
            params.put("id", model.getCa_id());
        }
        // On success the dialog closes and the screen leaves through onBackPressed. On error the
        // dialog closes and the slider is reset, so the user can swipe again.
        new GsonRequest<>(context, Request.Method.POST,
                url, params, Object.class, new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object body) {
                dialog.dismiss();
                onBackPressed();
            }

            @Override
            public void onError(String msg) {

                dialog.dismiss();
                stavAddAddressSave.resetSlider();
                Toast.makeText(AddAddressActivity.this, "Error", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Also resets the slider, so a swipe that fails validation re-arms the control instead of
     * leaving it completed.
     */
    void showSnackBar(String msg) {

        Snackbar snackbar = Snackbar.make(clAddAddressMain, msg, Snackbar.LENGTH_SHORT);
        stavAddAddressSave.resetSlider();
        snackbar.show();
    }

    /**
     * Fetches the list of states. An empty or missing list leaves the spinner unset, so st_id
     * stays empty and saving is blocked.
     */
    private void getStates(){

        String url = MyConfig.URL+"customer-app/get_states";

        new GsonRequest<>(context, Request.Method.GET,
                url, null, StatesResponse.class, new ApiCallBack<StatesResponse>() {
            @Override
            public void onSuccess(StatesResponse body) {

                if (body.data != null && !body.data.isEmpty()){
                    setSpinner(body);
                }

            }

            @Override
            public void onError(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * ArrayAdapter displays each state object's toString. The listener maps the chosen position
     * back to st_id in the same list.
     */
    void setSpinner(StatesResponse response){

        ArrayAdapter dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, response.data);
        spAddAddressState.setAdapter(dataAdapter);
        spAddAddressState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                st_id = response.data.get(i).st_id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Preselects the position that getIndex returns for the model's state id. The listener
        // then records the matching st_id.
        spAddAddressState.setSelection(response.getIndex(model.state.st_id));

    }
}
