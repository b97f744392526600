/*
 * Shows the Super Fan Tan betting board: it registers nine bet buttons, lights the winning ones
 * and drops a marker image onto the winning fan. It also swaps each fan's normal and super payout
 * text. showPayout swaps all four at once; while showPayout(true) is in effect, highlight shows
 * the super text only on the winning fan. initLayout with init true must run first, because it
 * creates chipsHolder and the marker that highlight and hide_marker use. Later size changes
 * re-enter initLayout with init false through onLayoutHandler.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperFantanPanel;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperFantanResult;

public class SuperFantanBetArea extends BetAreaOptimize {
    @BindView(R.id.bead_panel)
    public SuperFantanPanel beadPanel;
    @BindView(R.id.fantan_fan1_payout_text)
    public TextView fantanFan1PayoutText;
    @BindView(R.id.fantan_fan2_payout_text)
    public TextView fantanFan2PayoutText;
    @BindView(R.id.fantan_fan3_payout_text)
    public TextView fantanFan3PayoutText;
    @BindView(R.id.fantan_fan4_payout_text)
    public TextView fantanFan4PayoutText;
    @BindView(R.id.fantan_fan1_super_payout_text)
    public TextView fantanFan1SuperPayoutText;
    @BindView(R.id.fantan_fan2_super_payout_text)
    public TextView fantanFan2SuperPayoutText;
    @BindView(R.id.fantan_fan3_super_payout_text)
    public TextView fantanFan3SuperPayoutText;
    @BindView(R.id.fantan_fan4_super_payout_text)
    public TextView fantanFan4SuperPayoutText;
    private ImageView marker;
    /**
     * Set by showPayout; while it is false, highlight leaves the payout texts as they are.
     */
    private boolean isSuperPayoutVisible = false;

    public SuperFantanBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Overrides the base class's chipSize after its constructor has run.
        chipSize = 45;
    }

    private ImageView find(int id) {
        return (ImageView) findViewById(id);
    }

    private void showSuper98Payout(SuperFantanResult result) {
        if (!isSuperPayoutVisible) return;

        // Only the winning fan shows its super payout; the other three show their normal payout.
        showView(fantanFan1SuperPayoutText, result.is(FantanResult.FAN1));
        showView(fantanFan1PayoutText, !result.is(FantanResult.FAN1));
        showView(fantanFan2SuperPayoutText, result.is(FantanResult.FAN2));
        showView(fantanFan2PayoutText, !result.is(FantanResult.FAN2));
        showView(fantanFan3SuperPayoutText, result.is(FantanResult.FAN3));
        showView(fantanFan3PayoutText, !result.is(FantanResult.FAN3));
        showView(fantanFan4SuperPayoutText, result.is(FantanResult.FAN4));
        showView(fantanFan4PayoutText, !result.is(FantanResult.FAN4));
    }

    private void showView(View view, Boolean show) {
        // INVISIBLE rather than GONE keeps the hidden text's space, so the paired normal and super
        // texts can swap without shifting the layout.
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_super_fantan_betarea;
    }

    @Override
    public void hide_marker() {
        marker.setVisibility(INVISIBLE);
    }

    @Override
    public void highlight(GameResult gameResult) {
        SuperFantanResult result = (SuperFantanResult) gameResult;
        for (int i = 1; i <= 4; ++i) {
            // Fan button F i is lit when result.is(i + 1) holds, so F1 checks value 2 and F4
            // checks value 5.
            setButtonState("F" + i, result.is(i+1));

            if (result.is(i+1)) {
                ImageView button = mBetButton.get("F" + i);

                // The marker is centred over the winning button and slides down 40 px into place
                // over 500 ms. Example: a button at x 100 and 80 wide, with a marker 20 wide,
                // gives x 130; the width difference is halved with integer division.
                float x = button.getX() + (button.getWidth() - marker.getWidth()) / 2;
                float toY = button.getY() + (button.getHeight() - marker.getHeight()) / 2;
                float fromY = toY - 40;

                marker.setTranslationX(x);
                marker.setTranslationY(fromY);
                marker.setVisibility(VISIBLE);
                marker.animate().translationY(toY).setDuration(500).start();
            }
        }

        setButtonState("A1", result.is(SuperFantanResult.ODD));
        setButtonState("A2", result.is(SuperFantanResult.EVEN));
        setButtonState("G1", result.small());
        setButtonState("G2", result.big());
        setButtonState("TP", result.tie());

        // super 9/8 payout
        showSuper98Payout(result);
    }

    @Override
    public void initLayout(int w, int h, Boolean init) {
        if (init) {
            addBetType(find(R.id.fantan_fan1));
            addBetType(find(R.id.fantan_fan2));
            addBetType(find(R.id.fantan_fan3));
            addBetType(find(R.id.fantan_fan4));
            addBetType(find(R.id.fantan_odd));
            addBetType(find(R.id.fantan_even));
            addBetType(find(R.id.fantan_big));
            addBetType(find(R.id.fantan_small));
            addBetType(find(R.id.fantan_42));

            // init chips place holder
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layout);

            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

            // init marker
            RelativeLayout.LayoutParams layout1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The marker is disabled, not clickable and starts invisible, so it appears only once
            // highlight places it.
            marker = new ImageView(getContext());
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);

            mainLayout.addView(marker, layout1);
            marker.setVisibility(INVISIBLE);
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            // width and height are taken from the new bounds, but initLayout resizes the holder
            // from mainLayout instead.
            width = right - left;
            height = bottom - top;

            initLayout(width, height, false);
        }
    }

    @Override
    public void showPayout(Boolean show) {
        // Recording the flag makes later highlight calls limit the super text to the winning fan.
        isSuperPayoutVisible = show;
        showView(fantanFan1SuperPayoutText, show);
        showView(fantanFan1PayoutText, !show);
        showView(fantanFan2SuperPayoutText, show);
        showView(fantanFan2PayoutText, !show);
        showView(fantanFan3SuperPayoutText, show);
        showView(fantanFan3PayoutText, !show);
        showView(fantanFan4SuperPayoutText, show);
        showView(fantanFan4PayoutText, !show);
    }
}
