/*
 * Butter Knife style binding that finds the required login button in the activity's view tree and
 * assigns it to the activity, then clears that field on unbind. The one-argument constructor
 * searches from the window's decor view.
 */
package gameplay.casinomobile;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", Button.class);
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // A second unbind finds target already nulled and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginButton = null;
    }
}
