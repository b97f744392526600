/*
 * Binds GpiLotteryFragment's lottery list and empty-state text to the given view. unbind clears
 * both and drops the fragment, so a second unbind throws.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;

public class GpiLotteryFragment_ViewBinding implements Unbinder {
    private GpiLotteryFragment target;

    public GpiLotteryFragment_ViewBinding(GpiLotteryFragment target, View source) {
        this.target = target;

        // Looks up R.id.lotteryEntries as a RecyclerViewEx; a missing or wrongly typed view throws
        // with the quoted field name.
        target.recyclerViewExLottery = Utils.findRequiredViewAsType(source, R.id.lotteryEntries, "field 'recyclerViewExLottery'", RecyclerViewEx.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        GpiLotteryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling both fields lets the fragment outlive its layout without holding on to these
        // views.
        target.recyclerViewExLottery = null;
        target.emptyView = null;
    }
}
