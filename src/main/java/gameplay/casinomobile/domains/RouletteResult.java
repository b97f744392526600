/*
 * Roulette round outcome built around the winning ball number. Colour and bet-area checks look the
 * ball up in number lists from RouletteTypes, while parity and range checks compute directly from
 * the number. Most Trendable hooks return fixed values. annouceResult queues the number clip and
 * then a colour clip.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.games.RouletteTypes;

import org.codehaus.jackson.annotate.JsonProperty;

public class RouletteResult extends GameResult {

	@JsonProperty(value = "roundid")
	public long roundId;
	public int table, round, shoe;
	public String result, cards;
	public int ball;

	public RouletteResult() {

	}

	public RouletteResult(String result) {
		this.result = result;
	}

	public boolean zero() {
		return ball == 0;
	}

	public boolean black() {
		return RouletteTypes.typeToList("A2").contains(ball);
	}

	@Override
	public boolean red() {
		return RouletteTypes.typeToList("A1").contains(ball);
	}

	/**
	 * The zero check matters: 0 % 2 is 0, so ball 0 would otherwise count as even.
	 */
	public boolean even() {
		return !zero() && ball % 2 == 0;
	}

	public boolean odd() {
		return !zero() && !even();
	}

	/**
	 * Ranges are inclusive, so 18 falls in 1-18 and 19 does not.
	 */
	public boolean ball1_18() {
		return ball >= 1 && ball <= 18;
	}

	public boolean ball19_36() {
		return ball >= 19 && ball <= 36;
	}

	public boolean ball1_12() {
		return ball >= 1 && ball <= 12;
	}

	public boolean ball13_24() {
		return ball >= 13 && ball <= 24;
	}

	public boolean ball25_36() {
		return ball >= 25 && ball <= 36;
	}

	@Override
	public void init() {

	}

	@Override
	public boolean blue() {
		return false;
	}

	@Override
	public boolean green() {
		return false;
	}

	@Override
	public boolean hasUpper() {
		return false;
	}

	@Override
	public boolean hasLower() {
		return false;
	}

	@Override
	public int greenCount() {
		return 0;
	}

	@Override
	public void increaseGreenCount() {

	}

	@Override
	public long roundId() {
		return roundId;
	}

	@Override
	public void annouceResult() {
		// When the ball is in neither colour list, only the number clip is queued.
		SoundManager.appendWithStringID("sfx_num"+this.ball);

		if (red())
			SoundManager.append(R.raw.sfx_red);
		else if (black())
			SoundManager.append(R.raw.sfx_black);
	}

	@Override
	public String pearlText(Context context) {
		return null;
	}

	@Override
	public boolean equals(Trendable other) {
		return false;
	}

	/**
	 * General form of red and black: true when ball is in the list RouletteTypes gives for
	 * typeName.
	 */
	public boolean contains(String typeName) {
		return RouletteTypes.typeToList(typeName).contains(ball);
	}
}
