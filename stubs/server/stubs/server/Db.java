// Backend stand-in (stubs/server): the in-memory data of the stub server, seeded from data.json, with
// the sessions and OTPs it hands out. Records are kept as the JSON objects the app decodes.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

final class Db {
    final JsonObject root;
    final Map<String, String> otps = new HashMap<>();
    final Map<String, JsonObject> pendingSignups = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> ids = new HashMap<>();

    private final File data;

    Db(File data) {
        this.data = data;
        root = new JsonObject();
        reset();
    }

    /** Back to the seed data of data.json, with no sessions, OTPs or pending sign-ups. */
    void reset() {
        JsonObject seed;
        try { seed = JsonParser.parseString(Files.readString(data.toPath(), StandardCharsets.UTF_8)).getAsJsonObject(); }
        catch (IOException e) { throw new IllegalStateException(e); }
        root.keySet().clear();
        seed.entrySet().forEach(e -> root.add(e.getKey(), e.getValue()));
        otps.clear();
        pendingSignups.clear();
        sessions.clear();
        ids.clear();
    }

    String str(String key) { return s(root, key); }
    JsonObject obj(String path) {
        JsonObject o = root;
        for (String k : path.split("\\.")) {
            if (!o.has(k)) o.add(k, new JsonObject());
            o = o.getAsJsonObject(k);
        }
        return o;
    }
    /** A list of records by its path in data.json ("products", "saving.plans"); created empty when absent. */
    JsonArray list(String path) {
        int dot = path.lastIndexOf('.');
        JsonObject parent = dot < 0 ? root : obj(path.substring(0, dot));
        String k = path.substring(dot + 1);
        if (!parent.has(k)) parent.add(k, new JsonArray());
        return parent.getAsJsonArray(k);
    }
    List<JsonObject> where(String path, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(path)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }
    JsonObject find(String path, String field, String value) {
        List<JsonObject> l = where(path, o -> s(o, field).equals(value));
        return l.isEmpty() ? null : l.get(0);
    }
    JsonObject need(String path, String field, String value) {
        JsonObject o = find(path, field, value);
        if (o == null) throw new StubServer.Fail("Record not found");
        return o;
    }
    /** Adds a record under the next free id in the given field and returns it. */
    JsonObject insert(String path, String idField, JsonObject o) {
        int next = ids.computeIfAbsent(path + "." + idField, k -> {
            int max = 0;
            for (JsonElement e : list(path)) {
                try { max = Math.max(max, Integer.parseInt(s(e.getAsJsonObject(), idField))); } catch (NumberFormatException ignored) { }
            }
            return max;
        }) + 1;
        ids.put(path + "." + idField, next);
        o.addProperty(idField, String.valueOf(next));
        list(path).add(o);
        return o;
    }
    void remove(String path, JsonObject o) { list(path).remove(o); }

    String newOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        System.out.println("OTP for " + mobile + ": " + otp);
        return otp;
    }
    boolean checkOtp(String mobile, String otp) {
        boolean ok = !otp.isEmpty() && otp.equals(otps.get(mobile));
        if (ok) otps.remove(mobile);
        return ok;
    }
    String newToken(String cId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, cId);
        return token;
    }
    JsonObject userOfToken(String token) {
        String id = sessions.get(token);
        return id == null ? null : find("customers", "c_id", id);
    }
    JsonObject userOfRole(String role) {
        String type = switch (role) { case "karigar" -> "2"; case "sales" -> "3"; default -> "1"; };
        JsonObject u = find("customers", "c_type", type);
        if (u == null) throw new IllegalArgumentException("No seeded user of role " + role);
        return u;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }
    static JsonObject copy(JsonObject o) { return o.deepCopy(); }
    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
    static String today() { return LocalDate.now().toString(); }
    static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }
    static String grams(double v) { return String.format(java.util.Locale.ROOT, "%.3f", v); }

    /** One page (1-based) of a list when a page is asked for; the whole list otherwise. */
    <T> List<T> page(List<T> all, String page) {
        if (page.isEmpty()) return all;
        int size = root.get("page_size").getAsInt(), n;
        try { n = Math.max(1, Integer.parseInt(page)); } catch (NumberFormatException e) { n = 1; }
        int from = Math.min(all.size(), (n - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
