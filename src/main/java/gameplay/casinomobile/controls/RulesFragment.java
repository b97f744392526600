/*
 * Shows the rules page in a fragment. onCreateView builds a RulesView, which inflates its layout,
 * binds its action bar and web view, and sets the bar's title. onStart then loads the rules URL
 * into the web view. Loading in onStart relies on onCreateView having already run, since mRules is
 * set only there.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.utils.Configuration;

public class RulesFragment extends Fragment {

    private RulesView mRules;

    public RulesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRules = new RulesView(getActivity());
        return mRules;
    }

    @Override
    public void onStart() {
        super.onStart();
        mRules.load();
    }

    class RulesView extends LinearLayout {

        @BindView(R.id.actionbar)
        ActionBar actionBar;

        @BindView(R.id.web_view)
        WebView webView;

        public RulesView(Context context) {
            super(context);
            inflate(context, R.layout.fragment_rules, this);
            // Binding must come after the inflate, because the bound ids exist only once the
            // layout is attached under this view.
            ButterKnife.bind(this);
            actionBar.title.setText(getString(R.string.title_activity_rules));
        }

        public void load() {
            webView.loadUrl(Configuration.RULES_URL);
        }
    }

}
