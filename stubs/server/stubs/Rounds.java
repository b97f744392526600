/*
 * Each call to draw makes one Round by switching on the game name, and an unknown name throws.
 * Card games remove cards from the end of a shoe list that the caller keeps between rounds, and
 * record each card as {position, card}. Dice, roulette and tambola use the caller's Random
 * instead. draw never checks how many cards are left, and take on an empty shoe throws
 * IndexOutOfBoundsException, so the caller must replace the shoe using shoe() and shoeSize(). Each
 * result flag string is built in the same order as the tag list passed to win(), so the two must
 * change together.
 */
package stubs;

import gameplay.casinomobile.games.TambolaTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the live game server's dealer: draws one round of each table game (cards from the
 * table's shoe, dice or ball at random) and works out what the app's domains.*Result classes read
 * (the result string and the cards string), the cards dealt by position, and the winning bet tags.
 */
final class Rounds {
    /** One drawn round. */
    static final class Round {
        final List<Object[]> deals = new ArrayList<>(); // {pos, card}
        String result;
        String cards;
        final Set<String> winners = new HashSet<>();
        /** Win per unit staked on a tag as the round sets it (super hi-lo); the rest are in the data file. */
        final Map<String, Double> odds = new HashMap<>();
    }

    private static final String RANKS = "A23456789TJQK";

    private Rounds() {
    }

    /** A shuffled shoe of the given number of 52-card decks, drawn from the end. */
    static List<String> shoe(int decks, Random rnd) {
        List<String> shoe = new ArrayList<>();
        for (int d = 0; d < decks; d++) {
            for (char s : "SHDC".toCharArray()) {
                for (char r : RANKS.toCharArray()) {
                    shoe.add("" + s + r);
                }
            }
        }
        Collections.shuffle(shoe, rnd);
        return shoe;
    }

    /** Decks per shoe and the cards a round may need, so a new shoe starts when fewer remain. */
    static int[] shoeSize(String game) {
        // Super hi-lo deals 15 rounds from one deck; the other games an 8-deck shoe.
        return game.equals("super_hilo") ? new int[] {1, 38} : new int[] {8, 20};
    }

    static int value(String card) {
        return RANKS.indexOf(card.charAt(1)) + 1;
    }

    private static int point(List<String> hand) {
        int p = 0;
        for (String c : hand) {
            p += value(c) < 10 ? value(c) : 0;
        }
        return p % 10;
    }

    private static String join(List<String> hand) {
        StringBuilder sb = new StringBuilder();
        for (String c : hand) {
            sb.append(c);
        }
        return sb.toString();
    }

    private static String flags(boolean... set) {
        StringBuilder sb = new StringBuilder();
        for (boolean b : set) {
            sb.append(b ? '1' : '0');
        }
        return sb.toString();
    }

    /** Adds tags[i] to the winners for each '1' in the result flags (null tags pay nothing). */
    private static void win(Round r, String... tags) {
        for (int i = 0; i < tags.length; i++) {
            if (tags[i] != null && r.result.charAt(i) == '1') {
                r.winners.add(tags[i]);
            }
        }
    }

    private static String take(List<String> shoe, Round r, int pos) {
        String card = shoe.remove(shoe.size() - 1);
        r.deals.add(new Object[] {pos, card});
        return card;
    }

    static Round draw(String game, List<String> shoe, Random rnd) {
        Round r = new Round();
        switch (game) {
            case "baccarat": case "lucky_baccarat": case "fabulous4": case "sevenup": baccarat(game, shoe, r); break;
            case "dragontiger": dragonTiger(shoe, r); break;
            case "threepicture": threePictures(shoe, r); break;
            case "super_threepicture": superThreePictures(shoe, r); break;
            case "fantan": case "super_fantan": fantan(game, shoe, r); break;
            case "super_hilo": hilo(shoe, r); break;
            case "sicbo": sicbo(rnd, r); break;
            case "colordice": colordice(rnd, r); break;
            case "roulette": roulette(rnd, r); break;
            case "tambola": tambola(rnd, r); break;
            default: throw new IllegalArgumentException("unknown game " + game);
        }
        return r;
    }

