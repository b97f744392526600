package gameplay.casinomobile.data.model;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ServerSocket;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.MemberSite;

/** Runs the stand-in member site on a free loopback port and reads its replies with Gson as Retrofit's converter does. */
class MemberSiteReplies {
    private final MemberSite site;
    private final String base;
    private final OkHttpClient client = new OkHttpClient();

    MemberSiteReplies() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        site = MemberSite.start(port);
        base = "http://127.0.0.1:" + port + "/";
    }

    <T> T get(String path, Class<T> type) throws IOException {
        Request request = new Request.Builder().url(base + path).header("Token", "t0k3n").build();
        try (Response response = client.newCall(request).execute()) {
            return new Gson().fromJson(response.body().charStream(), type);
        }
    }

    void stop() throws IOException {
        site.stop();
    }
}
