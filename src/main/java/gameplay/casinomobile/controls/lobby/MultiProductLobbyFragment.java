/*
 * Shows a vertical list of product entries: live casino always comes first, then slot and lottery
 * entries chosen by a MiniStatus passed in the fragment arguments. onCreateView reads that status,
 * builds the entries and hands them to LobbyExAdapter, which renders one row per entry plus a
 * trailing footer row. Tapping an entry's image logs a click event named after this class and the
 * entry id, then routes to the entry's uri with its args. A duplicated-login message is turned
 * into a LoginDuplicatedEvent on the bus.
 */
package gameplay.casinomobile.controls.lobby;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.analytics.AnalyticsAdapter;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.LoginDuplicatedEvent;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MultiProductLobbyFragment extends BaseFragment {

    /**
     * Selects which products join live casino in the list. Each constant carries an int from 0 to
     * 3, but the switch in onCreateView uses the constants themselves.
     */
    public enum MiniStatus {
        DEFAULT(0), CTXM_ONLY(1), RSLOT_ONLY(2), CTXM_AND_RSLOT(3);
        private int value;

        private MiniStatus(int value) {
            this.value = value;
        }
        public int getValue(){
            return value;
        }
    }

    public static final String PARAM_MINI_STATUS = "PARAM_MINI_STATUS";

    /**
     * Stays DEFAULT, which lists only live casino, when the arguments hold no status.
     */
    MiniStatus miniStatus = MiniStatus.DEFAULT;

    @Inject
    Bus bus;
    @Inject
    Client client;
    @Inject
    User player;
    @Inject
    Router router;
    @Inject
    AnalyticsAdapter analyticsAdapter;

    RecyclerView recyclerView;
    LobbyExAdapter adapter;

    /**
     * Replaced with a new list on every onCreateView, so the adapter always gets the list built
     * for the current view.
     */
    List<Entry> entries = new ArrayList<>();

    /**
     * onCreateView reads the status back from getArguments under PARAM_MINI_STATUS.
     */
    public static Bundle makeArgs(MiniStatus status){
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_MINI_STATUS, status);

        return bundle;
    }

    @Override
    public String getFragmentName() {
        return MultiProductLobbyFragment.class.getSimpleName();
    }

    @Override
    public List<IDrawerItem> getMenus() {
        // Empty list: this screen adds no drawer items.
        return Arrays.asList();
    }

    @Override
    public String getNavBarTitle() {
        return null;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // FrameActivity takes the client while this lobby shows (its loginduplicated, even after
        // a table lobby let go) and keeps it after: a slot page's home gets showlobby's operatorflag.
        client.attach(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiproduct_lobby, container, false);

        Bundle bundle = getArguments();
        if(null != bundle && bundle.containsKey(PARAM_MINI_STATUS)){
            try{
                // A cast failure leaves miniStatus at its previous value and only prints the stack
                // trace; the list is still built.
                miniStatus = (MiniStatus) bundle.getSerializable(PARAM_MINI_STATUS);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        Entry ctxm = new Entry("liveCasino", getString(R.string.live_casino), R.drawable.product_live_casino).withUri("/livecasino");
        Entry lottery = new Entry("lottery", getString(R.string.lottery), R.drawable.product_lottery).withUri("/gpilottery");

        Entry slot = null;
        // Without SLOT_BRAVADO_URL, slot stays null and no slot row is added for any status,
        // unless the kiosk branch below sets it.
        if(Configuration.SLOT_BRAVADO_URL != null) {
            slot = new Entry("slots", getString(R.string.slot), R.drawable.product_slots)
                    .forWebView(getString(R.string.gpi),
                            Configuration.replaceURLParameter(Configuration.SLOT_BRAVADO_URL, player)
                    );
        }
        //Check for the special kiosk
        if(Configuration.SYSTEM.equals("KOISK") && Configuration.SLOT_BRAVADO_KOISK_URL != null){
            // When SYSTEM is KOISK and the kiosk URL is set, this entry replaces the regular slot
            // entry, and its click event then carries kioskSlots instead of slots.
            slot = new Entry("kioskSlots", getString(R.string.gpi), R.drawable.product_slots)
                    .forWebView(getString(R.string.gpi),
                            Configuration.replaceURLParameter(Configuration.SLOT_BRAVADO_KOISK_URL, player)
                    );
        }

        entries = new ArrayList<>();
        entries.add(ctxm);

        // Example: CTXM_AND_RSLOT with a slot URL yields live casino, slot, lottery. CTXM_ONLY
        // yields live casino, lottery. RSLOT_ONLY with no slot URL yields live casino alone.
        switch (miniStatus){
            case CTXM_ONLY:
                if(null != lottery){
                    entries.add(lottery);
                }
                break;
            case RSLOT_ONLY:
                if(null != slot){
                    entries.add(slot);
                }
                break;
            case CTXM_AND_RSLOT:
                if(null != slot){
                    entries.add(slot);
                }
                if(null != lottery){
                    entries.add(lottery);
                }
                break;
            default:
                break;
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Runs on each image tap. The logged name takes the form
        // MultiProductLobbyFragment-lottery.
        adapter = new LobbyExAdapter(getContext(), entries, new LobbyExAdapter.EntryClickListener() {
            @Override
            public void onClick(Entry entry) {
                analyticsAdapter.postClickEventActivity(MultiProductLobbyFragment.class.getSimpleName() + "-" + entry.getId());
                router.route(entry.uri, entry.args);
            }
        });
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Relays a duplicated-login notice as a LoginDuplicatedEvent on the bus, for its subscribers
     * to handle.
     */
    @Received
    public void loginduplicated(){
        bus.post(new LoginDuplicatedEvent());
    }


    /**
     * Keeps the caller's list by reference. Positions 0 to size-1 are entry rows and position size
     * is the footer, so getItemCount is size+1 even for an empty list.
     */
    public static class LobbyExAdapter
            extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public interface EntryClickListener{
            void onClick(Entry entry);
        }

        private static final int TYPE_ITEM = 1;
        private static final int TYPE_FOOTER = 2;

        Context context;
        List<Entry> entries;
        EntryClickListener entryClickListener;

        /**
         * Any position at or past the last entry counts as the footer. With 3 entries, position 3
         * is the footer.
         */
        private boolean isPositionFooter(int position) {
            return position >= entries.size();
        }

        public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView title;
            ImageView image;

            Entry entry;

            public ItemHolder(View itemView) {
                super(itemView);

                title = (TextView) itemView.findViewById(R.id.title);
                image = (ImageView) itemView.findViewById(R.id.image);

                // Only the image takes clicks, not the title or the whole row.
                image.setOnClickListener(this);
            }

            /**
             * Stores the entry so that a click reports the entry now bound to this recycled
             * holder.
             */
            void update(Entry entry){
                this.entry = entry;

                title.setText(entry.getName());
                image.setImageResource(entry.getIcon());
            }

            @Override
            public void onClick(View v) {
                if(null != entryClickListener){
                    entryClickListener.onClick(entry);
                }
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);

            }
        }

        @Override
        public int getItemCount() {
            return entries.size() + 1;
        }

        @Override
        public int getItemViewType (int position) {
            if(isPositionFooter(position)){
                return TYPE_FOOTER;
            }

            return TYPE_ITEM;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer holders need no binding. Skipping them also keeps entries.get from being
            // called with the footer position, which is out of range.
            if (holder instanceof ItemHolder) {
                ItemHolder itemHolder = (ItemHolder) holder;
                Entry entry = entries.get(position);

                itemHolder.update(entry);
            }
        }

        public LobbyExAdapter(Context context, List<Entry> entries, EntryClickListener entryClickListener) {
            this.context = context;
            this.entries = entries;

            this.entryClickListener = entryClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;
            // View types come only from getItemViewType, so the exception branch fires only for a
            // type not defined here.
            if (viewType == TYPE_ITEM) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lobby_ex, parent, false);
                vh = new ItemHolder(v);
            } else if (viewType == TYPE_FOOTER) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_lobby_ex, parent, false);
                vh = new FooterViewHolder(v);
            } else {
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
            }
            return vh;
        }

    }
}
