/*
 * Screen for the virtual sports product. onCreateView shows an empty SportsAdapter at once and
 * fills it when the asynchronous loadVsports request answers. A tapped entry either posts its tag
 * on the bus or, if it has no tag, goes to the router with its uri and arguments. The options menu
 * puts an announcement action in the bar; BadgeUpdateEvent shows or hides its badge, and a tap on
 * it posts AnnouncementClickEvent. The router is swapped for the FrameActivity's own instance once
 * the activity exists.
 */
package gameplay.casinomobile.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.RecyclerViewEx;
import gameplay.casinomobile.data.model.Sports;
import gameplay.casinomobile.data.model.SportsResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.AnnouncementClickEvent;
import gameplay.casinomobile.events.BadgeUpdateEvent;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.adapter.SportsAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VsportsFragment extends BaseFragment implements SportsAdapter.EntryClickListener {

    private static final String TAG = VsportsFragment.class.getSimpleName();

    /**
     * Set only in onCreateOptionsMenu, so it stays null until the menu is built.
     */
    private TextView badge;

    @BindView(R.id.sportsEntries)
    RecyclerViewEx recyclerViewEx;

    @Inject
    Router router;

    @Inject
    User user;

    @Inject
    Bus bus;

    private SportsAdapter adapter;
    private NativeService nativeService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sports, container, false);
        ButterKnife.bind(this, v);
        adapter = new SportsAdapter(getContext(), new ArrayList<Sports>(), this, user);
        recyclerViewEx.setAdapter(adapter);
        setHasOptionsMenu(true);
        nativeService = NativeService.MakeNativeService.create(getContext(), user);
        // The callback replaces the adapter's data only on a successful reply with a body. Any
        // other reply, or a network error, leaves the list empty.
        nativeService.loadVsports().enqueue(new Callback<SportsResponse>() {
            @Override
            public void onResponse(Call<SportsResponse> call, Response<SportsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    adapter.setData(response.body().responseData);
                } else {
                    Log.e(TAG, response.message());
                }
            }

            @Override
            public void onFailure(Call<SportsResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
        return v;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public String getNavBarTitle() {
        return getString(R.string.label_products_vsports);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hiding the host's progress bar and taking its router happen only when the host is a
        // FrameActivity; otherwise the injected router stays.
        if (getActivity() instanceof FrameActivity) {
            getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            router = ((FrameActivity) getActivity()).getRouterInstance();
        }
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Subscribe
    public void onBadgeUpdate(final BadgeUpdateEvent event) {
        // The menu, and with it the badge, may not exist yet.
        if (badge != null) badge.setVisibility(event.isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean displayBottomNavBar() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // First Clear
        menu.clear();
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.main_menu, menu);


        final MenuItem item = menu.findItem(R.id.action_announcement);
        View actionView = item.getActionView();
        badge = (TextView) actionView.findViewById(R.id.badge);

        // A menu item with its own action view does not deliver taps to onOptionsItemSelected, so
        // the click is forwarded by hand.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VsportsFragment.this.onOptionsItemSelected(item);
            }
        });
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case R.id.action_announcement:
                // Announcements are left to whatever listens on the bus, and the item counts as
                // handled.
                bus.post(new AnnouncementClickEvent());
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onClick(Entry entry) {
        // A non-null tag is itself the posted event, so its type decides which subscriber receives
        // it; the uri is ignored in that case.
        if (entry.getTag() != null) {
            bus.post(entry.getTag());
        } else {
            router.route(entry.uri, entry.args);
        }
    }
}
