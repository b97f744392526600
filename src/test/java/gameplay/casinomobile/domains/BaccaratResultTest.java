package gameplay.casinomobile.domains;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A baccarat round as the game builds it from a commit frame: the server's result flag string
 * (char i is '1' when flag i holds) and the cards "player#banker", two characters a card.
 */
public class BaccaratResultTest {

    private static BaccaratResult round(String result, String cards) {
        BaccaratResult r = new BaccaratResult(result);
        r.cards = cards;
        return r;
    }

    @Test
    public void flagsOfTheResultString() {
        BaccaratResult banker = round("100100000000", "s2h3#d4c2");
        assertTrue(banker.isBanker());
        assertFalse(banker.isPlayer());
        assertFalse(banker.isTie());
        assertTrue(banker.isBankerPair());
        assertFalse(banker.isPlayerPair());
        // The roadmap reads the same flags: red with the upper (banker pair) marker.
        assertTrue(banker.red() && !banker.blue() && !banker.green());
        assertTrue(banker.hasUpper());
        assertFalse(banker.hasLower());

        BaccaratResult player = round("010011000010", "s9h9#d4c2");
        assertTrue(player.isPlayer() && player.blue());
        assertTrue(player.isPlayerPair() && player.hasLower());
        assertTrue(player.isBig());
        assertTrue(player.is(BaccaratResult.PLAYER_NATURAL_9));
        assertFalse(player.isBankerNatural9());

        BaccaratResult tie = round("001000100000", "s2h3#d4c2");
        assertTrue(tie.isTie() && tie.green());
        assertTrue(tie.isSmall());
        assertFalse(tie.isBanker() || tie.isPlayer());
    }

    @Test
    public void sameOutcomeIsEqualWhateverThePairs() {
        BaccaratResult banker = new BaccaratResult("100000000000");
        assertTrue(banker.equals(new BaccaratResult("100110000000")));
        assertFalse(banker.equals(new BaccaratResult("010000000000")));
        assertFalse(banker.equals(new BaccaratResult("001000000000")));
    }

    @Test
    public void pointsFromTheCards() {
        // Banker 7 + 9 = 16 counts 6; king counts nothing.
        assertTrue(round("100000000000", "s2h3#h7d9").isBanker6());
        assertTrue(round("100000000000", "s2h3#skd6").isBanker6());
        assertFalse(round("100000000000", "s2h3#h7d8").isBanker6());
        assertFalse(round("010000000000", "s3h3#h3d3").isBanker6());

        // A tie on a natural: a two-card hand of 8 or 9.
        assertTrue(round("001000000000", "s4h4#d4c4").isTieOnNatural());
        assertFalse(round("001000000000", "s3h3c2#d2d3c3").isTieOnNatural());
        assertFalse(round("001000000000", "s2h3#d2c3").isTieOnNatural());
    }
}
