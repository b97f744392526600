/*
 * Shows an animated two-page help tour. onCreateView injects the bus and builds a HelpsView. Each
 * onStart registers for drawer events and restarts page 1, which slides a swipe hint panel right
 * and, one second later, posts OpenMenuEvent. Drawer open or close events and configuration
 * changes move that panel to follow the menu. The next button switches to page 2; its two close
 * buttons store the do-not-show choice under KEY_HELP and post ShowHomeEvent.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.events.DrawerMenuClosedEvent;
import gameplay.casinomobile.events.DrawerMenuOpenedEvent;
import gameplay.casinomobile.events.OpenMenuEvent;
import gameplay.casinomobile.events.ShowHomeEvent;

import javax.inject.Inject;

public class HelpsFragment extends Fragment {

    private HelpsFragment.HelpsView mHelps;
    @Inject
    Bus bus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity)getActivity()).inject(this);
        mHelps = new HelpsView(getActivity());
        return mHelps;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so drawer events arrive only while the
        // fragment is started.
        bus.register(this);
        mHelps.load();
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Subscribe
    public void onSideMenuClosed(DrawerMenuClosedEvent e) {
        // The flag is set before reposition, which reads it to pick the panel's position.
        mHelps.isSideMenuOpened = false;
        mHelps.reposition();
    }

    @Subscribe
    public void onSideMenuOpened(DrawerMenuOpenedEvent e) {
        mHelps.isSideMenuOpened = true;
        mHelps.reposition();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mHelps.reposition();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view's bound fields and then the view itself once the fragment's view is gone.
        mHelps.exit();
        mHelps = null;
    }

    /**
     * A non-static inner class, so its listeners and delayed runnable can reach the fragment's bus
     * field.
     */
    class HelpsView extends RelativeLayout {
        @BindView(R.id.page1) RelativeLayout page1;
        @BindView(R.id.page2) RelativeLayout page2;
        @BindView(R.id.swipe_menu) RelativeLayout swipeMenu;
        @BindView(R.id.btnNext) ImageButton nextButton;
        @BindView(R.id.swipe_down) RelativeLayout swipeDownMenu;
        @BindView(R.id.actionbar) ActionBar actionBar;
        @BindView(R.id.btnClose) ImageButton closeButton;
        @BindView(R.id.doNotShowCheckBox) CheckBox doNotShowCheckBox;

        /**
         * Drawer state read by reposition; it starts closed.
         */
        Boolean isSideMenuOpened = false;

        public HelpsView(Context context) {
            super(context);
            inflate(context, R.layout.fragment_helps, this);
            ButterKnife.bind(this);
            Resources res = getResources();
            // The framework's own btn_check drawable, found by name among the system resources,
            // becomes the check box button.
            int id = Resources.getSystem().getIdentifier("btn_check", "drawable", "android");
            doNotShowCheckBox.setButtonDrawable(id);

            nextButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    page2();
                }
            });

        }

        public void load() {
            // Each start resets to page 1, for example when the app comes back from the
            // background.
            page2.setVisibility(INVISIBLE);
            page1.setVisibility(VISIBLE);
            page1();
        }

        public void exit() {
            page1 = null;
            page2 = null;
            swipeMenu = null;
            nextButton = null;
            swipeDownMenu = null;
            actionBar = null;
            closeButton = null;
            doNotShowCheckBox = null;
        }

        public void reposition() {
            // The slide distance is capped so the panel's right edge stays on screen. E.g. if
            // toPixels(250) is 750, the panel is 400 wide and the display 1080: 750 + 400 > 1080,
            // so target becomes 680.
            int target = gameplay.casinomobile.utils.Configuration.toPixels(250);
            if (target + swipeMenu.getWidth() > gameplay.casinomobile.utils.Configuration.displayMetrics.widthPixels) {
                target = gameplay.casinomobile.utils.Configuration.displayMetrics.widthPixels - swipeMenu.getWidth();
            }

            // An open drawer sends the panel to target and a closed one back to 0, over 300 ms.
            int closeTo = isSideMenuOpened ? target : 0;
            swipeMenu.animate().translationX(closeTo)
                    .setDuration(300).start();
        }

        private void page1() {
            int target = gameplay.casinomobile.utils.Configuration.toPixels(250);
            if (target + swipeMenu.getWidth() > gameplay.casinomobile.utils.Configuration.displayMetrics.widthPixels) {
                target = gameplay.casinomobile.utils.Configuration.displayMetrics.widthPixels - swipeMenu.getWidth();
            }
            // setX(0) first puts the panel at the parent's left edge, so the slide always starts
            // from there whatever an earlier run left.
            swipeMenu.setX(0);
            swipeMenu.animate().translationX(target).setDuration(1000).start();
            // The 1000 ms delay equals the slide's duration, so the menu event is posted as the
            // slide ends.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    bus.post(new OpenMenuEvent());
                }
            }, 1000);
        }

        private void page2() {
            page1.setVisibility(INVISIBLE);
            page2.setVisibility(VISIBLE);

            // The title is blanked and the refresh, menu and hide buttons are disabled; the bar's
            // close button is left working.
            actionBar.title.setText("");
            actionBar.refreshButton.setEnabled(false);
            actionBar.menuButton.setEnabled(false);
            actionBar.hideButton.setEnabled(false);

            swipeDownMenu.setY(0);
            swipeDownMenu.animate().translationY(gameplay.casinomobile.utils.Configuration.toPixels(90)).setDuration(1000).start();

            // The bar starts one height above its place and slides down to translation 0 after 500
            // ms; the animator starts without an explicit start call.
            actionBar.setY(-actionBar.getHeight());
            actionBar.animate().translationY(0).setDuration(1000).setStartDelay(500);

            // Stores true if the box is checked and false otherwise, so the saved flag always
            // matches the box at close, then asks for the home screen.
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(doNotShowCheckBox.isChecked()){
                        SharedPrefs.savePref(getContext(), SharedPrefs.KEY_HELP, true);
                    } else {
                        SharedPrefs.savePref(getContext(), SharedPrefs.KEY_HELP, false);
                    }
                    bus.post(new ShowHomeEvent());
                }
            });

            // The action bar's close button does the same as closeButton.
            actionBar.closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(doNotShowCheckBox.isChecked()){
                        SharedPrefs.savePref(getContext(), SharedPrefs.KEY_HELP, true);
                    } else {
                        SharedPrefs.savePref(getContext(), SharedPrefs.KEY_HELP, false);
                    }
                    bus.post(new ShowHomeEvent());
                }
            });
        }
    }

}
