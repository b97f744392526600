/*
 * A side-menu screen: it gives SideMenuActivity its layout and a menu click handler, and ignores
 * network changes.
 */
package gameplay.casinomobile;

import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;

import gameplay.casinomobile.core.SideMenuActivity;

/**
 * The side-menu shell: a drawer holding controls.SideMenu over an empty content area.
 */
public class MainActivity extends SideMenuActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected AdapterView.OnItemClickListener getMenusHandler() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every menu item, whatever its position or id, only closes the drawer; no screen
                // is opened from here.
                closeDrawers();
            }
        };
    }

    @Override
    public void networkAvailable(NetworkInfo networkInfo) {
    }

    @Override
    public void networkDisable() {
    }
}
