/*
 * Inflates a small tip layout into this LinearLayout and shows the given text in its label. The
 * label field is filled by ButterKnife.bind, which must run after inflation and before setText.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ToolTip extends LinearLayout {
    @BindView(R.id.label) TextView label;

    public ToolTip(Context context, String text) {
        super(context);

        inflate(context, R.layout.view_tip, this);
        ButterKnife.bind(this);

        label.setText(text);
    }
}
