/*
 * Shows a club's slot games in a grid and lets the user narrow them with a filter popup or open
 * one through a slot popup. The starting grid is the filtered list that newInstance places in the
 * arguments. onCreateView then loads the club through DataManager and, once it arrives, all of the
 * club's games, both asynchronously. club gates the filter popup and the nav bar title, and
 * allGameList feeds the popup, so both stay null or empty until those loads finish. Playing a game
 * routes to "/web" and posts OpenSlotGameEvent, and each resume posts CloseSlotGameEvent.
 */
package gameplay.casinomobile.ui.fragment;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.DataManager;
import gameplay.casinomobile.data.model.Club;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.CloseSlotGameEvent;
import gameplay.casinomobile.events.OpenSlotGameEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.FilterPopup;
import gameplay.casinomobile.ui.SlotPopup;
import gameplay.casinomobile.ui.adapter.FilterAdapter;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class FilterFragment extends BaseFragment implements FilterAdapter.EntryClickListener {

    /**
     * Argument keys that newInstance writes and onCreateView reads back.
     */
    public static final String PARAMS_CLUB_ID = "PARAMS_CLUB_ID";
    public static final String PARAMS_FILTERED_GAME_LIST = "PARAMS_FILTERED_GAME_LIST";

    private static final String TAG = FilterFragment.class.getSimpleName();

    /**
     * Grid column counts: tablets use 6 in either orientation, otherwise landscape uses 5 and
     * portrait 3 (see getSpanCount).
     */
    private static final int LANDSCAPE_SPAN_COUNT = 5;
    private static final int PORTRAIT_SPAN_COUNT = 3;
    private static final int TABLET_SPAN_COUNT = 6;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.parent)
    FrameLayout parent;

    private String clubId;
    /**
     * Starts empty and is replaced from the arguments in onCreateView; this is the list the
     * adapter is built with.
     */
    private List<Game> filteredGameList = new ArrayList<>();

    @Inject
    User user;

    /**
     * Set by getClub's callback and null until then.
     */
    private Club club;
    /**
     * Last game tapped, kept so onConfigurationChanged can rebuild the slot popup for the same
     * game.
     */
    private Game game;
    private FilterAdapter adapter;
    private FilterPopup filterPopup;
    /**
     * Filled by getGames' callback and empty until then, which is also what a filter popup opened
     * earlier receives.
     */
    private List<Game> allGameList = new ArrayList<>();

    @Inject
    Router router;

    @Inject
    Bus bus;

    private SlotPopup slotPopup;

    /**
     * Chained lookup: takes the first club in the result for clubId and only then starts getGames,
     * so allGameList is never loaded before club is set.
     */
    private void getClub() {
        DataManager.getClubById(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                FilterFragment.this.club = ((List<Club>) operation.getResult()).get(0);
                FilterFragment.this.getGames();
            }
        }, clubId);
    }

    private void getGames() {
        DataManager.getGamesByClub(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                FilterFragment.this.allGameList = (List<Game>) operation.getResult();
            }
        }, clubId);
    }

    private int getSpanCount() {
        // Example: a phone in landscape gets 5 columns, while a tablet gets 6 in either
        // orientation because the tablet check comes first.
        return getResources().getBoolean(R.bool.isTablet) ? TABLET_SPAN_COUNT : Configuration.landscapeOrientation() ? LANDSCAPE_SPAN_COUNT : PORTRAIT_SPAN_COUNT;
    }

    /**
     * Takes the club whose games should load and the games to show first; onCreateView reads both
     * back from the arguments.
     */
    public static FilterFragment newInstance(String clubId, ArrayList<Game> filteredGames) {
        FilterFragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_CLUB_ID, clubId);
        bundle.putParcelableArrayList(PARAMS_FILTERED_GAME_LIST, filteredGames);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A new popup is built on each call with the current club and allGameList, once the club has
     * loaded. Applying replaces the adapter data but does not reassign filteredGameList.
     */
    private void showFilterPopup() {
        // Without a loaded club the filter action does nothing.
        if (club == null) return;
        filterPopup = new FilterPopup(getActivity(), club, allGameList);
        filterPopup.setFilterPopupListener(new FilterPopup.FilterPopupListener() {
            @Override
            public void onApplyClick(View view, ArrayList<Game> appliedFilteredGames) {
                filterPopup.dismiss();
                adapter.setData(appliedFilteredGames);
            }
        });
        filterPopup.show(parent, Gravity.CENTER, 0, 0);
    }


    /**
     * Each call replaces the earlier popup reference; onConfigurationChanged checks this field to
     * see whether a popup is showing.
     */
    private void showSlotPopup(Game game) {
        slotPopup = new SlotPopup(getActivity(), game);
        slotPopup.setSlotPopupListener(new SlotPopup.SlotPopupListener() {
            @Override
            public void onPlayNowClick(Game game) {
                // Games with provider id "pt" get a launcher URL built from the user and the real
                // URL, and the others pass the real URL and the user to replaceURLParameter.
                String uri = game.getProviderId().equals("pt")
                        ? Configuration.getV2PalazzoLauncherUrl(user, game.getRealUrl())
                        : Configuration.replaceURLParameter(game.getRealUrl(), user);

                // Both buttons route to "/web" with the slot flag set, then hand an
                // OpenSlotGameEvent to bus.post.
                Bundle bundle = new Bundle();
                bundle.putString("PARAMS_URI", uri);
                bundle.putBoolean("PARAMS_IS_SLOT", true);
                router.route("/web", bundle);

                bus.post(new OpenSlotGameEvent(game.getProviderId(), game.getId()));
            }

            @Override
            public void onTryNowClick(Game game) {
                Bundle bundle = new Bundle();
                // Try now uses the game's fun URL and passes no user data.
                bundle.putString("PARAMS_URI", game.funUrl);
                bundle.putBoolean("PARAMS_IS_SLOT", true);
                router.route("/web", bundle);

                bus.post(new OpenSlotGameEvent(game.getProviderId(), game.getId()));
            }
        });
        slotPopup.show(getView(), Gravity.CENTER, 0, 0);
    }

    /**** FRAGMENT ****/

    public boolean displayNavBar() {
        return true;
    }

    public String getFragmentName() {
        return TAG;
    }

    public List<IDrawerItem> getMenus() {
        return null;
    }

    public String getNavBarTitle() {
        // Null until getClub's callback sets club.
        return club != null ? club.getLabel() : null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Under a FrameActivity the activity's router replaces the injected one, so later routes
        // go through the host's router.
        if (getActivity() instanceof FrameActivity)
            router = ((FrameActivity) getActivity()).getRouterInstance();
    }

    @Override
    public void onClick(View view, Game game) {
        // Stored before the popup opens so a rotation can reopen the popup for the same game.
        this.game = game;
        showSlotPopup(game);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Relies on the GridLayoutManager that onCreateView installed; the column count is
        // recomputed for the new configuration and the grid redrawn.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanCount(getSpanCount());
        adapter.notifyDataSetChanged();

        // An open slot popup is dismissed and built again so it is laid out for the new
        // configuration.
        if (slotPopup != null && slotPopup.isShowing()) {
            slotPopup.dismiss();
            showSlotPopup(game);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items other menu owners added, so only the filter menu shows.
        menu.clear();
        inflater.inflate(R.menu.filter_menu, menu);
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        // A custom action view takes the click itself, so the click is forwarded to
        // onOptionsItemSelected by hand.
        filterItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(filterItem);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            clubId = bundle.getString(PARAMS_CLUB_ID);
            // The argument list replaces the default empty list before the adapter is built.
            filteredGameList = bundle.getParcelableArrayList(PARAMS_FILTERED_GAME_LIST);
        }

        adapter = new FilterAdapter(getContext(), filteredGameList, this);
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), getSpanCount());
        recyclerView.setLayoutManager(gridManager);
        // Divider decoration that draws nothing
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL) {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

            }
        });
        recyclerView.setAdapter(adapter);

        // Starts the club-then-games loads; their results arrive later in the listeners.
        getClub();
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;

        switch (item.getItemId()) {
            case R.id.action_filter:
                showFilterPopup();
                isHandled = true;
                break;

            default:
                // Any other item goes to the superclass.
                isHandled = super.onOptionsItemSelected(item);
        }

        return isHandled;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the host's progress bar on every resume.
        if (getActivity() instanceof FrameActivity)
            getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);

        // Posted on every resume, including the return from a game opened through "/web".
        bus.post(new CloseSlotGameEvent());
    }
}
