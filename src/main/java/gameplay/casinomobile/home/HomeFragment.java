/*
 * Home screen. onCreateView inflates the layout, builds a NativeService for the injected user,
 * starts an asynchronous banner request and shows a MainEntriesAdapter with an empty banner list;
 * the banners are swapped in when the response arrives. Taps on grid items or banners come back
 * through onClick, which logs an analytics event and then either posts the entry's tag on the Otto
 * bus or passes uri and args to the Router. The toolbar's announcement action posts
 * AnnouncementClickEvent, and a BadgeUpdateEvent from the bus shows or hides its badge.
 */
package gameplay.casinomobile.home;

import android.content.res.Configuration;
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
import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.controls.headerGridRecyclerView.HeaderGridRecyclerView;
import gameplay.casinomobile.data.model.BannerResponse;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.AnnouncementClickEvent;
import gameplay.casinomobile.events.BadgeUpdateEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements MainEntriesAdapter.EntryClickListener {

  public static final String FRAGMENT_NAME = HomeFragment.class.getSimpleName();
  @BindView(R.id.mainEntries)
  HeaderGridRecyclerView mainEntries;
  @Inject
  User user;
  @Inject
  Router router;
  @Inject
  Bus bus;
  @Inject
  AnalyticsAdapter analyticsAdapter;
  private MainEntriesAdapter mainEntriesAdapter;
  private TextView badge;
  private boolean badgeVisible;
  private NativeService nativeService;

  /**
   * The callback reads mainEntriesAdapter, which onCreateView assigns right after starting this
   * request. Failures are only printed, and a non-2xx response logs its message. A non-null body
   * replaces the adapter's banners and sets the adapter again, so every view, including the header
   * carousel, is created and bound with the new page count.
   */
  private void loadBanners() {
    Call<BannerResponse> bannersCall = nativeService.loadBanners();
    bannersCall.enqueue(new Callback<BannerResponse>() {
      @Override
      public void onFailure(Call<BannerResponse> call, Throwable throwable) {
        throwable.printStackTrace();
      }

      @Override
      public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response) {
        if (response.isSuccessful()) {
          // Banners
          if (response.body() != null) {
            mainEntriesAdapter.setBanners(response.body().banners);
            mainEntries.setAdapter(mainEntriesAdapter);
          }
        } else {
          Log.e(FRAGMENT_NAME, response.message());
        }
      }
    });
  }

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public boolean displayBottomNavBar() {
    return true;
  }

  @Override
  public boolean displayNavBar() {
    return true;
  }

  @Override
  public String getFragmentName() {
    return FRAGMENT_NAME;
  }

  @Override
  public List<IDrawerItem> getMenus() {
    return null;
  }

  @Override
  public String getNavBarTitle() {
    return null;
  }

  @Override
  public boolean isRoot() {
    return true;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Only under a FrameActivity does this hide the activity's progress bar and replace the
    // injected router with the activity's own instance, which onClick then uses.
    if (getActivity() instanceof FrameActivity) {
      getActivity().findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
      this.router = ((FrameActivity) getActivity()).getRouterInstance();
    }
  }

  /**
   * badge is only assigned in onCreateOptionsMenu; an update before the menu exists is kept for it.
   */
  @Subscribe
  public void onBadgeUpdate(BadgeUpdateEvent event) {
    badgeVisible = event.isVisible;
    if (badge != null) badge.setVisibility(event.isVisible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onClick(Entry entry) {
    // The label is the class name plus the entry name, for example "HomeFragment-SPORTS". A
    // non-null tag wins over the uri: the tag object itself is posted as the bus event, so tagged
    // entries such as DownloadEvent or OpenDepositEvent are never routed.
    analyticsAdapter.postClickEventActivity(HomeFragment.class.getSimpleName() + "-" + entry.getName());
    if (entry.getTag() != null) {
      bus.post(entry.getTag());
    } else {
      router.route(entry.uri, entry.args);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Three columns in landscape and two otherwise. notifyDataSetChanged rebinds the items under
    // the new layout manager.
    mainEntries.setLayoutManager(mainEntries.getLayoutManager(getActivity(),
        gameplay.casinomobile.utils.Configuration.landscapeOrientation().booleanValue() ? 3 : 2));
    mainEntriesAdapter.notifyDataSetChanged();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Clearing first drops menu items added before this point. The badge takes the stored
    // badgeVisible, so an update that arrived before the menu existed still applies. The custom
    // action view gets its own listener, because taps on an action view do not reach
    // onOptionsItemSelected by themselves.
    menu.clear();
    inflater.inflate(R.menu.main_menu, menu);
    final MenuItem item = menu.findItem(R.id.action_announcement);
    final View actionView = item.getActionView();
    badge = actionView.findViewById(R.id.badge);
    badge.setVisibility(badgeVisible ? View.VISIBLE : View.GONE);
    actionView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onOptionsItemSelected(item);
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_home, container, false);
    ButterKnife.bind(this, rootView);
    // nativeService has to exist before loadBanners runs. The adapter starts with an empty banner
    // list, so the carousel has zero pages until the response arrives.
    nativeService = NativeService.MakeNativeService.create(getActivity(), user);
    loadBanners();
    mainEntriesAdapter = new MainEntriesAdapter(getContext(), user, this, inflater);
    mainEntriesAdapter.setBanners(new ArrayList<>());
    mainEntries.setAdapter(mainEntriesAdapter);
    // Without this call, onCreateOptionsMenu is never invoked for this fragment.
    setHasOptionsMenu(true);
    return rootView;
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

}
