/*
 * A collapsible panel showing bet, pending and balance amounts as IconAmount views. The
 * constructor inflates the layout, binds views and then runs init, which wires a header that
 * toggles the body and arrow, then hides the header. The amount methods read the shown value and
 * write it back changed, so the views hold the totals.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.IconAmount;

import java.math.BigDecimal;

public class Summary extends LinearLayout {
    public IconAmount totalBet;
    public IconAmount totalPending;
    public IconAmount balance;
    @BindView(R.id.panel_body)
    public LinearLayout panelBody;
    @BindView(R.id.panel_title)
    public TextView panelTitle;
    @BindView(R.id.panel_header)
    public LinearLayout panelHeader;
    @BindView(R.id.arrow_icon)
    public ImageView arrowIcon;

    /**
     * The order matters: init uses views that exist only after inflating and binding.
     */
    public Summary(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayout is overridable, so a subclass can supply a different layout with the same ids.
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
        init();
    }

    protected int getLayout() {
        return R.layout.view_summary;
    }

    protected void init() {
        this.totalPending = (IconAmount) findViewById(R.id.total_pending);
        this.totalBet = (IconAmount) findViewById(R.id.total_bet);
        this.balance = (IconAmount) findViewById(R.id.balance);
        this.panelHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Body visibility is the toggle state; the arrow is selected while the body is
                // shown.
                if(Summary.this.panelBody.getVisibility() == View.VISIBLE){
                    panelBody.setVisibility(View.GONE);
                    arrowIcon.setSelected(false);
                } else {
                    panelBody.setVisibility(View.VISIBLE);
                    arrowIcon.setSelected(true);
                }
            }
        });
        // The header starts hidden, so the toggle is unreachable until something shows it.
        this.panelHeader.setVisibility(View.GONE);
    }

    public BigDecimal getTotalPending() {
        return totalPending.getAmount();
    }

    public BigDecimal getTotalBet() { return totalBet.getAmount(); }

    public void setBalance(BigDecimal balance) {
        this.balance.setAmount(balance);
    }

    public void addPending(BigDecimal pending) {
        // Read-modify-write on the displayed amount. Example: 50 pending plus 20 shows 70.
        totalPending.setAmount(totalPending.getAmount().add(pending));
    }

    public void subtractPending(BigDecimal pending) {
        totalPending.setAmount(totalPending.getAmount().subtract(pending));
    }

    public void addBet(BigDecimal bet) {
        totalBet.setAmount(totalBet.getAmount().add(bet));
    }

    /**
     * Clears pending and bet totals; the balance is left as it was.
     */
    public void reset(){
        this.totalPending.reset();
        this.totalBet.reset();
    }

    public void resetPending(){
        this.totalPending.reset();
    }

    public void setPanelTitle(String text) {
        this.panelTitle.setText(text);
    }
}
