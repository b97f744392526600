/*
 * A screen that inflates activity_test and binds its login button, with empty network callbacks.
 */
package gameplay.casinomobile;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.core.BaseActivity;

/**
 * A debug screen holding a login button.
 */
public class TestActivity extends BaseActivity {

    @BindView(R.id.loginButton)
    Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must follow setContentView so the button is found in the inflated layout; no
        // click handler is set on it here.
        ButterKnife.bind(this);
    }

    @Override
    public void networkAvailable(NetworkInfo networkInfo) {
    }

    @Override
    public void networkDisable() {
    }
}
