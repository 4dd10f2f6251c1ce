// Backend stand-in (stubs/server): profile, KYC with bank details, store branches, store contacts and
// the store's bank accounts.
package stubs.server;

import com.google.gson.JsonObject;

import static stubs.server.Db.s;
import static stubs.server.StubServer.done;
import static stubs.server.StubServer.ok;

final class AccountApi {
    private AccountApi() { }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("customer-app/get_profile", true, r -> ok(r.user));
        s.on("customer-app/update_profile", true, r -> {
            String email = r.get("email");
            JsonObject other = email.isEmpty() ? null : db.find("customers", "c_email", email);
            if (other != null && other != r.user) throw new StubServer.Fail("Email id already exists");
            r.user.addProperty("c_name", r.need("name"));
            r.user.addProperty("c_cmp_name", r.get("cmp_name"));
            r.user.addProperty("c_email", email);
            if (r.p.containsKey("dob")) r.user.addProperty("c_dob", r.get("dob"));
            if (r.p.containsKey("anniversary")) r.user.addProperty("c_anniversary", r.get("anniversary"));
            r.user.addProperty("c_updated", Db.now());
            return done("Profile updated");
        });
        s.on("customer-scheme/get_branches", true, r -> ok(db.list("branches")));
        s.on("customer-scheme/get_customer_kyc", true, r -> {
            JsonObject d = new JsonObject(), k = kyc(db, r.uid()), b = db.find("banks_of_customers", "cb_c_id", r.uid());
            d.add("profile", r.user);
            d.add("kyc", k == null ? new JsonObject() : k);
            d.add("bank", b == null ? new JsonObject() : b);
            return ok(d);
        });
        s.on("customer-scheme/update_customer_kyc", true, r -> {
            if (r.has("pan_no") && !r.get("pan_no").toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")) throw new StubServer.Fail("Please enter a valid PAN number");
            JsonObject k = kyc(db, r.uid()), b = db.find("banks_of_customers", "cb_c_id", r.uid());
            if (k == null) {
                k = new JsonObject();
                k.addProperty("ck_c_id", r.uid());
                db.insert("kyc", "ck_id", k);
            }
            if (b == null) {
                b = new JsonObject();
                b.addProperty("cb_c_id", r.uid());
                b.addProperty("cb_type", "1");
                b.addProperty("cb_is_default", "1");
                b.addProperty("created_at", Db.now());
                db.insert("banks_of_customers", "cb_id", b);
            }
            for (String f : new String[]{"address", "gender", "pan_no", "proof_type", "proof_no", "nominee_name", "nominee_dob", "nominee_gender",
                    "nominee_proof_type", "nominee_proof_no", "nominee_relation"}) k.addProperty("ck_" + f, r.get(f));
            k.addProperty("ck_branch_id", r.get("branch_id"));
            k.addProperty("ck_updated", Db.now());
            for (String f : new String[]{"bank_name", "acc_holder_name", "branch", "ifsc_code", "acc_no"}) b.addProperty("cb_" + f, r.get(f));
            b.addProperty("cb_updated", Db.now());
            r.user.addProperty("c_dob", r.get("dob"));
            return done("KYC updated");
        });
        s.on("customer-app/get_contact_us", false, r -> ok(db.list("contacts")));
        s.on("customer-app/get_corp_banks", true, r -> ok(db.list("banks")));
    }

    /** The person's KYC record, or null when none was sent. */
    static JsonObject kyc(Db db, String cId) { return db.find("kyc", "ck_c_id", cId); }
}
