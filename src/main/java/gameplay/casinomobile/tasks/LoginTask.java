/*
 * Logs a player in through a token service and a socket connection, then caches catalog data
 * locally. execute attaches the task to the client and starts RequestTokenTask; a usable token
 * leads to RetrieveIPAddressTask, then connect, and socketConnected sends the auth message. Server
 * replies arrive in the @Received methods: success sends updateip and getbalance, and for one
 * operator also loads clubs and games into the DAO session, after which the balance reply reports
 * onSuccess. Failures report onError, and socket closures trigger a limited number of
 * reconnections before onConnectionClosed.
 */
package gameplay.casinomobile.tasks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.CustomProperties;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.data.model.Club;
import gameplay.casinomobile.data.model.ClubResponse;
import gameplay.casinomobile.data.model.DaoSession;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.data.model.GameResponse;
import gameplay.casinomobile.data.model.GameResponseData;
import gameplay.casinomobile.data.model.JoinClubWithProviders;
import gameplay.casinomobile.data.model.Provider;
import gameplay.casinomobile.data.model.PublishedTo;
import gameplay.casinomobile.data.model.Section;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.ConnectedEvent;
import gameplay.casinomobile.events.DisconnectEvent;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginTask {
    /**
     * Set by field injection through LoginTask$$InjectAdapter; it must be set before execute,
     * which attaches this task to it.
     */
    @Inject Client client;
    private static final String TAG = LoginTask.class.getSimpleName();
    /**
     * Number of reconnections allowed per run; retryCount starts from it and is reset to it once
     * the retries are used up.
     */
    private static int MAX_TRY = 3;
    /**
     * Application context.
     */
    private Context context;

    private Listener listener;

    /**
     * Separate HTTP client for the token, IP lookup and error log requests, independent of the
     * injected socket client.
     */
    private OkHttpClient okHttpClient = new OkHttpClient();

    private User player;

    /**
     * Remaining reconnection attempts.
     */
    private int retryCount = MAX_TRY;

    /**
     * False until connect runs, so a closure reported before then skips retrying and goes straight
     * to onConnectionClosed.
     */
    private boolean enableRetry;

    /**
     * Filled by RetrieveIPAddressTask just before connect and sent in the updateip message; it is
     * empty when the lookup fails or returns something too long.
     */
    private String ipAddress;

    /**
     * daoSession and nativeService stay null until authplayersucceed, so the loaders and save
     * tasks depend on that handler having run first.
     */
    private DaoSession daoSession;

    private NativeService nativeService;

    /**
     * Constructor
     *
     * @param application The context used for resources and package info.
     * @param user        The player to log in.
     * @param listener    Receives the login result.
     */
    public LoginTask(Context application, User user, Listener listener) {
        this.context = application;
        this.player = user;
        this.listener = listener;
    }

    /**
     * Builds a description of the device, OS and app version.
     */
    private String clientInfo() {
        String versionName = "";
        String clientInfo;

        // If the package lookup fails, versionName stays empty and the result ends with "APK ".
        try {
            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName + "(" + packageInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Three pipe-separated parts: the uppercased manufacturer and model, then the SDK constant
        // name, codename, release and API level in parentheses, then the app version name with its
        // version code in parentheses.
        clientInfo = Build.MANUFACTURER.toUpperCase() +
                " " + Build.MODEL.toUpperCase() +
                "|" + sdkName()
                + " " + Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")" +
                "|APK " + versionName;

        Log.d(TAG, clientInfo);

        return clientInfo;
    }

    private static String sdkName() {
        // Scans the public VERSION_CODES constants and returns the name of the first one whose
        // value equals the running API level. Fields that can't be read as an int are skipped by
        // the empty catch, and no match gives an empty string.
        for (java.lang.reflect.Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (field.getInt(null) == Build.VERSION.SDK_INT) {
                    return field.getName();
                }
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    private void connect() {
        Log.d(TAG, "connect");
        // Resets the login flags before every connection attempt, including reconnections from
        // socketClosed, and turns on retrying for later closures.
        enableRetry = true;
        player.loggedIn = false;
        player.inTable = false;
        // The auth message is not sent here but in socketConnected, once this connection is up.
        client.connect(Configuration.SERVER);
    }

    /**
     * Returns the string resource with the specified id.
     *
     * @param id The resource identifier.
     * @return The string resource.
     */
    private String getString(int id) {
        return context.getResources().getString(id);
    }


    private void loadAllGames() {
        nativeService.loadAllGames().enqueue(new Callback<GameResponse>() {
            @Override
            public void onFailure(Call<GameResponse> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<GameResponse> call, Response<GameResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, response.message());
                    return;
                }

                // Keys are lowercased provider names, so two providers that differ only in case
                // collapse into one entry and the later list wins.
                Map<String, List<Game>> gameData = new HashMap<>();
                for (GameResponseData datum : response.body().responseData) {
                    gameData.put(datum.provider.toLowerCase(), datum.games);
                }

                // Saving runs in a SaveGameDataTask, which first clears the old game tables.
                new SaveGameDataTask(gameData).execute();
            }
        });
    }

    private void loadClubs() {
        nativeService.loadClubs().enqueue(new Callback<ClubResponse>() {
            @Override
            public void onFailure(Call<ClubResponse> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ClubResponse> call, Response<ClubResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, response.message());
                    return;
                }

                new SaveClubDataTask(response.body().clubs).execute();
            }
        });
    }

    @Received
    public void authplayerfail() {
        Log.e(TAG, "authplayerfail");
        client.detach(this);
        if (listener != null) {
            listener.onError(getString(R.string.login_failed));
        }
    }

    @Received
    public void authplayersucceed(Message msg) {
        Log.e(TAG, "authplayersucceed");

        // initWith must run first because riskId and currency below are read from the player it
        // fills.
        player.initWith(msg);

        // System custom properties
        CustomProperties properties = new CustomProperties();
        properties.set("RiskId", player.riskId)
                .set("Currency", player.currency)
                .set("CustomLanguage", getString(R.string.language));
        AppCenter.setCustomProperties(properties);

        // The native service and DAO session are created only after authentication, because they
        // need the authenticated player and the club and game loaders below use them.
        this.nativeService = NativeService.MakeNativeService.create(context, player);
        this.daoSession = CasinoApplication.getInstance().getDaoSession();

        Message message = Message.create("updateip");
        // ipAddress may be empty if the lookup failed; it is sent anyway.
        message.content.put("ip", this.ipAddress);

        client.send(message);

        // Club and game catalogs load only for this one operator code. Both calls are asynchronous
        // and do not hold up the balance request.
        if (Configuration.OPERATOR.equals("W88")) {
            this.loadClubs();
            this.loadAllGames();
        }

        // The getbalance reply, handled in balance, is what completes the login.
        client.send(Message.create("getbalance"));
    }

    @Received
    public void authtimeout() {
        Log.e(TAG, "authtimeout");
        client.detach(this);
        if (listener != null) {
            listener.onError(getString(R.string.auth_timeout));
        }
    }

    @Received
    public void balance(Message msg) {
        Log.e(TAG, "balanceReceived");

        // The balance is stored before initCurrency and onSuccess so that both see the new value.
        player.balance = msg.content.get("value").getDecimalValue();
        Configuration.initCurrency(player);
        if (listener != null) {
            listener.onSuccess(player);
        }
        // Undoes the attach made in execute once the login has succeeded.
        client.detach(this);
    }

    public void execute() {
        // Attaches before the token request so that the task is registered for server replies
        // before any connection is made.
        client.attach(this);
        new RequestTokenTask().execute();
    }

    @Subscribe
    public void socketClosed(DisconnectEvent event) {
        Log.d(TAG, "socketClosed");
        // With MAX_TRY of 3, successive closures reconnect as retryCount goes to 2, 1 and 0. The
        // fourth closure takes the else branch, resets the count to 3 and reports
        // onConnectionClosed.
        if (retryCount > 0 && enableRetry) {
            retryCount -= 1;
            Log.d(TAG, String.format("Retry : \"%s\"", retryCount));
            connect();
        } else {
            retryCount = MAX_TRY;
            client.detach(this);
            listener.onConnectionClosed();
        }
    }

    @Subscribe
    public void socketConnected(ConnectedEvent event) {
        Log.d(TAG, "socketConnected");
        // Every new connection, reconnections included, sends auth again with the stored token and
        // a fresh clientInfo string.
        Message message = Message.create("auth");
        message.content.put("token", player.token);
        message.content.put("operator", Configuration.OPERATOR);
        message.content.put("sys", Configuration.SYSTEM);
        message.content.put("platform", "mobile");
        message.content.put("client", clientInfo());
        client.send(message);
    }

    /**
     * An interface for success and failure callbacks.
     */
    public interface Listener {
        /**
         * On connection closed error callback.
         */
        void onConnectionClosed();

        /**
         * Error callback
         *
         * @param error The error message.
         */
        void onError(String error);

        /**
         * Success callback
         *
         * @param user The logged-in player.
         */
        void onSuccess(User user);
    }

    /**
     * Replaces the stored games, sections and publishedTo rows with the map's data. onPreExecute
     * clears the three tables, and doInBackground then builds the rows and links each game to
     * them.
     */
    class SaveGameDataTask extends AsyncTask<Void, Void, Void> {
        Map<String, List<Game>> allGames = new HashMap<>();

        SaveGameDataTask(Map<String, List<Game>> data) {
            allGames = data;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            List<Game> gameList = new ArrayList<>();
            List<Section> sectionList = new ArrayList<>();
            List<PublishedTo> publishedToList = new ArrayList<>();
            List<Game> gamesFinal = new ArrayList<>();

            for (Map.Entry<String, List<Game>> entry : allGames.entrySet()) {
                String providerName = entry.getKey();
                List<Game> tempGames = entry.getValue();

                for (Game tempGame : tempGames) {
                    // Every game gets one Section and one PublishedTo row, with null fields when
                    // the game carries none, so each game can be linked to one of each.
                    Section tempSection = new Section(null, null, null, null, tempGame.id);
                    if (tempGame.section != null) {
                        tempSection = new Section(null, tempGame.section._home,
                                tempGame.section._top, tempGame.section._new, tempGame.id);
                    }

                    PublishedTo tempPublishedTo = new PublishedTo(null, null, tempGame.id);
                    if (tempGame.publishedTo != null) {
                        tempPublishedTo = new PublishedTo(null, tempGame.publishedTo.getMap(), tempGame.id);
                    }

                    // Provider ids are stored lowercased to match the lowercased keys built in
                    // loadAllGames and the lowercased provider names in the club join rows.
                    tempGame.setProviderId(providerName.toLowerCase());

                    sectionList.add(tempSection);
                    publishedToList.add(tempPublishedTo);
                }

                gameList.addAll(tempGames);
            }

            // Sections and publishedTo rows are inserted before the games so that their ids are
            // set by the time the linking loop below reads getId.
            daoSession.getSectionDao().insertOrReplaceInTx(sectionList);
            daoSession.getPublishedToDao().insertOrReplaceInTx(publishedToList);

            // Matches rows to games by game id by scanning both lists, so the work grows with
            // games times rows; if two rows share a game id, the later one is kept.
            for (Game game : gameList) {
                for (Section section : sectionList) {
                    if (section.getGameId().equals(game.getId())) {
                        game.setSection(section);
                        game.setSectionId(section.getId());
                    }
                }

                for (PublishedTo publishedTo : publishedToList) {
                    if (publishedTo.getGameId().equals(game.getId())) {
                        game.setPublishedTo(publishedTo);
                        game.setPublishedToId(publishedTo.getId());
                    }
                }

                gamesFinal.add(game);
            }

            daoSession.getGameDao().insertOrReplaceInTx(gamesFinal);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The delete runs on the main thread before the background insert, so the new data
            // replaces the old rather than adding to it.
            daoSession.getGameDao().deleteAll();
            daoSession.getSectionDao().deleteAll();
            daoSession.getPublishedToDao().deleteAll();
        }
    }

    class SaveClubDataTask extends AsyncTask<Void, Void, Void> {
        List<Club> clubList = new ArrayList<>();

        SaveClubDataTask(List<Club> list) {
            this.clubList = list;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            List<Provider> providers = new ArrayList<>();
            List<JoinClubWithProviders> joinClubWithProvidersList = new ArrayList<>();

            // Providers from all clubs go into one list, and each club and provider pair becomes a
            // join row keyed by club id and lowercased provider name.
            for (Club club : clubList) {
                providers.addAll(club.providers);
                for (Provider provider : club.providers) {
                    joinClubWithProvidersList.add(new JoinClubWithProviders(null, club.id, provider.name.toLowerCase()));
                }
            }

            // Clubs, providers and join rows are written in three separate transactions.
            daoSession.getClubDao().insertOrReplaceInTx(clubList);
            daoSession.getProviderDao().insertOrReplaceInTx(providers);
            daoSession.getJoinClubWithProvidersDao().insertOrReplaceInTx(joinClubWithProvidersList);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            daoSession.getClubDao().deleteAll();
            daoSession.getProviderDao().deleteAll();
            daoSession.getJoinClubWithProvidersDao().deleteAll();
        }
    }

    class RetrieveIPAddressTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            Request request = new Request.Builder()
                    .url(Configuration.IP_LOOKUP_SERVICE)
                    .addHeader("User-Agent", "Mozilla/5.0 (Android)")
                    .get().build();
            try {
                // A successful body is returned as the address; a failed status or any exception
                // gives an empty string.
                okhttp3.Response response = okHttpClient.newCall(request).execute();

                if (response.isSuccessful()) {
                    return response.body().string();
                }
                response.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        protected void onPostExecute(String ip) {
            // Anything longer than an IPv4 address is treated as invalid
            if (ip.length() > 16) {
                ip = "";
            }
            ipAddress = ip;
            // connect runs even when the address is empty, so a failed lookup does not stop the
            // login.
            connect();
        }
    }

    class ErrorLogTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String[] params) {
            try {
                // Username and reason are URL-encoded into the query; the reason comes from the
                // classification in RequestTokenTask.
                String url = Configuration.ERROR_LOG_SERVICE + "?from=mobile&" +
                        "username=" + URLEncoder.encode(player.username, "utf-8") + "&" +
                        "reason=" + URLEncoder.encode(params[0], "utf-8") + "&";

                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("User-Agent", "Mozilla/5.0 (Android)")
                        .get().build();

                Log.d(TAG, "Log error : " + url);
                okhttp3.Response response = okHttpClient.newCall(request).execute();

                if (response.isSuccessful()) {
                    return response.body().string();
                }
                response.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return "";
        }

        protected void onPostExecute(String s) {
            Log.d(TAG, "Log Error: " + s);
        }
    }

    class RequestTokenTask extends AsyncTask<User, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(User[] params) {
            String token = null;

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // requestTokenData builds the body from the player; the operator check below changes
            // only the headers.
            RequestBody body = RequestBody.create(JSON, Configuration.requestTokenData(player));
            Request request;

            // For one operator code the request carries basic-auth credentials instead of the
            // User-Agent header.
            if (Configuration.OPERATOR.equals("JOHNVERA")) {
                String credential = Credentials.basic("BASIC_AUTH_USER_PLACEHOLDER", "BASIC_AUTH_PASSWORD_PLACEHOLDER");
                request = new Request.Builder()
                        .url(Configuration.TOKEN_SERVICE)
                        .addHeader("Authorization", credential)
                        .post(body).build();
            } else {
                request = new Request.Builder()
                        .url(Configuration.TOKEN_SERVICE)
                        .addHeader("User-Agent", "Mozilla/5.0 (Android)")
                        .post(body).build();
            }

            Log.d(TAG, Configuration.TOKEN_SERVICE);

            Log.d(TAG, Configuration.requestTokenData(player));
            try {
                okhttp3.Response response = okHttpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    token = response.body().string();
                    // Quotes are stripped, so a reply that is a quoted JSON string such as "abc"
                    // becomes abc.
                    token = token.replace("\"", "");
                }
                response.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


            return token;
        }

        @Override
        protected void onPostExecute(final String token) {
            String error = null;
            String reason = "";

            // Order matters: "InvalidAccountName" meets its exact check before the substring check
            // for "account", so it gets the username message. Other replies that contain html,
            // account, contact or maintenance are errors, and any other reply is taken as the
            // token.
            if (token == null) {
                error = getString(R.string.login_failed);
                reason = "login returned null";
            } else if (token.equals("InvalidAccountName")) {
                error = getString(R.string.login_failed_invalid_username);
                reason = "Invalid Account Name";
            } else if (token.equals("InvalidPassword")) {
                error = getString(R.string.login_failed_invalid_password);
                reason = "Invalid Password";
            } else if (token.equals("InvalidUsernameAndPassword")) {
                // The combined username and password failure reuses the password message.
                error = getString(R.string.login_failed_invalid_password);
                reason = "Invalid Username And Password";
            } else if (token.toLowerCase().contains("html")) { // returned html, login failed
                error = "Login Error!";
                reason = "Login returned html";
            } else if (token.toLowerCase().contains("account") ||
                    token.toLowerCase().contains("contact") ||
                    token.toLowerCase().contains("maintenance")) {
                // The server's own text is shown to the user and also logged as the reason.
                error = "Login Error: " + token;
                reason = error;
            }

            if (error != null) {
                if (listener != null) {
                    client.detach(LoginTask.this);
                    listener.onError(error);
                }
                Log.d(TAG, String.format("Invalid account or password: \"%s\"", player.username));

                // Every failed login also sends its reason to the error log service.
                new ErrorLogTask().execute(reason);
            } else {
                Log.d(TAG, "GOT TOKEN");
                player.token = token;
                // The IP lookup must finish before connect because the auth success handler sends
                // ipAddress.
                new RetrieveIPAddressTask().execute();
            }
        }
    }
}
