/*
 * Models a colour dice round. The string constructor splits result on '#' into dice values, sums
 * them, and derives the tie, small, big, odd and even flags that the getters return and
 * annouceResult voices. The trend-board methods all return fixed values, and equals is always
 * false.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class ColordiceResult extends GameResult {

  public int table;
  public int round;
  public int shoe;
  public int total;
  public String result;
  public String cards;
  public ArrayList<Integer> dices;
  @JsonProperty("roundid")
  public long roundId;
  private Boolean odd;
  private Boolean even;
  private Boolean big;
  private Boolean small;
  private Boolean tie;

  /**
   * The no-argument constructor leaves result and dices unset and every flag false. annouceResult
   * and getDice need dices to be filled.
   */
  public ColordiceResult() {
    super();

    total = 0;
    odd = false;
    even = false;
    big = false;
    small = false;
    tie = false;
  }

  public ColordiceResult(String result) {
    super();

    total = 0;
    odd = false;
    even = false;
    big = false;
    small = false;
    tie = false;

    this.result = result;
    String[] sDices = this.result.split("#");

    dices = new ArrayList<Integer>();
    total = 0;

    for (int i = 0; i < sDices.length; i++) {
      int dice = Integer.parseInt(sDices[i]);
      dices.add(dice);
      total += dice;
    }

    // A total of 13 or 26 is a tie and gets no size; otherwise 3 to 19 is small and 20 to 36 is
    // big. For example, 4#5#4 sums to 13, a tie, and 6#6#6 sums to 18, small and even.
    if ((total == 13) || (total == 26)) {
      tie = true;
    } else if ((total >= 3) && (total <= 19)) {
      small = true;
    } else if ((total >= 20) && (total <= 36)) {
      big = true;
    }

    // Parity is set only for totals that are not a tie, so a tie leaves both odd and even false.
    if (tie == false) {
      even = (total % 2 == 0) ? true : false;
      odd = (even == true) ? false : true;
    }
  }

  @Override
  public void annouceResult() {
    // Reads the first three dice by index, so dices must hold at least three values. A 5 plays
    // "sfx_point5".
    SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(0)));
    SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(1)));
    SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(2)));

    // Any total that is not big, including a tie, plays the small clip.
    if (big) {
      SoundManager.append(R.raw.sfx_big);
    } else {
      SoundManager.append(R.raw.sfx_small);
    }
  }

  @Override
  public String pearlText(Context context) {
    return null;
  }

  @Override
  public int greenCount() {
    return 0;
  }

  @Override
  public void increaseGreenCount() {
  }

  @Override
  public void init() {
  }

  @Override
  public long roundId() {
    return roundId;
  }

  @Override
  public boolean red() {
    return false;
  }

  @Override
  public boolean blue() {
    return false;
  }

  @Override
  public boolean green() {
    return false;
  }

  @Override
  public boolean hasLower() {
    return false;
  }

  @Override
  public boolean hasUpper() {
    return false;
  }

  @Override
  public boolean equals(Trendable obj) {
    return false;
  }

  public int getDice(int i) {
    return dices.get(i);
  }

  public Boolean tie() {
    return tie;
  }

  public Boolean even() {
    return even;
  }

  public Boolean odd() {
    return odd;
  }

  public Boolean big() {
    return big;
  }

  public Boolean small() {
    return small;
  }

}
