/*
 * A right-side control column whose seven buttons are bound from one of two layouts. enable and
 * disable switch only the betting controls.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class RightPanel extends LinearLayout {
    @BindView(R.id.btn_refresh) public ImageButton btnRefresh;
    @BindView(R.id.btn_exit_to_lobby) public ImageButton btnExitToLobby;
    @BindView(R.id.btn_cancel) public ImageButton btnCancel;
    @BindView(R.id.btn_rebet) public ImageButton btnRebet;
    @BindView(R.id.btn_confirm) public ImageButton btnConfirm;
    @BindView(R.id.btn_undo) public ImageButton btnUndo;
    @BindView(R.id.btn_video) public ImageButton btnVideo;


    public RightPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Configuration.newTheme picks the grey layout. Both layouts must contain all seven button
        // ids, because the binding requires each one.
        int layoutRes =  Configuration.newTheme()?R.layout.view_right_panel_grey:R.layout.view_right_panel;
        inflate(context, layoutRes, this);
        ButterKnife.bind(this);
    }

    /**
     * Only cancel, rebet, confirm and undo change. Refresh, exit-to-lobby and video keep their
     * current state.
     */
    private void toggleControls(boolean enabled) {
        btnCancel.setEnabled(enabled);
        btnRebet.setEnabled(enabled);
        btnConfirm.setEnabled(enabled);
        btnUndo.setEnabled(enabled);
    }

    public void disable() {
        toggleControls(false);
    }

    public void enable() {
        toggleControls(true);
    }
}
