/*
 * Fills the eight view fields of a FantanHeader from views found by id under a source view, and
 * clears them on unbind. Besides the common fields it binds total_label, fan and dice. unbind is
 * allowed only once.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class HistoryDetailPage$FantanHeader_ViewBinding implements Unbinder {
  /**
   * Header being bound; null after unbind.
   */
  private HistoryDetailPage.FantanHeader target;

  /**
   * The header is used as both target and source.
   */
  public HistoryDetailPage$FantanHeader_ViewBinding(HistoryDetailPage.FantanHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$FantanHeader_ViewBinding(HistoryDetailPage.FantanHeader target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type throws, with the quoted text naming the field, so the
    // source must contain all eight ids.
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", ImageView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.betNo = Utils.findRequiredViewAsType(source, R.id.bet_no, "field 'betNo'", TextView.class);
    target.gameCode = Utils.findRequiredViewAsType(source, R.id.game_code, "field 'gameCode'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.winLose = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLose'", DecimalField.class);
    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", ImageView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.FantanHeader target = this.target;
    // The first unbind nulls this.target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field so the header stops holding its views through them.
    target.resultIcon = null;
    target.totalLabel = null;
    target.betNo = null;
    target.gameCode = null;
    target.date = null;
    target.winLose = null;
    target.fan = null;
    target.dice = null;
  }
}
