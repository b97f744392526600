package gameplay.casinomobile.controls.betarea;

import android.app.Activity;
import android.app.Application;
import android.widget.ImageView;

import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameResult;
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
 * Results of colour dice, tambola, three pictures and super three pictures, read from the strings
 * the server sends in commitsucceed, light the bet spots whose tags win.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TableResultsLightTest {

  private Activity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private static TreeSet<String> lit(BetAreaOptimize area, GameResult result) {
    area.initLayout(1200, 480, true);
    area.highlight(result);
    TreeSet<String> tags = new TreeSet<>();
    for (Map.Entry<String, ImageView> spot : area.getBetTypesList().entrySet()) {
      if (spot.getValue().isPressed()) tags.add(spot.getKey());
    }
    return tags;
  }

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
  public void colourDiceLightsTheTagsTheResultLists() {
    // dice 3, 4, 5 (cards); the result names the winners: small, even, the numbers, one blue, two red
    ColordiceResult r = new ColordiceResult("3#4#5");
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
    assertEquals(tags("B1", "B3", "P2"),
        lit(new SuperThreepicturesBetArea(activity, null), new SuperThreepicturesResult(r)));
  }
}
