/*
 * Shows one club's slot games in three tabs (new, top, all) and adds search, filter and
 * slot-launch actions. onCreateView reads the club id and starts a chain of three DataManager
 * lookups: getClub loads the club, getGames loads the games that carry publish targets, and
 * getGamesByClub loads the club's games, merges them with the published ones and fills the pager.
 * The club and gameList fields filled by this chain are read by the nav-bar title and the filter
 * popup, so these see nothing until the chain has reached them. An OpenSlotDialogEvent delivered
 * to openSlotDialog opens a slot popup, whose buttons launch the game through the Router's /web
 * route.
 */
package gameplay.casinomobile.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.DataManager;
import gameplay.casinomobile.data.model.Club;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.data.model.Section;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.CloseSlotGameEvent;
import gameplay.casinomobile.events.OpenSlotDialogEvent;
import gameplay.casinomobile.events.OpenSlotGameEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.FilterPopup;
import gameplay.casinomobile.ui.SlotPopup;
import gameplay.casinomobile.ui.adapter.ClubAdapter;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubFragment extends BaseFragment {
    private static final String TAG = ClubFragment.class.getSimpleName();

    // input params
    private String clubId;
    /**
     * Argument key read in onCreateView; it is also reused as the key for the club id sent to
     * /search.
     */
    public static final String PARAMS_CLUB_ID = "PARAMS_CLUB_ID";

    /**
     * Filled through ClubFragment$$InjectAdapter; router is replaced by the activity's instance in
     * onActivityCreated when one exists.
     */
    @Inject
    User user;
    @Inject
    Router router;
    @Inject
    Bus bus;

    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.bravado_tournament)
    RelativeLayout bravadoTournament;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private ClubAdapter adapter;

    /**
     * Null until the getClub callback sets it, so code that reads it must either check for null or
     * run later in the load chain.
     */
    private Club club;
    private FilterPopup filterPopup;
    private SlotPopup slotPopup;
    /**
     * Game of the last dialog event, kept so onConfigurationChanged can rebuild its popup.
     */
    private Game game;

    /**
     * Replaced by the club lookup result; the filter popup works on this whole list.
     */
    private List<Game> gameList = new ArrayList<>();
    /**
     * Every game with publish targets, read by the merge in getGamesByClub.
     */
    private List<Game> gamesWithPublishedTo = new ArrayList<>();

    /**
     * The club id is passed through arguments, which are kept when the system recreates the
     * fragment, unlike constructor parameters.
     */
    public static ClubFragment newInstance(String clubId) {
        ClubFragment fragment = new ClubFragment();

        Bundle args = new Bundle();
        args.putString(PARAMS_CLUB_ID, clubId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    /**
     * club is assigned only in the getClub callback; until that lookup completes the default
     * title shows.
     */
    @Override
    public String getNavBarTitle() {
        return club != null ? club.getLabel() : null;
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        if (args != null) {
            clubId = getArguments().getString(PARAMS_CLUB_ID);
        }

        // With three tabs and a limit of three, every tab page stays alive once it has been built.
        viewPager.setOffscreenPageLimit(3);
        // Uses the child fragment manager, so the tab fragments follow this fragment's lifecycle.
        adapter = new ClubAdapter(getChildFragmentManager());

        // The tournament banner is shown only for the club id "bravado".
        bravadoTournament.setVisibility("bravado".equals(clubId) ? View.VISIBLE : View.GONE);

        // Starts the async chain; the adapter gets its pages and is set on the pager only at the
        // end of that chain.
        getClub();

        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // router
        if (getActivity() instanceof FrameActivity) {
            // The hosting activity's router replaces the injected one.
            this.router = ((FrameActivity) getActivity()).getRouterInstance();
        }
    }

    private void getClub() {
        DataManager.getClubById(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                // A failed operation is handled like an empty result.
                List<Club> list = operation.isFailed() ? null : (List<Club>) operation.getResult();
                // No club id given (a page's link carries no arguments) or no such club.
                if (list == null || list.isEmpty()) return;
                club = list.get(0);

                // Games load only after the club is known, because the merge reads the club's id
                // and label.
                getGames();
            }
        }, clubId);
    }

    /**
     * The club's games are read once the published games are in, which the merge below reads.
     */
    private void getGames() {
        DataManager.getGamesWithPublishedTo(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                gamesWithPublishedTo = (List<Game>) operation.getResult();
                getGamesByClub();
            }
        });
    }

    private void getGamesByClub() {
        DataManager.getGamesByClub(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                // Nothing is built once the fragment has left its activity.
                if (getActivity() == null) {
                    return;
                }
                // gameList is overwritten here, so the filter always sees the latest result.
                gameList = (List<Game>) operation.getResult();
                ArrayList<Game> listNewSlots = new ArrayList<>();
                ArrayList<Game> listTopSlots = new ArrayList<>();
                ArrayList<Game> listAllSlots = new ArrayList<>();
                // The All tab takes every game as returned, with none of the section or publish
                // checks.
                listAllSlots.addAll(gameList);

                for (Game game : gameList) {
                    // Only games with a section take part. For each of them the whole published
                    // list is scanned again, so the contains checks are what stop a published game
                    // from being added twice.
                    if (game.getSection() != null) {
                        // A non-empty _new marks a new game; contains relies on Game's equals.
                        if (game.section._new != null && !game.section._new.isEmpty() &&
                                !listNewSlots.contains(game)) {
                            listNewSlots.add(game);
                        }

                        if (game.section._top != null && !game.section._top.isEmpty() &&
                                !listTopSlots.contains(game)) {
                            listTopSlots.add(game);
                        }

                        for (Game publishedGame : gamesWithPublishedTo) {
                            Map<String, String> publishedTo = publishedGame.getPublishedTo().getMap();
                            // publishedTo keys are the club id with its first letter capitalised
                            String key = club.getId().substring(0, 1).toUpperCase() +
                                    club.getId().substring(1);
                            if (publishedTo.containsKey(key)) {
                                Object value = publishedTo.get(key);
                                try {
                                    // The value holds a JSON object whose "New" and "Top" members
                                    // give sort values for those tabs; if it is malformed, only
                                    // this published game is skipped.
                                    JSONObject json = new JSONObject(value.toString());

                                    if (json.has("New") && listNewSlots.contains(publishedGame) == false) {
                                        Section section;
                                        // Reusing the game's existing section means that setting
                                        // _new keeps any _top value, and the reverse.
                                        if (publishedGame.section == null) {
                                            section = new Section();
                                        } else {
                                            section = publishedGame.section;
                                        }

                                        section._new = json.get("New").toString();
                                        publishedGame.section = section;
                                        // Inserted at the front, but the sort below decides the
                                        // final order.
                                        listNewSlots.add(0, publishedGame);
                                    }

                                    if (json.has("Top") && listTopSlots.contains(publishedGame) == false) {
                                        Section section;
                                        if (publishedGame.section == null) {
                                            section = new Section();
                                        } else {
                                            section = publishedGame.section;
                                        }

                                        section._top = json.get("Top").toString();
                                        publishedGame.section = section;
                                        listTopSlots.add(0, publishedGame);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }

                // Sorts by ascending string order of _new, which is non-null for every entry here
                // because it came from a non-empty field or from the JSON value. The order is
                // lexicographic, so "10" sorts before "9". The sort is stable, so equal values
                // keep their insertion order.
                Collections.sort(listNewSlots, new Comparator<Game>() {
                    @Override
                    public int compare(Game o1, Game o2) {
                        return o1.section._new.compareTo(o2.section._new);
                    }
                });

                Collections.sort(listTopSlots, new Comparator<Game>() {
                    @Override
                    public int compare(Game o1, Game o2) {
                        return o1.section._top.compareTo(o2.section._top);
                    }
                });

                // The New and Top tabs pass true to SubClubFragment and the All tab passes false.
                adapter.addFragment(SubClubFragment.newInstance(
                        listNewSlots, true, club.getLabel()), getString(R.string.label_slots_new));
                adapter.addFragment(SubClubFragment.newInstance(
                        listTopSlots, true, club.getLabel()), getString(R.string.label_slots_top));
                adapter.addFragment(SubClubFragment.newInstance(
                        listAllSlots, false, club.getLabel()), getString(R.string.label_slots_all));

                // The DataManager callback may run off the main thread, so pager and tab changes
                // are posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setAdapter(adapter);
                        tabLayout.setupWithViewPager(viewPager);
                    }
                });
            }
        }, clubId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof FrameActivity) {
            View progressBar = getActivity().findViewById(R.id
                    .progress_bar);
            // Hides the activity's shared progress bar once this fragment is shown.
            progressBar.setVisibility(View.INVISIBLE);
        }
        // Posted on every resume, including the return from a launched slot.
        bus.post(new CloseSlotGameEvent());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Cleared first so this menu does not stack on items added by the activity or by other
        // fragments.
        menu.clear();
        inflater.inflate(R.menu.club_menu, menu);

        final MenuItem item = menu.findItem(R.id.action_search);
        // A tap on an item's action view does not reach onOptionsItemSelected by itself, so each
        // click is forwarded to it by hand.
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(item);
            }
        });

        final MenuItem filterItem = menu.findItem(R.id.action_filter);
        filterItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(filterItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_filter:
                showFilterPopup();
                break;
            case R.id.action_search:
                Bundle args = new Bundle();
                args.putString(PARAMS_CLUB_ID, clubId);
                router.route("/search", args);
                break;
            default:
                // Any other item goes to the superclass, and its result is returned.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    private void showFilterPopup() {
        // The filter works on the full club game list, not on the tab lists, and lists the club's
        // providers, so it opens only once the club has loaded.
        if (club == null) return;
        filterPopup = new FilterPopup(getActivity(), club, gameList);
        filterPopup.setFilterPopupListener(new FilterPopup.FilterPopupListener() {
            @Override
            public void onApplyClick(View v, ArrayList<Game> resultList) {
                filterPopup.dismiss();
                Bundle args = new Bundle();
                // The key is written as a literal, but it matches PARAMS_CLUB_ID.
                args.putString("PARAMS_CLUB_ID", club.getId());
                args.putParcelableArrayList("PARAMS_FILTERED_GAME_LIST",
                        resultList);
                router.route("/filter", args);
            }
        });
        filterPopup.show(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A popup that is open during a configuration change is dismissed and rebuilt for the same
        // game, so its layout fits the new configuration.
        if (slotPopup != null && slotPopup.isShowing()) {
            slotPopup.dismiss();
            showSlotPopup(game);
        }
    }

    @Subscribe
    public void openSlotDialog(OpenSlotDialogEvent event) {
        // Kept so the popup can be rebuilt after a configuration change.
        this.game = event.game;
        showSlotPopup(event.game);
    }

    private void showSlotPopup(Game game) {
        // A new popup is built on every call, and slotPopup holds only the latest one.
        slotPopup = new SlotPopup(getActivity(), game);
        slotPopup.setSlotPopupListener(new SlotPopup.SlotPopupListener() {
            @Override
            public void onPlayNowClick(Game game) {
                String slotUrl;
                // For provider id "pt" the launcher URL is built from the user and the real URL;
                // every other provider gets the user's values put into its real URL.
                if (game.getProviderId().equals("pt")) {
                    slotUrl = Configuration.getV2PalazzoLauncherUrl(user, game.getRealUrl());
                } else {
                    slotUrl = Configuration.replaceURLParameter(game.getRealUrl(), user);
                }

                Bundle bundle = new Bundle();
                bundle.putString("PARAMS_URI", slotUrl);
                bundle.putBoolean("PARAMS_IS_SLOT", true);
                router.route("/web", bundle);

                // Announced after routing, carrying the provider id and game id.
                bus.post(new OpenSlotGameEvent(game.getProviderId(), game.getId()));
            }

            @Override
            public void onTryNowClick(Game game) {
                // Try uses the game's fun URL, always filled through parameter substitution;
                // routing and the event then match the play button.
                String slotUrl = Configuration.replaceURLParameter(game.getFunUrl(), user);
                Bundle bundle = new Bundle();
                bundle.putString("PARAMS_URI", slotUrl);
                bundle.putBoolean("PARAMS_IS_SLOT", true);
                router.route("/web", bundle);
                bus.post(new OpenSlotGameEvent(game.getProviderId(), game.getId()));
            }
        });

        slotPopup.show(parent, Gravity.CENTER, 0, 0);
    }

    @OnClick(R.id.btn_play_now)
    void onBravadoPlayNowClick(View v) {
        // Opens the user's tournament URL in the web view; the button sits inside the banner that
        // is shown only for that one club id.
        router.route("/web", WebViewFragment.makeArgs(Configuration
                .getSlotsTournamentUrl(user)));
    }
}
