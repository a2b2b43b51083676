// Stand-in for the app's outside servers, run on this machine: the browser's navigation,
// hot-word and search API, the feedback endpoint and a download for the Wi-Fi speed test. The app
// reaches it when the system property api.server points at it (see app.base.net.BaseApiClient);
// the speed test reaches it through the remote config's speedtest_1st_download_file_url.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStubServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    /** Navigation sites served by /browser/navigations: name, icon_url, url. */
    public final List<Map<String, String>> navigations = Collections.synchronizedList(new ArrayList<>());
    /** Keyword -> times searched, filled by /browser/search; /browser/getHotwords ranks it. */
    public final Map<String, Integer> searches = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Bodies posted to /feedback/submit. */
    public final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<>());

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
        server.createContext("/speedtest", this::download);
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
     * java apiserver.ApiStubServer PORT [NAVIGATIONS.json]: the JSON file holds a list of
     * {"name","icon_url","url"} objects.
     */
    public static void main(String[] args) throws Exception {
        ApiStubServer s = new ApiStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        if (args.length > 1) {
            List<?> list = s.gson.fromJson(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8), List.class);
            for (Object o : list) {
                Map<?, ?> m = (Map<?, ?>) o;
                s.addNavigation(String.valueOf(m.get("name")), String.valueOf(m.get("icon_url")), String.valueOf(m.get("url")));
            }
        }
        s.start();
        System.out.println("api.server=" + s.getUrl());
    }
}
