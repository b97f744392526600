/*
 * Keeps the recent round results shown in the lobby for each table, keyed by table id in a
 * Hashtable. setTableHistory builds a table's list from the "list" array of a full message,
 * addTableHistory inserts one live result after trimming to a cap, and findAndReplace swaps in a
 * result with the same round id. Every entry point parses JSON through createResult, which picks a
 * per-game parser by the game name Configuration gives for the table id. Trend games are capped at
 * 25 entries and the rest at 10. For super_hilo and super_threepicture, reads also cut the stored
 * list down to the shoe of its last entry.
 */
package gameplay.casinomobile.controls.lobby;

import android.util.Log;

import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Hashtable;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class LobbyHistory {
    /**
     * Cap on entries for games that isTrend accepts; both createResults and addTableHistory trim
     * against it.
     */
    private static int TREND_MAX = 25;
    /**
     * Cap for every game outside isTrend, such as roulette or sicbo.
     */
    private static int RESULT_MAX = 10;
    /**
     * Maps a table id to that table's results; getTableHistory fills it lazily and setTableHistory
     * replaces whole entries.
     */
    private Hashtable<Integer, RoundResults<GameResult>> history;

    /**
     * Reads the result text, round id and shoe from one list item; the other parsers follow the
     * same pattern, and some also copy the cards field.
     */
    private BaccaratResult parseBaccaratResult(ObjectNode item) {
        BaccaratResult result = new BaccaratResult(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();

        return result;
    }

    private ColordiceResult parseColordiceResult(ObjectNode item) {
        // Unlike the other parsers, colordice builds its result from the cards field rather than
        // from result.
        ColordiceResult result = new ColordiceResult(item.get("cards").asText());
        result.shoe = item.get("shoe").asInt();
        result.roundId = item.get("roundid").asInt();

        return result;
    }
    private DragonTigerResult parseDragonTigerResult(ObjectNode item) {
        DragonTigerResult result = new DragonTigerResult(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();

        return result;
    }
    private Fabulous4Result parseFabulous4Result(ObjectNode item) {
        Fabulous4Result result = new Fabulous4Result(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();

        return result;
    }
    private FantanResult parseFantanResult(ObjectNode item) {
        FantanResult result = new FantanResult(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();
        // Fantan keeps the raw cards text alongside the parsed result.
        result.cards = item.get("cards").asText();
        return result;
    }
    private LuckyBaccaratResult parseLuckyBaccaratResult(ObjectNode item) {
        LuckyBaccaratResult result = new LuckyBaccaratResult(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();

        return result;
    }

    private RouletteResult parseRouletteResult(ObjectNode item) {
        RouletteResult result = new RouletteResult(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();

        return result;
    }

    private SevenUpResult parseSevenUpResult(ObjectNode item) {
        SevenUpResult result = new SevenUpResult(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();

        return result;
    }
    private SicboResult parseSicboResult(ObjectNode item) {
        SicboResult result = new SicboResult(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();

        return result;
    }
    private SuperHiloResult parseSuperHiloResult(ObjectNode item) {
        SuperHiloResult result = new SuperHiloResult(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();
        result.cards = item.get("cards").asText();
        return result;
    }
    private SuperThreepicturesResult parseSuperThreepicturesResult(ObjectNode item) {
        SuperThreepicturesResult result = new SuperThreepicturesResult(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();
        result.cards = item.get("cards").asText();
        return result;
    }
    private ThreepicturesResult parseThreepicturesResult(ObjectNode item) {
        ThreepicturesResult result = new ThreepicturesResult(item.get("result").asText());
        result.roundId = item.get("roundid").asInt();
        result.shoe = item.get("shoe").asInt();
        result.cards = item.get("cards").asText();
        return result;
    }

    /**
     * isInitialLoad is true when building from a full list (createResults) and false for a single
     * live result (addResult from addTableHistory). The insert end depends on both the game kind
     * and this flag.
     */
    private void addResult(String gameName, JsonNode listItemNode, RoundResults<GameResult> round, Boolean isInitialLoad) {
        // Null for a game name createResult doesn't know, and then nothing is inserted.
        GameResult result = createResult(gameName, listItemNode);

        if (result != null) {
            if (isTrend(gameName)) {
                // For trend games, only the initial load of super_hilo or super_threepicture uses
                // head; live trend results always go through add.
                if (isInitialLoad && isReverse(gameName))
                    round.head(result);
                else
                    round.add(result);
            } else {
                // Non-trend games invert this: the initial list goes through add in list order,
                // and each live result goes through head.
                if (isInitialLoad)
                    round.add(result);
                else
                    round.head(result);
            }
        }
    }

    private GameResult createResult(String gameName, JsonNode listItemNode) {
        GameResult result = null;
        // Dispatches on the configured game name; fantan and super_fantan share one parser, and
        // any other name leaves the result null.
        if (gameName.equals("baccarat"))
            result = parseBaccaratResult((ObjectNode) listItemNode);
        else if (gameName.equals("dragontiger"))
            result = parseDragonTigerResult((ObjectNode) listItemNode);
        else if (gameName.equals("fabulous4"))
            result = parseFabulous4Result((ObjectNode) listItemNode);
        else if (gameName.equals("sevenup"))
            result = parseSevenUpResult((ObjectNode) listItemNode);
        else if (gameName.equals("threepicture"))
            result = parseThreepicturesResult((ObjectNode) listItemNode);
        else if (gameName.equals("colordice"))
            result = parseColordiceResult((ObjectNode) listItemNode);
        else if (gameName.equals("fantan") || gameName.equals("super_fantan"))
            result = parseFantanResult((ObjectNode) listItemNode);
        else if (gameName.equals("roulette"))
            result = parseRouletteResult((ObjectNode) listItemNode);
        else if (gameName.equals("sicbo"))
            result = parseSicboResult((ObjectNode) listItemNode);
        else if (gameName.equals("super_threepicture"))
            result = parseSuperThreepicturesResult((ObjectNode) listItemNode);
        else if (gameName.equals("super_hilo"))
            result = parseSuperHiloResult((ObjectNode) listItemNode);
        else if (gameName.equals("lucky_baccarat"))
            result = parseLuckyBaccaratResult((ObjectNode) listItemNode);
        return result;
    }

    private RoundResults<GameResult> createResults(Message message) {
        ObjectNode content = message.content;

        // init data
        RoundResults<GameResult> results = new RoundResults<GameResult>();
        // The table id comes from the message, so this field matches the key that setTableHistory
        // stores the entry under.
        results.table = message.tableId();
        results.value = new ArrayList<GameResult>();

        // initial list
        int start = 0;
        // The body must hold an array under "list"; every element is one round item for
        // createResult.
        ArrayNode list = (ArrayNode) content.get("list");
        int end = list.size();

        // results filter (if max items only)
        String gameName = Configuration.gameName(message.tableId());
        // Trend lists at or above 25 are cut to a 25-item window; for reverse games with 40 items
        // that is start 0, end 25, so items 0 to 24.
        if (isTrend(gameName)) {
            if (list.size() >= TREND_MAX) {
                if (isReverse(gameName)) {
                    start = 0;                      // ONLY Super_hilo, super 3p
                    end = TREND_MAX;
                } else {
                    // Other trend games keep the tail instead, e.g. 40 items give start 15 and end
                    // 40, so items 15 to 39.
                    start = list.size() - TREND_MAX;
                }
            }
        } else {
            // Non-trend games keep the first ten; a shorter list keeps every item, since start 0
            // and end list.size() stay unchanged.
            if (list.size() >= RESULT_MAX) {
                start = 0;
                end = RESULT_MAX;
            }
        }


        //data parsing
        int i = 0;
        for (JsonNode listItemNode : list) {
            if (i >= start && i < end) {
                // true marks the initial load, which decides between head and add in addResult.
                addResult(gameName, listItemNode, results, true);
            }
            ++i;
        }

        return results;
    }

    private int getShoeIndex(String gameName, GameResult gameResult) {
        // Stays -1 for any game other than the two shoe-tracked ones; the casts rely on the result
        // coming from the matching parser.
        int shoeIdx = -1;
        if (gameName.equals("super_hilo"))
            shoeIdx = ((SuperHiloResult) gameResult).shoe;
        if (gameName.equals("super_threepicture"))
            shoeIdx = ((SuperThreepicturesResult) gameResult).shoe;
        return shoeIdx;
    }

    private boolean isReverse(String gameName) {
        // Both names are also in isTrend, so this only narrows the trend handling.
        return gameName.equals("super_threepicture") || gameName.equals("super_hilo");
    }

    private boolean isTrend(String gameName) {
        return gameName.equals("baccarat")
                || gameName.equals("dragontiger")
                || gameName.equals("fabulous4")
                || gameName.equals("sevenup")
                || gameName.equals("lucky_baccarat")
                || gameName.equals("super_threepicture")
                || gameName.equals("super_hilo");
    }

    public LobbyHistory() {
        history = new Hashtable<Integer, RoundResults<GameResult>>();
    }

    public void addTableHistory(Message message) {
        // getTableHistory never returns null: it creates an empty entry first, and for
        // shoe-tracked games it prunes the stored list to the current shoe before the size check
        // below.
        RoundResults<GameResult> round = getTableHistory(message.tableId());

        if (round != null) {
            String gameName = Configuration.gameName(message.tableId());
            if (isTrend(gameName)) {
                // Trimming runs before the insert, so a trend list already at 25 drops one item
                // through removeFirstItem and is back at 25 after add.
                if (round.value.size() >= TREND_MAX) {
                    round.removeFirstItem();
                }
            } else {
                // Non-trend lists drop one item through removeLastItem before the head insert, so
                // a list of 10 stays at 10.
                if (round.value.size() >= RESULT_MAX) {
                    round.removeLastItem();
                }
            }
            // false selects the live-insert branch in addResult; here message.content is itself
            // the round item, not a list.
            addResult(gameName, message.content, round, false);
        }
    }

    public int findAndReplace(Message message) {

        RoundResults<GameResult> round = getTableHistory(message.tableId());

        if (round != null) {

            // Parsed from the message body like a live result; a stored entry with the same
            // roundId is replaced in place and its index returned, otherwise -1.
            GameResult result = createResult(Configuration.gameName(message.tableId()), message.content);

            for (int i = 0; i < round.value.size(); ++i) {

                long c1 = result.roundId();
                long c2 = round.value.get(i).roundId();
                if (c1 == c2) {

                    round.value.set(i, result);
                    Log.d("Rollback", i + ". a: " + c1 + " - b: " + c2);
                    return i;
                }
            }
        }

        return -1;

    }

    public RoundResults<GameResult> getTableHistory(Integer tableId) {
        RoundResults<GameResult> round = history.get(tableId);

        // A missing table gets an empty entry stored in history, so later calls see the same
        // object.
        if (round == null) {
            round = new RoundResults<GameResult>();
            round.table = tableId;
            round.value = new ArrayList<GameResult>();
            history.put(tableId, round);
        }

        // Returns through the shoe filter, which reads the entry ensured above.
        return getTableHistoryCurrentShoe(tableId);
    }

    public RoundResults<GameResult> getTableHistoryCurrentShoe(Integer tableId) {
        // Expects an entry for tableId to exist, as getTableHistory and setTableHistory ensure.
        RoundResults<GameResult> round = history.get(tableId);

        String gameName = Configuration.gameName(tableId);
        if (gameName.equals("super_hilo") || gameName.equals("super_threepicture")) {
            ArrayList<GameResult> rounds = new ArrayList<GameResult>();
            int shoeIdx = -1;
            for (int idx = 0; idx < round.value.size(); idx++) {
                GameResult result;
                // The shoe is taken once from the last entry, then every entry, that one included,
                // is kept only if its shoe matches; e.g. shoes 3,3,4,4 keep the last two.
                if (shoeIdx == -1) {
                    result = round.value.get(round.value.size() - 1);
                    shoeIdx = getShoeIndex(gameName, result);
                }
                result = round.value.get(idx);
                if (shoeIdx == getShoeIndex(gameName, result)) {
                    rounds.add(round.value.get(idx));
                }
            }
            // Writes the filtered list back onto the stored object, so the pruning lasts for this
            // table; an empty list stays empty.
            round.value = rounds;
        }
        return round;
    }

    public void newshoe(int tableId) {
        String gameName = Configuration.gameName(tableId);
        // super_hilo keeps its history across shoes and relies on the shoe filter; every other
        // game, super_threepicture included, is removed, and getTableHistory then recreates it
        // empty.
        if (!gameName.equals("super_hilo")){
            history.remove(tableId);
        }
    }

    public void setTableHistory(Message message) {
        // Replaces any existing entry, pruned or not, with a freshly parsed list.
        history.put(message.tableId(), createResults(message));
    }
}
