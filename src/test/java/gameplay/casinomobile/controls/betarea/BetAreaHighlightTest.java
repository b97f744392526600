/*
 * Builds each game's bet area on a bare Robolectric activity and passes it a result built the way
 * the game reads it from the server. lit then collects the tags of the pressed spots into a sorted
 * set, which is compared with the expected tags. Flag-string results are made by flags from the
 * result classes' own index constants, so no test hard-codes an index. Config runs the tests under
 * a plain Application rather than the app's own.
 */
package gameplay.casinomobile.controls.betarea;

import android.app.Activity;
import android.app.Application;
import android.widget.ImageView;

import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperFantanResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.TambolaResult;
import gameplay.casinomobile.domains.ThreepicturesResult;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * A result as the server sends it in commitsucceed, read by the game's result class, lights the
 * bet spots whose tags (the bet types sent as cat) win.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BetAreaHighlightTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A fresh activity is built for each test and serves as the context of every bet area;
        // each area gets null as its second argument.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static <T extends GameResult> TreeSet<String> lit(BetAreaOptimize area, T result) {
        // Every area is laid out at 1200 by 480 before highlight, the same size in every test.
        area.initLayout(1200, 480, true);
        area.highlight(result);
        // The TreeSet sorts the tags, so the comparison does not depend on the map's order or on
        // the order of the expected list.
        TreeSet<String> tags = new TreeSet<>();
        for (Map.Entry<String, ImageView> spot : area.getBetTypesList().entrySet()) {
            if (spot.getValue().isPressed()) tags.add(spot.getKey());
        }
        return tags;
    }

    /**
     * flags(5, 1, 3) returns "01010": length '0' characters with a '1' at each index given. A
     * repeated index is simply set again, and an index at or past length throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String flags(int length, int... on) {
        char[] c = new char[length];
        Arrays.fill(c, '0');
        for (int i : on) c[i] = '1';
        return new String(c);
    }

    private static TreeSet<String> tags(String... tags) {
        return new TreeSet<>(Arrays.asList(tags));
    }

    @Test
    public void fanTanFlagsLightTheirSpots() {
        // Eight flags out of 25 give exactly eight lit tags: the fan, even, big, the three nims
        // and the two kwoks.
        String fan4 = flags(25, FantanResult.EVEN, FantanResult.FAN4, FantanResult.FOURNIM1, FantanResult.FOURNIM2,
                FantanResult.FOURNIM3, FantanResult.KWOK1AND4, FantanResult.KWOK3AND4, FantanResult.BIG);
        assertEquals(tags("A2", "F4", "G2", "K14", "K34", "N41", "N42", "N43"),
                lit(new FantanBetArea(activity, null), new FantanResult(fan4)));

        // A tie result also lights TP, alongside odd and fan 1.
        String tie = flags(25, FantanResult.ODD, FantanResult.FAN1, FantanResult.TIE);
        assertEquals(tags("A1", "F1", "TP"), lit(new FantanBetArea(activity, null), new FantanResult(tie)));
    }

    @Test
    public void sicboDiceLightTotalsSinglesAndPairs() {
        // 3+5+6 = 14: big, even, total 14, singles 3, 5, 6 and the pairs 3-5, 3-6, 5-6
        assertEquals(tags("A1", "A4", "B14", "C3", "C5", "C6", "G11", "G12", "G15"),
                lit(new SicboBetArea(activity, null), new SicboResult("356")));
        // a triple loses big and small, odd and even, and wins any triple, its triple and its double
        assertEquals(tags("B6", "C2", "D2", "E1", "F2"),
                lit(new SicboBetArea(activity, null), new SicboResult("222")));
    }

    /** As RouletteGame.createResult reads commitsucceed: the result text is also the ball. */
    private static RouletteResult roulette(String result) {
        // result must be a whole number, because parseInt throws NumberFormatException otherwise.
        RouletteResult r = new RouletteResult(result);
        r.ball = Integer.parseInt(result);
        return r;
    }

    @Test
    public void rouletteBallLightsItsNumberAndOutsideBets() {
        // 17: black, odd, 1-18, second dozen, second column
        assertEquals(tags("A2", "B1", "C2", "D2", "E2", "F17"),
                lit(new RouletteBetArea(activity, null), roulette("17")));
        // zero lights only its own spot
        assertEquals(tags("F0"), lit(new RouletteBetArea(activity, null), roulette("0")));
    }

    @Test
    public void flagStringsOfOtherTablesLightTheirSpots() {
        // A 7-flag string with three flags set lights the three tags 1, 4 and 7.
        String dragonOddTigerEven = flags(7, DragonTigerResult.DRAGON, DragonTigerResult.DRAGON_ODD,
                DragonTigerResult.TIGER_EVEN);
        assertEquals(tags("1", "4", "7"),
                lit(new DragonTigerBetArea(activity, null), new DragonTigerResult(dragonOddTigerEven)));

        String fan3 = flags(25, FantanResult.ODD, FantanResult.FAN3, FantanResult.BIG);
        // The super fan tan area reads the same FantanResult index constants as the plain area.
        assertEquals(tags("A1", "F3", "G2"),
                lit(new SuperFantanBetArea(activity, null), new SuperFantanResult(fan3)));
        String total42 = flags(25, FantanResult.EVEN, FantanResult.FAN2, FantanResult.TIE);
        // With the tie flag set, this area also lights TP.
        assertEquals(tags("A2", "F2", "TP"),
                lit(new SuperFantanBetArea(activity, null), new SuperFantanResult(total42)));

        String loEven = flags(9, SuperHiloResult.SMALL, SuperHiloResult.EVEN, SuperHiloResult.SMALL_EVEN);
        // Three flags are set, yet only A and D are expected to light.
        assertEquals(tags("A", "D"), lit(new SuperHiloBetArea(activity, null), new SuperHiloResult(loEven)));
    }

    @Test
    public void colourDiceLightsTheTagsTheResultLists() {
        // dice 3, 4, 5 (cards); the result names the winners: small, even, the numbers, one blue, two red
        ColordiceResult r = new ColordiceResult("3#4#5");
        // The result field is replaced with the '#'-separated list of winning tags, and that list
        // alone decides which spots light, whatever the order it is given in.
        r.result = "A1#B2#F3#F4#F5#C1#C4#C2";
        assertEquals(tags("A1", "B2", "C1", "C2", "C4", "F3", "F4", "F5"), lit(new ColordiceBetArea(activity, null), r));
    }

    @Test
    public void tambolaBallLightsItsNumberAndGroups() {
        // 7: odd, big, big-odd, red (1, 4, 7, 10), south (6-8), fire (6, 7)
        assertEquals(tags("A1", "A4", "B1", "C1", "D3", "E4", "N7"),
                lit(new TambolaBetArea(activity, null), new TambolaResult("7")));
    }

    @Test
    public void threePicturesLightsEachPlayersOutcomeAndPairPlus() {
        // A 32-flag string: one flag for each of three players plus one for the dealer's straight
        // gives six lit tags.
        String r = flags(32, ThreepicturesResult.PLAYER1WIN, ThreepicturesResult.PLAYER1P3,
                ThreepicturesResult.PLAYER2LOSE, ThreepicturesResult.PLAYER2FLUSH,
                ThreepicturesResult.PLAYER3TIE, ThreepicturesResult.DEALERSTRAIGHT);
        assertEquals(tags("A5", "B1", "B4", "C2", "C5", "D3"),
                lit(new ThreepicturesBetArea(activity, null), new ThreepicturesResult(r)));
    }

    @Test
    public void superThreePicturesLightsTheWinnerAndSideBets() {
        String r = flags(15, SuperThreepicturesResult.BANKER, SuperThreepicturesResult.BANKER_P3,
                SuperThreepicturesResult.PLAYER_STRAIGHT);
        // The 15-flag result lights the banker spot and its two side bets.
        assertEquals(tags("B1", "B3", "P2"),
                lit(new SuperThreepicturesBetArea(activity, null), new SuperThreepicturesResult(r)));
    }
}
