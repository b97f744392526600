/*
 * Hosts the member pages in a WebView with JavaScript, DOM storage and cookies enabled, and turns
 * what happens in it into calls on one WebViewExListener. Navigation, load and error events from
 * the WebViewClient, and downloads, go straight to the listener. Each JavaScript call on the
 * Bridge is wrapped as a Call and handed to post, which replays it on the activity's UI thread
 * only if isMemberSitePage accepts the page shown at that moment. setWebViewExListener must be
 * given the activity before bridge calls or file choosers can act, and the activity must pass its
 * results to onActivityResult.
 */
package gameplay.casinomobile.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import gameplay.casinomobile.utils.Configuration;

/**
 * The in-app web view of the member pages. Page events and downloads go to its listener, and the
 * pages call the app through the JavaScript object "Native"; each call reaches the listener on
 * the activity's UI thread, when the page shown is the member site's. Links with other schemes
 * than http(s) open outside the app.
 */
public class WebViewEx extends WebView {

    /**
     * Bridge calls reach these methods on the activity's UI thread. Client and download callbacks
     * are passed on from whatever thread the WebView uses for them.
     */
    public interface WebViewExListener {
        void onBackNativeHomePage();

        void onDownloadRequested(String url, String userAgent, String contentDisposition,
                String mimeType, long length);

        void onDownloadStart(String url);

        void onExternalPageRequest(String url);

        void onLogout();

        void onNativePageCalled(String page);

        void onOpenDeposit();

        void onOpenLiveCasino();

        void onOpenLiveCasino(int tableId);

        void onOpenLiveCasino(int[] tableIds);

        void onOpenSlidingMenu();

        void onPageChanged(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onPageFinished(String url);

        void onPageStarted(String url, Bitmap favicon);

        void onSlotGameClosed();

        void onSlotGameOpened(String providerId, String url);

        void onSubmitDeposit(String url);

        void openLiveChat();
    }

    /**
     * The request code for the file picker started in onShowFileChooser; onActivityResult ignores
     * results with any other code.
     */
    private static final int FILE_CHOOSER_REQUEST = 9001;

