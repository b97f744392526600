/*
 * Shows a URL in a JavaScript-enabled web view whose pages can call back into the app.
 * onCreateView injects the bus and user, recovers the URL from the arguments, and builds a
 * WebWindow. onStart loads a page, and onStop stops loading and remembers the current page in
 * prevUrl, so the next start resumes there instead of at the starting URL. Back navigation walks
 * the web history and, once that is empty, posts a close event on the bus.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.CloseFragmentEvent;
import gameplay.casinomobile.events.SelectLobbyEvent;

import javax.inject.Inject;

public class WebFragment extends Fragment {
    @Inject Bus bus;
    @Inject public User player;
    private WebWindow mWindow;

    private String url;
    private String prevUrl;

    /**
     * The title argument is not stored. Only the URL is kept, in a plain field and in the
     * arguments bundle.
     */
    public static WebFragment create(String title, String url) {
        WebFragment fragment = new WebFragment();
        fragment.url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mWindow exists only after onCreateView, so calling this earlier throws a
     * NullPointerException.
     */
    public void goBack() {
        mWindow.goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity)getActivity()).inject(this);
        // The plain field is lost when the system recreates the fragment, so the arguments bundle
        // is the fallback source of the URL.
        if (url == null && getArguments() != null) url = getArguments().getString("url");
        mWindow = new WebWindow(getActivity());
        return mWindow;
    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow.load();
    }

    @Override public void onStop(){
        super.onStop();
        mWindow.stop();
    }

    class JSBinding {
        @JavascriptInterface
        public void logout() {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }

        @JavascriptInterface
        public void openLiveCasino() {
            // Posts a lobby selection with an empty string as its argument, leaving the response
            // to bus subscribers.
            bus.post(new SelectLobbyEvent(""));
        }
    }

    class WebWindow extends LinearLayout {
        @BindView(R.id.web_view) WebView webView;
        @BindView(R.id.progress_bar) ProgressBar progress_bar;

        CookieManager cookieManager;
        final Context myApp;
        String sessionCookie;
        Runnable runnable;

        public WebWindow(final Context context) {
            super(context);

            // The inflated layout must contain web_view and progress_bar; the binder throws if
            // either is missing.
            inflate(context, R.layout.fragment_rules,this);
            ButterKnife.bind(this);
            myApp = context;

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Pages call these methods as Native.logout() and Native.openLiveCasino().
            webView.addJavascriptInterface(new JSBinding(), "Native");
            CookieManager.getInstance().acceptCookie();
        }

        public void goBack() {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                // With no web history left, the fragment asks its host to close it instead.
                bus.post(new CloseFragmentEvent());
            }
        }

        public void home() {
            webView.loadUrl(url);
        }

        public void load() {
            // prevUrl is only set by stop, so the first start loads url and each later start
            // reloads the page last shown.
            if (prevUrl != null) webView.loadUrl(prevUrl); else webView.loadUrl(url);
        }

        public void stop() {
            webView.stopLoading();
            // If no page has loaded, getUrl returns null, and the next load falls back to url.
            prevUrl = webView.getUrl();
        }
    }
}
