// Stands in for the app's backend (NetManager's base URL and ServiceApi.domain): JDK HttpServer + Gson, state in memory.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The HTTP side: routes "path" to a handler, reads form / query fields, answers JSON. */
public class ApiServer {

    /** One request: its fields (query + form body) and the base URL the client reached us by. */
    public static class Req {
        final Map<String, String> p = new HashMap<>();
        String base;

        String get(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        String get(String k, String def) {
            String v = get(k);
            return v == null ? def : v;
        }

        long num(String k, long def) {
            try {
                return (long) Double.parseDouble(get(k, "" + def));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String k, double def) {
            try {
                return Double.parseDouble(get(k, "" + def));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public interface Handler {
        Object handle(Req r);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final State state;
    private final HttpServer server;

    private ApiServer(int port) throws IOException {
        state = new State();
        Handlers.register(this, state);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        System.out.println("[api] listening on http://127.0.0.1:" + getPort() + "/");
    }

    /** Starts a server on the port (0 picks a free one); read the port back with getPort(). */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("upload/")) {
                byte[] img = state.upload(path.substring(7));
                send(ex, img == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", img == null ? new byte[0] : img);
                return;
            }
            Req r = new Req();
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            parse(ex.getRequestURI().getRawQuery(), r.p);
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.p);
            Handler h = routes.get(path);
            Object answer;
            if (h == null) {
                answer = Json.fail("404", "接口不存在");
            } else {
                try {
                    synchronized (state) {
                        answer = h.handle(r);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = Json.fail("500", "服务器错误");
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Small builders for the JSON answers (maps serialized by Gson; null values are left out). */
    static class Json {
        static Map<String, Object> m(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            return m;
        }

        static Map<String, Object> ok(String message, Object result) {
            return m("status", "200", "message", message, "result", result);
        }

        static Map<String, Object> ok(Object result) {
            return ok("操作成功", result);
        }

        static Map<String, Object> fail(String status, String message) {
            return m("status", status, "message", message);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