    private Activity activity;
    private WebViewExListener listener;
    /**
     * Holds at most one pending upload callback. It is set when a picker opens and cleared once
     * the result has been delivered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public WebViewEx(Context context) {
        super(context);
        init();
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // The Bridge object is exposed to page scripts as window.Native. Its methods run on a
        // WebView background thread, which is why they go through post.
        addJavascriptInterface(new Bridge(), "Native");

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                if (listener != null) {
                    listener.onExternalPageRequest(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Fires on each history change, including in-page navigations that do not start a
                // new load, so onPageChanged can run without a matching onPageStarted.
                if (listener != null) {
                    listener.onPageChanged(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                if (listener != null) {
                    listener.onPageError(errorCode, description, failingUrl);
                }
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                    FileChooserParams params) {
                // Without an activity the picker cannot be started. Returning false tells the
                // WebView that no chooser was shown.
                if (activity == null) {
                    return false;
                }
                // Returning true obliges the app to answer this callback later, which
                // onActivityResult does with the request code used here.
                filePathCallback = callback;
                activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
                return true;
            }
        });

        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                    String mimeType, long contentLength) {
                if (listener != null) {
                    listener.onDownloadRequested(url, userAgent, contentDisposition, mimeType, contentLength);
                }
            }
        });
    }

    /**
     * The activity serves both file pickers and bridge calls. Until it is set, both are dropped.
     */
    public void setWebViewExListener(Activity activity, WebViewExListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Steps back through the page history. */
    public void onBackPressed() {
        if (canGoBack()) {
            goBack();
        }
    }

    /** Hands a file picked for a page's upload field back to the page. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            // parseResult returns null when the pick was cancelled, and that still has to be
            // delivered so the page's upload field is released.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    public void onDestroy() {
        // Clearing these first stops later client callbacks and bridge calls from reaching a
        // finished screen. The view must not be used after destroy.
        listener = null;
        activity = null;
        stopLoading();
        destroy();
    }

    /**
     * The activity and listener are read once, here, so a call already queued still runs on them
     * even if onDestroy clears the fields afterwards. The page check runs inside the Runnable
     * because getUrl must be read on the UI thread. It then sees the page shown when the call
     * runs, not when it was made.
     */
    private void post(final Call call) {
        final Activity host = activity;
        final WebViewExListener target = listener;
        if (host != null && target != null) {
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the member site's own pages reach the app; other sites' pages do not.
                    if (isMemberSitePage(getUrl())) {
                        call.on(target);
                    }
                }
            });
        }
    }

    /** A page on the member site's host or its main domain, under the member site's scheme. */
    private static boolean isMemberSitePage(String url) {
        // A null URL, for example before any page has loaded, is parsed as "", which has no host
        // and so is rejected.
        Uri page = Uri.parse(url == null ? "" : url);
        Uri site = Uri.parse(Configuration.MEMBERSITE_DOMAIN);
        // The scheme must match exactly, so an http page does not pass for an https member site.
        if (page.getHost() == null || !site.getScheme().equals(page.getScheme())) {
            return false;
        }
        // The main domain, as a page address's {DOMAIN} gets it.
        String domain = Configuration.replaceURLParameter("{DOMAIN}");
        // With a domain of example.com, hosts example.com and m.example.com pass, but
        // badexample.com fails because the suffix test requires the leading dot.
        return page.getHost().equals(domain) || page.getHost().endsWith("." + domain);
    }

    private interface Call {
        void on(WebViewExListener listener);
    }

    /** What the pages call as window.Native.*. */
    private class Bridge {
        @JavascriptInterface
        public void logout() {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onLogout();
                }
            });
        }

        @JavascriptInterface
        public void openSlidingMenu() {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onOpenSlidingMenu();
                }
            });
        }

        @JavascriptInterface
        public void openLiveCasino() {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onOpenLiveCasino();
                }
            });
        }

        /** One table id opens that table; a comma-separated list hands over all of them. */
        @JavascriptInterface
        public void openLiveCasino(String tableIds) {
            // The ids are parsed on the bridge thread before post. " 3, 7 " gives {3, 7}. A part
            // that is not a number makes parseInt throw a NumberFormatException back into the
            // JavaScript call, and nothing is posted.
            String[] parts = tableIds.split(",");
            final int[] ids = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                ids[i] = Integer.parseInt(parts[i].trim());
            }
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    // A single id goes to the int overload and a list goes to the array one, so
                    // "5" calls onOpenLiveCasino(5).
                    if (ids.length == 1) {
                        l.onOpenLiveCasino(ids[0]);
                    } else {
                        l.onOpenLiveCasino(ids);
                    }
                }
            });
        }

        @JavascriptInterface
        public void backToNativeHome() {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onBackNativeHomePage();
                }
            });
        }

        @JavascriptInterface
        public void openNativePage(final String page) {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onNativePageCalled(page);
                }
            });
        }

        @JavascriptInterface
        public void openExternalPage(final String url) {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onExternalPageRequest(url);
                }
            });
        }

        @JavascriptInterface
        public void openDeposit() {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onOpenDeposit();
                }
            });
        }

        @JavascriptInterface
        public void submitDeposit(final String url) {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onSubmitDeposit(url);
                }
            });
        }

        @JavascriptInterface
        public void slotGameOpened(final String providerId, final String url) {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onSlotGameOpened(providerId, url);
                }
            });
        }

        @JavascriptInterface
        public void slotGameClosed() {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onSlotGameClosed();
                }
            });
        }

        @JavascriptInterface
        public void openLiveChat() {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.openLiveChat();
                }
            });
        }

        @JavascriptInterface
        public void download(final String url) {
            post(new Call() {
                @Override
                public void on(WebViewExListener l) {
                    l.onDownloadStart(url);
                }
            });
        }
    }
}
