/*
 * Shows game images in a RecyclerView, one item_slot row per Game. Each ItemHolder installs its
 * click listener once, when it is created. update then stores the current Game as a tag on the row
 * under the row's own id, so a click reports the game most recently bound to that recycled row.
 * setData replaces the list and refreshes every row.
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

public class ProviderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final EntryClickListener entryClickListener;

    /**
     * Holds the caller's list itself; the constructor routes it through setData.
     */
    private List<Game> gameList = new ArrayList<>();

    public ProviderAdapter(Context context, List<Game> gameList, EntryClickListener entryClickListener) {
        this.context = context;
        this.entryClickListener = entryClickListener;

        setData(gameList);
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemHolder) viewHolder).update(gameList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slot, viewGroup, false);
        return new ItemHolder(item);
    }

    public void setData(List<Game> gameList) {
        this.gameList = gameList;
        notifyDataSetChanged();
    }

    public interface EntryClickListener {
        void onClick(View view, Game tag);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        View rowView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads back the tag that update wrote under the same key, the row's own id.
                    entryClickListener.onClick(view, (Game) view.getTag(view.getId()));
                }
            });
            rowView = itemView;
        }

        void update(Game game) {
            rowView.setTag(rowView.getId(), game);
            // The game's image path is relative, so the member-site domain is prefixed before
            // Picasso loads it into the row.
            Picasso.with(context).load(Configuration.MEMBERSITE_DOMAIN + game.imagePath).into(image);
        }
    }
}
