/*
 * Runs a self-contained casino back end: the constructor reads the data file into accounts, tables
 * and limits, deals a first round to every table, and schedules step at a fixed rate of
 * roundMillis divided by ticks (at least 1 ms). HTTP requests go through serve, and a WebSocket
 * upgrade gets a fresh Session whose messages reach receive. The token, receive and step methods
 * all lock the server instance, so player requests and the round clock never touch tables,
 * balances or records at the same time; only the session list is a copy-on-write list, since
 * sockets join and leave it outside that lock. Each step moves every table through three phases:
 * betting countdown, then dealing and the squeeze countdown, then a short pause before newRound. A
 * bet lowers the balance at once; commit pays the returns and appends a Record, which the history
 * and statistics handlers later filter by player and time.
 */
package stubs;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.IntNode;
import org.codehaus.jackson.node.LongNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Stand-in for the live casino's game server (the WebSocket at "/"), its token service
 * (POST /token), the IP lookup (GET /ip) and the error log (GET /logerr), on 127.0.0.1. Users,
 * tables, limits, bet codes and odds come from {@link #DATA}. Every table runs rounds on its own: bets
 * open, a countdown, bets close, cards/dice/ball drawn at random (see {@link Rounds}), the result,
 * then each player's bets are paid and the balance follows. Client messages are flat JSON with
 * "kind"; server messages are {"kind":K,"content":...}.
 */
public final class GameServer {
    /** The data file, relative to the project folder. */
    public static final String DATA = "stubs/server/data/gameserver.properties";
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final List<String> TREND_GAMES = java.util.Arrays.asList("baccarat", "sevenup", "dragontiger",
            "lucky_baccarat", "fabulous4", "super_threepicture", "super_hilo");
    private static final List<String> POOL_GAMES = java.util.Arrays.asList("baccarat", "sevenup", "dragontiger",
            "lucky_baccarat", "fabulous4", "super_threepicture", "super_hilo");
    private static final int ERR_CLOSED = -10001, ERR_BALANCE = -10002, ERR_LIMIT = -10003, ERR_TYPE = -10004,
            ERR_REQUEST = -10005;

    private static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
    private final MockWebServer http = new MockWebServer();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
    private final Random rnd = new Random();
    private final Properties data = new Properties();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<Integer, Table> tables = new LinkedHashMap<>();
    private final Map<Long, double[]> limits = new LinkedHashMap<>(); // id -> {min, max, chips...}
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final List<Record> records = new ArrayList<>();
    private final int ticks;
    private long nextId = 1;

    private static final class Account {
        String name, password, nickname, currency, riskId;
        long id;
        int avatarId;
        BigDecimal balance;
    }

    private static final class Table {
        int id, gid, shoeNo, roundNo, status, phase, dealt, action, tick, wait, powerup = -1;
        long roundId;
        String game, dealer;
        List<String> shoe;
        Rounds.Round round;
        final List<ObjectNode> results = new ArrayList<>();
        final Map<Account, Map<String, BigDecimal>> bets = new LinkedHashMap<>();
    }

    /** One player's settled bets of one round (a line of the bet history). */
    private static final class Record {
        long id, createTime;
        Account account;
        int table, gid, shoe, round;
        String cards, result, game;
        final Map<String, BigDecimal> bets = new LinkedHashMap<>(), returns = new LinkedHashMap<>(), odds = new LinkedHashMap<>();
    }

    private GameServer(long roundMillis) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(DATA), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        ticks = Integer.parseInt(data.getProperty("ticks", "10"));
        for (String key : new TreeSet<>(data.stringPropertyNames())) {
            String[] fields = data.getProperty(key).split("\\|");
            if (key.startsWith("user.")) {
                Account a = new Account();
                a.name = key.substring(5);
                a.password = fields[0];
                a.id = Long.parseLong(fields[1]);
                a.nickname = fields[2];
                a.currency = fields[3];
                a.balance = new BigDecimal(fields[4]);
                a.avatarId = Integer.parseInt(fields[5]);
                a.riskId = fields[6];
                accounts.put(a.name, a);
            } else if (key.startsWith("table.")) {
                Table t = new Table();
                t.id = Integer.parseInt(key.substring(6));
                t.game = fields[0];
                t.gid = Integer.parseInt(fields[1]);
                t.dealer = fields[2];
                tables.put(t.id, t);
            } else if (key.startsWith("limit.")) {
                String[] chips = fields[2].trim().split("\\s+");
                double[] limit = new double[2 + chips.length];
                limit[0] = Double.parseDouble(fields[0]);
                limit[1] = Double.parseDouble(fields[1]);
                for (int i = 0; i < chips.length; i++) {
                    limit[2 + i] = Double.parseDouble(chips[i]);
                }
                limits.put(Long.parseLong(key.substring(6)), limit);
            }
        }
        for (Table t : tables.values()) {
            newRound(t);
        }
        long step = Math.max(1, roundMillis / ticks);
        clock.scheduleAtFixedRate(this::step, step, step, TimeUnit.MILLISECONDS);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest req) {
                return serve(req);
            }
        });
    }

    /** Listens on 127.0.0.1:port; the betting countdown lasts stubs.roundMillis ms (default 1000). */
    public static GameServer start(int port) throws IOException {
        return start(port, Long.getLong("stubs.roundMillis", 1000));
    }

    public static GameServer start(int port, long roundMillis) throws IOException {
        HTTP_LOG.setLevel(java.util.logging.Level.WARNING);
        GameServer server = new GameServer(roundMillis);
        server.http.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    public void stop() throws IOException {
        clock.shutdownNow();
        http.shutdown();
    }

    /** Runs the stand-in until killed: the port is the first argument (default 18081). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        start(port);
        System.out.println("Stand-in game server on 127.0.0.1:" + port);
    }

    // region HTTP

    private MockResponse serve(RecordedRequest req) {
        String path = req.getPath();
        if ("websocket".equalsIgnoreCase(req.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new Session());
        } else if (path.startsWith("/token") && "POST".equals(req.getMethod())) {
            return new MockResponse().setHeader("Content-Type", "text/plain").setBody(token(req.getBody().readUtf8()));
        } else if (path.startsWith("/ip")) {
            // The server listens on loopback only, so every caller comes from the loopback address.
            String ip = req.getHeader("X-Forwarded-For");
            return new MockResponse().setBody(ip != null ? ip : InetAddress.getLoopbackAddress().getHostAddress());
        } else if (path.startsWith("/logerr")) {
            return new MockResponse();
        }
        return new MockResponse().setResponseCode(404);
    }

    /** Finds the user name and password among the body's keys (any key naming a user or a password). */
    private synchronized String token(String body) {
        String name = null, password = null;
        try {
            JsonNode node = JSON.readTree(body);
            for (Iterator<Map.Entry<String, JsonNode>> it = node.getFields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                String key = e.getKey().toLowerCase();
                if (key.contains("pass")) {
                    password = e.getValue().asText();
                } else if (key.contains("user") || key.contains("name") || key.contains("account") || key.contains("login")) {
                    name = e.getValue().asText();
                }
            }
        } catch (IOException | RuntimeException e) {
            return "InvalidUsernameAndPassword";
        }
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            return "InvalidUsernameAndPassword";
        }
        Account a = accounts.get(name);
        if (a == null) {
            return "InvalidAccountName";
        } else if (!a.password.equals(password)) {
            return "InvalidPassword";
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, a);
        return token;
    }

    // endregion

    // region WebSocket

    private final class Session extends WebSocketListener {
        WebSocket ws;
        Account account;
        String operator = "";
        int table;
        boolean lobby;
        final Map<Integer, Long> limitIds = new HashMap<>();

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
            sessions.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                receive(this, (ObjectNode) JSON.readTree(text));
            } catch (IOException | RuntimeException e) {
                System.err.println("stand-in game server: bad message " + text + ": " + e);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(this);
        }
    }

    private static ObjectNode obj(Object... pairs) {
        ObjectNode o = JSON.createObjectNode();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.put((String) pairs[i], v instanceof JsonNode ? (JsonNode) v : JSON.valueToTree(v));
        }
        return o;
    }

    private static void send(Session s, String kind, JsonNode content) {
        ObjectNode msg = JSON.createObjectNode();
        msg.put("kind", kind);
        msg.put("content", content);
        s.ws.send(msg.toString());
    }

    /** To the players at the table; with lobby, also to the logged-in players in the lobby. */
    private void broadcast(Table t, boolean lobby, String kind, JsonNode content) {
        for (Session s : sessions) {
            if (s.account != null && (s.table == t.id || (lobby && s.table == 0 && s.lobby))) {
                send(s, kind, content);
            }
        }
    }

    private synchronized void receive(Session s, ObjectNode m) {
        String kind = m.path("kind").asText();
        if (kind.equals("auth")) {
            auth(s, m);
            return;
        } else if (s.account == null) {
            return;
        }
        Table t = tables.get(m.path("table").asInt());
        switch (kind) {
            case "getbalance": send(s, "balance", obj("value", s.account.balance)); break;
            case "servertime": send(s, "servertime", LongNode.valueOf(System.currentTimeMillis())); break;
            case "showlobby": showLobby(s); break;
            case "limits": limits(s, m); break;
            case "enter": if (t != null) enter(s, t, m.path("limit").asLong()); break;
            case "exit": if (t != null && s.table == t.id) s.table = 0; break;
            case "updatelimit":
                if (t != null && limits.containsKey(m.path("limit").asLong())) {
                    s.limitIds.put(t.id, m.path("limit").asLong());
                    send(s, "tablelimit", obj("table", t.id, "id", m.path("limit").asLong()));
                    send(s, "betlimit", betLimits(s, t));
                }
                break;
            case "vbet": if (t != null) bet(s, t, m); break;
            case "bethistory": betHistory(s, m); break;
            case "bundleresult": bundleResult(s, m); break;
            case "userbetstats": betStats(s, m); break;
            default: // updateip, ubet (unconfirmed chips), ping: nothing to answer
        }
    }

    private void auth(Session s, ObjectNode m) {
        Account a = tokens.get(m.path("token").asText());
        if (a == null) {
            send(s, "authplayerfail", JSON.createObjectNode());
            return;
        }
        for (Session other : sessions) {
            if (other != s && other.account == a) {
                send(other, "loginduplicated", JSON.createObjectNode());
                other.account = null;
            }
        }
        s.account = a;
        s.operator = m.path("operator").isTextual() ? m.path("operator").asText() : "";
        send(s, "authplayersucceed", obj("id", a.id, "name", a.name, "nickname", a.nickname, "customNickname", "",
                "avatarId", a.avatarId, "riskId", a.riskId, "currency", a.currency));
    }

    private void showLobby(Session s) {
        s.lobby = true;
        ArrayNode list = JSON.createArrayNode();
        for (Table t : tables.values()) {
            list.add(obj("id", t.id, "dealerTableId", t.id, "dealerName", t.dealer, "dealerPhoto", "", "gameName", t.game,
                    "dealerGameName", t.game, "status", 1, "displayStatus", 1, "ticks", ticks));
        }
        send(s, "showlobby", list);
        int miniStatus = Integer.getInteger("stubs.miniStatus", Integer.parseInt(data.getProperty("miniStatus", "0")));
        send(s, "operatorflag", obj("operator", s.operator, "miniStatus", miniStatus));
        for (Table t : tables.values()) {
            // Trend games take the oldest first, the others the newest first.
            boolean trend = TREND_GAMES.contains(t.game);
            send(s, "history", obj("table", t.id, "list", results(t, trend ? 25 : 10, !trend)));
        }
    }

    /** The last n results of the table, oldest first unless newestFirst. */
    private static ArrayNode results(Table t, int n, boolean newestFirst) {
        List<ObjectNode> last = new ArrayList<>(t.results.subList(Math.max(0, t.results.size() - n), t.results.size()));
        if (newestFirst) {
            Collections.reverse(last);
        }
        ArrayNode a = JSON.createArrayNode();
        for (ObjectNode o : last) {
            a.add(o);
        }
        return a;
    }

    private ArrayNode tableLimits(int table) {
        ArrayNode list = JSON.createArrayNode();
        for (Map.Entry<Long, double[]> e : limits.entrySet()) {
            double[] limit = e.getValue();
            ArrayNode chips = JSON.createArrayNode();
            for (int i = 2; i < limit.length; i++) {
                chips.add(limit[i]);
            }
            list.add(obj("id", e.getKey(), "min", limit[0], "max", limit[1], "chips", chips));
        }
        return list;
    }

    private void limits(Session s, ObjectNode m) {
        ArrayNode reply = JSON.createArrayNode();
        for (JsonNode id : m.path("tables")) {
            if (tables.containsKey(id.asInt())) {
                reply.add(obj("table", id.asInt(), "limits", tableLimits(id.asInt())));
            }
        }
        send(s, "limits", reply);
    }

    private double[] limit(Session s, Table t) {
        Long id = s.limitIds.get(t.id);
        return limits.get(id != null ? id : limits.keySet().iterator().next());
    }

    /** The code of a bet tag: its own entry in codes.<game>, else its first letter's; 0 if none. */
    private int code(String game, String tag) {
        String code = entry(data.getProperty("codes." + game, ""), tag);
        return code != null ? Integer.parseInt(code) : 0;
    }

    /** The value of a tag in a "tag:value ..." list: its own entry, else its first letter's; null if none. */
    private static String entry(String list, String tag) {
        for (String pair : list.trim().split("\\s+")) {
            String[] kv = pair.split(":");
            if (kv.length == 2 && kv[0].equals(tag)) {
                return kv[1];
            }
        }
        return tag.length() > 1 ? entry(list, tag.substring(0, 1)) : null;
    }

    /**
     * The odds (win per unit) of the table's spots: odds.<game>.<gameID>, else odds.<game>. A
     * "tag/other:odds" entry settles a bet on the tag at those odds when the other tag wins.
     */
    private String oddsList(Table t) {
        return data.getProperty("odds." + t.game + "." + t.gid, data.getProperty("odds." + t.game, ""));
    }

    /** The odds of the list's first "tag/other:odds" entry whose other tag is among the winners; null if none. */
    private static String settled(String list, String tag, java.util.Set<String> winners) {
        for (String pair : list.trim().split("\\s+")) {
            String[] kv = pair.split("[/:]");
            if (kv.length == 3 && kv[0].equals(tag) && winners.contains(kv[1])) {
                return kv[2];
            }
        }
        return null;
    }

    private ArrayNode betLimits(Session s, Table t) {
        double[] limit = limit(s, t);
        TreeSet<Integer> codes = new TreeSet<>();
        for (String pair : data.getProperty("codes." + t.game, "").trim().split("\\s+")) {
            codes.add(Integer.parseInt(pair.split(":")[1]));
        }
        ArrayNode list = JSON.createArrayNode();
        for (int code : codes) {
            list.add(obj("table", t.id, "code", code, "min", limit[0], "max", limit[1], "name", "" + code));
        }
        return list;
    }

    private void enter(Session s, Table t, long limitId) {
        s.table = t.id;
        s.lobby = false;
        s.limitIds.put(t.id, limits.containsKey(limitId) ? limitId : limits.keySet().iterator().next());
        send(s, "lastround", obj("table", t.id, "shoe", t.shoeNo, "roundid", t.roundId, "round", t.roundNo,
                "status", t.status, "powerup", t.status > 1 ? t.powerup : -1));
        send(s, "betlimit", betLimits(s, t));
        if (TREND_GAMES.contains(t.game)) {
            boolean newestFirst = t.game.equals("super_hilo") || t.game.equals("super_threepicture");
            send(s, "history100", obj("table", t.id, "value", results(t, 100, newestFirst)));
        } else {
            send(s, "history15", obj("table", t.id, "value", results(t, 15, true)));
        }
        send(s, "ticks", obj("table", t.id, "value", ticks));
        if (t.dealt > 0) {
            ArrayNode dealt = JSON.createArrayNode();
            for (Object[] d : t.round.deals.subList(0, t.dealt)) {
                dealt.add(obj("pos", d[0], "card", d[1]));
            }
            send(s, "cards", obj("table", t.id, "value", dealt));
        }
        Map<String, BigDecimal> mine = t.bets.get(s.account);
        if (mine != null) {
            ArrayNode bets = JSON.createArrayNode();
            for (Map.Entry<String, BigDecimal> e : mine.entrySet()) {
                bets.add(obj("type", e.getKey(), "betAmount", e.getValue()));
            }
            send(s, "currentbets", obj("table", t.id, "value", bets));
        }
    }

    /** vbet: the whole batch is taken or refused, checked against the open round, limits and balance. */
    private void bet(Session s, Table t, ObjectNode m) {
        String time = m.path("time").asText();
        JsonNode cats = m.path("cat"), amounts = m.path("amount");
        int error = 0;
        if (t.status != 1 || s.table != t.id || (m.has("round") && m.path("round").asLong() != t.roundId)) {
            error = ERR_CLOSED;
        } else if (!cats.isArray() || cats.size() == 0 || cats.size() != amounts.size()) {
            error = ERR_REQUEST;
        }
        Map<String, BigDecimal> mine = t.bets.containsKey(s.account) ? t.bets.get(s.account) : new LinkedHashMap<>();
        Map<String, BigDecimal> after = new LinkedHashMap<>(mine);
        BigDecimal total = BigDecimal.ZERO;
        double[] limit = limit(s, t);
        for (int i = 0; error == 0 && i < cats.size(); i++) {
            String tag = cats.get(i).asText();
            BigDecimal amount = amounts.get(i).getDecimalValue();
            BigDecimal spot = after.containsKey(tag) ? after.get(tag).add(amount) : amount;
            if (code(t.game, tag) == 0 || amount.signum() <= 0) {
                error = ERR_TYPE;
            } else if (spot.doubleValue() < limit[0] || spot.doubleValue() > limit[1]) {
                error = ERR_LIMIT;
            }
            after.put(tag, spot);
            total = total.add(amount);
        }
        if (error == 0 && total.compareTo(s.account.balance) > 0) {
            error = ERR_BALANCE;
        }
        if (error != 0) {
            send(s, "betfail", obj("table", t.id, "time", time, "error", error));
            return;
        }
        s.account.balance = s.account.balance.subtract(total);
        t.bets.put(s.account, after);
        send(s, "betsucceed", obj("table", t.id, "time", time));
        if (POOL_GAMES.contains(t.game)) {
            Map<String, BigDecimal> pool = new LinkedHashMap<>();
            for (Map<String, BigDecimal> bets : t.bets.values()) {
                for (Map.Entry<String, BigDecimal> e : bets.entrySet()) {
                    pool.put(e.getKey(), e.getValue().add(pool.containsKey(e.getKey()) ? pool.get(e.getKey()) : BigDecimal.ZERO));
                }
            }
            ArrayNode cat = JSON.createArrayNode(), amount = JSON.createArrayNode();
            for (Map.Entry<String, BigDecimal> e : pool.entrySet()) {
                cat.add(e.getKey());
                amount.add(e.getValue().intValue());
            }
            broadcast(t, false, "pool", obj("cat", cat, "amount", amount));
        }
    }

    // endregion

    // region rounds

    private void step() {
        synchronized (this) {
            try {
                for (Table t : tables.values()) {
                    advance(t);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void newRound(Table t) {
        int[] size = Rounds.shoeSize(t.game);
        if (t.shoe == null || t.shoe.size() < size[1]) {
            t.shoe = Rounds.shoe(size[0], rnd);
            t.shoeNo++;
            t.roundNo = Integer.getInteger("stubs.firstRound", 1) - 1; // the round a shoe starts at
            if (t.shoeNo > 1) {
                if (!t.game.equals("super_hilo")) {
                    t.results.clear();
                }
                broadcast(t, true, "newshoesucceed", IntNode.valueOf(t.id));
            }
        }
        t.roundNo++;
        t.roundId = nextId++;
        t.round = Rounds.draw(t.game, t.shoe, rnd);
        t.bets.clear();
        t.dealt = 0;
        t.tick = ticks;
        t.status = 1;
        t.phase = 1;
        boolean squeeze = t.game.equals("super_fantan") || t.game.equals("super_threepicture") || t.gid == 21
                || t.gid == 201 || t.gid == 401;
        t.action = squeeze ? 3 : -1;
        boolean powerup = t.game.equals("fantan") || t.game.equals("super_fantan") || t.gid == 101 || t.gid == 201;
        t.powerup = powerup ? rnd.nextInt(12) + 1 : -1;
        broadcast(t, false, "startbetsucceed", obj("table", t.id, "shoe", t.shoeNo, "roundid", t.roundId, "round", t.roundNo));
        if (!t.round.odds.isEmpty()) {
            ArrayNode payouts = JSON.createArrayNode();
            for (Map.Entry<String, Double> e : t.round.odds.entrySet()) {
                payouts.add(obj("cat", e.getKey(), "payout", e.getValue()));
            }
            broadcast(t, false, "payouts", obj("table", t.id, "value", payouts));
        }
    }

    /** One step of the table's round: countdown, close, deal (and squeeze), result, pause. */
    private void advance(Table t) {
        if (t.phase == 1 && t.tick >= 0) {
            broadcast(t, true, "countdown", obj("table", t.id, "tick", t.tick--));
        } else if (t.phase == 1) {
            t.status = 2;
            t.phase = 2;
            broadcast(t, false, "stopbetsucceed", IntNode.valueOf(t.id));
            if (t.powerup > 0) {
                broadcast(t, false, "powerup", obj("table", t.id, "value", t.powerup));
            }
        } else if (t.phase == 2 && t.dealt < t.round.deals.size()) {
            Object[] d = t.round.deals.get(t.dealt++);
            broadcast(t, false, "deal", obj("table", t.id, "pos", d[0], "card", d[1]));
        } else if (t.phase == 2 && t.action >= 0) {
            broadcast(t, false, "actiondown", obj("table", t.id, "tick", t.action--));
        } else if (t.phase == 2) {
            commit(t);
            t.phase = 3;
            t.wait = 2;
        } else if (--t.wait <= 0) {
            newRound(t);
        }
    }

    private void commit(Table t) {
        t.status = 3;
        ObjectNode result = obj("table", t.id, "result", t.round.result, "roundid", t.roundId, "shoe", t.shoeNo,
                "round", t.roundNo, "cards", t.round.cards);
        t.results.add(result);
        if (t.results.size() > 100) {
            t.results.remove(0);
        }
        broadcast(t, true, "commitsucceed", result);
        String list = oddsList(t);
        // A power-up that the table pays (powerup.<gameID>) puts the odds of the winning bets its list names first.
        if (java.util.Arrays.asList(data.getProperty("powerup." + t.gid, "").split("\\s+")).contains("" + t.powerup)) {
            for (String pair : data.getProperty("odds." + t.game + "." + t.gid + ".powerup").trim().split("\\s+")) {
                String[] kv = pair.split("[/:]");
                if (t.round.winners.contains(kv[0]) && (kv.length == 2 || t.round.winners.contains(kv[1]))) {
                    list = kv[0] + ":" + kv[kv.length - 1] + " " + list;
                }
            }
        }
        for (Map.Entry<Account, Map<String, BigDecimal>> e : t.bets.entrySet()) {
            Record r = new Record();
            r.id = nextId++;
            r.createTime = System.currentTimeMillis();
            r.account = e.getKey();
            r.table = t.id;
            r.gid = t.gid;
            r.game = t.game;
            r.shoe = t.shoeNo;
            r.round = t.roundNo;
            r.cards = t.round.cards;
            r.result = t.round.result;
            BigDecimal bet = BigDecimal.ZERO, reward = BigDecimal.ZERO;
            for (Map.Entry<String, BigDecimal> b : e.getValue().entrySet()) {
                // The odds the round sets come before the data's; a tag the data doesn't list pays even money.
                String settledOdds = settled(list, b.getKey(), t.round.winners), ownOdds = entry(list, b.getKey());
                Double live = t.round.odds.get(b.getKey());
                BigDecimal odds = settledOdds != null ? new BigDecimal(settledOdds) : live != null ? BigDecimal.valueOf(live)
                        : new BigDecimal(ownOdds != null ? ownOdds : "1");
                BigDecimal back = settledOdds == null && !t.round.winners.contains(b.getKey()) ? BigDecimal.ZERO
                        : b.getValue().multiply(BigDecimal.ONE.add(odds));
                r.bets.put(b.getKey(), b.getValue());
                r.returns.put(b.getKey(), back);
                r.odds.put(b.getKey(), odds);
                bet = bet.add(b.getValue());
                reward = reward.add(back);
            }
            records.add(r);
            e.getKey().balance = e.getKey().balance.add(reward);
            for (Session s : sessions) {
                if (s.account == e.getKey()) {
                    if (s.table == t.id) {
                        send(s, "reward", obj("table", t.id, "bet", bet, "reward", reward));
                    }
                    send(s, "balance", obj("value", e.getKey().balance));
                }
            }
        }
    }

    // endregion

    // region history and reports

    private static BigDecimal sum(Map<String, BigDecimal> m) {
        BigDecimal s = BigDecimal.ZERO;
        for (BigDecimal v : m.values()) {
            s = s.add(v);
        }
        return s;
    }

    /** The player's records in [starttime, endtime], newest first; null when the range is missing. */
    private List<Record> range(Session s, ObjectNode m) {
        if (!m.path("starttime").isNumber() || !m.path("endtime").isNumber()) {
            return null;
        }
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (r.account == s.account && r.createTime >= m.path("starttime").asLong()
                    && r.createTime <= m.path("endtime").asLong()) {
                list.add(0, r);
            }
        }
        return list;
    }

    private void betHistory(Session s, ObjectNode m) {
        List<Record> list = range(s, m);
        if (list == null) {
            send(s, "bethistoryerr", IntNode.valueOf(ERR_REQUEST));
            return;
        }
        int game = m.path("game").asInt(), page = m.path("pageindex").asInt(), size = 20;
        ArrayNode reply = JSON.createArrayNode();
        int n = 0;
        for (Record r : list) {
            if ((game == 0 || r.gid == game) && n++ >= page * size && reply.size() < size) {
                ArrayNode payouts = JSON.createArrayNode();
                for (Map.Entry<String, BigDecimal> e : r.odds.entrySet()) {
                    payouts.add(obj("cat", e.getKey(), "payout", e.getValue()));
                }
                reply.add(obj("id", r.id, "tableId", r.table, "shoeIndex", r.shoe, "roundIndex", r.round, "gameId", r.gid,
                        "luckyNumber", 0, "cards", r.cards, "createTime", r.createTime, "status", 1, "betAmount", sum(r.bets),
                        "returnAmount", sum(r.returns), "payouts", payouts, "result", r.result));
            }
        }
        send(s, "bethistory", reply);
    }

    private void bundleResult(Session s, ObjectNode m) {
        for (Record r : records) {
            if (r.account == s.account && r.id == m.path("bundleid").asLong()) {
                ArrayNode lines = JSON.createArrayNode();
                for (Map.Entry<String, BigDecimal> e : r.bets.entrySet()) {
                    lines.add(obj("type", e.getKey(), "code", code(r.game, e.getKey()), "betAmount", e.getValue(),
                            "returnAmount", r.returns.get(e.getKey())));
                }
                send(s, "bundleresult", lines);
                return;
            }
        }
        send(s, "bundleresulterr", IntNode.valueOf(ERR_REQUEST));
    }

    private void betStats(Session s, ObjectNode m) {
        List<Record> list = range(s, m);
        if (list == null) {
            send(s, "livebetstatserr", IntNode.valueOf(ERR_REQUEST));
            return;
        }
        BigDecimal bet = BigDecimal.ZERO, back = BigDecimal.ZERO;
        for (Record r : list) {
            bet = bet.add(sum(r.bets));
            back = back.add(sum(r.returns));
        }
        send(s, "livebetstats", obj("betAmount", bet, "returnAmount", back));
    }

    // endregion
}
