// Stand-in for the app's server, which cannot be had: a small HTTP server on 127.0.0.1 that
// answers the app's calls from the seed data in seed.json, keeping what is written for the rest
// of its run. Start: see README ("Stub server"); tests start it in-process on a free port.
package com.dalrevex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** A call's answer: a JSON value, or a web page. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A web page the detail screens load. */
    public static final class Page {
        final String html;

        public Page(String title, String body) {
            this.html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.escape(title)
                    + "</title></head><body><h1>" + Store.escape(title) + "</h1>" + body + "</body></html>";
        }
    }

    /** A kept file (an uploaded picture), answered as it is. */
    public static final class Bytes {
        final String type;
        final byte[] data;

        public Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    public final Store store;

    private StubServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        new AccountApi(this);
        new PointsApi(this);
        new TrendsApi(this);
        new IntegralApi(this);
        new MessageApi(this);
        new MapApi(this);
        new HomeApi(this);
        new LearnApi(this);
        new MyApi(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    /** The root to give the app's setting (system property dangjian.server). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a call by its path, e.g. "android/login". */
    /** Answers path with handler; returns the handler it replaces, if any. */
    public Handler route(String path, Handler handler) {
        return routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Request request = new Request(exchange, path);
        byte[] body;
        String type;
        int status = 200;
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                handler = prefixRoute(path);
            }
            Object answer = handler == null ? null : handler.handle(request);
            if (answer instanceof Page) {
                type = "text/html; charset=utf-8";
                body = ((Page) answer).html.getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof Bytes) {
                type = ((Bytes) answer).type;
                body = ((Bytes) answer).data;
            } else if (answer != null) {
                type = "application/json; charset=utf-8";
                body = (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                type = "text/html; charset=utf-8";
                body = new Page("404", "<p>" + Store.escape(path) + "</p>").html.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 200;
            type = "application/json; charset=utf-8";
            body = GSON.toJson(Store.result(500, String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Routes registered as "prefix/*" answer every path below the prefix. */
    private Handler prefixRoute(String path) {
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String key = route.getKey();
            if (key.endsWith("/*") && path.startsWith(key.substring(0, key.length() - 1))) {
                return route.getValue();
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stub server on " + server.url() + " (app setting: -Ddangjian.server=" + server.url() + ")");
    }
}
