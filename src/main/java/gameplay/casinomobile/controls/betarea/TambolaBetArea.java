/*
 * Draws the Tambola board by placing every bet button and background in code on a grid taken from
 * the parent's size, and moves a marker onto the ball that was drawn. A full initLayout call sets
 * sizes and also creates chipsHolder and the marker, so it must run before highlight or
 * hide_marker, which both use the marker. highlight drops the marker onto ball button "N" plus the
 * ball number and sets the state of each group button (A, B, C, D and E). highlight_ball lights
 * every ball listed for a Tambola type.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.TambolaResult;
import gameplay.casinomobile.games.TambolaTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class TambolaBetArea extends BetAreaOptimize {

    /**
     * Created only on the full initLayout pass, so it is null until then.
     */
    private ImageView marker;

    public TambolaBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_roulette_betarea;
    }

    @Override
    public void hide_marker() {
        // Hides the marker with INVISIBLE, not GONE, so it stays in the layout and later
        // translations still apply.
        marker.setVisibility(ImageView.INVISIBLE);
    }

    @Override
    public void highlight(GameResult result) {
        final TambolaResult game_result = (TambolaResult) result;

        // A ball number with no button is skipped, so the marker does not move.
        if(mBetButton.containsKey("N" + game_result.ball)) {
            final ImageView btn = mBetButton.get("N" + game_result.ball);
            btn.setPressed(true);

            // getWidth returns int, so the centring offset uses integer division; for example
            // button width 61 and marker width 20 give 41/2 = 20, added to the button's x.
            final float x = btn.getX() + ((btn.getWidth() - marker.getWidth()) / 2);
            marker.setTranslationX(x);

            final float y = btn.getY() + ((btn.getHeight() - marker.getHeight()) / 2);
            // The marker starts 40 px above its centred spot, then drops into place over 500 ms.
            marker.setTranslationY(y - 40);

            marker.setVisibility(ImageView.VISIBLE);
            marker.animate().translationY(y).setDuration(500).start();
        }

        // One loop sets all 20 group buttons: A1 to A4, B1 to B4 and D1 to D4 while i is 4 or
        // less, C1 to C3 while i is 3 or less, and E1 to E5 on every pass.
        for(int i=1; i<=5; i++) {
            if(i<=4) {
                setButtonState("A" + i, game_result.contains("A" + i));
                setButtonState("B" + i, game_result.contains("B" + i));
                setButtonState("D" + i, game_result.contains("D" + i));
            }

            if(i<=3) {
                setButtonState("C" + i, game_result.contains("C" + i));
            }

            setButtonState("E" + i, game_result.contains("E" + i));
        }
    }

    @Override
    public void highlight_ball(String tambola_type) {
        super.highlight_ball(tambola_type);

        // The list holds Integer values, so the raw iterator's items are cast before they are
        // joined to "N".
        Iterator ball_list = TambolaTypes.typeToList(tambola_type).iterator();

        while(ball_list.hasNext()) {
            // Only sets states to true; buttons not in the list keep whatever state they had
            // before, apart from what super.highlight_ball changes.
            setButtonState("N" + (Integer) ball_list.next(), true);
        }
    }

    @Override
    public void initLayout(int parentWidthSize, int parentHeightSize, Boolean fullLayout) {
        // Width leaves a margin of Configuration.toPixels(5); for example a 605 px parent with a 5
        // px margin gives width 600, and with height 500 that means 100 x 100 sections and 10 x 20
        // small units.
        width = parentWidthSize - Configuration.toPixels(5);
        height = parentHeightSize;

        spacer = Configuration.toPixels(2);

        if(fullLayout) {
            //initialize layout params
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            mainLayout.setLayoutParams(params);
        }

        // All positions are whole multiples of these units, so integer division can leave a few
        // unused pixels at the right and bottom edges.
        int section_width = width / 6;
        int section_height = height / 5;

        int small_unit_width = section_width / 10;
        int small_unit_height = section_height / 5;

        //set the size of the bet columns
        int ex = 0;
        int ey = 0;
        ArrayList<String> elements = new ArrayList<>(Arrays.asList("gold", "wood", "water", "fire", "earth"));

        // Top row: five element buttons, each 12 units wide and one section tall; with the example
        // numbers that is 120 x 100 each, filling the 600 px.
        for(int ew=1; ew<=5; ew++) {
            setButtonLayout("E" + ew, "tambola_"+elements.get(ew-1), ex, ey, small_unit_width*12, section_height);
            ex += small_unit_width * 12;
        }

        int bx = 0;
        int by = section_height;

        // Twelve ball buttons, six to a row, each a section wide and 4 units tall; after every
        // sixth button x goes back to 0 and y moves down, so with the example numbers the rows
        // start at y 100 and 180.
        for(int bm=1; bm<=12; bm++) {
            int modBy6 = bm % 6;
            setButtonLayout("N" + bm, "tambola_"+bm, bx, by, section_width, small_unit_height*4);
            bx += section_width;

            if(modBy6 == 0) {
                by += small_unit_height*4;
                bx = 0;
            }
        }

        bx = 0;

        // Both lists are read by the same index, so the visual order smallodd, bigodd, smalleven,
        // bigeven maps to ids B3, B1, B4, B2.
        ArrayList<String> s_elements = new ArrayList<>(Arrays.asList("smallodd", "bigodd", "smalleven", "bigeven"));
        ArrayList<String> second_elements = new ArrayList<>(Arrays.asList("B3", "B1", "B4", "B2"));

        // y still holds the value left by the ball loop, one section plus 8 units (260 in the
        // example), so this row of four 15-unit buttons sits just below the balls.
        for(int sw=1; sw<=4; sw++) {
            setButtonLayout(second_elements.get(sw-1), "tambola_"+s_elements.get(sw-1), bx, by, small_unit_width*15, small_unit_height*4);
            bx += small_unit_width*15;
        }

        by = small_unit_height*17;

        // y = 17 units matches where the previous row ends only when a section is exactly 5 units
        // tall; A3 and A1 sit at 4 and 14 units from the left.
        setButtonLayout("A3", "tambola_small", small_unit_width*4, by, section_width, small_unit_height*4);
        setButtonLayout("A1", "tambola_odd", small_unit_width*14, by, section_width, small_unit_height*4);
        // The payout background is 12 x 8 units, and the three colour buttons share its first 6
        // units of height, starting at the same corner.
        setBgLayout("payout", "tambola_payout", small_unit_width*24, by, small_unit_width*12, small_unit_height*8);

        setButtonLayout("C1", "tambola_red", small_unit_width*24, by, small_unit_width*4, small_unit_height*6);
        setButtonLayout("C2", "tambola_green", small_unit_width*28, by, small_unit_width*4, small_unit_height*6);
        setButtonLayout("C3", "tambola_blue", small_unit_width*32, by, small_unit_width*4, small_unit_height*6);

        setButtonLayout("A2", "tambola_even", small_unit_width*36, by, section_width, small_unit_height*4);
        setButtonLayout("A4", "tambola_big", small_unit_width*46, by, section_width, small_unit_height*4);

        by = small_unit_height*21;

        // The D row is 21 units down, so it ends at 25 units, the full height (500 in the
        // example).
        setButtonLayout("D1", "tambola_north", small_unit_width*4, by, section_width, small_unit_height*4);
        setButtonLayout("D2", "tambola_east", small_unit_width*14, by, section_width, small_unit_height*4);
        setButtonLayout("D3", "tambola_south", small_unit_width*36, by, section_width, small_unit_height*4);
        setButtonLayout("D4", "tambola_west", small_unit_width*46, by, section_width, small_unit_height*4);

        //initialize bet panel
        if(fullLayout) {
            //initialize layout params
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);

            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);

            // The marker is 3 x 3 small units (30 x 60 px in the example). It is added after
            // chipsHolder, so it draws on top of the chips.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(small_unit_width*3, small_unit_height*3);
            marker = new ImageView(getContext());
            // Disabled and not clickable, so taps pass through to the buttons below.
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);

            mainLayout.addView(marker, params2);
            marker.setVisibility(ImageView.INVISIBLE);
        } else {
            // The resize pass reuses the existing holder and marker and puts them back at the
            // origin; the marker's visible spot comes only from the translation set in highlight.
            chipsHolder.layout(0, 0, width, height);
            marker.layout(0, 0, small_unit_width*3, small_unit_height*3);
        }
    }
}
