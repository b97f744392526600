/*
 * Maps URI strings to fragment classes, shows the matched fragment in the activity's content
 * container, and drives back navigation. Routes are added in order, and route tries them in that
 * order and stops at the first match; matchUri fills a Bundle with path parameters that becomes
 * the fragment's arguments. setUp must run before routing, because it supplies the context, a
 * main-thread Handler and the FragmentManager, and registers lifecycle callbacks that track the
 * current fragment and forward events to the listener. tearDown undoes setUp.
 */
package gameplay.casinomobile.navigation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.webview.WebViewFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Router {
    /**
     * Receives fragment lifecycle events after the callbacks below repost them to the main thread.
     */
    public interface RouterListener {
        void onFragmentStarted(Fragment fragment);
        void onFragmentStopped(Fragment fragment);
        void onFragmentPaused(Fragment fragment);
        void onFragmentResumed(Fragment fragment);
    }

    private Handler mainHandler;
    private static final String FRAGMENT_TAG = "Fragment";
    private Context context;
    /**
     * Each pair holds a route pattern first and a fragment class name second, and list order is
     * match priority.
     */
    private ArrayList<Pair<String, String>> fragments = new ArrayList<>();
    /**
     * Weak, so the router does not keep a removed fragment alive, and getCurrentFragment returns
     * null once it has been collected.
     */
    private WeakReference<Fragment> currentFragment;
    private FragmentManager fragmentManager;
    private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks;
    private RouterListener routerListener;

    private FragmentManager.FragmentLifecycleCallbacks makeLifecycleCallbacks() {
        return new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPaused(FragmentManager fm, final Fragment f) {
                // Posting delays the listener call until the fragment manager has finished its
                // current lifecycle step.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        routerListener.onFragmentPaused(f);
                    }
                });
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, final Fragment f) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        routerListener.onFragmentResumed(f);
                    }
                });
            }

            @Override
            public void onFragmentStarted(FragmentManager fm, final Fragment f) {
                // Set before the post, so getCurrentFragment already reflects a started fragment
                // before the listener hears of it.
                currentFragment = new WeakReference<>(f);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        routerListener.onFragmentStarted(f);
                    }
                });
            }

            @Override
            public void onFragmentStopped(FragmentManager fm, final Fragment f) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        routerListener.onFragmentStopped(f);
                    }
                });
            }
        };
    }

    /**
     * Both strings must start with "/". Segments are compared in turn. A route segment ":name"
     * stores the decoded URI segment under name. "..." stores the rest of the URI under
     * uriRemainder and matches. Any other segment must equal the URI segment. Both must run out
     * together. Example: "/game/:id" against "/game/a%20b" stores id "a b" and returns true, while
     * against "/game/1/x" it fails because the route ends first.
     */
    private boolean matchUri(String uri, String route, Bundle outParams) {
        if (route.length() == 0 || uri.length() == 0)
            return false;

        int routePos;
        int uriPos;

        // uriPos is assigned only when the route starts with "/", and the method returns
        // otherwise, so both positions are 0 below.
        if ((routePos = route.indexOf("/")) != 0 || (uriPos = uri.indexOf("/")) != 0) {
            return false;
        }

        // A route or URI that is just "/" matches only the identical string, so "/" matches "/"
        // but not "/home".
        if (route.length() <= routePos + 1) {
            return route.equals(uri);
        }

        if (uri.length() <= uriPos + 1) {
            return route.equals(uri);
        }

        boolean lastRoute = false, lastUri = false;
        int nextRoutePos, nextUriPos;

        while (true) {
            if ((nextRoutePos = route.indexOf("/", routePos + 1)) == -1) {
                nextRoutePos = route.length();
                lastRoute = true;
            }

            if ((nextUriPos = uri.indexOf("/", uriPos + 1)) == -1) {
                nextUriPos = uri.length();
                lastUri = true;
            }

            String routePart = route.substring(routePos + 1, nextRoutePos);
            String uriPart = uri.substring(uriPos + 1, nextUriPos);

            if (routePart.startsWith(":")) {
                outParams.putString(routePart.substring(1),
                        Uri.decode(uriPart));
            } else if (routePart.equals("...")) {
                // The remainder keeps its leading slash: "/web/..." against "/web/a/b" stores
                // "/a/b".
                outParams.putString("uriRemainder", uri.substring(uriPos));
                return true;
            } else if (!routePart.equals(uriPart)) {
                return false;
            }

            if ((lastRoute && !lastUri) || (lastUri && !lastRoute)) {
                return false;
            }

            if (lastUri && lastRoute) {
                return true;
            }

            routePos = nextRoutePos;
            uriPos = nextUriPos;
        }
    }

    /**
     * Runs later on the main thread; if tearDown has cleared the context or manager by then, the
     * replacement is skipped.
     */
    private void replaceFragment(final Fragment fragment, final boolean backstack, final String tag) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (context == null || fragmentManager == null || fragment == null) return;
                ((BaseActivity)context).inject(fragment);

                FragmentTransaction transaction = fragmentManager.beginTransaction()
                        .replace(R.id.content, fragment, tag);

                if (backstack) {
                    // Naming the back stack entry with the tag lets back() pop a GameFragment by
                    // that name.
                    transaction.addToBackStack(tag);
                }

                transaction.commit();
                currentFragment = new WeakReference<>(fragment);
            }
        });
    }

    /**
     * Only the game fragment gets the "GameFragment" tag, which back() checks. Routing to a
     * WebViewFragment while one is current makes the existing fragment load the new page instead
     * of creating another. Routing to HomeFragment while any fragment is current first empties the
     * back stack.
     */
    private void replaceFragment(String fragmentClass, Bundle params, boolean backstack) {
        String tag = FRAGMENT_TAG;

        if(fragmentClass.equals("gameplay.casinomobile.controls.GameFragment"))
            tag = "GameFragment";

        if(!fragmentClass.equals("gameplay.casinomobile.webview.WebViewFragment") || !(getCurrentFragment() instanceof WebViewFragment)) {
            if (getCurrentFragment() != null && fragmentClass.equals("gameplay.casinomobile.home.HomeFragment")) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceFragment(Fragment.instantiate(context, fragmentClass, params), backstack, tag);
            } else {
                replaceFragment(Fragment.instantiate(context, fragmentClass, params), backstack, tag);
            }
        }
        else {
            ((WebViewFragment) getCurrentFragment()).load(params.getString(WebViewFragment.PARAMS_FRAGMENT_NAME), params.getString ("PARAMS_URI"));
        }
    }

    /**
     * Returns this so calls can be chained; when patterns overlap, the earlier addition wins.
     */
    public Router add(String route, String fragmentClass) {
        this.fragments.add(new Pair<>(route, fragmentClass));
        return this;
    }

    /**
     * Order matters. A fragment that handles back consumes it, and a root fragment stops back
     * navigation. Otherwise the manager decides.
     */
    public boolean back() {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof BackHandledFragment) {
            BackHandledFragment curFragment = (BackHandledFragment) fragment;
            if (curFragment.handleBackPressed()) {
                curFragment.onBackPressed();
                return true;
            } else if (curFragment.isRoot()) {
                return false;
            }
        }

        // With route's default of backstack true, even the first fragment adds an entry, so a
        // single entry leaves nothing earlier to return to.
        boolean canGoBack = fragmentManager.getBackStackEntryCount() > 1;
        if (canGoBack) {
            // A current GameFragment is popped by its own tag with POP_BACK_STACK_INCLUSIVE, and
            // any other fragment through fragmentManager.popBackStack().
            String tag = (fragment != null && fragment.getTag() != null && fragment.getTag().equals("GameFragment"))  ? fragment.getTag() : null;

            if(tag != null) {
                fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }else {
                fragmentManager.popBackStack();
            }
        }

        return canGoBack;
    }

    /**
     * Makes the same checks as back, but isRoot comes first, so a root fragment reports false even
     * when handleBackPressed would return true. handleBackPressed is called here without
     * onBackPressed.
     */
    public boolean canGoBack() {
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof BackHandledFragment) {
            BackHandledFragment curFragment = (BackHandledFragment) fragment;
            if (curFragment.isRoot()) {
                return false;
            } else if (curFragment.handleBackPressed()) {
                return true;
            }
        }

        return fragmentManager.getBackStackEntryCount() > 1;
    }

    public Fragment getCurrentFragment() {
        return currentFragment == null ? null : currentFragment.get();
    }

    public void route(String uri) {
        route(uri, null, true);
    }

    public void route(String uri, Bundle params) {
        route(uri, params, true);
    }

    public void route(String uri, boolean backstack) {
        route(uri, null, backstack);
    }

    /**
     * Before each attempt the bundle is a new copy of params or a cleared empty one, so values
     * written by a failed partial match do not carry into the next route. If nothing matches,
     * nothing happens. Example: params {a:1} with route "/x/:id" and uri "/x/5" yields {a:1,
     * id:"5"}.
     */
    public void route(String uri, Bundle params, boolean backstack) {
        Bundle outParams = null;

        for (Pair<String, String> r : fragments) {

            if (params != null) {
                outParams = new Bundle(params);
            } else if (outParams == null) {
                outParams = new Bundle();
            } else {
                outParams.clear();
            }

            if (matchUri(uri, r.first, outParams)) {
                replaceFragment(r.second, outParams, backstack);
                break;
            }
        }
    }

    public void setRouterListener(RouterListener listener){
        routerListener = listener;
    }

    public Router setUp(FragmentActivity context) {
        this.context = context;
        // Bound to the main looper, so posted transactions and listener calls run on the UI thread
        // whatever thread the caller is on.
        this.mainHandler = new Handler(context.getMainLooper());
        this.fragmentManager = context.getSupportFragmentManager();

        fragmentLifecycleCallbacks = makeLifecycleCallbacks();
        // true registers recursively, so child fragments also fire the callbacks and can become
        // the current fragment.
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
        return this;
    }

    /**
     * This assumes setUp ran. Removing every pending callback also drops queued fragment
     * replacements and listener calls.
     */
    public void tearDown() {
        context = null;
        currentFragment = null;
        fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
        fragmentManager = null;
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
    }
}
