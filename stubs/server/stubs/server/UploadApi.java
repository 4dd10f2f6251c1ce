// Backend stand-in (stubs/server): the image host the app uploads custom-order photos to, in place of
// Cloudinary. The Cloudinary library posts to <upload_prefix>/v1_1/<cloud_name>/image/upload (the app
// sets upload_prefix to this server's host); the bytes are kept in memory under a public_id and served
// back at <host>/<cloud_name>/image/upload/[transformations/][v<version>/]<public_id>[.<format>].
// It is not Cloudinary: no transformation is applied and only the company's cloud name is accepted.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class UploadApi {
    /** One stored image, as the upload answer describes it. */
    private record Asset(String cloud, String publicId, byte[] bytes, String format, int width, int height, long version) {}

    private final Db db;
    private final HttpServer http;
    private final Map<String, Asset> assets = new ConcurrentHashMap<>();
    private final Set<String> delivered = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    private UploadApi(Db db, HttpServer http) { this.db = db; this.http = http; }

    /** Outside the /api/ base path: the upload API at /v1_1/, each cloud's delivery path once it has an upload. */
    static void register(StubServer s, HttpServer http) {
        UploadApi api = new UploadApi(s.db, http);
        http.createContext("/v1_1/", ex -> api.answer(ex, api::upload));
    }

    private interface Call { Object run(HttpExchange ex) throws IOException; }

    /** Sends the call's JSON, its bytes, or Cloudinary's {"error": {"message"}} with the failure's code. */
    private void answer(HttpExchange ex, Call call) throws IOException {
        int code = 200;
        Object res;
        try {
            res = call.run(ex);
        } catch (StubServer.Fail f) {
            code = f.code;
            JsonObject e = new JsonObject();
            e.addProperty("message", f.getMessage());
            JsonObject o = new JsonObject();
            o.add("error", e);
            res = o;
        }
        byte[] body = res instanceof Asset a ? a.bytes : StubServer.GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res instanceof Asset a ? "image/" + a.format : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** POST /v1_1/<cloud_name>/image/upload, multipart: file, upload_preset (unsigned) or signature, folder, public_id. */
    private Object upload(HttpExchange ex) throws IOException {
        String[] seg = ex.getRequestURI().getPath().split("/");
        if (seg.length != 5 || !seg[4].equals("upload")) throw new StubServer.Fail(404, "Not found: " + ex.getRequestURI().getPath());
        if (!ex.getRequestMethod().equals("POST")) throw new StubServer.Fail(404, "Use POST to upload");
        String cloud = seg[2];
        String ours;
        synchronized (db) { ours = Db.s(db.obj("company.cred"), "cc_cloudinary_name"); }
        if (!cloud.equals(ours)) throw new StubServer.Fail(401, "Invalid cloud_name " + cloud);
        if (!seg[3].equals("image") && !seg[3].equals("auto")) throw new StubServer.Fail(400, "Only images are accepted here");
        Map<String, byte[]> p = multipart(ex);
        // Any upload_preset name and any signature value are accepted as sent, whereas Cloudinary
        // rejects a preset not defined on the account and checks a signed upload's signature
        // against the api_secret.
        if (!p.containsKey("upload_preset") && !p.containsKey("signature"))
            throw new StubServer.Fail(400, "Upload preset must be specified when using unsigned upload");
        byte[] file = p.get("file");
        if (file == null || file.length == 0) throw new StubServer.Fail(400, "Missing required parameter - file");
        String format = format(file);
        // Only PNG, JPEG, GIF, WebP and BMP pass here, and the auto resource type still takes
        // images only; Cloudinary also takes other image types such as TIFF or SVG, and with auto
        // accepts video and raw files as well.
        if (format == null) throw new StubServer.Fail(400, "Invalid image file");
        int[] size = size(format, file);
        String folder = text(p, "folder").replaceAll("^/+|/+$", "");
        String id = text(p, "public_id");
        if (id.isEmpty()) id = randomId();
        String publicId = folder.isEmpty() ? id : folder + "/" + id;
        long version = Instant.now().getEpochSecond();
        Asset a = new Asset(cloud, publicId, file, format, size[0], size[1], version);
        assets.put(cloud + "/" + publicId, a);
        if (delivered.add(cloud)) http.createContext("/" + cloud + "/", e -> answer(e, this::deliver));

        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        String url = host + "/" + cloud + "/image/upload/v" + version + "/" + publicId + "." + format;
        JsonObject o = new JsonObject();
        o.addProperty("asset_id", hex(publicId + version).substring(0, 32));
        o.addProperty("public_id", publicId);
        o.addProperty("version", version);
        o.addProperty("version_id", hex(publicId + "v" + version).substring(0, 32));
        // This signature is a hash of the public_id and version alone, unlike Cloudinary's, which
        // is made with the account's api_secret.
        o.addProperty("signature", hex(publicId + version + "signature").substring(0, 40));
        o.addProperty("width", size[0]);
        o.addProperty("height", size[1]);
        o.addProperty("format", format);
        o.addProperty("resource_type", "image");
        o.addProperty("created_at", Instant.ofEpochSecond(version).truncatedTo(ChronoUnit.SECONDS).toString());
        o.add("tags", new JsonArray());
        o.addProperty("bytes", file.length);
        o.addProperty("type", "upload");
        o.addProperty("etag", hex(new String(file, StandardCharsets.ISO_8859_1)).substring(0, 32));
        o.addProperty("placeholder", false);
        o.addProperty("url", url);
        // secure_url repeats the plain http url, where Cloudinary gives an https address.
        o.addProperty("secure_url", url);
        o.addProperty("asset_folder", folder);
        o.addProperty("display_name", id);
        if (!folder.isEmpty()) o.addProperty("folder", folder);
        String name = text(p, "filename");
        o.addProperty("original_filename", name.isEmpty() ? "file" : name.replaceAll("\\.[^.]*$", ""));
        return o;
    }

    /** GET /<cloud_name>/image/upload/[transformations/][v<version>/]<public_id>[.<ext>]: the stored bytes. */
    private Object deliver(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        String[] seg = path.split("/", 5);
        if (seg.length == 5 && seg[2].equals("image") && seg[3].equals("upload")) {
            // Transformations and the version come first; the public_id is the longest stored tail.
            String rest = seg[4];
            for (int i = 0; ; i = rest.indexOf('/', i) + 1) {
                String tail = rest.substring(i);
                Asset a = assets.get(seg[1] + "/" + tail);
                // A request with another extension still gets the stored bytes in their own
                // format, whereas Cloudinary converts the image to the format the extension asks
                // for.
                if (a == null && tail.lastIndexOf('.') > tail.lastIndexOf('/')) a = assets.get(seg[1] + "/" + tail.substring(0, tail.lastIndexOf('.')));
                if (a != null) return a;
                if (tail.indexOf('/') < 0) break;
            }
        }
        throw new StubServer.Fail(404, "Resource not found - " + path);
    }

    private String randomId() {
        String abc = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 20; i++) b.append(abc.charAt(random.nextInt(abc.length())));
        return b.toString();
    }

    private static String text(Map<String, byte[]> p, String k) {
        byte[] v = p.get(k);
        return v == null ? "" : new String(v, StandardCharsets.UTF_8).trim();
    }

    private static String hex(String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.ISO_8859_1))); }
        catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    /** The multipart body's parts as bytes, byte for byte; the file part's file name under "filename" if none was sent. */
    private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0 || !type.startsWith("multipart/form-data")) throw new StubServer.Fail(400, "Expected a multipart/form-data upload");
        byte[] boundary = ("\r\n--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        // Kept as ISO-8859-1 text so that indexes are byte offsets.
        String body = "\r\n" + new String(raw, StandardCharsets.ISO_8859_1);
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> p = new HashMap<>();
        for (int at = body.indexOf(sep); at >= 0; ) {
            int start = at + sep.length();
            if (body.startsWith("--", start)) break;
            int next = body.indexOf(sep, start);
            if (next < 0) break;
            String part = body.substring(start, next);
            int head = part.indexOf("\r\n\r\n");
            if (head >= 0) {
                String headers = part.substring(0, head);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
                if (m.find()) {
                    p.put(m.group(1), part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1));
                    java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                    if (f.find() && !p.containsKey("filename")) p.put("filename", f.group(1).getBytes(StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
        return p;
    }

    /** The image format from its first bytes, or null for anything else. */
    private static String format(byte[] f) {
        String head = new String(f, 0, Math.min(f.length, 16), StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u0089PNG")) return "png";
        if (head.startsWith("\u00ff\u00d8\u00ff")) return "jpg";
        if (head.startsWith("GIF8")) return "gif";
        if (head.startsWith("RIFF") && head.startsWith("WEBP", 8)) return "webp";
        if (head.startsWith("BM")) return "bmp";
        return null;
    }

    /** Width and height read from the image's header; 0, 0 where the header gives none. */
    private static int[] size(String format, byte[] f) {
        ByteBuffer be = ByteBuffer.wrap(f).order(ByteOrder.BIG_ENDIAN), le = ByteBuffer.wrap(f).order(ByteOrder.LITTLE_ENDIAN);
        try {
            switch (format) {
                case "png": return new int[]{be.getInt(16), be.getInt(20)};
                case "gif": return new int[]{le.getShort(6) & 0xffff, le.getShort(8) & 0xffff};
                case "bmp": return new int[]{le.getInt(18), Math.abs(le.getInt(22))};
                case "webp": {
                    String chunk = new String(f, 12, 4, StandardCharsets.ISO_8859_1);
                    if (chunk.equals("VP8 ")) return new int[]{le.getShort(26) & 0x3fff, le.getShort(28) & 0x3fff};
                    if (chunk.equals("VP8L")) { int v = le.getInt(21); return new int[]{(v & 0x3fff) + 1, ((v >> 14) & 0x3fff) + 1}; }
                    if (chunk.equals("VP8X")) return new int[]{(le.getInt(24) & 0xffffff) + 1, (le.getInt(27) & 0xffffff) + 1};
                    return new int[]{0, 0};
                }
                default: // jpg: the first start-of-frame marker
                    for (int i = 2; i + 9 < f.length; ) {
                        if ((f[i] & 0xff) != 0xff) return new int[]{0, 0};
                        int marker = f[i + 1] & 0xff, len = be.getShort(i + 2) & 0xffff;
                        if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc)
                            return new int[]{be.getShort(i + 7) & 0xffff, be.getShort(i + 5) & 0xffff};
                        i += 2 + len;
                    }
                    return new int[]{0, 0};
            }
        } catch (IndexOutOfBoundsException e) {
            return new int[]{0, 0};
        }
    }
}
