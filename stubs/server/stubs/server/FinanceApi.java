// Backend stand-in (stubs/server): gateway order creation and what a paid gateway order does (a shop
// order, digital gold, an advance, a saving account or instalment), saving plans, digital gold and
// silver, advance payments and the price calculator.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Db.s;
import static stubs.server.StubServer.ok;

final class FinanceApi {
    private FinanceApi() { }

    static void register(StubServer s) {
        Db db = s.db;
        java.util.function.Function<StubServer.Req, JsonObject> createOrder = r -> {
            JsonObject pay = new JsonObject();
            r.p.forEach(pay::addProperty);
            String type = r.need("type");
            double amount = Db.d(pay, "amount");
            switch (type) {
                case "1" -> {
                    JsonObject plan = db.need("saving.plans", "sp_id", r.need("plan_id"));
                    if (r.has("scp_id")) {
                        db.where("saving.accounts", a -> s(a, "sc_c_id").equals(r.uid())).forEach(a -> instalments(db, a));
                        JsonObject inst = db.need("saving.payments", "scp_id", r.get("scp_id"));
                        if (!s(db.need("saving.accounts", "sc_id", s(inst, "scp_sc_id")), "sc_c_id").equals(r.uid())) throw new StubServer.Fail("Record not found");
                        if (s(inst, "scp_status").equals("paid")) throw new StubServer.Fail("This instalment is already paid");
                        amount = Db.d(inst, "scp_total");
                    } else amount = Db.d(plan, "sp_amount");
                }
                case "2", "4" -> {
                    JsonObject set = db.obj("digi.settings");
                    if (amount < Db.d(set, "min_amount") || amount > Db.d(set, "max_amount"))
                        throw new StubServer.Fail("Amount must be between " + s(set, "min_amount") + " and " + s(set, "max_amount"));
                    if (type.equals("2")) r.need("metal");
                }
                case "3" -> {
                    if (db.where("cart", c -> s(c, "c_id").equals(r.uid())).isEmpty()) throw new StubServer.Fail("Your cart is empty");
                }
                default -> throw new StubServer.Fail("Unknown payment type");
            }
            pay.addProperty("amount", Db.money(amount));
            pay.addProperty("c_id", r.uid());
            pay.addProperty("status", "created");
            pay.addProperty("created_at", Db.now());
            pay.addProperty("id", "order_stub_" + (db.list("payments").size() + 1));
            db.list("payments").add(pay);
            JsonObject d = new JsonObject();
            if (r.path.startsWith("payment/cashfree")) {
                d.addProperty("order_id", s(pay, "id"));
                d.addProperty("session_id", "session_" + s(pay, "id"));
                d.addProperty("status", "ACTIVE");
            } else {
                d.addProperty("id", s(pay, "id"));
                d.addProperty("account_id", "");
                d.addProperty("razor_key", "rzp_test_stub");
            }
            return ok(d);
        };
        s.on("payment/razorpay/create_order", true, createOrder::apply);
        s.on("payment/cashfree/create_order", true, createOrder::apply);
        // The OnePay web payment: a transaction for a saving plan, then its payment page, which (a stand-in
        // for the gateway) always ends unpaid; only test code marks it paid, through StubServer.paid.
        s.on("payment/create_transaction", true, r -> {
            r.p.put("type", "1");
            JsonObject o = createOrder.apply(r).getAsJsonObject("data"), d = new JsonObject();
            d.addProperty("url", s.baseUrl + "payment/onepay");
            d.addProperty("txn_id", s(o, "id"));
            d.addProperty("post_data", "txn_id=" + s(o, "id"));
            return ok(d);
        });
        s.page("payment/onepay", r -> "<html><body><h3>Payment " + r.get("txn_id") + "</h3><p>Payment not completed.</p></body></html>");
        s.page("payment/success", r -> "<html><body><p>Payment successful.</p></body></html>");

        // saving plans
        s.on("customer-scheme/get_saving_banners", false, r -> ok(introduction(db)));
        s.on("customer-scheme/get_saving_category", false, r -> ok(db.list("saving.categories")));
        s.on("customer-scheme/get_all_saving_plans", false, r ->
            ok(db.where("saving.plans", p -> !r.has("cat_id") || s(p, "spc_id").equals(r.get("cat_id")))));
        s.on("customer-scheme/get_saving_switches", true, r -> {
            JsonObject sw = Db.copy(db.obj("saving.switches"));
            sw.addProperty("has_kyc", AccountApi.kyc(db, r.uid()) == null ? "0" : "1");
            return ok(sw);
        });
        s.on("customer-scheme/get_saving_accounts", true, r -> {
            JsonArray out = new JsonArray();
            String st = r.get("status");
            for (JsonObject a : db.where("saving.accounts", a -> s(a, "sc_c_id").equals(r.uid())))
                if (st.isEmpty() || st.equals(s(a, "sc_status"))) out.add(account(db, a, false));
            return ok(out);
        });
        s.on("customer-scheme/get_payment_history", true, r -> ok(account(db, myAccount(db, r), true)));
        s.on("customer-scheme/get_receipt_pdf", true, r -> {
            JsonObject p = db.need("saving.payments", "scp_id", r.need("scp_id"));
            JsonObject a = db.need("saving.accounts", "sc_id", s(p, "scp_sc_id"));
            if (!s(a, "sc_c_id").equals(r.uid()) || !s(p, "scp_status").equals("paid")) throw new StubServer.Fail("Record not found");
            JsonObject plan = db.need("saving.plans", "sp_id", s(a, "sc_sp_id"));
            return receipt(db, "Saving plan receipt " + s(p, "scp_receipt"), Map.of("Account", s(plan, "sp_group_code") + "/" + s(a, "sc_acc_no"), "Instalment", s(p, "scp_inst_no"),
                "Amount", s(p, "scp_total"), "Gold rate", s(p, "scp_gold_rate"), "Paid at", s(p, "scp_paid_at")));
        });

        // digital gold and silver
        s.on("customer-digi-gold/get_metal_rates", false, r ->
            ok(db.where("digi.rates", m -> !r.has("metal") || s(m, "metal").equalsIgnoreCase(r.get("metal")))));
        s.on("customer-digi-gold/get_current_balance", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : db.where("digi.balances", b -> s(b, "dcb_c_id").equals(r.uid())
                    && (!r.has("metal") || s(b, "metal").equalsIgnoreCase(r.get("metal"))))) {
                JsonObject v = Db.copy(b);
                v.addProperty("id", Integer.parseInt(s(b, "id")));
                v.addProperty("dcb_c_id", Integer.parseInt(s(b, "dcb_c_id")));
                out.add(v);
            }
            return ok(out);
        });
        s.on("customer-digi-gold/get_digi_settings", true, r -> {
            JsonObject set = Db.copy(db.obj("digi.settings"));
            set.addProperty("has_kyc", AccountApi.kyc(db, r.uid()) == null ? "0" : "1");
            return ok(set);
        });
        s.on("customer-digi-gold/get_transactions", true, r -> ok(transactions(db, r, "digi.transactions")));
        s.on("customer-digi-gold/get_transaction_details", true, r -> ok(mine(db, r, "digi.transactions", "dcp_id", r.need("payment_id"))));
        s.on("customer-digi-gold/get_purchase_details", true, r -> ok(mine(db, r, "digi.transactions", "order_id", r.need("order_id"))));
        s.on("customer-digi-gold/get_receipt_pdf", true, r -> txReceipt(db, mine(db, r, "digi.transactions", "dcp_id", r.need("dcp_id"))));
        s.on("customer-digi-gold/get_digital_terms", false, r -> ok(db.obj("digi.terms").get(r.has("type") ? r.get("type") : "1")));
        s.on("customer-digi-gold/get_digi_faqs", false, r -> ok(db.list("digi.faqs")));

        // advance payments
        s.on("customer-adv-payment/get_current_balance", true, r -> {
            JsonObject b = new JsonObject();
            b.addProperty("id", r.uid());
            b.addProperty("total_amount", Db.money(advanceBalance(db, r.uid())));
            JsonArray out = new JsonArray();
            out.add(b);
            return ok(out);
        });
        s.on("customer-adv-payment/get_transactions", true, r -> ok(transactions(db, r, "advance.transactions")));
        s.on("customer-adv-payment/get_transaction_details", true, r -> ok(mine(db, r, "advance.transactions", "dcp_id", r.need("payment_id"))));
        s.on("customer-adv-payment/get_purchase_details", true, r -> ok(mine(db, r, "advance.transactions", "order_id", r.need("order_id"))));
        s.on("customer-adv-payment/get_receipt_pdf", true, r -> txReceipt(db, mine(db, r, "advance.transactions", "dcp_id", r.need("dcp_id"))));

        s.on("customer-products/get_calc_products", false, r -> {
            JsonObject d = new JsonObject();
            d.add("metal_rates", db.list("metal_rates"));
            d.add("products", db.list("calc_products"));
            d.addProperty("gst_rate", db.str("gst_rate"));
            return ok(d);
        });
    }

    /** What the gateway's callback does for a paid order: false when the id is unknown or already paid. */
    static boolean fulfil(Db db, String id) {
        JsonObject pay = db.find("payments", "id", id);
        if (pay == null || !s(pay, "status").equals("created")) return false;
        pay.addProperty("status", "paid");
        pay.addProperty("transaction_id", "pay_" + id);
        JsonObject user = db.need("customers", "c_id", s(pay, "c_id"));
        String cId = s(user, "c_id");
        double amount = Db.d(pay, "amount");
        switch (s(pay, "type")) {
            case "3" -> {
                JsonObject p = new JsonObject();
                for (String k : new String[]{"cop_id", "cop_order_id", "cop_corp_id", "invoice_no", "order_id", "transaction_id", "payment_mode", "subtotal",
                        "cgst", "round_off", "total", "status", "updated_at", "created_at"}) p.addProperty(k, "");
                p.addProperty("order_id", id);
                p.addProperty("transaction_id", s(pay, "transaction_id"));
                p.addProperty("payment_mode", "online");
                p.addProperty("subtotal", Db.money(amount));
                p.addProperty("total", Db.money(amount));
                p.addProperty("status", "paid");
                p.addProperty("created_at", Db.now());
                p.addProperty("updated_at", Db.now());
                JsonObject o = ShopApi.orderFromCart(db, user, s(pay, "delv_type"), s(pay, "remarks"), p);
                p.addProperty("cop_order_id", s(o, "co_order_id"));
            }
            case "2" -> {
                String metal = s(pay, "metal").toLowerCase(), purity = s(pay, "purity");
                List<JsonObject> rates = db.where("digi.rates", m -> s(m, "metal").equalsIgnoreCase(metal) && (purity.isEmpty() || s(m, "purity").equals(purity)));
                double rate = rates.isEmpty() ? 1 : Db.d(rates.get(0), "rate"), gst = Db.d(db.obj("company"), "digi_gst");
                double sub = amount * 100 / (100 + gst), grams = sub / rate;
                JsonObject b = db.find("digi.balances", "key", cId + "/" + metal);
                if (b == null) {
                    b = new JsonObject();
                    b.addProperty("key", cId + "/" + metal);
                    b.addProperty("dcb_c_id", cId);
                    b.addProperty("metal", metal);
                    b.addProperty("purity", rates.isEmpty() ? purity : s(rates.get(0), "purity"));
                    b.addProperty("weight", "0");
                    b.addProperty("avg_rate", "0");
                    b.addProperty("created_at", Db.now());
                    db.insert("digi.balances", "id", b);
                }
                double before = Db.d(b, "weight"), after = before + grams;
                b.addProperty("avg_rate", Db.money((Db.d(b, "avg_rate") * before + rate * grams) / after));
                b.addProperty("weight", Db.grams(after));
                b.addProperty("updated_at", Db.now());
                JsonObject t = transaction(db, "digi.transactions", pay, user);
                t.addProperty("metal", metal);
                t.addProperty("purity", s(b, "purity"));
                t.addProperty("metal_rate", Db.money(rate));
                t.addProperty("metal_locked_gram", Db.grams(grams));
                t.addProperty("subtotal", Db.money(sub));
                t.addProperty("cgst", Db.money((amount - sub) / 2));
                t.addProperty("igst", "0");
                t.addProperty("balance", Db.grams(after));
            }
            case "4" -> {
                JsonObject t = transaction(db, "advance.transactions", pay, user);
                t.addProperty("balance", Db.money(advanceBalance(db, cId)));
            }
            case "1" -> {
                JsonObject plan = db.need("saving.plans", "sp_id", s(pay, "plan_id"));
                JsonObject inst;
                if (!s(pay, "scp_id").isEmpty()) inst = db.need("saving.payments", "scp_id", s(pay, "scp_id"));
                else {
                    JsonObject a = new JsonObject();
                    a.addProperty("sc_c_id", Integer.parseInt(cId));
                    a.addProperty("sc_sp_id", Integer.parseInt(s(plan, "sp_id")));
                    a.addProperty("sc_name", s(pay, "name").isEmpty() ? s(user, "c_name") : s(pay, "name"));
                    a.addProperty("sc_start_date", Db.today());
                    a.addProperty("sc_end_date", LocalDate.now().plusMonths((long) Db.d(plan, "sp_months") - 1).toString());
                    a.addProperty("sc_status", "1");
                    a.addProperty("sc_created", Db.now());
                    a.addProperty("sc_redeemed_at", "");
                    a.addProperty("sc_remarks", "");
                    a.addProperty("sc_gift_note", "");
                    a.addProperty("sc_total_wt", "0");
                    a.addProperty("created_by", s(pay, "created_by"));
                    db.insert("saving.accounts", "sc_id", a);
                    a.addProperty("sc_acc_no", String.format("%04d", Integer.parseInt(s(a, "sc_id"))));
                    inst = instalments(db, a).get(0);
                }
                inst.addProperty("scp_status", "paid");
                inst.addProperty("scp_paid_at", Db.now());
                inst.addProperty("scp_order_id", id);
                inst.addProperty("scp_transaction_id", s(pay, "transaction_id"));
                inst.addProperty("scp_payment_mode", "online");
                inst.addProperty("scp_receipt", "R" + s(inst, "scp_id"));
                double rate = goldRate(db, s(plan, "sp_purity"));
                inst.addProperty("scp_gold_rate", Db.money(rate));
                inst.addProperty("scp_gold_gram", Db.grams(Db.d(inst, "scp_total") / rate));
            }
            default -> { return false; }
        }
        return true;
    }

    private static double goldRate(Db db, String purity) {
        List<JsonObject> l = db.where("metal_rates", m -> s(m, "cmp_metal").equalsIgnoreCase("gold") && s(m, "cmp_carat").equalsIgnoreCase(purity));
        return l.isEmpty() ? 1 : Db.d(l.get(0), "cmp_price");
    }

    private static JsonObject transaction(Db db, String path, JsonObject pay, JsonObject user) {
        JsonObject t = new JsonObject();
        t.addProperty("dcp_c_id", s(user, "c_id"));
        t.addProperty("order_id", s(pay, "id"));
        t.addProperty("transaction_id", s(pay, "transaction_id"));
        t.addProperty("payment_mode", "online");
        t.addProperty("status", "paid");
        t.addProperty("type", "1");
        t.addProperty("total", s(pay, "amount"));
        t.addProperty("created_at", Db.now());
        t.addProperty("updated_at", Db.now());
        db.insert(path, "dcp_id", t);
        t.addProperty("receipt_id", "RC" + s(t, "dcp_id"));
        t.addProperty("invoice_id", "INV" + s(t, "dcp_id"));
        return t;
    }

    private static double advanceBalance(Db db, String cId) {
        double sum = 0;
        for (JsonObject t : db.where("advance.transactions", t -> s(t, "dcp_c_id").equals(cId)))
            sum += (s(t, "type").equals("1") ? 1 : -1) * Db.d(t, "total");
        return sum;
    }

    private static List<JsonObject> transactions(Db db, StubServer.Req r, String path) {
        List<JsonObject> out = db.where(path, t -> s(t, "dcp_c_id").equals(r.uid())
            && (!r.has("metal") || s(t, "metal").equalsIgnoreCase(r.get("metal")))
            && (!r.has("sdate") || s(t, "created_at").compareTo(r.get("sdate")) >= 0)
            && (!r.has("edate") || s(t, "created_at").substring(0, 10).compareTo(r.get("edate")) <= 0));
        java.util.Collections.reverse(out);
        return out;
    }

    private static JsonObject mine(Db db, StubServer.Req r, String path, String field, String value) {
        JsonObject t = db.need(path, field, value);
        if (!s(t, "dcp_c_id").equals(r.uid())) throw new StubServer.Fail("Record not found");
        return t;
    }

    private static String txReceipt(Db db, JsonObject t) {
        return receipt(db, "Receipt " + s(t, "receipt_id"), Map.of("Order", s(t, "order_id"), "Transaction", s(t, "transaction_id"),
            "Amount", s(t, "total"), "Weight", s(t, "metal_locked_gram"), "Date", s(t, "created_at")));
    }

    static String receipt(Db db, String title, Map<String, String> rows) {
        StringBuilder h = new StringBuilder("<html><body><h2>" + s(db.obj("company"), "corp_cmp_name") + "</h2><h3>" + title + "</h3><table>");
        new java.util.TreeMap<>(rows).forEach((k, v) -> { if (!v.isEmpty()) h.append("<tr><td>").append(k).append("</td><td>").append(v).append("</td></tr>"); });
        return h.append("</table></body></html>").toString();
    }

    private static JsonObject introduction(Db db) {
        JsonObject o = new JsonObject();
        o.add("banners", db.list("saving.banners"));
        o.add("terms", db.list("saving.terms"));
        return o;
    }

    private static JsonObject myAccount(Db db, StubServer.Req r) {
        JsonObject a = db.need("saving.accounts", "sc_id", r.need("sc_id"));
        if (!s(a, "sc_c_id").equals(r.uid())) throw new StubServer.Fail("Record not found");
        return a;
    }

    /** All instalments of an account, the unpaid ones made (pending, one a month) when first asked for. */
    static List<JsonObject> instalments(Db db, JsonObject a) {
        JsonObject plan = db.need("saving.plans", "sp_id", s(a, "sc_sp_id"));
        List<JsonObject> l = new ArrayList<>(db.where("saving.payments", p -> s(p, "scp_sc_id").equals(s(a, "sc_id"))));
        LocalDate start = LocalDate.parse(s(a, "sc_start_date"));
        for (int i = l.size() + 1; i <= (int) Db.d(plan, "sp_months"); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("scp_sc_id", s(a, "sc_id"));
            p.addProperty("scp_inst_no", String.valueOf(i));
            p.addProperty("scp_status", "pending");
            p.addProperty("scp_due_date", start.plusMonths(i - 1).toString());
            p.addProperty("scp_total", s(plan, "sp_amount"));
            l.add(db.insert("saving.payments", "scp_id", p));
        }
        for (JsonObject p : l)
            for (String k : new String[]{"scp_gold_gram", "scp_gold_rate", "scp_order_id", "scp_payment_mode", "scp_transaction_id", "scp_receipt",
                    "scp_created", "scp_received_by"}) if (!p.has(k)) p.addProperty(k, "");
        return l;
    }

    /** A saving account as the lists show it; with its instalments for the payment history. */
    private static JsonObject account(Db db, JsonObject a, boolean withPayments) {
        JsonObject v = Db.copy(a);
        List<JsonObject> inst = instalments(db, a);
        double paid = 0, grams = 0;
        int n = 0;
        for (JsonObject p : inst) if (s(p, "scp_status").equals("paid")) { paid += Db.d(p, "scp_total"); grams += Db.d(p, "scp_gold_gram"); n++; }
        v.add("saving_plan", db.need("saving.plans", "sp_id", s(a, "sc_sp_id")));
        v.add("total_paid", total(Db.money(paid)));
        v.add("total_metal", total(Db.grams(grams)));
        if (withPayments) {
            v.addProperty("sc_id", Integer.parseInt(s(a, "sc_id")));
            JsonArray ps = new JsonArray();
            inst.forEach(ps::add);
            v.add("payments", ps);
            return v;
        }
        JsonObject paidN = new JsonObject(), pendN = new JsonObject();
        paidN.addProperty("count", String.valueOf(n));
        pendN.addProperty("count", String.valueOf(inst.size() - n));
        v.add("paid_inst", paidN);
        v.add("pending_inst", pendN);
        JsonObject kyc = AccountApi.kyc(db, s(a, "sc_c_id"));
        if (kyc == null) v.add("kyc", com.google.gson.JsonNull.INSTANCE);
        else {
            JsonObject k = new JsonObject();
            k.addProperty("ck_id", Integer.parseInt(s(kyc, "ck_id")));
            k.addProperty("ck_c_id", Integer.parseInt(s(kyc, "ck_c_id")));
            v.add("kyc", k);
        }
        return v;
    }

    private static JsonObject total(String t) {
        JsonObject o = new JsonObject();
        o.addProperty("total", t);
        return o;
    }
}
