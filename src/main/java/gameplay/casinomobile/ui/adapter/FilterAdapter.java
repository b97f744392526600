/*
 * Shows games in a RecyclerView as item_slot rows with a Picasso-loaded image, and reports each
 * tap to the listener with the row view and its Game. When a row is bound, its game is stored as a
 * view tag, and the click handler reads it back, so a recycled row reports the game it shows now.
 * setData swaps the list and redraws, and the constructor also stores its list through it.
 */
package gameplay.casinomobile.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Game> gameList = new ArrayList<>();
    private final Context context;
    private final EntryClickListener entryClickListener;

    public FilterAdapter(Context context, List<Game> gameList, EntryClickListener entryClickListener) {
        this.context = context;
        this.entryClickListener = entryClickListener;
        // Called before any observer is attached, so the notify inside setData only leaves the
        // list stored.
        setData(gameList);
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    /**
     * The cast is unchecked; it holds because onCreateViewHolder only builds ItemHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).update(this.gameList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slot, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        View rowView;

        public ItemHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            rowView = view;
            // One listener is attached per holder, not per bind; because it reads the game from
            // the tag, it follows every rebinding.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entryClickListener.onClick(v, (Game) v.getTag(v.getId()));
                }
            });
        }

        void update(Game game) {
            // The tag key is the row's own id, the same key the click handler reads.
            rowView.setTag(rowView.getId(), game);
            Picasso.with(context)
                    .load(Configuration.MEMBERSITE_DOMAIN + game.imagePath)
                    .into(image);
        }
    }

    /**
     * Receives the tapped row view and the Game bound to it.
     */
    public interface EntryClickListener {
        void onClick(View v, Game game);
    }

    public void setData(List<Game> games) {
        this.gameList = games;
        notifyDataSetChanged();
    }
}
