/*
 * Binds BaccaratGame's view fields after the base Game bindings. The counters, summary and card
 * views are required, and the pool meters and amounts are optional. The two super6 views get
 * debounced click listeners only if found. unbind clears this class's fields and listeners, then
 * calls the base unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.PointCounter;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class BaccaratGame_ViewBinding extends Game_ViewBinding {
    private BaccaratGame target;

    /**
     * Views that received click listeners are kept so unbind can detach them. They stay null when
     * the view was not in the layout.
     */
    private View view2131689891;
    private View view2131690191;

    public BaccaratGame_ViewBinding(BaccaratGame target) {
        // The game is itself a View, so it serves as the search root.
        this(target, target);
    }

    public BaccaratGame_ViewBinding(final BaccaratGame target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type, so the layout
        // must contain these five views.
        target.bankerCounter = Utils.findRequiredViewAsType(source, R.id.banker_counter, "field 'bankerCounter'", PointCounter.class);
        target.playerCounter = Utils.findRequiredViewAsType(source, R.id.player_counter, "field 'playerCounter'", PointCounter.class);
        target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", Summary.class);
        target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
        target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
        // Optional lookups leave the field null when the id is absent, and updatePool checks for
        // that.
        target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
        target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
        target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
        target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);

        View view;
        view = source.findViewById(R.id.super6_payout);
        if (view != null) {
            view2131689891 = view;
            // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
            // double tap calls onSuper6PayoutClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSuper6PayoutClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.super6_hint);
        if (view != null) {
            view2131690191 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSuper6HintClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        BaccaratGame target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankerCounter = null;
        target.playerCounter = null;
        target.summary = null;
        target.cardsPanel = null;
        target.cardsHolder = null;
        target.playerPoolMeter = null;
        target.bankerPoolMeter = null;
        target.playerPoolAmount = null;
        target.bankerPoolAmount = null;

        if (view2131689891 != null) {
            view2131689891.setOnClickListener(null);
            view2131689891 = null;
        }
        if (view2131690191 != null) {
            view2131690191.setOnClickListener(null);
            view2131690191 = null;
        }

        // The base class's bindings are released last, after this subclass's fields.
        super.unbind();
    }
}
