/*
 * Runs a Super HiLo table screen on top of the dice game base. It picks landscape or portrait
 * widgets and sizes them, and sends server events (deals, payouts, committed results, trends) to
 * the card panel, bet area, result holder and trends panel. Bets on "X" are refused while the card
 * panel reports the 7 bet unavailable. The constructor casts the base betArea and desk to their
 * Super HiLo types, so the layout must supply those views. Portrait sizing runs in enter(), after
 * the base class has entered.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperhiloCard;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.SuperHiloBetArea;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.SuperHiloTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperHiloGame extends GameWithDice {
    public RelativeLayout cardsPanel;

    @BindView(R.id.pool_meter_player)
    public DonutProgress playerPoolMeter;

    @BindView(R.id.pool_meter_banker)
    public DonutProgress bankerPoolMeter;

    private SuperhiloCard holder;
    private SuperHiloBetArea hiloBa;

    public SuperHiloGame(Context context, int tableId) {
        super(context, tableId);
        // ba and hiloBa point at the same bet area; exit() clears only ba, while deal, payout and
        // reset handlers keep using hiloBa.
        this.ba = (SuperHiloBetArea)this.betArea;
        this.hiloBa = (SuperHiloBetArea)this.betArea;
        this.holder = (SuperhiloCard)this.desk;
    }

    @Override
    protected void setupLayout(){
        // In portrait the base layout is skipped; enter() sizes the views through
        // setupPortraitLayout instead.
        if (!Configuration.landscapeOrientation()) return;
        super.setupLayout();
    }

    /**
     * Stacks the time field, video and bet area vertically inside this view's measured height, so
     * it only gives sensible sizes once the views have been laid out.
     */
    private void setupPortraitLayout(){
        int offset = 0;
        View timeField = findViewById(R.id.time_field);
        offset += timeField.getHeight() + summary.getHeight() + trendsPanel.getHeight();
        // Remaining height is split between the video (1/2.5) and the bet area
        int height = this.getHeight() - offset;
        // Example: view height 1000 and offset 200 give height 800, videoHeight 320 and
        // betAreaHeight 480.
        int videoHeight = (int) (height / 2.5);
        int betAreaHeight = height-videoHeight;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.videoPlayer.getLayoutParams();
        // The video starts just below the time field.
        params.topMargin = timeField.getHeight();
        params.height = videoHeight;

        videoPlayer.setLayoutParams(params);

        Space videoPlaceholderPort = (Space)findViewById(R.id.video_placeholder_port);
        if (videoPlaceholderPort != null)
            videoPlaceholderPort.setLayoutParams(params);

        // The same params object is applied to the video, its placeholder and the desk, so all
        // three share one box.
        this.desk.setLayoutParams(params);

        cardsPanel = (RelativeLayout) findViewById(R.id.cards_panel);

        params = (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        params.height = videoHeight;
        cardsPanel.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        params.height = betAreaHeight;
        betArea.setLayoutParams(params);

        // Only the old theme gets the portrait table background.
        if (!Configuration.newTheme()) {
            RelativeLayout laySurface = (RelativeLayout)findViewById(R.id.table_background);
            if (laySurface != null)
                laySurface.setBackgroundResource(R.drawable.table_bg_blue_port);
        }
    }

    @Override
    protected void setupSummary(){
        if (Configuration.landscapeOrientation()) {
            this.summary = (SummaryNoHeader) findViewById(R.id.summary);
        } else {
            this.summary = (Summary) findViewById(R.id.summary);
        }
    }

    @Override
    public void newShoeFromInfo() {
        // In portrait a new shoe shows an empty trend list for this table.
        if (!Configuration.landscapeOrientation()) {
            RoundResults results = new RoundResults();
            results.table = this.gameInfo.tableId;
            results.value = new ArrayList<>();
            trendsPanel.show(results);
        }
    }

    @Override
    protected String getBankerBetType() {
        return "A";
    }

    @Override
    protected String getPlayerBetType() {
        return "B";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_superhilo;
    }

    @Override
    protected void updatePool(float player, float banker) {
        // Each side's share of the total is rounded to a percentage; the banker progress is
        // negated. Example: 30 and 70 give 30% and 70%, with banker progress -70. If both are zero
        // the float division gives NaN and Math.round returns 0, so both show 0%.
        if (this.playerPoolMeter == null || this.bankerPoolMeter == null) return;
        int playerPool = Math.round(player / (player + banker) * 100);
        int bankerPool = Math.round(banker / (player + banker) * 100);
        this.playerPoolMeter.setProgress(playerPool);
        this.playerPoolMeter.setText(playerPool + "%");
        this.bankerPoolMeter.setProgress(bankerPool*-1);
        this.bankerPoolMeter.setText(bankerPool + "%");
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        // A rebet on "X" is rejected while the 7 bet is not available
        if (!this.hiloBa.card_panel.is7available() && action.type.equals("X") && action.amount.compareTo(BigDecimal.ZERO) == 1) {
            this.showToast(this.getContext().getString(R.string.super_hilo_7_bet_not_available));
            return false;
        }
        return true;
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new SuperHiloTypes(), tableId, 14);
    }

    @Override
    public void startBet(){
        super.startBet();
    }

    @Override
    public void stopBet(){
        super.stopBet();
        // resizeVideo only acts in landscape.
        resizeVideo(false);
    }

    @Override
    public GameResult createResult(ObjectNode json) {
        // Every key must be present: json.get returns null for a missing key and the chained call
        // would throw.
        SuperHiloResult result = new SuperHiloResult(json.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = json.get("roundid").asInt();
        result.shoe = json.get("shoe").asInt();
        result.round = json.get("round").asInt();
        result.cards = json.get("cards").asText();
        return result;
    }

    @Override
    protected void setupBetListener(String typeName, final ImageView btn) {
        // The pile is registered under the bet type so the actions manager can find it again for
        // rebets and clearing.
        final ChipsPileSimple cps = new ChipsPileSimple(btn, this.ba);
        this.mActionsManager.registerSimple(typeName, cps);
        btn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Press highlights the ball for this type; release places the bet unless "X" is
                // blocked, then clears the highlight either way. Returning true consumes every
                // event, so the release still reaches this listener.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!hiloBa.card_panel.is7available() && typeName.equals("X")) {
                        showToast(getContext().getString(R.string.super_hilo_7_bet_not_available));
                    } else {
                        SuperHiloGame.this.betOn(typeName, cps);
                    }

                    SuperHiloGame.this.ba.highlight_ball("");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SuperHiloGame.this.ba.highlight_ball(typeName);
                }
                return true;
            }
        });
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        // The holder shows the result only after the base commit has run.
        this.holder.show(result);
    }

    @Override
    public void deal(DealMessage message) {
        this.hiloBa.card_panel.place(message.pos, message.card, true);
    }

    @Override
    public void resetCounter() {
        this.holder.clear();
    }

    @Override
    public void newShoe() {
        // Pending actions are dropped and betting disabled before the card panel, payouts and
        // result holder are reset.
        this.mActionsManager.clear();
        this.betArea.disable();
        this.hiloBa.card_panel.reset();
        this.hiloBa.clearPayouts();
        this.holder.reset();
    }

    @Override
    public void enter(){
        super.enter();
        // Landscape only matches the bet area height to its placeholder; portrait redoes the whole
        // stack.
        if (Configuration.landscapeOrientation()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.betArea.getLayoutParams();
            params.height = this.betareaPlaceholder.getHeight();
            this.betArea.setLayoutParams(params);
        } else {
            this.setupPortraitLayout();
        }
    }

    @Override
    public void exit() {
        super.exit();
        this.ba = null;
    }

    @Override
    protected void set_tick_position() {
        // Tick positioning, virtual desk and video resizing below all do nothing in portrait.
        if (!Configuration.landscapeOrientation()) return;
        super.set_tick_position();
    }

    @Override
    protected void resizeVirtualDesk(Boolean close) {
        if (Configuration.landscapeOrientation()) {
            super.resizeVirtualDesk(close);
        }
    }

    @Override
    protected void resizeVideo(Boolean close) {
        if (Configuration.landscapeOrientation()) {
            super.resizeVideo(close);
        }
    }

    @Override
    public void showPayouts(Message message) {
        // The payouts arrive as an array under the "value" key.
        ArrayNode payouts = (ArrayNode)message.content.get("value");
        this.hiloBa.showPayouts(payouts);
    }

    @Override
    public void showTrends(RoundResults<GameResult> roundResults){
        RoundResults results = new RoundResults();
        results.table = roundResults.table;
        results.value = new ArrayList<>();
        // Landscape keeps the first 15 results in the given order, so 20 results show 15. Portrait
        // keeps only results from the current shoe and adds each through head.
        if (Configuration.landscapeOrientation()) {
            int count = roundResults.value.size() > 15 ? 15 : roundResults.value.size();
            for (int i = 0; i < count; i++) results.add(roundResults.value.get(i));
        } else {
            for (int i = 0; i < roundResults.value.size(); i++) {
                if (((SuperHiloResult)roundResults.value.get(i)).shoe == this.gameInfo.shoeIndex)
                    results.head(roundResults.value.get(i));
            }
        }

        trendsPanel.show(results);
    }

    @Override
    protected void setupTrendsPanel() {
        if (Configuration.landscapeOrientation()) {
            // Both panel types are stored in the same field, so each must be a subtype of its
            // declared type.
            trendsPanel = (ResultsPanel) findViewById(R.id.trends_panel);
        } else {
            trendsPanel = (TrendsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Override
    protected void setBetAreaLayout() {
        if (Configuration.landscapeOrientation()) {
            // Places the bet area at the placeholder's top and height, widened by the container's
            // left offset.
            this.betArea.layout(0, this.betareaPlaceholder.getTop(), this.betareaPlaceholder.getWidth()+container.getLeft(), this.betareaPlaceholder.getHeight()+this.betareaPlaceholder.getTop());
        } else {
            // Portrait leaves positioning to the bet area itself, starting at 0, 0.
            this.ba.initLayout(0, 0, false);
        }
    }
}
