/*
 * Holds the logged-in player's session state: profile fields and balance read from the login
 * message, plus per-table choices such as limits, chips, previous bet actions and recently visited
 * tables. initWith must run first, because it creates the balance, the previous-table list and the
 * query and submit time tables, which other methods use without null checks. It also sets the
 * per-table maps to null. The store methods then create those maps on first use, so each find
 * method returns null until something has been stored. Some lookups key on the id returned by
 * Configuration.getPlayerTableId rather than on the raw table number.
 */
package gameplay.casinomobile.domains;

import android.util.SparseArray;

import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.LimitSelectedEvent;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;

public class User {
    public String username;
    public String nickname;
    public int avatarId;
    public String riskId;
    public String currency;
    public BigDecimal balance;

    public long id;
    public String customNickname;
    public boolean inTable = false;
    public GameInfo currentGame;
    public boolean loggedIn = false;
    public String token;

    public boolean showVideo = true;
    public boolean showNoVideoTip = true;
    public boolean switchToLeft = false;

    public boolean savePassword = false;
    public String password;

    public int lastEnterTableID = 0;
    public LimitSelectedEvent pendingEnterTableLimit;

    public TableInfo[] tableInfos;

    /**
     * Chip value per table id; as a Hashtable it accepts neither null keys nor null values.
     */
    protected Hashtable<Long, Double> selectedChips;

    public boolean manualSqueeze = true;
    private ArrayList<Integer> previousTables;
    protected Hashtable<String, Long> queryTime;
    protected Hashtable<String, Long> lastSubmitTimes; // time of the last submit per tag, in epoch ms

    private SparseArray<ActionsManager.BetAction> previousActions;
    private SparseArray<Long> selectedLimitIDs;
    private SparseArray<TableLimit> tableLimits;
    /**
     * Keyed by Configuration.getPlayerTableId(table), and holds the raw table number stored last
     * for that key.
     */
    private SparseArray<Integer> selectedTableIDs;

    public void initWith(Message login) {
        // Each get expects the field to be present; a missing field gives null and the asX call
        // throws, leaving earlier fields set and loggedIn still false.
        id = login.content.get("id").asLong();
        username = login.content.get("name").asText();
        nickname = login.content.get("nickname").asText();
        customNickname = login.content.get("customNickname").asText();
        avatarId = login.content.get("avatarId").asInt();
        riskId = login.content.get("riskId").asText();
        currency = login.content.get("currency").asText();

        loggedIn = true;

        // The per-table maps are dropped rather than cleared, and the store methods recreate them
        // on demand. Fields not set here, such as inTable, showVideo and savePassword, keep their
        // values across logins.
        tableLimits = null;
        selectedLimitIDs = null;
        previousActions = null;
        balance = BigDecimal.ZERO;

        tableInfos = null;
        previousTables = new ArrayList<>();
        queryTime = new Hashtable<>();
        lastSubmitTimes = new Hashtable<>();
        selectedTableIDs = null;
        pendingEnterTableLimit = null;
        lastEnterTableID = 0;

        selectedChips = new Hashtable<>();
    }

    public String getNickname() {
        // A null or empty custom nickname falls back to the nickname from the login message.
        if (customNickname == null || customNickname.length() == 0) {
            return nickname;
        } else {
            return customNickname;
        }
    }

    public void addBalance(BigDecimal delta) {
        // BigDecimal is immutable, so the sum replaces balance; balance is null until initWith
        // runs, and this line would then throw.
        balance = balance.add(delta);
    }

    public void subtractBalance(BigDecimal delta) {
        balance = balance.subtract(delta);
    }

    public Double findSelectedChip(long tableId) {
        // tableId is boxed to a Long to match the key type; null means no chip has been stored for
        // that table.
        if (selectedChips != null && selectedChips.containsKey(tableId)) {
            return selectedChips.get(tableId);
        }

        return null;
    }

    public TableLimit findTableLimit(int table) {
        if (tableLimits == null) {
            return null;
        }

        return tableLimits.get(table);
    }

    public Limit findSelectedLimit(int table) {
        if (tableLimits == null || selectedLimitIDs == null) {
            return null;
        }

        TableLimit tableLimit = findTableLimit(table);
        if (tableLimit == null) {
            return null;
        }

        // -1 is the default for no selection, so a stored limit id of -1 also reads as nothing
        // selected. For example, after storeSelectedLimitId(5, 12), table 5 returns
        // tableLimit.find(12), which is null if no Limit has id 12.
        long limitId = selectedLimitIDs.get(table, -1L);
        if (limitId == -1) {
            return null;
        }

        return tableLimit.find(limitId);
    }