    /** Punto banco with the tableau; seven up starts the player hand with the fixed card "A7". */
    private static void baccarat(String game, List<String> shoe, Round r) {
        List<String> p = new ArrayList<>(), b = new ArrayList<>();
        boolean sevenUp = game.equals("sevenup");
        if (sevenUp) {
            p.add("A7"); // the app places it at position 1 itself
        } else {
            p.add(take(shoe, r, 1));
        }
        b.add(take(shoe, r, 2));
        p.add(take(shoe, r, 3));
        b.add(take(shoe, r, 4));
        int pp = point(p), bp = point(b);
        if (pp < 8 && bp < 8) {
            String third = null;
            if (pp <= 5) {
                third = take(shoe, r, 5);
                p.add(third);
            }
            int v = third == null ? -1 : value(third) < 10 ? value(third) : 0;
            boolean bankerDraws = third == null ? bp <= 5 : bp <= 2 || (bp == 3 && v != 8)
                    || (bp == 4 && v >= 2 && v <= 7) || (bp == 5 && v >= 4 && v <= 7) || (bp == 6 && (v == 6 || v == 7));
            if (bankerDraws) {
                b.add(take(shoe, r, 6));
            }
            pp = point(p);
            bp = point(b);
        }
        boolean bw = bp > pp, pw = pp > bp, tie = pp == bp;
        boolean bPair = b.get(0).charAt(1) == b.get(1).charAt(1), pPair = p.get(0).charAt(1) == p.get(1).charAt(1);
        r.cards = join(p) + "#" + join(b);
        int winPoint = bw ? bp : pp;
        switch (game) {
            case "baccarat":
                r.result = flags(bw, pw, tie, bPair, pPair, p.size() + b.size() > 4, p.size() + b.size() == 4,
                        b.size() == 2 && bp == 8, p.size() == 2 && pp == 8, b.size() == 2 && bp == 9, p.size() == 2 && pp == 9,
                        bw && bp == 6);
                win(r, "1", "2", "3", "4", "5", null, null, "8", "9", "10", "11", "12");
                break;
            case "fabulous4":
                r.result = flags(bw, pw, tie, bPair, pPair, bw && bp == 4, pw && pp == 4);
                win(r, "1", "2", "3", "4", "5", "6", "7");
                break;
            case "sevenup":
                int sevens = 0;
                for (String c : p) {
                    sevens += value(c) == 7 ? 1 : 0;
                }
                for (String c : b) {
                    sevens += value(c) == 7 ? 1 : 0;
                }
                r.result = flags(bw && bp == 7, pw && pp == 7, tie && pp == 7, bw && bp != 7, pw && pp != 7, tie && pp != 7,
                        sevens == 2, sevens == 3, sevens == 4, sevens == 5, sevens == 6);
                r.winners.add(bw ? "1" : pw ? "2" : "3");
                if (sevens >= 2) {
                    r.winners.add("4");
                }
                break;
            default: // lucky_baccarat: colours by the first card of each hand, bands by the winning point
                boolean bRed = "HD".indexOf(b.get(0).charAt(0)) >= 0, pRed = "HD".indexOf(p.get(0).charAt(0)) >= 0;
                int band = winPoint == 0 ? -1 : (winPoint - 1) / 3;
                r.result = flags(bw, pw, tie, !bRed, bRed, !pRed, pRed, bw && bp == 6, bPair, pPair,
                        bw && band == 0, bw && band == 1, bw && band == 2, pw && band == 0, pw && band == 1, pw && band == 2,
                        tie && band == 0, tie && band == 1, tie && band == 2);
                win(r, "A", "B", "C", "E", "F", "G", "H", "R", "T", "S", "O", "P", "Q", "L", "M", "N", "X", "Y", "Z");
        }
    }

    private static void dragonTiger(List<String> shoe, Round r) {
        String d = take(shoe, r, 1), t = take(shoe, r, 2);
        int dv = value(d), tv = value(t);
        r.cards = d + "#" + t;
        r.result = flags(dv > tv, tv > dv, dv == tv, dv % 2 == 1, tv % 2 == 1, dv % 2 == 0, tv % 2 == 0);
        win(r, "1", "2", "3", "4", "5", "6", "7");
    }

    /** Three-pictures score: three pictures beat all, then the point, then the number of pictures. */
    private static int score(List<String> hand) {
        int pictures = 0;
        for (String c : hand) {
            pictures += value(c) > 10 ? 1 : 0;
        }
        return pictures == 3 ? 1000 : point(hand) * 10 + pictures;
    }

