// Backend stand-in (stubs/server): company settings, log-in and sign-up with a one-time password, and
// the push token update.
package stubs.server;

import com.google.gson.JsonObject;

final class AuthApi {
    private AuthApi() { }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("customer-login/get_corporate_status1", false, r -> StubServer.ok(db.obj("company")));
        s.on("customer-login/generate_login_otp", false, r -> {
            JsonObject u = db.find("customers", "c_mno", mobile(r));
            if (u == null) throw new StubServer.Fail("Mobile number not registered, Please sign up");
            if (!Db.s(u, "c_status").equals("1")) throw new StubServer.Fail("Your account is waiting for approval");
            db.newOtp(Db.s(u, "c_mno"));
            return StubServer.done("OTP sent");
        });
        s.on("customer-login/verify_login_otp", false, r -> {
            String mno = mobile(r);
            if (!db.checkOtp(mno, r.get("otp"))) throw new StubServer.Fail("Invalid OTP");
            return StubServer.ok(session(db, db.need("customers", "c_mno", mno)));
        });
        s.on("customer-login/generate_signup_otp", false, r -> {
            String mno = mobile(r), email = r.get("email"), name = r.need("name");
            if (db.find("customers", "c_mno", mno) != null) throw new StubServer.Fail("Mobile number already exists, Please login");
            if (!email.isEmpty() && db.find("customers", "c_email", email) != null) throw new StubServer.Fail("Email id already exists, Please login");
            JsonObject c = new JsonObject();
            c.addProperty("c_name", name);
            c.addProperty("c_cmp_name", r.get("cmp_name"));
            c.addProperty("c_mno", mno);
            c.addProperty("c_email", email);
            db.pendingSignups.put(mno, c);
            db.newOtp(mno);
            return StubServer.done("OTP sent");
        });
        s.on("customer-login/verify_signup_otp", false, r -> {
            String mno = mobile(r);
            JsonObject c = db.pendingSignups.get(mno);
            if (c == null) throw new StubServer.Fail("Please sign up first");
            if (!db.checkOtp(mno, r.get("otp"))) throw new StubServer.Fail("Invalid OTP");
            db.pendingSignups.remove(mno);
            boolean approval = Db.s(db.obj("company.switches"), "cwd_signup_approval").equals("1");
            c.addProperty("c_type", "1");
            c.addProperty("c_status", approval ? "0" : "1");
            c.addProperty("c_created", Db.now());
            c.addProperty("api_cust_key", Long.toHexString(Double.doubleToLongBits(Math.random())));
            c.addProperty("created_by", "");
            db.insert("customers", "c_id", c);
            return StubServer.ok(session(db, c));
        });
        s.on("customer-app/update_device_id", true, r -> {
            r.user.addProperty("device_id", r.need("device_id"));
            return StubServer.done("Device updated");
        });
    }

    private static String mobile(StubServer.Req r) {
        String mno = r.get("mno");
        if (!mno.matches("\\d{10}")) throw new StubServer.Fail("Please enter a valid mobile number");
        return mno;
    }

    /** The session the app stores after log-in: the customer's SessionModel fields with a new token. */
    static JsonObject session(Db db, JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"c_id", "c_status", "c_name", "api_cust_key", "c_mno", "cs_id", "c_cmp_name", "c_email", "c_type"})
            o.addProperty(k, Db.s(c, k));
        o.addProperty("token", db.newToken(Db.s(c, "c_id")));
        return o;
    }
}
