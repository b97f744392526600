/*
 * Butter Knife binding for WebWindow. The constructor looks up the web view and progress bar by id
 * in the source view and stores them on the window, and unbind clears those fields and drops the
 * window.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class WebFragment$WebWindow_ViewBinding implements Unbinder {
  private WebFragment.WebWindow target;

  public WebFragment$WebWindow_ViewBinding(WebFragment.WebWindow target) {
    // The window inflates its own children, so it is both the object being filled and the view
    // searched.
    this(target, target);
  }

  public WebFragment$WebWindow_ViewBinding(WebFragment.WebWindow target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebFragment.WebWindow target = this.target;
    // A second unbind fails here, because the first one nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progress_bar = null;

    this.target = null;
  }
}
