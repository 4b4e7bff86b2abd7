// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// A loopback HTTP server on the JDK's com.sun.net.httpserver: API routes (POST, JSON body, "token" header),
// file upload (upload/KEY, PUT or POST, raw or multipart), file download (files/KEY) and contract pages.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Api api = new Api();

    /** Every endpoint group registers its routes here. */
    static void routes(Api api) {
        UserApi.register(api);
        ClientsApi.register(api);
        FarpApi.register(api);
        SaleApi.register(api);
        StorageApi.register(api);
        DriverApi.register(api);
        DispatchApi.register(api);
    }

    private StubServer(int port) throws IOException {
        state = State.fromSeed();
        routes(api);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with fresh state from seed.json. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
            if (path.startsWith("upload/") && path.length() > 7) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] file = type != null && type.startsWith("multipart/") ? multipartFile(body, type) : body;
                synchronized (state) {
                    state.files.put(path.substring(7), file);
                }
                log(ex, path, file.length + " bytes");
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("files/")) {
                byte[] file;
                synchronized (state) {
                    file = state.files.get(path.substring(6));
                }
                if (file == null && path.startsWith("files/art/")) file = placeholder(path);
                log(ex, path, file == null ? "404" : file.length + " bytes");
                if (file == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
            } else if (path.startsWith("contract/")) {
                String html;
                synchronized (state) {
                    html = ClientsApi.contractHtml(state, Long.parseLong("0" + path.substring(9).replaceAll("\\D", "")));
                }
                log(ex, path, html == null ? "404" : "ok");
                if (html == null) send(ex, 404, "text/plain", "no such contract".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (api.has(path)) {
                String json = api.call(path, state, new String(body, StandardCharsets.UTF_8),
                        ex.getRequestHeaders().getFirst("token"), base);
                log(ex, path, json.length() > 300 ? json.substring(0, 300) + "..." : json);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                log(ex, path, "404");
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void log(HttpExchange ex, String path, String result) {
        System.out.println("[stubserver] " + ex.getRequestMethod() + " /" + path + " -> " + result);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The content of the first part of a multipart body. */
    private static byte[] multipartFile(byte[] body, String type) {
        String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] head = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] end = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, head, 0);
        if (start < 0) return body;
        start += head.length;
        int stop = indexOf(body, end, start);
        byte[] out = new byte[(stop < 0 ? body.length : stop) - start];
        System.arraycopy(body, start, out, 0, out.length);
        return out;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A plain solid placeholder PNG for seeded art (banners, products, stations), its colour from the name. */
    private static byte[] placeholder(String path) throws IOException {
        int[] palette = {0x4f81bd, 0xc0504d, 0x9bbb59, 0x8064a2, 0x4bacc6, 0xf79646};
        int w = 160, h = 120, rgb = palette[(path.hashCode() & 0x7fffffff) % palette.length];
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++, i += 3) {
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stubserver] listening on " + s.baseUrl());
        synchronized (s.state) {
            for (JSONObject u : s.state.users)
                System.out.println("[stubserver] role " + u.getIntValue("role") + " (" + State.ROLE_NAMES[u.getIntValue("role")]
                        + ") phone " + u.getString("phone") + " password " + u.getString("pwd") + " " + u.getString("name"));
        }
    }
}
