/*
 * Loads settings.properties once at class initialisation and exposes each value as a static field,
 * along with derived page addresses, amount formatters and a table registry keyed by table number.
 * Field initialisers run top to bottom, so SETTINGS must be filled before any setting(...) field,
 * and the maps must exist before the static block fills them. Lookups that name resources at run
 * time go through appContext, so they give 0, "" or -1 until appContext is set. Twin tables copy
 * their dealer table's entry and are linked to it through PLAYER_TABLES, which drives every
 * shared-dealer query.
 */
package gameplay.casinomobile.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.domains.TableConfig;
import gameplay.casinomobile.domains.User;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;

/**
 * App-wide settings and lookups. Addresses and other settings come from settings.properties beside
 * this class; the per-table lookups come from the table registry below.
 */
public class Configuration {

    /**
     * Declared first because every setting(...) initialiser below reads it; any later position
     * would leave it null while they run.
     */
    private static final Properties SETTINGS = load();

    // Settings
    public static String OPERATOR = setting("operator");
    public static String SYSTEM = setting("system");
    public static String TIME_ZONE = setting("time.zone");
    public static String ENCRYPTION_KEY = setting("encryption.key");
    /**
     * parseBoolean gives false for an absent key, so the new theme is on only for the text true,
     * in any letter case.
     */
    private static final boolean NEW_THEME = Boolean.parseBoolean(setting("new.theme"));

    // Game server
    public static String SERVER = setting("server");
    public static String TOKEN_SERVICE = setting("token.service");
    public static String IP_LOOKUP_SERVICE = setting("ip.lookup");
    public static String ERROR_LOG_SERVICE = setting("error.log");

    // Member site
    public static String MEMBERSITE_DOMAIN = setting("membersite.domain");
    public static String STATIC_RESOURCES_ROOT = setting("static.resources.root");
    public static String STATIC_DOWNLOAD_ROOT = setting("static.download.root");
    public static String DEPOSIT_CHECK_URL = setting("deposit.check.url");
    public static String DEPOSIT_PARAM_URL = setting("deposit.param.url");

    // Pages; a null one makes callers use their own fallback
    public static String LIVE_CHAT_URL = setting("live.chat.url");
    public static String SIGNUP_URL = setting("signup.url");
    public static String RULES_URL = setting("rules.url");
    public static String NATIVE_LOTTERY_URL = setting("native.lottery.url");
    public static String SLOT_BRAVADO_URL = setting("slot.bravado.url");
    public static String SLOT_BRAVADO_KOISK_URL = setting("slot.bravado.koisk.url");
    public static String SLOT_PALAZZO_URL = setting("slot.palazzo.url");
    public static String SLOT_MASSIMO_URL = setting("slot.massimo.url");
    public static String SLOT_DIVINO_URL = setting("slot.divino.url");
    public static String SLOT_GALLARDO_URL = setting("slot.gallardo.url");

    // Live video of each table
    private static final String VIDEO_ROOT = setting("video.root");
    /**
     * Each address is the video root followed by the table number, e.g. the root plus 13 for table
     * 13; only the tables listed here have one.
     */
    public static String TABLE_1_VIDEO = VIDEO_ROOT + 1;
    public static String TABLE_2_VIDEO = VIDEO_ROOT + 2;
    public static String TABLE_3_VIDEO = VIDEO_ROOT + 3;
    public static String TABLE_4_VIDEO = VIDEO_ROOT + 4;
    public static String TABLE_5_VIDEO = VIDEO_ROOT + 5;
    public static String TABLE_6_VIDEO = VIDEO_ROOT + 6;
    public static String TABLE_7_VIDEO = VIDEO_ROOT + 7;
    public static String TABLE_8_VIDEO = VIDEO_ROOT + 8;
    public static String TABLE_9_VIDEO = VIDEO_ROOT + 9;
    public static String TABLE_11_VIDEO = VIDEO_ROOT + 11;
    public static String TABLE_13_VIDEO = VIDEO_ROOT + 13;
    public static String TABLE_14_VIDEO = VIDEO_ROOT + 14;
    public static String TABLE_15_VIDEO = VIDEO_ROOT + 15;
    public static String TABLE_51_VIDEO = VIDEO_ROOT + 51;
    public static String TABLE_52_VIDEO = VIDEO_ROOT + 52;
    public static String TABLE_53_VIDEO = VIDEO_ROOT + 53;
    public static String TABLE_54_VIDEO = VIDEO_ROOT + 54;
    public static String TABLE_55_VIDEO = VIDEO_ROOT + 55;
    public static String TABLE_56_VIDEO = VIDEO_ROOT + 56;
    public static String TABLE_57_VIDEO = VIDEO_ROOT + 57;
    public static String TABLE_58_VIDEO = VIDEO_ROOT + 58;
    public static String TABLE_59_VIDEO = VIDEO_ROOT + 59;
    public static String TABLE_61_VIDEO = VIDEO_ROOT + 61;
    public static String TABLE_63_VIDEO = VIDEO_ROOT + 63;
    public static String TABLE_66_VIDEO = VIDEO_ROOT + 66;
    public static String TABLE_67_VIDEO = VIDEO_ROOT + 67;
    public static String TABLE_68_VIDEO = VIDEO_ROOT + 68;

