/*
 * Lists the first fifteen or fewer game results of a round and shows a title of the form
 * shoe-round taken from the game info. The constructor picks one of two layouts by theme, binds
 * the views, hides the three-pictures header and blanks the title. setGameInfo stores the info,
 * reveals that header for table id 8, and rebuilds the title. clear and clearTitle both only empty
 * the title text, leaving the list as it was.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;
import gameplay.casinomobile.controls.trends.results.ResultsListView;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

public class ResultsPanel extends Panel {

    @BindView(R.id.time_field)
    public TimeField serverTime;
    @BindView(R.id.trends_panel_title)
    public TextView panelTitle;
    @BindView(R.id.histories)
    public ResultsListView historiesList;

    private RoundResults results;
    private GameInfo gameInfo;

    @BindView(R.id.threepictures_title)
    public LinearLayout threepictures_title;

    public ResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both layouts must hold all four bound ids with matching types, or binding fails.
        inflate(context, Configuration.newTheme() ? R.layout.view_trends_result_grey : R.layout.view_trends_result, this);
        ButterKnife.bind(this);

        // The header starts hidden. Only setGameInfo shows it, and nothing in this class hides it
        // again once shown.
        threepictures_title.setVisibility(GONE);

        clearTitle();
    }

    @Override
    public void clear() {
        panelTitle.setText("");
    }

    @Override
    public void clearTitle() {
        panelTitle.setText("");
    }

    @Override
    public void refreshTitle() {
        // Without game info the title becomes empty. Shoe 12 and round 34 give "12-34".
        String panelTitle = "";
        if (gameInfo != null)
            panelTitle = String.format("%s-%s", gameInfo.shoeIndex, gameInfo.roundIndex);
        setTitle(panelTitle);
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;

        // gameInfo must be non-null here, because its tableId is read before anything else.
        if(gameInfo.tableId == 8){
            threepictures_title.setVisibility(VISIBLE);
        }

        refreshTitle();
    }

    @Override
    public void setServerTime(long timestamp) {
        serverTime.setMills(timestamp);
    }

    @Override
    public void setTitle(String title) {
        panelTitle.setText(title);
    }

    @Override
    public void show(RoundResults roundResults) {
        this.results = roundResults;

        ArrayList<GameResult> lr = new ArrayList<>();
        // The cap keeps at most fifteen entries: twenty results give indices 0 to 14, and three
        // give all three. Every element is cast to GameResult, so any other element type throws
        // ClassCastException.
        for (int i = 0, I = Math.min(roundResults.value.size(), 15); i < I; ++i)
            lr.add((GameResult) roundResults.value.get(i));
        // This local array shadows the results field, which keeps the whole RoundResults.
        GameResult[] results = lr.toArray(new GameResult[lr.size()]);
        historiesList.show(results, roundResults.table);
    }
}
