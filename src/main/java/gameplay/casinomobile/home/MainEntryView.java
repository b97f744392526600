/*
 * Grid cell for one home entry. Each constructor inflates the item layout into this LinearLayout
 * and binds its image and name views; update then shows an Entry's icon resource and name.
 */
package gameplay.casinomobile.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class MainEntryView extends LinearLayout {

    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.name)
    TextView nameView;

    public MainEntryView(Context context) {
        super(context);
        initialize(context);
    }

    public MainEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public MainEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        // Inflating with this as the root attaches the layout's views as children, which
        // ButterKnife.bind then finds by id.
        inflate(context, R.layout.view_main_entry, this);
        ButterKnife.bind(this);
    }

    public void update(Entry entry) {
        imageView.setImageResource(entry.getIcon());
        nameView.setText(entry.getName());
    }

}
