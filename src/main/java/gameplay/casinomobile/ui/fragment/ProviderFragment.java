/*
 * Shows the games of one provider as a grid and opens a chosen game in the in-app web screen.
 * newInstance stores the provider id and club name in the arguments, and onCreateView reads them
 * back and builds the grid and adapter over the shared gameList. It then calls getGames, whose
 * network callback refills gameList and pushes it into the adapter. A tap goes through onClick to
 * showSlotPopup, whose play and try buttons route to "/web" with a URL from getUrl or the game's
 * fun URL and post an OpenSlotGameEvent on the bus. user, router and bus are injected, and
 * onActivityCreated swaps router for the FrameActivity host's own.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.data.model.ProviderResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.AnnouncementClickEvent;
import gameplay.casinomobile.events.BadgeUpdateEvent;
import gameplay.casinomobile.events.CloseSlotGameEvent;
import gameplay.casinomobile.events.OpenSlotGameEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.ui.SlotPopup;
import gameplay.casinomobile.ui.adapter.ProviderAdapter;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderFragment extends BaseFragment implements ProviderAdapter.EntryClickListener {
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.parent) FrameLayout parent;
	@Inject User user;
	@Inject Router router;
	@Inject Bus bus;

	private static final String TAG = ProviderFragment.class.getSimpleName();
	/**
	 * Columns per row: 3 in portrait, 5 in landscape, and 6 on tablets in either orientation;
	 * getSpanCount picks among them.
	 */
	private static final int PORTRAIT_SPAN_COUNT = 3;
	private static final int LANDSCAPE_SPAN_COUNT = 5;
	private final int TABLET_SPAN_COUNT = 6;

	/**
	 * Both come only from the fragment arguments in onCreateView; without them providerId stays
	 * null and no games load.
	 */
	private String providerId, clubName;
	/**
	 * One list instance, handed to the adapter at construction and then refilled in place by
	 * getGames rather than replaced.
	 */
	private List<Game> gameList = new ArrayList<>();
	private ProviderAdapter adapter;
	private TextView badge;
	/**
	 * The last tapped game, kept so onConfigurationChanged can rebuild its popup.
	 */
	private Game game;
	/**
	 * Null until the first tap; afterwards it holds the most recently shown popup.
	 */
	private SlotPopup slotPopup;

	public static final String PARAMS_PROVIDER_ID = "PARAMS_PROVIDER_ID";
	public static final String PARAMS_CLUB_NAME = "PARAMS_CLUB_NAME";

	/**
	 * Loads the provider's games asynchronously. Each returned game gets providerId set before it
	 * joins gameList, because getUrl later switches on that id.
	 */
	private void getGames() {
		NativeService.MakeNativeService.create(getActivity(), user).loadGamesByProvider(providerId).enqueue(new Callback<ProviderResponse>() {
			@Override
			public void onFailure(Call<ProviderResponse> call, Throwable t) {
				// A network failure only prints a stack trace; the grid keeps whatever it showed
				// before.
				t.printStackTrace();
			}

			@Override
			public void onResponse(Call<ProviderResponse> call, Response<ProviderResponse> response) {
				// A non-success status or an empty body leaves gameList untouched and logs the
				// HTTP message.
				if (response.isSuccessful() && response.body() != null) {
					// Clearing first makes a repeated load replace rather than append: two loads
					// of 12 games still leave 12 entries.
					gameList.clear();
					for (Game game : response.body().responseData.games) {
						game.setProviderId(providerId);
						gameList.add(game);
					}
					adapter.setData(gameList);
				} else {
					Log.e(TAG, response.message());
				}
			}
		});
	}

	/**
	 * Picks the launch URL by provider id. "fish4" games use the game launcher URL built from the
	 * whole game, "pt" games wrap the real URL in the Palazzo launcher, and every other id gets
	 * user parameters substituted into the real URL. The id must not be null, since a switch on a
	 * null String throws NullPointerException.
	 */
	private String getUrl(Game game) {
		String url;
		switch (game.getProviderId()) {
			case "fish4":
				url = Configuration.getGameLauncherUrl(user, game);
				break;
			case "pt":
				url = Configuration.getV2PalazzoLauncherUrl(user, game.getRealUrl());
				break;
			default:
				url = Configuration.replaceURLParameter(game.getRealUrl(), user);
				break;
		}
		return url;
	}


	public ProviderFragment() {
	}

	/**
	 * The values go into the arguments Bundle so they survive the system re-creating the fragment,
	 * and onCreateView reads them back from there.
	 */
	public static ProviderFragment newInstance(String providerId, String clubName) {
		ProviderFragment fragment = new ProviderFragment();
		Bundle data = new Bundle();
		data.putString(PARAMS_PROVIDER_ID, providerId);
		data.putString(PARAMS_CLUB_NAME, clubName);
		fragment.setArguments(data);
		return fragment;
	}

	/**
	 * Replaces slotPopup with a new popup for the game, centred over the fragment's view. Play
	 * routes with the URL from getUrl and try routes with the game's funUrl. Both set the slot
	 * flag, route to "/web" and then announce the opened game on the bus.
	 */
	private void showSlotPopup(Game game) {
		slotPopup = new SlotPopup(getActivity(), game);
		slotPopup.setSlotPopupListener(new SlotPopup.SlotPopupListener() {
			@Override
			public void onPlayNowClick(Game game) {
				Bundle data = new Bundle();
				data.putString("PARAMS_URI", getUrl(game));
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
		// Null until onCreateView has read the arguments.
		return clubName;
	}

	@Override
	public List<IDrawerItem> getMenus() {
		// This screen contributes no drawer entries.
		return null;
	}

	@Override
	public String getFragmentName() {
		return TAG;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// On a FrameActivity host the activity's router overwrites the injected one; with any
		// other host the injected router stays.
		if (getActivity() instanceof FrameActivity) {
			router = ((FrameActivity) getActivity()).getRouterInstance();
		}
	}

	@Subscribe
	public void onBadgeUpdate(BadgeUpdateEvent event) {
		// The menu, and with it the badge, may not exist yet.
		if (badge != null) badge.setVisibility(event.isVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View view, Game game) {
		this.game = game;
		showSlotPopup(game);
	}

	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig) {
		// After the base handling, the grid's column count is recomputed and every item refreshed
		// so cells re-lay out; a phone turning to landscape goes from 3 to 5 columns.
		super.onConfigurationChanged(newConfig);
		((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(getSpanCount());
		adapter.notifyDataSetChanged();

		// Re-create the popup so it fits the new orientation
		if (slotPopup != null && slotPopup.isShowing()) {
			slotPopup.dismiss();
			showSlotPopup(game);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing removes items added before this call, so the menu holds only main_menu's
		// entries.
		menu.clear();
		inflater.inflate(R.menu.main_menu, menu);
		MenuItem item = menu.findItem(R.id.action_announcement);
		// The announcement item uses a custom action view, whose clicks do not reach
		// onOptionsItemSelected by themselves, so the listener forwards them. Its badge view is
		// kept for onBadgeUpdate.
		View root = item.getActionView();
		badge = (TextView) root.findViewById(R.id.badge);
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onOptionsItemSelected(item);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_provider, container, false);
		// Binds recyclerView and parent; this has to come before any use of them below.
		ButterKnife.bind(this, rootView);

		Bundle data = getArguments();
		if (data != null) {
			providerId = data.getString(PARAMS_PROVIDER_ID);
			clubName = data.getString(PARAMS_CLUB_NAME);
		}

		// The adapter starts from gameList, which is empty on first creation but may still hold
		// games from an earlier view of this fragment.
		adapter = new ProviderAdapter(getContext(), gameList, this);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), getSpanCount());
		recyclerView.setLayoutManager(gridLayoutManager);
		// Keeps the divider offsets but draws nothing
		DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL) {
			@Override
			public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {}
		};
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.setAdapter(adapter);

		// Games load once per view creation, and only for a provider given in the arguments.
		if (providerId != null) getGames();

		// Makes the host call onCreateOptionsMenu, which is where the announcement badge is set
		// up.
		setHasOptionsMenu(true);
		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Handles both a normal menu selection and the click forwarded from the action view by
			// posting an announcement event; other items go to the base class.
			case R.id.action_announcement:
				bus.post(new AnnouncementClickEvent());
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() instanceof FrameActivity) {
			// The progress bar is looked up in the activity only when the host is a FrameActivity.
			getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
		}

		// Each resume announces that no slot game is open, pairing with the OpenSlotGameEvent
		// posted when one starts.
		bus.post(new CloseSlotGameEvent());
	}

	/**
	 * The tablet flag wins over orientation: a tablet gets 6 columns either way, a phone 5 in
	 * landscape and 3 in portrait.
	 */
	private int getSpanCount() {
		return getResources().getBoolean(R.bool.isTablet) ? TABLET_SPAN_COUNT : Configuration.landscapeOrientation() ? LANDSCAPE_SPAN_COUNT : PORTRAIT_SPAN_COUNT;
	}
}
