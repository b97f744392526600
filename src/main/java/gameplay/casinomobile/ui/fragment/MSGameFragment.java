/*
 * Lists games loaded from the native service and turns taps on them into bus events or router
 * navigation. onCreateView binds the RecyclerView to an initially empty MSGameAdapter and enqueues
 * loadMsGames with an anonymous callback that fills the adapter on success. Once the activity
 * exists, a FrameActivity host supplies the router used by onClick, and the options menu exposes
 * an announcement action whose badge follows bus events.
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
import gameplay.casinomobile.data.model.MSGameResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.AnnouncementClickEvent;
import gameplay.casinomobile.events.BadgeUpdateEvent;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.adapter.MSGameAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MSGameFragment extends BaseFragment implements MSGameAdapter.EntryClickListener {

    private static final String TAG = MSGameFragment.class.getSimpleName();
    private MSGameAdapter adapter;
    private NativeService nativeService;
    private TextView badge;
    @BindView(R.id.recyclerView)
    RecyclerViewEx recyclerViewEx;
    @Inject
    Router router;
    @Inject
    User user;
    @Inject
    Bus bus;

    @Override
    public boolean displayBottomNavBar() {
        return true;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public String getNavBarTitle() {
        return getString(R.string.menu_games);
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a FrameActivity host gets its progress bar hidden and supplies the router;
        // otherwise the injected router is kept.
        if (getActivity() instanceof FrameActivity) {
            getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            router = ((FrameActivity) getActivity()).getRouterInstance();
        }
    }

    /**
     * Delivered by Otto; isVisible true shows the badge, false sets it to GONE.
     */
    @Subscribe
    public void onBadgeUpdate(BadgeUpdateEvent event) {
        // The menu, and with it the badge, may not exist yet.
        if (badge != null) badge.setVisibility(event.isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(Entry entry) {
        // A tagged entry posts its tag object as the bus event; untagged entries route by uri and
        // args, with no extra event afterwards.
        if (entry.getTag() != null) {
            bus.post(entry.getTag());
        } else {
            router.route(entry.uri, entry.args);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps only the items that main_menu declares.
        menu.clear();
        inflater.inflate(R.menu.main_menu, menu);
        MenuItem item = menu.findItem(R.id.action_announcement);
        View actionView = item.getActionView();
        badge = (TextView) actionView.findViewById(R.id.badge);
        // The action view consumes its own clicks, so they are forwarded to onOptionsItemSelected
        // to post the announcement event.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(item);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msgame, container, false);
        ButterKnife.bind(this, view);
        // The empty list lets the RecyclerView show an adapter before the asynchronous load
        // answers.
        adapter = new MSGameAdapter(getContext(), new ArrayList<>(), this, user);
        recyclerViewEx.setAdapter(adapter);
        setHasOptionsMenu(true);
        nativeService = NativeService.MakeNativeService.create(getContext(), user);
        // The callback captures adapter; each view creation sends a new request.
        nativeService.loadMsGames().enqueue(new Callback<MSGameResponse>() {
            @Override
            public void onFailure(Call<MSGameResponse> call, Throwable t) {
                // Failure only prints the trace; the list keeps its current data and nothing
                // retries.
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<MSGameResponse> call, Response<MSGameResponse> response) {
                // A non-2xx status or an empty body leaves the adapter unchanged and logs the HTTP
                // message as an error.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.setData(response.body().responseData);
                } else {
                    Log.e(TAG, response.message());
                }
            }
        });
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_announcement:
                bus.post(new AnnouncementClickEvent());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public List<IDrawerItem> getMenus() {
        // Returns null rather than a list, so this fragment supplies no drawer items.
        return null;
    }
}
