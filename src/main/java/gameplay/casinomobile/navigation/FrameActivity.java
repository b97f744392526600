/*
 * Hosts the app's main screen. A Router swaps fragments that onCreate registers by path, and a
 * navigation drawer, a bottom bar, a draggable floating action menu and an announcement popup
 * drive that router either directly or by posting events on the Otto bus. This activity and each
 * resumed fragment subscribe to that bus. Router, WebView and slot-game callbacks come back
 * through the listener interfaces and adjust the toolbar, the fullscreen flag and menu visibility
 * for each fragment and page. Logout, a duplicate login and a disconnect all end in toLogin, and a
 * timer started in onPause finishes the activity. Downloads go through the system DownloadManager,
 * and URLs without a guessable filename are first loaded in a hidden WebView.
 */
package gameplay.casinomobile.navigation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.iconics.utils.Utils;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.SplashActivity;
import gameplay.casinomobile.WebActivity;
import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.bottomNavigationView.BottomNavigationViewEx;
import gameplay.casinomobile.controls.custom.HeaderViewEx;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SportLobbyFragment;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.data.DataManager;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.data.model.AnnouncementResponse;
import gameplay.casinomobile.data.model.Notification;
import gameplay.casinomobile.data.model.TranslationResponse;
import gameplay.casinomobile.data.model.UnreadResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.AnnouncementClickEvent;
import gameplay.casinomobile.events.AnnouncementCloseEvent;
import gameplay.casinomobile.events.BadgeUpdateEvent;
import gameplay.casinomobile.events.CloseSlotGameEvent;
import gameplay.casinomobile.events.DisconnectEvent;
import gameplay.casinomobile.events.DownloadEvent;
import gameplay.casinomobile.events.DrawerMenuOpenedEvent;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.events.LogoutEvent;
import gameplay.casinomobile.events.OpenDepositEvent;
import gameplay.casinomobile.events.OpenLiveChatEvent;
import gameplay.casinomobile.events.OpenMenuEvent;
import gameplay.casinomobile.events.OpenSlotGameEvent;
import gameplay.casinomobile.events.RouteEvent;
import gameplay.casinomobile.events.SaveAccountsEvent;
import gameplay.casinomobile.events.SelectLobbyEvent;
import gameplay.casinomobile.events.ShowRulesEvent;
import gameplay.casinomobile.funds.PaymentsFragment;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.settings.SettingsFragment;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.ClubFragment;
import gameplay.casinomobile.ui.fragment.FilterFragment;
import gameplay.casinomobile.ui.fragment.GpiLotteryFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.MSGameFragment;
import gameplay.casinomobile.ui.fragment.ProviderFragment;
import gameplay.casinomobile.ui.fragment.SearchFragment;
import gameplay.casinomobile.ui.fragment.SlotsFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.ui.fragment.VsportsFragment;
import gameplay.casinomobile.utils.AccountsUtils;
import gameplay.casinomobile.utils.ActivityUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.UIUtils;
import gameplay.casinomobile.webview.WebViewEx;
import gameplay.casinomobile.webview.WebViewFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;

