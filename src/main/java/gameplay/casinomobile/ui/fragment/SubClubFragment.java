/*
 * Fragment that shows a club's games in a RecyclerView, either as a grid or as a list with one
 * item per row. newInstance packs the games, the layout mode and the club name into arguments.
 * onCreateView reads them back to build a SubClubAdapter and a GridLayoutManager whose column
 * count depends on device type and orientation. A tap on a game comes back through onClick and is
 * posted on the bus as an OpenSlotDialogEvent. The bus is the injected one unless the host is a
 * FrameActivity, whose bus replaces it once the activity is created.
 */
package gameplay.casinomobile.ui.fragment;

import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.events.OpenSlotDialogEvent;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.ui.adapter.SubClubAdapter;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SubClubFragment extends Fragment implements SubClubAdapter.EntryClickListener {

    private static final String TAG = SubClubFragment.class.getSimpleName();

    private static final int TABLET_SPAN_COUNT = 6;
    private static final int LANDSCAPE_SPAN_COUNT = 5;
    private static final int PORTRAIT_SPAN_COUNT = 3;
    public static final String KEY_GAMES = "KEY_GAMES";
    public static final String KEY_ISGRID = "KEY_ISGRID";
    public static final String KEY_CLUB_NAME = "KEY_CLUB_NAME";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    Bus bus;

    private List<Game> gameList;
    private boolean isGrid = true;
    private String clubName = "";
    private SubClubAdapter adapter;

    /**
     * Tablets get 6 columns in any orientation; other devices get 5 in landscape and 3 in
     * portrait.
     */
    private int getSpanCount() {
        return getResources().getBoolean(R.bool.isTablet)
                ? TABLET_SPAN_COUNT
                : (Configuration.landscapeOrientation()
                ? LANDSCAPE_SPAN_COUNT
                : PORTRAIT_SPAN_COUNT);
    }

    public static SubClubFragment newInstance(ArrayList<Game> games,
                                              boolean isGrid,
                                              String clubName) {
        SubClubFragment fragment = new SubClubFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_GAMES, games);
        bundle.putBoolean(KEY_ISGRID, isGrid);
        bundle.putString(KEY_CLUB_NAME, clubName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sub_club, container, false);
        ButterKnife.bind(this, v);

        // Arguments are required, so a fragment created without newInstance fails here rather than
        // later with an empty list.
        if (getArguments() == null)
            throw new NullPointerException("Must have list of games");

        clubName = getArguments().getString(KEY_CLUB_NAME);
        isGrid = getArguments().getBoolean(KEY_ISGRID);
        gameList = getArguments().getParcelableArrayList(KEY_GAMES);

        if (gameList == null)
            throw new NullPointerException("List of games can't be null");

        adapter = new SubClubAdapter(getContext(), gameList, this);
        adapter.setIsGrid(isGrid);
        adapter.setClubName(clubName);

        final GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity(), getSpanCount());

        // Only list mode gets a visible divider line; it follows the manager's orientation, which
        // is vertical by default.
        if (!isGrid) {
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // A grid item takes one column, while a list item takes the whole row: in phone
                // portrait the count is 3, so each list row holds one item. The count is read
                // again on every call, so it stays in step with setSpanCount after rotation.
                return adapter.getIsGrid() ? 1 : getSpanCount();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // Its onDraw is emptied, so this decoration paints nothing, but any offset it gives items
        // still applies in both modes.
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL) {
                    @Override
                    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

                    }
                });
        recyclerView.setAdapter(adapter);

        return v;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof FrameActivity) {
            bus = ((FrameActivity) getActivity()).getBusInstance();
        }
    }

    @Override public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(getSpanCount());
        adapter.notifyDataSetChanged();
    }

    @Override public void onClick(View view, Game game) {
        bus.post(new OpenSlotDialogEvent(view, game));
    }
}