    /** {pair, flush, straight, three of a kind, straight flush}, each exclusive of the better ones. */
    private static boolean[] handKinds(List<String> h) {
        int[] v = {value(h.get(0)), value(h.get(1)), value(h.get(2))};
        java.util.Arrays.sort(v);
        boolean flush = h.get(0).charAt(0) == h.get(1).charAt(0) && h.get(1).charAt(0) == h.get(2).charAt(0);
        boolean straight = (v[1] == v[0] + 1 && v[2] == v[1] + 1) || (v[0] == 1 && v[1] == 12 && v[2] == 13);
        boolean three = v[0] == v[2];
        boolean pair = !three && (v[0] == v[1] || v[1] == v[2]);
        return new boolean[] {pair, flush && !straight, straight && !flush, three, straight && flush};
    }

    private static boolean any(boolean[] b) {
        for (boolean x : b) {
            if (x) {
                return true;
            }
        }
        return false;
    }

    /** Three players and the dealer; hand h (1..4, 4 = dealer) takes positions h, h+4 and h+8. */
    private static void threePictures(List<String> shoe, Round r) {
        List<List<String>> hands = new ArrayList<>();
        for (int h = 0; h < 4; h++) {
            hands.add(new ArrayList<String>());
        }
        for (int pos = 1; pos <= 12; pos++) {
            hands.get((pos - 1) % 4).add(take(shoe, r, pos));
        }
        StringBuilder res = new StringBuilder();
        int dealer = score(hands.get(3));
        for (int i = 0; i < 3; i++) {
            int s = score(hands.get(i));
            boolean[] kinds = handKinds(hands.get(i));
            res.append(flags(s > dealer, s < dealer, s == dealer, s == 1000, kinds[0], kinds[1], kinds[2], kinds[3], kinds[4]));
            String tag = "" + (char) ('B' + i);
            if (s != dealer) {
                r.winners.add(tag + (s > dealer ? "1" : "2"));
            } else {
                r.winners.add(tag + "3");
            }
            if (s == 1000) {
                r.winners.add(tag + "4");
            }
            if (any(kinds)) {
                r.winners.add(tag + "5");
            }
        }
        boolean[] dealerKinds = handKinds(hands.get(3));
        res.append(flags(dealerKinds));
        if (any(dealerKinds)) {
            r.winners.add("A5");
        }
        r.result = res.toString();
        r.cards = join(hands.get(0)) + "#" + join(hands.get(1)) + "#" + join(hands.get(2)) + "#" + join(hands.get(3));
    }

    /** Player at positions 1, 3, 5 and banker at 2, 4, 6; cards 5 and 6 are the squeezed ones. */
    private static void superThreePictures(List<String> shoe, Round r) {
        List<String> p = new ArrayList<>(), b = new ArrayList<>();
        for (int pos = 1; pos <= 6; pos++) {
            (pos % 2 == 1 ? p : b).add(take(shoe, r, pos));
        }
        int ps = score(p), bs = score(b);
        boolean[] playerKinds = handKinds(p), bankerKinds = handKinds(b);
        r.result = flags(ps > bs, ps == 1000, playerKinds[0], playerKinds[1], playerKinds[2], playerKinds[3], playerKinds[4],
                bs > ps, bs == 1000, bankerKinds[0], bankerKinds[1], bankerKinds[2], bankerKinds[3], bankerKinds[4], ps == bs);
        r.cards = join(p) + "#" + join(b);
        r.winners.add(ps > bs ? "P1" : bs > ps ? "B1" : "BP");
        if (ps == 1000) {
            r.winners.add("P3");
        }
        if (any(playerKinds)) {
            r.winners.add("P2");
        }
        if (bs == 1000) {
            r.winners.add("B3");
        }
        if (any(bankerKinds)) {
            r.winners.add("B2");
        }
    }

