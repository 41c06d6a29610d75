package com.example.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the wallpaper server and the secrets server (outside services that can't be had here).
 * It serves the folder it is given: GET /wallpapers lists each sub-folder as a category whose images
 * are the files inside; GET /secrets answers the folder's secrets.json; any other path answers that
 * file of the folder. Run: java -cp target/test-classes:$(gson jar) com.example.stubs.StubServer FOLDER [PORT]
 */
public final class StubServer {
    public static HttpServer start(File folder, int port) throws IOException {
        File root = folder.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/wallpapers")) {
                send(exchange, 200, wallpapers(root, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/"));
                return;
            }
            File file = new File(root, path.equals("/secrets") ? "secrets.json" : path).getCanonicalFile();
            if (file.isFile() && file.toPath().startsWith(root.toPath())) send(exchange, 200, Files.readAllBytes(file.toPath()));
            else send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        return server;
    }

    private static byte[] wallpapers(File root, String base) {
        List<Map<String, Object>> categories = new ArrayList<>();
        File[] dirs = root.listFiles(File::isDirectory);
        Arrays.sort(dirs);
        for (File dir : dirs) {
            List<Map<String, String>> images = new ArrayList<>();
            File[] files = dir.listFiles(File::isFile);
            Arrays.sort(files);
            for (File f : files) images.add(Map.of("img", base + encode(dir.getName()) + "/" + encode(f.getName())));
            categories.add(Map.of("title", dir.getName(), "sub", images));
        }
        return new Gson().toJson(categories).getBytes(StandardCharsets.UTF_8);
    }

    private static String encode(String name) {
        return URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8765);
    }
}
