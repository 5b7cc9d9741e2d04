package com.peltelin.KettClub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The club's server inside a test: kettclub.server points the app at it. It records each request
 * as "path?query body" and answers what the test put in replies for that path and query, or 500.
 */
public class TestServer {

    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> replies = new ConcurrentHashMap<>();
    private final HttpServer server;

    public TestServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String target = exchange.getRequestURI().toString();
            requests.add(target + " " + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] reply = replies.get(target);
            exchange.getResponseHeaders().add("Content-Type", target.endsWith(".png") ? "image/png" : "application/json");
            exchange.sendResponseHeaders(reply == null ? 500 : 200, reply == null ? -1 : reply.length);
            if (reply != null) exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.setProperty("kettclub.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public void stop() {
        System.clearProperty("kettclub.server");
        server.stop(0);
    }

    /** Runs the main looper, where the app's request callbacks land, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
