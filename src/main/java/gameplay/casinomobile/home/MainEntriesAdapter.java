package gameplay.casinomobile.home;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ViewListener;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Banner;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.DownloadEvent;
import gameplay.casinomobile.events.DrawerMenuOpenedEvent;
import gameplay.casinomobile.events.OpenDepositEvent;
import gameplay.casinomobile.events.OpenLiveChatEvent;
import gameplay.casinomobile.events.OpenSlotGameEvent;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

class MainEntriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps banner modules to fixed Entries, each holding either a route uri or a bus event tag.
     * The same instances go to the listener on every click of that module.
     */
    private HashMap<String, Entry> bannerMap = createBannerEntries();
    private final Context context;
    private final EntryClickListener entryClickListener;

    private List<Banner> bannerList = new ArrayList<>();

    private Entry[] entries;
    private User user;

    private HashMap<String, Entry> createBannerEntries() {
        HashMap<String, Entry> bannerEntries = new HashMap<>();
        bannerEntries.put("LOTTERY", new Entry().withUri("/lottery"));
        bannerEntries.put("LIVECASINO", new Entry().withUri("/livecasino"));
        bannerEntries.put("SPORTS", new Entry().withUri("/sports"));
        bannerEntries.put("SLIDE_MENU", new Entry().withTag(new DrawerMenuOpenedEvent()));
        bannerEntries.put("DEPOSIT", new Entry().withTag(new OpenDepositEvent()));
        bannerEntries.put("LIVE_CHAT", new Entry().withTag(new OpenLiveChatEvent()));
        bannerEntries.put("ANNOUNCEMENT", new Entry().withUri("/announcements"));
        return bannerEntries;
    }

    MainEntriesAdapter(Context context, User user, EntryClickListener entryClickListener,
                       LayoutInflater layoutInflater) {
        this.context = context;
        this.user = user;
        this.entryClickListener = entryClickListener;

        // The two-argument Entry constructor upper-cases each name. Poker and Super Bull carry a
        // DownloadEvent tag, so they are posted on the bus rather than routed. Slots and Downloads
        // open in the web view with user-specific URLs, which are computed once here.
        entries = new Entry[]{
                new Entry(getString(R.string.label_menu_sports), R.drawable.main_entry_soccer)
                        .withUri("/sports"),
                new Entry(getString(R.string.menu_live_casino), R.drawable.main_entry_casino)
                        .withUri("/livecasino"),
                new Entry(getString(R.string.menu_slots), R.drawable.main_entry_slots)
                        .forWebView("Slots", Configuration.getSlotsUrl(user)),
                new Entry(getString(R.string.menu_games), R.drawable.ic_game_white)
                        .withUri("/msgame"),
                new Entry(getString(R.string.label_menu_lottery), R.drawable.main_entry_keno)
                        .withUri("/lottery"),
                new Entry(getString(R.string.poker), R.drawable.ic_spade_light)
                        .withTag(new DownloadEvent(Configuration.getPokerUrl(user), true)),
                new Entry(getString(R.string.super_bull), R.drawable.main_entry_star_bull)
                        .withTag(new DownloadEvent(Configuration.getSuperBullUrl(user), true)),
                new Entry(getString(R.string.menu_download), R.drawable.main_entry_downloads)
                        .forWebView("Downloads", Configuration.getDownloadsUrl(user))
        };
    }

    private void customizeCarouselView(final RecyclerView.ViewHolder holder) {

        final CarouselView carouselView = (CarouselView) holder.itemView;
        DisplayMetrics metrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams lp = carouselView.getLayoutParams();
        // Height follows screen width at this ratio: a 1080 px wide display gives (int)(1080 ×
        // 0.503125) = 543 px.
        lp.height = (int) (metrics.widthPixels * 0.503125F); // aspect ratio
        carouselView.setLayoutParams(lp);
        carouselView.invalidate();

        // bannerList starts empty until set. setBanners ensures it is never null.
        carouselView.setPageCount(bannerList.size());
        // Each page inflates its own item view. An imageSource that does not start with "http" is
        // treated as relative and prefixed with MEMBERSITE_DOMAIN before Picasso loads it. The new
        // badge shows only when isNew equals "1".
        carouselView.setViewListener(new ViewListener() {
            @Override
            public View setViewForPosition(int position) {
                View customView = LayoutInflater.from(carouselView.getContext()).inflate(R.layout.view_carousel_item, null);
                AppCompatImageView imageView = customView.findViewById(R.id.imageView);
                AppCompatImageView newBadge = customView.findViewById(R.id.new_badge);
                String imageUrl = bannerList.get(position).imageSource;
                if (!bannerList.get(position).imageSource.startsWith("http"))
                    imageUrl = Configuration.MEMBERSITE_DOMAIN + bannerList.get(position).imageSource;
                Picasso.with(context).load(imageUrl).into(imageView);
                newBadge.setImageResource(R.drawable.ic_new);
                newBadge.setVisibility(bannerList.get(position).isNew.equals("1") ? View.VISIBLE : View.GONE);
                return customView;
            }
        });

        // Picks the target in this order. A module found in bannerMap reuses its shared Entry.
        // Module SLOTS with game type RSLOT opens the banner URL in the web view and also queues
        // an OpenSlotGameEvent. Otherwise a URL starting with "http" opens as is, and any other
        // URL is prefixed with MEMBERSITE_DOMAIN. Every web URL passes through replaceURLParameter
        // with the user.
        carouselView.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                Banner banner = bannerList.get(position);
                Entry entry = new Entry();
                boolean openSlotGame = false;
                if (banner.module != null &&
                        bannerMap.containsKey(banner.module)) {
                    entry = bannerMap.get(banner.module);
                } else if (banner.module != null &&
                        banner.module.equals("SLOTS") &&
                        banner.gameType != null && banner.gameType.equals("RSLOT")) {
                    entry.forWebView(WebViewFragment.class.getSimpleName(), Configuration.replaceURLParameter(banner.url, user));
                    openSlotGame = true;
                } else if (banner.url != null && banner.url.startsWith("http")) {
                    entry.forWebView(WebViewFragment.class.getSimpleName(), Configuration.replaceURLParameter(banner.url, user));
                } else {
                    entry.forWebView(WebViewFragment.class.getSimpleName(), Configuration.replaceURLParameter(Configuration.MEMBERSITE_DOMAIN + banner.url, user));
                }
                // The web view entry is delivered first and the slot game event second, using the
                // banner's provider and game id.
                entryClickListener.onClick(entry);
                if (openSlotGame) entryClickListener.onClick(new Entry().withTag(new OpenSlotGameEvent(banner.provider, banner.gameId)));
            }
        });
    }

    private String getString(int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public int getItemCount() {
        // The count is the entries plus a header and a footer, so 8 entries give 10 rows. A null
        // array gives 0.
        return entries == null ? 0 : entries.length == 0 ? 2 : entries.length + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 8 entries, position 0 is the header, 9 is the footer and 1 to 8 are items.
        // onBindViewHolder maps item position p to entries[p - 1].
        return position == 0 ? HeaderHolder.TYPE : position == entries.length + 1 ? FooterHolder.TYPE : ItemHolder.TYPE;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            if (holder.itemView instanceof CarouselView) {
                customizeCarouselView(holder);
            }
        } else if (holder instanceof FooterHolder) {
            TextView copyRight = holder.itemView.findViewById(R.id.txt_footer_copyright);
            // The footer text is formatted with the current year from the device calendar.
            copyRight.setText(String.format(getString(R.string.footer_copyright), Calendar.getInstance().get(Calendar.YEAR)));
        } else {
            ((ItemHolder) holder).update(entries[position - 1]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == HeaderHolder.TYPE) {
            CarouselView carouselView = (CarouselView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_home_carouse, parent, false);
            viewHolder = new HeaderHolder(carouselView);
        } else if (viewType == FooterHolder.TYPE) {
            View footer = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_home_footer, parent, false);
            viewHolder = new FooterHolder(footer);
        } else {
            // Item rows are built in code with the adapter's context instead of being inflated
            // into the parent.
            viewHolder = new ItemHolder(new MainEntryView(context));
        }
        return viewHolder;
    }

    void setBanners(List<Banner> banners) {
        // A null list becomes an empty one, so the carousel's size and position lookups always
        // have a list. notifyDataSetChanged rebinds the header and with it the page count.
        this.bannerList = banners == null ? new ArrayList<Banner>() : banners;
        notifyDataSetChanged();
    }

    /**
     * Receives every tap, from grid items and from banners. HomeFragment implements it.
     */
    public interface EntryClickListener {
        void onClick(Entry entry);
    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 1;

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;

        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The values 0, 1 and 2 for the header, footer and item types keep getItemViewType and
         * onCreateViewHolder in agreement.
         */
        public static final int TYPE = 2;
        private Entry entry;

        ItemHolder(View entryView) {
            super(entryView);
            // The holder registers once as its view's click listener. update swaps the Entry it
            // reports, so a recycled view reports the entry it was last bound to.
            entryView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            entryClickListener.onClick(entry);
        }

        void update(Entry entry) {
            this.entry = entry;
            ((MainEntryView) itemView).update(entry);
        }
    }

}
