/*
 * Panel holding a TrendBoard inside a horizontal scroll container, plus an optional list of result
 * counters. show() stores the round results; evaluateTrend builds the trend of the current type
 * with TrendsCalculator, hands it to the board, refreshes the title and recounts;
 * refreshTrendLayout then re-lays out and, 100 ms later, scrolls to the right end or the start.
 * The toggle buttons step trendType forward or back with wrap-around, and in landscape further
 * buttons hide the board or switch it between original and expanded sizes. Counters only work
 * after setGameInfo has supplied a game with a positive ID, and their visibility is kept in shared
 * preferences.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.Game;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.Configuration;

import java.util.List;

public class TrendsPanel extends Panel {
    /**
     * Index of the active calculator, kept between 0 and AVAILABLE_CALCULATORS - 1.
     */
    private int trendType = TrendsCalculator.MAIN_ROAD;
    /**
     * Whether the container currently has the expanded size; flipped only by the expand button.
     */
    private Boolean expended = false;
    private int original_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_width);
    ;
    private int expend_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_width);
    ;
    private int original_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_height);
    ;
    private int expend_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_height);

    @BindView(R.id.time_field)
    public TimeField serverTime;
    @BindView(R.id.trends_panel_header)
    public LinearLayout panelHeader;
    @BindView(R.id.arrow_icon)
    public ImageView arrowIcon;
    @BindView(R.id.trends_panel_title)
    public TextView panelTitle;
    @BindView(R.id.arrow_toggle_icon)
    public ImageView toggleTrendIcon;
    @BindView(R.id.trends_container)
    public HorizontalScrollView trendsContainer;
    @BindView(R.id.trend_board)
    public TrendBoard trendBoard;
    @BindView(R.id.arrow_expand)
    public ImageView expandTrendIcon;
    @Nullable
    @BindView(R.id.arrow_toggle_prev)
    public ImageView togglePrevTrendIcon;
    @Nullable
    @BindView(R.id.trend_status)
    public RecyclerView trendStatus;
    @Nullable
    @BindView(R.id.ic_trend_stat)
    public ImageView trendStatIcon;

    /**
     * Selection state and list visibility switch together, and the saved choice is what
     * setTrendStatusEnable restores; a layout with this icon is expected to also contain
     * trend_status.
     */
    @OnClick(R.id.ic_trend_stat)
    @Optional
    void onTrendStatIconClick(View view) {
        if (!trendStatIcon.isSelected()) {
            trendStatIcon.setSelected(true);
            trendStatus.setVisibility(VISIBLE);
        } else {
            trendStatIcon.setSelected(false);
            trendStatus.setVisibility(GONE);
        }
        SharedPrefs.savePref(this.getContext(), Game.PREF_SHOW_STAT_COUNTER, trendStatIcon.isSelected());
    }

    private RoundResults results;
    private Trend currentTrend;
    private GameInfo gameInfo;

    private TrendCounterAdapter adapter;

    public TrendsPanel(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated before binding so that the bound views exist.
        inflate(context, R.layout.view_trends, this);
        ButterKnife.bind(this);

        // TrendsCalculator's context is static, so every panel writes the same field.
        TrendsCalculator.context = context;

        if (!isInEditMode()) {
            original_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_width);
            expend_size = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_width);

            original_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_height);
            expend_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_expanded_height);
        }

        clearTitle();

        // Shows or hides the board with its expand button; attached only in landscape.
        OnClickListener trendsToggleListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trendsContainer.getVisibility() == View.VISIBLE) {
                    trendsContainer.setVisibility(View.GONE);
                    arrowIcon.setSelected(false);
                    expandTrendIcon.setVisibility(GONE);
                } else {
                    trendsContainer.setVisibility(View.VISIBLE);
                    arrowIcon.setSelected(true);
                    expandTrendIcon.setVisibility(VISIBLE);
                }
            }
        };

        toggleTrendIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switch trend type
                trendType = (trendType + 1) % TrendsCalculator.AVAILABLE_CALCULATORS;
                evaluateTrend();

                refreshTrendLayout();
            }
        });

        // Hide and expand controls are wired only in landscape.
        if (Configuration.landscapeOrientation()) {
            arrowIcon.setOnClickListener(trendsToggleListener);
            panelTitle.setOnClickListener(trendsToggleListener);

            expandTrendIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The board flips its own size, and the container gets the size for the state
                    // it is moving into: when not yet expanded it takes the expanded width and
                    // height.
                    trendBoard.expand();
                    trendsContainer.setLayoutParams(
                            new RelativeLayout.LayoutParams(
                                    expended ? original_size : expend_size,
                                    expended ? original_height : expend_height)
                    );

                    expended = !expended;
                    expandTrendIcon.setSelected(expended);

                    // The layout refresh is posted 100 ms later, after the new size has been set.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshTrendLayout();
                        }
                    }, 100);
                }
            });
        }

        // The container starts visible, so the arrow starts selected.
        arrowIcon.setSelected(true);
        // Only some layouts have a backward button.
        if (togglePrevTrendIcon != null)
            togglePrevTrendIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    trendType = trendType - 1;
                    // Stepping back from 0 wraps to the last calculator.
                    if (trendType < 0)
                        trendType = TrendsCalculator.AVAILABLE_CALCULATORS - 1;

                    evaluateTrend();
                    refreshTrendLayout();
                }
            });
    }

    //
    //  Trend Status Counting
    //
    int[] trendTotals = new int[]{};

    /**
     * When you clear the status counter
     */
    private void clearTrendCounter() {
        // Counters are skipped unless the list exists and a game with a positive ID is known.
        if (trendStatus != null && gameInfo != null && gameInfo.gameID > 0) {
            // The zeroing happens in the loop's update clause; the array is cleared in place and
            // shown again with a new adapter.
            for (int i = 0; i < trendTotals.length; trendTotals[i++] = 0)
                ;
            setupTrendStatusDisplay();
        }
    }


    /**
     * Evaluate the Trend with current trend type
     */
    private void evaluateTrend() {
        // Nothing happens until show() has supplied results.
        if (results != null) {
            currentTrend = TrendsCalculator.evaluate(trendType, results.value);
            // The title reads currentTrend.kind, so the trend is set before refreshTitle.
            trendBoard.show(currentTrend);

            refreshTitle();

            calculateTrendCounts(results.value);
        }
    }

    private void refreshTrendLayout() {
        // Both views re-measure so the board's width follows the new trend.
        trendBoard.requestLayout();
        trendsContainer.requestLayout();
        // needsScroll compares against the column count from the board's last draw; the scroll is
        // posted 100 ms later, after the requested layouts.
        if (trendBoard.needsScroll()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(View.FOCUS_RIGHT);
                }
            }, 100);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(View.FOCUS_LEFT);
                }
            }, 100);
        }
    }

    /**
     * Calculate trend statistic
     *
     * @param trendables
     * @param <T>
     */
    public <T extends Trendable> void calculateTrendCounts(List<T> trendables) {
        if (trendStatus != null && gameInfo != null && gameInfo.gameID > 0) {

            // The first call also installs the horizontal layout manager; later calls only swap
            // the adapter below.
            if (adapter == null) {
                setupTrendStatusDisplay();
            }

            // Each result is tested against these indices with Trendable.is.
            int[] indeces = Configuration.getTrendIndeces(gameInfo.gameID);
            //
            // Game 5 counts the indices in pairs
            //
            if (gameInfo.gameID == 5) {
                // Indices are taken two at a time into three counters, so the array must have an
                // even length of at most 6: indices {a, b, c, d} count a-or-b into slot 0 and
                // c-or-d into slot 1.
                int[] rouletteTrendCounts = new int[3];
                for (int idx = 0; idx < trendables.size(); idx++) {
                    Trendable trendable = trendables.get(idx);
                    for (int i = 0; i < indeces.length; i += 2) {
                        // A result matching both indices of a pair still counts once.
                        if (trendable.is(indeces[i]) || trendable.is(indeces[i + 1])) {
                            rouletteTrendCounts[i / 2]++;
                        }
                    }
                }
                trendTotals = rouletteTrendCounts;
            } else {
                // One counter per index; a result matching several indices adds to each.
                trendTotals = new int[indeces.length];
                for (int idx = 0; idx < trendables.size(); idx++) {
                    Trendable trendable = trendables.get(idx);
                    for (int i = 0; i < indeces.length; i++) {
                        if (trendable.is(indeces[i])) {
                            trendTotals[i]++;
                        }
                    }
                }

                // A positive limit hides its counter (-1) once the round passes it: limit 30 at
                // round 31 gives -1, which the adapter collapses; limits of 0 or less never hide.
                // This array may be no longer than the indices, and this branch is the only one
                // that applies limits.
                int[] roundLimits = Configuration.getTrendRoundRestriction(gameInfo.gameID);
                if (roundLimits.length > 0) {
                    for (int i = 0; i < roundLimits.length; i++) {
                        if (roundLimits[i] > 0 && gameInfo.roundIndex > roundLimits[i])
                            trendTotals[i] = -1;
                    }
                }
            }
            // A new adapter is needed because trendTotals now points to a new array.
            adapter = new TrendCounterAdapter(gameInfo.gameID, trendTotals);
            trendStatus.setAdapter(adapter);
        }
    }

    @Override
    public void clear() {
        panelTitle.setText("");
        trendBoard.clear();
        clearTrendCounter();
        refreshTrendLayout();
    }

    @Override
    public void clearTitle() {
        panelTitle.setText("");
    }

    @Override
    public void refreshTitle() {
        String title = "";

        // Portrait adds the formatted table title and " : "; both orientations add shoe and round,
        // so shoe 3 round 12 in landscape gives "3-12", then a space and the trend kind if any.
        if (gameInfo != null) {
            if (!Configuration.landscapeOrientation()) {
                title = String.format(getContext().getString(R.string.table_panel_title),
                        Configuration.gameDisplayID(gameInfo.tableId))
                        + " : ";
            }

            //
            // Round Number : Shoe# - Round#
            //
            title = title + String.format("%s-%s", gameInfo.shoeIndex, gameInfo.roundIndex);
        }

        title = currentTrend != null ? title + " " + currentTrend.kind : title;

        setTitle(title);
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        // gameInfo must not be null, since its gameID is read below.
        this.gameInfo = gameInfo;

        refreshTitle();
        setTrendStatusEnable(gameInfo.gameID);
    }

    @Override
    public void setServerTime(long mills) {
        this.serverTime.setMills(mills);
    }

    @Override
    public void setTitle(String title) {
        panelTitle.setText(title);
    }

    public void setTrendStatusEnable(int gameId) {
        // Only the listed game IDs show the counter icon and restore the saved visibility; any
        // other ID hides it.
        switch (gameId) {
            case 1:
            case 2:
            case 5:
            case 11:
            case 12:
            case 14:
            case 21:
            case 101:
            case 201:
            case 301:
            case 401:
            case 501:
                if (trendStatIcon != null) {
                    trendStatIcon.setVisibility(VISIBLE);
                    boolean showCounterStat = SharedPrefs.getBoolean(this.getContext(), Game.PREF_SHOW_STAT_COUNTER);
                    if (showCounterStat) {
                        trendStatIcon.setSelected(true);
                        trendStatus.setVisibility(VISIBLE);
                    } else {
                        trendStatIcon.setSelected(false);
                        trendStatus.setVisibility(GONE);
                    }
                }
                break;
            default:
                if (trendStatIcon != null)
                    trendStatIcon.setVisibility(GONE);
                break;
        }
    }

    /**
     * Requires gameInfo to be set, since its gameID picks the pearl icons.
     */
    public void setupTrendStatusDisplay() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        trendStatus.setLayoutManager(mLayoutManager);
        adapter = new TrendCounterAdapter(gameInfo.gameID, trendTotals);
        trendStatus.setAdapter(adapter);

    }

    @Override
    public void show(RoundResults results) {
        // Stores the results, then rebuilds the trend and layout from them.
        this.results = results;

        evaluateTrend();
        refreshTrendLayout();
    }

}
