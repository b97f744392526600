/*
 * Declares a Retrofit endpoint that fetches the lottery configuration JSON from the static
 * resources root, and a factory that builds the client for it. create puts an OkHttp client with a
 * body-level logger and a header interceptor behind Retrofit with Gson conversion. The returned
 * proxy sends a request only when its Call is executed or enqueued.
 */
package gameplay.casinomobile.data.remote;

import android.content.Context;

import gameplay.casinomobile.data.model.GpiLotteryResponse;
import gameplay.casinomobile.utils.Configuration;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public interface GpiService {
    String TAG = GpiService.class.getSimpleName();

    @GET("lottery-config.json")
    Call<GpiLotteryResponse> loadLottery();

    class MakeGpiService {

        public static GpiService create(Context context) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Rebuilds every outgoing request with a JSON content type and no-cache headers.
            // header() replaces any existing value of the same name, and the method and body carry
            // over unchanged.
            Interceptor headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    Request.Builder requestBuilder = original.newBuilder()
                        .header("Content-Type", "application/json")
                        .header("Cache-Control", "no-cache")
                        .method(original.method(), original.body());
                    return chain.proceed(requestBuilder.build());
                }
            };

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Interceptors run in the order they are added, so the logger sees the request before
            // the header interceptor sets its headers, and those headers do not appear in the log.
            httpClient.addInterceptor(logging);
            httpClient.addInterceptor(headerInterceptor);

            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Configuration.STATIC_RESOURCES_ROOT)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
            return retrofit.create(GpiService.class);
        }
    }
}
