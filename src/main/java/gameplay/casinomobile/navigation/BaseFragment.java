/*
 * Supplies neutral defaults for back handling, root status and navigation bar display, so a
 * subclass overrides only what it needs, and refuses to attach to any host that is not a
 * BaseActivity.
 */
package gameplay.casinomobile.navigation;

import android.content.Context;
import android.support.v4.app.Fragment;

import gameplay.casinomobile.core.BaseActivity;

/**
 * base fragment class.
 * there is a default implementation for {@link BackHandledFragment},
 * {@link MenuFragment} and {@link NavigatedFragment} interfaces.
 */
public abstract class BaseFragment extends Fragment implements BackHandledFragment, MenuFragment, NavigatedFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing here makes a wrong host show up as soon as the fragment attaches, not later when
        // the host is used.
        if (!(context instanceof BaseActivity)) {
            throw new RuntimeException(context.toString()
                    + " must extends from BaseActivity");
        }
    }

    @Override
    public boolean handleBackPressed() {
        // Returning false leaves back unhandled, so Router.back goes on to the root check and then
        // the back stack.
        return false;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public String getNavBarTitle() {
        return null;
    }

    @Override
    public boolean displayNavBar() {
        return false;
    }

    @Override
    public boolean displayBottomNavBar() {
        return false;
    }
}
