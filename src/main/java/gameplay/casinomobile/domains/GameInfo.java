/*
 * Tracks the live state of one game table: its identity, shoe, round, betting status and countdown
 * tick, plus the bet limits for the current session. initWith refreshes that state from a server
 * message, and reset clears it back to defaults. The bet-type helpers pass name and code lookups
 * to the BetTypes given at construction. videoUri picks the video stream constant for the current
 * tableId.
 */
package gameplay.casinomobile.domains;

import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.BetTypes;
import gameplay.casinomobile.utils.Configuration;

public class GameInfo {

	/**
	 * Values stored in status; initWith falls back to FINISH when the message has no status.
	 */
	public static int START_BET = 1;
	public static int STOP_BET = 2;
	public static int FINISH = 3;

	private BetTypes betTypes;
	public BetTypeLimit[] betTypeLimits;
	public int gameID = 0, tableId = 0, shoeIndex = 0, roundIndex = 0, status = 0, tick = 15;
	public long roundId = 0;

	public GameInfo(BetTypes betTypes, int tableId, int gameId) {
		super();
		this.betTypes = betTypes;
		this.tableId = tableId;
		gameID = gameId;
	}

	/**
	 * Restores the defaults and drops the limits, but keeps gameID and betTypes, so the object can
	 * be reused for another table of the same game.
	 */
	public void reset() {
		tableId = 0;
		roundId = 0;
		shoeIndex = 0;
		roundIndex = 0;
		status = 0;
		tick = 15;
		betTypeLimits = null;
	}

	/**
	 * table and shoe are read unconditionally and must be present in msg.content; roundid and
	 * round default to 0 when absent.
	 */
	public void initWith(Message msg) {

		tableId = msg.content.get("table").asInt();
		shoeIndex = msg.content.get("shoe").asInt();
        if(msg.content.has("roundid")){
            roundId = msg.content.get("roundid").asLong();
        } else {
            roundId = 0;
        }
		roundIndex = msg.content.has("round") ? msg.content.get("round").asInt() : 0;
		status = msg.content.has("status") ? msg.content.get("status").asInt() : FINISH;
	}

	public Integer codeToName(int theCode) {
		return betTypes.codeToName(theCode);
	}

	public Integer typeToName(String theType) {
		return betTypes.typeToName(theType);
	}

	/**
	 * Converts the bet type to its numeric code, then returns the first limit with that code, or
	 * null if none matches. betTypeLimits must be assigned first, because reset sets it to null
	 * and the loop would then throw.
	 */
	public BetTypeLimit getLimits(String betType) {

		int code = betTypes.typeToCode(betType);

		for (BetTypeLimit betTypeLimit : betTypeLimits)
			if (betTypeLimit.code == code)
				return betTypeLimit;

		return null;
	}

	/**
	 * Several table IDs share one stream; for example 1, 31 and 101 all give TABLE_1_VIDEO. Any ID
	 * not listed returns null, so callers must handle a missing stream.
	 */
	public String videoUri() {

		if (tableId == 1 || tableId == 31 || tableId == 101) {
			return Configuration.TABLE_1_VIDEO;
		} else if (tableId == 2 || tableId == 32 || tableId == 102) {
			return Configuration.TABLE_2_VIDEO;
		} else if (tableId == 3 || tableId == 33 || tableId == 103) {
			return Configuration.TABLE_3_VIDEO;
		} else if (tableId == 4) {
			return Configuration.TABLE_4_VIDEO;
		} else if (tableId == 5) {
			return Configuration.TABLE_5_VIDEO;
		} else if (tableId == 6) {
			return Configuration.TABLE_6_VIDEO;
		} else if (tableId == 7) {
			return Configuration.TABLE_7_VIDEO;
		} else if (tableId == 8) {
			return Configuration.TABLE_8_VIDEO;
		} else if (tableId == 9) {
			return Configuration.TABLE_9_VIDEO;
		} else if (tableId == 11) {
			return Configuration.TABLE_11_VIDEO;
		} else if (tableId == 12) {
            return Configuration.TABLE_8_VIDEO;
		} else if (tableId == 13 || tableId == 113) {
			return Configuration.TABLE_13_VIDEO;
		} else if (tableId == 14) {
			return Configuration.TABLE_14_VIDEO;
		} else if (tableId == 15 || tableId == 17) {
			return Configuration.TABLE_15_VIDEO;
		} else if (tableId == 51 || tableId == 81 || tableId == 501) {
			return Configuration.TABLE_51_VIDEO;
		} else if (tableId == 52 || tableId == 82 || tableId == 502) {
			return Configuration.TABLE_52_VIDEO;
		} else if (tableId == 53 || tableId == 503) {
			return Configuration.TABLE_53_VIDEO;
		} else if (tableId == 54) {
			return Configuration.TABLE_54_VIDEO;
		} else if (tableId == 55) {
			return Configuration.TABLE_55_VIDEO;
		} else if (tableId == 56) {
			return Configuration.TABLE_56_VIDEO;
		} else if (tableId == 57) {
			return Configuration.TABLE_57_VIDEO;
		} else if (tableId == 58) {
			return Configuration.TABLE_58_VIDEO;
		} else if (tableId == 59) {
			return Configuration.TABLE_59_VIDEO;
		} else if (tableId == 62) {
			return Configuration.TABLE_58_VIDEO;
		} else if (tableId == 66) {
			return Configuration.TABLE_66_VIDEO;
		} else if (tableId == 613) {
			return Configuration.TABLE_63_VIDEO;
		} else if (tableId == 61 || tableId == 91 || tableId == 511) {
			return Configuration.TABLE_61_VIDEO;
		} else if (tableId == 223) {
			return Configuration.TABLE_7_VIDEO;
		} else if (tableId == 68 || tableId == 72) {
			return Configuration.TABLE_68_VIDEO;
		}
        else if (tableId == 67) {
            return Configuration.TABLE_67_VIDEO;
        } else if (tableId == 18) {
            return Configuration.TABLE_2_VIDEO;
        }

		return null;
	}

}
