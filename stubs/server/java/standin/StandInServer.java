/*
 * A stand-in for the app's REST server, which can't be had here.
 *
 * It serves the endpoints the app calls, working from stubs/server/data.json
 * (items, schedule, contact, about, seeded users), the PNG files in
 * stubs/server/images/ and the requests it receives. Paths are relative to the
 * working directory, or to the folder named by the system property
 * "standin.dir". Users, tokens and likes live in memory, per server instance:
 * each start() begins from the data file afresh.
 *
 * Plain JDK com.sun.net.httpserver and Gson only; Java 8 source level.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String JSON_TYPE = "application/json; charset=utf-8";

    /** Item types that can be listed, with the key their list is sent under. */
    private static final Map<String, String> LIST_KEYS = new LinkedHashMap<String, String>();
    static {
        LIST_KEYS.put("news", "news");
        LIST_KEYS.put("xbox", "xbox");
        LIST_KEYS.put("deals", "deals");
        LIST_KEYS.put("review", "reviews");
        LIST_KEYS.put("shows", "shows");
    }
    /** Item types that can be liked: the listed ones plus programs. */
    private static final Set<String> LIKE_TYPES =
            new HashSet<String>(Arrays.asList("news", "xbox", "deals", "review", "shows", "programs"));

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final File imagesDir;
    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor;

    // In-memory state; guarded by "this".
    private final Map<String, JsonObject> usersByEmail = new HashMap<String, JsonObject>(); // lower-case email
    private final Map<String, String> emailByToken = new HashMap<String, String>();
    private final Map<String, Set<String>> likesByEmail = new HashMap<String, Set<String>>(); // "type/id"

    /** One answer: HTTP code, content type and body bytes. */
    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private StandInServer(int port, File dir) throws IOException {
        Reader in = new InputStreamReader(Files.newInputStream(new File(dir, "data.json").toPath()), UTF8);
        try {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } finally {
            in.close();
        }
        imagesDir = new File(dir, "images");
        if (data.has("users")) {
            for (JsonElement u : data.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                usersByEmail.put(str(user, "email").toLowerCase(), user);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", exchange -> handle(exchange));
    }

    public static StandInServer start(int port) throws IOException {
        String dir = System.getProperty("standin.dir");
        StandInServer s = new StandInServer(port, new File(dir != null ? dir : "stubs/server"));
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- request handling -------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Reply reply;
            try {
                synchronized (this) {
                    reply = route(ex, new String(body, UTF8));
                }
            } catch (RuntimeException e) {
                reply = json(500, status(500, "Server error: " + e));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                OutputStream out = ex.getResponseBody();
                out.write(reply.body);
                out.close();
            }
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, String body) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getPath();
        String[] seg = path.startsWith("/") ? path.substring(1).split("/", -1) : path.split("/", -1);
        String email = userOf(ex.getRequestHeaders().getFirst("Authorization"));
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");

        if (seg.length == 1) {
            String s = seg[0];
            if (get && LIST_KEYS.containsKey(s)) {
                JsonObject o = ok("OK");
                o.add(LIST_KEYS.get(s), itemsWhere(s, null, email));
                return json(200, o);
            }
            if (get && s.equals("schedule")) return schedule(ex.getRequestURI().getRawQuery());
            if (get && s.equals("contactus")) return section("contact");
            if (get && s.equals("abooutUs")) return section("about");
            if (post && s.equals("register")) return register(body);
            if (post && s.equals("login")) return login(body);
        } else if (seg.length == 2) {
            if (post && seg[1].equals("like") && LIKE_TYPES.contains(seg[0])) return like(seg[0], body, email);
            if (get && seg[0].equals("images")) return image(seg[1]);
        } else if (seg.length == 3 && get && seg[2].equals("children")) {
            if (!LIST_KEYS.containsKey(seg[0]) || findItem(seg[0], seg[1]) == null) {
                return json(404, status(404, "No item " + seg[1]));
            }
            return json(200, itemsWhere(seg[0], seg[1], email));
        }
        return json(404, status(404, "Not found"));
    }

    private Reply schedule(String rawQuery) {
        int offset = 0;
        String value = formFields(rawQuery).get("offset");
        if (value != null) {
            try {
                offset = Math.max(0, Integer.parseInt(value.trim()));
            } catch (NumberFormatException e) {
                offset = 0;
            }
        }
        JsonArray rows = new JsonArray();
        JsonArray all = data.has("schedule") ? data.getAsJsonArray("schedule") : new JsonArray();
        for (int i = offset; i < all.size(); i++) rows.add(all.get(i).deepCopy());
        JsonObject o = ok("OK");
        o.add("scheduleData", rows);
        return json(200, o);
    }

    private Reply section(String key) {
        JsonObject o = ok("OK");
        o.add(key, data.has(key) ? data.get(key).deepCopy() : new JsonObject());
        return json(200, o);
    }

    private Reply register(String body) {
        JsonObject in = parseObject(body);
        String name = str(in, "name").trim();
        String email = str(in, "email").trim();
        String password = str(in, "password");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            return json(200, status(400, "Name, email and password are required"));
        }
        if (usersByEmail.containsKey(email.toLowerCase())) {
            return json(200, status(409, "This email is already registered"));
        }
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("password", password);
        usersByEmail.put(email.toLowerCase(), user);
        return json(200, signedIn("Registered", user));
    }

    private Reply login(String body) {
        Map<String, String> form = formFields(body);
        String email = form.get("email") == null ? "" : form.get("email").trim();
        String password = form.get("password") == null ? "" : form.get("password");
        JsonObject user = usersByEmail.get(email.toLowerCase());
        if (email.isEmpty() || user == null || !str(user, "password").equals(password)) {
            return json(200, status(401, "Wrong email or password"));
        }
        return json(200, signedIn("Signed in", user));
    }

    /** A fresh token for the user, and the answer carrying it. */
    private JsonObject signedIn(String message, JsonObject user) {
        String token = UUID.randomUUID().toString();
        emailByToken.put(token, str(user, "email").toLowerCase());
        JsonObject o = ok(message);
        o.addProperty("token", token);
        JsonObject u = new JsonObject();
        u.addProperty("name", str(user, "name"));
        u.addProperty("email", str(user, "email"));
        o.add("user", u);
        return o;
    }

    private Reply like(String type, String body, String email) {
        if (email == null) return json(401, status(401, "Unauthorized: sign in first"));
        String id = str(parseObject(body), "id");
        if (id.isEmpty()) return json(404, status(404, "No item id given"));
        if (findItem(type, id) == null) return json(404, status(404, "No item " + id));
        Set<String> likes = likesByEmail.get(email);
        if (likes == null) {
            likes = new HashSet<String>();
            likesByEmail.put(email, likes);
        }
        String key = type + "/" + id;
        if (likes.remove(key)) return json(200, status(200, "You have successfully unliked"));
        likes.add(key);
        return json(200, status(200, "You have successfully liked"));
    }

    private Reply image(String name) throws IOException {
        File f = new File(imagesDir, name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") || !f.isFile()) {
            return json(404, status(404, "Not found"));
        }
        return new Reply(200, "image/png", Files.readAllBytes(f.toPath()));
    }

    // ---- items ------------------------------------------------------------

    private JsonArray itemsOf(String type) {
        return data.has(type) ? data.getAsJsonArray(type) : new JsonArray();
    }

    private JsonObject findItem(String type, String id) {
        for (JsonElement e : itemsOf(type)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Copies of the items of a type (all, or those whose parentId is parentId) with likeState. */
    private JsonArray itemsWhere(String type, String parentId, String email) {
        Set<String> likes = email == null ? null : likesByEmail.get(email);
        JsonArray out = new JsonArray();
        for (JsonElement e : itemsOf(type)) {
            JsonObject item = e.getAsJsonObject();
            if (parentId != null && !str(item, "parentId").equals(parentId)) continue;
            JsonObject copy = item.deepCopy();
            copy.addProperty("likeState", likes != null && likes.contains(type + "/" + str(item, "id")));
            out.add(copy);
        }
        return out;
    }

    // ---- helpers ----------------------------------------------------------

    /** The (lower-case) email of the user whose token is in "Bearer <token>", or null. */
    private String userOf(String authorization) {
        if (authorization == null) return null;
        String a = authorization.trim();
        if (!a.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return emailByToken.get(a.substring(7).trim());
    }

    private static JsonObject status(int code, String message) {
        JsonObject st = new JsonObject();
        st.addProperty("code", code);
        st.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("status", st);
        return o;
    }

    private static JsonObject ok(String message) {
        return status(200, message);
    }

    private Reply json(int code, JsonElement body) {
        return new Reply(code, JSON_TYPE, gson.toJson(body).getBytes(UTF8));
    }

    private static JsonObject parseObject(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A string field of a JSON object, or "" when missing, null or not a plain value. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /** Fields of a URL-encoded form body or query string. */
    private static Map<String, String> formFields(String s) {
        Map<String, String> out = new HashMap<String, String>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // skip a malformed pair
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) buf.write(chunk, 0, n);
        in.close();
        return buf.toByteArray();
    }
}
