/*
 * Shows the Seven Up betting board: it picks a layout by theme and orientation, registers the
 * banker, player, tie and super7 image buttons, and lights the buttons that match a round's
 * result. initLayout must first run with init true to create chipsHolder on mainLayout. Later
 * layout changes reach initLayout with init false through onLayoutHandler, which only resizes that
 * holder.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.utils.Configuration;

public class SevenUpBetArea extends BetAreaOptimize {
    @BindView(R.id.bet_player)
    public ImageView betPlayer;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_banker)
    public ImageView betBanker;
    @BindView(R.id.bet_super7)
    public ImageView betSuper7;

    public SevenUpBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        // The green layout is used only in portrait with the new theme; landscape always gets the
        // standard layout.
        return !Configuration.landscapeOrientation() && Configuration.newTheme() ? R.layout.view_sevenup_betarea_green : R.layout.view_sevenup_betarea;
    }

    @Override
    public void highlight(GameResult gameResult) {
        SevenUpResult result = (SevenUpResult) gameResult;
        // Codes 1 to 4 follow the same banker, player, tie, super7 order in which initLayout
        // registers the buttons.
        setButtonState("1", result.isBanker());
        setButtonState("2", result.isPlayer());
        setButtonState("3", result.isTie());
        setButtonState("4", result.isSuper7());
    }

    @Override
    public void initLayout(int w, int h, Boolean init) {
        if (init) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betSuper7);

            // init chips place holder
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layout);

            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Only real size changes are forwarded; initLayout ignores the w and h it is given and
        // reads mainLayout directly.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }
}
