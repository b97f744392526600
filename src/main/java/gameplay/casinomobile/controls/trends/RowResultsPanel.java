/*
 * Shows the first fifteen or fewer results of a round as a vertical list of rows, choosing the row
 * type from the game name configured for the round's table. Sicbo and colordice rows show a total
 * and three dice images. Fantan rows show a total and one fan image. Each row inflates its item
 * layout, binds it, casts the result to its game's result type, colours the total, and loads
 * images by building drawable names from result values. Any other game name leaves the list empty.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.utils.Configuration;

public class RowResultsPanel extends Panel {

    @BindView(R.id.histories)
    public LinearLayout historiesList;

    public RowResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_trends_row_result, this);
        ButterKnife.bind(this);
    }

    @Override
    public void show(RoundResults roundResults) {
        // Removing the old rows first makes each call replace the list instead of appending to it.
        historiesList.removeAllViews();
        // Only "sicbo", "colordice" and "super_fantan" produce rows. Any other name still clears
        // the list, then adds nothing.
        String gameName = Configuration.gameName( roundResults.table );
        // Stops at fifteen results or the list size, whichever is smaller. Each element is cast to
        // GameResult and then, in the row, to the game's own result type, so a mismatched type
        // throws ClassCastException.
        for (int i = 0, I = Math.min(roundResults.value.size(), 15); i < I; ++i)
            if(gameName.equals("sicbo"))
                historiesList.addView(new SicboRow(getContext(), (GameResult) roundResults.value.get(i)));
            else if(gameName.equals("colordice"))
                historiesList.addView(new ColordiceRow(getContext(), (GameResult) roundResults.value.get(i)));
            else if(gameName.equals("super_fantan"))
                historiesList.addView(new FantanRow(getContext(), (GameResult) roundResults.value.get(i)));
    }

    /* List rows */
    class SicboRow extends LinearLayout {
        /**
         * These fields are filled by ButterKnife.bind from the item layout and are null until
         * then.
         */
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;

        /**
         * The layout must be inflated before bind, because bind looks the ids up in it.
         */
        public SicboRow(Context context, GameResult result) {
            super(context);
            inflate(context, R.layout.view_trends_row_result_sicbo_item, this);
            ButterKnife.bind(this);
            SicboResult sicboResult = (SicboResult) result;
            totalLabel.setText( "" + sicboResult.total);
            // Triple is tested before small, so a small triple gets the tie colour. Totals that
            // are neither keep the layout's text colour.
            if( sicboResult.triple() )  totalLabel.setTextColor( getResources().getColor(R.color.tie));
            else if( sicboResult.small() )  totalLabel.setTextColor( getResources().getColor(R.color.player));
            setDiceLayout(dice1, sicboResult.getDice(0));
            setDiceLayout(dice2, sicboResult.getDice(1));
            setDiceLayout(dice3, sicboResult.getDice(2));
        }
        /**
         * The drawable name is "sicbo_dice" followed by the die value, so a 3 looks up
         * "sicbo_dice3" by name in this package. The same ImageView is returned.
         */
        private ImageView setDiceLayout(ImageView imageView, int dice) {
            String imageSrc = "sicbo_dice" + dice;
            int resId = getResources().getIdentifier(imageSrc, "drawable", getContext().getPackageName());
            imageView.setImageResource(resId);
            return imageView;
        }
    }
    /**
     * Uses the sicbo item layout, so it shares the total-label and dice ids with SicboRow.
     */
    class ColordiceRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;
        public ColordiceRow(Context context, GameResult result) {
            super(context);
            inflate(context, R.layout.view_trends_row_result_sicbo_item, this);
            ButterKnife.bind(this);
            ColordiceResult colordiceresult = (ColordiceResult) result;
            totalLabel.setText( "" + colordiceresult.total);
            // Tie is checked before small, so a result that is both takes the tie colour.
            if( colordiceresult.tie() )  totalLabel.setTextColor( getResources().getColor(R.color.tie));
            else if( colordiceresult.small() )  totalLabel.setTextColor( getResources().getColor(R.color.player));
            setDiceLayout(dice1, colordiceresult.getDice(0));
            setDiceLayout(dice2, colordiceresult.getDice(1));
            setDiceLayout(dice3, colordiceresult.getDice(2));
        }
        private ImageView setDiceLayout(ImageView imageView, int dice) {
            // A value of 4 resolves to the drawable named "colordice_num4".
            String imageSrc = "colordice_num" + dice;
            int resId = getResources().getIdentifier(imageSrc, "drawable", getContext().getPackageName());
            imageView.setImageResource(resId);
            return imageView;
        }
    }
    /**
     * Each row is a non-static inner class, so it holds a reference to the enclosing panel.
     */
    class FantanRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.fan)
        ImageView fan;
        public FantanRow(Context context, GameResult result) {
            super(context);
            inflate(context, R.layout.view_trends_row_result_fantan_item, this);
            ButterKnife.bind(this);
            FantanResult fantanresult = (FantanResult) result;
            // The total shown comes from getTotalValue rather than a total field.
            totalLabel.setText( "" + fantanresult.getTotalValue());
            if( fantanresult.tie() )  totalLabel.setTextColor( getResources().getColor(R.color.tie));
            else if( fantanresult.small() )  totalLabel.setTextColor( getResources().getColor(R.color.player));
            // A fan of 2 loads the drawable named "fantan_num2", looked up by name at runtime.
            String imageSrc = "fantan_num" + fantanresult.fan();
            int resId = getResources().getIdentifier(imageSrc, "drawable", getContext().getPackageName());
            fan.setImageResource(resId);
        }
    }
}
