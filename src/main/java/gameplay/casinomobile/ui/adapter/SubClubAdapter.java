/*
 * Lists a club's games in a RecyclerView, either as a grid of images or as horizontal rows that
 * also show the game title and the club name. Each bind stores the Game as a tag on the row. A
 * click listener, set once per holder, reads that tag back and passes the view and the Game to the
 * EntryClickListener. The isGrid flag is read both when holders are created, to choose the layout,
 * and when they are bound, to decide whether to fill in the text.
 */
package gameplay.casinomobile.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

public class SubClubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<Game> gameList = new ArrayList<>();
    private final EntryClickListener entryClickListener;
    private String clubName;
    /**
     * setIsGrid triggers no refresh, so holders that already exist keep the layout they were
     * inflated with until the list is rebuilt.
     */
    private boolean isGrid = true;

    public interface EntryClickListener {
        void onClick(View view, Game game);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image) ImageView image;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.subTitle) TextView subTitle;

        View rowView;

        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    entryClickListener.onClick(view, (Game) view.getTag(view.getId()));
                }
            });

            rowView = itemView;
        }

        void update(Game game) {

            // Refreshed on every bind so that a recycled row reports the game it now shows, not
            // the one it was created for.
            rowView.setTag(rowView.getId(), game);

            Picasso.with(context)
                    .load(Configuration.MEMBERSITE_DOMAIN + game.imagePath)
                    .into(image);

            // Text is filled in only in list mode; in grid mode title and subTitle are left
            // untouched.
            if (!isGrid) {
                title.setText(game.getTranslatedTitle().toUpperCase());
                subTitle.setText(clubName);
            }
        }
    }

    public SubClubAdapter(Context context, List<Game> gameList, EntryClickListener entryClickListener) {
        this.context = context;
        this.entryClickListener = entryClickListener;
        setData(gameList);
    }

    public boolean getIsGrid() {
        return isGrid;
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).update(gameList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final int resId = isGrid ? R.layout.item_slot : R.layout.item_slot_horizontal;
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setData(List<Game> gameList) {
        this.gameList = gameList;
        notifyDataSetChanged();
    }

    public void setIsGrid(boolean grid) {
        isGrid = grid;
    }
}
