/*
 * Lets the user create a new custom order or edit an existing one, with up to five reference
 * images. The order arrives as JSON in the launching Intent and is decoded into one CustomOrder
 * that every handler reads and writes; an empty id means create mode, and any other id prefills
 * the form for editing. On save, checkForm copies the form into the model. Then either sendData
 * posts the order and uploads each image against the returned id, or updateOrder posts the edits
 * and, when new images were picked, uploads every image that has a local path. Each finished
 * upload posts the stored image's public id back to the order through updateImage.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.Request;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.google.gson.Gson;
import com.jalrabex.store.databinding.ActivityAddCustomOrderCBinding;
import com.jalrabex.store.models.CustomOrder;
import com.jalrabex.store.models.CustomOrderImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCustomOrderActivity extends BaseActivity {

    private static final int UPLOAD_WIDGET_REQUEST_CODE = 964;
    Context context;
    ActivityAddCustomOrderCBinding binding;
    /**
     * Shared order state: it is filled from the Intent, edited by the pickers and by checkForm,
     * and read by getParameters when a request is built.
     */
    CustomOrder model;
    CustomOrderImageAdapter adapter;
    /**
     * Endpoint for creating an order, used only by sendData.
     */
    String url = MyConfig.URL + "customer-app/add_custom_order";

    /**
     * Endpoint for editing an order; updateImage and the customer branch of updateStatus build the
     * same path themselves.
     */
    String editUrl = MyConfig.URL + "customer-app/update_custom_order";
    /**
     * Set when the photo picker returns at least one image and cleared after an update dispatches
     * its uploads, so an update with no new picks uploads nothing.
     */
    boolean updateImage = false;

    /**
     * Serializes the order to JSON so onCreate can rebuild it; pass a CustomOrder with an empty id
     * to create one. The id must not be null, since onCreate calls isEmpty on it.
     */
    public static void open(Context context, CustomOrder data) {
        Intent intent = new Intent(context, AddCustomOrderActivity.class);
        intent.putExtra("data", new Gson().toJson(data));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddCustomOrderCBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;

        // Later code calls methods on id, images, pro_name and is_urgent without null checks, so
        // these must come either from the JSON or from CustomOrder's own defaults.
        model = new Gson().fromJson(getIntent().getStringExtra("data"), CustomOrder.class);

        // The delete callback removes the same position from model.images, so the images that get
        // uploaded stay in step with the rows the adapter shows.
        adapter = new CustomOrderImageAdapter(
                CustomOrderImage.diff,
                getSupportFragmentManager(),
                true,
                new CustomOrderImageDeleteListener() {
                    @Override
                    public void onDelete(int pos, CustomOrderImage img) {
                        model.images.remove(pos);
                    }
                });
        binding.rvAddCustomOrder.setAdapter(adapter);
        listener();
        if (!model.id.isEmpty()) setData();

    }

    /**
     * Copies the stored order into the form and shows its images; both dates go through
     * MyConfig.getDate for display, while the model keeps the raw values that are posted.
     */
    private void setData() {
        binding.tvAddCustomOrderTitle.setText("Update Order");
        binding.tvAddCustomOrderName.setText(model.pro_name);
        binding.etAddCustomOrderWeightFrom.setText(model.weight_from);
        binding.etAddCustomOrderWeightTo.setText(model.weight_to);
        binding.tvAddCustomOrderPurity.setText(model.purity);
        binding.etAddCustomOrderSize.setText(model.size);
        binding.etAddCustomOrderWidth.setText(model.width);
        binding.etAddCustomOrderCount.setText(model.count);
        binding.tvAddCustomOrderCountType.setText(model.count_type);
        binding.tvAddCustomOrderDueDate.setText(MyConfig.getDate(model.due_date));
        binding.etAddCustomOrderRemarks.setText(model.remarks);
        binding.etAddCustomOrderSeal.setText(model.seal);
        binding.etAddCustomOrderStoneWeight.setText(model.stone_wt);
        binding.etAddCustomOrderSampleWeight.setText(model.sample_wt);
        binding.tvAddCustomOrderOrderedDate.setText(MyConfig.getDate(model.ordered_at));
        binding.etAddCustomOrderOrderNumber.setText(model.order_id);
        binding.etAddCustomOrderRateCut.setText(model.metal_rate);
        binding.etAddCustomOrderRateCutWeightAmount.setText(model.weight_locked);
        binding.etAddCustomOrderAdvanceAmount.setText(model.adv_amount);
        binding.tvAddCustomOrderSalesPerson.setText(model.sold_by);
        // Urgency is held as the string "1" or "0"; any value other than "1" shows the switch off.
        binding.msAddCustomOrderUrgent.setChecked(model.is_urgent.equals("1"));

        adapter.submitList(model.images);
    }

    /**
     * Wires each control: the date and option pickers write straight into model, while the text
     * boxes are read only by checkForm at save time.
     */
    private void listener() {
        binding.ivAddCustomOrdersBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.mbAddCustomOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkForm must run first because it copies the text fields into model before
                // either request builds its parameters.
                if (checkForm()) {
                    if (model.id.isEmpty()) {
                        sendData();
                    } else {
                        // The update request and the uploads go out together; uploads do not wait
                        // for the update reply, and each posts its image to the existing model.id.
                        updateOrder();

                        if (updateImage) {
                            for (CustomOrderImage im : model.images) {
                                if (im.path != null && !im.path.isEmpty())
                                    upload(
                                            context,
                                            model.id,
                                            im.path
                                    );
                            }
                            // Cleared so that a second save with no new picks does not upload the
                            // same files again.
                            updateImage = false;
                        }
                    }

                }
            }
        });
        binding.mbAddCustomOrderSelectImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system photo picker limited to images; the picked URIs arrive in
                // pickMultipleMedia.
                pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType((ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE))
                        .build());
            }
        });

        binding.tvAddCustomOrderDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback supplies two forms of the date: dbDate is stored in the model and
                // sent to the server, outputDate is only displayed.
                MyConfig.chooseDate(context, new DateSelectedListener() {
                    @Override
                    public void onDateSelected(String dbDate, String outputDate) {
                        binding.tvAddCustomOrderDueDate.setText(outputDate);
                        model.due_date = dbDate;
                    }
                });
            }
        });
        binding.tvAddCustomOrderCountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the label between piece and pair; the model takes the label's
                // text only in checkForm.
                binding.tvAddCustomOrderCountType.setText(
                        binding.tvAddCustomOrderCountType.getText().equals("piece") ?
                                "pair" : "piece");
            }
        });
        binding.tvAddCustomOrderOrderedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyConfig.chooseDate(context, new DateSelectedListener() {
                    @Override
                    public void onDateSelected(String dbDate, String outputDate) {
                        binding.tvAddCustomOrderOrderedDate.setText(outputDate);
                        model.ordered_at = dbDate;
                    }
                });
            }
        });
        binding.tvAddCustomOrderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice from option list "1" sets the product name, which checkForm later
                // requires.
                SelectCustomOrderOptionsFragment fragment =
                        SelectCustomOrderOptionsFragment
                                .newInstance("1", "");
                fragment.selectCustomOrderOptionListener =
                        new SelectCustomOrderOptionListener() {
                            @Override
                            public void onSelection(String name) {
                                binding.tvAddCustomOrderName.setText(name);
                                model.pro_name = name;
                            }
                        };
                fragment.show(getSupportFragmentManager(),
                        "select_custom_order_option");
            }
        });
        binding.tvAddCustomOrderPurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice from option list "2" fills purity in both the label and the model.
                SelectCustomOrderOptionsFragment fragment =
                        SelectCustomOrderOptionsFragment
                                .newInstance("2", "");
                fragment.selectCustomOrderOptionListener =
                        new SelectCustomOrderOptionListener() {
                            @Override
                            public void onSelection(String name) {
                                binding.tvAddCustomOrderPurity.setText(name);
                                model.purity = name;
                            }
                        };
                fragment.show(getSupportFragmentManager(),
                        "select_custom_order_option");
            }
        });
        binding.tvAddCustomOrderSalesPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice from option list "4" sets sold_by.
                SelectCustomOrderOptionsFragment fragment =
                        SelectCustomOrderOptionsFragment
                                .newInstance("4", "");
                fragment.selectCustomOrderOptionListener =
                        new SelectCustomOrderOptionListener() {
                            @Override
                            public void onSelection(String name) {
                                binding.tvAddCustomOrderSalesPerson.setText(name);
                                model.sold_by = name;
                            }
                        };
                fragment.show(getSupportFragmentManager(),
                        "select_custom_order_option");
            }
        });
    }

    /**
     * Copies every free-text field into the model and then validates it. A blank count defaults to
     * "1", and only an empty product name blocks saving, with a toast. Product name, purity, dates
     * and sales person come from the pickers, not from here.
     */
    boolean checkForm() {
        model.weight_from = binding.etAddCustomOrderWeightFrom.getText().toString().trim();
        model.weight_to = binding.etAddCustomOrderWeightTo.getText().toString().trim();
        model.size = binding.etAddCustomOrderSize.getText().toString().trim();
        model.width = binding.etAddCustomOrderWidth.getText().toString().trim();
        model.count = binding.etAddCustomOrderCount.getText().toString().trim();
        model.count_type = binding.tvAddCustomOrderCountType.getText().toString().trim();
        model.remarks = binding.etAddCustomOrderRemarks.getText().toString().trim();
        model.seal = binding.etAddCustomOrderSeal.getText().toString().trim();
        model.stone_wt = binding.etAddCustomOrderStoneWeight.getText().toString().trim();
        model.sample_wt = binding.etAddCustomOrderSampleWeight.getText().toString().trim();
        model.order_id = binding.etAddCustomOrderOrderNumber.getText().toString().trim();
        model.metal_rate = binding.etAddCustomOrderRateCut.getText().toString().trim();
        model.weight_locked = binding.etAddCustomOrderRateCutWeightAmount.getText().toString().trim();
        model.adv_amount = binding.etAddCustomOrderAdvanceAmount.getText().toString().trim();
        // Urgency is sent as "1" when the switch is on and "0" when it is off.
        model.is_urgent = binding.msAddCustomOrderUrgent.isChecked() ? "1" : "0";

        if (model.count.isEmpty()) model.count = "1";

        if (model.pro_name.isEmpty()) {
            showToast("Product name should not be empty");
            return false;
        }

        return true;
    }

    private void showToast(String t) {
        Toast.makeText(this, t, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the form body shared by create and update; the id key is added only when id is true.
     * priority is sent as the model holds it, since this screen never sets it. Images are not part
     * of this body; they are attached later through upload and updateImage.
     */
    private static Map<String, String> getParameters(CustomOrder model, boolean id) {
        Map<String, String> map = new HashMap<>();
        if (id) map.put("id", model.id);
        map.put("weight_from", model.weight_from);
        map.put("purity", model.purity);
        map.put("size", model.size);
        map.put("count", model.count);
        map.put("remarks", model.remarks);
        map.put("due_date", model.due_date);
        map.put("pro_name", model.pro_name);
        map.put("width", model.width);
        map.put("weight_to", model.weight_to);
        map.put("priority", model.priority);
        map.put("count_type", model.count_type);
        map.put("seal", model.seal);
        map.put("stone_wt", model.stone_wt);
        map.put("sample_wt", model.sample_wt);
        map.put("ordered_at", model.ordered_at);
        map.put("order_id", model.order_id);
        map.put("metal_rate", model.metal_rate);
        map.put("weight_locked", model.weight_locked);
        map.put("adv_amount", model.adv_amount);
        map.put("sold_by", model.sold_by);
        map.put("is_urgent", model.is_urgent);
        return map;
    }

    /**
     * Posts a new order behind a progress dialog the user cannot cancel, and reads the new id from
     * the CustomOrder parsed from the reply.
     */
    private void sendData() {
        ProgressDialog dialog = ProgressDialog.show(context, null, "Processing...", false, false);
        new GsonRequest<>(
                context,
                Request.Method.POST,
                url,
                getParameters(model, false),
                CustomOrder.class,
                new ApiCallBack<CustomOrder>() {
                    @Override
                    public void onSuccess(CustomOrder result) {
                        dialog.dismiss();
                        CustomOrder product = result;

                        // Each image with a local path is uploaded against the server-assigned id;
                        // the screen closes right after dispatching, without waiting for the
                        // uploads.
                        for (CustomOrderImage im : model.images) {
                            if (!im.path.isEmpty())
                                upload(
                                        context,
                                        product.id,
                                        im.path
                                );
                        }
                        onBackPressed();
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the dialog closes and the screen stays open, so the user can
                        // correct the form and save again.
                        dialog.dismiss();
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Posts the edited fields together with the id; on success the screen closes, and on error it
     * stays open with a toast.
     */
    private void updateOrder() {
        new GsonRequest<>(
                context,
                Request.Method.POST,
                editUrl,
                getParameters(model, true),
                Object.class,
                new ApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        onBackPressed();

                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Attaches uploaded images to an order by posting the list, as a JSON string under images, to
     * the update endpoint; success is silent and errors show a toast. It shares its name with the
     * updateImage flag but is a separate static method.
     */
    private static void updateImage(Context context, String id, List<CustomOrderImage> images) {
        String url = MyConfig.URL + "customer-app/update_custom_order";

        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("images", new Gson().toJson(images));
        new GsonRequest<Object>(
                context,
                Request.Method.POST,
                url,
                params,
                Object.class,
                new ApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object response) {

                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Public helper for other screens. It posts only id and status, choosing the karigar-app or
     * customer-app endpoint from isKarigar. This GsonRequest form takes no method argument, and
     * both outcomes are ignored.
     */
    public static void updateStatus(Context context, String id, String status, boolean isKarigar) {
        String url = MyConfig.URL +
                (isKarigar ? "karigar-app/update_custom_order" :
                        "customer-app/update_custom_order");

        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        new GsonRequest<Object>(
                context,
                url,
                params,
                Object.class,
                new ApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object response) {

                    }

                    @Override
                    public void onError(String msg) {
                    }
                }
        );
    }

    /**
     * Handles the photo picker result. The contract caps one pick at five, and the size check caps
     * the order at five images in total, so extra picks are dropped silently. For example, with 3
     * images already held and 4 picked, the first 2 are added and the other 2 are ignored. Each
     * URI is copied to a file through FileUtil and stored with its absolute path, which later
     * marks it for upload.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia =
            registerForActivityResult(
                    new ActivityResultContracts
                            .PickMultipleVisualMedia(5), uris -> {
                        if (!uris.isEmpty()) {
                            Log.d("PhotoPicker", "Number of items selected: " + uris.size());
                            updateImage = true;

                            for (Uri uri : uris) {

                                if (model.images.size() < 5) {
                                    try {
                                        // On API 33 and later, asks to keep read access to the
                                        // picked URI.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            getContentResolver().takePersistableUriPermission(uri,
                                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        }
                                        File file = FileUtil.getFileFromUri(this, uri);
                                        model.images.add(new CustomOrderImage("", "", file.getAbsolutePath()));
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                            Log.e("images", new Gson().toJson(model.images));
                            adapter.submitList(model.images);
                            // submitList receives the same list object each time, so the full
                            // refresh makes the new rows appear.
                            adapter.notifyDataSetChanged();
                        } else {
                            Log.d("PhotoPicker", "No media selected");
                        }
                    });

    /**
     * Uploads one local file with Cloudinary's unsigned upload into the corp_folder/c_order folder
     * taken from the saved settings. On success it needs a url key in the result, and then sends
     * only the public_id to the order through updateImage, one image per call. Start, progress and
     * reschedule events are ignored.
     */
    private static void upload(Context context,
                               String item_id,
                               String f) {
        MediaManager.get().upload(f).
                callback(new UploadCallback() {
                    @Override
                    public void onStart(String requestId) {

                    }

                    @Override
                    public void onProgress(String requestId, long bytes, long totalBytes) {

                    }

                    @Override
                    public void onSuccess(String requestId, Map resultData) {
                        Log.d("onSuccess", requestId);
                        Log.d("onSuccess", resultData.toString());
                        if (resultData != null && resultData.size() > 0) {
                            String secureUrl = null;
                            if (resultData.containsKey("url")) {
                                secureUrl = (String) resultData.get("url");
                                String publicId = (String) resultData.get("public_id");
                                List<CustomOrderImage> images = new ArrayList<>();
                                images.add(new CustomOrderImage("", "", "", publicId));
                                updateImage(context, item_id, images);
                            }
                        }
                    }

                    @Override
                    public void onError(String requestId, ErrorInfo error) {
                        // A failed upload only shows a toast; the order is left without that
                        // image.
                        Toast.makeText(context, "Uploading image went wrong", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onReschedule(String requestId, ErrorInfo error) {

                    }
                })
                .unsigned("UPLOAD_PRESET_PLACEHOLDER")
                .option("folder", new SessionManager(context).getSettings().corp_folder + "/" + "c_order")
                .dispatch();

    }
}
