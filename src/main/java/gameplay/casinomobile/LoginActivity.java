/*
 * Runs the login screen and the chain of steps that ends in the lobby. Credentials come from the
 * form, from a stored account, or after the fingerprint dialog; RequestTokenTask posts them for a
 * token, RetrieveIPAddressTask then looks up an address and calls connect, and a ConnectedEvent on
 * the bus sends the auth message. Socket replies reach the @Received handlers, which send
 * updateip, getbalance and showlobby, while operatorflag stores the account, picks a route and
 * starts FrameActivity. The bus and client are attached only between onResume and onPause. The
 * fields isProcessing, mRetry, mEnableRetry and restartAppNeeded carry state across these
 * asynchronous callbacks.
 */
package gameplay.casinomobile;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.CustomProperties;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.data.local.SharedPrefs;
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
import gameplay.casinomobile.data.model.TranslationResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.CloseFragmentEvent;
import gameplay.casinomobile.events.ConnectedEvent;
import gameplay.casinomobile.events.DisconnectEvent;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.ui.FingerprintDialog;
import gameplay.casinomobile.utils.AccountsUtils;
import gameplay.casinomobile.utils.ActivityUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Crypto;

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
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Number of socket reopen attempts per login; mRetry counts down from it and enableUI refills
     * it.
     */
    private static int MAX_TRY = 3;
    @Inject
    User mPlayer;
    @Inject
    Client mClient;
    @Inject
    Bus mBus;
    @Inject
    OkHttpClient client;
    @BindView(R.id.usernameInput)
    TextView usernameInput;
    @BindView(R.id.passwordInput)
    TextView passwordInput;
    @BindView(R.id.forgot_password)
    TextView forgotPasswordText;
    @BindView(R.id.saveCheckBox)
    CheckBox saveCheckBox;
    @BindView(R.id.loginButton)
    Button loginButton;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    //Fingerprint elements
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    /**
     * One dialog instance is reused for every fingerprint prompt on this screen.
     */
    private FingerprintDialog fingerprintDialog = new FingerprintDialog();
    @BindView(R.id.img_fingerprint)
    ImageView fingerprintImage;
    @BindView(R.id.fingerprint_container)
    RelativeLayout fingerprintContainer;

    private DaoSession daoSession;
    private NativeService nativeService;

    /**
     * Account read back by restoreAccount; null when nothing was stored, which turns auto-login
     * off.
     */
    private User lastLoginUser;
    private int mRetry = MAX_TRY;
    /**
     * True from connect() until enableUI(); socketClosed reopens the socket only while it is set,
     * so a close after the form is unlocked just shows a toast.
     */
    private Boolean mEnableRetry = false;
    /**
     * Set by RetrieveIPAddressTask just before connect and sent in the updateip message after
     * authentication; may be empty.
     */
    private String ipAddress;
    /**
     * Guards requestToken so a second token request cannot start while one is in flight;
     * RequestTokenTask clears it in onPostExecute.
     */
    private Boolean isProcessing = false;
    /**
     * Set when the activity pauses or the network drops; onResume and networkAvailable then go
     * back to SplashActivity instead of carrying on here.
     */
    private Boolean restartAppNeeded = false;

    /**
     * Builds the device string sent as the client field of the auth message: maker and model, then
     * the VERSION_CODES field name picked by using the SDK level as an index, the codename,
     * release and SDK level, then the app version. The pieces are joined with pipes, for example
     * MAKER MODEL|NAME REL 8.0.0(26)|APK 2.1(21).
     */
    private String clientInfo() {

        // If the package lookup fails, the version part stays empty and the tail reads just "APK
        // ".
        String clientDetails = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            clientDetails = pInfo.versionName + "(" + pInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = "APK " + clientDetails;

        String fieldName = Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();
        String phoneInfo =
                Build.MANUFACTURER.toUpperCase() + " " + Build.MODEL.toUpperCase() + "|" + fieldName + " "
                        + android.os.Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE + "("
                        + Build.VERSION.SDK_INT + ")";
        String deviceInfo = phoneInfo + "|" + version;
        Log.d(TAG, deviceInfo);
        return deviceInfo;
    }

    /**
     * Clears the login flags and opens the socket. The ConnectedEvent that follows triggers
     * login(), and setting mEnableRetry makes a DisconnectEvent reopen the socket instead of
     * giving up.
     */
    private void connect() {
        mEnableRetry = true;
        mPlayer.loggedIn = false;
        mPlayer.inTable = false;
        mClient.connect(Configuration.SERVER);
    }

    /**
     * Turns the first braced word of a message into a link. The text between the first { and the
     * first } is the keyword, both braces are stripped, and the span covers the keyword in the
     * stripped text. For example, "Need help? {Chat} now" gives keyword Chat and text "Need help?
     * Chat now", so start is 11, end is 14 and the span covers 11 to 15. The message needs a {
     * before a }, or substring throws.
     */
    private void customizeSpannable(TextView textView, String actualmessage, ClickableSpan span) {

        String keyword =
                actualmessage.substring(actualmessage.indexOf("{") + 1, actualmessage.indexOf("}"));
        String message = actualmessage.replace("{", "");
        message = message.replace("}", "");

        int start = message.indexOf(keyword);
        int end = start + keyword.length() - 1;

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(message, TextView.BufferType.SPANNABLE);

        // The text was set as SPANNABLE, so getText can be cast and the span attached in place.
        Spannable mySpannable = (Spannable) textView.getText();
        mySpannable.setSpan(span, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Default form, which shows the progress bar.
     */
    private void disableUI() {
        disableUI(true);
    }

    /**
     * Locks the inputs and footer links. showLoading false is used for the no-network cases, so
     * the form is locked without a spinner.
     */
    private void disableUI(boolean showLoading) {
        usernameInput.setEnabled(false);
        passwordInput.setEnabled(false);
        loginButton.setEnabled(false);
        line1.setEnabled(false);
        line2.setEnabled(false);
        progressBar.setVisibility(showLoading ? View.VISIBLE : View.INVISIBLE);
        if (fingerprintImage != null) {
            fingerprintImage.setEnabled(false);
        }
    }

    /**
     * Ends a login attempt. Besides unlocking the controls, it stops socket retries and refills
     * mRetry, so the next attempt again gets MAX_TRY reopens.
     */
    private void enableUI() {
        mEnableRetry = false;
        mRetry = MAX_TRY;
        usernameInput.setEnabled(true);
        passwordInput.setEnabled(true);
        loginButton.setEnabled(true);
        line1.setEnabled(true);
        line2.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);
        if (fingerprintImage != null) {
            fingerprintImage.setEnabled(true);
        }
    }

    /**
     * The reply reaches balance(), which goes on to request the lobby.
     */
    private void getBalance() {
        mClient.send(Message.create("getbalance"));
    }

    /**
     * Also stores the keyguard and fingerprint managers in fields. Below API level M it returns
     * false without touching them.
     */
    private boolean isFingerprintSupported() {
        boolean isSupported = false;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            keyguardManager =
                    (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            fingerprintManager =
                    (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

            // needs hardware, permission, an enrolled fingerprint and a secure lock screen
            isSupported = fingerprintManager != null
                    && fingerprintManager.isHardwareDetected()
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT)
                    == PackageManager.PERMISSION_GRANTED
                    && fingerprintManager.hasEnrolledFingerprints()
                    && keyguardManager.isKeyguardSecure();
        }
        return isSupported;

    }

    /**
     * Fetches the game catalogue asynchronously and maps each lower-cased provider name to its
     * games; a later entry for the same provider replaces an earlier one. Failures and empty
     * bodies are only logged, so login goes on without game data.
     */
    private void loadAllGames() {
        Call<GameResponse> call = nativeService.loadAllGames();
        call.enqueue(new retrofit2.Callback<GameResponse>() {
            @Override
            public void onResponse(Call<GameResponse> call, Response<GameResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, response.message());
                    return;
                }
                Map<String, List<Game>> allGames = new HashMap<>();
                for (GameResponseData data : response.body().responseData) {
                    allGames.put(data.provider.toLowerCase(), data.games);
                }
                //save game data into DB here..
                new SaveGameDataTask(allGames).execute();
            }

            @Override
            public void onFailure(Call<GameResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Works like loadAllGames, but for clubs: non-success or empty responses are logged and
     * dropped.
     */
    private void loadClubs() {
        Call<ClubResponse> call = nativeService.loadClubs();
        call.enqueue(new retrofit2.Callback<ClubResponse>() {
            @Override
            public void onResponse(Call<ClubResponse> call, Response<ClubResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, response.message());
                    return;
                }
                //save clubs data into DB here..
                new SaveClubDataTask(response.body().clubs).execute();
            }

            @Override
            public void onFailure(Call<ClubResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the auth message with the token from RequestTokenTask, the operator, the system, the
     * platform and the device string. It is called from socketConnected, so it runs on every
     * successful connection, reconnects included.
     */
    private void login() {
        Message login = Message.create("auth");
        login.content.put("token", mPlayer.token);
        login.content.put("operator", Configuration.OPERATOR);
        login.content.put("sys", Configuration.SYSTEM);
        login.content.put("platform", "mobile");
        login.content.put("client", clientInfo());

        mClient.send(login);

    }

    /**
     * Uses the signup URL from resources, with parameters filled in, when none is configured;
     * otherwise it uses the configured one.
     */
    private void onJoinInButtonClick(View v) {

        String extJoinUrl =
                Configuration.SIGNUP_URL == null
                        ? Configuration.replaceURLParameter(getString(R.string.signup_url))
                        : Configuration.getSignupUrl();

        ActivityUtils.openExternalBrowser(this, extJoinUrl);
    }

    private void onLiveChatClick(View v) {
        openLiveChatOnExtBrowser();
    }

    /**
     * Falls back to the resource URL when none is configured, fills its parameters, and drops any
     * {CF2} placeholder left in it before opening the external browser.
     */
    private void openLiveChatOnExtBrowser() {

        String jivoChatURL = Configuration.LIVE_CHAT_URL;

        jivoChatURL = jivoChatURL == null ? getString(R.string.livechat_url) : jivoChatURL;
        jivoChatURL = Configuration.replaceURLParameter(jivoChatURL);

        jivoChatURL = jivoChatURL.replace("{CF2}", "");

        Log.d(TAG, "live chat url: " + jivoChatURL);

        ActivityUtils.openExternalBrowser(this, jivoChatURL);
    }

    /**
     * Shared entry point for manual login and auto-login. mPlayer must already hold the username
     * and password, because the task builds its request body from mPlayer.
     */
    private void requestToken() {
        if (!isProcessing) {
            isProcessing = true;
            new RequestTokenTask().execute(mPlayer);
        } else {
            Log.d("Event", "requestToken : still processing...");
        }

    }

    /**
     * Closes an open socket, then restarts from SplashActivity with CLEAR_TOP and NEW_TASK and
     * finishes this screen.
     */
    private void restartApp() {

        if (mClient.isConnected() == true) {
            mClient.close();
        }

        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        finish();
    }

    /**
     * The save checkbox shows whether a stored account exists at all. The password field is filled
     * only when a password was stored, and storeAccount stores one only when the box was checked.
     */
    private void restoreAccount() {
        lastLoginUser = AccountsUtils.restore(this);
        saveCheckBox.setChecked(lastLoginUser != null);
        if (lastLoginUser != null) {
            // The fields are already filled, so the soft keyboard is kept hidden.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            mPlayer.switchToLeft = lastLoginUser.switchToLeft;
            usernameInput.setText(lastLoginUser.username);
            if (!TextUtils.isEmpty(lastLoginUser.password)) {
                passwordInput.setText(lastLoginUser.password);
            }
        }
    }

    /**
     * With a stored password and no usable fingerprint, it locks the form and requests a token at
     * once. When fingerprint is usable, it shows the icon and opens the dialog instead. With only
     * a username it just fills the field. It is called only on a fresh start.
     */
    private void setupAutoLogin() {

        if (lastLoginUser != null) {
            if (!TextUtils.isEmpty(lastLoginUser.username)) {
                this.usernameInput.setText(lastLoginUser.username);
            }
            if (!TextUtils.isEmpty(lastLoginUser.password)) {
                if (!isFingerprintSupported()) {
                    Configuration.isAppInBackground = false;
                    disableUI(true);
                    mPlayer.username = lastLoginUser.username;
                    mPlayer.password = lastLoginUser.password;
                    requestToken();
                } else {
                    fingerprintContainer.setVisibility(View.VISIBLE);
                    onFingerprintClick(fingerprintImage);
                }

            }
        }
    }

    /**
     * Builds the two footer links: line1 opens signup and line2 opens live chat. Each string must
     * contain a braced keyword for customizeSpannable.
     */
    private void setupBottomTextViews() {
        String value1 = getString(R.string.login_note_no_account) + "\n"
                + getString(R.string.login_note_register);
        String value2 = getString(R.string.login_note_contact_us);
        customizeSpannable(line1, value1, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onJoinInButtonClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in the primary color without an underline.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(
                        LoginActivity.this, R.color.color_primer));
            }
        });
        customizeSpannable(line2, value2, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onLiveChatClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(
                        LoginActivity.this, R.color.color_primer));
            }
        });

    }

    /**
     * Replaces all WebView cookies for the member site domain with three: the session token, an
     * encrypted form of the password, and the language. On Lollipop and later the new cookies are
     * set inside the removal callback, so the asynchronous removal cannot wipe them. Older
     * versions do it synchronously between startSync and stopSync.
     */
    private void setupCookies() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN,
                            String.format("%s=%s", "s", mPlayer.token));
                    CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN,
                            String.format("%s=%s", "palazzo",
                                    Crypto
                                            .encrypto(mPlayer.password, Configuration.ENCRYPTION_KEY)));
                    CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN,
                            String.format("%s=%s", "language", getResources().getString(R.string.language)));

                }
            });
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getApplication());
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN,
                    String.format("%s=%s", "s", mPlayer.token));
            CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN,
                    String.format("%s=%s", "palazzo",
                            Crypto.encrypto(mPlayer.password, Configuration.ENCRYPTION_KEY)));
            CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN,
                    String.format("%s=%s", "language", getResources().getString(R.string.language)));
            cookieSyncMngr.stopSync();
        }
    }

    /**
     * Persists the session token under PREF_KEY_TOKEN_ID.
     */
    private void setupSharedPref() {
        SharedPrefs.save(this, "PREF_KEY_TOKEN_ID", mPlayer.token);
    }

    /**
     * Fetches translations for the current language and writes the map to internal storage as
     * translations. A null body or a write error is caught and only printed.
     */
    private void setupTranslations() {
        Call<TranslationResponse> call = nativeService.loadTranslations(getResources().getString(R.string.language));
        call.enqueue(new retrofit2.Callback<TranslationResponse>() {
            @Override
            public void onResponse(Call<TranslationResponse> call, Response<TranslationResponse> response) {

                try {
                    ActivityUtils.writeObjectInInternalStorage(LoginActivity.this, "translations", response.body().translationMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TranslationResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Cancels and clears the inactivity timer kept in Configuration, if one is set; called on
     * every resume.
     */
    private void stopLongTimeNoBetTimer() {
        if (Configuration.onLongTimeNoBetTimer != null) {
            Configuration.onLongTimeNoBetTimer.cancel();
            Configuration.onLongTimeNoBetTimer = null;
        }
        Log.d("Event", "Timer stopped - login");
    }

    /**
     * Saves the typed username and the current switchToLeft setting. The password is kept only
     * when the save box is checked and is null otherwise, so the next start fills in just the
     * username and skips auto-login.
     */
    private void storeAccount() {
        User toStorage = new User();
        toStorage.username = usernameInput.getText().toString();
        toStorage.password = passwordInput.getText().toString();
        toStorage.switchToLeft = mPlayer.switchToLeft;
        if (!saveCheckBox.isChecked()) {
            toStorage.password = null;
        }
        AccountsUtils.store(this, toStorage);
    }

    /**
     * Unlocks the form, which also stops socket retries, and shows a failure toast.
     */
    @Received
    public void authplayerfail() {
        enableUI();
        showToast(getString(R.string.login_failed));
    }

    /**
     * Loads the player from the auth reply, sets App Center custom properties for risk id,
     * currency and language, and persists the token. It then creates nativeService and daoSession,
     * which loadClubs, loadAllGames and their save tasks rely on, so these must be set before the
     * loads start.
     */
    @Received
    public void authplayersucceed(Message msg) {
        mPlayer.initWith(msg);

        CustomProperties properties = new CustomProperties();
        properties.set("RiskId", mPlayer.riskId)
                .set("Currency", mPlayer.currency)
                .set("CustomLanguage", getString(R.string.language));

        AppCenter.setCustomProperties(properties);

        setupSharedPref();
        nativeService = NativeService.MakeNativeService.create(this, mPlayer);

        daoSession = CasinoApplication.getInstance().getDaoSession();

        //Update IP address
        Message message = Message.create("updateip");
        // ipAddress is empty when the lookup failed or its reply was longer than 16 characters.
        message.content.put("ip", ipAddress);
        mClient.send(message);

        // Clubs and games are cached only for one specific operator value.
        if (Configuration.OPERATOR.equals("W88")) {
            loadClubs();
            loadAllGames();
        }

        getBalance();
    }

    @Received
    public void authtimeout() {
        enableUI();
        showToast(getString(R.string.auth_timeout));
    }

    /**
     * Reads the decimal balance, sets up currency from the player, then asks the server for the
     * lobby.
     */
    @Received
    public void balance(Message balance) {
        mPlayer.balance = balance.content.get("value").getDecimalValue();

        Configuration.initCurrency(mPlayer);

        mClient.send(Message.create("showlobby"));
    }

    /**
     * After an outage or a pause, the app restarts through the splash screen; otherwise the form
     * is simply unlocked.
     */
    @Override
    public void networkAvailable(NetworkInfo networkInfo) {

        if (restartAppNeeded) {
            restartApp();
        } else {
            enableUI();
        }
    }

    /**
     * Sets the restart flag so recovery goes through the splash screen rather than this
     * half-finished form.
     */
    @Override
    public void networkDisable() {

        showAlert(getString(R.string.no_network));
        disableUI(false);
        restartAppNeeded = true;
    }

    /**
     * Order matters here. Views are bound before the footer links are built, the offline check may
     * lock the form, and the stored account is restored before setupAutoLogin reads lastLoginUser.
     * Auto-login runs only when there is no saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int resView = R.layout.activity_login;

        // One operator value gets a second layout, and only that operator keeps the
        // forgot-password text and footer links; others hide them below.
        if (Configuration.OPERATOR.equals("W88")) {
            resView = R.layout.activity_login2;
        }
        setContentView(resView);
        ButterKnife.bind(this);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setupBottomTextViews();

        if (!Configuration.OPERATOR.equals("W88")) {

            //Hide the bottom layout for other operators
            forgotPasswordText.setVisibility(View.GONE);

            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        // When offline at start, the form stays locked without a spinner until networkAvailable
        // fires.
        if (!isOnline()) {
            showAlert(getString(R.string.no_network));
            disableUI(false);
        }
        restoreAccount();
        if (savedInstanceState == null) {
            setupAutoLogin();
        } else if (lastLoginUser != null && !TextUtils.isEmpty(lastLoginUser.password) && isFingerprintSupported()) {
            // Re-created: the fingerprint dialog comes back by itself, its icon shows again
            fingerprintContainer.setVisibility(View.VISIBLE);
        }

        // Reset on every creation, in addition to the reset in connect().
        mPlayer.loggedIn = false;
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("ANDROID_ID", "androidId: " + androidId);

    }

    @OnClick(R.id.img_fingerprint)
    @Optional
    void onFingerprintClick(View v) {
        fingerprintDialog.show(getSupportFragmentManager(), "Fingerprint");
    }

    @OnClick(R.id.forgot_password)
    void onForgotPasswordClick(View v) {
        ActivityUtils.openExternalBrowser(this, Configuration.getForgotPasswordUrl());
    }

    /**
     * Both fields are trimmed before the empty checks, so whitespace-only input is rejected and
     * the trimmed values go into mPlayer.
     */
    @OnClick(R.id.loginButton)
    void onLoginButtonClick(View v) {
        Configuration.isAppInBackground = false;

        String username = usernameInput.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            usernameInput.requestFocus();
            showToast(getString(R.string.login_username_required));
            return;
        }

        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            passwordInput.requestFocus();
            showToast(getString(R.string.login_password_required));
            return;
        }

        disableUI();
        mPlayer.username = username;
        mPlayer.password = password;
        requestToken();
    }

    /**
     * Stops bus and socket callbacks while the screen is hidden and sets the restart flag, so
     * returning to this screen restarts the app.
     */
    @Override
    protected void onPause() {
        super.onPause();
        this.mBus.unregister(this);
        this.mClient.detach(this);
        restartAppNeeded = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mBus.register(this);
        this.mClient.attach(this);
        Configuration.isAppInBackground = false;
        stopLongTimeNoBetTimer();

        if (restartAppNeeded) {
            restartApp();
        }
    }

    /**
     * Last step of login: saves the account, starts the translation download, picks a route for
     * FrameActivity and finishes this screen. For other operators the route is /lobbyex with the
     * MiniStatus value passed along, or /livecasino when miniStatus is 0. For example, miniStatus
     * 2 keeps /lobbyex and passes MiniStatus.values()[2]. For the specially handled operator,
     * cookies are set and the route is /, but only when this build is configured for that
     * operator; otherwise no route is added.
     */
    @Received
    public void operatorflag(Message msg) {
        Log.d(TAG, "message: " + msg.toString());

        storeAccount();

        //Submit translation request
        setupTranslations();

        Bundle bundle = new Bundle();

        if (!"W88".equals(
                msg.content.get("operator").getTextValue())) {/* all product operators */

            bundle.putString("ROUTE_URI", "/lobbyex");

            int miniStatus = msg.content.get("miniStatus").asInt();

            if (miniStatus == 0) {

                bundle.putString("ROUTE_URI", "/livecasino");

            } else {

                // miniStatus is used as an index into MiniStatus.values(), so it must lie within
                // the enum's range.
                bundle.putSerializable("PARAM_MINI_STATUS", MultiProductLobbyFragment.MiniStatus.values()[miniStatus]);
            }


        } else {/* W88 operator */

            if (Configuration.OPERATOR.equals("W88")) {

                setupCookies();

                bundle.putString("ROUTE_URI", "/");
            }

        }

        Intent intent = new Intent(this, FrameActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Pops the top fragment when a CloseFragmentEvent is posted on the bus.
     */
    @Subscribe
    public void popCurrentFragment(CloseFragmentEvent event) {

        getSupportFragmentManager().popBackStack();

    }

    /**
     * While a connect is in progress, each close uses up one retry. With MAX_TRY at 3, the socket
     * is reopened three times, and the fourth close unlocks the form and shows a toast. A close
     * while retries are off goes straight to the toast.
     */
    @Subscribe
    public void socketClosed(DisconnectEvent event) {
        if (mRetry > 0 && mEnableRetry == true) {

            mRetry = mRetry - 1;
            Log.d(TAG, String.format("Retry : \"%s\"", mRetry));

            connect();
        } else {
            enableUI();
            showToast(getString(R.string.connection_closed));
        }
    }

    /**
     * Every successful connection, reconnects included, sends a fresh auth message.
     */
    @Subscribe
    public void socketConnected(ConnectedEvent event) {
        login();
    }

    /**
     * Rebuilds the game tables from the fetched catalogue. onPreExecute empties the game, section
     * and published-to tables, and doInBackground builds one Section and one PublishedTo per game
     * and inserts them. It then links each game to its rows by game id and inserts the games.
     * daoSession must be set, which authplayersucceed does before the load.
     */
    class SaveGameDataTask extends AsyncTask<Void, Void, Void> {

        Map<String, List<Game>> allGames = new HashMap<>();

        SaveGameDataTask(Map<String, List<Game>> allGames) {
            this.allGames = allGames;
        }

        @Override
        protected Void doInBackground(Void... params) {
            List<Game> gamesToSave = new ArrayList<>();
            List<Section> sections = new ArrayList<>();
            List<PublishedTo> publishedToList = new ArrayList<>();
            List<Game> updatedGameList = new ArrayList<>();

            for (Map.Entry<String, List<Game>> stringListEntry : allGames.entrySet()) {
                String provider = stringListEntry.getKey();
                List<Game> games = stringListEntry.getValue();

                for (Game game : games) {
                    // Games without section data still get a Section row with null flags, so every
                    // game has a row to link to.
                    Section newSection = new Section(null, null, null, null, game.id);
                    if (game.section != null) {
                        newSection =
                                new Section(null, game.section._home, game.section._top, game.section._new, game.id);
                    }
                    // Likewise, every game gets a PublishedTo row, empty when it has no publishing
                    // data.
                    PublishedTo publishedTo = new PublishedTo(null, null, game.id);
                    if (game.publishedTo != null) {
                        publishedTo =
                                new PublishedTo(null, game.publishedTo.getMap(), game.id);
                    }
                    /**
                     * set the provider id
                     */
                    game.setProviderId(provider.toLowerCase());

                    sections.add(newSection);
                    publishedToList.add(publishedTo);
                }
                gamesToSave.addAll(games);
            }

            /**
             * save the sections to daoSession
             */
            daoSession.getSectionDao()
                    .insertOrReplaceInTx(sections);

            /**
             * save publishedTo data
             */
            daoSession.getPublishedToDao().insertOrReplaceInTx(publishedToList);

            /**
             * set publishedTo ID and sectionID to each game information
             */
            for (Game game : gamesToSave) {
                // The section and published-to ids read here come from the inserts above, which
                // fill each entity's key.
                for (Section section : sections) {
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
                updatedGameList.add(game);
            }

            //save game details into the db
            daoSession.getGameDao().insertOrReplaceInTx(updatedGameList);


            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
        }

        /**
         * Runs on the thread that calls execute, before the background work, so the old rows are
         * gone before the new ones go in.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //clear the game, section and published-to tables
            daoSession.getGameDao().deleteAll();
            daoSession.getSectionDao().deleteAll();
            daoSession.getPublishedToDao().deleteAll();
        }
    }

    /**
     * Clears and refills the club, provider and club-provider link tables. Each link pairs a club
     * id with the lower-cased provider name, and a provider listed under several clubs gets one
     * link per club.
     */
    class SaveClubDataTask extends AsyncTask<Void, Void, Void> {

        List<Club> clubList = new ArrayList<>();

        SaveClubDataTask(List<Club> clubList) {
            this.clubList = clubList;
        }

        @Override
        protected Void doInBackground(Void... params) {

            List<Provider> providers = new ArrayList<>();
            List<JoinClubWithProviders> joinClubWithProviders = new ArrayList<>();

            /**
             * collect providers and the club-provider links
             */
            for (Club club : clubList) {

                // Every club's providers are added in full, so a provider shared by several clubs
                // appears here more than once.
                providers.addAll(club.providers);

                for (Provider provider : club.providers) {
                    joinClubWithProviders.add(new JoinClubWithProviders(
                            null, club.id, provider.name.toLowerCase()));
                }
            }
            /**
             * save into the DB
             */
            daoSession.getClubDao().insertOrReplaceInTx(clubList);
            daoSession.getProviderDao().insertOrReplaceInTx(providers);
            daoSession.getJoinClubWithProvidersDao().insertOrReplaceInTx(joinClubWithProviders);

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            //clear the club, provider and club-provider tables
            daoSession.getClubDao().deleteAll();
            daoSession.getProviderDao().deleteAll();
            daoSession.getJoinClubWithProvidersDao().deleteAll();
        }
    }

    /**
     * Reports a failed login to the error log service as a GET carrying the URL-encoded username
     * and reason. The response text, or an empty string on failure, is only logged.
     */
    class ErrorLogTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            String url = Configuration.ERROR_LOG_SERVICE + "?from=mobile"
                    + "&username=" + URLEncoder.encode(mPlayer.username) + "&reason=" + URLEncoder.encode(params[0]) + "&";

            Request request =
                    new Request.Builder().url(url).header("User-Agent", "Mozilla/5.0 (Android)").get().build();

            Log.d(TAG, "Log error : " + url);
            try {
                okhttp3.Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    return response.body().string();
                }
                response.body().close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            Log.d(TAG, "Log Error: " + s);
        }
    }

    /**
     * Fetches text from the IP lookup service, and any failure yields an empty string.
     * onPostExecute calls connect whatever the result, so the socket opens even when the lookup
     * failed.
     */
    class RetrieveIPAddressTask extends AsyncTask<Void, Void, String> {


        @Override
        protected String doInBackground(Void... params) {
            String url = Configuration.IP_LOOKUP_SERVICE;
            Request request =
                    new Request.Builder().url(url).header("User-Agent", "Mozilla/5.0 (Android)").get().build();

            try {
                okhttp3.Response response = client.newCall(request).execute();

                if (response.isSuccessful()) {
                    return response.body().string();
                }
                response.body().close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        protected void onPostExecute(String ipAddress) {

            ipAddress = ipAddress.length() > 16 ? "" : ipAddress;
            LoginActivity.this.ipAddress = ipAddress;

            connect();
        }
    }

    /**
     * Posts JSON built from mPlayer to the token service and hands the reply to onPostExecute,
     * which treats it as either a token or an error. The result is null when the call throws or
     * the status is not successful.
     */
    class RequestTokenTask extends AsyncTask<User, Void, String> {
        @Override
        protected String doInBackground(User... users) {
            String token = null;

            // The body comes from mPlayer, not from the users argument; requestToken passes
            // mPlayer, so both refer to the same object.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    Configuration.requestTokenData(mPlayer));
            Request request;

            // One operator value sends a basic-auth header instead of the User-Agent header.
            if (Configuration.OPERATOR.equals("JOHNVERA")) {

                String credential = Credentials.basic("YOUR_BASIC_AUTH_USER", "YOUR_BASIC_AUTH_PASSWORD");

                request = new Request.Builder().url(Configuration.TOKEN_SERVICE)
                        .header("Authorization", credential)
                        .post(body)
                        .build();
            } else {

                request =
                        new Request.Builder().url(Configuration.TOKEN_SERVICE).header("User-Agent", "Mozilla/5.0 (Android)").post(body).build();
            }

            Log.d(TAG, Configuration.TOKEN_SERVICE);
            Log.d(TAG, Configuration.requestTokenData(mPlayer));

            try {
                okhttp3.Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    token = response.body().string();
                    // Every double quote is removed, so a reply of "abc" becomes abc.
                    token = token.replace("\"", "");
                } else {
                    response.body().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return token;
        }

        @Override
        protected void onPostExecute(String token) {
            // Sorts the reply into an error or a token. Errors are null, three exact error codes,
            // anything containing html, and anything containing account, contact or maintenance,
            // case-insensitive; everything else is taken as the token. An error shows a toast,
            // unlocks the form and logs the reason remotely. A token is stored on mPlayer and the
            // IP lookup starts, which leads to connect.
            String realErrorMessage = null;
            String errorText = "";

            if (token == null) {
                realErrorMessage = getString(R.string.login_failed);
                errorText = "login returned null";
            } else if (token.equals("InvalidAccountName")) {
                realErrorMessage = getString(R.string.login_failed_invalid_username);
                errorText = "Invalid Account Name";
            } else if (token.equals("InvalidPassword")) {
                realErrorMessage = getString(R.string.login_failed_invalid_password);
                errorText = "Invalid Password";
            } else if (token.equals("InvalidUsernameAndPassword")) {
                realErrorMessage = getString(R.string.login_failed_invalid_password);
                errorText = "Invalid Username And Password";

            } else if (token.toLowerCase().contains("html")) {
                /**
                 * webservice returned html, avoid showing it to user
                 */
                realErrorMessage = "Login Error!";
                errorText = "Login returned html";
            } else if (token.toLowerCase().contains("account") || token.toLowerCase().contains(
                    "contact") || token.toLowerCase().contains("maintenance")) {
                /**
                 * webservice returned a readable error message, show it to the user
                 */
                errorText = "Login Error: " + token;
                realErrorMessage = errorText;
            }

            // Cleared before either branch, so a new requestToken can start after an error.
            isProcessing = false;
            if (realErrorMessage != null) {

                showToast(realErrorMessage);
                enableUI();
                Log.d(TAG, String.format("Invalid account or password: \"%s\"", mPlayer.username));
                new ErrorLogTask().execute(errorText);
            } else {
                Log.d(TAG, "GOT TOKEN");
                mPlayer.token = token;

                new RetrieveIPAddressTask().execute();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shows the spinner before the request starts, covering both manual login and
            // auto-login.
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
