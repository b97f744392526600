/*
 * A row view that inflates R.layout.view_bundle_result into itself and exposes its bet type name,
 * bet amount and win/lose fields for a caller to fill.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class BundleResultItem extends LinearLayout {

    @BindView(R.id.bet_type_name)
    public TextView betTypeName;
    @BindView(R.id.bet_amount)
    public DecimalField betAmount;
    @BindView(R.id.win_lose)
    public DecimalField winLose;

    public BundleResultItem(Context context) {
        super(context);
        inflate(context, R.layout.view_bundle_result, this);
        // Binding must come after the inflate call, because the lookups search this view's newly
        // added children.
        ButterKnife.bind(this);
    }
}
