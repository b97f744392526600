/*
 * Shows slot games in a grid grouped under club headers and opens a chosen game from a popup.
 * onCreateView binds the view, attaches an empty adapter and starts two chained async queries:
 * published games first, then all clubs. The clubs callback builds an ordered club-to-games map
 * and hands it to the adapter on the UI thread. Tapping a game opens SlotPopup, whose buttons
 * route to "/web" and post OpenSlotGameEvent on the bus; tapping a club routes to "/club". The
 * grid's column count follows device type and orientation and is reapplied on configuration
 * changes.
 */
package gameplay.casinomobile.ui.fragment;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.DataManager;
import gameplay.casinomobile.data.model.Club;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.data.model.Provider;
import gameplay.casinomobile.data.model.Section;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.CloseSlotGameEvent;
import gameplay.casinomobile.events.OpenSlotGameEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.SlotPopup;
import gameplay.casinomobile.ui.adapter.SlotsAdapter;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.json.JSONException;
import org.json.JSONObject;

public class SlotsFragment extends BaseFragment implements SlotsAdapter.EntryClickListener {

	private static final String TAG = SlotsFragment.class.getSimpleName();
	/**
	 * Tablets get this many columns in either orientation; only phones switch between the two
	 * counts below.
	 */
	private final int TABLET_SPAN_COUNT = 6;
	private final int PORTRAIT_SPAN_COUNT = 3;
	private final int LANDSCAPE_SPAN_COUNT = 5;
	@BindView(R.id.entries)
	RecyclerView recyclerViewEx;
	@Inject
	User user;
	/**
	 * Injected, but replaced in onActivityCreated by the host's own router when the host is a
	 * FrameActivity.
	 */
	@Inject
	Router router;

	private SlotsAdapter adapter;
	/**
	 * The last game tapped, kept so onConfigurationChanged can reopen its popup.
	 */
	private Game game;

	@Inject
	Bus bus;

	/**
	 * Picks 6 columns on a tablet, otherwise 5 in landscape and 3 in portrait. The span lookup
	 * calls this too, so a header always fills the current full row.
	 */
	private int getSpanCount() {
		return getResources().getBoolean(R.bool.isTablet) ? TABLET_SPAN_COUNT : Configuration.landscapeOrientation() ? LANDSCAPE_SPAN_COUNT : PORTRAIT_SPAN_COUNT;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof FrameActivity) {
			router = ((FrameActivity) getActivity()).getRouterInstance();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_slots, container, false);
		ButterKnife.bind(this, view);


		// Starts with an empty map so the grid can be attached at once. Real data arrives from the
		// club query in setupRecyclerView.
		adapter = new SlotsAdapter(getContext(), new HashMap<Club, List<Game>>(), this);

		setupRecyclerView();
		// Without this call, onCreateOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);
		
