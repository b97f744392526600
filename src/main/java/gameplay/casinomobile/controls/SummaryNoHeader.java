/*
 * Shows a bet summary with no header, made of three amount labels: pending total, bet total and
 * balance. Running totals change by reading a label's current amount, applying the BigDecimal
 * arithmetic and writing the result back. The labels are filled by the view binding before any of
 * these methods can be used. Header calls such as setPanelTitle are accepted and ignored.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.LabelAmount;

import java.math.BigDecimal;

public class SummaryNoHeader extends Summary {


    @BindView(R.id.total_pending)
    public LabelAmount totalPending;

    @BindView(R.id.total_bet)
    public LabelAmount totalBet;

    @BindView(R.id.balance)
    public LabelAmount balance;


    public SummaryNoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears only the pending and bet labels through their own reset, so the balance label keeps
     * its value across rounds.
     */
    @Override
    public void reset() {
        totalPending.reset();
        totalBet.reset();
    }


    @Override
    public void setBalance(BigDecimal amount) {
        balance.setAmount(amount);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_summary_no_header;
    }

    @Override
    protected void init() {
        // Turns on the currency symbol for the balance label only; the two totals keep their
        // default formatting.
        balance.amount.useSymbol = true;
    }


    @Override
    public BigDecimal getTotalPending() {
        return totalPending.getAmount();
    }

    @Override
    public BigDecimal getTotalBet() {
        return totalBet.getAmount();
    }

    @Override
    public void setPanelTitle(String title) {
        //We have no header here..
    }

    /**
     * Read-modify-write on the label: a total of 10 plus 5 is written back as 15, and a null
     * amount makes BigDecimal.add throw.
     */
    @Override
    public void addBet(BigDecimal amount) {
        totalBet.setAmount(totalBet.getAmount().add(amount));
    }

    @Override
    public void addPending(BigDecimal amount) {
        totalPending.setAmount(totalPending.getAmount().add(amount));
    }

    @Override
    public void resetPending() {
        totalPending.reset();
    }

    /**
     * Uses the same read-modify-write as addPending, so 10 minus 15 is stored as -5 because no
     * floor is applied.
     */
    @Override
    public void subtractPending(BigDecimal amount) {
        totalPending.setAmount(totalPending.getAmount().subtract(amount));
    }
}
