/*
 * Composite row of a text label and a DecimalField amount, starting at zero. The layout is picked
 * by Configuration.newTheme(), and the text, colour and symbol flag come from the LabelAmount XML
 * attributes.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

public class LabelAmount extends LinearLayout {
    @BindView(R.id.label) public TextView label;
    @BindView(R.id.amount) public DecimalField amount;

    public LabelAmount(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both layouts must contain the label and amount ids, since ButterKnife.bind requires
        // them.
        if (Configuration.newTheme())
            inflate(context, R.layout.view_label_amount_grey, this);
        else
            inflate(context, R.layout.view_label_amount, this);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelAmount);
        label.setText(a.getString(0));

        amount.useSymbol = a.getBoolean(2, true);
        // The colour defaults to opaque white and is applied to both the label and the amount; the
        // symbol flag above defaults to true.
        int textColor = a.getColor(1, 0xffffffff);
        label.setTextColor(textColor);
        amount.setTextColor(textColor);

        a.recycle();

        // Set after useSymbol, so the initial zero renders with the chosen formatter.
        setAmount(BigDecimal.ZERO);
    }

    public BigDecimal getAmount() {
        return amount.getDecimal();
    }

    public void reset() {
        setAmount(BigDecimal.ZERO);
    }

    public void setAmount(BigDecimal decimal) {
        amount.setDecimal(decimal);
    }
}