		return view;
	}

	/**
	 * Clubs in the order the club query returned them, each with its sorted featured games. A new
	 * map is made on each view creation and is re-fed to the adapter after configuration changes.
	 */
	private LinkedHashMap<Club, List<Game>> featuredGamesByClub;

	@Override
	public List<IDrawerItem> getMenus() {
		return null;
	}

	/**
	 * Hands the adapter update to the UI thread, whatever thread the async listener calls
	 * back on. Nothing is updated once the fragment has no activity.
	 */
	private void setData(HashMap<Club, List<Game>> featuredGamesByClub) {
		final android.app.Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.setData(featuredGamesByClub);
			}
		});

	}

	private void setupRecyclerView() {

		// The span count is read once here; onConfigurationChanged sets it again later.
		final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getSpanCount());


		// Section headers span the whole row, games take one cell each
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int i) {
				// View type HeaderHolder.TYPE (0) fills the whole row and ItemHolder.TYPE (1) fills
				// one cell. With 3 columns, a header plus 4 games lays out as 1 header row and 2
				// game rows.
				int spanCount = 0;
				switch (adapter.getItemViewType(i)) {
					case SlotsAdapter.HeaderHolder.TYPE:
						spanCount = getSpanCount();
						break;
					case SlotsAdapter.ItemHolder.TYPE:
						spanCount = 1;
						break;
				}
				// Any view type other than the two above gets a span of 0.
				return spanCount;
			}
		});


		// Decoration that draws nothing
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL) {
			@Override
			public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

			}
		};

		recyclerViewEx.addItemDecoration(dividerItemDecoration);

		recyclerViewEx.setLayoutManager(gridLayoutManager);

		recyclerViewEx.setAdapter(adapter);


		// Starts empty and is filled by loadClubs before it is passed to setData.
		featuredGamesByClub = new LinkedHashMap<>();
		DataManager.getGamesWithPublishedTo(new AsyncOperationListener() {
			@Override
			public void onAsyncOperationCompleted(AsyncOperation operation) {
				// Replaces the empty initial list, which loadClubs then scans for every club.
				gamesWithPublishedTo = (List<Game>) operation.getResult();
				// The clubs are read once the published games are in, which each club's list reads.
				loadClubs();
			}
		});
	}

	/**
	 * For each club, gathers featured games from two sources: its providers' games whose section
	 * has a non-empty home rank, then published games whose published-to map has an entry for the
	 * club with a "Home" key. A game found by both keeps the rank from its section, because the
	 * second pass skips games already in the list. Each club's games are sorted by rank, and the
	 * whole map goes to setData.
	 */
	private void loadClubs() {
		DataManager.getAllClubs(new AsyncOperationListener() {
			@Override
			public void onAsyncOperationCompleted(AsyncOperation operation) {

				List<Club> clubs = (List<Club>) operation.getResult();

				for (final Club club : clubs) {

					Log.d(TAG, club.toString());
					List<Provider> providers = club.getProviders();

					List<Game> games = new ArrayList<>();
					// Each game's rank in this club, kept here: the Game objects are shared by the screens.
					final Map<Game, String> homeRankByGame = new HashMap<>();

					for (Provider provider : providers) {


						List<Game> gamesList = provider.getGames();

						for (Game game : gamesList) {

							// A null section, a null home rank or an empty rank keeps the game out
							// of this source.
							if (game.getSection() != null && game.getSection()._home != null && !game.getSection()._home.isEmpty()) {

								if (!games.contains(game)) {
									games.add(game);
									homeRankByGame.put(game, game.getSection()._home);
								}
							}
						}
					}


					for (Game game : gamesWithPublishedTo) {

						Map<String, String> publishedMap = game.getPublishedTo().getMap();
						// Published-to keys are club ids with a capitalized first letter
						String clubKey = club.getId().substring(0, 1).toUpperCase() + club.getId().substring(1);

						// Example: club id "club1" gives the key "Club1".
						if (publishedMap.containsKey(clubKey)) {
							Object publishValue = publishedMap.get(clubKey);


							Log.d(TAG, "value: " + publishValue);

							try {
								// The value is parsed as a JSON object; a value that does not
								// parse is logged and skipped for this club only.
								JSONObject published = new JSONObject(publishValue.toString());

								if (published.has("Home")) {
									if(!games.contains(game)) {
										// The rank is the Home value as text, so {"Home":"3"}
										// gives "3".
										homeRankByGame.put(game, published.get("Home").toString());
										games.add(game);
									}
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}


					Collections.sort(games, new Comparator<Game>() {
						@Override
						public int compare(Game game, Game t1) {
							// Ranks are compared as strings, so "10" sorts before "2". Every game
							// in the list was given a rank when it was added, so both lookups find
							// one.
							return homeRankByGame.get(game).compareTo(homeRankByGame.get(t1));
						}
					});

					// A club with no featured games is still put in the map, with an empty list.
					featuredGamesByClub.put(club, games);
				}

				// Runs once, after every club is in the map.
				SlotsFragment.this.setData(featuredGamesByClub);


			}
		});


	}

	/**
	 * Only the latest popup is kept; onConfigurationChanged checks whether it is showing.
	 */
	private SlotPopup slotPopup;
	private List<Game> gamesWithPublishedTo = new ArrayList<>();

	@Override
	public String getFragmentName() {
		return getString(R.string.slot);
	}

	@Override
	public String getNavBarTitle() {
		return getString(R.string.slot);
	}

	@Override
	public boolean displayNavBar() {
		return true;
	}

	@Override
	public boolean isRoot() {
		return false;
	}

	@Override
	public void onClick(View view, Object data) {

		// The Game and Club checks are independent, and data of any other type is ignored.
		if (data instanceof Game) {
			this.game = (Game) data;
			showSlotPopup(game);
		}

		if (data instanceof Club) {


			Club club = (Club) data;

			Bundle params = new Bundle();
			// The "/club" route receives the club's id under PARAMS_CLUB_ID.
			params.putString("PARAMS_CLUB_ID", club.id);
			router.route("/club", params);
		}


	}

	private void showSlotPopup(Game game) {
		// Each call builds a new popup and replaces the field, so only the latest one can be
		// dismissed later.
		slotPopup = new SlotPopup(getActivity(), game);
		slotPopup.setSlotPopupListener(new SlotPopup.SlotPopupListener() {
			@Override
			public void onPlayNowClick(Game game) {

				// Games whose provider id is "pt" open through the launcher URL built from the
				// user and the game's real URL. All others have their real URL passed, together
				// with the user, to Configuration.replaceURLParameter.
				String url = game.getProviderId().equals("pt") ? Configuration.getV2PalazzoLauncherUrl(user, game.getRealUrl()) : Configuration.replaceURLParameter(game.getRealUrl(), user);

				Bundle params = new Bundle();
				params.putString("PARAMS_URI", url);
				params.putBoolean("PARAMS_IS_SLOT", true);

				router.route("/web", params);

				bus.post(new OpenSlotGameEvent(game.getProviderId(), game.getId()));
			}

			@Override
			public void onTryNowClick(Game game) {

				// Try now opens the game's fun URL without user data, but posts the same
				// OpenSlotGameEvent as play now.
				Bundle params = new Bundle();
				params.putString("PARAMS_URI", game.funUrl);
				params.putBoolean("PARAMS_IS_SLOT", true);

				router.route("/web", params);

				bus.post(new OpenSlotGameEvent(game.getProviderId(), game.getId()));
			}
		});
		slotPopup.show(getView(), Gravity.CENTER, 0, 0);

	}

	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig) {
		super.onConfigurationChanged(newConfig);


		((GridLayoutManager) recyclerViewEx.getLayoutManager()).setSpanCount(getSpanCount());


		adapter.setData(featuredGamesByClub);

		// An open popup is dismissed and rebuilt for the same game, so it is still shown after the
		// change.
		if (slotPopup != null && slotPopup.isShowing()) {
			slotPopup.dismiss();
			showSlotPopup(game);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first drops items added by other menu owners, so only slots_menu items remain.
		menu.clear();
		inflater.inflate(R.menu.slots_menu, menu);

		final MenuItem item = menu.findItem(R.id.action_search);
		// Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so they
		// are forwarded here.
		item.getActionView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onOptionsItemSelected(item);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
			case R.id.action_search:
				// Search opens through the router; every other item is left to the superclass.
				router.route("/search");
				handled = true;
				break;
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	@Override
	public void onResume() {
		super.onResume();

		if (getActivity() instanceof FrameActivity) {
			// The progress bar is looked up and hidden only when the host is a FrameActivity.
			getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
		}

		// Posted on every resume, including when the user comes back from a "/web" game opened
		// from the popup.
		bus.post(new CloseSlotGameEvent());
	}
}
