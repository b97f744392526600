/*
 * RecyclerView adapter that lists one icon and count for each entry of totals, the icon taken from
 * Configuration.getPearlResources(gameId) at the same position. A negative total shrinks its item
 * to zero size, while other totals restore the size the item had when its holder was inflated.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class TrendCounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = TrendCounterAdapter.class.getSimpleName();

    private final int gameId;
    private final int[] totals;

    public TrendCounterAdapter(int gameId, int[] totals) {
        this.gameId = gameId;
        // The array is kept by reference; TrendsPanel creates a new adapter whenever it replaces
        // its totals.
        this.totals = totals;
    }

    @Override
    public int getItemCount() {
        // Item count follows totals, so the pearl resource array for the game needs at least as
        // many entries.
        return totals.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int res = Configuration.getPearlResources(gameId)[position];
        int total = totals.length == 0 ? 0 : totals[position];
        ((ItemHolder) holder).update(res, total);

        //
        // hide trend counter
        //
        if (total < 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            // Holders are recycled, so one collapsed for a hidden position must get its size back
            // when bound to a visible one.
            ItemHolder itemHolder = (ItemHolder) holder;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.height = itemHolder.itemHeight;
            layoutParams.width = itemHolder.itemWidth;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend, parent, false));
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pearl)
        ImageView pearl;
        @BindView(R.id.count)
        TextView count;

        final int itemWidth;
        final int itemHeight;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read from the freshly inflated layout params before any binding can zero them, so
            // they hold the layout's own size.
            itemWidth = itemView.getLayoutParams().width;
            itemHeight = itemView.getLayoutParams().height;
        }

        void update(int res, int total) {
            pearl.setImageResource(res);
            // Formats with the default locale.
            count.setText(String.format("%d", total));
        }
    }

}
