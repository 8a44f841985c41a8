/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine
 * with its state in memory, serving the device endpoints the app calls. Every request body
 * carries the sending device's id ("deviceId"); a request from a registered device that is
 * switched off is answered with an error body whose code is 512.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceServer {

    private final HttpServer server;
    private final Map<String, Boolean> devices = new LinkedHashMap<>();

    public DeviceServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/device/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a device, or sets its status. */
    public synchronized void put(String id, boolean status) {
        devices.put(id, status);
    }

    /** The status the server holds for a device, null when it is not registered. */
    public synchronized Boolean status(String id) {
        return devices.get(id);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String deviceId = body.get("deviceId").getAsString();
            if (Boolean.FALSE.equals(devices.get(deviceId))) {
                error(exchange, 403, 512, "device " + deviceId + " is switched off");
                return;
            }
            switch (exchange.getRequestURI().getPath()) {
                case "/device/updateDeviceInfo":
                    devices.putIfAbsent(deviceId, true);
                    send(exchange, 200, "{\"code\":200,\"message\":\"ok\"}");
                    break;
                case "/device/getDeviceList":
                    JsonArray list = new JsonArray();
                    for (Map.Entry<String, Boolean> device : devices.entrySet()) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", device.getKey());
                        item.addProperty("status", device.getValue());
                        list.add(item);
                    }
                    send(exchange, 200, list.toString());
                    break;
                case "/device/updateDeviceStatus":
                    List<JsonObject> changes = new ArrayList<>();
                    JsonElement sent = body.get("devices");
                    for (JsonElement element : sent == null ? new JsonArray() : sent.getAsJsonArray()) {
                        JsonObject change = element.getAsJsonObject();
                        if (!devices.containsKey(change.get("id").getAsString())) {
                            error(exchange, 404, 404, "unknown device " + change.get("id").getAsString());
                            return;
                        }
                        changes.add(change);
                    }
                    for (JsonObject change : changes) {
                        devices.put(change.get("id").getAsString(), change.get("status").getAsBoolean());
                    }
                    send(exchange, 200, "{\"code\":200,\"message\":\"ok\"}");
                    break;
                default:
                    error(exchange, 404, 404, "no such endpoint");
            }
        } catch (RuntimeException e) {
            error(exchange, 400, 400, "bad request: " + e.getMessage());
        }
    }

    private static void error(HttpExchange exchange, int status, int code, String message) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        send(exchange, status, new Gson().toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
