// Backend stand-in (stubs/server): custom orders and repairs for customers, karigars (c_type "2") and
// the sales team (c_type "3", "4"), their options and photos, the karigar's shop-order items, the
// dashboards' counts and the sales team's customers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubs.server.Db.s;
import static stubs.server.StubServer.done;
import static stubs.server.StubServer.ok;

final class CustomApi {
    private CustomApi() { }

    private static final Set<String> CLOSED = Set.of("cancelled", "delivered", "declined", "ready", "kar_dispatched");
    private static final String[] STATUSES = {"pending", "accepted", "karigar", "inprogress", "qcd", "ready", "delivered", "declined", "cancelled",
        "kar_dispatched", "urgent", "due_soon", "overdue"};

    static void register(StubServer s) {
        Db db = s.db;
        for (String app : new String[]{"customer-app", "karigar-app", "sales-app"}) {
            s.on(app + "/get_custom_orders", true, r -> {
                if (r.has("id")) return ok(view(db, visible(db, r, r.get("id"))));
                List<JsonObject> all = orders(db, r);
                JsonArray out = new JsonArray();
                for (JsonObject o : db.page(all, r.get("page"))) out.add(view(db, o));
                return ok(out);
            });
            s.on(app + "/get_custom_order_details", true, r -> ok(view(db, visible(db, r, r.need("id")))));
            s.on(app + "/update_custom_order", true, r -> {
                JsonObject o = visible(db, r, r.need("id"));
                if (r.has("status") && !List.of(STATUSES).contains(r.get("status"))) throw new StubServer.Fail("Unknown status");
                if (app.equals("karigar-app") && (r.p.size() != 2 || !r.has("status"))) throw new StubServer.Fail("A karigar may only change the status");
                if (app.equals("customer-app") && (!s(o, "order_status").equals("pending") || r.has("status") && !r.get("status").equals("cancelled")))
                    throw new StubServer.Fail("This order can no longer be changed");
                String before = s(o, "order_status");
                r.p.forEach((k, v) -> { if (!k.equals("id") && !k.equals("images")) o.addProperty(k, v); });
                if (r.has("status")) {
                    o.addProperty("order_status", r.get("status"));
                    o.remove("status");
                    history(db, o, r.user, before, r.get("status"));
                }
                if (r.has("images")) addImages(db, o, r.get("images"));
                return done("Order updated");
            });
            s.on(app + "/get_custom_order_options", true, r -> ok(db.where("custom_order_options", o -> !r.has("type") || s(o, "type").equals(r.get("type")))));
        }
        StubServer.Handler add = r -> {
            boolean sales = r.path.startsWith("sales-app");
            if (sales && !isSales(r.user)) throw new StubServer.Fail(403, "Only the sales team may do this");
            JsonObject o = new JsonObject();
            r.p.forEach((k, v) -> { if (!k.equals("images")) o.addProperty(k, v); });
            o.addProperty("c_id", sales ? s(db.need("customers", "c_id", r.need("c_id")), "c_id") : r.uid());
            r.need("pro_name");
            o.addProperty("order_status", "pending");
            if (!o.has("type")) o.addProperty("type", "1");
            o.addProperty("order_prefix", s(o, "type").equals("2") ? "RP" : "CO");
            if (!o.has("ordered_at") || s(o, "ordered_at").isEmpty()) o.addProperty("ordered_at", Db.today());
            if (!sales) o.addProperty("sales_person_id", "");
            o.addProperty("kar_id", "");
            o.add("images", new JsonArray());
            db.insert("custom_orders", "id", o);
            if (s(o, "order_id").isEmpty()) o.addProperty("order_id", s(o, "id"));
            history(db, o, r.user, "", "pending");
            return ok(view(db, o));
        };
        s.on("customer-app/add_custom_order", true, add);
        s.on("sales-app/add_custom_order", true, add);
        for (String app : new String[]{"customer-app", "sales-app"})
            s.on(app + "/delete_custom_order_image", true, r -> {
                for (JsonObject o : db.where("custom_orders", o -> true))
                    for (JsonElement e : o.getAsJsonArray("images"))
                        if (s(e.getAsJsonObject(), "id").equals(r.need("id"))) {
                            visible(db, r, s(o, "id"));
                            o.getAsJsonArray("images").remove(e);
                            return done("Image deleted");
                        }
                throw new StubServer.Fail("Record not found");
            });
        s.on("sales-app/add_custom_order_option", true, r -> {
            if (!isSales(r.user)) throw new StubServer.Fail(403, "Only the sales team may do this");
            JsonObject o = new JsonObject();
            o.addProperty("name", r.need("name"));
            o.addProperty("type", r.need("type"));
            db.insert("custom_order_options", "id", o);
            return done("Option added");
        });
        s.on("sales-app/delete_custom_order", true, r -> {
            if (!isSales(r.user)) throw new StubServer.Fail(403, "Only the sales team may do this");
            List<String> ids = new ArrayList<>();
            if (r.has("ids")) JsonParser.parseString(r.get("ids")).getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            else ids.add(r.need("id"));
            for (String id : ids) db.remove("custom_orders", db.need("custom_orders", "id", id));
            return done(ids.size() + " order(s) deleted");
        });
        s.on("sales-app/get_sales_dashboard", true, r -> {
            List<JsonObject> all = orders(db, r);
            JsonArray counts = new JsonArray();
            for (int i = 0; i < STATUSES.length; i++) {
                String st = STATUSES[i];
                JsonObject c = new JsonObject();
                c.addProperty("order_status", st);
                c.addProperty("order_count", all.stream().filter(o -> is(o, st)).count());
                c.addProperty("name", st);
                c.addProperty("position", i);
                counts.add(c);
            }
            JsonObject d = new JsonObject();
            d.add("dash_count", counts);
            d.addProperty("kar_count", String.valueOf(db.where("customers", c -> s(c, "c_type").equals("2")).size()));
            d.addProperty("obt_count", String.valueOf(customers(db, r).size()));
            return ok(d, "kar_count", s(d, "kar_count"), "obt_count", s(d, "obt_count"));
        });
        s.on("sales-app/get_sales_persons", true, r -> ok(db.where("customers", c -> isSales(c))));
        s.on("sales-app/get_customers", true, r -> {
            List<JsonObject> all = customers(db, r);
            JsonArray out = new JsonArray();
            for (JsonObject c : db.page(all, r.get("page"))) out.add(customer(db, c));
            return ok(out, "count", String.valueOf(all.size()));
        });
        s.on("sales-app/add_customer", true, r -> {
            String mno = r.need("mno");
            if (!mno.matches("\\d{10}")) throw new StubServer.Fail("Please enter a valid mobile number");
            if (db.find("customers", "c_mno", mno) != null) throw new StubServer.Fail("Mobile number already exists");
            JsonObject c = new JsonObject();
            c.addProperty("c_name", r.need("name"));
            c.addProperty("c_mno", mno);
            c.addProperty("c_email", r.get("email"));
            c.addProperty("c_type", "1");
            c.addProperty("c_status", "1");
            c.addProperty("c_created", Db.now());
            c.addProperty("created_by", r.uid());
            db.insert("customers", "c_id", c);
            return ok(customer(db, c));
        });

        s.on("karigar-app/get_karigar_dashboard", true, r -> {
            List<JsonObject> mine = db.where("custom_orders", o -> s(o, "kar_id").equals(r.uid()) && !CLOSED.contains(s(o, "order_status")));
            JsonObject d = new JsonObject();
            d.addProperty("custom_orders", String.valueOf(mine.stream().filter(o -> !s(o, "type").equals("2")).count()));
            d.addProperty("repairs", String.valueOf(mine.stream().filter(o -> s(o, "type").equals("2")).count()));
            d.addProperty("app_orders", String.valueOf(appItems(db, r).stream().filter(i -> !CLOSED.contains(s(i, "coi_status"))).count()));
            return ok(d);
        });
        s.on("karigar-app/get_app_orders", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : db.page(appItems(db, r), r.get("page"))) out.add(ShopApi.itemView(db, i));
            return ok(out);
        });
        s.on("karigar-app/update_app_order_item", true, r -> {
            String st = r.need("status");
            if (!List.of(STATUSES).contains(st)) throw new StubServer.Fail("Unknown status");
            JsonArray ids = JsonParser.parseString(r.need("coi_ids")).getAsJsonArray();
            for (JsonElement id : ids) {
                JsonObject i = db.need("order_items", "coi_id", id.getAsString());
                if (!s(i, "kar_id").equals(r.uid())) throw new StubServer.Fail("Record not found");
                i.addProperty("coi_status", st);
            }
            return done(ids.size() + " item(s) updated");
        });
    }

    private static boolean isSales(JsonObject u) { return s(u, "c_type").equals("3") || s(u, "c_type").equals("4"); }

    /** An order the person may see: their own (customer), assigned to them (karigar), or any (sales). */
    private static JsonObject visible(Db db, StubServer.Req r, String id) {
        JsonObject o = db.need("custom_orders", "id", id);
        String who = r.path.startsWith("karigar-app") ? "kar_id" : r.path.startsWith("sales-app") ? null : "c_id";
        if (who == null ? !isSales(r.user) : !s(o, who).equals(r.uid())) throw new StubServer.Fail("Record not found");
        return o;
    }

    private static boolean due(String date, int days) {
        try { return !date.isEmpty() && !LocalDate.parse(date.substring(0, 10)).isAfter(LocalDate.now().plusDays(days)); }
        catch (RuntimeException e) { return false; }
    }

    /** Whether an order counts under a dashboard status key. */
    private static boolean is(JsonObject o, String st) {
        String now = s(o, "order_status");
        boolean open = !CLOSED.contains(now);
        return switch (st) {
            case "urgent" -> open && s(o, "is_urgent").equals("1");
            case "due_soon" -> open && due(s(o, "due_date"), 3) && !due(s(o, "due_date"), -1);
            case "overdue" -> open && due(s(o, "due_date"), -1);
            default -> now.equals(st);
        };
    }

    /** The custom orders of the request's app, person and filter (CustomOrderFilter's fields), newest first. */
    private static List<JsonObject> orders(Db db, StubServer.Req r) {
        String q = r.get("search_str").toLowerCase(Locale.ROOT);
        String app = r.path.substring(0, r.path.indexOf('/'));
        if (app.equals("sales-app") && !isSales(r.user)) throw new StubServer.Fail(403, "Only the sales team may do this");
        List<JsonObject> out = db.where("custom_orders", o -> (app.equals("customer-app") ? s(o, "c_id").equals(r.uid())
                : app.equals("karigar-app") ? s(o, "kar_id").equals(r.uid()) : true)
            && (!r.has("status") || is(o, r.get("status")))
            && (!r.has("c_id") || s(o, "c_id").equals(r.get("c_id")))
            && (!r.has("kar_id") || s(o, "kar_id").equals(r.get("kar_id")))
            && (!r.has("sales_id") || s(o, "sales_person_id").equals(r.get("sales_id")))
            && (!r.has("type") || s(o, "type").equals(r.get("type")))
            && (!r.get("is_urgent").equals("1") || is(o, "urgent"))
            && (!r.get("due").equals("1") || is(o, "due_soon"))
            && (!r.get("overdue").equals("1") || is(o, "overdue"))
            && (!r.get("kar_due").equals("1") || !CLOSED.contains(s(o, "order_status")) && due(s(o, "kar_due_date"), 3))
            && (!r.get("kar_overdue").equals("1") || !CLOSED.contains(s(o, "order_status")) && due(s(o, "kar_due_date"), -1))
            && (q.isEmpty() || (s(o, "pro_name") + " " + s(o, "order_prefix") + s(o, "order_id") + " " + s(o, "remarks") + " "
                + s(db.find("customers", "c_id", s(o, "c_id")), "c_name")).toLowerCase(Locale.ROOT).contains(q)));
        java.util.Collections.reverse(out);
        return out;
    }

    private static JsonObject view(Db db, JsonObject o) {
        JsonObject v = Db.copy(o);
        JsonObject c = db.find("customers", "c_id", s(o, "c_id")), sp = db.find("customers", "c_id", s(o, "sales_person_id"));
        v.add("customer", c == null ? new JsonObject() : person(c));
        v.add("sales_person", sp == null ? JsonNull.INSTANCE : person(sp));
        JsonArray images = v.getAsJsonArray("images");
        v.add("image", images.isEmpty() ? JsonNull.INSTANCE : images.get(0));
        return v;
    }

    private static JsonObject person(JsonObject c) {
        JsonObject p = Db.copy(c);
        p.remove("api_cust_key");
        return p;
    }

    private static void history(Db db, JsonObject o, JsonObject by, String from, String to) {
        JsonObject h = new JsonObject();
        h.addProperty("order_id", s(o, "id"));
        h.addProperty("ch_by", s(by, "c_name"));
        h.addProperty("ch_msg", from.isEmpty() ? "Order placed" : "Status changed from " + from + " to " + to);
        h.addProperty("ch_to", to);
        h.addProperty("cp_name", s(by, "c_name"));
        h.addProperty("created_at", Db.now());
        db.insert("custom_order_history", "id", h);
    }

    /** Adds the uploaded photos, a JSON list of CustomOrderImage whose public id is in image, img or publicId. */
    private static void addImages(Db db, JsonObject o, String json) {
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), img = new JsonObject();
            String id = "";
            for (String k : new String[]{"image", "img", "publicId", "public_id"}) if (id.isEmpty()) id = s(in, k);
            if (id.isEmpty()) throw new StubServer.Fail("Image id is required");
            img.addProperty("id", String.valueOf(db.list("custom_order_images").size() + 1));
            img.addProperty("image", id);
            img.addProperty("path", "");
            img.addProperty("img", "");
            db.list("custom_order_images").add(img);
            o.getAsJsonArray("images").add(img);
        }
    }

    private static List<JsonObject> appItems(Db db, StubServer.Req r) {
        String q = r.get("search_str").toLowerCase(Locale.ROOT);
        return db.where("order_items", i -> s(i, "kar_id").equals(r.uid())
            && (!r.has("status") || s(i, "coi_status").equals(r.get("status")))
            && (q.isEmpty() || s(db.find("products", "p_id", s(i, "coi_p_id")), "pro_name").toLowerCase(Locale.ROOT).contains(q)));
    }

    /** Customers (c_type "1") for the sales team, by CustomersFilter's fields. */
    private static List<JsonObject> customers(Db db, StubServer.Req r) {
        if (!isSales(r.user)) throw new StubServer.Fail(403, "Only the sales team may do this");
        String q = r.get("search_str").toLowerCase(Locale.ROOT);
        return db.where("customers", c -> s(c, "c_type").equals("1")
            && (q.isEmpty() || (s(c, "c_name") + " " + s(c, "c_mno") + " " + s(c, "c_email")).toLowerCase(Locale.ROOT).contains(q))
            && (!r.has("created_by") || s(c, "created_by").equals(r.get("created_by")))
            && (!r.has("status") || s(c, "c_status").equals(r.get("status")))
            && (!r.has("sdate") || s(c, "c_created").compareTo(r.get("sdate")) >= 0)
            && (!r.has("edate") || s(c, "c_created").substring(0, 10).compareTo(r.get("edate")) <= 0)
            && has(r, "has_chit", count(db, "saving.accounts", "sc_c_id", c)) && has(r, "has_cart", count(db, "cart", "c_id", c))
            && has(r, "has_wish", count(db, "wishlist", "c_id", c)) && has(r, "has_order", count(db, "orders", "c_id", c))
            && has(r, "has_adg", count(db, "digi.balances", "dcb_c_id", c)) && has(r, "has_views", count(db, "recent_views", "c_id", c))
            && has(r, "has_custom_order", db.where("custom_orders", o -> s(o, "c_id").equals(s(c, "c_id")) && !s(o, "type").equals("2")).size())
            && has(r, "has_repair", db.where("custom_orders", o -> s(o, "c_id").equals(s(c, "c_id")) && s(o, "type").equals("2")).size()));
    }

    private static boolean has(StubServer.Req r, String k, int n) { return !r.get(k).equals("1") || n > 0; }
    private static int count(Db db, String path, String field, JsonObject c) { return db.where(path, o -> s(o, field).equals(s(c, "c_id"))).size(); }

    /** A customer with what the sales team's lists show of them. */
    private static JsonObject customer(Db db, JsonObject c) {
        JsonObject v = person(c), n = new JsonObject();
        n.addProperty("chit_count", String.valueOf(count(db, "saving.accounts", "sc_c_id", c)));
        n.addProperty("adg_count", String.valueOf(count(db, "digi.balances", "dcb_c_id", c)));
        n.addProperty("cart_count", String.valueOf(count(db, "cart", "c_id", c)));
        n.addProperty("wish_count", String.valueOf(count(db, "wishlist", "c_id", c)));
        n.addProperty("pro_view", String.valueOf(count(db, "recent_views", "c_id", c)));
        n.addProperty("order_count", String.valueOf(count(db, "orders", "c_id", c)));
        n.addProperty("cust_order", String.valueOf(db.where("custom_orders", o -> s(o, "c_id").equals(s(c, "c_id")) && !s(o, "type").equals("2")).size()));
        n.addProperty("repair", String.valueOf(db.where("custom_orders", o -> s(o, "c_id").equals(s(c, "c_id")) && s(o, "type").equals("2")).size()));
        n.addProperty("gift_count", "0");
        v.add("counts", n);
        JsonObject seen = new JsonObject();
        seen.add("last_seen", JsonNull.INSTANCE);
        v.add("last_seen", seen);
        return v;
    }
}
