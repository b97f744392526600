/*
 * Base for activities built around a navigation drawer. Subclasses supply the layout and the
 * handler for side-menu clicks. onCreate sets that layout, binds the drawer and menu views, and
 * wires the handler. It also attaches a drawer listener that posts opened and closed events on the
 * bus, then initialises the menu with the player. bus and mPlayer have to be injected before
 * onCreate reaches those later steps.
 */
package gameplay.casinomobile.core;

import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.SideMenu;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.DrawerMenuClosedEvent;
import gameplay.casinomobile.events.DrawerMenuOpenedEvent;

import javax.inject.Inject;

public abstract class SideMenuActivity extends BaseActivity {

    @Inject Bus bus;
    @Inject User mPlayer;

    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.side_menus) SideMenu mSideMenus;

    protected abstract AdapterView.OnItemClickListener getMenusHandler();

    protected abstract int getLayoutId();

    public void showGameSideMenu(Boolean isGameMode){
        mSideMenus.showGameMenu(isGameMode);
    }

    protected void openDrawer() {
        mDrawerLayout.openDrawer(mSideMenus);
    }

    protected void closeDrawers() {
        mDrawerLayout.closeDrawers();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain the drawer_layout and side_menus views. ButterKnife.bind runs
        // after setContentView and throws if either view is absent.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mSideMenus.setOnItemClickListener(getMenusHandler());
        // The toggle is only added as a drawer listener. Its overrides refresh the options menu
        // and announce each settled state on the bus.
        mDrawerLayout.addDrawerListener(new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_launcher,
                R.string.title_activity_baccarat, R.string.title_activity_login) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
                // Subscribers hear this only after the drawer has fully closed, not while it is
                // sliding.
                bus.post(new DrawerMenuClosedEvent());
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
                bus.post(new DrawerMenuOpenedEvent());
            }
        });
        // Runs after the click handler is attached, and needs mPlayer already injected.
        mSideMenus.init(mPlayer);
    }

}
