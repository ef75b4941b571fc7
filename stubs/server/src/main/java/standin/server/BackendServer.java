// Backend stand-in (stands in for the app's own server, which can't be had): serves HOST (/phone/)
// and HOST_1 (/kb/) on 127.0.0.1 from in-memory state seeded from the files of stubs/server/seed.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    public static final int SUCCESS = 10000;
    /** The one picture the stand-in serves, a file of the seed folder at the same path on the server. */
    static final String PICTURE = "qr.png";

    public final Store store;
    private final Path seed;
    private final Map<String, Handler> paths = new HashMap<>();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        seed = Paths.get(System.getProperty("standin.seed", "stubs/server/seed"));
        store = new Store(seed);
        DocumentPaths.register(paths);
        LoginPaths.register(paths);
        HomePaths.register(paths);
        StorePaths.register(paths);
        WalletPaths.register(paths);
        FindPaths.register(paths);
        MemberPaths.register(paths);
        OrderPaths.register(paths);
        OrderPaths.seed(store);
        LivingPaths.register(paths); MakerPaths.register(paths); CreditPaths.register(paths); ExplainPaths.register(paths);
        CartPaths.register(paths);
        CouponPaths.register(paths);
        AccountPaths.register(paths);
        GoodsPaths.register(paths);
        MinePaths.register(paths);
        LivePaths.register(paths);
        MerchantPaths.register(paths); CashCardShopPaths.register(paths);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/" + PICTURE, this::picture);
        http.createContext("/sms", this::sms);
        http.start();
    }

    /** Starts a server on the port (0 = a free one); the seed folder comes from -Dstandin.seed. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's own address, under which it serves its picture. */
    public String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The base for AppConfig.HOST. */
    public String host() {
        return "http://127.0.0.1:" + port() + "/phone/";
    }

    /** The base for AppConfig.HOST_1. */
    public String host1() {
        return "http://127.0.0.1:" + port() + "/kb/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        int slash = path.indexOf('/');
        String host = slash < 0 ? path : path.substring(0, slash);
        String op = slash < 0 ? "" : path.substring(slash + 1);
        JSONObject answer = new JSONObject(true);
        try {
            Handler handler = paths.get(host + "/" + op);
            if (handler == null) {
                throw new ApiException(ApiException.UNKNOWN_PATH, "unknown path: " + path);
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object payload = handler.handle(new Request(store, host, op, body, base()));
            answer.put("code", SUCCESS);
            answer.put("msg", "success");
            answer.put("data", payload == null ? new JSONObject() : payload);
        } catch (ApiException e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
            if (e.data != null) answer.put("data", e.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.put("code", 10500);
            answer.put("msg", "server error: " + e);
        }
        System.out.println(ex.getRequestMethod() + " /" + path + " -> " + answer.get("code"));
        // A record shown twice goes out twice in full, not as a fastjson $ref the app can't resolve.
        byte[] bytes = JSON.toJSONString(answer, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The seed's picture (the QR codes of the seed point at it). */
    private void picture(HttpExchange ex) throws IOException {
        byte[] bytes = Files.readAllBytes(seed.resolve(PICTURE));
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The last SMS sent, as plain text: the start's typed SMS reads it as a phone reads its messages. */
    private void sms(HttpExchange ex) throws IOException {
        byte[] bytes = Sms.last(store).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.getInteger("standin.port", 18080));
        System.out.println("Backend stand-in running; HOST = " + server.host() + "  HOST_1 = " + server.host1());
    }
}
