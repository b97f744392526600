/*
 * Custom title bar that inflates its layout, binds its six buttons and title by id, and turns
 * menu, close and refresh taps into bus events for any subscriber. The bus comes from the hosting
 * activity, so outside the layout editor the context must be a BaseActivity, or the cast throws.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.events.CloseFragmentEvent;
import gameplay.casinomobile.events.OpenMenuEvent;
import gameplay.casinomobile.events.RefreshFragmentEvent;

import javax.inject.Inject;

public class ActionBar extends RelativeLayout {
    @Inject Bus bus;

    @BindView(R.id.btn_menu) public ImageButton menuButton;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.btn_close) public ImageButton closeButton;
    @BindView(R.id.btn_refresh) public ImageButton refreshButton;
    /**
     * Hide and home are public so owners can attach their own listeners; this class sets none on
     * them.
     */
    @BindView(R.id.btn_hide) public ImageButton hideButton;
    @BindView(R.id.btn_home) public ImageButton homeButton;

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_actionbar, this);
        ButterKnife.bind(this);

        // The layout editor has no BaseActivity to inject from, so injection and listeners are
        // skipped there, while the bar still inflates and draws.
        if (!isInEditMode()) {
            ((BaseActivity) context).inject(this);

            // Each tap posts a new event object, and the bar does not know who handles it.
            menuButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    bus.post(new OpenMenuEvent());
                }
            });

            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    bus.post(new CloseFragmentEvent());
                }
            });
            refreshButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    bus.post(new RefreshFragmentEvent());
                }
            });
        }

    }
}
