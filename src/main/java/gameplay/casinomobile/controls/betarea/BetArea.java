/*
 * Base for bet-area layouts. The constructor inflates the subclass's layout into itself, binds its
 * views, creates the bet-type list and then calls initialize. enable and disable switch every
 * registered bet type on or off and clear its pressed state.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import gameplay.casinomobile.domains.GameResult;

import java.util.ArrayList;

public abstract class BetArea<T extends GameResult> extends RelativeLayout {
    ArrayList<BetType> mBetTypes;

    /**
     * getLayout runs inside this constructor before subclass field initializers, so it must not
     * depend on subclass instance fields. View binding is skipped in the layout editor.
     */
    public BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayout(), this);
        
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }

        mBetTypes = new ArrayList<>();
        initialize();
    }
    
    protected abstract int getLayout();

    protected abstract void initialize();
    
    public abstract void highlight(T gameResult);

    public void build(ChipsPileSimple cps) {}

    public void disable() {
        int len = mBetTypes.size();
        for(int i=0; i < len; i++) {
            BetType icon = mBetTypes.get(i);
            icon.setEnabled(false);
            icon.setPressed(false);
        }
    }

    public void enable() {
        int len = mBetTypes.size();
        for(int i=0; i < len; i++) {
            BetType icon = mBetTypes.get(i);
            icon.setEnabled(true);
            icon.setPressed(false);
        }
    }

    public void exit() {
        for(BetType betType : mBetTypes) {
        }
    }
}
