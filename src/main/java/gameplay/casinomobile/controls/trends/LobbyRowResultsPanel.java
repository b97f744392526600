/*
 * Draws the recent results of one table as a horizontal strip of small fixed-size views, one per
 * round. show clears the strip and sizes it. It then picks a ResultRow subclass by the game name
 * Configuration gives for the table. Each subclass casts its result to that game's own type and
 * paints icons and a coloured caption in startDraw, which the shared onDraw calls. Game names not
 * matched in show leave the strip empty.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class LobbyRowResultsPanel extends Panel {

    //=====================================================================================================================
    // Fields
    //=====================================================================================================================

    @BindView(R.id.historiesList) public LinearLayout historiesList;

    //=====================================================================================================================
    // Constructor
    //=====================================================================================================================

    public LobbyRowResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_lobby_results, this);
        ButterKnife.bind(this);
    }

    //=====================================================================================================================
    // Utils
    //=====================================================================================================================

    @Override
    public void show(RoundResults roundResults) {
        // Clearing first means each call replaces the strip rather than appending to it.
        historiesList.removeAllViews();
        String gameName = Configuration.gameName(roundResults.table);

        ViewGroup.LayoutParams params = historiesList.getLayoutParams();
        // For example, 20 results with a 40 px row layout width give 800 px. On a 1080 px wide
        // portrait screen the strip widens to 1080; on a 1920 px landscape screen it widens to
        // 960. Math.max means it never falls below that share of the screen.
        int histWidth = getResources().getDimensionPixelSize(R.dimen.result_row_layout_width) * roundResults.value.size(), displayWidth = Configuration.displayMetrics.widthPixels;
        if (Configuration.landscapeOrientation ()) {
            params.width = Math.max(histWidth, displayWidth / 2);
        } else {
            params.width = Math.max(histWidth, displayWidth);
        }
        historiesList.setLayoutParams(params);
        // Each value is cast to GameResult and then, inside the row, to the game's concrete result
        // type, so the list must hold the type that matches the table's game.
        for(int i = 0; i < roundResults.value.size(); i++) {
            ResultRow rr = null;
            // rr stays null for an unmatched name, and nothing is added for that element;
            // super_fantan shares FantanRow with fantan.
            if(gameName.equals("sicbo"))
                rr = new SicboRow(getContext(), (GameResult) roundResults.value.get(i));
            else if(gameName.equals("colordice"))
                rr = new ColordiceRow(getContext(), (GameResult) roundResults.value.get(i));
            else if(gameName.equals("roulette"))
                rr = new RouletteRow(getContext(), (GameResult) roundResults.value.get(i));
            else if(gameName.equals("fantan") || gameName.equals("super_fantan"))
                rr = new FantanRow(getContext(), (GameResult) roundResults.value.get(i));
            else if(gameName.equals("threepicture"))
                rr = new ThreepicturesRow(getContext(), (GameResult) roundResults.value.get(i));
            else if(gameName.equals("super_hilo"))
                rr = new SuperhiloRow(getContext(), (GameResult) roundResults.value.get(i));
            if(rr != null) {
                historiesList.addView(rr);
            }
        }
    }

    //=====================================================================================================================
    // ResultRow classes
    //=====================================================================================================================

    class ResultRow extends View {
        /**
         * Sizes are read from dimension resources for each row; subclasses overwrite some of them
         * in their constructors, which run after these initializers.
         */
        int width=getResources().getDimensionPixelSize(R.dimen.result_row_width),
            height=getResources().getDimensionPixelSize(R.dimen.result_row_height),
            bitmapWidth=getResources().getDimensionPixelSize(R.dimen.result_row_bitmap_width),
            bitmapHeight=getResources().getDimensionPixelSize(R.dimen.result_row_bitmap_height),
            fontsize=getResources().getDimensionPixelSize(R.dimen.result_row_font_size);

        public ResultRow(Context context) { super(context); }
        /**
         * Hook for subclasses; the base row paints nothing beyond View's own drawing.
         */
        protected void startDraw(Canvas canvas) {}

        protected void drawBitmap(Canvas canvas, String drawableName, int x, int y) {
            // Drawables are found by a composed name at runtime, so every name a subclass builds
            // must exist as a drawable; getIdentifier returns 0 for an unknown name, and
            // getDrawable then throws.
            int resId = getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());
            Drawable d = getResources().getDrawable(resId);
            // The image is scaled to bitmapWidth by bitmapHeight, with its top-left corner at the
            // given point.
            d.setBounds(x, y, x + bitmapWidth, y + bitmapHeight);
            d.draw(canvas);
        }

        protected void drawText(Canvas canvas, String value, int color, int deltaY, int alignH, int alignV) {
            // A new Paint is made on each call; placement is left to Painter.drawTextInCenter,
            // which receives deltaY, alignH and alignV unchanged.
            Paint paint =  new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(fontsize);
            paint.setColor(color);
            Painter.drawTextInCenter(value, canvas, paint, deltaY, alignH, alignV);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            startDraw(canvas);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the parent's measure specs, so each row is exactly width by height pixels,
            // including any height a subclass set in its constructor.
            setMeasuredDimension(width, height);
        }
    }

    class SicboRow extends ResultRow {
        SicboResult data;
        public SicboRow(Context context, GameResult result) {
            super(context);
            data = (SicboResult)result;
        }

        @Override
        protected void startDraw(Canvas canvas) {
            // The dice form a triangle: with bitmapWidth 30, the first sits at (15,0) and the
            // others at (0,30) and (30,30). The second row's y uses bitmapWidth, so the icons are
            // laid out as squares.
            drawBitmap(canvas, "sicbo_dice" + data.getDice(0), bitmapWidth / 2, 0);
            drawBitmap(canvas, "sicbo_dice" + data.getDice(1), 0, bitmapWidth);
            drawBitmap(canvas, "sicbo_dice" + data.getDice(2), bitmapWidth, bitmapWidth);

            // The banker colour is the default. triple() is checked before small(), so a triple
            // gets the tie colour even when small() also holds.
            int color = getResources().getColor(R.color.banker);
            if(data.triple()) color = getResources().getColor(R.color.tie);
            else if(data.small()) color = getResources().getColor(R.color.player);
            // The total sits below the dice, with deltaY and alignV both twice the icon width.
            drawText(canvas, "" + data.total, color, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }

    class ColordiceRow extends ResultRow {
        ColordiceResult data;
        public ColordiceRow(Context context, GameResult result) {
            super(context);
            data = (ColordiceResult)result;
        }

        @Override
        protected void startDraw(Canvas canvas) {
            // Same triangle layout as SicboRow, using the colour-dice images.
            drawBitmap(canvas, "colordice_num" + data.getDice(0), bitmapWidth / 2, 0);
            drawBitmap(canvas, "colordice_num" + data.getDice(1), 0, bitmapWidth);
            drawBitmap(canvas, "colordice_num" + data.getDice(2), bitmapWidth, bitmapWidth);

            // tie() is checked before small(), so a tied result never takes the player colour.
            int color = getResources().getColor(R.color.banker);
            if(data.tie()) color = getResources().getColor(R.color.tie);
            else if(data.small()) color = getResources().getColor(R.color.player);
            drawText(canvas, "" + data.total, color, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }

    class RouletteRow extends ResultRow {
        RouletteResult data;
        public RouletteRow(Context context, GameResult result) {
            super(context);
            data = (RouletteResult)result;

            // These replace the inherited icon size after the base initializers have run, before
            // the first measure or draw.
            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_height);
        }

        @Override
        protected void startDraw(Canvas canvas) {
            String drawableName = "roulette_" + data.result + "_off";
            // Zero has its own image name instead of the _off pattern.
            if(data.result.equals("0")) drawableName = "roulette_0_small";
            drawBitmap(canvas, drawableName, 0, 0);

            int color = getResources().getColor(R.color.roulette_result_black);
            String value = "";
            // When neither even() nor odd() holds, the caption is empty; the colour is black in
            // every case.
            if(data.even()) value = getResources().getString(R.string.even);
            else if(data.odd()) value = getResources().getString(R.string.odd);
            drawText(canvas, value, color, bitmapWidth, 0, bitmapWidth);
        }
    }

    class FantanRow extends ResultRow {
        FantanResult data;
        public FantanRow(Context context, GameResult result) {
            super(context);
            data = (FantanResult)result;

            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_height);
        }

        @Override
        protected void startDraw(Canvas canvas) {
            // The image name is built from fan(), so a fan() of 3 gives fantan_num3_large.
            drawBitmap(canvas, "fantan_num" + data.fan() + "_large", 0, 0);

            int color = getResources().getColor(R.color.banker);
            // Tie takes precedence over small; otherwise the banker colour stays.
            if(data.tie()) color = getResources().getColor(R.color.tie);
            else if(data.small()) color = getResources().getColor(R.color.player);

            drawText(canvas, "" + data.getTotalValue(), color, bitmapWidth, 0, bitmapWidth);
        }
    }

    class ThreepicturesRow extends ResultRow {
        ThreepicturesResult data;
        public ThreepicturesRow(Context context, GameResult result) {
            super(context);
            data = (ThreepicturesResult)result;

            // Only the height changes; the icon size stays the base one, which the caption offsets
            // below use.
            height = getResources().getDimensionPixelSize(R.dimen.s3p_result_row_height);
        }

        @Override
        protected void startDraw(Canvas canvas) {
            // cards must split into at least four '#'-separated parts, or the indexing below
            // throws.
            String[] cards = data.cards.split("#");

            // The fourth part is drawn first, in black, at alignV 0, above the other three.
            drawText(canvas, ThreepicturesResult.stringify(getContext(), cards[3], true), getResources().getColor(R.color.roulette_result_black), bitmapWidth * 2, 0, 0);

            // The first three parts follow at alignV of one, two and three icon widths, coloured
            // by getTextColor with positions 1 to 3.
            drawText(canvas, ThreepicturesResult.stringify(getContext(), cards[0], true), data.getTextColor(getContext(), 1), bitmapWidth * 2, 0, bitmapWidth);
            drawText(canvas, ThreepicturesResult.stringify(getContext(), cards[1], true), data.getTextColor(getContext(), 2), bitmapWidth * 2, 0, bitmapWidth * 2);
            drawText(canvas, ThreepicturesResult.stringify(getContext(), cards[2], true), data.getTextColor(getContext(), 3), bitmapWidth * 2, 0, bitmapWidth * 3);
        }
    }

    class SuperhiloRow extends ResultRow {
        SuperHiloResult data;
        public SuperhiloRow(Context context, GameResult result) {
            super(context);
            data = (SuperHiloResult)result;

            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.shl_result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.shl_result_row_bitmap_height);
        }

        @Override
        protected void startDraw(Canvas canvas) {
            // Only the second '#'-separated part is drawn. It needs at least two characters: after
            // lowercasing, the first is read as the suit and the second as the face.
            String[] cards = data.cards.split("#");

            cards[1] = cards[1].toLowerCase();
            String suit = String.valueOf(cards[1].charAt(0)),
                    face = String.valueOf(cards[1].charAt(1));

            // A face of t maps to 10, so a card part of Ht becomes profile_card_10h.
            String resName = String.format("profile_card_%s%s", (face.equals("t") ? "10" : face), suit);

            drawBitmap(canvas, resName, 0, 0);

            // Defaults to the banker colour and the lo caption; isTie is checked before isBig.
            int color = getResources().getColor(R.color.banker);
            String result = getResources().getString(R.string.super_hilo_lo);
            if(data.isTie()) {
                color = getResources().getColor(R.color.tie);
                result = getResources().getString(R.string.super_hilo_tie);
            }
            else if(data.isBig()) {
                color = getResources().getColor(R.color.player);
                result = getResources().getString(R.string.super_hilo_hi);
            }
            Log.d("Hilo", ">> " + result);
            drawText(canvas, result, color, bitmapWidth, 0, bitmapWidth);
        }
    }
}
