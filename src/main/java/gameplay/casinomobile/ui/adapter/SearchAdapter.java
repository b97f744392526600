/*
 * Lists search results as horizontal game rows, each showing an image, an upper-cased title and a
 * subtitle naming the clubs that offer the game. setData pairs every game with the clubs whose
 * providers' names equal the game's provider id, and caches the result in gameClubMap so binding
 * only has to look it up. setClubList must be called before setData for the pairing to see the
 * clubs; the constructor calls setData while the club list is still empty. A tap on a row hands
 * the bound Game to the EntryClickListener.
 */
package gameplay.casinomobile.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Club;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.data.model.Provider;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final EntryClickListener entryClickListener;
    private List<Game> gameList = new ArrayList<>();
    private List<Club> clubList = new ArrayList<>();
    /**
     * Rebuilt from scratch on every setData call; each game in the list gets an entry, which may
     * be an empty list.
     */
    private Map<Game, List<Club>> gameClubMap = new HashMap<>();

    public SearchAdapter(Context context, List<Game> gameList, EntryClickListener entryClickListener) {
        this.context = context;
        this.entryClickListener = entryClickListener;
        setData(gameList);
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ((ItemHolder) viewHolder).update(gameList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slot_horizontal, viewGroup, false);
        return new ItemHolder(item);
    }

    public void setClubList(List<Club> clubs) {
        // Stores the clubs only; rows already shown keep their old labels until setData runs
        // again.
        this.clubList = clubs;
    }

    public void setData(List<Game> gameList) {
        this.gameList = gameList;

        gameClubMap = new HashMap<>();
        // Nested scan: with g games, c clubs and p providers per club, this makes g*c*p name
        // comparisons.
        for (Game game : gameList) {
            List<Club> clubs = new ArrayList<>();

            for (Club club : clubList) {
                for (Provider provider : club.getProviders()) {
                    // A provider's name is compared with the game's provider id, so the two must
                    // use the same values for a club to match.
                    if (provider.getName().equals(game.getProviderId())) {
                        clubs.add(club);
                    }
                }
            }

            gameClubMap.put(game, clubs);
        }
        notifyDataSetChanged();
    }

    public interface EntryClickListener {
        void onClick(View view, Game tag);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.title)
        TextView title;

        @Nullable
        @BindView(R.id.subTitle)
        TextView subTitle;

        @BindView(R.id.image)
        ImageView image;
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
            // The game is stored as the row's tag under the row's own id, which is the key the
            // click listener reads.
            rowView.setTag(rowView.getId(), game);
            Picasso.with(context).load(Configuration.MEMBERSITE_DOMAIN + game.imagePath).into(image);

            title.setText(game.getTranslatedTitle().toUpperCase());

            // Games bound here come from the list that setData mapped, so the lookup finds the
            // list built there.
            List<Club> clubs = gameClubMap.get(game);
            List<String> clubLabels = new ArrayList<>();

            for (Club club : clubs) {
                clubLabels.add(club.getLabel());
            }

            // Labels are joined with a bare comma; clubs labelled A and B give "A,B", and no clubs
            // give an empty subtitle.
            subTitle.setText(TextUtils.join(",", clubLabels));
        }
    }
}
