/*
 * Fabulous 4 variant of the baccarat screen. It reuses baccarat play but supplies its own game
 * types, result parsing, layout and purple backgrounds. Bets of types 4 and 5 are blocked after
 * round index 70, both when tapped and when a rebet puts a positive amount on them. A logo click
 * posts a ShowPayoutEvent on the bus.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.Fabulous4BetArea;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.events.ShowPayoutEvent;
import gameplay.casinomobile.games.Fabulous4Types;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class Fabulous4Game extends BaccaratGame {

  public Fabulous4Game(Context context, int tableId) {
    super(context, tableId);
  }

  /**
   * For example, a rebet of 5 on type 4 is invalid at round 71 and allowed at round 70, and a zero
   * amount passes at any round.
   */
  @Override
  protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
    boolean valid = true;
    String type = action.type;

    if (gameInfo.roundIndex > 70) {
      if ((type.equals("4") || type.equals("5")) && action.amount.compareTo(BigDecimal.ZERO) > 0) {
        showToast(getContext().getString(R.string.fabulous4_pairs_not_available));
        valid = false;
      }
    }

    return valid;
  }

  @Override
  protected GameInfo createGameInfo(int tableId) {
    return new GameInfo(new Fabulous4Types(), tableId, 12);
  }

  @Override
  public GameResult createResult(ObjectNode result) {
    Fabulous4Result r = new Fabulous4Result(result.get("result").asText());
    r.table = gameInfo.tableId;
    r.roundId = result.get("roundid").asInt();
    r.shoe = result.get("shoe").asInt();
    r.round = result.get("round").asInt();
    r.cards = result.get("cards").asText();
    return r;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_fabulous4;
  }

  @OnClick(2131689762)
  public void logoClick(View view) {
    // Wraps the clicked view in a ShowPayoutEvent on the bus; handling is left to the event's
    // subscribers.
    mBus.post(new ShowPayoutEvent(view));
  }

  @Override
  protected void setupBetAreas() {
    ba = (Fabulous4BetArea) betArea;
    setupBetArea();
  }

  @Override
  protected void setupBetListener(final String type, final ImageView betAt) {
    final ChipsPileSimple chipsPile;

    chipsPile = new ChipsPileSimple(betAt, ba);
    mActionsManager.registerSimple(type, chipsPile);

    // Touch down highlights the bet spot, and touch up either bets or shows the toast, then clears
    // the highlight. Returning true consumes each event so the up arrives after the down.
    betAt.setOnTouchListener(new OnTouchListener() {
      public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          // Unlike rebet validation, this check ignores the amount, so any tap on types 4 or 5
          // after round 70 places nothing.
          if (gameInfo.roundIndex > 70 && (type.equals("4") || type.equals("5"))) {
            showToast(getContext().getString(R.string.fabulous4_pairs_not_available));
          } else {
            Log.d("Bet", "Bet on : " + type);

            betOn(type, chipsPile);
          }

          ba.highlight_ball("");
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          ba.highlight_ball(type);
        }

        return true;
      }
    });
  }

  @Override
  protected void setupTableBg() {
    ImageView bg = (ImageView) findViewById(R.id.table_background_placeholder);
    // In landscape the placeholder uses the per-table drawable table_background_<tableId> while
    // video is shown, and table_bg_purple otherwise.
    if (bg != null && Configuration.landscapeOrientation()) {
      bg.setBackgroundResource(mPlayer.showVideo ?
          getResources().getIdentifier("table_background_" + gameInfo.tableId, "drawable", getContext().getPackageName())
          : getResources().getIdentifier("table_bg_purple", "drawable", getContext().getPackageName())
      );
    }

    if (Configuration.landscapeOrientation()) {
      cardsPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_purple));
    } else {
      cardsPanel.setBackgroundDrawable(getResources().getDrawable(R.drawable.table_background_wide_purple));
    }
  }

  @Override
  protected void setupVideoBackground() {
    videoPlayer.updateLoadingBackground(getResources().getDrawable(
        Configuration.newTheme() ? R.drawable.table_loading_purple : R.drawable.table_loading_purple2
    ));
  }

  /**
   * Replaces the parent's portrait background step with no action; in portrait, setupTableBg gives
   * the cards panel the wide purple drawable.
   */
  @Override
  protected void updatePortraitBackground() {
    // do nothing
  }
}
