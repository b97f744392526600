/*
 * Binds the rules view's action bar and web view from its inflated layout by id and clears both
 * references on unbind. The one-argument constructor uses the view itself as the root to search.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;

public class RulesFragment$RulesView_ViewBinding implements Unbinder {
  private RulesFragment.RulesView target;

  public RulesFragment$RulesView_ViewBinding(RulesFragment.RulesView target) {
    this(target, target);
  }

  public RulesFragment$RulesView_ViewBinding(RulesFragment.RulesView target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionBar'", ActionBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    RulesFragment.RulesView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.webView = null;
  }
}
