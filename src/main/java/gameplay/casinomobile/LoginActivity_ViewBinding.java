/*
 * Connects the login screen's views to fields on a LoginActivity and sends clicks to its handlers.
 * The constructor looks up each view under a root view and assigns it to the target's field. A
 * missing required view throws, while the fingerprint views may be absent. unbind reverses
 * everything once: it clears the fields and detaches the listeners it attached.
 */
package gameplay.casinomobile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses the null to reject a second
   * call.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind can detach their listeners. fingerprintImageView stays
   * null when the layout has no fingerprint image.
   */
  private View loginButtonView;

  private View forgotPasswordView;

  private View fingerprintImageView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view serves as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the hierarchy. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onLoginButtonClick'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener filters rapid repeat taps before they reach onLoginButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginButtonClick(clickedView);
      }
    });
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.usernameInput, "field 'usernameInput'", TextView.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'passwordInput'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.saveCheckBox = Utils.findRequiredViewAsType(source, R.id.saveCheckBox, "field 'saveCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPasswordText' and method 'onForgotPasswordClick'");
    target.forgotPasswordText = Utils.castView(view, R.id.forgot_password, "field 'forgotPasswordText'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForgotPasswordClick(clickedView);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    // The optional lookup yields null when the layout lacks this container, so
    // fingerprintContainer may be null.
    target.fingerprintContainer = Utils.findOptionalViewAsType(source, R.id.fingerprint_container, "field 'fingerprintContainer'", RelativeLayout.class);
    // A plain findViewById returns null instead of throwing, so the fingerprint image is optional.
    // The click listener is attached only when the view exists.
    view = source.findViewById(R.id.img_fingerprint);
    target.fingerprintImage = Utils.castView(view, R.id.img_fingerprint, "field 'fingerprintImage'", ImageView.class);
    if (view != null) {
      fingerprintImageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onFingerprintClick(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.usernameInput = null;
    target.passwordInput = null;
    target.progressBar = null;
    target.saveCheckBox = null;
    target.forgotPasswordText = null;
    target.line1 = null;
    target.line2 = null;
    target.fingerprintContainer = null;
    target.fingerprintImage = null;

    // Removing the listeners stops these views from keeping the activity alive through the
    // anonymous listeners, which capture target.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    if (fingerprintImageView != null) {
      fingerprintImageView.setOnClickListener(null);
      fingerprintImageView = null;
    }
  }
}
