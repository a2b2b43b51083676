// Stand-in for the ad mediation server that cannot be had: it answers the SDK's config request
// (POST /admediation/init) and its server-to-server bid request (POST /bid/custom/wrapper) from an
// ad config file of this machine, and takes the win and loss notices of its bids (/bid/notice) and
// the SDK's event reports (any other path). Start it with main (port, config file) or start(...),
// and point the app at it with the system property ad.server.url (lib.base.common.url.AdUrls).
package adserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdConfigServer {
    private final HttpServer server;
    /** The config document: {"country": ..., "data": {"global", "adns", "placements"}}. */
    private final JsonObject config;
    /** The bid notices received (request URIs) and the events reported, in arrival order. */
    public final List<String> notices = new CopyOnWriteArrayList<>();
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    /** The headers of the config and bid requests, in arrival order. */
    public final List<Headers> requestHeaders = new CopyOnWriteArrayList<>();

    public AdConfigServer(int port, JsonObject config) throws IOException {
        this.config = config;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/admediation/init", exchange -> handle(exchange, true));
        server.createContext("/bid/custom/wrapper", exchange -> handle(exchange, false));
        server.createContext("/bid/notice", exchange -> {
            notices.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.createContext("/", this::takeEvents);
    }

    public static AdConfigServer start(int port, File configFile) throws IOException {
        JsonObject config;
        try (Reader reader = Files.newBufferedReader(configFile.toPath(), StandardCharsets.UTF_8)) {
            config = JsonParser.parseReader(reader).getAsJsonObject();
        }
        AdConfigServer adServer = new AdConfigServer(port, config);
        adServer.server.start();
        return adServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange, boolean configRequest) throws IOException {
        requestHeaders.add(exchange.getRequestHeaders());
        JsonObject response;
        int status = 200;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = "POST".equals(exchange.getRequestMethod()) ? JsonParser.parseReader(reader) : null;
            if (body == null || !body.isJsonObject()) {
                status = 400;
                response = new JsonObject();
                response.addProperty("code", 400);
                response.addProperty("success", false);
            } else if (configRequest) {
                response = configFor(body.getAsJsonObject());
            } else {
                response = bidsFor(body.getAsJsonObject());
            }
        } catch (RuntimeException e) {
            status = 400;
            response = new JsonObject();
            response.addProperty("code", 400);
            response.addProperty("success", false);
        }
        response.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
        byte[] bytes = new Gson().toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An event upload: {"data": [event, ...]}; answered with code 0 as the SDK expects. */
    private void takeEvents(HttpExchange exchange) throws IOException {
        int code = 0;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            for (JsonElement event : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("data")) {
                events.add(event.getAsJsonObject());
            }
        } catch (RuntimeException e) {
            code = 400;
        }
        byte[] bytes = ("{\"code\":" + code + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The placements whose rules match the request's dimensions, with the global and adn settings. */
    JsonObject configFor(JsonObject request) {
        JsonObject dimensions = request.has("dimensions") && request.get("dimensions").isJsonObject()
                ? request.getAsJsonObject("dimensions") : new JsonObject();
        JsonObject source = config.getAsJsonObject("data");
        JsonArray placements = new JsonArray();
        for (JsonElement element : source.getAsJsonArray("placements")) {
            JsonObject placement = element.getAsJsonObject().deepCopy();
            JsonArray rules = new JsonArray();
            for (JsonElement rule : placement.getAsJsonArray("rules")) {
                if (matches(rule.getAsJsonObject(), dimensions)) {
                    rules.add(rule);
                }
            }
            if (rules.size() > 0) {
                placement.add("rules", rules);
                placements.add(placement);
            }
        }
        JsonObject data = new JsonObject();
        data.add("global", source.get("global"));
        data.add("adns", source.get("adns"));
        data.add("placements", placements);

        JsonObject response = new JsonObject();
        response.addProperty("code", 0);
        response.addProperty("success", true);
        response.addProperty("country", config.has("country") ? config.get("country").getAsString() : "US");
        response.addProperty("request_id", UUID.randomUUID().toString());
        response.addProperty("is_test", false);
        response.add("data", data);
        return response;
    }

    /** A rule applies when each of its matchers holds for the request dimension of the same name. */
    static boolean matches(JsonObject rule, JsonObject dimensions) {
        if (!rule.has("matcher") || !rule.get("matcher").isJsonArray()) {
            return true;
        }
        for (JsonElement element : rule.getAsJsonArray("matcher")) {
            JsonObject matcher = element.getAsJsonObject();
            String dimension = matcher.get("dimension").getAsString();
            if (!dimensions.has(dimension) || dimensions.get(dimension).isJsonNull()) {
                return false;
            }
            String actual = dimensions.get(dimension).getAsString();
            String op = matcher.get("op").getAsString();
            if ("eq".equals(op)) {
                if (!actual.equals(matcher.get("value").getAsString())) {
                    return false;
                }
            } else if ("in".equals(op)) {
                boolean found = false;
                for (JsonElement value : matcher.getAsJsonArray("values")) {
                    found |= actual.equals(value.getAsString());
                }
                if (!found) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /** One result per bid asked for: a bid at the instance's configured eCPM, or no bid for an unknown instance. */
    JsonObject bidsFor(JsonObject request) {
        JsonArray results = new JsonArray();
        int success = 0;
        JsonArray bids = request.has("bids") ? request.getAsJsonArray("bids") : new JsonArray();
        for (JsonElement element : bids) {
            JsonObject bid = element.getAsJsonObject();
            long instanceId = bid.get("instance_id").getAsLong();
            JsonObject instance = findInstance(instanceId);
            JsonObject result = new JsonObject();
            result.addProperty("instance_id", instanceId);
            if (instance == null || !instance.has("ecpm")) {
                result.addProperty("status", 0);
                result.addProperty("errorcode", 204);
            } else {
                String bidId = UUID.randomUUID().toString();
                JsonObject offer = new JsonObject();
                offer.addProperty("id", bidId);
                offer.addProperty("impid", String.valueOf(instanceId));
                offer.addProperty("price", instance.get("ecpm").getAsDouble());
                offer.addProperty("payload", instance.get("instance_key").getAsString() + ":" + bidId);
                String notice = url() + "/bid/notice?instance_id=" + instanceId + "&price=${AUCTION_PRICE}";
                offer.addProperty("nurl", notice + "&result=win");
                offer.addProperty("lurl", notice + "&result=loss&reason=${AUCTION_LOSS}");
                JsonObject data = new JsonObject();
                data.addProperty("id", UUID.randomUUID().toString());
                data.addProperty("bidid", bidId);
                data.addProperty("cur", "USD");
                data.add("bid", offer);
                result.addProperty("status", 1);
                result.addProperty("errorcode", 0);
                result.add("data", data);
                success++;
            }
            results.add(result);
        }
        JsonObject data = new JsonObject();
        data.addProperty("success", success);
        data.addProperty("total", bids.size());
        data.add("results", results);
        JsonObject response = new JsonObject();
        response.addProperty("code", 0);
        response.addProperty("success", true);
        response.addProperty("country", config.has("country") ? config.get("country").getAsString() : "US");
        response.add("data", data);
        return response;
    }

    private JsonObject findInstance(long instanceId) {
        for (JsonElement placement : config.getAsJsonObject("data").getAsJsonArray("placements")) {
            for (JsonElement rule : placement.getAsJsonObject().getAsJsonArray("rules")) {
                for (JsonElement group : rule.getAsJsonObject().getAsJsonArray("groups")) {
                    for (JsonElement ad : group.getAsJsonObject().getAsJsonArray("ads")) {
                        if (ad.getAsJsonObject().get("id").getAsLong() == instanceId) {
                            return ad.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Usage: AdConfigServer [port [config file]]; defaults 8089 and src/main/assets/ad_unit_json_release. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File file = new File(args.length > 1 ? args[1] : "src/main/assets/ad_unit_json_release");
        AdConfigServer adServer = start(port, file);
        System.out.println("ad config server at " + adServer.url());
    }
}
