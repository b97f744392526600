/*
 * Keeps the confirmed and unconfirmed amounts for one bet view, the way ChipsPile does, but draws
 * nothing itself. After each change it calls betArea.build(this). In BetAreaOptimize that call
 * clears the chips for the bet's tag and redraws them from confirmedValue and unconfirmValue, so
 * the bet view's tag must be set.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;

import java.math.BigDecimal;

public class ChipsPileSimple
{
    private BetArea betArea;
    private BigDecimal mConfirmedValue;
    private BigDecimal mUnconfirmValue;

    private View bet;

    public ChipsPileSimple(View bet,BetArea betArea)
    {
        mConfirmedValue = new BigDecimal(0);
        mUnconfirmValue = new BigDecimal(0);
        this.bet = bet;
        this.betArea = betArea;
    }

    private void build()
    {
        betArea.build(this);
    }

    public void addConfirmed(BigDecimal value)
    {
        mConfirmedValue = mConfirmedValue.add(value);

        build();
    }

    public void addUnconfirm(BigDecimal value)
    {
        mUnconfirmValue = mUnconfirmValue.add(value);
        build();
    }

    /**
     * Returns the amount that was unconfirmed and redraws with only the confirmed chips.
     */
    public BigDecimal cancel()
    {
        BigDecimal value = mUnconfirmValue;

        mUnconfirmValue = new BigDecimal(0);
        build();
        return value;
    }

    public void clear()
    {
        mUnconfirmValue = new BigDecimal(0);
        mConfirmedValue = new BigDecimal(0);
        build();
    }

    public void confirm()
    {
        confirm(mUnconfirmValue);
    }

    /**
     * Ignored when value is larger than the unconfirmed amount; in that case nothing is redrawn.
     */
    public void confirm(BigDecimal value)
    {
        if (mUnconfirmValue.compareTo(value) >= 0)
        {
            mUnconfirmValue = mUnconfirmValue.subtract(value);
            mConfirmedValue = mConfirmedValue.add(value);
            build();
        }
    }

    public BigDecimal confirmedValue() {
        return mConfirmedValue;
    }

    public View getBet()
    {
        return bet;
    }

    public BigDecimal getTotal()
    {
        return mConfirmedValue.add(mUnconfirmValue);
    }

    public BigDecimal unconfirmValue() {
        return mUnconfirmValue;
    }

    /**
     * Takes value off the unconfirmed amount only if the amount covers it; the confirmed amount is
     * never touched.
     */
    public void undo(BigDecimal value)
    {
        if (mUnconfirmValue.compareTo(value) >= 0)
        {
            mUnconfirmValue = mUnconfirmValue.subtract(value);

            build();
        }
    }
}
