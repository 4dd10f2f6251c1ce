/*
 * Each bind overload fills the same section holder for one kind of home data: banners, today's
 * rates, option tiles, a product list or reviews. Text rows and banners are inflated into
 * llIndexItems on each bind. The product overload sets a fresh ProductTileAdapter on
 * rvIndexProducts. Taps go to feature screens, ProductsActivity, an outside link, or the
 * ProductListener.
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.models.BannerModel;
import com.jalrabex.store.models.ChitOption;
import com.jalrabex.store.models.CustomOrder;
import com.jalrabex.store.models.MetalRateModel;
import com.jalrabex.store.models.TestimonialModel;

import java.util.List;

/**
 * One section of the home feed (layout_index_section): a title, then rows in llIndexItems or
 * product tiles in rvIndexProducts. Pictures are placeholders carrying their address as description.
 */
public class IndexViewHolder extends RecyclerView.ViewHolder {
    final TextView tvIndexTitle;
    final LinearLayout llIndexItems;
    final RecyclerView rvIndexProducts;
    final Context context;

    IndexViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        tvIndexTitle = itemView.findViewById(R.id.tvIndexTitle);
        llIndexItems = itemView.findViewById(R.id.llIndexItems);
        rvIndexProducts = itemView.findViewById(R.id.rvIndexProducts);
    }

    public static IndexViewHolder create(ViewGroup parent, int viewType) {
        return new IndexViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_index_section, parent, false));
    }

    private IndexViewHolder title(String title) {
        tvIndexTitle.setText(title);
        // An empty title hides the title view, as banners and empty option or product lists get.
        tvIndexTitle.setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    private TextView row(String text, View.OnClickListener click) {
        // Inflated against the container but not attached, so the row gets its parent's layout
        // params; it is returned so the options bind can tag it.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_text_row, llIndexItems, false);
        tv.setText(text);
        if (click != null) tv.setOnClickListener(click);
        llIndexItems.addView(tv);
        return tv;
    }

    /** Banners; one with a category opens that category's products. */
    public IndexViewHolder bind(List<BannerModel> banners, int type) {
        title("");
        for (BannerModel b : banners) {
            ImageView iv = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_index_banner, llIndexItems, false);
            iv.setContentDescription(MyConfig.CLOUDINARY_DEFAULT + b.cwb_url);
            iv.setOnClickListener(v -> {
                // A category wins over a link: an id that is null, empty or "0" means no category,
                // then a non-empty cwb_link is opened, and with neither the tap does nothing.
                if (b.cwb_cat_id != null && !b.cwb_cat_id.isEmpty() && !b.cwb_cat_id.equals("0")) {
                    ProductFilter filter = new ProductFilter();
                    filter.cat_id = b.cwb_cat_id;
                    ProductsActivity.open(context, filter);
                } else if (b.cwb_link != null && !b.cwb_link.isEmpty()) MyConfig.openLink(context, b.cwb_link);
            });
            llIndexItems.addView(iv);
        }
        return this;
    }

    public IndexViewHolder bind(List<MetalRateModel> rates, MetalRateModel model, String gstRate) {
        title("Today's Rate");
        // One row per rate, so metal Gold, carat 22K and price 5500 give "Gold 22K: ₹ 5500 /gm";
        // rows take no taps.
        for (MetalRateModel r : rates) row(r.cmp_metal + " " + r.cmp_carat + ": ₹ " + r.cmp_price + " /gm", null);
        // The GST row appears only for a non-empty rate, so "3" gives "+ 3% GST".
        if (gstRate != null && !gstRate.isEmpty()) row("+ " + gstRate + "% GST", null);
        return this;
    }

    /** The option tiles: each opens its feature screen. */
    public IndexViewHolder bind(List<ChitOption> options, ChitOption model) {
        title(options.isEmpty() ? "" : "More Options");
        for (ChitOption o : options) {
            row(o.name, v -> {
                // Types "1" and "4" open the same dashboard for gold and silver; "2", "5" (with a
                // blank CustomOrder) and "6" open their screens; any other type does nothing.
                switch (o.type) {
                    case "1": DigitalGoldDashboardActivity.open(context, "gold"); break;
                    case "4": DigitalGoldDashboardActivity.open(context, "silver"); break;
                    case "2": SavingPlansActivity.open(context, ""); break;
                    case "5": AddCustomOrderActivity.open(context, new CustomOrder()); break;
                    case "6": AdvancePaymentDashboardActivity.open(context); break;
                }
            }).setTag(o.type);
        }
        return this;
    }

    public IndexViewHolder bind(String title, List<Product> products, RecyclerView.LayoutManager layoutManager, ProductListener listener) {
        // The title shows only when there are products, but the list view is made visible even
        // when empty.
        title(products.isEmpty() ? "" : title);
        rvIndexProducts.setVisibility(View.VISIBLE);
        rvIndexProducts.setLayoutManager(layoutManager);
        // A new adapter per bind, so a rebound holder drops the old tiles instead of diffing
        // against them.
        ProductTileAdapter adapter = new ProductTileAdapter(listener);
        rvIndexProducts.setAdapter(adapter);
        adapter.submitList(products);
        return this;
    }

    public IndexViewHolder bind(List<TestimonialModel> reviews) {
        title("Reviews");
        // The rating follows the name in brackets, so rate 5 reads "(5★)", with the message on the
        // next line.
        for (TestimonialModel r : reviews) row(r.crv_name + " (" + r.crv_rate + "★)\n" + r.crv_msg, null);
        return this;
    }

    /** Product tiles (layout_product_tile); a tap opens the product. */
    static class ProductTileAdapter extends ListAdapter<Product, RecyclerView.ViewHolder> {
        final ProductListener listener;

        ProductTileAdapter(ProductListener listener) {
            super(new DiffUtil.ItemCallback<Product>() {
                @Override
                public boolean areItemsTheSame(@NonNull Product a, @NonNull Product b) {
                    // Tiles match by p_id and count as unchanged while pro_name is the same, so a
                    // changed weight alone does not rebind.
                    return a.p_id.equals(b.p_id);
                }

                @Override
                public boolean areContentsTheSame(@NonNull Product a, @NonNull Product b) {
                    return a.pro_name.equals(b.pro_name);
                }
            });
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass, since ViewHolder is abstract; views are looked up again on
            // each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_tile, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Product p = getItem(position);
            ImageView iv = holder.itemView.findViewById(R.id.ivProductTile);
            TextView tv = holder.itemView.findViewById(R.id.tvProductTileName);
            iv.setContentDescription(MyConfig.CLOUDINARY_PRODUCT + p.pro_img1);
            tv.setText(p.pro_name);
            ((TextView) holder.itemView.findViewById(R.id.tvProductTilePrice)).setText(p.getWeightString(holder.itemView.getContext()));
            // The position is read at tap time, and the image and name views are passed on;
            // BaseProductsActivity hands them to ProductDetailsActivity.open.
            holder.itemView.setOnClickListener(v -> listener.onProductClick(holder.getBindingAdapterPosition(), p, iv, tv));
        }
    }
}
