package gameplay.casinomobile;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;

import gameplay.casinomobile.core.BaseActivity;

/**
 * The launcher, and where logout and restarts come back to: it leads to the login form.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void networkAvailable(NetworkInfo networkInfo) {
    }

    @Override
    public void networkDisable() {
    }
}
