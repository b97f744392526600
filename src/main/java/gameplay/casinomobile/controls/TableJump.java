/*
 * A panel that offers tables to jump to, grouped under five tabs. The constructor inflates and
 * binds the layout, injects the user, takes the user's table list, fills tabList with a fixed list
 * of table ids for each tab, and attaches touch handlers to the tab images btn0 to btn4. init
 * finds the tab that holds the current table and selects it. select dims the other tabs and calls
 * show, which keeps only the tab's ids that appear in the user's list with status 1 and passes
 * them to a new TableAdapter.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import javax.inject.Inject;

public class TableJump extends RelativeLayout {
	/**
	 * Stays -1 until select runs. show requires a value from 0 to 4.
	 */
	private int selectedTab = -1;
	/**
	 * Tab shown by list(). It stays 0 unless init finds the current table in some tab.
	 */
	private int defaultTab = 0;
	public int selectedTable;
	/**
	 * Tables shown in the grid, rebuilt from nothing on each show.
	 */
	private TableInfo mList[];
	private TableInfo tableList[];
	/**
	 * Maps a tab index to its table ids. The order within each list sets the order of the grid.
	 */
	protected Hashtable<Integer, ArrayList<Integer>> tabList;

	@Inject
	User mPlayer;

	@BindView(R.id.tableGrid)
	GridView tableGrid;
	@BindView(R.id.btn_close)
	ImageButton btnClose;
	@BindView(R.id.btnExit)
	Button btnExit;

	public TableJump(final Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.view_table_jump, this);
		ButterKnife.bind(this);
		((BaseActivity) context).inject(this);

		tableList = mPlayer.tableInfos;

		tabList = new Hashtable<>();
		// The grid keeps this order, not the order of the user's table list.
		tabList.put(0, new ArrayList<Integer>(Arrays.asList(61, 613, 51, 52, 53, 57, 1061, 1001, 18, 1018, 223,
				1, 2, 3, 13, 7)));
		tabList.put(1, new ArrayList<Integer>(
				Arrays.asList(54, 4, 14)));
		tabList.put(2, new ArrayList<Integer>(
				Arrays.asList(55, 59, 5, 15, 9)));
		tabList.put(3, new ArrayList<Integer>(
				Arrays.asList(56, 66, 6)));
		tabList.put(4, new ArrayList<Integer>(
				Arrays.asList(68, 72, 8, 12, 17, 67)));

		setupTab();
	}

	/**
	 * Scans the whole user list. Each entry whose id matches and whose status is 1 grows mList by
	 * one slot: with a length of 2, a match copies into a new array of length 3 and stores info at
	 * index 2. A duplicate entry in tableList would be appended twice.
	 */
	private void addTable(int tableId) {
		for (TableInfo info : tableList) {
			if (info.id == tableId && Configuration.tableStatus(tableId) == 1) {
				int l = mList.length;
				TableInfo a[] = new TableInfo[l + 1];

				System.arraycopy(mList, 0, a, 0, l);
				mList = a;
				mList[l] = info;
			}
		}
	}

	/**
	 * Resolves a view id from its name at run time, so the tab images are found as btn0 to btn4
	 * without fixed fields. Callers check the result for null.
	 */
	private ImageView findView(String name) {
		return (ImageView) findViewById(getResources().getIdentifier(
				name, "id", getContext().getPackageName()));
	}

	private void select(int n) {
		selectedTab = n;
		// The range 0 to 4 covers the five keys of tabList.
		for (int i = 0; i <= 4; i++) {
			ImageView view = findView("btn" + i);
			if (view != null)
				view.setAlpha(i == selectedTab ? 1.0f : 0.5f);
		}
		show();
	}

	private void setupTab() {
		for (int i = 0; i <= 4; i++) {
			// A final copy, so that each anonymous listener captures its own tab index.
			final int tabId = i;
			ImageView view = findView("btn" + i);

			if (view != null) {
				// Selects only on ACTION_UP. Returning true consumes every event, so the tab
				// receives the whole gesture.
				view.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View view, MotionEvent ev) {
						if (ev.getAction() == MotionEvent.ACTION_UP) {
							select(tabId);
						}
						return true;
					}
				});
			}
		}
	}

	private void show() {
		ArrayList<Integer> list = tabList.get(selectedTab);

		// Cleared first so that tables from the previous tab do not carry over.
		mList = new TableInfo[0];
		for (Integer i : list) {
			addTable(i);
		}
		// A new adapter on each show replaces the grid's whole contents.
		tableGrid.setAdapter(new TableAdapter(mList));
	}

	/**
	 * Records the current table, which TableRow uses for highlighting. The first tab, in index
	 * order, that contains a matching id wins. The inner break only leaves the id loop, and the
	 * found check then stops the tab loop. If no tab matches, nothing is selected and defaultTab
	 * keeps its earlier value.
	 */
	public void init(int selectedTable) {
		this.selectedTable = selectedTable;
		int found = -1;
		for (int i = 0; i <= 4; i++)
		{
			for (Integer n : tabList.get(i))
			{
				if (Configuration.isSameTable(n, this.selectedTable))
				{
					found = i;
					break;
				}
			}
			if (found >= 0)
			{
				defaultTab = found;
				select(found);
				break;
			}
		}
	}

	/**
	 * Shows the tab chosen by the last successful init, or tab 0.
	 */
	public void list() {
		select(defaultTab);
	}

	class TableAdapter extends BaseAdapter {
		private TableInfo tables[];

		public TableAdapter(TableInfo[] table) {
			tables = table;
		}

		public int getCount() {
			return tables.length;
		}

		public Object getItem(int position) {
			return tables[position];
		}

		public long getItemId(int position) {
			// The table id serves as the stable item id.
			return tables[position].id;
		}

		public View getView(int position, View view, ViewGroup parent) {
			// Each call builds a new TableRow from the table info.
			return new TableRow(getContext(), tables[position]);
		}
	}

	/**
	 * An inner, non-static class, so it reads the enclosing panel's selectedTable when it picks
	 * its highlight.
	 */
	class TableRow extends RelativeLayout {
		@BindView(R.id.photograph)
		ImageView photograph;
		@BindView(R.id.table_num)
		TextView table_num;
		@BindView(R.id.turbo)
		ImageView turbo_icon;
		@BindView(R.id.isqueeze)
		ImageView isqueeze_icon;
		@BindView(R.id.container)
		RelativeLayout container;
		@BindView(R.id.game_icon)
		ImageView game_icon;

		public TableRow(final Context context, final TableInfo info) {
			super(context);
			inflate(context, R.layout.view_table_jump_table, this);
			ButterKnife.bind(this);

			// The current table gets a white background. Otherwise a studio-2 table gets green,
			// and any other table keeps the background from its layout.
			if (Configuration.isSameTable(info.id, selectedTable))
				container.setBackgroundColor(getResources().getColor(R.color.white));
			else if (Configuration.tableStudio(info.id) == 2)
				container.setBackgroundColor(getResources().getColor(R.color.bead_green));

			table_num.setText(String.format("%s", Configuration.gameDisplayID(info.id)));

			// The number label is tinted green for studio 2 and blue for any other studio.
			table_num.setBackgroundColor(getResources().getColor(Configuration.tableStudio(info.id) == 2 ? R.color.bead_green_alpha_50 : R.color.bead_blue_alpha_50));
			turbo_icon.setVisibility(Configuration.turboTable(info.id) ? View.VISIBLE : View.INVISIBLE);
			isqueeze_icon.setVisibility(Configuration.squeezeTable(info.id) ? View.VISIBLE : View.INVISIBLE);
			game_icon.setImageDrawable(getResources().getDrawable(Configuration.gameIcon(info.id)));

			// The dealer photo is loaded only when a path is present. Otherwise the layout's image
			// stays.
			if (!TextUtils.isEmpty(info.dealerPhoto))
				Picasso.with(getContext()).load(info.dealerPhoto).into(photograph);
		}
	}
}
