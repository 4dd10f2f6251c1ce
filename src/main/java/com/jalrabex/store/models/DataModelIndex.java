/*
 * Holds the data for an index screen: banners, categories, product lists, metal rates, recently
 * viewed items, reviews, options, a popup and a video link. Getters reshape this data for display
 * by splitting the banners into three groups, pulling products out of recent views and capping the
 * category list. Each banner getter runs the split again on every call.
 */
package com.jalrabex.store.models;

import com.jalrabex.store.Product;

import java.util.ArrayList;
import java.util.List;

public class DataModelIndex {
    public List<BannerModel> banners;
    public List<CategoryModel> subcats;
    public List<Product> special_pro;
    public List<Product> trend_pro;
    public List<Product> new_pro;
    public List<MetalRateModel> metal_prices;
    public List<RecentProduct> recent_view;
    public List<TestimonialModel> reviews = new ArrayList<>();
    public String gst_rate = "";
    public List<ChitOption> more_options;
    public OfferPopupModel popup;
    public YouTubeModel youtube_link = new YouTubeModel();

    // Splits the banners into three nearly equal parts; with fewer than three, each part gets all of them
    private List<List<BannerModel>> splitBanners(){
        int size = banners.size();
        // The outer list is a copy, but all three entries are the banners list itself.
        if(size < 3) return new ArrayList<>(List.of(banners,banners,banners));
        else {
            int length = size / 3;
            int remainder = size % 3;

            List<List<BannerModel>> out = new ArrayList<>();
            int from = 0, to;

            for(int i=0; i<3;i++){
                // The first remainder parts get one extra banner: 7 banners give length 2 and
                // remainder 1, so parts of 3, 2 and 2; 8 give 3, 3 and 2.
                to = from + length + (remainder >= i+1 ? 1 : 0);
                out.add(new ArrayList<>(banners.subList(from,to)));
                from = to;
            }
            return out;
        }
    }
    public List<BannerModel> getBanners1(){
        return splitBanners().get(0);
    }
    public List<BannerModel> getBanners2(){
        return splitBanners().get(1);
    }
    public List<BannerModel> getBanners3(){
        return splitBanners().get(2);
    }
    /**
     * Recent-view entries whose product is null are skipped, so the result may be shorter than
     * recent_view.
     */
    public List<Product> getRecentProducts(){
        List<Product> products = new ArrayList<>();
        for(RecentProduct p: recent_view){
            if(p.product != null){
                products.add(p.product);
            }
        }
        return products;
    }
    public List<CategoryModel> getIndexCat(){
        // More than four categories become the first three plus a "More" entry, so six give four
        // items; four or fewer are returned as is.
        if(subcats.size() > 4){
            List<CategoryModel> catModels = new ArrayList<>(subcats.subList(0,3));
            CategoryModel more = new CategoryModel("more","More","");
            catModels.add(more);
            return catModels;
        } else{
            return subcats;
        }
    }
}
