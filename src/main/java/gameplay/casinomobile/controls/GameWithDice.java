/*
 * Base view for dice-style tables that positions a video player, a virtual desk and the bet area
 * by measuring placeholder Space views inside a container. While bets are open (startBet,
 * commitSucceed) the video shrinks to the video placeholder and the desk is scaled down to the
 * same box. stopBet stretches both across the container. Every layout pass moves the bet area over
 * its placeholder until the game exits. The sizes come from getWidth and getHeight, which are 0
 * until the views have been laid out. Subclasses supply the layout, cards and results; the stubs
 * here return 0 or null.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.utils.Configuration;

import org.codehaus.jackson.node.ObjectNode;

public class GameWithDice extends Game{

    public GameWithDice(Context context, int tableId) {
        super(context, tableId);
    }

    @BindView(R.id.container)
    public LinearLayout container;

    /**
     * Bound as optional, so it stays null when the inflated layout has no video_placeholder.
     */
    @Nullable
    @BindView(R.id.video_placeholder)
    public Space videoPlaceholder;

    @BindView(R.id.betarea_placeholder)
    public Space betareaPlaceholder;

    /**
     * The virtual desk, shown in the video area whenever the video is hidden.
     */
    @BindView(R.id.virtual_panel)
    public RelativeLayout desk;

    /**
     * Returns 0; subclasses such as FantanGame return their real layout.
     */
    @Override
    protected int getLayout(){
        return 0;
    }

    @Override
    protected void setupTrendsPanel(){
        trendsPanel = (ResultsPanel)findViewById(R.id.trends_panel);
    }

    @Override
    protected void setupSummary(){
        summary = (SummaryNoHeader)findViewById(R.id.summary);
    }

    /**
     * Puts the video in the video placeholder box, shifted by the container's left edge. The desk
     * gets the full container box, which resizeVirtualDesk then scales down into the video area.
     * The countdown is pinned to the bottom edge of the video area.
     */
    protected void setupLayout(){

        if(Configuration.newTheme()){
            betArea.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_bg_green));
        }

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(videoPlaceholder.getWidth(), videoPlaceholder.getHeight());
        p.leftMargin = container.getLeft() + videoPlaceholder.getLeft();
        videoPlayer.setLayoutParams(p);

        // Desk height is the container height less half the bet placeholder height less 5, using
        // integer division: container 600, placeholder 201 gives 600 - 100 - 5 = 495.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(container.getWidth(), container.getHeight() - betareaPlaceholder.getHeight() / 2 - 5);
        lp.leftMargin = container.getLeft();

        desk.setLayoutParams(lp);

        resizeVirtualDesk(false);

        countdown.setTranslationY(videoPlaceholder.getHeight() - countdown.getHeight());
    }


    @Override
    public void enter() {
        super.enter();
        setupBetArea();
        setupLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After exit the bound views are null, so layout passes stop moving the bet area.
        if(isGameExit)
            return;
        setBetAreaLayout();
    }

    protected void setBetAreaLayout(){
        // The bet area takes the placeholder's top and size but the container's left edge; the
        // placeholder's own left offset is not added.
        betArea.layout(container.getLeft(), betareaPlaceholder.getTop(),
                container.getLeft() + betareaPlaceholder.getWidth(), betareaPlaceholder.getTop() + betareaPlaceholder.getHeight());
    }

    protected void resizeVideo(Boolean isFullStretch){
        RelativeLayout.LayoutParams p;

        // Full stretch uses the same box as the desk in setupLayout; otherwise the video
        // placeholder box.
        if(isFullStretch){
            p = new RelativeLayout.LayoutParams(container.getWidth(), container.getHeight() - betareaPlaceholder.getHeight() / 2 - 5);
            p.leftMargin = container.getLeft();
        } else {
            p = new RelativeLayout.LayoutParams(videoPlaceholder.getWidth(), videoPlaceholder.getHeight());
            p.leftMargin = container.getLeft() + videoPlaceholder.getLeft();
        }

        videoPlayer.setLayoutParams(p);

        // The bet area and the desk are resized with the same flag as the video.
        ba.resizeBetArea(isFullStretch);

        resizeVirtualDesk(isFullStretch);
    }

    protected void resizeVirtualDesk(Boolean isFullStretch){
        // With the pivot at the top-left corner, scaling shrinks the desk toward that corner, and
        // the X translation then shifts it onto the video placeholder.
        desk.setPivotX(0);
        desk.setPivotY(0);

        if(isFullStretch){
            desk.setScaleX(1F);
            desk.setScaleY(1F);

            desk.setLeft(container.getLeft());
            desk.setTop(0);

            desk.setTranslationX(0);
            desk.setTranslationY(0);
        } else {
            // E.g. video placeholder 500x300, container 1000x600, bet placeholder 200 tall: scaleX
            // = 500/1000 = 0.5 and scaleY = 300/495 ≈ 0.606.
            float scaleX = (float) videoPlaceholder.getWidth() / (float) container.getWidth();
            float scaleY = (float) videoPlaceholder.getHeight() / (float) (container.getHeight() - betareaPlaceholder.getHeight() / 2 - 5);

            desk.setScaleX(scaleX);
            desk.setScaleY(scaleY);

            desk.setLeft(container.getLeft());
            desk.setTop(0);

            desk.setTranslationX(videoPlaceholder.getLeft());
            desk.setTranslationY(0);
        }
    }

    @Override
    public void startBet(){
        super.startBet();
        // Betting shows the small video with the scaled desk; stopBet below stretches both to full
        // size.
        resizeVideo(false);
    }

    @Override
    public void stopBet(){
        super.stopBet();
        resizeVideo(true);
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        // Stores the info and forwards it to the trends panel that setupTrendsPanel found.
        this.gameInfo = gameInfo;
        trendsPanel.setGameInfo(gameInfo);
    }

    @Override
    public void tick(int counter){
        super.tick(counter);
        set_tick_position();
    }

    protected void set_tick_position(){
        // On every tick the countdown is moved down to the bottom edge of the video area.
        countdown.setTranslationY(videoPlaceholder.getHeight() - countdown.getHeight());
        if (!getResources().getBoolean(R.bool.isTablet)){
            if (desk.getVisibility() == View.VISIBLE && gameInfo.tableId != 8 ){
                // Puts the countdown just left of the video: video left 300, countdown width 60
                // gives 240.
                int delta = videoPlayer.getLeft() - countdown.getWidth() ;
                countdown.setTranslationX(delta);
            }
            else{
               // Table 8, or a hidden desk: x = left + width/2 - countdown/2; e.g. 300 + 200 - 30
               // = 470.
               countdown.setTranslationX(videoPlayer.getLeft() + videoPlayer.getWidth() / 2 - countdown.getWidth() / 2);
            }
        }
    }

    @Override
    protected void toggleVideo(boolean isShow) {
        super.toggleVideo(isShow);
        // The desk is visible exactly when the video is hidden, so one of the two fills the video
        // area.
        desk.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void setupBetAreas(){

    }

    @Override
    public void clearCard(ClearCardMessage message){

    }

    @Override
    public void deal(DealMessage message){

    }

    @Override
    public void commitSucceed(GameResult results){
        super.commitSucceed(results);
        // After a commit the layout returns to the small-video mode used while betting.
        resizeVideo(false);
    }

    @Override
    public void resetCounter(){

    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        // Like createResult, this returns null here; FantanGame overrides both.
        return null;
    }

    @Override
    public GameResult createResult(ObjectNode node){
        return null;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void exit(){
        super.exit();
        // Releases the bound views after the superclass teardown.
        container = null;
        videoPlaceholder = null;
        betareaPlaceholder = null;
        desk = null;
    }
}
