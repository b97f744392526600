/*
 * Wires a SuperHiloRow's three labels and its card holder to views found by id, and clears them on
 * unbind. The card holder is looked up as a CardsHolder, so the view under card_holder must have
 * that type for the lookup to succeed.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;

public class ResultsListView$SuperHiloRow_ViewBinding implements Unbinder {
  private ResultsListView.SuperHiloRow target;

  public ResultsListView$SuperHiloRow_ViewBinding(ResultsListView.SuperHiloRow target) {
    // The row holds its own inflated layout, so it also serves as the source view.
    this(target, target);
  }

  public ResultsListView$SuperHiloRow_ViewBinding(ResultsListView.SuperHiloRow target, View source) {
    this.target = target;

    target.countLabel = Utils.findRequiredViewAsType(source, R.id.count_label, "field 'countLabel'", TextView.class);
    target.hiloLabel = Utils.findRequiredViewAsType(source, R.id.hi_lo_label, "field 'hiloLabel'", TextView.class);
    target.oddevenLabel = Utils.findRequiredViewAsType(source, R.id.odd_even_label, "field 'oddevenLabel'", TextView.class);
    // The type check here matches the CardsHolder field declared in the row.
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'cardHolder'", CardsHolder.class);
  }

  @Override
  public void unbind() {
    ResultsListView.SuperHiloRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above reject any later call.
    this.target = null;

    target.countLabel = null;
    target.hiloLabel = null;
    target.oddevenLabel = null;
    target.cardHolder = null;
  }
}