public class FrameActivity extends BaseActivity implements Drawer.OnDrawerItemClickListener,
                                                            Router.RouterListener,
                                                            WebViewEx.WebViewExListener {

    private static final String TAG = FrameActivity.class.getSimpleName();
    /**
     * Combined with user.id to form a per-user key holding the id of the last announcement the
     * user opened. loadAnnouncement compares against it and onAnnouncementClick writes it.
     */
    private static final String PREF_KEY_NOTIFICATION_ID = "PREF_KEY_NOTIFICATION_ID";

    /**
     * Key for the path to route to. onCreate reads it from the launch intent's extras, and
     * showRulesHandler puts it into its bundle.
     */
    public static final String ROUTE_URI            = "ROUTE_URI";
    public static final String PREF_KEY_TOKEN_ID    = "PREF_KEY_TOKEN_ID";
    /**
     * Holds the ordinal of a MultiProductLobbyFragment.MiniStatus. operatorflag writes it and
     * exitToDashboard reads it back.
     */
    public static final String PREF_KEY_MINISTATUS  = "PREF_KEY_MINISTATUS";

    // domain specific routes
    public static final String ROUTE_HOME           = "/";
    public static final String ROUTE_LIVECASINO     = "/livecasino";
    public static final String ROUTE_LIVECASINO_KOISK   = "/livecasino_koisk";
    public static final String ROUTE_SPORTS         = "/sports";
    public static final String ROUTE_VSPORTS        = "/vsports";
    public static final String ROUTE_LOTTERY        = "/lottery";
    public static final String ROUTE_GPILOTTERY     = "/gpilottery";
    public static final String ROUTE_ANNOUNCEMENTS  = "/announcements";
    public static final String ROUTE_SLOTS          = "/slots";
    public static final String ROUTE_FUNDS          = "/funds";
    public static final String ROUTE_CLUB           = "/club";
    public static final String ROUTE_CONTACT        = "/contact";
    public static final String ROUTE_SETTINGS       = "/settings";
    public static final String ROUTE_SEARCH         = "/search";
    public static final String ROUTE_FILTER         = "/filter";
    public static final String ROUTE_MSGAME         = "/msgame";
    public static final String ROUTE_PROVIDER       = "/provider";
    public static final String ROUTE_MULTIPRODUCT_LOBBY = "/lobbyex";
    public static final String ROUTE_W88_LOBBY       = "/w88lobby";
    public static final String ROUTE_W88_SPORT_LOBBY = "/w88lobby/sport";
    public static final String ROUTE_W88_SLOT_LOBBY  = "/w88lobby/slot";
    public static final String ROUTE_WEB            = "/web";   // url loading
    public static final String ROUTE_WEB_PARAM      = "/web2/:PARAMS_URI";   // url loading

    private static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 888;

    @Inject Router router;
    @Inject User user;
    @Inject Bus bus;
    @Inject OkHttpClient okHttpClient;
    @Inject Client client;
    @Inject AnalyticsAdapter analyticsAdapter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.bottomNavigationView) BottomNavigationViewEx bottomNavigationViewEx;
    @BindView(R.id.layout_menu) RelativeLayout menuLayout;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.layout_dim) FrameLayout dimLayout;
    @BindView(R.id.img_arrow) ImageView arrowImage;
    @BindView(R.id.img_glow) ImageView glowImage;
    @BindView(R.id.mainTitle) TextView mainTitle;
    @BindView(R.id.mainLogo) ImageView mainLogo;
    @BindView(R.id.multiproduct_logo) ImageView multiProductLogo;

    private Drawer drawer;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private FloatingActionMenu floatingActionMenu;
    private PopupWindow announcementPopup;
    private AppCompatTextView note;
    private AppCompatButton viewAll;
    /**
     * True between onSlotGameOpened and onSlotGameClosed. It changes what the back key, drawer
     * clicks and a resumed HomeFragment do.
     */
    private boolean isSlotGameOpen = false;
    /**
     * fabY and glowY hold the Y positions of the arrow and glow images, recorded after the first
     * layout. onConfigurationChanged puts the dragged views back at these positions.
     */
    private float fabY;
    private float glowY;

    /**
     * Bound to the looper of the thread that constructs the activity. The background timer posts
     * its shutdown through it so that the shutdown leaves the Timer thread.
     */
    final Handler mainHandler = new Handler();

    /**
     * Latest announcement from loadAnnouncement. While it is null, the popup note is empty and no
     * id is stored or compared.
     */
    private Notification notification;
    /**
     * Written by onDownloadRequested and read by startDownload, which may run later from
     * onRequestPermissionsResult.
     */
    private String downloadUrl = "", downloadFilename = "";


    /**
     * Provider of the open slot game. onSlotGameOpened sets it only when given a non-null value,
     * and handleOnBackPressOnSlot resets it after each slot back press.
     */
    private String mProviderId = null;
    private HashMap<String, String> specialProvidersMap = new HashMap();

    /**
     * Set by exitToCashier. The next onPageFinished in a WebViewFragment consumes it and clears
     * that WebView's back history once.
     */
    private boolean clearHistory = false;
    /**
     * Keeps toLogin from starting SplashActivity and finishing more than once.
     */
    private boolean activityEnded = false;

    /**
     * Hidden WebView created on the first redirected download and reused for later ones.
     */
    WebView webView = null;

    NativeService nativeService;

    /**
     * Locale-change receiver. setupLangReceiver registers it and onDestroy unregisters it.
     */
    private BroadcastReceiver mLangReceiver = null;

    private void addMenus(List<IDrawerItem> items) {
        // A null list adds nothing; otherwise the items are appended to the drawer in list order.
        if (items != null) {
            for (IDrawerItem menu : items) {
                drawer.addItem(menu);
            }
        }
    }

    private void backPressedHandler() {

        // Each back press undoes one layer, tried in this order: the open drawer, the open action
        // menu, a running slot game, then the router back stack. The exit prompt appears only when
        // the router has nothing left to pop.
        if (drawer != null && drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        }else if (floatingActionMenu != null && floatingActionMenu.isOpen()) {
            floatingActionMenu.close(true);
        }else if (isSlotGameOpen) {
            handleOnBackPressOnSlot();
        }else if (!router.back()) {
            showClosingAlert();
        }
    }

    private static HashMap<String, String> createMap()
    {
        HashMap<String,String> myMap = new HashMap<String,String>();
        myMap.put("qt", "/v2/Slots/apollo");
        myMap.put("isb", "/v2/Slots/gallardo");
        myMap.put("pp", "/v2/Slots/apollo");
        myMap.put("mrs", "/v2/Slots/nuovo");
        myMap.put("pls", "/v2/Slots/divino");
        myMap.put("uc8", "/v2/Slots/divino");
        return myMap;
    }

    private void exitToCashier() {

        // Slot state is cleared first, so orientation is released and the floating menu is hidden
        // before the funds page is routed.
        onSlotGameClosed();

        router.route(ROUTE_WEB, WebViewFragment.makeArgs(Configuration.getFundsPage(user)));

        // Set after routing, so that the funds page's first finished load clears its web history
        // and back does not return to earlier pages in that WebView.
        clearHistory = true;
    }

    private void exitToDashboard() {

        onSlotGameClosed();

        // Picks the dashboard in this order: the home route for the operator tested here, the
        // kiosk lobby when SYSTEM equals "KOISK", the multiproduct lobby if a mini status was
        // saved, and otherwise a "showlobby" message sent through client.
        if ("W88".equals(Configuration.OPERATOR)) {
            router.route("/");
        }else if (Configuration.SYSTEM.equals("KOISK")) {
            router.route(FrameActivity.ROUTE_LIVECASINO_KOISK);
        }else if (SharedPrefs.getPrefs(FrameActivity.this).contains(PREF_KEY_MINISTATUS)) {
            // The stored int is an index into MiniStatus.values(). For example, a saved 1 selects
            // the second constant. A value outside the enum's range throws.
            MultiProductLobbyFragment.MiniStatus miniStatus = MultiProductLobbyFragment.MiniStatus.values()[SharedPrefs.getInt(FrameActivity.this, PREF_KEY_MINISTATUS)];
            router.route(ROUTE_MULTIPRODUCT_LOBBY, MultiProductLobbyFragment.makeArgs(miniStatus));
        }else {
            client.send(Message.create("showlobby"));
        }


    }

    private void exitToSlotsLobby() {

        // Closes the menu first, then applies the same slot back logic as the hardware back key.
        floatingActionMenu.close(true);
        handleOnBackPressOnSlot();

    }

    private void handleActionMenu() {

        // The click is logged before the toggle. This method is reached only from a tap on the
        // arrow image.
        analyticsAdapter.postClickEventActivity("fab");

        if (floatingActionMenu.isOpen()) {
            floatingActionMenu.close(true);
        }else {
            floatingActionMenu.open(true);
        }
    }

    /**
     * Providers found in specialProvidersMap go to their member-site page instead of popping the
     * router. mProviderId is reset either way, so a later back press does not reuse it.
     */
    private void handleOnBackPressOnSlot() {

        if (specialProvidersMap.containsKey(mProviderId)) {

            bus.post(new RouteEvent(ROUTE_WEB, WebViewFragment.makeArgs(Configuration.MEMBERSITE_DOMAIN + specialProvidersMap.get(mProviderId))));

        } else {


            router.back();
        }

        mProviderId = null;
    }

    private void handleRedirectedDownload(String url) {
        // The WebView is created once with JavaScript on. Each call replaces its client and its
        // download listener, so only the latest call's listener handles a download.
        if(webView == null) {
            webView = new WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
        }

        webView.setWebViewClient(new WebViewClient() {
            // Loading the request in the same view keeps redirects inside this hidden WebView
            // until the server responds with a download.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                view.loadUrl(url);

                return false;
            }
        });

        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,long contentLength) {

                // The resolved download comes back into onDownloadRequested with the final URL,
                // where a filename can be guessed and the DownloadManager request made.
                onDownloadRequested(url, userAgent, contentDisposition, mimeType, contentLength);

            }
        });


        webView.loadUrl(url);
    }

    private void hideFloatingActionMenu() {

        // Runs on the UI thread. The visibility check means the analytics hide event is posted
        // only when the menu layout actually changes from visible to invisible.
        runOnUiThread(new Runnable() {
            @Override public void run() {

                if (floatingActionMenu != null) {
                    floatingActionMenu.close(true);
                }

                if (menuLayout != null && menuLayout.getVisibility() == View.VISIBLE) {

                    analyticsAdapter.postVisibilityEventActivity("fab", false);
                    menuLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void hideToolbar() {

        getSupportActionBar().hide();
    }

    /**
     * Built once in onCreate, and loadAnnouncement later updates the note text. Any exception here
     * leaves announcementPopup unset.
     */
    private void initiatePopupWindow() {

        try {


            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            // Starts from the screen height. The comparison below then makes the popup take the
            // shorter screen side.
            int popupWidth = displaymetrics.heightPixels;
            int width = displaymetrics.widthPixels;


            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.view_annoucement_popup, null);
            note = (AppCompatTextView) layout.findViewById(R.id.note);
            viewAll = (AppCompatButton) layout.findViewById(R.id.view_all);

            note.setText(setHtmlText(notification == null ? "" : notification.text));

            viewAll.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {

                    Bundle bundle = new Bundle();

                    // Without a notification, the announcements route opens with an empty bundle
                    // and no PARAMS_ID.
                    if (notification != null) {
                        bundle.putLong("PARAMS_ID", notification.id);
                    }
                    router.route(ROUTE_ANNOUNCEMENTS, bundle);
                    announcementPopup.dismiss();
                }
            });

            // Example on a 1080x1920 screen at 3x density: 8dp is 24px, so popupWidth becomes 1896
            // and width 1056, and the popup ends up 1056px wide.
            popupWidth = popupWidth - Utils.convertDpToPx(this, 8);
            width = width - Utils.convertDpToPx(this, 8);

            // popup width follows the shorter screen side
            if(width < popupWidth)
            {
                popupWidth = width;
            }

            announcementPopup = new PopupWindow(
                    layout, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void loadAnnouncement() {

        // Asynchronous Retrofit call. On Android, enqueue delivers these callbacks on the main
        // thread, which is why they can touch the note view and post on the bus.
        nativeService.loadAnnouncements().enqueue(new retrofit2.Callback<AnnouncementResponse>() {
            @Override public void onResponse(Call<AnnouncementResponse> call, Response<AnnouncementResponse> response) {

                if (response.isSuccessful()) {

                    notification = DataManager.getNotification(response.body());

                    //Set data to popup note
                    note.setText(setHtmlText(notification == null ? "" : notification.text));

                    if (notification != null) {
                        // The badge is on when this id differs from the last one the user opened.
                        // With nothing stored, the default 0L is compared, so an id of 42 shows
                        // the badge until the popup is opened.
                        bus.post(new BadgeUpdateEvent(notification.id != SharedPrefs.getLong(FrameActivity.this, PREF_KEY_NOTIFICATION_ID + user.id, 0L)));
                    }
                }else {
                    Log.e(TAG, response.message());
                }
            }

            @Override public void onFailure(Call<AnnouncementResponse> call, Throwable t) {
                // A failed request is only logged, and the previous notification stays in place.
                t.printStackTrace();
            }
        });
    }

    private void loadUnreadCount() {

        nativeService.loadUnreadCount().enqueue(new retrofit2.Callback<UnreadResponse>() {
            @Override public void onResponse(Call<UnreadResponse> call, Response<UnreadResponse> response) {


                // Drawer identifier 2L is the private-messages entry added by setupDefaultMenus. A
                // positive count becomes a red badge with white text, and updateItem redraws the
                // entry. A count of zero leaves any earlier badge unchanged.
                if (response.isSuccessful()) {
                    int count = response.body().data.count;
                    if (count > 0) {

                        ((PrimaryDrawerItem) ((PrimaryDrawerItem) drawer.getDrawerItem(2L)).withBadge(count + "")).withBadgeStyle(new BadgeStyle().withTextColor(Color.WHITE).withColorRes(R.color.md_red_700));

                        drawer.updateItem(drawer.getDrawerItem(2L));
                    }

                }else {
                    Log.e(TAG, response.message());
                }
            }

            @Override public void onFailure(Call<UnreadResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void onNavigationClickListener(View view) {


        // The toolbar's navigation icon first tries to pop the router. It opens the drawer only
        // when there is nothing to pop.
        if (!router.back()) {
            if (drawer != null) {
                drawer.openDrawer();
            }
        }
    }

    private Spanned setHtmlText(String value) {

        // A null input gives a null result. Android N and later use the compact HTML mode; older
        // versions use the single-argument fromHtml.
        if(value == null) return null;

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT);
        }else {
            return Html.fromHtml(value);
        }


    }

    private void setupBottomNavigationView() {

        bottomNavigationViewEx.enableAnimation(false);
        bottomNavigationViewEx.enableShiftingMode(false);
        bottomNavigationViewEx.enableItemShiftingMode(false);
        bottomNavigationViewEx.setIconSize(28, 28);
        bottomNavigationViewEx.setTextSize(12);
        bottomNavigationViewEx.setIconsMarginTop(4);

        // Each of the four tabs opens a member-site page built for the current user in a
        // WebViewFragment, and any other id does nothing. Returning false leaves the tapped item
        // unselected in the bar.
        bottomNavigationViewEx.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override public boolean onNavigationItemSelected(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_funds:

                        router.route(ROUTE_WEB, WebViewFragment.makeArgs(Configuration.getFundsPage(user)));
                        break;
                    case R.id.action_rebate:

                        router.route(ROUTE_WEB, WebViewFragment.makeArgs(Configuration.getRebatesUrl(user)));

                        break;

                    case R.id.action_promotion:

                        router.route(ROUTE_WEB, WebViewFragment.makeArgs(Configuration.getPromotionsUrl(user)));
                        break;
                    case R.id.action_my_account:
                        router.route(ROUTE_WEB, WebViewFragment.makeArgs(Configuration.getAccountPage(user)));

                        break;
                }
                return false;
            }
        });
    }

    private void setupDefaultMenus() {

        final List<IDrawerItem> items;

        // One LogoutEvent with clearPassword set is shared by both lists. Picking logout posts it,
        // and logoutHandler then removes the stored password.
        LogoutEvent logoutEvent = new LogoutEvent();
        logoutEvent.clearPassword = true;

        List<IDrawerItem> nonW88MenuItems = Arrays.asList(

                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(8L).withName(R.string.menu_logout)
                        .withIcon(R.drawable.ic_logout_blue).withTag(logoutEvent)

        );

        // The identifiers matter, because loadUnreadCount finds the messages entry by 2L. Each tag
        // is an event that onItemClick posts on the bus. The rewards URL also goes through
        // replaceURLParameter to fill in its placeholders.
        List<IDrawerItem> w88MenuItems = Arrays.asList(

                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(1L).withName(R.string.menu_home)
                        .withIcon(R.drawable.ic_home_blue).withTag(new RouteEvent(FrameActivity.ROUTE_HOME)),

                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(2L).withName(R.string.menu_pmessage)
                        .withIcon(R.drawable.ic_message_blue).withTag(new RouteEvent(FrameActivity.ROUTE_WEB, WebViewFragment.makeArgs(Configuration.getMessagesUrl(user)))),

                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(3L).withName(R.string.menu_account)
                        .withIcon(R.drawable.ic_profile_blue).withTag(new RouteEvent(FrameActivity.ROUTE_WEB, WebViewFragment.makeArgs(Configuration.getAccountPage(user)))),

                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(4L).withName(R.string.menu_funds).withIcon(R.drawable.ic_currency_circle)

                        .withTag(new RouteEvent(FrameActivity.ROUTE_WEB, WebViewFragment.makeArgs(Configuration.getFundsPage(user)))),

                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(5L).withName(R.string.menu_rebates)
                        .withIcon(R.drawable.ic_rebates_blue).withTag(new RouteEvent(FrameActivity.ROUTE_WEB, WebViewFragment.makeArgs(Configuration.getRebatesUrl(user)))),

                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(6L).withName(R.string.menu_rewards)
                        .withIcon(R.drawable.ic_rewards_blue).withTag(new RouteEvent(FrameActivity.ROUTE_WEB, WebViewFragment.makeArgs(replaceURLParameter(Configuration.getRewardsUrl(user))))),

                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(7L).withName(R.string.menu_contact_us)
                        .withIcon(R.drawable.ic_agent_blue).withTag(new RouteEvent(FrameActivity.ROUTE_WEB, WebViewFragment.makeArgs(Configuration.getContactUsUrl(user)))),

                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(8L).withName(R.string.menu_logout)
                        .withIcon(R.drawable.ic_logout_blue).withTag(logoutEvent)

        );

        // Operators other than the one tested here get only the logout entry. Items are appended
        // after whatever the drawer already holds, such as a MenuFragment's own menus.
        if (!Configuration.OPERATOR.equals("W88")) {
            items = nonW88MenuItems;
        }else {
            items = w88MenuItems;
        }

        addMenus(items);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupFloatingActionMenu() {

        ImageView homeIcon = new ImageView(this);
        homeIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fab_home));

        ImageView backIcon = new ImageView(this);
        backIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fab_back));

        ImageView cashierIcon = new ImageView(this);
        cashierIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fab_cashier));

        SubActionButton.Builder subButtonBuilder = new SubActionButton.Builder(this);
        SubActionButton homeButton = subButtonBuilder.setContentView(homeIcon).build();
        SubActionButton backButton = subButtonBuilder.setContentView(backIcon).build();
        SubActionButton cashierButton = subButtonBuilder.setContentView(cashierIcon).build();

        // The sub-buttons fan out on an arc around arrowImage. Opening the menu shows the glow and
        // the dim layer and locks the drawer, and closing it reverses all three. The cashier
        // button is added only for the operator tested below.
        FloatingActionMenu.Builder actionMenuBuilder = new FloatingActionMenu.Builder(this)
               .setStartAngle(248)
                .setEndAngle(112)
                                                       .setRadius(UIUtils.dpToPx(this, 46))
                                                       .addSubActionView(homeButton)
                                                       .addSubActionView(backButton)
                                                       .attachTo(arrowImage)
                                                       .setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
                                                           @Override public void onMenuClosed(FloatingActionMenu menu) {
                                                               glowImage.setVisibility(View.INVISIBLE);
                                                               dimLayout.setVisibility(View.GONE);

                                                               setDrawerState(true);
                                                           }

                                                           @Override public void onMenuOpened(FloatingActionMenu menu) {
                                                               glowImage.setVisibility(View.VISIBLE);
                                                               dimLayout.setVisibility(View.VISIBLE);

                                                               setDrawerState(false);
                                                           }
                                                       });

        if ("W88".equals(Configuration.OPERATOR)) {
            actionMenuBuilder.addSubActionView(cashierButton);
        }

        floatingActionMenu = actionMenuBuilder.build();

        arrowImage.setOnTouchListener(new View.OnTouchListener() {
            float dX, dY;
            private final float CLICK_DRAG_TOLERANCE = 10; // Often, there will be a slight, unintentional, drag when the user taps the FAB, so we need to account for this.

            float downRawX;
            float downRawY;

            @Override public boolean onTouch(View v, MotionEvent event) {

                // A visible glow means the menu is open. In that case touches are not consumed, so
                // the sub-buttons and the dim layer handle them.
                if (glowImage.getVisibility() == View.VISIBLE) return false;

                float newX;
                float newY;

                switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:

                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    // dX and dY hold the offset from the finger to the view's origin, so the view
                    // keeps its grab point while moving. For example, a view at y=300 touched at
                    // raw y 340 gives dY = -40.
                    dX = v.getX() - downRawX;
                    dY = v.getY() - downRawY;
                    break;

                case MotionEvent.ACTION_MOVE:

                    int viewWidth = v.getWidth();
                    int viewHeight = v.getHeight();

                    View viewParent = (View) v.getParent();
                    int parentWidth = viewParent.getWidth();
                    int parentHeight = viewParent.getHeight();

                    newX = event.getRawX() + dX;
                    newX = Math.max(0, newX); // Don't allow the FAB past the left hand side of the parent
                    newX = Math.min(parentWidth - viewWidth, newX); // Don't allow the FAB past the right hand side of the parent

                    // Example clamp: with a 1000px-tall parent and a 100px-tall view, newY stays
                    // within 0 to 900.
                    newY = event.getRawY() + dY;
                    newY = Math.max(0, newY); // Don't allow the FAB past the top of the parent
                    newY = Math.min(parentHeight - viewHeight, newY); // Don't allow the FAB past the bottom of the parent

                    // only the vertical position is applied
                    glowImage.animate().y(newY).setDuration(0).start();
                    v.animate().y(newY).setDuration(0).start();
                    break;

                case MotionEvent.ACTION_UP:

                    float upRawX = event.getRawX();
                    float upRawY = event.getRawY();

                    float upDX = upRawX - downRawX;
                    float upDY = upRawY - downRawY;

                    // A gesture that moved less than 10px on both axes from its down point counts
                    // as a tap and toggles the menu. A longer gesture only logs a drag and leaves
                    // the arrow where it was dropped.
                    if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click

                        handleActionMenu();

                    }else { // A drag

                        analyticsAdapter.postDragEventActivity("fab");
                    }


                    break;

                default:

                    // Other actions, such as cancel, go to the activity's own touch handling, and
                    // its result is returned instead of true.
                    return FrameActivity.super.onTouchEvent(event);
                }

                return true;
            }
        });

        dimLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // Tapping the dim layer closes the menu, which triggers onMenuClosed and unlocks
                // the drawer.
                floatingActionMenu.close(true);
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsAdapter.postClickEventActivity("fab-homeButton");
                exitToDashboard();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsAdapter.postClickEventActivity("fab-backButton");
                exitToSlotsLobby();
            }
        });
        cashierButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsAdapter.postClickEventActivity("fab-cashierButton");
                exitToCashier();
            }
        });
        // Starts hidden; showFloatingActionMenu makes it visible when a slot game opens.
        menuLayout.setVisibility(View.INVISIBLE);
    }

    private void setupNavigationDrawer(Bundle savedInstanceState) {


        HeaderViewEx header = new HeaderViewEx(this);
        header.update(user);

        // The drawer is tied to the toolbar's toggle, and item clicks go to onItemClick.
        // withSavedInstance restores its state after recreation.
        drawer = new DrawerBuilder().withActivity(this).withDrawerWidthDp(304).withToolbar(toolbar).withHeader(header).withTranslucentStatusBar(true).withActionBarDrawerToggle(true).withHeaderDivider(true)

                .withOnDrawerItemClickListener(this).withCloseOnClick(true).withSavedInstance(savedInstanceState).build();
    }

    private void setupTranslations() {

        // Fetches translations for the language resource and serializes translationMap to internal
        // storage under the name "translations". An unsuccessful or empty response is only logged
        // and writes nothing.
        nativeService.loadTranslations(getResources().getString(R.string.language)).enqueue(new retrofit2.Callback<TranslationResponse>() {
            @Override public void onResponse(Call<TranslationResponse> call, Response<TranslationResponse> response) {

                if (!response.isSuccessful() || response.body() == null) {
                    Log.e(TAG, response.message());
                    return;
                }

                try {

                    ActivityUtils.writeObjectInInternalStorage(FrameActivity.this, "translations", response.body().translationMap);

                } catch (IOException ex) {

                    ex.printStackTrace();
                }
            }

            @Override public void onFailure(Call<TranslationResponse> call, Throwable t) {

                t.printStackTrace();
            }
        });
    }

    private void showClosingAlert() {

        // Confirming leaves through toLogin; the negative button just dismisses the dialog.
        new AlertDialog.Builder(this).setMessage(R.string.close_activity_message)
                                                   .setNegativeButton(android.R.string.no, null)
                                                   .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                       @Override public void onClick(DialogInterface di, int i) {
                                                           toLogin();
                                                       }
                                                   })
                                                   .create()
                                                   .show();
    }

    private void showFloatingActionMenu() {
        runOnUiThread(new Runnable() {
            @Override public void run() {

                // Counterpart of hideFloatingActionMenu: the analytics show event is posted only
                // on a real change to visible.
                if (menuLayout != null && menuLayout.getVisibility() != View.VISIBLE) {

                    analyticsAdapter.postVisibilityEventActivity("fab", true);

                    menuLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showToolbar() {

        getSupportActionBar().show();
    }

    private void startBackgroundTimer() {

        // Any earlier timer is cancelled first, so only one is pending. The timer is kept in the
        // static Configuration.onBackgroundTimer, and onResume cancels it through that field.
        stopBackgroundTimer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Posting to mainHandler moves the shutdown from the Timer thread onto the
                // UI thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopBackgroundTimer();
                        stopConnection();
                        finish();
                    }
                });
            }
        };
        Configuration.onBackgroundTimer = new Timer();
        // Fires after 600000 ms, which is ten minutes spent paused. The UI-thread runnable then
        // closes the client connection and finishes this activity.
        Configuration.onBackgroundTimer.schedule(timerTask, 600000);
    }

    private void startDownload() {

        // Pops the current route before queueing. It then asks the DownloadManager to save
        // downloadUrl into the public Downloads folder as downloadFilename and to notify on
        // completion. A bad URL or a failed enqueue is only logged.
        router.back();

        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFilename);

            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopBackgroundTimer() {

        if (Configuration.onBackgroundTimer != null) {
            Configuration.onBackgroundTimer.cancel();
            Configuration.onBackgroundTimer = null;
        }
    }

    private void stopConnection() {
         // Closes the client and detaches this activity, undoing the attach made in onStart.
         client.close();
         client.detach(this);
    }

    private void syncToolbar() {
        // Shows the drawer icon when the router cannot go back, and the up arrow otherwise.
        toggleHamburger(router.canGoBack() ? false : true);
    }

    private void toLogin() {
        // The connection and the timer are stopped on every call. activityEnded ensures
        // SplashActivity is started and this activity finished at most once per instance.
        stopConnection();
        stopBackgroundTimer();

        if (!activityEnded) {
            activityEnded = true;
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void toggleHamburger(boolean enable) {

        // Home-as-up is reset before the indicator is set. The up arrow appears only when the
        // drawer indicator is off and the current fragment is not an AnnouncementFragment. The
        // toggle is stored here for later use by setDrawerState.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        actionBarDrawerToggle = drawer.getActionBarDrawerToggle();
        actionBarDrawerToggle.setDrawerIndicatorEnabled(enable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(!(router.getCurrentFragment() instanceof AnnouncementFragment) && !enable);
        actionBarDrawerToggle.syncState();
    }

    @Subscribe
    public void closeSlotGame(CloseSlotGameEvent event) {

        onSlotGameClosed();
    }

    @Subscribe
    public void downloadHandler(final DownloadEvent event) {

        // With showDialog, the notice dialog is shown and the download starts in its onShow
        // callback. Without it, the download starts directly. Both paths go through
        // onDownloadStart and the hidden WebView.
        if (event.showDialog) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(R.string.downloads_notify).setTitle((CharSequence) null);
            AlertDialog alertDialog = builder.create();

            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override public void onShow(DialogInterface dialog) {
                    onDownloadStart(event.url);
                }
            });

            alertDialog.show();
        } else {

            onDownloadStart(event.url);
        }
    }

    public Bus getBusInstance() {
        return bus;
    }

    public Router getRouterInstance() {
        return router;
    }

    @Received public void loginduplicated() {

        // Shows the multiple-session toast and then leaves through toLogin. The
        // LoginDuplicatedEvent subscriber below reuses this method.
        showToast(getString(R.string.multiple_session_error));
        toLogin();
    }

    @Subscribe public void loginduplicated(LoginDuplicatedEvent event) {
        loginduplicated();
    }

    @Subscribe public void logoutHandler(LogoutEvent event) {

        // A logout that clears the password also ends auto-login with the stored account.
        User account = AccountsUtils.restore(this);
        // A null event, as sent by onLogout, keeps the stored password.
        if (event != null && event.clearPassword && account != null) {
            account.password = null;
            AccountsUtils.store(this, account);
        }
        toLogin();
    }

    /** A table's panel side is kept with the stored account for the next login. */
    @Subscribe public void saveAccounts(SaveAccountsEvent event) {
        User account = AccountsUtils.restore(this);
        if (account != null) {
            account.switchToLeft = user.switchToLeft;
            AccountsUtils.store(this, account);
        }
    }

    @Override public void networkAvailable(NetworkInfo info) {

    }

    @Override public void networkDisable() {

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to the current WebViewFragment's WebView after the base handling.
        // For any other fragment, only super runs.
        if (router.getCurrentFragment() instanceof WebViewFragment) {

            ((WebViewFragment) router.getCurrentFragment()).getWebView().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe public void onAnnouncementClick(AnnouncementClickEvent event) {

        // The same event toggles the popup. Opening it records the notification as seen under the
        // per-user key and clears the badge.
        if (announcementPopup.isShowing()) {
            announcementPopup.dismiss();
        }else {
            TypedValue typedValue = new TypedValue();

            int height = 0;
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                // The popup sits at the top-end corner, 4dp above the action bar's bottom edge.
                // For example, a 168px action bar at 3x density gives a y offset of 168 - 12 =
                // 156. If the theme lacks actionBarSize, height stays 0.
                height = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
            }
            announcementPopup.showAtLocation((View) findViewById(R.id.parent), Gravity.END | Gravity.TOP, 0, height - Utils.convertDpToPx(this, 4));

            if (notification != null) {
                SharedPrefs.save(this, PREF_KEY_NOTIFICATION_ID + user.id, notification.id);

            }
            bus.post(new BadgeUpdateEvent(false));
        }

    }

    @Subscribe  public void onAnnouncementClose(AnnouncementCloseEvent event) {

        // Closing the announcements screen pops one route.
        router.back();
    }

    @Override public void onBackNativeHomePage() {

        router.route(ROUTE_HOME);
    }
    
    @Override public void onBackPressed() {

        // runOnUiThread runs the handler at once when already on the UI thread and posts it
        // otherwise, so a caller on another thread still gets the handling on the UI thread.
        runOnUiThread(new Runnable() {
            @Override public void run() {

                backPressedHandler();
            }
        });
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // The popup is dismissed and the menu closed. The dragged arrow and glow go back to the Y
        // positions recorded after the first layout, because the old positions were measured
        // against the previous parent size.
        if (announcementPopup != null) {
            announcementPopup.dismiss(); // close the popup on configuration change
        }

        floatingActionMenu.close(true);
        arrowImage.setY(fabY);
        glowImage.setY(glowY);
        syncToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_frame2);
        // Views must be bound before the setup calls below use toolbar, arrowImage and the others.
        ButterKnife.bind(this);

        // Must come before the getSupportActionBar calls in hideToolbar and toggleHamburger.
        setSupportActionBar(toolbar);

        // The drawer must exist before toggleHamburger reads its ActionBarDrawerToggle. The action
        // menu's state listener later calls setDrawerState, which uses that same toggle.
        this.setupNavigationDrawer(savedInstanceState);
        this.setupFloatingActionMenu();
        this.setupBottomNavigationView();
        this.initiatePopupWindow();

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onNavigationClickListener(v);
            }
        });

        // Starts with the toolbar hidden and the drawer indicator shown; onFragmentResumed adjusts
        // both for each fragment.
        this.hideToolbar();
        this.toggleHamburger(true);

        router.setRouterListener(this);
        // Every path routed elsewhere in this activity is registered here, before the first route
        // call below. The table path carries tableID and limitID segments.
        router.setUp(this)
              .add(ROUTE_HOME, HomeFragment.class.getName())
              .add(ROUTE_WEB_PARAM, WebViewFragment.class.getName())
              .add(ROUTE_WEB, WebViewFragment.class.getName())
              .add(ROUTE_LIVECASINO, LobbyFragment.class.getName())
              .add(ROUTE_LIVECASINO_KOISK, W88CasinoLobbyFragment.class.getName())
              .add(ROUTE_SPORTS, SportsFragment.class.getName())
              .add(ROUTE_VSPORTS, VsportsFragment.class.getName())
              .add(ROUTE_LOTTERY, LotteryFragment.class.getName())
              .add(ROUTE_GPILOTTERY, GpiLotteryFragment.class.getName())
              .add(ROUTE_ANNOUNCEMENTS, AnnouncementFragment.class.getName())
              .add(ROUTE_SLOTS, SlotsFragment.class.getName())
              .add(ROUTE_CLUB, ClubFragment.class.getName())
              .add(ROUTE_SEARCH, SearchFragment.class.getName())
              .add(ROUTE_FILTER, FilterFragment.class.getName())
              .add(ROUTE_MSGAME, MSGameFragment.class.getName())
              .add(ROUTE_PROVIDER, ProviderFragment.class.getName())
              .add(ROUTE_MULTIPRODUCT_LOBBY, MultiProductLobbyFragment.class.getName())
              .add(ROUTE_SETTINGS, SettingsFragment.class.getName())
              .add(ROUTE_FUNDS, PaymentsFragment.class.getName())
              .add("/livecasino/table/:tableID/:limitID", GameFragment.class.getName())
              .add(ROUTE_W88_LOBBY, W88LobbyFragment.class.getName())
              .add(ROUTE_W88_SPORT_LOBBY, W88SportLobbyFragment.class.getName())
              .add(ROUTE_W88_SLOT_LOBBY, W88SlotLobbyFragment.class.getName())
        ;

        Bundle extras = gameplay.casinomobile.navigation.FrameActivity.this.getIntent().getExtras();

        if (extras != null) {
            // A launch intent with extras is routed to its ROUTE_URI, and the whole extras bundle
            // becomes the fragment's arguments.
            router.route(extras.getString(ROUTE_URI), extras);
        }

        // Enables this class's @Subscribe handlers. The nativeService created next is used by
        // loadAnnouncement, loadUnreadCount and setupTranslations.
        bus.register(this);
        nativeService = NativeService.MakeNativeService.create(this, user);

        // The locale receiver is set up only for the operator tested here.
        if (Configuration.OPERATOR.equals("W88")) {
            setupLangReceiver();
        }

        // record the initial FAB Y position once laid out
        if (arrowImage != null) {
            arrowImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {

                    // One-shot listener: it removes itself after recording the laid-out Y, so
                    // later layouts and drags do not overwrite the reset position.
                    fabY = arrowImage.getY();
                    arrowImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        if (glowImage != null) {
        glowImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {

                glowY = glowImage.getY();
                glowImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        }

        // init analytics interfaces
        analyticsAdapter.init(getApplicationContext(), user);
    }

    @Override protected void onDestroy() {

        super.onDestroy();

        // Mirrors the bus registration and router setup in onCreate. Setting the receiver to null
        // prevents a second unregister.
        bus.unregister(this);
        router.tearDown();

        if (mLangReceiver != null) {
            unregisterReceiver(mLangReceiver);
            mLangReceiver = null;
        }

    }

    @Override
    public void onDownloadRequested(String downloadUrl, String userAgent, String contentDisposition, String mimeType, long contentLength) {

        this.downloadUrl = downloadUrl;
        downloadFilename = URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType);

        // A null filename sends the URL to the hidden WebView, which follows redirects and calls
        // back here with the final URL.
        if(downloadFilename == null) {
            onDownloadStart(downloadUrl);     //Maybe it is re-directed URL
            return;
        }

        // Asks for storage permission when it is not granted and no rationale is due. In that case
        // onRequestPermissionsResult later calls startDownload with the stored URL and filename.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            startDownload();
        }


    }

    @Override
    public void onDownloadStart(final String url) {

        // The work is moved to the UI thread, because Android requires WebView to be used on the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                handleRedirectedDownload(url);
            }
        });

    }

    @Override public void onExternalPageRequest(String page) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(page));
        try {
            // Opens the page in whatever app handles ACTION_VIEW. If no app can handle it, the
            // ActivityNotFoundException is only logged.
            startActivity(intent);
        }catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    @Override public void onFragmentPaused(Fragment fragment) {

        // Paired with the register in onFragmentResumed, so a fragment receives bus events only
        // while it is resumed.
        bus.unregister(fragment);
    }

    @Override public void onFragmentResumed(Fragment fragment) {

        bus.register(fragment);

        // Each logo is shown only for its fragment type and hidden for all others.
        mainLogo.setVisibility(fragment instanceof HomeFragment ? View.VISIBLE : View.GONE);
        multiProductLogo.setVisibility(fragment instanceof MultiProductLobbyFragment ? View.VISIBLE : View.GONE);

        // Fragments implementing NavigatedFragment choose the bottom bar, the toolbar and the
        // title. Other fragments leave these as they were.
        if (fragment instanceof NavigatedFragment) {
            NavigatedFragment navFragment = (NavigatedFragment) fragment;
            bottomNavigationViewEx.setVisibility(navFragment.displayBottomNavBar() ? View.VISIBLE : View.GONE);

            if (navFragment.displayNavBar()) {
                showToolbar();
            }else {
                hideToolbar();
            }

            if (navFragment.getNavBarTitle() != null && !navFragment.getNavBarTitle().isEmpty()) {
                mainTitle.setText(navFragment.getNavBarTitle());
                mainTitle.setVisibility(View.VISIBLE);
                mainTitle.bringToFront();
            }else {
                mainTitle.setVisibility(View.GONE);
            }
        }


        if (fragment instanceof MenuFragment) {

            // The drawer is rebuilt on each resume of a MenuFragment: first the fragment's own
            // menus, then a divider if it has any, then the default entries.
            drawer.removeAllItems();
            if (((MenuFragment) fragment).getMenus() != null && ((MenuFragment) fragment).getMenus().size() > 0) {
                addMenus(((MenuFragment) fragment).getMenus());

                // add separator
                addMenus(Arrays.asList((IDrawerItem) new DividerDrawerItem()));
            }
            setupDefaultMenus();
        }

        // Non-web fragments are forced to fullscreen; web pages set the mode per URL in
        // onPageFinished.
        if (!(fragment instanceof WebViewFragment)) {
            toggleFullscreenMode(true);
        }

        // Returning to HomeFragment while a slot game is still flagged clears the slot state.
        if (fragment instanceof HomeFragment && isSlotGameOpen) {

            onSlotGameClosed();
        }

        // Runs last, so the navigation icon matches the back stack after the fragment change.
        syncToolbar();
    }

    @Override public void onFragmentStarted(Fragment fragment) {

        // Each fragment start fetches the announcement and the unread count again, but only for
        // the operator tested here.
        if (Configuration.OPERATOR.equals("W88")) {

            loadAnnouncement();
            loadUnreadCount();
        }

    }

    @Override public void onFragmentStopped(Fragment fragment) {

    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem iDrawerItem) {

        // Tags are RouteEvent or LogoutEvent objects, and posting them reaches routeHandler or
        // logoutHandler in this class. Items without a tag, such as the divider, post nothing.
        Object object = iDrawerItem.getTag();

        if (object != null) {
            if (isSlotGameOpen) {
                onSlotGameClosed();
            }
            bus.post(object);
        }

        // Returning false lets the drawer close, as configured by withCloseOnClick.
        return false;
    }

    @Override public void onLogout() {

        runOnUiThread(new Runnable() {
            @Override public void run() {

                // Passes null, so logoutHandler keeps the stored password.
                logoutHandler(null);
            }
        });
    }

    @Override
    public void onNativePageCalled(String page) {

        // "/back" behaves like the back key. Every other page string is routed with no arguments
        // and false as the third argument.
        switch (page) {

         case "/back":

                onBackPressed();
                break;
            default:

                router.route(page, null, false);
                break;
        }
    }

    @Override public void onOpenDeposit() {

        ActivityUtils.openExternalBrowser(this, Configuration.getDepositPage(user));
    }

    @Override public void onOpenLiveCasino() {
        Log.d("Show", "Frame Activity");
        router.route(ROUTE_LIVECASINO);
    }

    @Override public void onOpenLiveCasino(int id) {
        Log.d("Show", "Frame Activity with id: " + id);
        // Ids of zero or below open the lobby without PARAMS_TABLE_ID.
        if  (id > 0)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("PARAMS_TABLE_ID", id);

            router.route(ROUTE_LIVECASINO, bundle);
        }else {

            router.route(ROUTE_LIVECASINO);
        }
    }

    @Override public void onOpenLiveCasino(int[] tableIds) {

        // Only the first id is used, and only when it is positive. For example, {12, 30} opens
        // table 12, while null, {} or {0} open the plain lobby.
        if (tableIds != null && tableIds.length > 0 && tableIds[0] > 0) {

            int tableId = tableIds[0];
            Bundle bundle = new Bundle();
            bundle.putInt("PARAMS_TABLE_ID", tableId);

            router.route(ROUTE_LIVECASINO, bundle);
        }else {

            router.route(ROUTE_LIVECASINO);
        }
    }

    /**
     * The W88 lobbies' buttons: sport "1" (a-sport "1.1", e-sport "1.2", both in the sports list),
     * casino "2", slot "3" (its games "3.1".."3.5" are member-site slot pages), keno "4"; ""
     * (their back buttons, and the web page's openLiveCasino) is the W88 lobby.
     */
    @Subscribe public void selectLobby(SelectLobbyEvent event) {
        String[] slots = {Configuration.SLOT_BRAVADO_URL, Configuration.SLOT_PALAZZO_URL, Configuration.SLOT_MASSIMO_URL,
                Configuration.SLOT_DIVINO_URL, Configuration.SLOT_GALLARDO_URL};
        String id = event.lobbyID;
        // Example: "3.2" gives substring "2", which becomes index 1 and selects SLOT_PALAZZO_URL,
        // filled in by Configuration.replaceURLParameter.
        if (id.startsWith("3.")) {
            router.route(ROUTE_WEB, WebViewFragment.makeArgs(
                    Configuration.replaceURLParameter(slots[Integer.parseInt(id.substring(2)) - 1], user)));
        } else if (id.startsWith("1.")) {
            router.route(ROUTE_SPORTS);
        } else {
            String[] routes = {ROUTE_W88_LOBBY, ROUTE_W88_SPORT_LOBBY, ROUTE_LIVECASINO_KOISK, ROUTE_W88_SLOT_LOBBY, ROUTE_LOTTERY};
            // Example: "2" selects routes[2], ROUTE_LIVECASINO_KOISK, and an empty id selects
            // routes[0], ROUTE_W88_LOBBY. Any other text is parsed as an integer index.
            router.route(routes[id.isEmpty() ? 0 : Integer.parseInt(id)]);
        }
    }

    @Override public void onOpenSlidingMenu() {

        runOnUiThread(new Runnable() {
            @Override public void run() {

                if (drawer != null) {
                    drawer.openDrawer();
                }
            }
        });

    }

    @Override
    public void onPageChanged(String url) {


        // A page change inside a WebView can change whether the router can go back, so the toolbar
        // icon is refreshed.
        syncToolbar();
    }

    @Override public void onPageError(int errorCode, String description, String failingUrl) {


    }

    @Override
    public void onPageFinished(String url) {

        // Hides the progress bar that onPageStarted shows.
        progressBar.setVisibility(View.INVISIBLE);

        if(url != null) {
            List<String> list = Arrays.asList(
                    "/v2/Account",
                    "/v2/Withdrawal",
                    "/v2/FundTransfer",
                    "https://mrewards"
            );

            // Fullscreen stays on unless the URL contains one of the listed fragments; for
            // example, a ".../v2/Withdrawal" page shows the status bar. A null URL leaves both the
            // mode and clearHistory unchanged.
            boolean fullscreen = true;
            for (String text : list) {
                if (url.contains(text)) {
                    fullscreen = false;
                    break;
                }
            }

            toggleFullscreenMode(fullscreen);

            if (clearHistory && router.getCurrentFragment() instanceof WebViewFragment) {

                ((WebViewFragment) router.getCurrentFragment()).getWebView().clearHistory();
                clearHistory = false;
            }
        }
    }

    @Override public void onPageStarted(String url, Bitmap favicon) {

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override protected void onPause() {

        super.onPause();

        // Starts the shutdown countdown, which onResume cancels.
        startBackgroundTimer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
        case PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
            // A result for the storage request code continues with startDownload, using the URL
            // and filename saved in onDownloadRequested.
            startDownload();
            break;
        }
        default:
            break;
        }
    }

    @Override protected void onResume() {

        super.onResume();

        stopBackgroundTimer();
    }

    @Override public void onSlotGameClosed() {

        // Returns orientation to unspecified, clears the slot flag and hides the floating menu.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        isSlotGameOpen = false;
        hideFloatingActionMenu();
    }

    @Override public void onSlotGameOpened(String providerId, String url) {

        // A null providerId keeps the previous mProviderId.
        if (providerId != null) {
            mProviderId = providerId;
        }

        isSlotGameOpen = true;
        showFloatingActionMenu();
    }

    @Override protected void onStart() {
        super.onStart();

        // Paired with the detach in stopConnection.
        client.attach(this);
    }

    @Override public void onSubmitDeposit(String providerUrl) {

        Intent intent = new Intent(this, WebActivity.class);
        // The deposit URL goes through Configuration.replaceURLParameter before WebActivity
        // receives it as EXTRA_URL.
        intent.putExtra("EXTRA_URL", Configuration.replaceURLParameter(providerUrl));
        startActivity(intent);

    }

    @Subscribe public void openDeposit(OpenDepositEvent event) {
        onOpenDeposit();
    }

    @Subscribe public void openDrawerMenu(DrawerMenuOpenedEvent event) {

        onOpenSlidingMenu();
    }

    @Override public void openLiveChat() {

        openLiveChatOnExtBrowser(null);
    }

    @Subscribe public void openLiveChatOnExtBrowser(OpenLiveChatEvent event) {

        String url;

        // Falls back to the string resource when LIVE_CHAT_URL is unset. The event is not read,
        // which is why openLiveChat can pass null.
        if (Configuration.LIVE_CHAT_URL == null) {

            url = getString(R.string.livechat_url);
        }else {

            url = Configuration.getLiveChatUrl(user);
        }

        ActivityUtils.openExternalBrowser(this, url);
    }

    @Subscribe public void openMenuHandler(OpenMenuEvent event) {

        if (drawer != null) {
            drawer.openDrawer();
        }
    }

    @Subscribe public void openSlotGame(OpenSlotGameEvent event) {
        onSlotGameOpened(event.providerId, event.gameId);
    }

    @Received public void operatorflag(Message msg) {

        // The int is saved for exitToDashboard and used as an index into MiniStatus.values(); for
        // example, 0 selects the first constant. A value outside the enum's range throws.
        int miniStatus = msg.content.get("miniStatus").asInt();
        SharedPrefs.save(this, PREF_KEY_MINISTATUS, miniStatus);
        MultiProductLobbyFragment.MiniStatus status = MultiProductLobbyFragment.MiniStatus.values()[miniStatus];
        router.route(ROUTE_MULTIPRODUCT_LOBBY, MultiProductLobbyFragment.makeArgs(status));
    }

    public String replaceURLParameter(String uri) {
        // Each placeholder is replaced everywhere it appears. {LANGUAGE} and {LANG} both take the
        // language resource. {DOMAIN} is the member-site host with one leading "m." removed, so
        // "m.site.test" becomes "site.test".
        return uri.replace("{TOKEN}", user.token)
                .replace("{LANGUAGE}", getString(R.string.language))
                .replace("{LANG}", getString(R.string.language))
                .replace("{CURRENCY}", user.currency)
                .replace("{DOMAIN}",
                        Uri.parse(Configuration.MEMBERSITE_DOMAIN).getHost().replaceFirst("^m\\.", ""));
    }

    @Subscribe public void routeHandler(RouteEvent event) {

        // Bus route requests from drawer items, announcement links and other senders all arrive
        // here.
        router.route(event.uri, event.args);
    }

    public void setDrawerState(boolean isEnabled) {
        // Called when the action menu opens and closes. Locking the drawer closed also hides the
        // drawer indicator. It uses the toggle that toggleHamburger stored, which onCreate sets
        // before any menu can open.
        if ( isEnabled ) {
            drawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            actionBarDrawerToggle.onDrawerStateChanged(DrawerLayout.LOCK_MODE_UNLOCKED);
            actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            actionBarDrawerToggle.syncState();
        }
        else {
            drawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            actionBarDrawerToggle.onDrawerStateChanged(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            actionBarDrawerToggle.syncState();
        }
    }

    protected BroadcastReceiver setupLangReceiver() {

        // Registers at most once, and later calls return the existing receiver. On each locale
        // change it fetches translations again and sets a language cookie for MEMBERSITE_DOMAIN.
        if (mLangReceiver == null) {

            mLangReceiver = new BroadcastReceiver() {
                @Override public void onReceive(Context context, Intent myIntent) {

                    setupTranslations();

                    CookieSyncManager cookies;

                    // From Lollipop on, CookieManager syncs by itself; older versions need a
                    // CookieSyncManager started around setCookie.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN, String.format("language=%s", getResources().getString(R.string.language)));
                    }else {

                        cookies = CookieSyncManager.createInstance(getApplication());
                        cookies.startSync();
                        CookieManager.getInstance().setCookie(Configuration.MEMBERSITE_DOMAIN, String.format("language=%s", getResources().getString(R.string.language)));
                        cookies.stopSync();
                    }
                }
            };

            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            registerReceiver(mLangReceiver, filter);
        }

        return mLangReceiver;
    }

    @Subscribe public void showRulesHandler(ShowRulesEvent event) {

        Bundle bundle = new Bundle();
        // The bundle carries both ROUTE_URI and PARAMS_URI. The rules page falls back to a string
        // resource when RULES_URL is null.
        bundle.putString(ROUTE_URI, ROUTE_WEB);
        String url;
        if (Configuration.RULES_URL == null) {

            url = getString(R.string.rules_url);
        }else {
            url = Configuration.getRulesUrl();
        }

        bundle.putString("PARAMS_URI", url);

        router.route(ROUTE_WEB, bundle);
    }

    @Subscribe public void socketClosed(DisconnectEvent event) {
        // A dropped connection sends the user back to login.
        toLogin();
    }

    public void toggleFullscreenMode(boolean enabled) {

        // Sets or clears only the FLAG_FULLSCREEN bit, keeps the other window flags, and applies
        // the result with setAttributes.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        if (enabled) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        getWindow().setAttributes(layoutParams);
    }
}