    public ActionsManager.BetAction findPreviousAction(int table) {
        return previousActions == null ? null : previousActions.get(table);
    }

    public Integer findSelectedTableId(int table) {
        if (selectedTableIDs == null) {
            return null;
        }
        // storeSelectedTableId writes under the same mapped id, so tables that map to one id share
        // a single entry and the last one stored wins.
        int dealerId = Configuration.getPlayerTableId(table);
        return selectedTableIDs.get(dealerId);
    }

    public void storeTableLimits(TableLimit tl) {
        if (tableLimits == null) {
            tableLimits = new SparseArray<>();
        }

        tableLimits.put(tl.table, tl);
    }

    public void storeSelectedLimitId(int table, long limitId) {
        if (selectedLimitIDs == null) {
            selectedLimitIDs = new SparseArray<>();
        }

        selectedLimitIDs.put(table, limitId);

    }

    public void storePreviousAction(int table, ActionsManager.BetAction action) {
        if (previousActions == null) {
            previousActions = new SparseArray<>();
        }

        previousActions.put(table, action);
    }

    public void clearPreviousAction() {
        previousActions = new SparseArray<>();
    }

    public void storeSelectedTableId(int table) {
        if (selectedTableIDs == null) {
            selectedTableIDs = new SparseArray<>();
        }

        int dealerId = Configuration.getPlayerTableId(table);
        selectedTableIDs.put(dealerId, table);
    }

    public void updateDealerInfo(int dealerTableId, String dealerName, String dealerPhoto) {
        if (tableInfos == null) {
            return;
        }

        // Matches on TableInfo.id, not on dealerTableId, and updates only the first match; with no
        // match the array is left unchanged.
        for (TableInfo ti : tableInfos) {
            if (ti.id == dealerTableId) {
                ti.dealerName = dealerName;
                ti.dealerPhoto = dealerPhoto;

                break;
            }
        }
    }

    public ArrayList<Integer> getPreviousTables() {
        // Returns the list itself, so changes made by a caller alter this user's history.
        return previousTables;
    }

    public void storePreviousTable(int table) {
        // The mapped id is stored, not the raw table number.
        table = Configuration.getPlayerTableId(table);

        // A table already in the list keeps its position and is not moved to the end.
        if (previousTables.indexOf(table) == -1) {
            previousTables.add(table);
        }

        // Keeps the three newest distinct entries and drops the oldest first: [1,2,3] plus 4
        // becomes [1,2,3,4], then [2,3,4].
        while (previousTables.size() > 3) {
            previousTables.remove(0);
        }
    }

    public boolean isValidQueryInterval(String tag, Long interval) {
        Long sendTime = getQueryTime(tag);
        // The comparison is strict: with a query time of 1000 and an interval of 500, only times
        // after 1500 pass. A tag never set reads as 0, so its first check passes. The check
        // records nothing, so callers must call setQueryTime themselves.
        return System.currentTimeMillis() > (sendTime + interval);
    }

    // 全局校验提交接口时间是否合法
    public boolean isAllowSubmitInterval(String tag, Long interval) {

        // A tag never seen counts as submitted at time 0, so its first submit is allowed; the
        // check records nothing, so setSubmitTime must be called separately.
        Long lastSubmitTime = (long) 0;
        if (lastSubmitTimes.containsKey(tag)) {
            lastSubmitTime = lastSubmitTimes.get(tag);
        }

        return System.currentTimeMillis() > (lastSubmitTime + interval);
    }

    // 查询接口上次记录的时间
    public long getQueryTime(String tag) {
        if (queryTime.containsKey(tag)) {
            return queryTime.get(tag);
        }
        return 0;
    }

    public void setQueryTime(String tag, Long value) {
        // Hashtable rejects null values, so passing a null value throws NullPointerException.
        queryTime.put(tag, value);
    }

    // 设置当前接口提交的时间
    public void setSubmitTime(String tag, Long value) {
        lastSubmitTimes.put(tag, value);
    }

    public void storeSelectedChip(long tableId, Double selectedChip) {
        // initWith already creates this map, but it is also created here if still null; a null
        // chip throws because Hashtable refuses null values.
        if (selectedChips == null) selectedChips = new Hashtable<>();

        selectedChips.put(tableId, selectedChip);
    }

}
