/*
 * Lets the user search slot games by title and open a chosen one in the in-app web screen.
 * onViewCreated starts asynchronous database loads: the club list goes to the adapter, and
 * allGames is filled with either one club's games, when PARAMS_CLUB_ID was passed, or all games.
 * Each change to the query in the action-bar SearchView runs filter over allGames and hands the
 * matches to the adapter. A tap hides the keyboard and opens the slot popup, whose buttons route
 * to "/web" and post an OpenSlotGameEvent.
 */
package gameplay.casinomobile.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.DataManager;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.CloseSlotGameEvent;
import gameplay.casinomobile.events.OpenSlotGameEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.SlotPopup;
import gameplay.casinomobile.ui.adapter.SearchAdapter;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;

public class SearchFragment extends BaseFragment implements SearchView.OnQueryTextListener, SearchAdapter.EntryClickListener {
	@Inject User user;
	@Inject Router router;
	@Inject Bus bus;

	@BindView(R.id.recyclerView) RecyclerView recyclerView;

	private static final String TAG = SearchFragment.class.getSimpleName();
	/**
	 * Replaced wholesale by a database callback rather than filled in place; until that runs,
	 * every search matches nothing.
	 */
	private List<Game> allGames = new ArrayList<>();
	private SearchAdapter adapter;
	/**
	 * Set only from the arguments; null means every game is searched.
	 */
	private String clubId;
	/**
	 * The last tapped game, used to rebuild the popup after a configuration change.
	 */
	private Game game;
	public static final String PARAMS_CLUB_ID = "PARAMS_CLUB_ID";
	private SearchView searchView;
	private SlotPopup slotPopup;

	/**
	 * Case-insensitive substring match on the translated title, e.g. "STAR" matches "Lucky Stars".
	 * An empty query gives an empty list, not every game.
	 */
	private List<Game> filter(List<Game> games, String query) {
		final List<Game> filteredList;

		if (query.isEmpty()) {
			filteredList = new ArrayList<>();
		} else {
			query = query.toLowerCase();
			filteredList = new ArrayList<>();

			for (Game game : games) {
				if (game.getTranslatedTitle().toLowerCase().contains(query)) {
					filteredList.add(game);
				}
			}
		}

		return filteredList;
	}

	/**
	 * Same popup flow as the provider screen except for the play URL. "pt" games use the Palazzo
	 * launcher with the real URL; any other provider, "fish4" included, gets user parameters
	 * substituted into the real URL.
	 */
	private void showSlotPopup(Game game) {
		slotPopup = new SlotPopup(getActivity(), game);
		slotPopup.setSlotPopupListener(new SlotPopup.SlotPopupListener() {
			@Override
			public void onPlayNowClick(Game game) {
				String url = game.getProviderId().equals("pt") ? Configuration.getV2PalazzoLauncherUrl(user, game.getRealUrl())
						: Configuration.replaceURLParameter(game.getRealUrl(), user);
				Bundle data = new Bundle();
				data.putString("PARAMS_URI", url);
				data.putBoolean("PARAMS_IS_SLOT", true);

				router.route("/web", data);
				bus.post(new OpenSlotGameEvent(game.getProviderId(), game.getId()));
			}

			@Override
			public void onTryNowClick(Game game) {
				Bundle data = new Bundle();
				data.putString("PARAMS_URI", game.funUrl);
				data.putBoolean("PARAMS_IS_SLOT", true);

				router.route("/web", data);
				bus.post(new OpenSlotGameEvent(game.getProviderId(), game.getId()));
			}
		});

		slotPopup.show(getView(), Gravity.CENTER, 0, 0);
	}

	@Override
	public boolean displayNavBar() {
		return true;
	}

	@Override
	public String getNavBarTitle() {
		return null;
	}

	@Override
	public List<IDrawerItem> getMenus() {
		return null;
	}

	@Override
	public String getFragmentName() {
		return TAG;
	}

	/**
	 * Unlike the provider screen, this one reports itself as not a root.
	 */
	@Override
	public boolean isRoot() {
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (getActivity() instanceof FrameActivity) {
			router = ((FrameActivity) getActivity()).getRouterInstance();
		}
	}

	/**
	 * Hides the soft keyboard first, using the tapped item's window token, then remembers the game
	 * and shows its popup.
	 */
	@Override
	public void onClick(View view, Game game) {
		((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
		this.game = game;
		showSlotPopup(game);
	}

	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig) {
		// Only the popup needs rebuilding here; the results are a single vertical list with no
		// column count to change.
		super.onConfigurationChanged(newConfig);

		// Re-create the popup so it fits the new orientation
		if (slotPopup != null && slotPopup.isShowing()) {
			slotPopup.dismiss();
			showSlotPopup(game);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The menu is not cleared first, so search_menu's items are added to whatever it already
		// holds.
		inflater.inflate(R.menu.search_menu, menu);

		MenuItem searchItem = menu.findItem(R.id.action_search);
		searchView = (SearchView) searchItem.getActionView();
		// Lets the field span the whole bar; setIconified(false) and onActionViewExpanded then
		// open it already expanded rather than as an icon.
		searchView.setMaxWidth(Integer.MAX_VALUE);
		searchView.setIconified(false);
		searchView.onActionViewExpanded();
		// Sends every keystroke to onQueryTextChange.
		searchView.setOnQueryTextListener(this);
		searchView.setQueryHint(getString(R.string.label_slots_search));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_search, container, false);
		ButterKnife.bind(this, rootView);

		// The club id is optional; without it clubId stays null and onViewCreated loads every
		// game.
		if (getArguments() != null && getArguments().containsKey(PARAMS_CLUB_ID)) {
			clubId = getArguments().getString(PARAMS_CLUB_ID);
		}

		// Starts empty, and results appear only once the user types.
		adapter = new SearchAdapter(getActivity(), new ArrayList<Game>(), this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(layoutManager);

		DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.setAdapter(adapter);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the keyboard on leaving if some view in the activity still has focus; with no
		// focused view there is no window token to pass.
		View view = getActivity().getCurrentFocus();
		if (view != null) {
			((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Filters the whole list on each change; an empty query clears the results.
		adapter.setData(filter(allGames, newText));
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit to the SearchView's default handling, because results
		// already update while typing.
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() instanceof FrameActivity) {
			getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
		}

		// Each resume announces that no slot game is open.
		bus.post(new CloseSlotGameEvent());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Requested once the view exists, so that onCreateOptionsMenu sets up the search field.
		setHasOptionsMenu(true);

		// Both lists load asynchronously, and allGames stays empty until its own callback has run.
		DataManager.getAllClubs(new AsyncOperationListener() {
			@Override
			public void onAsyncOperationCompleted(AsyncOperation operation) {
				adapter.setClubList((List) operation.getResult());
			}
		});

		// clubId chooses the query, one club's games or all games, and either result replaces
		// allGames.
		if (clubId != null) {
			DataManager.getGamesByClub(new AsyncOperationListener() {
				@Override
				public void onAsyncOperationCompleted(AsyncOperation operation) {
					// Text typed before this runs was matched against the old, empty list and
					// shows nothing until the text changes again.
					allGames = (List<Game>) operation.getResult();
				}
			}, clubId);
		} else {
			DataManager.getAllGames(new AsyncOperationListener() {
				@Override
				public void onAsyncOperationCompleted(AsyncOperation operation) {
					allGames = (List<Game>) operation.getResult();
				}
			});
		}
	}
}
