/*
 * Colordice table screen built on the dice game base. It casts the shared bet area and desk to
 * their colordice types and converts server result nodes into ColordiceResult objects. It drives
 * the dice holder through a round: waiting when betting stops, showing the result on commit, and
 * clearing on counter reset. In landscape the layout hooks defer to the parent. In portrait those
 * hooks do nothing, and enter sizes the video, desk, cards panel and bet area itself.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ColordiceDices;
import gameplay.casinomobile.controls.betarea.ColordiceBetArea;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.ColordiceTypes;
import gameplay.casinomobile.utils.Configuration;

import org.codehaus.jackson.node.ObjectNode;

public class ColordiceGame extends GameWithDice {

    public RelativeLayout cardsPanel;
    private ColordiceDices holder;

    public ColordiceGame(Context context, int tableId) {
        super(context, tableId);

        // If the bet area or desk has another type, these casts throw ClassCastException and
        // construction fails.
        ba = (ColordiceBetArea) betArea;
        holder = (ColordiceDices) desk;
    }

    /**
     * Splits the height left after the time field, summary and trends panel between video and bets
     * in about a 1 to 1.8 ratio. For example, 560 px free gives video 200 (560 / 2.8) and bets
     * 360. It reads measured heights, so it only gives useful numbers once the views have been
     * laid out.
     */
    private void setupPortraitLayout() {
        View timeField = findViewById(R.id.time_field);

        int offset = 0;
        offset += timeField.getHeight() + summary.getHeight() + trendsPanel.getHeight();
        int optimizeHeight = getHeight() - offset;

        int videoHeight = (int) (optimizeHeight / 2.8);
        int betHeight = optimizeHeight - videoHeight;

        // videoPlayer
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // The top margin puts the video below the time field.
        params.topMargin = timeField.getHeight();
        params.height = videoHeight;
        videoPlayer.setLayoutParams(params);

        Space vPlaceHolder = (Space) findViewById(R.id.video_placeholder_port);
        if (vPlaceHolder != null)
            vPlaceHolder.setLayoutParams(params);

        // The video, the placeholder and the desk get the same params object, so they share this
        // margin and height.
        desk.setLayoutParams(params);

        // cardsPanel
        cardsPanel = (RelativeLayout) findViewById(R.id.cards_panel);
        RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        panelParams.height = videoHeight;
        cardsPanel.setLayoutParams(panelParams);

        // betArea
        RelativeLayout.LayoutParams betParams = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betParams.height = betHeight;
        betArea.setLayoutParams(betParams);

        if (!Configuration.newTheme()) {
            RelativeLayout tableBg = (RelativeLayout) findViewById(R.id.table_background);
            if (tableBg != null)
                tableBg.setBackgroundResource(R.drawable.table_bg_blue_port);
        }
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        holder.show(result);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new ColordiceTypes(), tableId, 7);
    }

    @Override
    public GameResult createResult(ObjectNode result) {
        // The cards text goes to the constructor and is also stored in the cards field.
        ColordiceResult r = new ColordiceResult(result.get("cards").asText());
        r.table = gameInfo.tableId;
        r.roundId = result.get("roundid").asInt();
        r.shoe = result.get("shoe").asInt();
        r.round = result.get("round").asInt();
        r.result = result.get("result").asText();
        r.cards = result.get("cards").asText();
        return r;
    }

    @Override
    public void enter() {
        super.enter();

        // Portrait sizing runs after the parent's enter and takes the place of the layout steps
        // that the portrait overrides below skip.
        if (!Configuration.landscapeOrientation()) {
            setupPortraitLayout();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_colordice;
    }

    @Override
    public void resetCounter() {
        holder.clear();
    }

    @Override
    protected void resizeVideo(Boolean isFullStretch) {
        // In portrait the video and desk resize hooks do nothing; setupPortraitLayout sets those
        // sizes instead.
        if (Configuration.landscapeOrientation()) {
            super.resizeVideo(isFullStretch);
        }
    }

    @Override
    protected void resizeVirtualDesk(Boolean isFullStretch) {
        if (Configuration.landscapeOrientation()) {
            super.resizeVirtualDesk(isFullStretch);
        }
    }

    @Override
    protected void setBetAreaLayout() {
        if (Configuration.landscapeOrientation())
            super.setBetAreaLayout();
        else {
            // The portrait bet area gets a fixed initLayout(0, 0, false) instead of the parent's
            // layout.
            ba.initLayout(0, 0, false);
        }
    }

    @Override
    protected void set_tick_position() {
        if (Configuration.landscapeOrientation()) {
            super.set_tick_position();
        }
    }

    @Override
    protected void setupLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setupLayout();
        }
    }

    @Override
    protected void setupSummary() {
        // The layouts use the same id for different summary and trends classes, so each
        // orientation's cast must match its own layout or it throws ClassCastException.
        if (Configuration.landscapeOrientation()) {
            summary = (SummaryNoHeader) findViewById(R.id.summary);
        } else {
            summary = (Summary) findViewById(R.id.summary);
        }
    }

    @Override
    protected void setupTrendsPanel() {
        if (Configuration.landscapeOrientation()) {
            trendsPanel = (ResultsPanel) findViewById(R.id.trends_panel);
        } else {
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
    }

    @Override
    public void stopBet() {
        // Once the parent stops betting, the dice holder goes into waiting until commitSucceed
        // shows the result.
        super.stopBet();

        holder.waiting();
    }

}
