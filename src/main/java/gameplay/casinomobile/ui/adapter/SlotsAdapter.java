/*
 * Flattens a map from club to its featured games into one RecyclerView list, in which each club
 * header is followed by a capped number of its games. setData walks the map's keys in their
 * iteration order, adding the Club and then up to getMaxItem games, and getItemViewType tells
 * headers from games by each entry's class. Headers tag their see-more view with the Club and game
 * tiles tag their image with the Game. Both clicks go to the same EntryClickListener, which
 * receives the tag as an Object and has to check its type.
 */
package gameplay.casinomobile.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Club;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SlotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = SlotsAdapter.class.getSimpleName();

    private final int TABLET_MAX_ITEM = 10;
    private final int LANDSCAPE_MAX_ITEM = 10;
    private final int PORTRAIT_MAX_ITEM = 6;

    private int getMaxItem() {
        // Only a phone in portrait gets 6 games per club; a tablet, or any device in landscape,
        // gets 10.
        return !context.getResources().getBoolean(R.bool.isTablet) && !Configuration.landscapeOrientation() ? PORTRAIT_MAX_ITEM : TABLET_MAX_ITEM;
    }

    /**
     * Mixes Club and Game objects in display order, and adapter positions index straight into it.
     */
    List<Object> entries = new ArrayList<>();

    Context context;
    EntryClickListener entryClickListener;
    Map<Club, List<Game>> featuredGamesByClub;

    public SlotsAdapter(Context context, Map<Club, List<Game>> featuredGamesByClub, EntryClickListener entryClickListener) {
        this.context = context;
        this.entryClickListener = entryClickListener;
        this.featuredGamesByClub = featuredGamesByClub;
        setData(featuredGamesByClub);
    }

    /**
     * Returns the map given to the constructor; later setData calls do not replace it.
     */
    public Map<Club, List<Game>> getFeaturedGamesByClub() {
        return featuredGamesByClub;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // A Club maps to header type 0 and a Game to item type 1.
        return entries.get(position) instanceof Club ? HeaderHolder.TYPE : (entries.get(position) instanceof Game ? ItemHolder.TYPE : super.getItemViewType(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The first header hides its divider because nothing sits above it; every later header
        // shows the divider as a separator between sections.
        if (viewHolder instanceof HeaderHolder) {
            ((HeaderHolder) viewHolder).divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            ((HeaderHolder) viewHolder).update((Club) entries.get(position));
        } else if (viewHolder instanceof ItemHolder) {
            ((ItemHolder) viewHolder).update((Game) entries.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case HeaderHolder.TYPE:
                View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_club, viewGroup, false);
                viewHolder = new HeaderHolder(headerView);
                break;
            case ItemHolder.TYPE:
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slot, viewGroup, false);
                viewHolder = new ItemHolder(itemView);
                break;
        }
        return viewHolder;
    }

    public void setData(Map<Club, List<Game>> featuredGames) {
        entries.clear();
        // The keys are copied into a list before iteration, and their order comes from the map
        // passed in.
        for (Club key : new ArrayList<>(featuredGames.keySet())) {
            entries.add(key);
            List<Game> subgames = featuredGames.get(key);
            // On a portrait phone, a club with 8 games adds 1 header and 6 games, and a club with
            // 3 games adds 1 header and 3 games, so entries holds 11 items.
            for (int j = 0; j < subgames.size() && j < getMaxItem(); j++) {
                entries.add(subgames.get(j));
            }
        }
        notifyDataSetChanged();
    }

    public interface EntryClickListener {
        void onClick(View view, Object tag);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 1;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.image)
        void onImageClick(View view) {
            entryClickListener.onClick(view, view.getTag(view.getId()));
        }

        @BindView(R.id.image)
        ImageView image;


        void update(Game game) {
            Picasso.with(context).load(Configuration.MEMBERSITE_DOMAIN + game.imagePath).into(image);
            // The Game is stored under the image's own id, which is the key onImageClick reads
            // back.
            image.setTag(image.getId(), game);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        public static final int TYPE = 0;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.divider)
        LinearLayout divider;

        @BindView(R.id.see_more)
        TextView seeMore;

        HeaderHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The label is set once per holder because it is the same for every club.
            seeMore.setText(context.getString(R.string.label_more).toUpperCase());
        }

        @OnClick(R.id.see_more)
        void onSeeMoreClick(View view) {
            entryClickListener.onClick(view, view.getTag(view.getId()));
        }

        void update(Club club) {
            title.setText(club.label.toUpperCase());
            // The Club is stored under the view's own id, which is the key onSeeMoreClick reads
            // back.
            seeMore.setTag(seeMore.getId(), club);
        }
    }
}
