/*
 * Text view that shows a BigDecimal as currency through one of two shared formatters in
 * Configuration. The useSymbol XML attribute chooses whether the currency symbol is shown.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

public class DecimalField extends TextView {

    /**
     * Read at construction; changing it later takes effect only at the next setDecimal.
     */
    public Boolean useSymbol;
    private BigDecimal mDecimal;


    public DecimalField(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DecimalField);
        useSymbol = a.getBoolean(0, true);

        a.recycle();
    }

    private void refresh() {
        // A null value and the layout editor preview both show a fixed 0.00 instead of calling the
        // formatters.
        if (mDecimal == null ||  isInEditMode())
            setText("0.00");
        else{
            if (useSymbol)
                setText(Configuration.currencyFormatter.format(mDecimal));
            else
                setText(Configuration.currencyFormatterNonSymbol.format(mDecimal));
        }
    }

    public BigDecimal getDecimal() {
        return mDecimal;
    }

    public void setDecimal(BigDecimal value) {
        mDecimal = value;

        refresh();
    }

}
