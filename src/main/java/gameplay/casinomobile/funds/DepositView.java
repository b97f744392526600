/*
 * Shows one pay group's deposit limits and description, and turns a typed amount into a
 * DepositEvent on the shared event bus. Each constructor inflates the layout and binds the child
 * views. The host then calls setPayGroup to fill the labels. The click handler reads that same
 * payGroup field, so the pay group must be set before the button is pressed.
 */
package gameplay.casinomobile.funds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.EventBusProvider;
import gameplay.casinomobile.events.DepositEvent;
import gameplay.casinomobile.net.memberSystem.PayGroup;

import java.math.BigDecimal;

public class DepositView extends FrameLayout {
    @BindView(R.id.minMaxLimit)
    TextView minMaxLimit;

    @BindView(R.id.depositInput)
    EditText depositInput;

    @BindView(R.id.depositButton)
    Button depositButton;

    @BindView(R.id.depositDescription)
    TextView depositDescription;

    private PayGroup payGroup;

    public DepositView(Context context) {
        super(context);
        initialize(context);
    }

    public DepositView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DepositView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        inflate(context, R.layout.view_deposit, this);
        // Binding must come after inflate, because it looks up the four annotated children among
        // the views that inflate just added to this layout.
        ButterKnife.bind(this);
        depositButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                BigDecimal amount;
                try {
                    // BigDecimal keeps typed decimals exact, and compareTo ignores scale, so
                    // "12.50" counts as equal to a limit of 12.5.
                    amount = new BigDecimal(depositInput.getText().toString());
                } catch (NumberFormatException e) {
                    // empty or non-numeric input
                    return;
                }
                // only deposit amounts within the pay group's limits
                if (amount.compareTo(payGroup.min) >= 0 && amount.compareTo(payGroup.max) <= 0) {
                    // Both ends of the range are inclusive. With min 10 and max 500, amounts of 10
                    // and 500 are posted, while 9.99 and 500.01 are dropped with no message.
                    EventBusProvider.getInstance().post(new DepositEvent(payGroup.id, amount, payGroup));
                }
            }
        });
    }

    private void updateUI() {
        // Uses BigDecimal's string form, so min 10 and max 500 show as "10/500".
        minMaxLimit.setText(String.format("%s/%s", payGroup.min, payGroup.max));
        depositDescription.setText(payGroup.description);
    }

    public void setPayGroup(PayGroup payGroup) {
        this.payGroup = payGroup;
        updateUI();
    }
}
