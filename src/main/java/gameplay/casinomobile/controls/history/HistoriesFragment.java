/*
 * A dialog holding a two-page ViewPager, with page 0 the history list and page 1 the detail page.
 * onCreateView() injects the Bus, builds both pages and sets the adapter. navigateToDetial(),
 * showDetail() and showList() then forward data to those pages, so they work only after the view
 * exists. onStart() sizes the dialog from the screen size.
 */
package gameplay.casinomobile.controls.history;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.utils.Configuration;

import javax.inject.Inject;

public class HistoriesFragment extends DialogFragment {

    HistoriesListPage mListPage;
    HistoryDetailPage mDetailPage;
    ViewPager mPager;
    @Inject Bus mBus;

    public void navigateToDetial(History p_History) {
        mPager.setCurrentItem(1);
        mDetailPage.showHistory(p_History);
    }

    @Override
    public View onCreateView(LayoutInflater p_Inflater, ViewGroup p_Container, Bundle p_SavedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View l_View = p_Inflater.inflate(R.layout.fragment_histories, p_Container, true);

        ((BaseActivity)getActivity()).inject(this);
        mPager = (ViewPager)l_View.findViewById(R.id.pager);
        mListPage = HistoriesListPage.newInstance(mBus);
        mDetailPage = HistoryDetailPage.newInstance(mPager);
        // The adapter hands out the page instances created just above, so both must exist before
        // it is set.
        mPager.setAdapter(new PagerAdapter(getChildFragmentManager()));

        return l_View;
    }

    @Override
    public void onStart() {
        super.onStart();
        Point p = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(p);
        // Example: on a 1080x1920 portrait screen the dialog becomes 1026 by 1536 pixels.
        // Landscape uses 80% of the width instead of 95%.
        if(Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int)(p.x * 0.8), (int)(p.y * 0.8));
        } else {
            getDialog().getWindow().setLayout((int)(p.x * 0.95), (int)(p.y * 0.8));
        }

    }

    public void showDetail(BundleResult[] p_BundleResults) {
        mDetailPage.listDetial(p_BundleResults);
    }

    public void showList(History[] p_Histories) { mListPage.show(p_Histories); }

    public class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager p_Manager) {
            super(p_Manager);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int l_Position) {
            // Returns the same two fragment instances every time rather than new ones. Any
            // position other than 0 gives the detail page.
            return l_Position == 0 ? mListPage : mDetailPage;
        }
    }
}
