/*
 * Stand-in for the servers the app calls, on the JDK's HTTP server:
 *  - the news feed backend (Retrofit base .../jsonfeed/api/v3/, the GET endpoints of
 *    models/networking/apis/*.kt),
 *  - the form endpoints under .../jsonfeed/post/ (PostMessage contact, bug, ireport; PostToken notify),
 *  - the weather forecast service (R.string.weather_api .../data/2.5/: forecast, forecast/daily),
 *  - the node pages the app's WebViews load (.../jsonfeed/api/v2/node/{nid}: an article, a game or a page, as HTML).
 * Every answer is computed from stubs/server/data.json (system property stubs.data overrides the path)
 * in the JSON shapes the app's Gson models read. Images under /img/ (weather icons: /img/w/{icon}.png) are
 * small PNGs drawn here.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class NewsServer {
    private static final String API = "/jsonfeed/api/v3/", POST = "/jsonfeed/post/", PAGE = "/jsonfeed/api/v2/node/", WEATHER = "/data/2.5/";
    private static final int ARCHIVE_PAGE_SIZE = 5, LATEST_COUNT = 5, RELATED_COUNT = 3;
    /** Fields each post endpoint needs non-empty ("attachment[]": at least one file). */
    private static final Map<String, String[]> REQUIRED = new LinkedHashMap<>();
    static {
        REQUIRED.put("contact", new String[] {"first_name", "last_name", "email", "phone", "message"});
        REQUIRED.put("bug", new String[] {"type", "first_name", "last_name", "email", "phone", "message"});
        REQUIRED.put("ireport", new String[] {"section", "first_name", "last_name", "email", "phone", "comments", "attachment[]"});
        REQUIRED.put("notify", new String[] {"device_id", "app_id", "device_type", "demo"});
    }
    /** Weather condition word, condition code and icon number, as the forecast service reports them. */
    private static final String CONDITION_CODES = "|Thunderstorm 200 11|Drizzle 300 09|Rain 500 10|Snow 600 13|Mist 701 50"
        + "|Smoke 711 50|Haze 721 50|Fog 741 50|Sand 751 50|Dust 761 50|Clear 800 01|Clouds 803 04|";
    private static final DateTimeFormatter DT_TXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final List<Map<String, Object>> received = new ArrayList<>();
    private final Map<String, JsonObject> sections = new LinkedHashMap<>();   // tid -> section (top and children)
    private final Map<String, String> parents = new LinkedHashMap<>();        // child tid -> parent tid
    private final Map<Integer, JsonObject> authors = new LinkedHashMap<>();
    private final List<JsonObject> articles = new ArrayList<>();              // newest first

    private NewsServer(JsonObject data, int port) throws IOException {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            sections.put(str(s, "tid"), s);
            if (s.has("children")) for (JsonElement c : s.getAsJsonArray("children")) {
                sections.put(str(c.getAsJsonObject(), "tid"), c.getAsJsonObject());
                parents.put(str(c.getAsJsonObject(), "tid"), str(s, "tid"));
            }
        }
        for (JsonElement e : data.getAsJsonArray("authors")) authors.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("articles")) articles.add(e.getAsJsonObject());
        articles.sort(Comparator.comparingLong((JsonObject a) -> a.get("created").getAsLong()).reversed());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "news-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + port();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with the data file's content. */
    public static NewsServer start(int port) throws IOException {
        String file = System.getProperty("stubs.data", "stubs/server/data.json");
        try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new NewsServer(new Gson().fromJson(r, JsonObject.class), port);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Every form or multipart post received, in order: "path" plus field name -> value ("attachment[]" -> file names). */
    public List<Map<String, Object>> received() {
        synchronized (received) { return Collections.unmodifiableList(new ArrayList<>(received)); }
    }

    public static void main(String[] args) throws Exception {
        NewsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("NewsServer listening on " + server.base);
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    private static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply notFound(String what) { return json(404, obj("status", false, "message", what + " not found")); }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if (path.startsWith(POST)) reply = post(ex, path);
            else if (!"GET".equals(method)) reply = json(405, obj("status", false, "message", "method not allowed"));
            else if (path.startsWith(API)) reply = api(segments(path.substring(API.length())));
            else if (path.startsWith(PAGE)) reply = page(toInt(path.substring(PAGE.length())));
            else if (path.startsWith(WEATHER)) reply = weather(path.substring(WEATHER.length()), form(ex.getRequestURI().getRawQuery()));
            else if (path.startsWith("/img/") && path.length() > 5) reply = new Reply(200, "image/png", png(path));
            else reply = notFound(path);
        } catch (RuntimeException e) {
            reply = json(500, obj("status", false, "message", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(reply.body); }
        ex.close();
    }

    /** Path segments, each percent-decoded on its own ('+' stays literal in a path). */
    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.split("/")) if (!s.isEmpty()) out.add(decode(s.replace("+", "%2B")));
        return out;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IOException | IllegalArgumentException e) { return s; }
    }

    /** application/x-www-form-urlencoded (also query strings) -> name -> value (last one wins). */
    private static Map<String, Object> form(String raw) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    // ---- news API ----

    private Reply api(List<String> s) {
        String head = s.isEmpty() ? "" : s.get(0);
        String second = s.size() > 1 ? s.get(1) : null;
        int n = s.size();
        if (n == 1 && head.equals("sections")) return json(200, obj("data", sectionList()));
        if (n == 1 && head.equals("menu")) return json(200, obj("menu", menu()));
        if (n == 2 && head.equals("view") && second.equals("home")) return json(200, home());
        if (n == 2 && head.equals("view") && second.equals("home2")) return json(200, home2());
        if (n == 2 && head.equals("view") && second.equals("opinion")) return json(200, opinion());
        if (n == 2 && head.equals("view") && second.equals("videos")) return json(200, videos());
        if (n == 3 && head.equals("view") && second.equals("node")) return node(toInt(s.get(2)));
        if (n == 3 && head.equals("view") && second.equals("author")) return author(toInt(s.get(2)));
        if (n == 2 && head.equals("section")) return section(second);
        if (n == 5 && head.equals("archive")) return archive(s.get(1), s.get(2), s.get(3), s.get(4));
        if (n == 2 && head.equals("widget") && second.equals("games")) return json(200, games());
        if (n == 2 && head.equals("horoscopes") && (second.equals("daily") || second.equals("monthly"))) return json(200, horoscopeList(second));
        if (n == 2 && head.equals("horoscope")) return horoscope(toInt(second));
        if (n == 2 && head.equals("search")) return json(200, obj("data", obj("api_search_page", obj("articles", list(matching(second))))));
        return notFound("/" + String.join("/", s));
    }

    private JsonArray sectionList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray children = new JsonArray();
            if (s.has("children")) for (JsonElement c : s.getAsJsonArray("children"))
                children.add(obj("tid", str(c.getAsJsonObject(), "tid"), "vid", "1", "type", "section", "name", str(c.getAsJsonObject(), "name"), "children", new JsonArray()));
            out.add(obj("tid", str(s, "tid"), "vid", "1", "type", "section", "name", str(s, "name"), "children", children));
        }
        return out;
    }

    private JsonArray menu() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("menu")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.has("section")) { out.add(obj("id", str(m, "id"), "title", str(m, "title"), "type", str(m, "type"), "sub", new JsonArray())); continue; }
            String tid = str(m, "section");
            JsonArray sub = new JsonArray();
            for (Map.Entry<String, String> c : parents.entrySet())
                if (c.getValue().equals(tid)) sub.add(obj("id", c.getKey(), "title", sectionName(c.getKey()), "type", "section", "sub", new JsonArray()));
            out.add(obj("id", tid, "title", sectionName(tid), "type", "section", "sub", sub));
        }
        return out;
    }

    /** One home row: a section's newest articles (no "section" = all sections but opinion). */
    private JsonObject row(JsonObject spec, String type) {
        String tid = spec.has("section") ? str(spec, "section") : null;
        List<JsonObject> all = tid == null ? filter(a -> !inSection(a, "61")) : inSection(tid);
        List<JsonObject> shown = all.subList(0, Math.min(all.size(), spec.get("count").getAsInt()));
        String name = spec.has("term_name") ? str(spec, "term_name") : sectionName(tid);
        String qvalue = spec.has("qvalue") ? str(spec, "qvalue") : tid;
        return obj("qvalue", qvalue, "tpl", str(spec, "tpl"), "term_name", name, "total", all.size(), "type", type,
            "data", obj("articles", list(shown)));
    }

    private JsonObject home() {
        JsonObject home = data.getAsJsonObject("home");
        JsonArray rows = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("rows")) rows.add(row(e.getAsJsonObject(), "term"));
        JsonArray top = new JsonArray();
        top.add(row(home.getAsJsonObject("top"), "widget"));
        return obj("data", obj("api_widget_top", top, "api_term_page", rows), "feed_source", "local", "total", rows.size() + 1, "type", "view");
    }

    private JsonObject home2() {
        JsonObject spec = data.getAsJsonObject("home2");
        JsonArray tabs = new JsonArray();
        for (JsonElement e : spec.getAsJsonArray("tabs")) tabs.add(obj("id", e.getAsString(), "title", sectionName(e.getAsString()), "type", "section"));
        JsonArray top = new JsonArray();
        top.add(row(data.getAsJsonObject("home").getAsJsonObject("top"), "widget"));
        JsonArray opinion = new JsonArray();
        opinion.add(row(obj("tpl", "vrt_list", "section", str(spec, "opinion"), "count", spec.get("opinion_count").getAsInt()), "term"));
        JsonObject menu = obj("data", obj("menu", tabs), "qvalue", "menu", "term_name", "menu", "total", tabs.size(), "tpl", "menu", "type", "widget");
        return obj("data", obj("api_widget_menu", menu, "api_widget_top", top, "api_term_page", opinion),
            "feed_source", "local", "total", tabs.size(), "type", "view");
    }

    private JsonObject opinion() {
        List<JsonObject> op = inSection("61");
        JsonArray pages = new JsonArray();
        pages.add(obj("data", obj("articles", list(op)), "qvalue", 61, "term_name", sectionName("61"), "total", op.size(), "tpl", "list", "type", "term"));
        return obj("data", obj("api_term_page", pages), "type", "view");
    }

    private JsonObject videos() {
        List<JsonObject> v = filter(a -> a.has("video"));
        return obj("data", obj("api_widget_video", obj("data", obj("articles", list(v)), "qvalue", "videos",
            "term_name", str(data, "videos_title"), "total", v.size(), "tpl", "list", "type", "widget")),
            "feed_source", "local", "total", v.size(), "type", "view");
    }

    private Reply node(Integer nid) {
        JsonObject a = nid == null ? null : article(nid);
        if (a == null) return notFound("node " + nid);
        JsonObject n = article(a);
        n.addProperty("category_id", Integer.parseInt(str(a, "section")));
        JsonArray related = new JsonArray();
        for (JsonObject r : filter(o -> o != a && str(o, "section").equals(str(a, "section"))))
            if (related.size() < RELATED_COUNT) related.add(obj("nid", r.get("nid").getAsInt(), "title", str(r, "title")));
        n.add("related_nodes", related);
        JsonArray nodes = new JsonArray();
        nodes.add(n);
        List<JsonObject> latest = filter(o -> o != a);
        latest = latest.subList(0, Math.min(LATEST_COUNT, latest.size()));
        return json(200, obj("data", obj("api_node_page", obj("data", obj("articles", nodes)),
            "api_widget_latest", obj("data", obj("articles", list(latest)))), "total", 1));
    }

    /** A small HTML page of the article, game or entry of "pages" numbered nid: its title and content. */
    private Reply page(Integer nid) {
        if (nid == null) return notFound("node " + nid);
        JsonObject a = article(nid);
        for (String list : new String[] {"games", "pages"}) for (JsonElement e : data.getAsJsonArray(list))
            if (a == null && e.getAsJsonObject().get("nid").getAsInt() == nid) a = e.getAsJsonObject();
        if (a == null) return notFound("node " + nid);
        String title = str(a, "title").replace("&", "&amp;").replace("<", "&lt;");
        String html = "<!DOCTYPE html><html lang=\"ar\" dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + title
            + "</title></head><body><h1>" + title + "</h1>" + str(a, "content") + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Reply author(Integer id) {
        JsonObject au = id == null ? null : authors.get(id);
        if (au == null) return notFound("author " + id);
        List<JsonObject> by = filter(a -> a.get("author").getAsInt() == id);
        JsonArray widget = new JsonArray();
        widget.add(obj("data", obj("articles", list(by)), "qvalue", String.valueOf(id), "term_name", str(au, "name"),
            "total", by.size(), "tpl", "list", "type", "widget"));
        JsonObject profile = obj("data", obj("name", str(au, "name"), "description", str(au, "description"), "image", base + "/img/author-" + id + ".png"),
            "qvalue", String.valueOf(id), "term_name", str(au, "name"), "total", 1, "tpl", "author", "type", "author");
        return json(200, obj("data", obj("api_author_profile", profile, "api_widget_opinion", widget), "feed_source", "local", "total", by.size(), "type", "view"));
    }

    private Reply section(String tid) {
        if (!sections.containsKey(tid)) return notFound("section " + tid);
        List<JsonObject> in = inSection(tid);
        return json(200, obj("data", obj("api_term_page", obj("articles", list(in))), "total", in.size()));
    }

    /** year/month/section ("0" = any), page from 0 of ARCHIVE_PAGE_SIZE; total = all matches. */
    private Reply archive(String year, String month, String tid, String page) {
        Integer y = toInt(year), m = toInt(month), p = toInt(page);
        if (y == null || m == null || p == null || p < 0 || m < 0 || m > 12) return json(400, obj("status", false, "message", "bad archive filter"));
        List<JsonObject> hits = filter(a -> {
            ZonedDateTime d = Instant.ofEpochSecond(a.get("created").getAsLong()).atZone(ZoneOffset.UTC);
            return (y == 0 || d.getYear() == y) && (m == 0 || d.getMonthValue() == m) && (tid.equals("0") || inSection(a, tid));
        });
        int from = Math.min(hits.size(), p * ARCHIVE_PAGE_SIZE), to = Math.min(hits.size(), from + ARCHIVE_PAGE_SIZE);
        return json(200, obj("data", obj("api_archive_page", obj("articles", list(hits.subList(from, to)))), "total", hits.size()));
    }

    private JsonObject games() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            out.add(obj("path", "node/" + g.get("nid").getAsInt(), "title", str(g, "title"), "picture_large", base + "/img/game-" + g.get("nid").getAsInt() + "-large.png"));
        }
        return obj("data", obj("api_widget_section_games", obj("articles", out)));
    }

    private JsonObject horoscopeList(String period) {
        JsonObject list = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("horoscopes")) {
            JsonObject h = e.getAsJsonObject();
            int id = h.getAsJsonObject(period).get("id").getAsInt();
            list.add(str(h, "key"), obj("id", id, "name", str(h, "name"), "url", "horoscope/" + id));
        }
        JsonArray horoscopes = new JsonArray();
        horoscopes.add(obj("horo_list", list));
        return obj("data", obj("api_horo_list_page", obj("horoscopes", horoscopes)), "feed_source", "local", "total", data.getAsJsonArray("horoscopes").size(), "type", "list");
    }

    private Reply horoscope(Integer id) {
        for (JsonElement e : data.getAsJsonArray("horoscopes")) for (String period : new String[] {"daily", "monthly"}) {
            JsonObject h = e.getAsJsonObject(), entry = h.getAsJsonObject(period);
            if (id == null || entry.get("id").getAsInt() != id) continue;
            JsonArray one = new JsonArray();
            one.add(obj("title", str(h, "name"), "description", str(entry, "text"), "image", base + "/img/sign-" + str(h, "key") + ".png"));
            return json(200, obj("data", obj("api_horo_node_page", obj("horoscopes", one)), "feed_source", "local", "total", 1, "type", "node"));
        }
        return notFound("horoscope " + id);
    }

    /** Articles whose title or text (tags removed) contains the words, case-insensitively. */
    private List<JsonObject> matching(String text) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        return filter(a -> !needle.isEmpty() && (str(a, "title") + " " + str(a, "content").replaceAll("<[^>]*>", " "))
            .toLowerCase(Locale.ROOT).contains(needle));
    }

    // ---- article data ----

    private JsonObject article(int nid) {
        for (JsonObject a : articles) if (a.get("nid").getAsInt() == nid) return a;
        return null;
    }

    private List<JsonObject> filter(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles) if (p.test(a)) out.add(a);
        return out;
    }

    private List<JsonObject> inSection(String tid) { return filter(a -> inSection(a, tid)); }

    private boolean inSection(JsonObject a, String tid) {
        String s = str(a, "section");
        return s.equals(tid) || tid.equals(parents.get(s));
    }

    private String sectionName(String tid) {
        JsonObject s = sections.get(tid);
        return s == null ? tid : str(s, "name");
    }

    private JsonArray list(List<JsonObject> source) {
        JsonArray out = new JsonArray();
        for (JsonObject a : source) out.add(article(a));
        return out;
    }

    /** The article as the app reads it (Article/Node keys). */
    private JsonObject article(JsonObject a) {
        int nid = a.get("nid").getAsInt(), authorId = a.get("author").getAsInt();
        JsonObject au = authors.get(authorId);
        JsonArray small = new JsonArray(), large = new JsonArray();
        int images = a.has("images") ? a.get("images").getAsInt() : 1;
        for (int i = 1; i <= images; i++) {
            small.add(base + "/img/" + nid + "-" + i + ".png");
            large.add(base + "/img/" + nid + "-" + i + "-large.png");
        }
        boolean video = a.has("video");
        JsonObject o = obj("nid", nid, "title", str(a, "title"), "created", a.get("created").getAsLong(),
            "picture_small", small, "picture_large", large, "content", arr(str(a, "content")),
            "real_author_name", arr(au == null ? "" : str(au, "name")), "author_image", base + "/img/author-" + authorId + ".png",
            "field_author", arr(authorId), "author", authorId, "has_video", video,
            "hasScribble", a.has("scribble") && a.get("scribble").getAsBoolean(),
            "category_name", sectionName(str(a, "section")), "is_new", false, "language", "ar", "link", "node/" + nid,
            "promote", false, "sticky", false, "type", video ? "video" : "article");
        if (video) o.addProperty("video_url", base + "/media/" + str(a, "video"));
        return o;
    }

    // ---- posts ----

    private Reply post(HttpExchange ex, String path) throws IOException {
        String name = path.substring(POST.length());
        String[] required = REQUIRED.get(name);
        if (required == null) return json(404, signal(false, "unknown form " + name));
        if (!"POST".equals(ex.getRequestMethod())) return json(405, signal(false, "POST required"));
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("path", path);
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/form-data")) {
            String boundary = param(type, "boundary");
            if (boundary != null) fields.putAll(multipart(body, boundary));
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            fields.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        synchronized (received) { received.add(fields); }
        List<String> missing = new ArrayList<>();
        for (String field : required) {
            Object v = fields.get(field);
            if (v instanceof List ? ((List<?>) v).isEmpty() : v == null || v.toString().trim().isEmpty()) missing.add(field);
        }
        return json(200, missing.isEmpty() ? signal(true, "received") : signal(false, "missing " + String.join(", ", missing)));
    }

    private JsonElement signal(boolean status, String message) { return obj("status", status, "message", message, "data", ""); }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return out.toByteArray();
    }

    /** A parameter of a header value (name=value or name="value"), or null. */
    private static String param(String header, String name) {
        Matcher m = Pattern.compile("(?:^|;)\\s*" + Pattern.quote(name) + "\\s*=\\s*(?:\"([^\"]*)\"|([^;]*))", Pattern.CASE_INSENSITIVE).matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2).trim()) : null;
    }

    /** multipart/form-data: text parts -> value, parts with a filename -> list of file names. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> multipart(byte[] body, String boundary) {
        Map<String, Object> out = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int after = pos + delimiter.length;   // at "--" (closing) or CRLF before the part's headers
            if (after + 1 < body.length && body[after] == '-' && body[after + 1] == '-') break;
            int end = indexOf(body, next, after);
            int headersEnd = indexOf(body, blank, after);
            if (end < 0 || headersEnd < 0 || headersEnd > end) break;
            String headers = new String(body, after + 2, Math.max(0, headersEnd - after - 2), StandardCharsets.UTF_8);
            String disposition = null;
            for (String line : headers.split("\r\n"))
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) disposition = line.substring(20);
            String name = disposition == null ? null : param(disposition, "name");
            if (name != null) {
                String filename = param(disposition, "filename");
                if (filename != null) {
                    Object old = out.get(name);
                    List<String> files = old instanceof List ? (List<String>) old : new ArrayList<String>();
                    files.add(decode(filename.replace("+", "%2B")));
                    out.put(name, files);
                } else {
                    out.put(name, new String(body, headersEnd + 4, end - headersEnd - 4, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
        return out;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- weather ----

    /** forecast (3-hourly from the current slot) and forecast/daily (from today), for the nearest place. */
    private Reply weather(String route, Map<String, Object> q) {
        boolean daily = route.equals("forecast/daily");
        if (!daily && !route.equals("forecast")) return json(404, obj("cod", "404", "message", "Internal error"));
        Object key = q.get("appid");
        // Any non-empty appid is accepted here, whereas the real forecast service checks the key
        // and answers 401 for one it does not know, so a key that would fail there still gets a
        // forecast here.
        if (key == null || key.toString().trim().isEmpty())
            return json(401, obj("cod", 401, "message", "Invalid API key."));
        Double lat = toDouble(q.get("lat")), lon = toDouble(q.get("lon"));
        if (lat == null || lat < -90 || lat > 90) return json(400, obj("cod", "400", "message", "wrong latitude"));
        if (lon == null || lon < -180 || lon > 180) return json(400, obj("cod", "400", "message", "wrong longitude"));
        // The answer is built for the nearest entry of weather_places, not for the requested point
        // as the real service does. Distance is in squared degrees with the longitude gap scaled
        // by cos(lat), so at lat 60 a 2° longitude gap counts as 1°. A point far from every listed
        // place still gets the closest one's data and name.
        JsonObject place = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("weather_places")) {
            JsonObject p = e.getAsJsonObject();
            double dLat = p.get("lat").getAsDouble() - lat;
            double dLon = (p.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLon * dLon < best) { best = dLat * dLat + dLon * dLon; place = p; }
        }
        Integer cnt = toInt(q.get("cnt") == null ? null : q.get("cnt").toString());
        int count = cnt != null && cnt > 0 ? cnt : daily ? 7 : 40;
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            if (daily) {
                // Daily entries are computed, not forecast. There is one entry per UTC day from
                // today, each stamped 12:00 UTC (day * 86400 + 43200), with fixed offsets from the
                // day's mean. For example, a mean of 20 °C gives day 23, min 15, max 25, night 16,
                // eve 21 and morn 17, all sent in kelvin. Humidity is 40 to 79 from the same
                // per-day hash, and the icon is always the day ("d") variant.
                long day = Math.floorDiv(now, 86400L) + i, dt = day * 86400 + 43200;
                double mean = dayMean(place, day);
                list.add(obj("dt", dt, "temp", obj("day", kelvin(mean + 3), "min", kelvin(mean - 5), "max", kelvin(mean + 5),
                    "night", kelvin(mean - 4), "eve", kelvin(mean + 1), "morn", kelvin(mean - 3)),
                    "humidity", 40 + (int) (hash(place, day) % 40), "weather", conditionOf(place, day, true)));
            } else {
                // Three-hourly slots are synthetic. Solar hour is the UTC hour shifted by lon/15;
                // the +48 keeps the value non-negative before % 24. Temperature is the day mean
                // plus 5·sin, highest (+5) at solar 15:00 and lowest (−5) at 03:00. For example,
                // 12:00 UTC at lon 45 gives solar hour (12 + 3 + 48) % 24 = 15, so the slot gets
                // mean + 5. The slot uses the day icon when 6 ≤ solar hour < 18.
                long dt = Math.floorDiv(now, 10800L) * 10800 + i * 10800L, day = Math.floorDiv(dt, 86400L);
                double solarHour = ((dt % 86400) / 3600.0 + place.get("lon").getAsDouble() / 15 + 48) % 24;
                double temp = dayMean(place, day) + 5 * Math.sin(2 * Math.PI * (solarHour - 9) / 24);
                list.add(obj("dt", dt, "main", obj("temp", kelvin(temp), "temp_min", kelvin(temp - 1), "temp_max", kelvin(temp + 1),
                    "humidity", 40 + (int) (hash(place, day) % 40)), "weather", conditionOf(place, day, solarHour >= 6 && solarHour < 18),
                    "dt_txt", DT_TXT.format(Instant.ofEpochSecond(dt).atZone(ZoneOffset.UTC))));
            }
        }
        // The timezone shift is longitude/15 rounded to whole hours, in seconds: lon 46.7 gives 3
        // h, that is 10800. The real service reports the place's actual offset, so a place whose
        // legal zone differs from its solar one gets a different value here.
        JsonObject city = obj("name", str(place, "name"), "coord", obj("lat", place.get("lat"), "lon", place.get("lon")),
            "timezone", Math.round(place.get("lon").getAsDouble() / 15) * 3600);
        return json(200, obj("cod", "200", "message", 0, "cnt", count, "list", list, "city", city));
    }

    private static long hash(JsonObject place, long day) {
        long h = str(place, "name").hashCode() * 1000003L + day;
        h ^= h >>> 17; h *= 0x9E3779B97F4A7C15L; h ^= h >>> 29;
        return Math.abs(h % 1000);
    }

    /** The place's mean temperature (°C) shifted by up to ±3 for the day. */
    private static double dayMean(JsonObject place, long day) {
        // The day's mean is the place's temp_c plus hash % 7 − 3, so it varies by −3 to +3 °C
        // between days. The same place and day always give the same value, unlike a real forecast,
        // which changes between requests.
        return place.get("temp_c").getAsDouble() + (hash(place, day) % 7) - 3;
    }

    private static double kelvin(double celsius) { return Math.round((celsius + 273.15) * 100) / 100.0; }

    private JsonArray conditionOf(JsonObject place, long day, boolean daytime) {
        JsonArray options = place.getAsJsonArray("conditions");
        // One condition word per place and UTC day, picked from the place's list by a hash of the
        // day. Every three-hourly slot of that day therefore shows the same weather, unlike the
        // real service, where conditions change within a day. A word missing from CONDITION_CODES
        // falls back to id 800 and icon 01.
        String main = options.get((int) (hash(place, day * 7 + 3) % options.size())).getAsString();
        Matcher code = Pattern.compile("\\|" + Pattern.quote(main) + " (\\d+) (\\d+)\\|").matcher(CONDITION_CODES);
        boolean known = code.find();
        String id = known ? code.group(1) : "800", icon = known ? code.group(2) : "01";
        JsonArray out = new JsonArray();
        out.add(obj("id", Integer.parseInt(id), "main", main, "description", main.toLowerCase(Locale.ROOT), "icon", icon + (daytime ? "d" : "n")));
        return out;
    }

    // ---- images ----

    /** A small solid PNG whose colour comes from the path; names ending "-large.png" are bigger. */
    private static byte[] png(String path) throws IOException {
        int w = path.endsWith("-large.png") ? 96 : 32, h = w * 9 / 16, rgb = path.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) { z.write(rgb >> 16); z.write(rgb >> 8); z.write(rgb); }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream i = new DataOutputStream(ihdr);
        i.writeInt(w); i.writeInt(h); i.write(new byte[] {8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(body);
        out.writeInt(body.length);
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    // ---- small JSON helpers ----

    /** A JSON object from key, value pairs (values through Gson). */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(gson.toJsonTree(v));
        return a;
    }

    private static String str(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : ""; }

    private static Integer toInt(String s) {
        try { return s == null ? null : Integer.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static Double toDouble(Object s) {
        try { return s == null ? null : Double.valueOf(s.toString().trim()); } catch (NumberFormatException e) { return null; }
    }
}
