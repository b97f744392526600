/*
 * Composite view of an icon and a DecimalField amount, starting at zero. It is styled from the
 * IconAmount and DecimalField XML attributes of its own tag.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

import java.math.BigDecimal;

public class IconAmount extends LinearLayout {
    @BindView(R.id.icon) public ImageView icon;
    @BindView(R.id.amount) public DecimalField amount;

    public IconAmount(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_icon_amount, this);
        // Binding must come before the attribute reads below, which touch icon and amount.
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IconAmount);
        icon.setImageDrawable(a.getDrawable(0));
        // The text colour defaults to opaque white when the attribute is absent.
        amount.setTextColor(a.getColor(1, 0xffffffff));

        a.recycle();

        // The same attribute set is read again with the DecimalField styleable, so the outer tag's
        // symbol flag reaches the inner amount.
        a = context.obtainStyledAttributes(attrs, R.styleable.DecimalField);
        amount.useSymbol = a.getBoolean(0, true);
        a.recycle();

        // Runs after useSymbol is set, so the first text uses the chosen formatter.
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
