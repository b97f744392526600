/*
 * Assigns LotteryFragment's recyclerViewExLottery from the view with id lotteryEntries when
 * constructed, and nulls it again on unbind; the target is held only between those two calls.
 */
package gameplay.casinomobile.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;

public class LotteryFragment_ViewBinding implements Unbinder {
    private LotteryFragment target;

    public LotteryFragment_ViewBinding(LotteryFragment target, View source) {
        this.target = target;

        // Throws if source lacks lotteryEntries or it is not a RecyclerViewEx; the quoted field
        // name appears in that error.
        target.recyclerViewExLottery = Utils.findRequiredViewAsType(source, R.id.lotteryEntries, "field 'recyclerViewExLottery'", RecyclerViewEx.class);
    }

    @Override
    public void unbind() {
        LotteryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewExLottery = null;
    }
}
