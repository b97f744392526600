package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the member site, which can't be had here, on 127.0.0.1:
 * - its HTTP API read by data.remote.NativeService (base MEMBERSITE_DOMAIN, "_secure/ajax/..."),
 * - its static resources under STATIC_RESOURCES_ROOT ("/static/": lottery-config.json read by
 *   data.remote.GpiService, native_config.json and slots_config.json read by data.config.*),
 * - the virtual-table assets zips under STATIC_DOWNLOAD_ROOT ("/download/"), fetched by
 *   controls.download.AssetsDownloader and read by the Virtual*Game tables,
 * - images (one plain placeholder PNG) and the web pages the app opens (one small HTML page),
 * - the member-system deposit calls of net.memberSystem.MemberSystemService (POST, any path).
 * Replies are the files under stubs/server/data/membersite/, found by the request path.
 */
public class MemberSite {
    /** The salt MemberSystemService hashes a deposit order with. */
    static final String HASH_SALT = "HASH_SALT_PLACEHOLDER";

    private static final String API = "/_secure/ajax/";

    private final MockWebServer server = new MockWebServer();
    private final File root;
    private final AtomicLong lastOrderId = new AtomicLong(100000);

    private MemberSite(File root) {
        this.root = root;
    }

    /** Starts the stand-in on 127.0.0.1:port, serving the data files of stubs/server/data/membersite. */
    public static MemberSite start(int port) throws IOException {
        MemberSite site = new MemberSite(new File(System.getProperty("user.dir"), "stubs/server/data/membersite"));
        if (!site.root.isDirectory()) {
            throw new IOException("no data files at " + site.root);
        }
        site.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return site.answer(request);
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
        site.server.start(InetAddress.getByName("127.0.0.1"), port);
        return site;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) throws IOException {
        if ("POST".equals(request.getMethod())) {
            return memberSystem(request.getBody().readUtf8());
        }
        if (!"GET".equals(request.getMethod())) {
            return new MockResponse().setResponseCode(405);
        }
        String path = request.getRequestUrl().encodedPath();
        if (path.contains("..")) {
            return new MockResponse().setResponseCode(404);
        }
        if (path.startsWith(API)) {
            return api(path.substring(API.length()), request);
        }
        if (path.startsWith("/download/")) {
            return download(path.substring("/download/".length()));
        }
        if (path.startsWith("/static/") && path.endsWith(".json")) {
            File file = new File(root, path.substring(1));
            return file.isFile() ? json(read(file)) : new MockResponse().setResponseCode(404);
        }
        String lower = path.toLowerCase();
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
            return file("image/png", Files.readAllBytes(new File(root, "placeholder.png").toPath()));
        }
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody(read(new File(root, "page.html")));
    }

    /** The member-site API: the reply of each path is the file of that path plus ".json". */
    private MockResponse api(String path, RecordedRequest request) throws IOException {
        // what concerns the member (messages, announcements) needs the session token the app sends
        if (path.startsWith("user/") && isEmpty(request.getHeader("Token"))) {
            return new MockResponse().setResponseCode(401);
        }
        File file = new File(root, "_secure/ajax/" + path + ".json");
        if (file.isFile()) {
            return json(read(file));
        }
        String[] parts = path.split("/");
        if (parts.length == 2 && parts[1].equals("contents")) {
            // a language without its own translations gets the English ones
            return json(read(new File(root, "_secure/ajax/en/contents.json")));
        }
        if (parts.length == 2 && parts[0].equals("games")) {
            return json(gamesOf(parts[1]));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The games of one provider, taken from the reply listing all games by provider. */
    private String gamesOf(String provider) throws IOException {
        JsonObject all = new JsonParser().parse(read(new File(root, "_secure/ajax/games.json"))).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("Provider", provider);
        data.add("Games", new JsonArray());
        for (JsonElement entry : all.getAsJsonArray("ResponseData")) {
            if (entry.getAsJsonObject().get("Provider").getAsString().equalsIgnoreCase(provider)) {
                data.add("Games", entry.getAsJsonObject().get("Games"));
            }
        }
        all.add("ResponseData", data);
        return all.toString();
    }

    /**
     * A zip "NAME.zip" holds the folder NAME with the files of virtual-assets.txt: the tables read
     * their clips and sounds from the unzipped folder. Any other download is a small file.
     */
    private MockResponse download(String name) throws IOException {
        if (!name.endsWith(".zip")) {
            return file("application/octet-stream", name.getBytes(StandardCharsets.UTF_8))
                    .setHeader("Content-Disposition", "attachment; filename=\"" + name + "\"");
        }
        String folder = name.substring(0, name.length() - ".zip".length());
        byte[] video = Files.readAllBytes(new File(root, "placeholder.mp4").toPath());
        byte[] sound = Files.readAllBytes(new File(root, "silent.mp3").toPath());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String file : Files.readAllLines(new File(root, "virtual-assets.txt").toPath(), StandardCharsets.UTF_8)) {
                if (file.trim().isEmpty()) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(folder + "/" + file.trim()));
                zip.write(file.endsWith(".mp4") ? video : sound);
                zip.closeEntry();
            }
        }
        return file("application/zip", bytes.toByteArray());
    }

    /**
     * The member system. The deposit check (body with "memberCode") answers the pay groups as
     * "id,min,max|..."; the deposit order (body with "hashToken") checks the hash the app computes
     * from the order's fields and answers "order id|pay page|signature". Both are plain text.
     */
    private MockResponse memberSystem(String body) throws IOException {
        JsonObject request;
        try {
            request = new JsonParser().parse(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody("bad request");
        }
        String groups = read(new File(root, "member-system/paygroups.txt")).trim();
        if (request.has("memberCode")) {
            if (isEmpty(text(request, "operatorId")) || isEmpty(text(request, "memberCode"))) {
                return new MockResponse().setResponseCode(400).setBody("bad request");
            }
            return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(groups);
        }
        if (!request.has("hashToken")) {
            return new MockResponse().setResponseCode(404);
        }
        String operator = text(request, "operatorId");
        String method = text(request, "payMethodId");
        BigDecimal amount;
        try {
            amount = new BigDecimal(text(request, "requestAmount"));
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody("bad amount");
        }
        String hash = md5(operator + method + amount.toPlainString() + HASH_SALT);
        if (isEmpty(text(request, "sessionToken")) || !hash.equalsIgnoreCase(text(request, "hashToken"))) {
            return new MockResponse().setResponseCode(403).setBody("bad hash");
        }
        for (String group : groups.split("\\|")) {
            String[] values = group.split(",");
            if (values[0].equals(method)) {
                if (amount.compareTo(new BigDecimal(values[1])) < 0 || amount.compareTo(new BigDecimal(values[2])) > 0) {
                    return new MockResponse().setResponseCode(400).setBody("amount out of range");
                }
                String order = String.valueOf(lastOrderId.incrementAndGet());
                String page = "http://127.0.0.1:" + server.getPort() + "/pay/" + order;
                return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
                        .setBody(order + "|" + page + "|" + md5(order + method + amount.toPlainString() + HASH_SALT));
            }
        }
        return new MockResponse().setResponseCode(400).setBody("unknown pay method");
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }

    private static MockResponse file(String type, byte[] content) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(content));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
