/*
 * Parses a two-character card code: the first character is the suit and the second is the rank,
 * with 't' mapped to "10". getValue returns A=1, J=11, Q=12, K=13, and otherwise the number
 * itself.
 */
package gameplay.casinomobile.domains;

public class Card {

  public String code;
  public String suit;
  public String rank;

  public Card(String code) {
    this.code = code.toLowerCase();
    this.suit = String.valueOf(this.code.charAt(0));
    this.rank = String.valueOf(this.code.charAt(1));

    if (this.rank.equals("t")) this.rank = "10";
  }

  public int getValue() {
    return (rank.equals("a"))
        ? 1
        : (rank.equals("j"))
        ? 11
        : (rank.equals("q"))
            ? 12
            : (rank.equals("k")) ? 13 : Integer.valueOf(this.rank);
  }

}
