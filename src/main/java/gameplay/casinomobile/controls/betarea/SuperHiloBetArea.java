/*
 * Shows the Super Hilo betting table: it registers five bet views, lights up the ones that match a
 * round's result, and fills payout labels from a JSON array. When the class is built, its payout
 * TextViews are indexed by their view tags in mPayout. showPayouts writes text into those labels
 * and clearPayouts blanks them. Layout works in two steps: initLayout with fullLayout true
 * registers the bets and creates chipsHolder, and later onLayoutHandler calls initLayout with
 * false only to resize that holder.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperHiloPanel;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class SuperHiloBetArea extends BetAreaOptimize {

    @BindView(R.id.card_panel)
    public SuperHiloPanel card_panel;

    @BindView(R.id.bet_hi)
    public ImageView betHi;

    @BindView(R.id.bet_lo)
    public ImageView betLo;

    @BindView(R.id.payout_hi)
    public TextView payoutHi;

    @BindView(R.id.payout_lo)
    public TextView payoutLo;

    @BindView(R.id.payout_odd)
    public TextView payoutOdd;

    @BindView(R.id.payout_even)
    public TextView payoutEven;

    @BindView(R.id.payout_tie)
    public TextView payoutTie;

    @BindView(R.id.bet_odd)
    public ImageView betOdd;

    @BindView(R.id.bet_even)
    public ImageView betEven;

    @BindView(R.id.bet_tie)
    public ImageView betTie;

    /**
     * Payout labels keyed by each view's tag string; showPayouts matches a JSON "cat" value
     * against these keys.
     */
    protected Hashtable<String, TextView> mPayout;

    public SuperHiloBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        chipSize = 45;
        mPayout = new Hashtable<>();

        // The payout fields must already be bound when super returns, because addPayout calls
        // getTag on each one at once; a view without a tag would throw here.
        addPayout(payoutHi);
        addPayout(payoutLo);
        addPayout(payoutOdd);
        addPayout(payoutEven);
        addPayout(payoutTie);
    }

    private void addPayout(TextView payout) {
        // Two views with the same tag would share one key, so the later put replaces the earlier
        // label and only that one gets payout text.
        final String name = payout.getTag().toString();
        mPayout.put(name, payout);
    }

    //use to clear payout cells
    public void clearPayouts() {
        // Only the text is blanked; the map keeps every label, so a later showPayouts can fill
        // them again.
        for (Map.Entry<String, TextView> entry : mPayout.entrySet()) {
            entry.getValue().setText("");
        }
    }

    @Override
    protected int getLayout() {
        // Configuration.newTheme picks the green layout variant; the same view ids have to exist
        // in both layouts.
        return (Configuration.newTheme()) ? R.layout.view_super_hilo_betarea_green : R.layout.view_super_hilo_betarea;
    }

    @Override
    public void highlight(GameResult result) {
        final SuperHiloResult game_result = (SuperHiloResult) result;

        // Each button id gets its state from one flag on the result, so any button whose flag is
        // false has its state set to false too, not left as it was.
        setButtonState("A", game_result.isSmall());
        setButtonState("B", game_result.isBig());
        setButtonState("C", game_result.isOdd());
        setButtonState("D", game_result.isEven());
        setButtonState("X", game_result.isTie());
    }

    @Override
    public void initLayout(int w, int h, Boolean fullLayout) {
        // w and h are not read; every size comes from mainLayout's current width and height.
        if(fullLayout) {
            addBetType(betHi);
            addBetType(betLo);
            addBetType(betOdd);
            addBetType(betEven);
            addBetType(betTie);

            // chipsHolder is created once, on the full pass, covering the whole of mainLayout.
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(),
                    mainLayout.getHeight());

            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);
        } else {
            // The resize pass reuses the chipsHolder from the full pass and only moves it back to
            // the origin at the new size.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Unchanged layouts are skipped; for example left 10 and right 730 give a width of 720.
        if(changed) {
            width = (right - left);
            height = (bottom - top);

            initLayout(width, height, false);
        }
    }

    public void showPayouts(ArrayNode payouts) {
        // Each element is cast to ObjectNode, so an element that is not a JSON object throws a
        // ClassCastException.
        for(JsonNode json : payouts) {
            ObjectNode payout = (ObjectNode) json;

            // Categories with no matching label are ignored; if "cat" is missing, get returns null
            // and the asText call throws.
            if(mPayout.containsKey(payout.get("cat").asText())) {
                // The "{PAYOUT}" placeholder in the string resource is replaced with the payout
                // value as text; for example "2.5" goes into the template wherever the placeholder
                // sits.
                final String text = getContext().getString(R.string.super_hilo_payout)
                        .replace("{PAYOUT}", payout.get("payout").asText());

                mPayout.get(payout.get("cat").asText()).setText(text);
            }
        }
    }

}
