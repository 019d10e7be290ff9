package example.animehub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the site m.animehub.example, which can't be reached from here: a small HTTP server
 * on loopback. It serves the ten feed list pages ({@code /<feed>?PageNo=N}, PAGE_SIZE entries a
 * page, none past the last page) from a data file, in the markup that the app's CoverItem, NewsItem
 * and PicItem read, and the images in the {@code img/} folder beside the data file under
 * {@code /img/}. The app reaches it as a proxy: point http.proxyHost and http.proxyPort at it.
 *
 * <p>The data file has a line an entry, tab-separated: feed, title, image URL, page URL, then a
 * number (popularity for video feeds, views for news) and an author (video feeds). Lines starting
 * with # are comments.
 */
public class SiteServer {
    public static final int PAGE_SIZE = 5;
    static final List<String> VIDEO_FEEDS = Arrays.asList("cover", "china", "movie", "sanciyuan");
    static final List<String> PICTURE_FEEDS = Arrays.asList("acgpic", "hentai", "cosplay", "games", "shop");

    private final HttpServer server;
    private final File folder;
    private final Map<String, List<String[]>> feeds = new LinkedHashMap<>();

    public SiteServer(File dataFile) throws IOException {
        folder = dataFile.getParentFile();
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] entry = line.split("\t", -1);
            feeds.computeIfAbsent(entry[0], k -> new ArrayList<>()).add(entry);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String feed = path.substring(1);
        if (path.startsWith("/img/") && new File(folder, path).isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(new File(folder, path).toPath()));
        } else if (feed.equals("news") || VIDEO_FEEDS.contains(feed) || PICTURE_FEEDS.contains(feed)) {
            String query = exchange.getRequestURI().getQuery();
            int page = Integer.parseInt(query.substring(query.indexOf("PageNo=") + "PageNo=".length()));
            send(exchange, 200, "text/html; charset=utf-8", page(feed, page).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    String page(String feed, int page) {
        List<String[]> entries = feeds.getOrDefault(feed, new ArrayList<>());
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(feed).append("</title></head><body><ul>\n");
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(page * PAGE_SIZE, entries.size()); i++) {
            String[] e = entries.get(i);
            if (feed.equals("news")) {
                html.append("<li><a href=\"").append(esc(e[3])).append("\"><img src=\"").append(esc(e[2]))
                        .append("\"><p>").append(esc(e[1])).append("</p><p>围观:").append(e[4]).append("人</p></a></li>\n");
            } else if (VIDEO_FEEDS.contains(feed)) {
                html.append("<li><a class=\"bname\" href=\"").append(esc(e[3])).append("\">").append(esc(e[1]))
                        .append("</a><img src=\"").append(esc(e[2])).append("\"><label>人气：").append(e[4])
                        .append("</label><span class=\"author\">").append(esc(e[5])).append("</span></li>\n");
            } else {
                html.append("<li><a href=\"").append(esc(e[3])).append("\"><div class=\"thumb\" data-image=\"")
                        .append(esc(e[2])).append("\"></div><h3>").append(esc(e[1])).append("</h3></a></li>\n");
            }
        }
        return html.append("</ul></body></html>\n").toString();
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