    /**
     * Six cards; the fan is their total modulo 4 (0 counts as 4). Small, big and tie compare the total
     * with 42 (the "42" spot). Super fan-tan deals in the order 5, 2, 3, 4, 1, 6.
     */
    private static void fantan(String game, List<String> shoe, Round r) {
        int[] order = game.equals("super_fantan") ? new int[] {5, 2, 3, 4, 1, 6} : new int[] {1, 2, 3, 4, 5, 6};
        String[] byPos = new String[7];
        int total = 0;
        for (int pos : order) {
            byPos[pos] = take(shoe, r, pos);
            total += value(byPos[pos]);
        }
        StringBuilder cards = new StringBuilder();
        for (int pos = 1; pos <= 6; pos++) {
            cards.append(byPos[pos]);
        }
        r.cards = cards.toString();
        int fan = total % 4 == 0 ? 4 : total % 4;
        int[][] nims = {{1, 2}, {1, 3}, {1, 4}, {2, 1}, {2, 3}, {2, 4}, {3, 1}, {3, 2}, {3, 4}, {4, 1}, {4, 2}, {4, 3}};
        int[][] kwoks = {{1, 2}, {1, 4}, {2, 3}, {3, 4}};
        StringBuilder res = new StringBuilder(flags(fan % 2 == 1, fan % 2 == 0, fan == 1, fan == 2, fan == 3, fan == 4));
        List<String> tags = new ArrayList<>(java.util.Arrays.asList("A1", "A2", "F1", "F2", "F3", "F4"));
        for (int[] n : nims) {
            res.append(flags(fan == n[0]));
            tags.add(game.equals("fantan") ? "N" + n[0] + n[1] : null);
        }
        for (int[] k : kwoks) {
            res.append(flags(fan == k[0] || fan == k[1]));
            tags.add(game.equals("fantan") ? "K" + k[0] + k[1] : null);
        }
        res.append(flags(total < 42, total > 42, total == 42));
        tags.addAll(java.util.Arrays.asList("G1", "G2", "TP"));
        r.result = res.toString();
        win(r, tags.toArray(new String[0]));
    }

    /** One card a round against 7; payouts follow the cards left in the shoe (95% of fair odds). */
    private static void hilo(List<String> shoe, Round r) {
        String[] tags = {"B", "A", "C", "D", "X"};
        int[] counts = new int[5];
        for (String c : shoe) {
            int v = value(c);
            counts[0] += v > 7 ? 1 : 0;
            counts[1] += v < 7 ? 1 : 0;
            counts[2] += v % 2 == 1 && v != 7 ? 1 : 0;
            counts[3] += v % 2 == 0 ? 1 : 0;
            counts[4] += v == 7 ? 1 : 0;
        }
        for (int i = 0; i < 5; i++) {
            if (counts[i] > 0) {
                r.odds.put(tags[i], Math.floor((shoe.size() / (double) counts[i] - 1) * 95) / 100);
            }
        }
        String card = take(shoe, r, 53 - shoe.size());
        int v = value(card);
        boolean big = v > 7, small = v < 7, odd = v % 2 == 1 && v != 7, even = v % 2 == 0;
        r.result = flags(big, small, odd, even, v == 7, big && odd, big && even, small && odd, small && even);
        r.cards = "#" + card;
        win(r, "B", "A", "C", "D", "X", "G", "H", "E", "F");
    }

    private static void sicbo(Random rnd, Round r) {
        int[] d = {rnd.nextInt(6) + 1, rnd.nextInt(6) + 1, rnd.nextInt(6) + 1};
        int total = d[0] + d[1] + d[2];
        boolean triple = d[0] == d[1] && d[1] == d[2];
        r.result = "" + d[0] + d[1] + d[2];
        r.cards = r.result;
        if (!triple) {
            r.winners.add(total >= 11 ? "A1" : "A2");
            r.winners.add(total % 2 == 1 ? "A3" : "A4");
        } else {
            r.winners.add("E1");
            r.winners.add("D" + d[0]);
        }
        if (total >= 4 && total <= 17) {
            r.winners.add("B" + total);
        }
        int g = 0;
        for (int a = 1; a <= 6; a++) {
            int n = (d[0] == a ? 1 : 0) + (d[1] == a ? 1 : 0) + (d[2] == a ? 1 : 0);
            if (n > 0) {
                r.winners.add("C" + a);
            }
            if (n >= 2) {
                r.winners.add("F" + a);
            }
            for (int b = a + 1; b <= 6; b++) {
                g++;
                boolean hasB = d[0] == b || d[1] == b || d[2] == b;
                if (n > 0 && hasB) {
                    r.winners.add("G" + g);
                }
            }
        }
    }

