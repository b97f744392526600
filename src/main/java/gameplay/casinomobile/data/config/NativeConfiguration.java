/*
 * Fills the static lotteryList and sportsList from a remote native configuration, falling back to
 * the bundled native_config.json asset. configure only starts an asynchronous Retrofit call, and
 * its callback either takes both lists from the response or calls configureFromAsset. Code reading
 * the lists right after configure may still see their earlier contents until a callback has run.
 * The lists are replaced whole, never edited in place.
 */
package gameplay.casinomobile.data.config;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;

import gameplay.casinomobile.data.model.Lottery;
import gameplay.casinomobile.data.model.NativeResponse;
import gameplay.casinomobile.data.model.Sports;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.FileManager;
import gameplay.casinomobile.utils.StringUtil;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * {@link NativeConfiguration} loads the lottery and sports lists from the remote
 * configuration, falling back to the bundled asset.
 */
public class NativeConfiguration {

    /**
     * Lottery IDs
     */
    public static final int W_KENO_ID = 8;
    public static final int THE_LADDER_ID = 9;
    public static final int KENO_ID = 6;
    public static final int PK10_ID = 7;

    /**
     * Sports IDs
     */
    public static final int A_SPORTS_ID = 1;
    public static final int E_SPORTS_ID = 2;
    public static final int V_SPORTS_FOOTBALL_ID = 3;
    public static final int V_SPORTS_BASKETBALL_ID = 4;
    public static final int X_SPORTS_ID = 5;
    private static final String TAG = NativeConfiguration.class.getSimpleName();
    public static List<Lottery> lotteryList = new ArrayList<>();
    public static List<Sports> sportsList = new ArrayList<>();

    /**
     * Load remote configuration, falling back to the bundled asset
     *
     * @param context App context
     */

    public static void configure(Context context) {
        try {
            // A missing package makes this throw, which the catch below turns into the asset
            // fallback; pinfo is captured by the callback for the version check.
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            NativeConfiguration.makeNativeService(context)
                    .loadNativeConfiguration()
                    .enqueue(new Callback<NativeResponse>() {
                        // Retrofit delivers this callback on the Android main thread by default,
                        // so the lists are reassigned there.
                        @Override
                        public void onResponse(Call<NativeResponse> call, Response<NativeResponse> response) {
                            //Use the remote config only when its version code is at least the installed one
                            if (response.isSuccessful() && response.body().versionCode >= pinfo.versionCode) {
                                // Both lists come from the same body, so lottery and sports data
                                // always match one configuration. With an installed versionCode of
                                // 40, a remote versionCode of 40 or higher is used, while 39 falls
                                // to the asset.
                                lotteryList = response.body().lottery;
                                sportsList = response.body().sports;
                            } else {
                                // Reached for a non-success HTTP status or a remote config older
                                // than the installed build.
                                configureFromAsset();
                            }
                        }


                        @Override
                        public void onFailure(Call<NativeResponse> call, Throwable t) {
                            // Network errors and failures to parse the body end here and also use
                            // the asset.
                            configureFromAsset();
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            // Covers exceptions thrown while building the service or queueing the call.
            configureFromAsset();
            e.printStackTrace();
        }
    }

    private static void configureFromAsset() {
        try {
            // Any failure here, such as a missing asset or malformed JSON, is caught below and
            // leaves both lists as they were.
            byte[] result = FileManager.getInstance().allBytes("native_config.json");
            String loadJSON = StringUtil.convertStreamToString(new ByteArrayInputStream(result));

            Gson gson = new Gson();
            NativeResponse nativeResponse = gson.fromJson(loadJSON, NativeResponse.class);
            // Gson returns null for empty input, so an empty asset keeps the current lists.
            if (nativeResponse != null) {
                lotteryList = nativeResponse.lottery;
                sportsList = nativeResponse.sports;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create connection to load configuration
     *
     * @param context App context
     * @return {@link NativeService} contains interface with remote configuration service.
     */
    static NativeService makeNativeService(Context context) {
        String baseUrl = "tcggaming06".equals("uat") ? "http://casino.uat.example/mob/" : Configuration.STATIC_RESOURCES_ROOT;

        // Each call builds a fresh OkHttpClient and Retrofit instance; the Gson converter turns
        // the body into the response model.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NativeService.class);
    }
}
