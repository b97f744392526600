/*
 * A row of up to three table buttons. Tapping one posts a TableSelectedEvent with that table's id
 * on the Otto bus. The constructor inflates and binds the layout, saves each button's original
 * background, injects the bus and hides the row. init makes the row visible and fills the buttons
 * from the given list, highlighting the current table.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.TableSelectedEvent;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import javax.inject.Inject;

public class TableQuickJump extends RelativeLayout {
	@Inject Bus mBus;

	@BindView(R.id.table1)
	Button table1;
	@BindView(R.id.table2)
	Button table2;
	@BindView(R.id.table3)
	Button table3;

	/**
	 * Original backgrounds of table1, table2 and table3, in that order, indexed by button number
	 * minus 1.
	 */
	private Drawable[] mDefaultBackgrounds;

	public TableQuickJump(final Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.view_table_quick_jump, this);
		ButterKnife.bind(this);
		// Must follow bind so the buttons exist, and must come before any restyle so that init can
		// later restore the original look.
		mDefaultBackgrounds = new Drawable[] { table1.getBackground(), table2.getBackground(), table3.getBackground() };
		((BaseActivity) context).inject(this);
		// Stays hidden until init supplies tables.
		this.setVisibility(View.INVISIBLE);
	}

	public void init(ArrayList<Integer> list, int selectedTable) {
        Log.d("aaaa","list : "+list);
		this.setVisibility(View.VISIBLE);
		// Button i, from table1 to table3, takes the list entry at index i-1.
		for (int i = 1; i <= 3; i++) {
			Button btn = (Button) findViewById(getResources().getIdentifier(
					"table" + i, "id", getContext().getPackageName()));
			if (btn != null) {
				// Missing entries become -1. With a list of size 2, button 3 gets -1 and is
				// hidden. An id of zero or below is hidden as well.
				final int tableId = list.size() >= i ? list.get(i - 1) : -1;
				if (tableId > 0) {
					btn.setVisibility(VISIBLE);
					btn.setText(Configuration.gameDisplayID(tableId));
					// The selected table uses the selected box, green for studio 2; other studio-2
					// tables use the green button; the rest use their original background.
					if (Configuration.isSameTable(tableId, selectedTable)) {
						if (Configuration.tableStudio(tableId) == 2) {
							btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.quickjump_table_box_selected_green));
						} else {
							btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.quickjump_table_box_selected));
						}
					} else if (Configuration.tableStudio(tableId) == 2) {
						btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.quickjump_table_button_green));
					} else {
						btn.setBackgroundDrawable(mDefaultBackgrounds[i - 1]);
					}
					// A new listener replaces the old one on each init, and it captures this
					// button's tableId for the event.
					btn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							mBus.post(new TableSelectedEvent(tableId));
						}
					});
				} else {
					btn.setVisibility(GONE);
				}
			}
		}
	}
}