    /**
     * Three dice of 1..12 told as "a#b#c"; the result is the '#'-joined winning tags. Colours are
     * taken as 1-4 red, 5-8 blue, 9-12 green.
     */
    private static void colordice(Random rnd, Round r) {
        int[] d = {rnd.nextInt(12) + 1, rnd.nextInt(12) + 1, rnd.nextInt(12) + 1};
        int total = d[0] + d[1] + d[2];
        r.cards = d[0] + "#" + d[1] + "#" + d[2];
        if (total != 13 && total != 26) {
            r.winners.add(total <= 19 ? "A1" : "A2");
            r.winners.add(total % 2 == 1 ? "B1" : "B2");
        }
        int[] colours = new int[3];
        for (int a = 1; a <= 12; a++) {
            int n = (d[0] == a ? 1 : 0) + (d[1] == a ? 1 : 0) + (d[2] == a ? 1 : 0);
            if (n > 0) {
                r.winners.add("F" + a);
                colours[(a - 1) / 4] += n;
            }
            if (n >= 2) {
                r.winners.add("D" + a);
            }
        }
        for (int c = 0; c < 3; c++) {
            for (int k = 1; k <= colours[c]; k++) {
                r.winners.add("C" + ((k - 1) * 3 + c + 1));
            }
            if (colours[c] == 3) {
                r.winners.add("C10");
            }
        }
        StringBuilder res = new StringBuilder();
        for (String t : r.winners) {
            res.append(res.length() == 0 ? "" : "#").append(t);
        }
        r.result = res.toString();
    }

    private static final List<Integer> RED = java.util.Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);

    private static void spot(Round r, int ball, String tag, int... numbers) {
        for (int n : numbers) {
            if (n == ball) {
                r.winners.add(tag);
            }
        }
    }

    /** Single-zero wheel; every spot of the table layout (straights, splits, corners, lines...). */
    private static void roulette(Random rnd, Round r) {
        int n = rnd.nextInt(37);
        r.result = "" + n;
        r.cards = r.result;
        r.winners.add("F" + n);
        if (n > 0) {
            r.winners.add(RED.contains(n) ? "A1" : "A2");
            r.winners.add(n % 2 == 1 ? "B1" : "B2");
            r.winners.add(n > 18 ? "C1" : "C2");
            r.winners.add("D" + ((n - 1) / 12 + 1));
            r.winners.add("E" + ((n - 1) % 3 + 1));
        }
        for (int i = 1; i <= 36; i++) {
            spot(r, n, "G" + i, i <= 3 ? 0 : i - 3, i);
        }
        for (int k = 0; k < 12; k++) {
            spot(r, n, "G" + (37 + 2 * k), 3 * k + 1, 3 * k + 2);
            spot(r, n, "G" + (38 + 2 * k), 3 * k + 2, 3 * k + 3);
            spot(r, n, "H" + (k + 3), 3 * k + 1, 3 * k + 2, 3 * k + 3);
        }
        for (int k = 1; k <= 11; k++) {
            spot(r, n, "J" + (2 * k - 1), 3 * k - 2, 3 * k - 1, 3 * k + 1, 3 * k + 2);
            spot(r, n, "J" + (2 * k), 3 * k - 1, 3 * k, 3 * k + 2, 3 * k + 3);
            spot(r, n, "K" + k, 3 * k - 2, 3 * k - 1, 3 * k, 3 * k + 1, 3 * k + 2, 3 * k + 3);
        }
        spot(r, n, "J23", 0, 1, 2, 3);
        spot(r, n, "H1", 0, 1, 2);
        spot(r, n, "H2", 0, 2, 3);
    }

    /** Ball 1..12: every spot whose balls, as the app's TambolaTypes lists them (and lights them), hold it. */
    private static void tambola(Random rnd, Round r) {
        int n = rnd.nextInt(12) + 1;
        r.result = "" + n;
        r.cards = r.result;
        for (char kind : "NABCDE".toCharArray()) {
            for (int i = 1; i <= 12; i++) {
                if (TambolaTypes.typeToList("" + kind + i).contains(n)) {
                    r.winners.add("" + kind + i);
                }
            }
        }
    }
}
