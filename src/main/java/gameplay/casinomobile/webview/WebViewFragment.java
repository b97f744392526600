/*
 * Fragment that shows a WebViewEx page, with the URL given in its argument Bundle. newInstance and
 * makeArgs put the URL under PARAMS_URI. onCreateView inflates the layout, binds webView, connects
 * the host activity as listener when it implements the interface, then loads the arguments through
 * load. The pause, resume and destroy callbacks are passed on to webView. onDestroy sets it to
 * null, which the null check in handleBackPressed allows for.
 */
package gameplay.casinomobile.webview;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;

import java.util.ArrayList;

import javax.inject.Inject;

public class WebViewFragment extends BaseFragment {
    public static final String PARAMS_URI = "PARAMS_URI";
    public static final String PARAMS_IS_SLOT = "PARAMS_IS_SLOT";
    public static final String PARAMS_FRAGMENT_NAME = "PARAMS_FRAGMENT_NAME";

    @Inject
    User user;
    @Inject
    Router router;
    @BindView(R.id.webView)
    WebViewEx webView;
    boolean isSlot;
    String uri;
    String fragmentName;
    private int index = 0;

    /**
     * Returns the Bundle without attaching it, so the caller must pass it to setArguments itself.
     */
    public static Bundle makeArgs(String uri) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_URI, uri);
        return bundle;
    }

    public static WebViewFragment newInstance(String uri) {
        WebViewFragment fragment = new WebViewFragment();
        // With a null uri no arguments are set, and onCreateView then skips loading altogether.
        if (uri != null) {
            Bundle bundle = new Bundle();
            bundle.putString(PARAMS_URI, uri);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public boolean displayNavBar() {
        return false;
    }

    @Override
    public String getFragmentName() {
        return fragmentName;
    }

    @Override
    public ArrayList<IDrawerItem> getMenus() {
        return null;
    }

    public WebViewEx getWebView() {
        return webView;
    }

    @Override
    public boolean handleBackPressed() {
        // True only for a non-slot page whose WebView has history to go back to; slot pages and a
        // destroyed (null) view report false.
        if (!isSlot && webView !=null && webView.canGoBack()){
            return true;
        }
        return false;
    }

    /**
     * Needs webView to be bound by onCreateView first; the stored name is what getFragmentName
     * returns.
     */
    public void load(String fragmentName, String uri) {
        this.fragmentName = fragmentName;
        this.uri = uri;
        webView.loadUrl(uri);
    }

    @Override
    public void onBackPressed() {
       webView.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the view is recreated while the fragment instance survives, the old WebView is
        // destroyed before ButterKnife rebinds the field.
        if (webView != null) webView.destroy();
        View view = inflater.inflate(R.layout.web_view_fragment, container, false);
        ButterKnife.bind(this, view);
        FragmentActivity activity = getActivity();
        if(activity instanceof WebViewEx.WebViewExListener){
            webView.setWebViewExListener(getActivity(), (WebViewEx.WebViewExListener)activity);
        }
        Bundle args = getArguments();
        if (args != null) {
            load(args.getString(PARAMS_FRAGMENT_NAME), args.getString(PARAMS_URI));
            // getBoolean returns false when the key is absent, so bundles from makeArgs or
            // newInstance give a non-slot page.
            isSlot = args.getBoolean(PARAMS_IS_SLOT);
            // Records the history position right after the first load has started.
            index = webView.copyBackForwardList().getCurrentIndex();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The WebView is paused before the fragment's own pause, and resumed only after
        // super.onResume.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onStop() {
        // The progress bar is looked up only on a FrameActivity host and hidden when the fragment
        // stops.
        if(getActivity() instanceof FrameActivity){
            getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE); //hide progress
        }
        super.onStop();
    }
}
