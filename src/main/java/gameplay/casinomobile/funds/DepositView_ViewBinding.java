/*
 * Fills and clears the four annotated child-view fields of a DepositView for ButterKnife. The
 * constructors look up each view by id in the source view and store it in the target. unbind sets
 * the fields back to null and may be called only once.
 */
package gameplay.casinomobile.funds;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class DepositView_ViewBinding implements Unbinder {
  private DepositView target;

  public DepositView_ViewBinding(DepositView target) {
    // A custom view binds against itself, so the target is also the view that gets searched.
    this(target, target);
  }

  public DepositView_ViewBinding(DepositView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view is
    // of another type.
    target.minMaxLimit = Utils.findRequiredViewAsType(source, R.id.minMaxLimit, "field 'minMaxLimit'", TextView.class);
    target.depositInput = Utils.findRequiredViewAsType(source, R.id.depositInput, "field 'depositInput'", EditText.class);
    target.depositButton = Utils.findRequiredViewAsType(source, R.id.depositButton, "field 'depositButton'", Button.class);
    target.depositDescription = Utils.findRequiredViewAsType(source, R.id.depositDescription, "field 'depositDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositView target = this.target;
    // Because the first unbind sets target to null, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minMaxLimit = null;
    target.depositInput = null;
    target.depositButton = null;
    target.depositDescription = null;
  }
}