    // Virtual table assets: downloaded as STATIC_DOWNLOAD_ROOT + zip + extension and unpacked under
    // assetFolder + folder, where each zip holds a folder of its own name.
    public static String VIRTUAL_FOLDER = "/virtual/";
    public static String VIRTUAL_ZIP = "virtual_baccarat";
    public static String VIRTUAL_LUCKY_BACCARAT_FOLDER = "/virtual_lucky/";
    public static String VIRTUAL_LUCKY_BACCARAT_ZIP = "virtual_lucky_baccarat";
    public static String VIRTUAL_ZIP_EXTENSION = ".zip";

    // State shared across the app
    public static Context appContext;
    /**
     * toPixels prefers these metrics over the ones read from appContext.
     */
    public static DisplayMetrics displayMetrics;
    public static boolean isAppInBackground = false;
    public static Timer onBackgroundTimer;
    public static Timer onLongTimeNoBetTimer;
    public static int selectStudio;

    // Amounts on screen; initCurrency sets them for the logged-in player's currency
    public static NumberFormat currencyFormatter = amountFormat("");
    /**
     * Until initCurrency runs, both print with no prefix, e.g. 1234.5 as 1,234.50.
     */
    public static NumberFormat currencyFormatterNonSymbol = amountFormat("");

    /**
     * A missing file leaves every setting null rather than failing; an unreadable one throws
     * during class initialisation, so no member of this class can be used.
     */
    private static Properties load() {
        Properties settings = new Properties();
        InputStream in = Configuration.class.getResourceAsStream("settings.properties");
        try {
            if (in != null) {
                settings.load(in);
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("settings.properties unreadable", e);
        }
        return settings;
    }

    private static String setting(String key) {
        return SETTINGS.getProperty(key);
    }

    // Formatting

    private static NumberFormat amountFormat(String symbol) {
        // US symbols fix ',' for grouping and '.' for decimals whatever the device locale, and the
        // pattern always shows two decimals, e.g. -1234.5 with symbol $ prints as -$1,234.50.
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setPositivePrefix(symbol);
        format.setNegativePrefix("-" + symbol);
        return format;
    }

    /**
     * Builds both amount formatters from the player's currency code: the symbol one puts the
     * currency's symbol (or the code itself when Java does not know it) before the amount.
     */
    public static void initCurrency(User user) {
        // A null code becomes "", which Currency.getInstance rejects like any unknown code, so the
        // symbol stays empty and amounts get no prefix.
        String code = user.currency == null ? "" : user.currency.trim();
        String symbol = code;
        try {
            symbol = Currency.getInstance(code).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            // not an ISO 4217 code, e.g. RMB: show the code
        }
        // Symbols longer than one character get a trailing space: USD gives $ and 1234.5 prints as
        // $1,234.50, while RMB is kept as the code and prints as RMB 1,234.50.
        if (symbol.length() > 1) {
            symbol = symbol + " ";
        }
        currencyFormatter = amountFormat(symbol);
        currencyFormatterNonSymbol = amountFormat("");
    }

    /**
     * Uses whichever formatter initCurrency last set, so before it runs the symbol form has no
     * prefix either.
     */
    public static String formatDecimal(double value, boolean withSymbol) {
        return (withSymbol ? currencyFormatter : currencyFormatterNonSymbol).format(value);
    }

    public static int toPixels(int dp) {
        // Metrics set by the app win, then appContext's; with neither, the dp value comes back
        // unchanged. At density 1.5, 7 dp is 10.5 and rounds to 11 pixels.
        DisplayMetrics metrics = displayMetrics != null ? displayMetrics
                : appContext != null ? appContext.getResources().getDisplayMetrics() : null;
        return metrics == null ? dp : Math.round(dp * metrics.density);
    }

    public static Boolean landscapeOrientation() {
        // False while appContext is not yet set.
        return appContext != null && appContext.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean newTheme() {
        return NEW_THEME;
    }

    // Addresses

    public static String replaceURLParameter(String url) {
        // An app without a "language" string resource substitutes the empty text.
        String language = string("language");
        String domain = MEMBERSITE_DOMAIN.replaceFirst("^[a-z]+://", "").replaceFirst("[:/].*$", "");
        return url.replace("{LANGUAGE}", language)
                .replace("{LANG}", language)
                .replace("{DOMAIN}", domain.replaceFirst("^m\\.", ""));
    }

    public static String replaceURLParameter(String url, User user) {
        // Token and currency are filled in first, a null one as "", then the language and domain
        // placeholders shared with the one-argument form.
        return replaceURLParameter(url
                .replace("{TOKEN}", user.token == null ? "" : user.token)
                .replace("{CURRENCY}", user.currency == null ? "" : user.currency));
    }

    public static String requestTokenData(User user) {
        // Builds a JSON object holding the user's name and password and the configured operator,
        // and returns its text.
        ObjectNode data = new ObjectMapper().createObjectNode();
        data.put("username", user.username);
        data.put("password", user.password);
        data.put("operator", OPERATOR);
        return data.toString();
    }

    /**
     * Both forms return null when the key is absent from settings, and the get...Url methods pass
     * that null on; otherwise the address comes back with its placeholders filled.
     */
    private static String page(String key, User user) {
        String url = setting(key);
        return url == null ? null : replaceURLParameter(url, user);
    }

    private static String page(String key) {
        String url = setting(key);
        return url == null ? null : replaceURLParameter(url);
    }

    public static String getAccountPage(User user) {
        return page("account.page", user);
    }

    public static String getFundsPage(User user) {
        return page("funds.page", user);
    }

    public static String getDepositPage(User user) {
        return page("deposit.page", user);
    }

    public static String getRebatesUrl(User user) {
        return page("rebates.url", user);
    }

    public static String getPromotionsUrl(User user) {
        return page("promotions.url", user);
    }

    /** The caller fills in the parameters itself. */
    public static String getRewardsUrl(User user) {
        return setting("rewards.url");
    }

    public static String getMessagesUrl(User user) {
        return page("messages.url", user);
    }

    public static String getContactUsUrl(User user) {
        return page("contact.us.url", user);
    }

    public static String getDownloadsUrl(User user) {
        return page("downloads.url", user);
    }

    public static String getPokerUrl(User user) {
        return page("poker.url", user);
    }

    public static String getSuperBullUrl(User user) {
        return page("super.bull.url", user);
    }

    public static String getSlotsUrl(User user) {
        return page("slots.url", user);
    }

    public static String getSlotsTournamentUrl(User user) {
        return page("slots.tournament.url", user);
    }

    public static String getLiveChatUrl(User user) {
        return page("live.chat.url", user);
    }

    public static String getSignupUrl() {
        return page("signup.url");
    }

    public static String getForgotPasswordUrl() {
        return page("forgot.password.url");
    }

    public static String getRulesUrl() {
        return page("rules.url");
    }

    /** The fish4 launcher page for one game, named by its id. */
    public static String getGameLauncherUrl(User user, Game game) {
        // Requires game.launcher.url in settings, since replace runs on the page directly; the id
        // is URL-encoded as UTF-8, so spaces become '+' and reserved characters become percent
        // escapes.
        return page("game.launcher.url", user).replace("{GAMEID}", encode(game.getId()));
    }

    /** The palazzo launcher page wrapping a game's own address. */
    public static String getV2PalazzoLauncherUrl(User user, String realUrl) {
        // The game's own address gets its placeholders filled, is encoded and is appended as is,
        // so the launcher setting must end where that value belongs.
        return page("palazzo.launcher.url", user) + encode(replaceURLParameter(realUrl, user));
    }

    private static String encode(String value) {
        // UTF-8 is a charset every Java platform must support, so the catch only satisfies the
        // checked exception.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // Resources named at run time; 0 when the app has no such resource

    private static int resource(String name, String type) {
        // getIdentifier returns 0 for a name the app lacks; before appContext is set, the lookup
        // returns 0 without trying.
        return appContext == null ? 0
                : appContext.getResources().getIdentifier(name, type, appContext.getPackageName());
    }

    private static String string(String name) {
        int id = resource(name, "string");
        return id == 0 ? "" : appContext.getString(id);
    }

    /** The string resource "error_<code>" ("error_m<code>" for negative codes), or -1. */
    public static Integer error(int code) {
        // Resource names cannot hold '-', so -5 looks up error_m5, while 12 looks up error_12.
        int id = resource(code < 0 ? "error_m" + -code : "error_" + code, "string");
        return id == 0 ? -1 : id;
    }

    // Tables

    // The tables the lobby lists (LobbyFragment, TableJump) and their twins that share a dealer's
    // video (GameInfo.videoUri), with the game each one plays
    private static final Map<Integer, TableConfig> TABLES = new LinkedHashMap<>();
    // Tables dealt by another table's dealer: no-commission twins, Super98 tables (101-199) and a
    // virtual twin, each mapped to the table whose dealer deals them
    private static final Map<Integer, Integer> PLAYER_TABLES = new HashMap<>();
    /**
     * The twins that take no commission, the virtual twin 1091 included; Super98 tables are
     * excluded separately by isSuper98.
     */
    private static final Set<Integer> NO_COMMISSION = new HashSet<>(Arrays.asList(31, 32, 33, 81, 82, 91, 1091));

    private static void table(int id, int studio, String gameName, boolean turbo, String gameType, boolean squeeze) {
        // Ids from 1000 up are virtual and shown with a V, e.g. 1018 as V18 and 1091 as V91; lucky
        // baccarat is flagged from the game name alone, and a repeated id replaces the earlier
        // entry.
        String displayId = id >= 1000 ? "V" + (id - 1000) : String.valueOf(id);
        TABLES.put(id, new TableConfig(id, displayId, 0, 0, 1, studio, gameName, turbo, gameType, squeeze,
                "lucky_baccarat".equals(gameName)));
    }

    private static void twin(int id, int playerTable) {
        PLAYER_TABLES.put(id, playerTable);
        // The dealer table must already be registered, which is why each twin call below follows
        // its target's table call; the twin copies the target's studio, game, turbo, type and
        // squeeze flags but gets its own display id.
        TableConfig player = TABLES.get(playerTable);
        table(id, player.studio, player.gameName, player.turbo, player.gameType, player.isSqueeze);
    }

    static {
        // TABLES keeps insertion order, so the order of this block is the order in which
        // getPlayerTableIds returns tables.
        for (int id : new int[] {1, 2, 3, 7, 13}) {
            table(id, 1, "baccarat", false, "", false);
        }
        table(18, 1, "baccarat", true, "", false);
        table(223, 1, "baccarat", true, "", false);
        for (int id : new int[] {51, 52, 53, 57}) {
            table(id, 2, "baccarat", false, "", false);
        }
        table(61, 2, "baccarat", false, "squeeze_baccarat", true);
        table(613, 2, "baccarat", false, "squeeze_baccarat", true);
        table(1001, 1, "baccarat", false, "virtual", false);
        table(1018, 1, "baccarat", false, "virtual", false);
        table(1061, 2, "baccarat", false, "virtual_squeeze", true);
        // 101 copies table 1 and is also a Super98 table; 1091 copies the virtual squeeze table
        // 1061 and so inherits its type and squeeze flag.
        twin(31, 1);
        twin(32, 2);
        twin(33, 3);
        twin(101, 1);
        twin(102, 2);
        twin(103, 3);
        twin(113, 13);
        twin(81, 51);
        twin(82, 52);
        twin(91, 61);
        twin(1091, 1061);
        for (int id : new int[] {501, 502, 503, 511}) {
            table(id, 2, "lucky_baccarat", false, "", false);
        }
        table(1501, 2, "lucky_baccarat", false, "virtual", false);
        table(4, 1, "dragontiger", false, "", false);
        table(14, 1, "dragontiger", false, "", false);
        table(54, 2, "dragontiger", false, "", false);
        table(5, 1, "sicbo", false, "", false);
        table(55, 2, "sicbo", false, "", false);
        table(9, 1, "tambola", false, "", false);
        table(15, 1, "fantan", false, "", false);
        table(17, 1, "super_fantan", false, "", false);
        table(59, 2, "colordice", false, "", false);
        table(6, 1, "roulette", false, "", false);
        table(56, 2, "roulette", false, "", false);
        table(66, 2, "roulette", false, "", false);
        table(8, 1, "threepicture", false, "", false);
        table(12, 1, "super_threepicture", false, "", false);
        table(68, 2, "sevenup", false, "", false);
        table(72, 2, "super_hilo", false, "", false);
        table(67, 2, "fabulous4", false, "", false);
    }

    private static TableConfig config(int table) {
        return TABLES.get(table);
    }

    /** Never null: "" for a table the app does not know. */
    public static String gameName(int table) {
        TableConfig c = config(table);
        return c == null ? "" : c.gameName;
    }

    /**
     * Empty for an unknown table, just as for a plain live table, so this value alone cannot tell
     * the two apart.
     */
    public static String gameType(int table) {
        TableConfig c = config(table);
        return c == null ? "" : c.gameType;
    }

    public static String gameDisplayID(int table) {
        TableConfig c = config(table);
        // An unknown table shows its plain number, e.g. 999 as "999".
        return c == null ? String.valueOf(table) : c.gameDisplayID;
    }

    /** The title string of the table's game, or 0. */
    public static int gameTitle(int table) {
        TableConfig c = config(table);
        if (c == null) {
            return 0;
        }
        // Resolved once and cached on the shared TableConfig; a 0 result, from a missing resource
        // or an unset appContext, is retried on the next call.
        if (c.gameTitle == 0) {
            String name = c.gameName;
            // Virtual is tested first, so 1091 resolves virtual_squeeze_baccarat rather than
            // squeeze_baccarat; 61 gives squeeze_baccarat, 101 gives super98 and 1 gives baccarat.
            if (c.gameType.startsWith("virtual")) {
                name = c.gameType + "_" + c.gameName;
            } else if (c.isSqueeze) {
                name = "squeeze_" + c.gameName;
            } else if (isSuper98(c.id)) {
                name = "super98";
            }
            c.gameTitle = resource(name, "string");
        }
        return c.gameTitle;
    }

    /** The drawable "ic_game_<game name>", or the plain game icon. */
    public static int gameIcon(int table) {
        TableConfig c = config(table);
        int icon = c == null ? 0 : resource("ic_game_" + c.gameName, "drawable");
        // Table 54 looks up ic_game_dragontiger; an unknown table or a missing drawable falls back
        // to ic_game_white, and the result is 0 only if that is missing too or appContext is
        // unset.
        return icon != 0 ? icon : resource("ic_game_white", "drawable");
    }

    public static int tableStudio(int table) {
        TableConfig c = config(table);
        // Unknown tables count as studio 1.
        return c == null ? 1 : c.studio;
    }

    /** 1 while the table is shown; -1 for a table the app does not know. */
    public static Integer tableStatus(int table) {
        TableConfig c = config(table);
        return c == null ? -1 : c.status;
    }

    /**
     * Unknown tables are ignored, so tableStatus keeps reporting -1 for them.
     */
    public static void updateTableStatus(int table, int displayStatus) {
        TableConfig c = config(table);
        if (c != null) {
            c.status = displayStatus;
        }
    }

    public static boolean turboTable(int table) {
        TableConfig c = config(table);
        return c != null && c.turbo;
    }

    public static boolean squeezeTable(int table) {
        TableConfig c = config(table);
        return c != null && c.isSqueeze;
    }

    public static boolean luckybaccaratTable(int table) {
        TableConfig c = config(table);
        return c != null && c.isLuckyBaccarat;
    }

    /** Baccarat tables take commission on banker wins, except the no-commission twins and Super98. */
    public static boolean isCommissionBaccarat(int table) {
        // Tables 1 and 1001 take commission; 31 is a no-commission twin and 113 is Super98, so
        // neither does, and non-baccarat games never do.
        return "baccarat".equals(gameName(table)) && !NO_COMMISSION.contains(table) && !isSuper98(table);
    }

    private static boolean isSuper98(int table) {
        // Any number from 101 to 199, whether registered or not.
        return table > 100 && table < 200;
    }

    /** The table whose dealer deals this one; the table itself for most. */
    public static int getPlayerTableId(int table) {
        // Only twins are in PLAYER_TABLES, so every other id, known or not, maps to itself.
        Integer player = PLAYER_TABLES.get(table);
        return player == null ? table : player;
    }

    /** Every known table sharing the table's dealer, the table itself included. */
    public static ArrayList<Integer> getPlayerTableIds(int table) {
        int player = getPlayerTableId(table);
        ArrayList<Integer> tables = new ArrayList<>();
        // Scans every registered table in insertion order: table 1 gives [1, 31, 101], and 31
        // gives the same list, since it maps to 1.
        for (int id : TABLES.keySet()) {
            if (getPlayerTableId(id) == player) {
                tables.add(id);
            }
        }
        // An id that no registered table shares a dealer with still yields a one-element list
        // holding itself.
        if (tables.isEmpty()) {
            tables.add(table);
        }
        return tables;
    }

    public static boolean isSameTable(int table, int other) {
        // True for a twin and its target, e.g. 1 and 101, and for two twins of the same table.
        return getPlayerTableId(table) == getPlayerTableId(other);
    }

    /** The games whose layouts exist for one orientation only keep it; the rest follow the sensor. */
    public static int getTableOrientation(int table) {
        // An unknown table has game name "" and falls through to unspecified.
        String game = gameName(table);
        if (game.equals("roulette") || game.equals("threepicture") || game.equals("fantan")) {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        if (game.equals("super_fantan") || game.equals("super_threepicture")) {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    // Virtual tables

    public static File assetFolder(Context context) {
        return context.getFilesDir();
    }

    /** True for live tables; for a virtual one, once its downloaded folder holds files. */
    public static boolean isVirtualAssetsAvailable(Context context, int table) {
        // Unknown tables have type "" and are treated as live.
        if (!gameType(table).startsWith("virtual")) {
            return true;
        }
        // Table 1501 checks the files folder plus /virtual_lucky/virtual_lucky_baccarat; other
        // virtual tables such as 1001 or 1061 check /virtual/virtual_baccarat, where the
        // virtual_baccarat zip unpacks.
        String path = gameName(table).equals("lucky_baccarat")
                ? VIRTUAL_LUCKY_BACCARAT_FOLDER + VIRTUAL_LUCKY_BACCARAT_ZIP
                : VIRTUAL_FOLDER + VIRTUAL_ZIP;
        String[] files = new File(assetFolder(context).getPath() + path).list();
        // list() is null when the folder is missing or is not a directory, so an absent download
        // reads as unavailable, as does an empty folder.
        return files != null && files.length > 0;
    }

    // Trend counters: result indices counted per game, the round after which each counter is
    // hidden (0 = never), and the pearl drawn beside each counter

    public static int[] getTrendIndeces(int gameID) {
        // Keyed by game id, not table number; any other id gets no counters.
        switch (gameID) {
            case 1: case 21: case 101: case 201: case 301: case 401: case 501: case 12: case 2:
                return new int[] {0, 1, 2};          // banker/dragon, player/tiger, tie
            case 5:
                return new int[] {0, 3, 1, 4, 2, 5}; // banker, player, tie: with and without a seven
            case 11:
                return new int[] {7, 0, 14};         // banker, player, tie
            case 14:
                return new int[] {0, 1, 4};          // hi, lo, tie
            default:
                return new int[0];
        }
    }

    public static int[] getTrendRoundRestriction(int gameID) {
        // Every game gets an empty array, so no counter is hidden after any round.
        return new int[0];
    }

    public static int[] getPearlResources(int gameID) {
        // Game 2 uses dragon, tiger and tie pearls and game 14 hi, lo and tie; every other id,
        // unknown ones included, gets banker, player and tie.
        switch (gameID) {
            case 2:
                return new int[] {R.drawable.history_dragon_icon, R.drawable.history_tiger_icon, R.drawable.history_tie_icon};
            case 14:
                return new int[] {R.drawable.history_superhilo_hi_icon, R.drawable.history_superhilo_lo_icon, R.drawable.history_superhilo_tie_icon};
            default:
                return new int[] {R.drawable.history_banker_icon, R.drawable.history_player_icon, R.drawable.history_tie_icon};
        }
    }
}
