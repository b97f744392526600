/*
 * Shows a list of lottery entries fetched from a remote service and reacts to taps on them.
 * onCreateView sets up an empty adapter and enqueues the loadLottery call with this fragment as
 * the callback. onResponse passes the returned lotteries, or an empty list on an error status or
 * missing body, to setLotteryConfig. setLotteryConfig keeps the lotteries enabled by the native
 * lottery URL's config and toggles the empty view. A tap posts an analytics event and then either
 * posts the entry's tag or routes to the entry and posts OpenSlotGameEvent.
 */
package gameplay.casinomobile.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;
import gameplay.casinomobile.data.model.GpiLottery;
import gameplay.casinomobile.data.model.GpiLotteryResponse;
import gameplay.casinomobile.data.remote.GpiService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.CloseSlotGameEvent;
import gameplay.casinomobile.events.OpenSlotGameEvent;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.adapter.GpiLotteryAdapter;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class GpiLotteryFragment extends BaseFragment implements GpiLotteryAdapter.EntryClickListener, retrofit2.Callback<GpiLotteryResponse>{

    private final static String TAG = GpiLotteryFragment.class.getSimpleName();

    @BindView(R.id.lotteryEntries)
    RecyclerViewEx recyclerViewExLottery;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @Inject
    Router router;

    @Inject
    User user;

    @Inject
    Bus bus;

    @Inject
    AnalyticsAdapter analyticsAdapter;

    /**
     * Starts empty and is filled only by setLotteryConfig.
     */
    private GpiLotteryAdapter adapter;

    private GpiService gpiService;


    /**** FRAGMENT ****/

    public boolean displayNavBar() {
        return true;
    }

    @Override
    public boolean displayBottomNavBar() {
        return false;
    }

    public String getFragmentName() {
        return TAG;
    }

    public List<IDrawerItem> getMenus() {
        return null;
    }

    public String getNavBarTitle() {
        return getString(R.string.label_menu_lottery);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Under a FrameActivity the host's progress bar is hidden and the host's router replaces
        // the injected one.
        if (getActivity() instanceof FrameActivity) {
            getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            router = ((FrameActivity) getActivity()).getRouterInstance();
        }
    }

    @Override
    public void onClick(Entry entry) {
        // The event name joins the class name and the entry name; for example, an entry named X
        // gives "GpiLotteryFragment-X".
        analyticsAdapter.postClickEventActivity(GpiLotteryFragment.class.getSimpleName() + "-" + entry.getName());

        // An entry with a tag hands the tag to bus.post instead of routing. An untagged entry
        // routes to its uri and args.
        if (entry.getTag() != null)
            bus.post(entry.getTag());
        else {
            router.route(entry.uri, entry.args);
            bus.post(new OpenSlotGameEvent());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery, container, false);
        ButterKnife.bind(this, view);

        // Starts with an empty list; rows appear only after the enqueued request answers.
        adapter = new GpiLotteryAdapter(getContext(), new ArrayList<>(), this, user);
        recyclerViewExLottery.setAdapter(adapter);

        setHasOptionsMenu(false);

        gpiService = GpiService.MakeGpiService.create(getContext());
        // Retrofit calls onResponse or onFailure on the main thread, which is where
        // setLotteryConfig updates the views.
        gpiService.loadLottery().enqueue(this);

        // Posted every time the view is created.
        bus.post(new CloseSlotGameEvent());

        return view;
    }

    // Keeps only the lotteries whose position in the "lotteryConfig" query parameter is not '0'
    private void setLotteryConfig(List<GpiLottery> lotteries) {
        List<GpiLottery> finalLotteries = new ArrayList<>();

        String nativeLotteryUrl = Configuration.NATIVE_LOTTERY_URL;
        // With no URL or no lotteryConfig parameter nothing is kept, so the adapter is emptied and
        // the empty view shows.
        if (nativeLotteryUrl != null && !nativeLotteryUrl.isEmpty()) {
            String nativeConfig = Uri.parse(nativeLotteryUrl).getQueryParameter("lotteryConfig");
            if (nativeConfig != null && !nativeConfig.isEmpty()) {
                // Position i of the config decides lottery i. With config "101" and four
                // lotteries, indices 0 and 2 are kept, index 1 is dropped by its '0', and index 3
                // is dropped because the config is shorter. Config characters past the end of the
                // list are ignored.
                for (int index = 0; index < nativeConfig.length() && index < lotteries.size(); ++index) {
                    if (nativeConfig.charAt(index) != '0') {
                        finalLotteries.add(lotteries.get(index));
                    }
                }
            }
        }

        adapter.setData(finalLotteries);

        emptyView.setVisibility(finalLotteries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<GpiLotteryResponse> call, Throwable t) {
        // Only the stack trace is printed; the adapter keeps the data it already has.
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<GpiLotteryResponse> call, Response<GpiLotteryResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            setLotteryConfig(response.body().data);
        } else {
            // An error status or a missing body empties the list, which shows the empty view,
            // before the message is logged.
            setLotteryConfig(new ArrayList<>());
            Log.e(TAG, response.message());
        }
    }
}
