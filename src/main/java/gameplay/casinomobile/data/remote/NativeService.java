/*
 * Declares the Retrofit endpoints the app reads from the member site, each returning a Call of its
 * Gson-mapped response. MakeNativeService.create builds the one client they share: an OkHttp
 * client with a body logger and an interceptor that stamps session, language and platform headers
 * onto every request, under the member site domain as base URL. The paths have no leading slash,
 * so Retrofit resolves them under that base.
 */
package gameplay.casinomobile.data.remote;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.data.model.AnnouncementResponse;
import gameplay.casinomobile.data.model.BannerResponse;
import gameplay.casinomobile.data.model.ClubResponse;
import gameplay.casinomobile.data.model.GameResponse;
import gameplay.casinomobile.data.model.LotteryResponse;
import gameplay.casinomobile.data.model.MSGameResponse;
import gameplay.casinomobile.data.model.NativeResponse;
import gameplay.casinomobile.data.model.ProviderResponse;
import gameplay.casinomobile.data.model.SlotsConfigResponse;
import gameplay.casinomobile.data.model.SportsResponse;
import gameplay.casinomobile.data.model.TranslationResponse;
import gameplay.casinomobile.data.model.UnreadResponse;
import gameplay.casinomobile.domains.User;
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
import retrofit2.http.Path;

public interface NativeService {
    String TAG = NativeService.class.getSimpleName();

    @GET("_secure/ajax/products/native/other/sports")
    Call<SportsResponse> loadSports();

    @GET("_secure/ajax/products/native/other/vsports")
    Call<SportsResponse> loadVsports();

    @GET("_secure/ajax/products/native/other/lottery")
    Call<LotteryResponse> loadLottery();

    @GET("_secure/ajax/games?cashier=Funds/default.aspx&lobby=Slots&configfile=native")
    Call<GameResponse> loadAllGames();

    @GET("_secure/ajax/games/clubs/android")
    Call<ClubResponse> loadClubs();

    @GET("_secure/ajax/products/native/other/games")
    Call<MSGameResponse> loadMsGames();

    /**
     * Retrofit puts provider into the {PROVIDER} segment and URL-encodes it, while the fixed query
     * string is kept as written.
     */
    @GET("_secure/ajax/games/{PROVIDER}?cashier=Funds/default.aspx&lobby=Slots&configfile=native")
    Call<ProviderResponse> loadGamesByProvider(@Path("PROVIDER") String provider);

    @GET("_secure/ajax/banners/native/other")
    Call<BannerResponse> loadBanners();

    @GET("native_config.json")
    Call<NativeResponse> loadNativeConfiguration();

    /**
     * language fills the {LANG} path segment per call, separately from the LanguageCode header,
     * which comes from app resources.
     */
    @GET("_secure/ajax/{LANG}/contents")
    Call<TranslationResponse> loadTranslations(@Path("LANG") String language);

    @GET("slots_config.json")
    Call<SlotsConfigResponse> loadSlotConfiguration();

    @GET("_secure/ajax/user/pmessages/unread")
    Call<UnreadResponse> loadUnreadCount();

    @GET("_secure/ajax/user/announcement")
    Call<AnnouncementResponse> loadAnnouncements();


    class MakeNativeService {

        /**
         * The interceptor captures context, so the token and language are looked up on each
         * request rather than fixed when the service is built.
         */
        public static NativeService create(final Context context, User user) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            Interceptor headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    Request.Builder requestBuilder = original.newBuilder()
                        .header("Content-Type", "application/json")
                        .header("Token", SharedPrefs.getString(context, "PREF_KEY_TOKEN_ID"))
                        .header("LanguageCode", context.getString(R.string.language))
                        .header("SubPlatformId", "22")
                        .header("Cache-Control", "no-cache")
                        .method(original.method(), original.body());

                    return chain.proceed(requestBuilder.build());
                }
            };

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Interceptors run in insertion order, so the logger records each request before these
            // headers, token included, are added.
            httpClient.addInterceptor(logging);
            httpClient.addInterceptor(headerInterceptor);

            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Configuration.MEMBERSITE_DOMAIN + "/")
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
            return retrofit.create(NativeService.class);
        }
    }
}
