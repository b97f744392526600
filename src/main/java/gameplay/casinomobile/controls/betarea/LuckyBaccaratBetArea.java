/*
 * Lays out a Lucky Baccarat table with two panels, main bets and side bets, switched by two tab
 * images, and draws stacks of chips on the bet buttons. The constructor wires the tabs and shows
 * the main panel. initLayout must first run with initChips true to register the bet buttons and
 * create one chip holder per panel; after that, layout changes only resize those holders. makeChip
 * and removeChips choose the holder from the bet's tag, sending tags found in morebetType to the
 * side panel. highlight maps each result flag to a tag and sets that button's state.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class LuckyBaccaratBetArea extends BetAreaOptimize {
    @BindView(R.id.bet_player)
    public ImageView betPlayer;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_banker)
    public ImageView betBanker;
    @BindView(R.id.bet_player_pair)
    public ImageView betPlayerPair;
    @BindView(R.id.bet_lucky6)
    public ImageView betLucky6;
    @BindView(R.id.bet_banker_pair)
    public ImageView betBankerPair;

    @BindView(R.id.bet_player_red)
    public ImageView betPlayerRed;
    @BindView(R.id.bet_player_black)
    public ImageView betPlayerBlack;

    @BindView(R.id.bet_banker_red)
    public ImageView betBankerRed;
    @BindView(R.id.bet_banker_black)
    public ImageView betBankerBlack;

    @BindView(R.id.mainBetarea)
    public RelativeLayout mainBetarea;
    @BindView(R.id.moreBetarea)
    public RelativeLayout moreBetarea;

    @BindView(R.id.bet_player_win123)
    public ImageView betPlayerWin123;
    @BindView(R.id.bet_player_win456)
    public ImageView betPlayerWin456;
    @BindView(R.id.bet_player_win789)
    public ImageView betPlayerWin789;

    @BindView(R.id.bet_banker_win123)
    public ImageView betBankerWin123;
    @BindView(R.id.bet_banker_win456)
    public ImageView betBankerWin456;
    @BindView(R.id.bet_banker_win789)
    public ImageView betBankerWin789;

    @BindView(R.id.bet_tie_123)
    public ImageView betTie123;
    @BindView(R.id.bet_tie_456)
    public ImageView betTie456;
    @BindView(R.id.bet_tie_789)
    public ImageView betTie789;

    @BindView(R.id.tab_mainbet)
    public ImageView tabMainbet;
    @BindView(R.id.tab_morebet)
    public ImageView tabMorebet;
    /**
     * Chip container inside moreBetarea, created together with chipsHolder in initLayout and null
     * until initLayout runs with initChips true.
     */
    protected RelativeLayout moreChipsHolder;

    /**
     * True while the main panel is shown; the tab listener sets it and toggleBetarea reads it.
     */
    private Boolean showMainbet = true;

    @Override
    protected int getLayout() {
        return R.layout.view_luckybaccarat_betarea;
    }

    /**
     * Consumes every touch on either tab but acts only on release: the main tab selects the main
     * panel, and any other view selects the side panel.
     */
    private View.OnTouchListener clickToggleListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showMainbet = v == tabMainbet;
                toggleBetarea();
            }

            return true;
        }
    };

    public LuckyBaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // makeChip passes this size to each Chip and converts it with Configuration.toPixels for
        // the chip's layout box.
        chipSize = 45;
        // The tab fields must already be bound when super returns; the toggleBetarea call then
        // shows the main panel, because showMainbet starts true.
        tabMainbet.setOnTouchListener(clickToggleListener);
        tabMorebet.setOnTouchListener(clickToggleListener);
        toggleBetarea();
    }

    /**
     * The two tabs always show opposite on/off images and exactly one panel is visible. INVISIBLE,
     * unlike GONE, keeps the hidden panel laid out, so its width and height stay usable in
     * initLayout.
     */
    private void toggleBetarea() {
        tabMainbet.setImageResource(showMainbet ? R.drawable.luckybaccarat_tab_mainbet_on_port : R.drawable.luckybaccarat_tab_mainbet_off_port);
        tabMorebet.setImageResource(showMainbet ? R.drawable.luckybaccarat_tab_morebet_off_port : R.drawable.luckybaccarat_tab_morebet_on_port);
        mainBetarea.setVisibility(showMainbet ? VISIBLE : INVISIBLE);
        moreBetarea.setVisibility(!showMainbet ? VISIBLE : INVISIBLE);
    }

    @Override
    public void highlight(GameResult result) {
        // Any other GameResult type throws ClassCastException. The letters are bet-type keys, the
        // same ones makeChip reads from button tags; L to Q and X to Z are the side bets listed in
        // morebetType.
        LuckyBaccaratResult lb_result = (LuckyBaccaratResult) result;
        setButtonState("A", lb_result.isBanker());
        setButtonState("B", lb_result.isPlayer());
        setButtonState("C", lb_result.isTie());
        setButtonState("T", lb_result.isBankerPair());
        setButtonState("S", lb_result.isPlayerPair());
        setButtonState("R", lb_result.is(LuckyBaccaratResult.LUCKY6));
        setButtonState("H", lb_result.is(LuckyBaccaratResult.PLAYER_RED));
        setButtonState("G", lb_result.is(LuckyBaccaratResult.PLAYER_BLACK));
        setButtonState("F", lb_result.is(LuckyBaccaratResult.BANKER_RED));
        setButtonState("E", lb_result.is(LuckyBaccaratResult.BANKER_BLACK));
        setButtonState("L", lb_result.is(LuckyBaccaratResult.PLAYER_123));
        setButtonState("M", lb_result.is(LuckyBaccaratResult.PLAYER_456));
        setButtonState("N", lb_result.is(LuckyBaccaratResult.PLAYER_789));
        setButtonState("O", lb_result.is(LuckyBaccaratResult.BANKER_123));
        setButtonState("P", lb_result.is(LuckyBaccaratResult.BANKER_456));
        setButtonState("Q", lb_result.is(LuckyBaccaratResult.BANKER_789));
        setButtonState("X", lb_result.is(LuckyBaccaratResult.TIE_123));
        setButtonState("Y", lb_result.is(LuckyBaccaratResult.TIE_456));
        setButtonState("Z", lb_result.is(LuckyBaccaratResult.TIE_789));
    }

    @Override
    public void initLayout(int width, int height, Boolean initChips) {
        // With initChips true, this registers the 19 bet buttons and builds both holders.
        // Otherwise the holders must already exist and are only resized to their panels' current
        // sizes.
        if (initChips) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betLucky6);

            addBetType(betPlayerRed);
            addBetType(betPlayerBlack);
            addBetType(betBankerRed);
            addBetType(betBankerBlack);

            addBetType(betPlayerWin123);
            addBetType(betPlayerWin456);
            addBetType(betPlayerWin789);
            addBetType(betBankerWin123);
            addBetType(betBankerWin456);
            addBetType(betBankerWin789);
            addBetType(betTie123);
            addBetType(betTie456);
            addBetType(betTie789);

            // Chips are placed by button getLeft/getTop, so each holder sits at its panel's origin
            // at the panel's size; the explicit layout call gives it that size at once instead of
            // waiting for the next layout pass.
            RelativeLayout.LayoutParams chipsHolder_lp = new RelativeLayout.LayoutParams(mainBetarea.getWidth(), mainBetarea.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainBetarea.addView(chipsHolder, chipsHolder_lp);
            chipsHolder.layout(0, 0, mainBetarea.getWidth(), mainBetarea.getHeight());

            RelativeLayout.LayoutParams moreHolder_lp = new RelativeLayout.LayoutParams(moreBetarea.getWidth(), moreBetarea.getHeight());
            moreChipsHolder = new RelativeLayout(getContext());
            moreBetarea.addView(moreChipsHolder, moreHolder_lp);
            moreChipsHolder.layout(0, 0, moreBetarea.getWidth(), moreBetarea.getHeight());
        } else {
            chipsHolder.layout(0, 0, mainBetarea.getWidth(), mainBetarea.getHeight());
            moreChipsHolder.layout(0, 0, moreBetarea.getWidth(), moreBetarea.getHeight());
        }
    }

    /**
     * Tags of the side-bet buttons, whose chips go in moreChipsHolder; a tag counts as a side bet
     * when indexOf finds it anywhere in this string.
     */
    private String morebetType = "LMNOPQXYZ";

    @Override
    protected void makeChip(View btn, BigDecimal bet, Boolean confirmed) {
        Integer stackLength = 0;
        String betType = btn.getTag().toString();
        int conv_chipSize = Configuration.toPixels(chipSize);
        int conv_stackShift = Configuration.toPixels(2);
        // Splits the bet greedily in Chip.CHIPS order: each value takes as many whole chips as fit
        // in what is left. If the list held 100 then 25, a bet of 250 would yield two 100 chips
        // and two 25 chips; a remainder smaller than every value gets no chip.
        for (double chipValue : Chip.CHIPS) {
            BigDecimal value = new BigDecimal(chipValue);
            int count = bet.divideToIntegralValue(value).intValue();
            bet = bet.subtract(value.multiply(new BigDecimal(count)));
            for (int i = 0; i < count; i++) {
                Chip c = new Chip(getContext(), value.doubleValue(), true, chipSize);
                c.setEnabled(false);
                c.setClickable(false);
                if (!confirmed) {
                    c.setAlpha(0.6f);
                }
                // stackLength becomes the list size after this chip is added, so each later chip
                // sits one conv_stackShift higher. A type with no list yet keeps the current
                // stackLength, which is 0 for the method's first chip.
                if (chipsList.containsKey(betType)) {
                    chipsList.get(betType).add(c);
                    stackLength = chipsList.get(betType).size();
                } else {
                    chipsList.put(betType, new ArrayList<Chip>(Arrays.asList(c)));
                }

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(conv_chipSize, conv_chipSize);
                // Centers the chip on the button, then lifts it by the stack offset. A button at
                // left 100 and top 200, 120 by 80, with 60-pixel chips, stackLength 2 and a
                // 4-pixel shift gives leftMargin 130 and topMargin 200 + 10 - 8 = 202.
                lp.leftMargin = btn.getLeft() + (btn.getWidth() - conv_chipSize) / 2;
                lp.topMargin = btn.getTop() + (btn.getHeight() - conv_chipSize) / 2 - stackLength * conv_stackShift;
                if (morebetType.indexOf(betType) >= 0) {
                    moreChipsHolder.addView(c, lp);
                } else
                    chipsHolder.addView(c, lp);
            }
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Only a changed layout resizes the two holders; this path never registers buttons or
        // creates holders again.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    protected void removeChips(String betType) {
        // Unknown types are ignored. A known type is left with an empty list rather than removed,
        // so containsKey stays true for it.
        if (chipsList.containsKey(betType)) {
            for (Chip c : chipsList.get(betType)) {
                if (morebetType.indexOf(betType) >= 0)
                    moreChipsHolder.removeView(c);
                else
                    chipsHolder.removeView(c);
            }
            chipsList.put(betType, new ArrayList<Chip>());
        }
    }
}
