/*
 * Shows a list of games in a RecyclerView, each row inflated from the item_slot layout and holding
 * only an image. Picasso loads that image from the member site domain joined to the game's image
 * path. The list is held by reference, and setData replaces it and redraws all rows.
 */
package gameplay.casinomobile.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

public class FeaturedSlotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the one it is given, so a null argument makes
     * getItemCount fail.
     */
    List<Game> featuredGames = new ArrayList<>();
    private final Context context;
    private final EntryClickListener entryClickListener;

    public FeaturedSlotsAdapter(Context context, List<Game> featuredGames,
                                EntryClickListener entryClickListener) {
        this.context = context;
        this.entryClickListener = entryClickListener;
        this.featuredGames = featuredGames;
    }

    @Override
    public int getItemCount() {
        return featuredGames.size();
    }

    /**
     * The cast is unchecked; it holds because onCreateViewHolder only creates ItemHolder
     * instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).update(this.featuredGames.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slot, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        AppCompatImageView image;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The image path is appended to the domain as is, with no separator added between them.
         */
        void update(Game game) {
            Picasso.with(context)
                    .load(Configuration.MEMBERSITE_DOMAIN + game.imagePath)
                    .into(image);
        }
    }
    public interface EntryClickListener {
        void onClick(Game game);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<Game> games) {
        this.featuredGames = games;
        notifyDataSetChanged();
    }
}
