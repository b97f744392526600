/*
 * Side panel with a chip picker, a preview of the selected chip and menu, history and limit
 * buttons. The constructor inflates a layout chosen by theme, binds the views, injects the `Bus`
 * from the hosting activity, and wires the picker. Tapping a chip updates the picker, the preview
 * and `selectedChip`, plays a sound and posts a `SelectedChipEvent` with the chip's value.
 * `initSelectedChip` sets the starting chip without posting an event.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.betarea.ChipsPicker;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.SelectedChipEvent;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

public class LeftPanel extends LinearLayout {

    @Inject
    Bus mBus;
    @BindView(R.id.btn_menu)
    public ImageButton menuButton;
    @BindView(R.id.chips_picker)
    public ChipsPicker chipsPicker;
    @BindView(R.id.chipSelection)
    public ImageView chipSelection;
    @BindView(R.id.btn_history)
    public ImageView historyButton;
    @BindView(R.id.btn_limit)
    public ImageView limitButton;

    public Chip selectedChip;

    public LeftPanel(Context context, AttributeSet attrs){
        super(context, attrs);
        // The grey layout is used when the new theme is on; both layouts must contain every id
        // bound below.
        inflate(context, Configuration.newTheme() ? R.layout.view_left_panel_grey : R.layout.view_left_panel, this);
        // Views must be bound before the lines below touch `chipSelection` and `chipsPicker`.
        ButterKnife.bind(this);
        ((BaseActivity) context).inject(this);

        // The preview stays empty until a chip is clicked or `initSelectedChip` runs.
        chipSelection.setImageDrawable(null);
        chipsPicker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This relies on every picker item view being a `Chip`.
                selectedChip = (Chip) view;
                chipsPicker.selectChip(selectedChip.getTag().toString());
                chipSelection.setImageDrawable(selectedChip.getDrawable());
                selectedChip.showBackground(true);
                SoundManager.play(R.raw.sfx_chip_selected);
                // Listeners receive the chip value as a double, for example 25.0 for a chip whose
                // value is 25.
                mBus.post(new SelectedChipEvent(selectedChip.value.doubleValue()));
            }
        });
    }

    /**
     * The chip is built from the value rather than taken from the picker, and the picker is
     * matched by `Double.toString`, so 5.0 becomes "5.0". Unlike a click, this posts no event.
     */
    public void initSelectedChip(Double currentChip){
        this.selectedChip = new Chip(getContext(), currentChip);
        this.chipSelection.setImageDrawable(selectedChip.getDrawable());
        this.chipsPicker.selectChip(currentChip.toString());
    }
}
