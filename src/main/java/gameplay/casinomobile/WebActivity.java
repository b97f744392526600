/*
 * Shows a web page under a toolbar. onCreate inflates the layout, makes the toolbar the action bar
 * with an empty title and an up arrow, and loads the URL from the launching intent's EXTRA_URL
 * extra into the custom web view. Pressing up finishes the activity, and the empty network
 * callbacks make connectivity changes do nothing here.
 */
package gameplay.casinomobile;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.webview.WebViewEx;

public class WebActivity extends BaseActivity {

    public static final String EXTRA_URL = "EXTRA_URL";

    @Override
    public void networkAvailable(NetworkInfo info) {
    }

    @Override
    public void networkDisable() {
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebViewEx webview = (WebViewEx) findViewById(R.id.webview);

        // Nothing is loaded when the intent carries no extras or no URL string, so the web view
        // stays blank.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String url = extras.getString(EXTRA_URL);
            if (url != null) {
                webview.loadUrl(url);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
