/*
 * Ordered list of round results for one table, changed at either end or replaced by round ID when
 * a result is rolled back.
 */
package gameplay.casinomobile.domains;

import android.util.Log;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import java.util.ArrayList;

public class RoundResults<T extends Trendable> {
	public int table;
	/**
	 * Not created here; it must be assigned before any method is called.
	 */
	public ArrayList<T> value;

	public void add(T item) {
		value.add(item);
	}

	public void clear() {
		value.clear();
	}

	/**
	 * Does nothing on an empty list, as does removeFirstItem.
	 */
	public void removeLastItem() {

		if (value.size() > 0)
			value.remove(value.size() - 1);
	}

	public void head(T item) {
		value.add(0, item);
	}

	public void removeFirstItem() {
		if (value.size() > 0)
			value.remove(0);
	}

	/**
	 * Replaces the first stored item with the same roundId and returns its index, or returns -1
	 * without adding anything when none matches.
	 */
	public int findAndReplace(T item) {

		for (int i = 0; i < value.size(); i++) {
			T roundResult = value.get(i);

			long newRoundId = item.roundId();
			long storedRoundId = roundResult.roundId();

			if (newRoundId == storedRoundId) {
				value.set(i, item);
				Log.d("Rollback", i + ". a: " + newRoundId + " - b: " + storedRoundId);

				return i;
			}
		}

		return -1;
	}
}
