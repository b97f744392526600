/*
 * Shows a list of sports entries loaded from the remote native service and handles taps and menu
 * actions through the router and the Otto bus. onCreateView attaches an empty SportsAdapter, then
 * enqueues loadSports; a successful response with a body replaces the adapter's data. Tapping an
 * entry either posts the entry's tag as an event or routes to its uri. The menu's announcement
 * action posts AnnouncementClickEvent, and BadgeUpdateEvent shows or hides the badge view that
 * onCreateOptionsMenu looks up.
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
import gameplay.casinomobile.events.CloseSlotGameEvent;
import gameplay.casinomobile.events.OpenSlotGameEvent;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.adapter.SportsAdapter;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SportsFragment extends BaseFragment implements SportsAdapter.EntryClickListener {
    private static final String TAG = SportsFragment.class.getSimpleName();
    @Inject
    User user;
    @Inject
    Bus bus;
    @Inject
    Router router;

    @BindView(R.id.sportsEntries)
    RecyclerViewEx recyclerViewEx;
    private SportsAdapter adapter;
    private NativeService nativeService;

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public String getNavBarTitle() {
        return getString(R.string.label_menu_sports);
    }


    @Override
    public String getFragmentName() {
        // Returns the class's simple name rather than a string resource.
        return TAG;
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public boolean displayBottomNavBar() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the host is a FrameActivity, its progress bar is hidden and its router replaces the
        // injected one.
        if (getActivity() instanceof FrameActivity) {
            getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            router = ((FrameActivity) getActivity()).getRouterInstance();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sports, container, false);
        ButterKnife.bind(this, view);

        // Starts empty so the list is attached before the request finishes.
        adapter = new SportsAdapter(getContext(), new ArrayList<Sports>(), this, user);

        recyclerViewEx.setAdapter(adapter);
        setHasOptionsMenu(true);

        // A new service is built on each view creation, using the current user.
        nativeService = NativeService.MakeNativeService.create(getContext(), user);

        // enqueue runs the call asynchronously; on Android, Retrofit delivers these callbacks on
        // the main thread, so the adapter is updated directly.
        nativeService.loadSports().enqueue(new Callback<SportsResponse>() {
            @Override
            public void onResponse(Call<SportsResponse> call, Response<SportsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    adapter.setData(response.body().responseData);
                } else {
                    // An unsuccessful or empty response is only logged, and the list keeps
                    // whatever it showed before.
                    Log.w(TAG, response.message());
                }
            }

            @Override
            public void onFailure(Call<SportsResponse> call, Throwable t) {
                // A failed request is only printed, so the list stays as it was.
                t.printStackTrace();
            }
        });

        // Posted on each view creation, before the sports request completes.
        bus.post(new CloseSlotGameEvent());

        return view;
    }

    @Override
    public void onClick(Entry entry) {
        // A tagged entry is handled by whatever subscribes to the tag's type, and no routing
        // happens.
        if (entry.getTag() != null) {
            bus.post(entry.getTag());
        } else {
            router.route(entry.uri, entry.args);
            // Routing also posts an OpenSlotGameEvent without game details, but only when
            // Configuration.OPERATOR equals this exact string.
            if (Configuration.OPERATOR.equals("W88")) {
                bus.post(new OpenSlotGameEvent());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears other items so only main_menu's items remain.
        menu.clear();
        inflater.inflate(R.menu.main_menu, menu);


        final MenuItem item = menu.findItem(R.id.action_announcement);
        final View actionView = item.getActionView();

        // Kept so onBadgeUpdate can change it; it stays null until the menu is built.
        badge = (TextView) actionView.findViewById(R.id.badge);

        // Forwards clicks on the custom action view, because they do not reach
        // onOptionsItemSelected by themselves.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(item);
            }
        });
    }

    private TextView badge;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            // The announcement action only posts an event; bus subscribers decide what happens
            // next.
            case R.id.action_announcement:
                bus.post(new AnnouncementClickEvent());
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Otto calls this for each posted BadgeUpdateEvent while this fragment is registered on the
     * bus.
     */
    @Subscribe
    public void onBadgeUpdate(BadgeUpdateEvent event) {
        // GONE, not INVISIBLE, so a hidden badge takes no space.
        // The menu, and with it the badge, may not exist yet.
        if (badge != null) badge.setVisibility(event.isVisible ? View.VISIBLE : View.GONE);
    }

}
