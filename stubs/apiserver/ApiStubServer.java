// Stand-in for the app's outside servers, run on this machine: the browser's navigation,
// hot-word and search API, the feedback endpoint, a download for the Wi-Fi speed test, and the app
// API that the jobs wait on: the QR code's site check, the game list, the user and subscription
// (plans, order check, user level, push token), the remote config, the version check, the share
// text, the junk rule libraries, the junk cleaner's kept paths and packages, the event upload
// blacklist and the app's texts. Every answer is computed from the request and the data given at
// start (a JSON file named on the command line, see main) or set by a test. The app reaches it when
// the system property api.server points at it (see app.base.net.BaseApiClient); the speed test
// reaches it through the remote config's speedtest_1st_download_file_url. It prints each request's
// path and status.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ApiStubServer {
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** Navigation sites served by /browser/navigations: name, icon_url, url. */
    public final List<Map<String, String>> navigations = Collections.synchronizedList(new ArrayList<>());
    /** Keyword -> times searched, filled by /browser/search; /browser/getHotwords ranks it. */
    public final Map<String, Integer> searches = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Bodies posted to /feedback/submit. */
    public final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());
    /** Hosts that /webrisk/site/check finds safe or harmful (a host's subdomains count too); others are unknown. */
    public final Set<String> safeSites = Collections.synchronizedSet(new HashSet<>());
    public final Set<String> harmfulSites = Collections.synchronizedSet(new HashSet<>());
    /** Package names of games, served by /library/gamelist. */
    public final List<String> games = Collections.synchronizedList(new ArrayList<>());
    /** Subscription plans served by /subscription/getItems: item_id, period, and days (how long a bought plan lasts). */
    public final List<Map<String, Object>> plans = Collections.synchronizedList(new ArrayList<>());
    /** The remote config's fields (/app/config); a value starting with "/" names a path on this server. */
    public final Map<String, Object> config = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The share text (/app/share): title, content, url. */
    public final Map<String, Object> share = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The latest version (/version/update): version (a number, as the app's app_version), comment, force_type, update_type. */
    public final Map<String, Object> latestVersion = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Junk rule libraries: version and library {key: {cache_type: [paths]}}, for /garbage/loadLibrary and ads_garbage. */
    public final Map<String, Object> appCacheRules = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Object> adJunkRules = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The cache types' names, language -> {cache_type: name} (/i18nText/allLangText). */
    public final Map<String, Object> cacheTypeNames = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The junk cleaner's kept paths and packages: version and white_list, for /garbage/loadWhitelist and loadPackageWhitelist. */
    public final Map<String, Object> keptPaths = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Object> keptPackages = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Events the app stops sending: version and library {"1": {event: []}, "2": {event: [sub behavior ids]}} (behavior_blacklist). */
    public final Map<String, Object> eventBlacklist = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The app's texts, language -> {key: text} (/i18nText/all answers the request's app_lang). */
    public final Map<String, Object> texts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Users by device id: user_id, token, snid, handed out by /user/getUserId. */
    public final Map<String, Map<String, Object>> users = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Orders that /subscription/verifyOrder accepted (package_name, item_id, receipt_data, and the user's token). */
    public final List<JsonObject> orders = Collections.synchronizedList(new ArrayList<>());

    public ApiStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/browser/navigations", ex -> reply(ex, ok(navigations)));
        server.createContext("/browser/getHotwords", ex -> reply(ex, ok(hotwords())));
        server.createContext("/browser/search", ex -> {
            JsonObject body = body(ex);
            if (body.has("keyword") && !body.get("keyword").isJsonNull()) {
                searches.merge(body.get("keyword").getAsString(), 1, Integer::sum);
            }
            reply(ex, ok(null));
        });
        server.createContext("/feedback/submit", ex -> {
            JsonObject body = body(ex);
            boolean valid = body.has("contact_info") && !body.get("contact_info").getAsString().isEmpty();
            if (valid) {
                feedback.add(body);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("code", valid ? 0 : 1);
            r.put("msg", valid ? "ok" : "contact_info missing");
            reply(ex, r);
        });
        server.createContext("/", ex -> {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " 404");
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.createContext("/speedtest", this::download);
        server.createContext("/webrisk/site/check", ex -> {
            String host = host(string(body(ex), "site"));
            int threat = listed(harmfulSites, host) ? 2 : listed(safeSites, host) ? 0 : 1;
            reply(ex, ok(Collections.singletonMap("threat_type", threat)));
        });
        server.createContext("/library/gamelist", ex -> reply(ex, ok(games)));
        server.createContext("/subscription/getItems", ex -> reply(ex, ok(plans)));
        server.createContext("/subscription/verifyOrder", ex -> {
            JsonObject order = body(ex);
            boolean valid = !string(order, "receipt_data").isEmpty() && plan(string(order, "item_id")) != null;
            if (valid) {
                order.addProperty("token", token(ex));
                order.addProperty("time", System.currentTimeMillis());
                orders.add(order);
            }
            reply(ex, Collections.singletonMap("code", valid ? 0 : 1));
        });
        server.createContext("/user/getUserId", ex -> {
            Map<String, Object> user = users.computeIfAbsent(base(ex, "device_id"), device -> {
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("user_id", "u-" + (1001 + users.size()));
                u.put("token", UUID.randomUUID().toString());
                u.put("snid", UUID.randomUUID().toString());
                return u;
            });
            Map<String, Object> data = new LinkedHashMap<>(user);
            Map<String, Object> level = level(String.valueOf(user.get("token")));
            data.put("user_level", level.get("user_level"));
            data.put("expireTime", level.get("expire_time"));
            reply(ex, ok(data));
        });
        server.createContext("/user/getUserLevel", ex -> reply(ex, ok(level(token(ex)))));
        server.createContext("/push/setToken", ex -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("success", !string(body(ex), "token").isEmpty());
            reply(ex, r);
        });
        server.createContext("/app/config", ex -> {
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (config) {
                config.forEach((k, v) -> data.put(k, String.valueOf(v).startsWith("/")
                        ? "http://" + ex.getRequestHeaders().getFirst("Host") + v : v));
            }
            reply(ex, ok(data));
        });
        server.createContext("/version/update", ex -> {
            Map<String, Object> data = new LinkedHashMap<>(latestVersion);
            data.put("is_lastest", number(base(ex, "app_version")) >= number(latestVersion.get("version")));
            reply(ex, ok(data));
        });
        server.createContext("/app/share", ex -> reply(ex, ok(share)));
        server.createContext("/garbage/loadLibrary", ex -> reply(ex, rules(ex, appCacheRules, "library")));
        server.createContext("/library/complex/update/ads_garbage", ex -> reply(ex, rules(ex, adJunkRules, "library")));
        server.createContext("/garbage/loadWhitelist", ex -> reply(ex, rules(ex, keptPaths, "white_list")));
        server.createContext("/garbage/loadPackageWhitelist", ex -> reply(ex, rules(ex, keptPackages, "white_list")));
        server.createContext("/library/complex/updateall/behavior_blacklist", ex -> reply(ex, ok(rules(ex, eventBlacklist, "library"))));
        server.createContext("/i18nText/allLangText", ex -> reply(ex, cacheTypeNames));
        server.createContext("/i18nText/all", ex -> reply(ex, ok(texts.getOrDefault(base(ex, "app_lang"), Map.of()))));
    }

    /**
     * Fills the data from a JSON object with any of the sections navigations, safe_sites,
     * harmful_sites, games, plans (lists), and config, share, latest_version, app_cache_rules,
     * ad_junk_rules, cache_type_names, kept_paths, kept_packages, event_blacklist, texts (objects),
     * each as the field of that name describes.
     */
    @SuppressWarnings("unchecked")
    public ApiStubServer load(String json) {
        Map<String, Object> d = gson.fromJson(json, Map.class);
        navigations.addAll((List<Map<String, String>>) d.getOrDefault("navigations", List.of()));
        safeSites.addAll((List<String>) d.getOrDefault("safe_sites", List.of()));
        harmfulSites.addAll((List<String>) d.getOrDefault("harmful_sites", List.of()));
        games.addAll((List<String>) d.getOrDefault("games", List.of()));
        plans.addAll((List<Map<String, Object>>) d.getOrDefault("plans", List.of()));
        config.putAll((Map<String, Object>) d.getOrDefault("config", Map.of()));
        share.putAll((Map<String, Object>) d.getOrDefault("share", Map.of()));
        latestVersion.putAll((Map<String, Object>) d.getOrDefault("latest_version", Map.of()));
        appCacheRules.putAll((Map<String, Object>) d.getOrDefault("app_cache_rules", Map.of()));
        adJunkRules.putAll((Map<String, Object>) d.getOrDefault("ad_junk_rules", Map.of()));
        cacheTypeNames.putAll((Map<String, Object>) d.getOrDefault("cache_type_names", Map.of()));
        keptPaths.putAll((Map<String, Object>) d.getOrDefault("kept_paths", Map.of()));
        keptPackages.putAll((Map<String, Object>) d.getOrDefault("kept_packages", Map.of()));
        eventBlacklist.putAll((Map<String, Object>) d.getOrDefault("event_blacklist", Map.of()));
        texts.putAll((Map<String, Object>) d.getOrDefault("texts", Map.of()));
        return this;
    }

    public void addNavigation(String name, String iconUrl, String url) {
        Map<String, String> n = new LinkedHashMap<>();
        n.put("name", name);
        n.put("icon_url", iconUrl);
        n.put("url", url);
        navigations.add(n);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public ApiStubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The searched keywords, most searched first. */
    public List<Map<String, String>> hotwords() {
        List<Map.Entry<String, Integer>> entries;
        synchronized (searches) {
            entries = new ArrayList<>(searches.entrySet());
        }
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            list.add(Collections.singletonMap("keyword", e.getKey()));
        }
        return list;
    }

    /** The user's level: paid while the last order accepted for this token lasts. */
    private Map<String, Object> level(String token) {
        JsonObject order = null;
        synchronized (orders) {
            for (JsonObject o : orders) {
                if (token.equals(string(o, "token"))) {
                    order = o;
                }
            }
        }
        Map<String, Object> plan = order == null ? null : plan(string(order, "item_id"));
        long expire = plan == null ? 0 : order.get("time").getAsLong() + number(plan.get("days")) * 24 * 3600 * 1000;
        boolean paid = expire > System.currentTimeMillis();
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("exist", order != null);
        detail.put("status", paid ? 1 : 0);
        detail.put("expire_time", expire);
        detail.put("item_id", order == null ? null : string(order, "item_id"));
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("user_level", paid ? 1 : 0);
        level.put("expire_time", expire);
        level.put("latest_subscription_detail", detail);
        return level;
    }

    private Map<String, Object> plan(String itemId) {
        synchronized (plans) {
            for (Map<String, Object> p : plans) {
                if (itemId.equals(p.get("item_id"))) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A versioned list's answer to the version the app holds: its field (library, white_list) when it is newer. */
    private Map<String, Object> rules(HttpExchange ex, Map<String, Object> library, String field) throws IOException {
        long held = number(string(body(ex), "version"));
        long version = number(library.get("version"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("is_latest", held >= version);
        r.put("version", Math.max(held, version));
        if (held < version) {
            r.put(field, library.get(field));
        }
        return r;
    }

    private static boolean listed(Set<String> sites, String host) {
        synchronized (sites) {
            for (String site : sites) {
                if (host != null && (host.equalsIgnoreCase(site) || host.toLowerCase().endsWith("." + site.toLowerCase()))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String host(String url) {
        try {
            return URI.create(url.trim()).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static long number(Object value) {
        try {
            return value == null ? 0 : new java.math.BigDecimal(String.valueOf(value)).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A field of the request's signed "base" header (device_id, app_version, ...). */
    private String base(HttpExchange ex, String key) {
        String base = ex.getRequestHeaders().getFirst("base");
        return base == null ? "" : string(gson.fromJson(base, JsonObject.class), key);
    }

    private static String token(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        return token == null ? "" : token;
    }

    private Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("success", true);
        r.put("data", data);
        return r;
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            JsonObject o = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        }
    }

    private void reply(HttpExchange ex, Object value) throws IOException {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " 200");
        byte[] bytes = gson.toJson(value).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET /speedtest?size=N sends N bytes (2 MB when not given). */
    private void download(HttpExchange ex) throws IOException {
        long size = 2L * 1024 * 1024;
        String query = ex.getRequestURI().getQuery();
        if (query != null && query.startsWith("size=")) {
            size = Long.parseLong(query.substring(5));
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, size);
        byte[] chunk = new byte[16 * 1024];
        try (OutputStream out = ex.getResponseBody()) {
            for (long sent = 0; sent < size; sent += chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, size - sent));
            }
        }
    }

    /**
     * java apiserver.ApiStubServer PORT [DATA.json ...]: each JSON file holds sections as load reads
     * them (navigations: a list of {"name","icon_url","url"} objects; see stubs/apiserver/api-data.json).
     */
    public static void main(String[] args) throws Exception {
        ApiStubServer s = new ApiStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i < args.length; i++) {
            s.load(new String(Files.readAllBytes(Paths.get(args[i])), StandardCharsets.UTF_8));
        }
        s.start();
        System.out.println("api.server=" + s.getUrl());
    }
}
