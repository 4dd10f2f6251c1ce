/*
 * Models one custom order with string fields defaulting to empty and derives display values from
 * them: a prefixed order number, a weight range, an image width, a due date and status text and
 * colour. Several methods take forKarigar to choose between the karigar's due date and the
 * customer's, and status text and colour come from static methods of CustomOrderViewHolder. A
 * DiffUtil callback matches items by id.
 */
package com.jalrabex.store.models;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.jalrabex.store.CustomOrderViewHolder;
import com.jalrabex.store.MyConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CustomOrder {
    public String c_id = "";
    public String weight_from = "";
    public String purity = "";
    public String size = "";
    public String count = "";
    public String remarks = "";
    public String due_date = "";
    public String pro_name = "";
    public String ordered_at = "";
    public String width = "";
    public String weight_to = "";
    public String priority = "";
    public String img = "";
    public String count_type = "";
    public String id = "";
    public String melting = "";
    public String order_id = "";
    public String order_status = "";
    public String created_at = "";
    public String c_name = "";
    public String c_mno = "";
    public String c_email = "";
    public String kar_due_date = "";
    public String kar_name = "";
    public String kar_mno = "";
    public List<CustomOrderImage> images = new ArrayList<>();
    public String seal = "";
    public String c_cmp_name = "";
    public String stone_wt = "";
    public String sample_wt = "";
    public String adv_amount = "";
    public String order_prefix = "";
    public CustomOrderImage image = new CustomOrderImage("","","");
    public String metal_rate = "";
    public String weight_locked = "";
    public String sold_by = "";
    public String is_urgent = "";
    /**
     * Prefix and number are joined after a hash, for example prefix "CO" and order_id "12" give
     * "#CO12".
     */
    public String getOrderId() {
        return String.format("#%s%s", order_prefix, order_id);
    }

    /**
     * Both weights present give "5.000 - 7.500 Grams", one alone gives "5.000 Grams", and neither
     * gives an empty string.
     */
    public String getWeight(){
        StringBuilder weightBuilder = new StringBuilder();
        if(isAcceptableWeight(weight_from)){
            weightBuilder.append(weight_from);
        }
        if(isAcceptableWeight(weight_from) && isAcceptableWeight(weight_to)){
            weightBuilder.append(" - ");
        }
        if(isAcceptableWeight(weight_to)){
            weightBuilder.append(weight_to);
        }
        if(isAcceptableWeight(weight_to) || isAcceptableWeight(weight_from)){
            weightBuilder.append(" Grams");
        }
        return weightBuilder.toString();
    }
    /**
     * Only the exact text "0.000" counts as zero; values like "0" or "0.00" are accepted.
     */
    private boolean isAcceptableWeight(String weight){
        return weight != null && !weight.isEmpty() && !weight.equals("0.000");
    }

    /**
     * Integer division spreads the width over up to three images: one gives 98, two give 48, three
     * give 31; more than three fixes it at 30 and none gives 0.
     */
    public int getImageWidth(){
        if(images.isEmpty()){
            return 0;
        }
        else{
            if(images.size() > 3){
                return 30;
            }
            else{
              return ((100/images.size()) - 2);
            }
        }
    }

    /**
     * A blank due date for the chosen party returns false before any parsing.
     */
    public boolean isDueInThreeDays(boolean forKarigar){
        if(forKarigar){
            if(kar_due_date == null || kar_due_date.isEmpty()){
                return false;
            }
        }
        else{
            if(due_date == null || due_date.isEmpty()){
                return false;
            }
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        boolean dueSoon = false;
        // Orders in any of these final states never count as due soon; a null status is not in the
        // list and is checked like an open order.
        List<String> statuses = Arrays.asList("cancelled","delivered","declined","ready");
        if(!statuses.contains(order_status)) {
            try {
                if (forKarigar){
                Date d = dateFormat.parse(kar_due_date);
                Calendar currentDate = Calendar.getInstance();
                // The date parses to local midnight, so the gap is measured from midnight of the
                // due day; a null parse result yields false.
                long diff =
                        (d != null ? d.getTime() : 0) - currentDate.getTimeInMillis();
                // Three days is 259200000 ms; past dates give a negative gap and count as due, and
                // a due date three days ahead checked at 10:00 gives 62 hours, also due.
                dueSoon = d != null && diff < ((long) 3 * 1000 * 60 * 60 * 24);
                }
                else{
                    Date d = dateFormat.parse(due_date);
                    Calendar currentDate = Calendar.getInstance();
                    long diff =
                            (d !=null? d.getTime(): 0) - currentDate.getTimeInMillis();
                    dueSoon = (d != null) && (diff < ((long) 3 * 1000 * 60 * 60 * 24));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dueSoon;
    }

    /**
     * Returns the chosen due date formatted by MyConfig.getDate, or an empty string when it is
     * blank or formatting throws.
     */
    public String getDueDate(boolean forKarigar){
        try{
            if(forKarigar){
                if(kar_due_date != null && !kar_due_date.isEmpty()){
                    return MyConfig.getDate(kar_due_date);
                }
            }
            else{
                if(due_date != null && !due_date.isEmpty()){
                   return MyConfig.getDate(due_date);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public String getStatus(boolean forKarigar){
        return CustomOrderViewHolder.getStatusText(order_status,forKarigar);
    }

    public int getStatusColor(boolean forKarigar){
        return CustomOrderViewHolder.getStatusColor(order_status,forKarigar);
    }

    public static DiffUtil.ItemCallback<CustomOrder> diff = new DiffUtil.ItemCallback<CustomOrder>() {
        @Override
        public boolean areItemsTheSame(@NonNull CustomOrder oldItem, @NonNull CustomOrder newItem) {
            // Two orders are the same item when their id strings match.
            return Objects.equals(oldItem.id,newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CustomOrder oldItem, @NonNull CustomOrder newItem) {
            // CustomOrder defines no equals, so this compares object identity and two separate
            // instances always report different contents.
            return Objects.equals(oldItem,newItem);
        }
    };
}
