/*
 * Shows announcements grouped by category in an expandable list and can open the group that holds
 * a given announcement id. onCreateView binds the views, builds the service and an adapter with an
 * empty list, starts an asynchronous load and reads the id from the arguments. When the response
 * arrives, the adapter gets the categories and any matching groups are expanded. The menu's close
 * action posts an AnnouncementCloseEvent on the injected bus.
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
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Announcement;
import gameplay.casinomobile.data.model.AnnouncementResponse;
import gameplay.casinomobile.data.model.Category;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.AnnouncementCloseEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.ui.adapter.AnnouncementAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementFragment extends BaseFragment {

    public static final String TAG = AnnouncementFragment.class.getSimpleName();
    public static final String PARAMS_ID = "PARAMS_ID";

    /**
     * Stays 0 when no PARAMS_ID argument is given, so only an announcement with id 0 would then be
     * expanded.
     */
    long idToExpand;

    private NativeService nativeService;
    private AnnouncementAdapter adapter;

    @BindView(R.id.entries) ExpandableListView expandedListView;

    @Inject User user;
    @Inject Bus bus;

    /* Constructors */

    public static AnnouncementFragment newInstance() {
        return new AnnouncementFragment();
    }

    /**
     * newInstance sets no arguments; pass this bundle to setArguments to have a group expanded
     * after loading.
     */
    public static Bundle makeArgs(long id) {
        final Bundle bundle = new Bundle();
        bundle.putLong(PARAMS_ID, id);
        return bundle;
    }

    /* Private methods */

    private void expandGroupGivenId(List<Category> categories) {
        // Expands every category that holds an announcement with the target id; the break only
        // leaves the inner loop. With categories [A: ids 3, 5; B: id 7] and idToExpand 7, only
        // group 1 is expanded.
        for (int i = 0; i < categories.size(); i++) {
            for (Announcement announcement : categories.get(i).announcements) {
                if (announcement.id == idToExpand) {
                    expandedListView.expandGroup(i);
                    break;
                }
            }
        }
    }

    private void loadAnnouncements() {
        nativeService.loadAnnouncements().enqueue(new Callback<AnnouncementResponse>() {

            @Override
            public void onResponse(Call<AnnouncementResponse> call, Response<AnnouncementResponse> response) {
                // Only status 200 with a body updates the list; any other status, even another
                // 2xx, is logged with its message and the list keeps what it had.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        List<Category> categoryList = response.body().data.categories;
                        adapter.setData(categoryList);
                        expandGroupGivenId(categoryList);
                    }
                } else {
                    Log.e(TAG, response.message());
                }
            }

            @Override
            public void onFailure(Call<AnnouncementResponse> call, Throwable t) {
                // Network or parsing failures are only printed; the list is left as it was.
                t.printStackTrace();
            }
        });
    }

    /* Overrides */

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public String getNavBarTitle() {
        return getString(R.string.menu_announcement);
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Removes items that the activity or other fragments added, so that only this fragment's
        // menu is shown.
        menu.clear();
        inflater.inflate(R.menu.announcement_menu, menu);

        final MenuItem closeItem = menu.findItem(R.id.action_close);
        // The close item uses an action view, whose clicks do not reach onOptionsItemSelected on
        // their own, so this listener forwards them.
        closeItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(closeItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean handled;
        switch (item.getItemId()) {
            case R.id.action_close:
                bus.post(new AnnouncementCloseEvent());
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        ButterKnife.bind(this, view);

        nativeService = NativeService.MakeNativeService.create(getActivity(), user);
        adapter = new AnnouncementAdapter(getActivity(), new ArrayList<Category>());
        expandedListView.setAdapter(adapter);

        // The load is enqueued before idToExpand is set below. Retrofit delivers the callback
        // later on the main thread, after this method returns, so the id is in place when
        // expandGroupGivenId runs.
        loadAnnouncements();

        Bundle args = getArguments();
        if (args != null && args.containsKey(PARAMS_ID)) {
            idToExpand = args.getLong(PARAMS_ID);
        }

        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
        return view;
    }
}
