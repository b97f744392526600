/*
 * Deposit screen that loads the user's pay groups off the main thread, shows them as tabbed pages,
 * and turns deposit requests from those pages into deposit orders. onCreateView inflates the
 * layout, binds the tab strip and pager, then starts LoadPayGroupsTask, whose result becomes a
 * DepositsAdapter. DepositView pages post DepositEvents. handleDepositEvent starts a DepositTask
 * for each event, which creates the order through MemberSystemService and passes it to
 * paymentService. The injected user and memberSystemService fields must be set before either task
 * runs.
 */
package gameplay.casinomobile.funds;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.slidingTabLayout.SlidingTabLayout;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.DepositEvent;
import gameplay.casinomobile.funds.services.PaymentService;
import gameplay.casinomobile.funds.services.UnpaidPaymentService;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.net.memberSystem.DepositOrder;
import gameplay.casinomobile.net.memberSystem.MemberSystemService;
import gameplay.casinomobile.net.memberSystem.PayGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaymentsFragment extends BaseFragment {
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager viewPager;

    @Inject
    User user;

    @Inject
    MemberSystemService memberSystemService;

    /**
     * Created inline with the fragment rather than injected; only DepositTask uses it.
     */
    PaymentService paymentService = new UnpaidPaymentService();

    /**
     * Uses the bound views, so it must run after ButterKnife.bind in onCreateView.
     */
    private void initialize() {
        tabs.setDistributeEvenly(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * This empty public constructor is the one the injection adapter's get calls.
     */
    public PaymentsFragment() {
    }

    public static PaymentsFragment newInstance() {
        return new PaymentsFragment();
    }
    /**
     * Return a list of items to add to the navigation drawer,
     * or null for no items.
     */
    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    /**
     * @return return the friendly name for this Fragment
     */
    @Override
    public String getFragmentName() {
        return "Deposit";
    }

    /**
     * @return The friendly name to show in the navigation bar, or null to use
     * the default name.
     */
    @Override
    public String getNavBarTitle() {
        return getString(R.string.menu_funds);
    }

    /**
     * @return should the navigation bar be shown.
     */
    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_funds_deposit, container, false);
        // Binds against the newly inflated layout, because the fragment's own view does not exist
        // yet while onCreateView runs.
        ButterKnife.bind(PaymentsFragment.this, view);

        initialize();
        // Loading starts only once the views are bound, since onPostExecute writes to viewPager
        // and tabs.
        new LoadPayGroupsTask().execute();

        return view;
    }

    @Subscribe
    public void handleDepositEvent(DepositEvent event) {
        // Each event starts its own task; nothing here merges repeated events.
        new DepositTask().execute(event);
    }

    class LoadPayGroupsTask extends AsyncTask<Void, Void, List<PayGroup>> {
        @Override
        protected List<PayGroup> doInBackground(Void... voids) {
            List<PayGroup> payGroups;
            try {
                // Runs on the background thread. On IOException the trace is printed and an empty
                // list is used, which still gives the pager its one trailing page.
                payGroups = memberSystemService.getPayGroups(user.nickname, "1");
            } catch (IOException e) {
                e.printStackTrace();
                payGroups = new ArrayList<>();
            }
            return payGroups;
        }

        @Override
        protected void onPostExecute(List<PayGroup> payGroups) {
            // Runs on the main thread. The adapter is set first, so the tab strip is linked to a
            // pager that already has its pages.
            viewPager.setAdapter(new DepositsAdapter(getContext(), payGroups));
            tabs.setViewPager(viewPager);
        }
    }

    class DepositTask extends AsyncTask<DepositEvent, Void, Void> {
        @Override
        protected Void doInBackground(DepositEvent... events) {
            DepositEvent event = events[0];
            try {
                // Sends the user's token here, while the pay-group query sends the nickname.
                DepositOrder depositOrder = memberSystemService.createDepositOrder(event.paymentMethod, event.amount, user.token, "1");
                // A null order skips payment. An IOException is printed and the task ends without
                // reporting anything back.
                if (depositOrder != null) {
                    paymentService.pay(depositOrder);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
