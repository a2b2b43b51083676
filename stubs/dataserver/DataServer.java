// Stand-in for the analytics servers that cannot be had (the agent's event upload and the ad event
// upload): every POST body is taken as a signed batch whose "data" array holds the events; each
// event is kept, one JSON line with the path it came to, in the events file, and the answer is
// {"code":0}. GET /events lists what was kept. Start it with main (port, events file) or
// start(...), and point the app at it with the system property data.server (AgentConfig.serverUrl).
package dataserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class DataServer {
    private final HttpServer server;
    private final File eventsFile;

    public DataServer(int port, File eventsFile) throws IOException {
        this.eventsFile = eventsFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static DataServer start(int port, File eventsFile) throws IOException {
        DataServer dataServer = new DataServer(port, eventsFile);
        dataServer.server.start();
        return dataServer;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && "/events".equals(path)) {
            JsonArray events = new JsonArray();
            if (eventsFile.exists()) {
                for (String line : Files.readAllLines(eventsFile.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.isEmpty()) {
                        events.add(JsonParser.parseString(line));
                    }
                }
            }
            reply(exchange, 200, events.toString());
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "{\"code\":405}");
            return;
        }
        JsonElement body;
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader);
        } catch (RuntimeException e) {
            reply(exchange, 400, "{\"code\":400}");
            return;
        }
        if (!body.isJsonObject() || !body.getAsJsonObject().has("data") || !body.getAsJsonObject().get("data").isJsonArray()) {
            reply(exchange, 400, "{\"code\":400}");
            return;
        }
        StringBuilder lines = new StringBuilder();
        for (JsonElement event : body.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject line = new JsonObject();
            line.addProperty("path", path);
            line.add("event", event);
            lines.append(line).append('\n');
        }
        Files.write(eventsFile.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        reply(exchange, 200, "{\"code\":0,\"success\":true}");
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8093;
        File file = new File(args.length > 1 ? args[1] : "data-events.jsonl");
        DataServer dataServer = start(port, file);
        System.out.println("data server on http://127.0.0.1:" + dataServer.getPort() + "/ keeping events in " + file.getAbsolutePath());
    }
}
