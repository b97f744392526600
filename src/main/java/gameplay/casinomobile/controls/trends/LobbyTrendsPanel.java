/*
 * Turns a round's results into a main-road trend with TrendsCalculator and draws it on the bound
 * LobbyTrendBoard inside a horizontal container. show stores the results, evaluates the trend,
 * then relayouts. clear empties the board, then relayouts. Each relayout scrolls the container to
 * its right end when the board needs scrolling, and to its left end otherwise. The constructor
 * inflates the layout before binding, because the bound views come from that layout.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.NonScrollableHorizontalScrollView;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.RoundResults;

public class LobbyTrendsPanel extends Panel {

    private RoundResults results;

    private Trend currentTrend;
    private int trendType;

    @BindView(R.id.trends_container)
    public NonScrollableHorizontalScrollView trendsContainer;
    @BindView(R.id.trend_board)
    public LobbyTrendBoard trendBoard;

    public LobbyTrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        trendType = TrendsCalculator.MAIN_ROAD;
        inflate(context, R.layout.view_lobby_trends, this);
        ButterKnife.bind(this);
        // TrendsCalculator.context is static, so each new panel overwrites it and the most
        // recently constructed panel's context is the one held.
        TrendsCalculator.context = context;
    }

    /**
     * With no stored results nothing is evaluated, and the board keeps whatever it last showed.
     */
    private void evaluateTrend() {
        if (results != null) {
            currentTrend = TrendsCalculator.evaluate(trendType, results.value);
            trendBoard.show(currentTrend);
        }
    }

    @Override
    public void clear() {
        trendBoard.clear();
        refreshTrendLayout();
    }

    /**
     * The scroll is posted 100 ms later rather than run at once, so the layout requested on the
     * line above has a chance to apply the board's new width before fullScroll measures how far to
     * go.
     */
    private void refreshTrendLayout() {
        trendsContainer.requestLayout();
        if (trendBoard.needsScroll())
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(FOCUS_RIGHT);
                }
            }, 100);
        else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(FOCUS_LEFT);
                }
            }, 100);
        }
    }

    @Override
    public void show(RoundResults result) {
        this.results = result;
        evaluateTrend();
        refreshTrendLayout();
    }
}
