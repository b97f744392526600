package gameplay.casinomobile.data.config;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.google.gson.Gson;

import gameplay.casinomobile.data.model.ProviderConfig;
import gameplay.casinomobile.data.model.SlotsConfigResponse;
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
 * {@link SlotsConfiguration} fetches data associated with slots providers. This could be used to
 * open specific slot game or provide mapping screen orientation for exact game.
 */
public class SlotsConfiguration {
    private static final String TAG = SlotsConfiguration.class.getSimpleName();

    public static final String PROVIDER_PLAYNGO = "png"; //Play'N GO
    public static final String PROVIDER_PLAYSON = "pls"; //Playson
    public static final String PROVIDER_GENESIS = "gns"; //Gaming1/Genesis
    public static final String PROVIDER_PLAYTECH = "pt"; //Playtech
    public static final String PROVIDER_QTECH = "qt"; //QTech
    public static final String PROVIDER_UC8 = "uc8"; //uc8 Slots
    public static final String PROVIDER_MGS = "mgs"; //Microgaming
    public static final String PROVIDER_BETSOFT = "bs"; //Betsoft
    public static final String PROVIDER_PRAGMATICPLAY = "pp"; //pragmaticplay
    public static final String PROVIDER_ISOFTBET = "isb"; //iSoft
    public static final String PROVIDER_MRSLOTTY = "mrs"; //Mr Slotty
    public static final String PROVIDER_GAMEPLAY = "gpi";
    public static final String PROVIDER_CRESCENDO = "ctxm"; // Crescendo Slots

    /**
     * Starts empty and is reassigned whole by configure. Until then getCustomUserAgent returns the
     * source unchanged and getOrientation returns SCREEN_ORIENTATION_UNSPECIFIED.
     */
    public static List<ProviderConfig> providerConfigList = new ArrayList<>();

    /**
     * Load remote configuration, falling back to the bundled asset
     *
     * @param context App context
     */
    public static void configure(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            SlotsConfiguration.makeNativeService(context)
                    .loadSlotConfiguration()
                    .enqueue(new Callback<SlotsConfigResponse>() {
                        @Override
                        public void onResponse(Call<SlotsConfigResponse> call, Response<SlotsConfigResponse> response) {
                            //Use the remote config only when its version code is at least the installed one
                            if (response.isSuccessful() && response.body().versionCode >= pinfo.versionCode) {
                                providerConfigList = response.body().providerConfigList;
                            } else {
                                configureFromAsset();
                            }
                        }


                        @Override
                        public void onFailure(Call<SlotsConfigResponse> call, Throwable t) {
                            configureFromAsset();
                            t.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            configureFromAsset();
            e.printStackTrace();
        }
    }

    /**
     * Failures are only printed and leave providerConfigList as it was.
     */
    private static void configureFromAsset() {
        try {
            byte[] result = FileManager.getInstance().allBytes("slots_config.json");
            String loadJSON = StringUtil.convertStreamToString(new ByteArrayInputStream(result));

            Gson gson = new Gson();
            SlotsConfigResponse slotsConfigResponse = gson.fromJson(loadJSON, SlotsConfigResponse.class);
            if (slotsConfigResponse != null) {
                providerConfigList = slotsConfigResponse.providerConfigList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retrieve user agent specific for game was choose given game id and provider
     *
     * @param source       Default user agent
     * @param providerCode Provider name
     * @param gameId       Game id
     * @return User agent need to assign to current {@link android.webkit.WebSettings}
     */
    public static String getCustomUserAgent(String source, String providerCode, String gameId) {
        // A null in any argument returns null, not the source.
        if (providerCode == null || gameId == null || source == null)
            return null;

        // Only the first config whose id equals providerCode is checked. The break skips later
        // entries with the same id, even if they list the game.
        for (ProviderConfig providerConfig : providerConfigList) {
            if (providerCode.equals(providerConfig.id)) {
                // The override applies only when the config has a user agent and its
                // affectedGameIds contains gameId. Otherwise source is returned as given.
                if (providerConfig.userAgent != null && providerConfig.affectedGameIds != null
                        && providerConfig.affectedGameIds.contains(gameId)) {
                    //"CHR" shortens the Chrome token of the default user agent
                    if ("CHR".equals(providerConfig.userAgent) && source.contains("Chrome")) {
                        // replace changes every occurrence: "... Chrome/70.0 Mobile Safari"
                        // becomes "... Chr/70.0 Mobile Safari".
                        source = source.replace("Chrome", "Chr");
                    } else {
                        // Any other configured value replaces the whole user agent. So does "CHR"
                        // when source has no Chrome token.
                        source = providerConfig.userAgent;
                    }
                }
                break;
            }
        }
        Log.d(TAG, source);
        return source;
    }

    /**
     * Retrieve screen orientation for game was choose given game id and provider
     *
     * @param providerCode Provider name
     * @param gameId       Game id
     * @return {@link ActivityInfo} screen orientation value
     */
    public static int getOrientation(String providerCode, String gameId) {
        // providerCode must not be null, since equals is called on it.
        for (ProviderConfig providerConfig : providerConfigList) {
            if (providerCode.equals(providerConfig.id)) {
                // Orientation 1 maps to sensor portrait and 2 to sensor landscape. Any other
                // value, or no matching provider, gives SCREEN_ORIENTATION_UNSPECIFIED; only the
                // first matching config counts.
                switch (providerConfig.orientation) {
                    case 1:
                        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    case 2:
                        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                }
                break;
            }
        }
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }


    /**
     * Create connection to load configuration
     *
     * @param context App context
     * @return {@link NativeService} contains interface with remote configuration service.
     */
    static NativeService makeNativeService(Context context) {
        String baseUrl = "tcggaming06".equals("uat") ? "http://casino.uat.example/mob/" : Configuration.STATIC_RESOURCES_ROOT;

        // Same as NativeConfiguration.makeNativeService: a new client and Retrofit instance are
        // built per call.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NativeService.class);
    }
}
