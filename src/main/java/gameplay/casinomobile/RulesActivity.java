package gameplay.casinomobile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.utils.Configuration;

/**
 * Shows the rules page: RULES_URL from the settings, or the rules_url string when none is set.
 */
public class RulesActivity extends AppCompatActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);
        ButterKnife.bind(this);
        webView.loadUrl(Configuration.RULES_URL == null
                ? getString(R.string.rules_url) : Configuration.getRulesUrl());
    }
}
