/*
 * Sic Bo table built on the dice game, supplying its layout, bet types and result parsing. The
 * dice are shown through the SicboDices desk: set to waiting when betting stops, cleared on
 * counter reset, and shown with the result once a commit succeeds. In landscape, layout, tick,
 * desk and video sizing are deferred to the superclass. In portrait those steps are skipped, and
 * on enter the height left under the HUD is split between the video and the bet area.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SicboDices;
import gameplay.casinomobile.controls.betarea.SicboBetArea;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.games.SicboTypes;
import gameplay.casinomobile.utils.Configuration;

import org.codehaus.jackson.node.ObjectNode;

public class SicboGame extends GameWithDice {
    public RelativeLayout cardsPanel;

    public SicboGame(Context context, int table) {
        super(context, table);
        // Both casts assume the superclass has already built betArea and desk from this game's
        // layout. Any other view types would throw here.
        this.ba = (SicboBetArea) this.betArea;
        this.holder = (SicboDices) this.desk;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sicbo;
    }

    @Override
    protected void setBetAreaLayout() {
        if(Configuration.landscapeOrientation()) {
            super.setBetAreaLayout();
        }
        else {
            // Portrait skips the inherited bet-area layout and calls initLayout directly with
            // zeros and false.
            ba.initLayout(0, 0,  false);
        }
    }

    @Override
    protected void setupTrendsPanel() {
        if(Configuration.landscapeOrientation()) {
            // The casts differ by orientation because each layout holds a different panel type
            // under the same id. Summary follows the same pattern below.
            trendsPanel = (ResultsPanel) findViewById(R.id.trends_panel);
        }
        else {
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Override
    protected void setupSummary() {
        if(Configuration.landscapeOrientation()) {
            summary = (SummaryNoHeader) findViewById(R.id.summary);
        }
        else {
            summary = (Summary) findViewById(R.id.summary);
        }
    }

    @Override
    protected void setupLayout() {
        if(Configuration.landscapeOrientation()) {
            super.setupLayout();
        }
    }

    @Override
    protected void set_tick_position() {
        if(Configuration.landscapeOrientation()) {
            super.set_tick_position();
        }
    }

    @Override
    protected void resizeVirtualDesk(Boolean isFullStretch) {
        if(Configuration.landscapeOrientation()) {
            super.resizeVirtualDesk(isFullStretch);
        }
    }

    @Override
    protected void resizeVideo(Boolean isFullStretch) {
        if(Configuration.landscapeOrientation()) {
            super.resizeVideo(isFullStretch);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
    }

    @Override
    public void stopBet() {
        super.stopBet();
        this.holder.waiting();
    }

    @Override
    public void resetCounter() {
        // Replaces the inherited reset entirely and only clears the dice.
        this.holder.clear();
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        // The dice are shown after the inherited commit handling has run.
        this.holder.show(result);
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new SicboTypes(), tableID, 3);
    }

    @Override
    public GameResult createResult(ObjectNode node) {
        SicboResult result = new SicboResult(node.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
        result.cards = node.get("cards").asText();
        return result;
    }

    /**
     * The desk viewed as dice. It is set in the constructor and used by stopBet, resetCounter and
     * commitSucceed.
     */
    private SicboDices holder;

    private void setupPortraitLayout()  {
        View view = findViewById(R.id.time_field);
        // The HUD height is the time field, summary and trends panel stacked together. All three
        // must already be measured, or their heights read as zero.
        int hudHeight = 0 + view.getHeight();
        hudHeight += this.summary.getHeight();
        hudHeight += this.trendsPanel.getHeight();
        int remainHeight = this.getHeight() - hudHeight;
        // Example: 900 px remaining gives a 321 px video (900/2.8, truncated) and a 579 px bet
        // area.
        int movieHeight = (int) (remainHeight / 2.8);
        int deskHeight = remainHeight - movieHeight;
        // The same params object is reused for the video, placeholder and desk, so all three share
        // the top margin and the video height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)videoPlayer.getLayoutParams();
        params.topMargin = view.getHeight();
        params.height = movieHeight;
        videoPlayer.setLayoutParams(params);
        Space space = (Space) findViewById(R.id.video_placeholder_port);
        if (space != null) {
            space.setLayoutParams(params);
        }
        desk.setLayoutParams(params);
        cardsPanel = (RelativeLayout) findViewById(R.id.cards_panel);
        RelativeLayout.LayoutParams cardsParams = (RelativeLayout.LayoutParams)cardsPanel.getLayoutParams();
        cardsParams.height = movieHeight;
        cardsPanel.setLayoutParams(cardsParams);
        RelativeLayout.LayoutParams betParams = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betParams.height = deskHeight;
        betArea.setLayoutParams(betParams);

        if(!Configuration.newTheme()) {
            RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.table_background);
            if(layout != null) layout.setBackgroundResource(R.drawable.table_bg_blue_port);
        }
    }

    @Override
    public void enter() {
        super.enter();
        if(!Configuration.landscapeOrientation()) {
            // Portrait sizing runs only after the inherited enter has finished.
            setupPortraitLayout();
        }
    }
}
