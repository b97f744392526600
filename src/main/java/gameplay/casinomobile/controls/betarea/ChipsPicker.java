/*
 * A vertical list for choosing a chip denomination. list keeps only the values Chip.available
 * accepts and installs a new adapter. selectChip stores the choice as text, highlights the
 * matching chip and scrolls to it. The adapter creates Chip views on demand in position order and
 * keeps all of them, so clearChipSelection can reach every chip created so far. Selection is
 * matched against Double.toString, so callers must pass text such as "100.0".
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ChipsPicker extends ListView {
	private ChipsAdapter chipsAdapter;
	private String selectedChip;

	public ChipsPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Input order is kept and unknown values are dropped; for example, {100, 7, 0.5} gives [100.0,
	 * 0.5].
	 */
	private ArrayList<Double> ensure(double[] values) {
		ArrayList<Double> res = new ArrayList<Double>(values.length);

		for (double value : values) {
			if (Chip.available(value))
				res.add(value);
		}

		return res;
	}

	/**
	 * Turns the highlight on for the chip whose tag equals selectedChip and off for every other
	 * created chip. Chips not yet created by getView are skipped.
	 */
	public void clearChipSelection(Boolean is_anim) {
		ArrayList<Chip> views = chipsAdapter.getViewList();

		int position = -1;

		for (int i = 0; i < views.size(); i++) {
			Chip v = views.get(i);

			v.showBackground(v.getTag().equals(selectedChip));

            if (v.getTag().equals(selectedChip)) {
                position = i;
            }
		}

		if (is_anim) {
			final int pos = position;

			postDelayed(new Runnable() {
				@Override
				public void run() {
					smoothScrollToPosition(pos);
				}
			}, 100);
		}
	}

	/**
	 * Returns the first listed value. It is the smallest only if list received its values in
	 * ascending order, and it throws when the list is empty.
	 */
	public Double getSmallestChip() {
		return (Double)chipsAdapter.getItem(0);
	}

	public void list(double[] values) {
		// Reset to an empty string so that no chip matches until selectChip is called.
		selectedChip = "";
		chipsAdapter = new ChipsAdapter(ensure(values));
		setAdapter(chipsAdapter);
        Log.d("List_chip","List chip : " + ensure(values).toString());
	}

	public void selectChip(String value) {
		selectedChip = value;
		clearChipSelection(true);
	}

	private class ChipsAdapter extends BaseAdapter {
		private ArrayList<Double> chips;
		private ArrayList<Chip> views;
		private int count;

		/**
		 * The last selection for which getView started an animated scroll; when the same chip is
		 * drawn again, only the highlight is refreshed, without another scroll.
		 */
		private String prev;

		public ChipsAdapter(ArrayList<Double> chips) {
			this.chips = chips;
			views = new ArrayList<Chip>();
			count = 0;

			prev = "";
		}

		@Override
		public int getCount() {
			return chips.size();
		}

		@Override
		public Object getItem(int position) {
			return chips.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Chips are made in position order up to the requested position and cached by position.
		 * convertView is ignored.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Chip views are created once and then reused from the cached list
			while (views.size() <= position) {
				int index = views.size();
				Chip convertChip = new Chip(getContext(), chips.get(index));
				convertChip.setClickable(false);
				convertChip.setFocusable(false);

				convertChip.setTag(chips.get(index).toString());

				views.add(convertChip);
				count++;
			}
			convertView = views.get(position);

			// When the selected chip's view is handed out, the highlights are refreshed, and the
			// animated scroll runs only the first time for each new selection.
			if (selectedChip.equals(chips.get(position).toString())) {
				if (prev.equals(selectedChip))
					clearChipSelection(false);
				else {
					prev = selectedChip;
					clearChipSelection(true);
				}
			}

			return convertView;
		}

		public ArrayList<Chip> getViewList() {
			return views;
		}
	}
}
