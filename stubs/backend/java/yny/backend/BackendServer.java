// Part of the replacement of the app's two backends (the YiNong backend and the Torravel backend):
// the HTTP server that serves both under one base, routes "module/method" to the areas and serves
// uploaded and generated files.
package yny.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * One local server for both backends: the YiNong modules (app, sms, org, cms, hotWireKb, reply,
 * allInOne) and the Torravel modules (easyPeople, solarTermsPic, user, oneWebAllService, homepage)
 * share the base "http://127.0.0.1:port/api/", since their module names never collide.
 */
public final class BackendServer {

    /** A path's work: the parsed request in, the whole JSON envelope out. */
    interface Route {
        JsonElement handle(Request request) throws IOException;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer httpServer;
    private final ExecutorService executor;
    private final Path dataDir;
    private final Path filesDir;
    private final Map<String, Route> routes = new HashMap<>();
    private final SmsGateway smsGateway = new SmsGateway();
    private final Orgs orgs;
    private final Accounts accounts;
    private final Version version;

    private BackendServer(HttpServer httpServer, Path dataDir) throws IOException {
        this.httpServer = httpServer;
        this.dataDir = dataDir;
        this.filesDir = Files.createTempDirectory("yny-backend-files");
        this.orgs = new Orgs(this);
        this.accounts = new Accounts(this);
        this.version = new Version(this);
        new PublicInfo(this);
        new SolveByNet(this);
        new CountryDevelop(this);
        new Yinongshe(this);
        new PublicService(this);
        new Maps(this);
        new PersonalCenter(this);
        this.executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "yny-backend");
            thread.setDaemon(true);
            return thread;
        });
        httpServer.createContext("/", this::exchange);
        httpServer.setExecutor(executor);
    }

    /**
     * Starts the server on 127.0.0.1; port 0 picks a free port.
     */
    public static BackendServer start(int port, Path dataDir) {
        try {
            HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer server = new BackendServer(httpServer, dataDir);
            httpServer.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    public String getBaseUrl() {
        return rootUrl() + "api/";
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
        try (Stream<Path> files = Files.walk(filesDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The SMS gateway's outbox: the last code generated for that phone, or null. */
    public String lastSmsCode(String phone) {
        return smsGateway.lastCode(phone);
    }

    /** What homepage/lastestVersion offers for that system from now on. */
    public void publishVersion(String mobileSystem, String version) {
        synchronized (this) {
            this.version.publish(mobileSystem, version);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        BackendServer server = start(port, dataDir);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.getBaseUrl());
        Thread.currentThread().join();
    }

    // ---- what the areas use ----

    void route(String path, Route route) {
        routes.put(path, route);
    }

    JsonObject load(String fileName) {
        return Data.load(dataDir.resolve(fileName));
    }

    String rootUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The absolute address of a file served under /files/. */
    String fileUrl(String name) {
        return rootUrl() + "files/" + name;
    }

    Path filesDir() {
        return filesDir;
    }

    SmsGateway sms() {
        return smsGateway;
    }

    Orgs orgs() {
        return orgs;
    }

    Accounts accounts() {
        return accounts;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                String key = path.substring("/api/".length());
                if (key.endsWith("/")) {
                    key = key.substring(0, key.length() - 1);
                }
                answer(exchange, key);
            } else if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
            } else {
                send(exchange, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject error = Envelope.refuse("服务器内部错误");
            send(exchange, 500, "application/json;charset=UTF-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange, String key) throws IOException {
        Route route = routes.get(key);
        if (route == null) {
            JsonObject missing = Envelope.refuse("404", "接口不存在: " + key);
            send(exchange, 404, "application/json;charset=UTF-8", GSON.toJson(missing).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Request request = Request.parse(exchange);
        String body;
        synchronized (this) {
            body = GSON.toJson(absolute(route.handle(request)));
        }
        send(exchange, 200, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Data files name this server's own files as "files/…"; answers carry them as absolute URLs.
     */
    private JsonElement absolute(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(absolute(item));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("files/")) {
            return new JsonPrimitive(rootUrl() + element.getAsString());
        }
        return element;
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = null;
        String type = "application/octet-stream";
        if (name.startsWith("img/") && name.endsWith(".png") && !name.contains("..")) {
            bytes = placeholderPng(name);
            type = "image/png";
        } else if (!name.contains("/") && !name.contains("..")) {
            synchronized (this) {
                Path apk = version.apkFile(name);
                Path file = apk != null ? apk : filesDir.resolve(name);
                if (Files.isRegularFile(file)) {
                    bytes = Files.readAllBytes(file);
                    type = Files.probeContentType(file);
                    if (name.endsWith(".apk")) {
                        type = "application/vnd.android.package-archive";
                    }
                }
            }
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    /**
     * Pictures the data files name (previews, portraits, solar terms) are plain tiles, one colour
     * per name.
     */
    private static byte[] placeholderPng(String name) throws IOException {
        int rgb = 0x808080 | (name.hashCode() & 0x7f7f7f);
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
