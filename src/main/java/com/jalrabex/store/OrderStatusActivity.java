/*
 * Shows an order's progress as a list of steps. open() passes a position, a type and a status as
 * intent extras, and onCreate reads them before calling setData. setData wires the toolbar's back
 * arrow and picks an adapter by type: an empty type uses the normal order steps, while "cancel"
 * and "return" build their step lists from the status string. Each adapter gets the position in
 * its constructor.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalrabex.store.databinding.ActivityOrderStatusBinding;
import com.jalrabex.store.models.OrderCancelStatus;
import com.jalrabex.store.models.OrderReturnStatus;
import com.jalrabex.store.models.OrderStatus;

public class OrderStatusActivity extends BaseActivity {

    ActivityOrderStatusBinding binding;
    int position = 0;
    String type = "", status = "";

    public static void open(Context context, int position,String type,String status) {
        Intent intent = new Intent(context, OrderStatusActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        position = getIntent().getIntExtra("position", 0);
        // Callers must always pass a non-null type, because setData calls isEmpty on it and a
        // missing extra reads as null.
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");

        setData();
    }

    private void setData() {
        // The toolbar's navigation icon behaves exactly like the system back button.
        binding.mtOrderStatus.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A type that is not empty, "cancel" or "return" sets no adapter, so the list stays blank.
        if (type.isEmpty()) {
            OrderStatusAdapter adapter = new OrderStatusAdapter(position);
            // The adapter is attached before submitList, so the list shows as soon as its contents
            // are computed.
            binding.rvOrderStatus.setAdapter(adapter);
            adapter.submitList(OrderStatus.getList());
        } else if (type.equals("cancel")) {
            OrderCancelStatusAdapter adapter = new OrderCancelStatusAdapter(position);
            binding.rvOrderStatus.setAdapter(adapter);
            // The cancel and return lists depend on the status passed in, while the normal order
            // list ignores it.
            adapter.submitList(OrderCancelStatus.getList(status));
        } else if (type.equals("return")) {
            OrderReturnStatusAdapter adapter = new OrderReturnStatusAdapter(position);
            binding.rvOrderStatus.setAdapter(adapter);
            adapter.submitList(OrderReturnStatus.getList(status));
        }


    }
}
