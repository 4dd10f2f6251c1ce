// Backend stand-in (stubs/server): home feed, categories, products (filter, sort, pages), search,
// product details, recently viewed, wishlist, cart, notifications, addresses, orders and their
// cancel or return requests.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Db.s;
import static stubs.server.StubServer.done;
import static stubs.server.StubServer.ok;

final class ShopApi {
    private ShopApi() { }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("customer-app/get_home_data", false, r -> {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"banners", "metal_prices", "reviews", "more_options", "popup", "youtube_link", "gst_rate"})
                d.add(k, db.root.get(k.equals("metal_prices") ? "metal_rates" : k).deepCopy());
            d.add("subcats", tree(subcats(db)));
            d.add("trend_pro", views(db, r, products(db, Map.of("tre_pro", "1"))));
            d.add("new_pro", views(db, r, products(db, Map.of("is_new", "1"))));
            d.add("special_pro", views(db, r, products(db, Map.of("rec_pro", "1"))));
            d.add("recent_view", recent(db, r));
            return ok(d);
        });
        s.on("customer-app/get_category_list", false, r -> ok(db.list("categories")));
        s.on("customer-products/get_catalogues", false, r -> {
            List<JsonObject> cats = r.has("parent") ? children(db, r.get("parent")) : r.get("level").equals("1") ? top(db) : subcats(db);
            return ok(tree(cats));
        });
        s.on("customer-app/get_search_suggestions", false, r -> {
            String q = r.get("search_str").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            List<JsonObject> named = new ArrayList<>(top(db));
            named.addAll(subcats(db));
            named.addAll(db.where("products", p -> true));
            for (JsonObject o : named) {
                String name = o.has("cat_name") ? s(o, "cat_name") : s(o, "pro_name");
                if (name.toLowerCase(Locale.ROOT).contains(q) && out.size() < 10) out.add(name);
            }
            return ok(out);
        });
        s.on("customer-products/get_products", false, r -> {
            List<JsonObject> all = products(db, r.p);
            return ok(views(db, r, db.page(all, r.get("page"))), "p_count", all.size());
        });
        s.on("customer-products/get_product_details", false, r -> {
            JsonObject p = db.need("products", "p_id", r.need("p_id"));
            p.addProperty("pro_views", String.valueOf((int) Db.d(p, "pro_views") + 1));
            if (r.user != null) {
                db.list("recent_views").remove(db.find("recent_views", "key", r.uid() + "/" + s(p, "p_id")));
                JsonObject v = new JsonObject();
                v.addProperty("key", r.uid() + "/" + s(p, "p_id"));
                v.addProperty("c_id", r.uid());
                v.addProperty("p_id", s(p, "p_id"));
                v.addProperty("cspv_datetime", Db.now());
                db.insert("recent_views", "cspv_id", v);
            }
            return ok(view(db, r, p));
        });
        s.on("customer-app/get_recent_view", true, r -> ok(recent(db, r)));

        s.on("customer-app/add_to_wishlist", true, r -> {
            JsonObject p = db.need("products", "p_id", r.need("p_id"));
            if (wish(db, r, s(p, "p_id")) == null) {
                JsonObject w = new JsonObject();
                w.addProperty("c_id", r.uid());
                w.addProperty("p_id", s(p, "p_id"));
                w.addProperty("cw_created", Db.now());
                db.insert("wishlist", "cw_id", w);
            }
            return done("Added to wishlist");
        });
        s.on("customer-app/remove_from_wishlist", true, r -> {
            db.remove("wishlist", wish(db, r, r.need("p_id")));
            return done("Removed from wishlist");
        });
        s.on("customer-app/get_wishlist", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : db.where("wishlist", w -> s(w, "c_id").equals(r.uid()))) out.add(wishView(db, r, w));
            return ok(out);
        });

        StubServer.Handler addToCart = r -> {
            JsonObject p = db.need("products", "p_id", r.need("p_id"));
            if (s(p, "pro_status").equals("5")) throw new StubServer.Fail("This product is sold out");
            int count = Math.max(1, r.num("count"));
            JsonObject c = cartOf(db, r.uid(), s(p, "p_id"));
            if (c == null) {
                c = new JsonObject();
                c.addProperty("c_id", r.uid());
                c.addProperty("p_id", s(p, "p_id"));
                db.insert("cart", "cc_id", c);
            }
            c.addProperty("cc_count", String.valueOf(count));
            c.addProperty("cc_comment", r.get("comment"));
            c.addProperty("cc_purity", r.has("purity") ? r.get("purity") : s(p, "purity"));
            c.addProperty("cc_custom_pro", r.get("custom_pro"));
            if (r.path.endsWith("move_to_cart")) db.remove("wishlist", wish(db, r, s(p, "p_id")));
            JsonObject out = cartView(db, c);
            out.add("product", view(db, r, p));
            return ok(out);
        };
        s.on("customer-app/add_to_cart", true, addToCart);
        s.on("customer-app/move_to_cart", true, addToCart);
        s.on("customer-app/get_cart1", true, r -> cart(db, r.uid(), r));
        s.on("customer-app/get_cart", true, r -> cart(db, r.uid(), r));
        s.on("customer-app/remove_cart", true, r -> {
            db.remove("cart", myCart(db, r));
            return done("Removed from cart");
        });
        s.on("customer-app/move_to_wishlist", true, r -> {
            JsonObject c = myCart(db, r);
            db.remove("cart", c);
            if (wish(db, r, s(c, "p_id")) == null) {
                JsonObject w = new JsonObject();
                w.addProperty("c_id", r.uid());
                w.addProperty("p_id", s(c, "p_id"));
                w.addProperty("cw_created", Db.now());
                db.insert("wishlist", "cw_id", w);
            }
            return done("Moved to wishlist");
        });
        s.on("customer-app/update_cart", true, r -> {
            JsonObject c = myCart(db, r);
            if (r.p.containsKey("comment")) c.addProperty("cc_comment", r.get("comment"));
            if (r.has("count")) {
                int n = r.num("count");
                if (n < 1) throw new StubServer.Fail("Quantity must be at least 1");
                c.addProperty("cc_count", String.valueOf(n));
            }
            return done("Cart updated");
        });
        s.on("customer-app/place_order", true, r -> {
            JsonObject o = orderFromCart(db, r.user, r.has("delv_type") ? r.get("delv_type") : "1", r.get("remarks"), null);
            return ok(o.get("co_order_id").getAsString(), "order_id", s(o, "co_order_id"));
        });
        s.on("customer-app/get_my_orders", true, r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> mine = db.where("orders", o -> s(o, "c_id").equals(r.uid()));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject o = orderView(db, mine.get(i)), small = new JsonObject();
                for (String k : new String[]{"co_order_id", "co_created_date", "co_items"}) small.add(k, o.get(k));
                small.add("item", o.getAsJsonArray("items").get(0));
                out.add(small);
            }
            return ok(out);
        });
        s.on("customer-app/get_my_order_details", true, r -> ok(orderView(db, myOrder(db, r))));
        StubServer.Handler request = r -> {
            JsonObject item = db.need("order_items", "coi_id", r.need("coi_id"));
            JsonObject o = db.need("orders", "co_order_id", s(item, "coi_order_id"));
            if (!s(o, "c_id").equals(r.uid())) throw new StubServer.Fail("Record not found");
            boolean cancel = r.path.endsWith("add_cancel_request");
            String st = s(item, "coi_status");
            if (cancel ? item.has("cancel_req") || st.equals("dispatched") || st.equals("delivered") : item.has("return_req") || !st.equals("delivered"))
                throw new StubServer.Fail(cancel ? "This item can no longer be cancelled" : "Only a delivered item can be returned");
            JsonObject q = new JsonObject();
            q.addProperty("id", s(item, "coi_id"));
            q.addProperty("status", "pending");
            q.addProperty("refund_status", "");
            q.addProperty("refund_remarks", "");
            q.addProperty("reason", r.need("reason"));
            q.addProperty("updated_at", Db.now());
            item.add(cancel ? "cancel_req" : "return_req", q);
            return done(cancel ? "Cancel request sent" : "Return request sent");
        };
        s.on("customer-app/add_cancel_request", true, request);
        s.on("customer-app/add_return_request", true, request);
        s.on("customer-app/get_invoice_html", true, r -> invoice(db, orderView(db, myOrder(db, r))));

        s.on("customer-app/get_notifications", true, r ->
            ok(db.where("notifications", n -> s(n, "c_id").isEmpty() || s(n, "c_id").equals(r.uid()))));
        s.on("customer-app/get_states", false, r -> ok(db.list("states")));
        s.on("customer-app/get_customer_address", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : db.where("addresses", a -> s(a, "ca_c_id").equals(r.uid()))) out.add(address(db, a));
            return ok(out);
        });
        StubServer.Handler saveAddress = r -> {
            boolean add = r.path.endsWith("add_customer_address");
            JsonObject a = add ? new JsonObject() : myAddress(db, r);
            if (!add && r.get("is_default").equals("1") && !r.has("name")) {
                for (JsonObject o : db.where("addresses", o -> s(o, "ca_c_id").equals(r.uid()))) o.addProperty("ca_is_default", o == a ? "1" : "0");
                return done("Default address changed");
            }
            if (!r.get("mno").matches("\\d{10}")) throw new StubServer.Fail("Please enter a valid mobile number");
            if (!r.get("pin").matches("\\d{6}")) throw new StubServer.Fail("Please enter a valid pincode");
            for (String[] f : new String[][]{{"ca_name", "name"}, {"ca_address", "address"}, {"ca_city", "city"}})
                a.addProperty(f[0], r.need(f[1]));
            for (String[] f : new String[][]{{"ca_landmark", "landmark"}, {"ca_state", "st_id"}, {"ca_pincode", "pin"}, {"ca_mno", "mno"},
                    {"ca_mno1", "mno1"}, {"ca_cmp_name", "cmp_name"}, {"ca_gst", "gst"}})
                a.addProperty(f[0], r.get(f[1]));
            a.addProperty("ca_updated", Db.now());
            if (add) {
                a.addProperty("ca_c_id", r.uid());
                a.addProperty("ca_country", "India");
                a.addProperty("ca_email", s(r.user, "c_email"));
                a.addProperty("ca_is_default", db.where("addresses", o -> s(o, "ca_c_id").equals(r.uid())).isEmpty() ? "1" : "0");
                db.insert("addresses", "ca_id", a);
            }
            return done(add ? "Address added" : "Address updated");
        };
        s.on("customer-app/add_customer_address", true, saveAddress);
        s.on("customer-app/update_customer_address", true, saveAddress);
        s.on("customer-app/delete_customer_address", true, r -> {
            db.remove("addresses", myAddress(db, r));
            return done("Address deleted");
        });
    }

    // ---- products and categories ----

    static List<JsonObject> top(Db db) { return db.where("categories", c -> true); }
    static List<JsonObject> subcats(Db db) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : top(db)) for (JsonElement e : c.getAsJsonArray("children")) out.add(e.getAsJsonObject());
        return out;
    }
    static List<JsonObject> children(Db db, String parent) {
        for (JsonObject c : top(db)) if (s(c, "cat_id").equals(parent)) return list(c.getAsJsonArray("children"));
        return new ArrayList<>();
    }
    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }
    private static JsonArray tree(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** The products that match the filter fields of customer-products/get_products, sorted as asked. */
    static List<JsonObject> products(Db db, Map<String, String> f) {
        String cat = f.getOrDefault("cat_id", ""), q = f.getOrDefault("search_str", "").toLowerCase(Locale.ROOT);
        List<String> cats = new ArrayList<>();
        if (!cat.isEmpty()) {
            cats.add(cat);
            children(db, cat).forEach(c -> cats.add(s(c, "cat_id")));
        }
        // The search suggests category names too, so a query finds the products of the categories it names.
        List<String> named = new ArrayList<>();
        for (JsonObject c : top(db)) for (JsonObject sc : list(c.getAsJsonArray("children")))
            if ((s(c, "cat_name") + "\n" + s(sc, "cat_name")).toLowerCase(Locale.ROOT).contains(q)) named.add(s(sc, "cat_id"));
        List<JsonObject> out = db.where("products", p -> (cats.isEmpty() || cats.contains(s(p, "p_subcat")))
            && (q.isEmpty() || named.contains(s(p, "p_subcat")) || (s(p, "pro_name") + " " + s(p, "pro_desc")).toLowerCase(Locale.ROOT).contains(q))
            && (!is(f, "is_new") || s(p, "pro_new").equals("1"))
            && (!is(f, "tre_pro") || p.getAsJsonArray("tags").toString().contains("\"1\""))
            && (!is(f, "rec_pro") || p.getAsJsonArray("tags").toString().contains("\"2\""))
            && (f.getOrDefault("tag_id", "").isEmpty() || p.getAsJsonArray("tags").toString().contains("\"" + f.get("tag_id") + "\""))
            && (!(is(f, "is_men") || is(f, "is_women") || is(f, "is_kids")) || is(f, "is_" + s(p, "gender")))
            && range(f, "pro_wt", Db.d(p, "pro_weight")) && range(f, "diamond_wt", Db.d(p, "pro_diamond_weight")));
        Comparator<JsonObject> by = switch (f.getOrDefault("sort", "")) {
            case "2" -> Comparator.comparing(p -> s(p, "created"));
            case "3", "4" -> Comparator.comparingDouble(p -> Db.d(p, "pro_weight"));
            case "5", "6" -> Comparator.comparingDouble(p -> Db.d(p, "pp_total"));
            case "7", "8" -> Comparator.comparingDouble(p -> Db.d(p, "pro_diamond_weight"));
            default -> Comparator.comparing((JsonObject p) -> s(p, "created")).reversed();
        };
        out.sort(f.getOrDefault("sort", "").matches("[357]") ? by.reversed() : by);
        return out;
    }
    private static boolean is(Map<String, String> f, String k) { return "1".equals(f.get(k)); }
    private static boolean range(Map<String, String> f, String k, double v) {
        String from = f.getOrDefault(k + "_from", ""), to = f.getOrDefault(k + "_to", "");
        return (from.isEmpty() || v >= Double.parseDouble(from)) && (to.isEmpty() || v <= Double.parseDouble(to));
    }

    /** A product as one person sees it: with their cart line, their wishlist entry and the store's WhatsApp. */
    static JsonObject view(Db db, StubServer.Req r, JsonObject p) {
        JsonObject v = Db.copy(p);
        JsonObject c = r == null || r.user == null ? null : cartOf(db, r.uid(), s(p, "p_id"));
        JsonObject w = r == null || r.user == null ? null : wish(db, r, s(p, "p_id"));
        v.addProperty("is_cart", c == null ? "0" : "1");
        v.addProperty("count", c == null ? "0" : s(c, "cc_count"));
        if (c != null) v.add("cart", cartView(db, c));
        if (w != null) v.add("customer_wishlist", wishView(db, null, w));
        JsonObject wsp = new JsonObject();
        wsp.addProperty("corp_wsp", s(db.obj("company.contact"), "corp_wsp"));
        v.add("wsp", wsp);
        return v;
    }
    static JsonArray views(Db db, StubServer.Req r, List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject p : l) a.add(view(db, r, p));
        return a;
    }
    private static JsonArray recent(Db db, StubServer.Req r) {
        JsonArray out = new JsonArray();
        if (r.user == null) return out;
        List<JsonObject> mine = db.where("recent_views", v -> s(v, "c_id").equals(r.uid()));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject v = Db.copy(mine.get(i));
            v.add("product", view(db, r, db.need("products", "p_id", s(v, "p_id"))));
            out.add(v);
        }
        return out;
    }

    // ---- wishlist and cart ----

    private static JsonObject wish(Db db, StubServer.Req r, String pId) {
        List<JsonObject> l = db.where("wishlist", w -> s(w, "c_id").equals(r.uid()) && s(w, "p_id").equals(pId));
        return l.isEmpty() ? null : l.get(0);
    }
    private static JsonObject wishView(Db db, StubServer.Req r, JsonObject w) {
        JsonObject v = Db.copy(w);
        if (r != null) v.add("product", view(db, r, db.need("products", "p_id", s(w, "p_id"))));
        return v;
    }
    static JsonObject cartOf(Db db, String cId, String pId) {
        List<JsonObject> l = db.where("cart", c -> s(c, "c_id").equals(cId) && s(c, "p_id").equals(pId));
        return l.isEmpty() ? null : l.get(0);
    }
    private static JsonObject myCart(Db db, StubServer.Req r) {
        JsonObject c = db.need("cart", "cc_id", r.need("cart_id"));
        if (!s(c, "c_id").equals(r.uid())) throw new StubServer.Fail("Record not found");
        return c;
    }
    /** A cart line with its weights and price worked out from the product and the count. */
    static JsonObject cartView(Db db, JsonObject c) {
        JsonObject p = db.need("products", "p_id", s(c, "p_id")), v = Db.copy(c);
        int n = (int) Db.d(c, "cc_count");
        v.addProperty("cc_weight", Db.grams(Db.d(p, "pro_weight") * n));
        v.addProperty("cc_stone_weight", Db.grams(Db.d(p, "pro_stone_weight") * n));
        v.addProperty("cc_gross_weight", Db.grams(Db.d(p, "pro_gross_weight") * n));
        v.addProperty("cc_size", "");
        v.add("product", com.google.gson.JsonNull.INSTANCE);
        v.addProperty("cc_sp", s(p, "pp_total"));
        v.addProperty("cc_sub_total", Db.money(Db.d(p, "pp_total") * n));
        return v;
    }
    private static JsonObject cart(Db db, String cId, StubServer.Req r) {
        JsonArray lines = new JsonArray();
        double total = 0, net = 0, gross = 0;
        for (JsonObject c : db.where("cart", c -> s(c, "c_id").equals(cId))) {
            JsonObject v = cartView(db, c);
            v.add("product", view(db, r, db.need("products", "p_id", s(c, "p_id"))));
            lines.add(v);
            total += Db.d(v, "cc_sub_total");
            net += Db.d(v, "cc_weight");
            gross += Db.d(v, "cc_gross_weight");
        }
        JsonObject w = new JsonObject();
        w.addProperty("title", "Weight");
        JsonArray items = new JsonArray();
        items.add(kv("Net Weight", Db.grams(net) + " g"));
        items.add(kv("Gross Weight", Db.grams(gross) + " g"));
        w.add("items", items);
        JsonArray summary = new JsonArray();
        summary.add(w);
        return ok(lines, "summary", summary, "total", Db.money(total));
    }
    private static JsonObject kv(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty("key", k);
        o.addProperty("value", v);
        return o;
    }

    // ---- orders ----

    /** Makes an order of the person's cart and empties the cart; payment is the paid gateway record or null. */
    static JsonObject orderFromCart(Db db, JsonObject user, String delvType, String remarks, JsonObject payment) {
        String cId = s(user, "c_id");
        List<JsonObject> lines = db.where("cart", c -> s(c, "c_id").equals(cId));
        if (lines.isEmpty()) throw new StubServer.Fail("Your cart is empty");
        List<JsonObject> addrs = db.where("addresses", a -> s(a, "ca_c_id").equals(cId) && s(a, "ca_is_default").equals("1"));
        JsonObject a = addrs.isEmpty() ? new JsonObject() : addrs.get(0), o = new JsonObject();
        o.addProperty("c_id", cId);
        db.insert("orders", "co_order_id", o);
        double total = 0, wt = 0;
        for (JsonObject c : lines) {
            JsonObject v = cartView(db, c), p = db.need("products", "p_id", s(c, "p_id")), item = new JsonObject();
            item.addProperty("coi_order_id", s(o, "co_order_id"));
            item.addProperty("coi_p_id", s(c, "p_id"));
            item.addProperty("coi_p_weight", s(v, "cc_weight"));
            item.addProperty("coi_p_metal_weight", s(v, "cc_weight"));
            item.addProperty("coi_stone_weight", s(v, "cc_stone_weight"));
            item.addProperty("pro_gross_weight", s(v, "cc_gross_weight"));
            item.addProperty("coi_p_size", "");
            item.addProperty("coi_p_count", s(c, "cc_count"));
            item.addProperty("coi_comment", s(c, "cc_comment"));
            item.addProperty("coi_p_purity", s(c, "cc_purity"));
            item.addProperty("coi_sp", s(p, "pp_total"));
            item.addProperty("coi_subtotal", s(v, "cc_sub_total"));
            item.addProperty("coi_total", s(v, "cc_sub_total"));
            item.addProperty("coi_status", "pending");
            item.addProperty("coi_has_price", "1");
            item.addProperty("coi_has_weight", "1");
            item.addProperty("coi_kar_due_date", "");
            item.addProperty("kar_id", "");
            db.insert("order_items", "coi_id", item);
            total += Db.d(v, "cc_sub_total");
            wt += Db.d(v, "cc_weight");
            db.remove("cart", c);
        }
        String[][] ship = {{"co_shp_name", "ca_name"}, {"co_shp_address", "ca_address"}, {"co_shp_landmark", "ca_landmark"}, {"co_shp_city", "ca_city"},
            {"co_shp_country", "ca_country"}, {"co_shp_pin", "ca_pincode"}, {"co_shp_mno", "ca_mno"}, {"co_shp_email", "ca_email"},
            {"co_shp_cmp_name", "ca_cmp_name"}, {"co_gst_no", "ca_gst"}, {"co_shp_state", "ca_state"}};
        for (String[] f : ship) o.addProperty(f[0], s(a, f[1]));
        o.addProperty("co_order_status", "pending");
        o.addProperty("co_status", "1");
        o.addProperty("co_payment_status", payment == null ? "pending" : "paid");
        o.addProperty("co_created_date", Db.now());
        o.addProperty("co_total_wt", Db.grams(wt));
        o.addProperty("co_subtotal", Db.money(total));
        o.addProperty("co_discount", "0");
        o.addProperty("co_total", Db.money(total));
        o.addProperty("co_has_price", "1");
        o.addProperty("co_has_weight", "1");
        o.addProperty("co_items", String.valueOf(lines.size()));
        o.addProperty("co_remarks", remarks);
        o.addProperty("co_delv_type", Integer.parseInt(delvType.isEmpty() ? "1" : delvType));
        if (payment != null) o.add("payment", payment);
        return o;
    }
    private static JsonObject myOrder(Db db, StubServer.Req r) {
        JsonObject o = db.need("orders", "co_order_id", r.need("order_id"));
        if (!s(o, "c_id").equals(r.uid())) throw new StubServer.Fail("Record not found");
        return o;
    }
    static JsonObject itemView(Db db, JsonObject item) {
        JsonObject v = Db.copy(item);
        v.add("product", view(db, null, db.need("products", "p_id", s(item, "coi_p_id"))));
        return v;
    }
    static JsonObject orderView(Db db, JsonObject o) {
        JsonObject v = Db.copy(o);
        JsonArray items = new JsonArray();
        for (JsonObject i : db.where("order_items", i -> s(i, "coi_order_id").equals(s(o, "co_order_id")))) items.add(itemView(db, i));
        v.add("items", items);
        if (items.size() > 0) v.add("item", items.get(0));
        JsonObject st = db.find("states", "st_id", s(o, "co_shp_state"));
        if (st != null) v.add("state", st);
        return v;
    }
    private static String invoice(Db db, JsonObject o) {
        StringBuilder h = new StringBuilder("<html><body><h2>" + s(db.obj("company"), "corp_cmp_name") + "</h2><p>Invoice for order "
            + s(o, "co_order_id") + " of " + s(o, "co_created_date") + "</p><table>");
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            h.append("<tr><td>").append(s(i.getAsJsonObject("product"), "pro_name")).append("</td><td>").append(s(i, "coi_p_count"))
                .append("</td><td>").append(s(i, "coi_total")).append("</td></tr>");
        }
        return h.append("</table><p>Total: ").append(s(o, "co_total")).append("</p></body></html>").toString();
    }

    // ---- addresses ----

    private static JsonObject myAddress(Db db, StubServer.Req r) {
        JsonObject a = db.need("addresses", "ca_id", r.need("id"));
        if (!s(a, "ca_c_id").equals(r.uid())) throw new StubServer.Fail("Record not found");
        return a;
    }
    private static JsonObject address(Db db, JsonObject a) {
        JsonObject v = Db.copy(a);
        JsonObject st = db.find("states", "st_id", s(a, "ca_state"));
        if (st != null) v.add("state", st);
        return v;
    }
}
