// Stand-in for the app's REST API server, its remote config and its media host (images, FAQ, HLS/MP4 streams), on a loopback port.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Serves data.json (beside this class): categories with their episodes, genres, category types,
 * the changelog and the FAQ. Paths: api/... (see handleApi), remote_config, faq_black.php,
 * images/NAME.png, stream/ID/{playlist.m3u8,x240.m3u8,x360.m3u8,x480.m3u8,x720.m3u8,video.mp4,video_hd.mp4},
 * embed/ID. Each instance has its own copy of the data, so view counts are per
 * instance.
 */
public class StubApiServer {

    private static final String[] VARIANTS = {"x240", "x360", "x480", "x720"};
    private static final String[] RESOLUTIONS = {"426x240", "640x360", "854x480", "1280x720"};
    private static final int SEGMENTS = 3;

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Map<String, Object> config = new LinkedHashMap<>();
    private final List<Map<String, String>> registrations = new ArrayList<>();
    private final Gson gson = new Gson();

    private StubApiServer(int port) throws IOException {
        try (InputStream in = StubApiServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        String base = "http://127.0.0.1:" + port();
        config.put("submit_version_code", "8");
        config.put("secure_video_url", "stub-secure-token");
        // No trailing slash: the FAQ page is read at base_url_api + "/faq_black.php".
        config.put("base_url_api", base);
        config.put("base_url_api_submit", base);
        for (String k : new String[]{"fb_interstitial_1", "fb_interstitial_2", "fb_banner_main",
                "fb_banner_detail", "fb_banner_stream", "fb_banner_category"}) {
            config.put(k, "stub_" + k);
        }
    }

    public static StubApiServer start(int port) throws IOException {
        return new StubApiServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Overrides (or adds) one value answered at /remote_config. */
    public synchronized void setConfig(String key, Object value) {
        config.put(key, value);
    }

    /** Parameters of every device registration/update received so far. */
    public synchronized List<Map<String, String>> registrations() {
        return new ArrayList<>(registrations);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> q = params(ex);
            if (path.startsWith("/api/")) {
                JsonObject answer;
                synchronized (this) {
                    answer = handleApi(path.substring(5), q);
                }
                if (answer == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/remote_config")) {
                String json;
                synchronized (this) {
                    json = gson.toJson(config);
                }
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/faq_black.php")) {
                html(ex, "FAQ", data.get("faq").getAsString());
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                image(ex, path.substring(8, path.length() - 4));
            } else if (path.startsWith("/stream/")) {
                stream(ex, path.substring(8));
            } else if (path.startsWith("/embed/") && episode(path.substring(7)) != null) {
                String src = baseUrl() + "stream/" + path.substring(7) + "/video.mp4";
                html(ex, "Player", "<video controls src=\"" + src + "\"></video>");
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers one API call; null means no such endpoint. */
    private JsonObject handleApi(String name, Map<String, String> q) {
        switch (name) {
            case "get_category_index":
                return categoryPage(q, c -> true);
            case "get_search_category": {
                String type = q.getOrDefault("type", "").trim();
                String text = q.getOrDefault("search", "").trim().toLowerCase();
                return categoryPage(q, c -> (type.isEmpty() || type.equalsIgnoreCase("All")
                        || type.equalsIgnoreCase(str(c, "category_type")))
                        && str(c, "category_name").toLowerCase().contains(text));
            }
            case "get_genre_category": {
                String genre = q.getOrDefault("genre", "").trim();
                return categoryPage(q, c -> hasGenre(c, genre));
            }
            case "get_category_detail": {
                JsonObject c = category(q.get("id"));
                if (c == null) return failed("category not found");
                JsonArray eps = c.getAsJsonArray("episodes");
                List<JsonObject> posts = new ArrayList<>();
                for (JsonElement e : page(eps.asList(), q)) posts.add(channel(c, e.getAsJsonObject()));
                JsonObject o = ok(eps.size());
                o.add("posts", gson.toJsonTree(posts));
                o.add("category", categoryJson(c));
                return o;
            }
            case "get_channel_detail": {
                JsonObject e = episode(q.get("id"));
                if (e == null) return failed("channel not found");
                JsonObject o = channel(parentOf(e), e);
                o.addProperty("status", "ok");
                return o;
            }
            case "get_post_next_previous": {
                JsonObject e = episode(q.get("id"));
                if (e == null) return failed("channel not found");
                JsonObject c = parentOf(e);
                List<JsonElement> eps = c.getAsJsonArray("episodes").asList();
                int i = eps.indexOf(e);
                JsonObject p = new JsonObject();
                neighbour(p, "current", e);
                neighbour(p, "previous", i > 0 ? eps.get(i - 1).getAsJsonObject() : null);
                neighbour(p, "next", i < eps.size() - 1 ? eps.get(i + 1).getAsJsonObject() : null);
                JsonObject o = ok(1);
                JsonArray list = new JsonArray();
                list.add(p);
                o.add("posts_next_previous", list);
                return o;
            }
            case "update_view": {
                JsonObject e = episode(q.get("id"));
                if (e == null) return failed("channel not found");
                e.addProperty("count_view", e.get("count_view").getAsLong() + 1);
                return ok(1);
            }
            case "register_device":
            case "update_device": {
                registrations.add(q);
                JsonObject o = ok(1);
                o.addProperty("message", name.equals("register_device") ? "Device registered" : "Device updated");
                return o;
            }
            case "get_changelog": {
                JsonObject o = ok(1);
                o.addProperty("channel_description", data.get("changelog").getAsString());
                return o;
            }
            case "get_category_type": {
                JsonArray types = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("category_types")) {
                    JsonObject o = new JsonObject();
                    o.add("name", t);
                    types.add(o);
                }
                JsonObject o = ok(types.size());
                o.add("category_type", types);
                return o;
            }
            case "get_genre": {
                JsonArray genres = new JsonArray();
                for (JsonElement g : data.getAsJsonArray("genres")) {
                    JsonObject o = new JsonObject();
                    o.add("genre_name", g);
                    o.addProperty("count_category", categories(c -> hasGenre(c, g.getAsString())).size());
                    genres.add(o);
                }
                JsonObject o = ok(genres.size());
                o.add("genre", genres);
                return o;
            }
            default:
                return null;
        }
    }

    private JsonObject categoryPage(Map<String, String> q, Predicate<JsonObject> filter) {
        List<JsonObject> all = categories(filter);
        JsonArray list = new JsonArray();
        for (JsonObject c : page(all, q)) list.add(categoryJson(c));
        JsonObject o = ok(all.size());
        o.add("categories", list);
        return o;
    }

    private List<JsonObject> categories(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The items of 1-based page "page" of "count" items each (defaults 1 and 10). */
    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int page = Math.max(1, intParam(q, "page", 1));
        int count = Math.max(1, intParam(q, "count", 10));
        int from = (int) Math.min(all.size(), (long) (page - 1) * count);
        return all.subList(from, Math.min(all.size(), from + count));
    }

    private JsonObject categoryJson(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"cid", "category_name", "category_type", "genre", "rating", "years", "ongoing"}) {
            o.add(k, c.get(k));
        }
        long views = 0;
        for (JsonElement e : c.getAsJsonArray("episodes")) views += e.getAsJsonObject().get("count_view").getAsLong();
        o.addProperty("img_url", baseUrl() + "images/" + str(c, "image") + ".png");
        o.addProperty("count_anime", c.getAsJsonArray("episodes").size());
        o.addProperty("total_views", views);
        return o;
    }

    /** An episode with its category's fields, as the Channel model and CallbackChannelDesc read it. */
    private JsonObject channel(JsonObject c, JsonObject e) {
        String id = str(e, "channel_id");
        String stream = baseUrl() + "stream/" + id + "/";
        boolean hd = e.get("hd").getAsBoolean();
        boolean mp4 = str(e, "format").equals("mp4");
        JsonObject o = new JsonObject();
        o.addProperty("channel_id", e.get("channel_id").getAsInt());
        o.addProperty("channel_name", str(e, "channel_name"));
        o.addProperty("channel_description", str(e, "description"));
        o.addProperty("channel_url", stream + (mp4 ? "video.mp4" : "playlist.m3u8"));
        o.addProperty("channel_url_hd", stream + (!hd ? (mp4 ? "video.mp4" : "playlist.m3u8") : mp4 ? "video_hd.mp4" : "x720.m3u8"));
        o.addProperty("is_hd_available", hd);
        o.addProperty("embed_url", e.get("embed").getAsBoolean() ? baseUrl() + "embed/" + id : "");
        o.addProperty("download_url", e.get("download").getAsBoolean() ? stream + "video.mp4" : "");
        o.addProperty("count_view", e.get("count_view").getAsLong());
        o.addProperty("category_id", str(c, "cid"));
        o.addProperty("category_name", str(c, "category_name"));
        o.addProperty("category_type", str(c, "category_type"));
        o.addProperty("img_url", baseUrl() + "images/" + str(c, "image") + ".png");
        o.addProperty("ongoing", c.get("ongoing").getAsInt());
        o.addProperty("genre", str(c, "genre"));
        o.addProperty("rating", str(c, "rating"));
        o.addProperty("years", str(c, "years"));
        return o;
    }

    private static void neighbour(JsonObject p, String key, JsonObject e) {
        p.addProperty(key + "_id", e == null ? 0 : e.get("channel_id").getAsInt());
        p.addProperty(key + "_value", e == null ? "" : str(e, "channel_name"));
    }

    private JsonObject category(String id) {
        for (JsonObject c : categories(c -> str(c, "cid").equals(id))) return c;
        return null;
    }

    private JsonObject episode(String id) {
        for (JsonObject c : categories(c -> true)) {
            for (JsonElement e : c.getAsJsonArray("episodes")) {
                if (str(e.getAsJsonObject(), "channel_id").equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject parentOf(JsonObject e) {
        for (JsonObject c : categories(c -> c.getAsJsonArray("episodes").contains(e))) return c;
        return null;
    }

    private static boolean hasGenre(JsonObject c, String genre) {
        for (String g : str(c, "genre").split(",")) {
            if (g.trim().equalsIgnoreCase(genre)) return true;
        }
        return false;
    }

    private static JsonObject ok(int total) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("count_total", total);
        return o;
    }

    private static JsonObject failed(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "failed");
        o.addProperty("message", message);
        return o;
    }

    private void image(HttpExchange ex, String name) throws IOException {
        if (categories(c -> str(c, "image").equals(name)).isEmpty()) {
            send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage img = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** rest is "ID/FILE"; unknown episodes, files and variants answer 404. */
    private void stream(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        JsonObject e = slash < 0 ? null : episode(rest.substring(0, slash));
        String file = slash < 0 ? "" : rest.substring(slash + 1);
        int variants = e != null && e.get("hd").getAsBoolean() ? 4 : 3;
        String m3u8 = "application/vnd.apple.mpegurl";
        if (e == null) {
            send(ex, 404, "text/plain", "no such stream".getBytes(StandardCharsets.UTF_8));
        } else if (file.equals("playlist.m3u8")) {
            StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
            for (int i = 0; i < variants; i++) {
                sb.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(800000 * (i + 1))
                        .append(",RESOLUTION=").append(RESOLUTIONS[i]).append('\n')
                        .append(VARIANTS[i]).append(".m3u8\n");
            }
            send(ex, 200, m3u8, sb.toString().getBytes(StandardCharsets.UTF_8));
        } else if (file.matches("x\\d+\\.m3u8") && variant(file.substring(0, file.length() - 5)) < variants) {
            StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < SEGMENTS; i++) {
                sb.append("#EXTINF:10.0,\n").append(file, 0, file.length() - 5).append('_').append(i).append(".ts\n");
            }
            send(ex, 200, m3u8, sb.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
        } else if (file.equals("video.mp4") || (file.equals("video_hd.mp4") && variants == 4)) {
            // A bare "ftyp" box: enough for a client to see an MP4 file.
            byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            send(ex, 200, "video/mp4", mp4);
        } else {
            send(ex, 404, "text/plain", "no such stream".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int variant(String name) {
        for (int i = 0; i < VARIANTS.length; i++) if (VARIANTS[i].equals(name)) return i;
        return Integer.MAX_VALUE;
    }

    private static void html(HttpExchange ex, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters, plus the form fields of a url-encoded POST body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), q);
        if (ex.getRequestMethod().equals("POST")) {
            try (InputStream in = ex.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), q);
            }
        }
        return q;
    }

    private static void parse(String s, Map<String, String> q) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static int intParam(Map<String, String> q, String key, int def) {
        return Integer.parseInt(q.getOrDefault(key, String.valueOf(def)));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

}
