/*
 * Lists Lottery items in a RecyclerView whose rows alternate between two mirrored layouts by
 * position parity, each with a title, description, member-site image and one button per link in
 * the item's imageInfo. Text is looked up only in the translation map that setData loads, and
 * values without a key are shown raw. Each button's tag holds an Entry, either a download event or
 * a web-view entry, and a tap passes it to the listener.
 */
package gameplay.casinomobile.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Link;
import gameplay.casinomobile.data.model.Lottery;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.DownloadEvent;
import gameplay.casinomobile.home.Entry;
import gameplay.casinomobile.utils.ActivityUtils;
import gameplay.casinomobile.utils.Configuration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotteryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int RIGHT_VIEW_TYPE = 0;
    private static final int LEFT_VIEW_TYPE = 1;
    private final User user;
    /**
     * Held by reference; setData replaces it.
     */
    private List<Lottery> LotteryList = new ArrayList<>();
    private Context context;
    private final EntryClickListener entryClickListener;
    private Map<String, String> translationMap = new HashMap<>();

    public LotteryAdapter(Context context, List<Lottery> LotteryList, EntryClickListener entryClickListener, User user) {
        this.context = context;
        this.LotteryList = LotteryList;
        this.entryClickListener = entryClickListener;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return LotteryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 0 (view_list_entry) and position 1 gives type 1
        // (view_list_left_entry), alternating down the list.
        return position % 2 == 0 ? RIGHT_VIEW_TYPE : LEFT_VIEW_TYPE;
    }

    String getString(int stringId) {
        return context.getResources().getString(stringId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).update(this.LotteryList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;

        switch (viewType) {
            case LEFT_VIEW_TYPE:
                layout = R.layout.view_list_left_entry;
                break;
            // The right type and any unknown type share the standard layout.
            case RIGHT_VIEW_TYPE:
            default:
                layout = R.layout.view_list_entry;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.button_container)
        LinearLayout buttonContainer;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.definition)
        TextView definition;

        @BindView(R.id.image)
        ImageView image;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void update(Lottery lottery) {
            String titleValue = lottery.title;
            String definitionValue = lottery.description;

            // The map is keyed by the raw values, so a value with no key is shown unchanged.
            if (translationMap.containsKey(titleValue)) {
                titleValue = translationMap.get(titleValue);
            }

            if (translationMap.containsKey(definitionValue)) {
                definitionValue = translationMap.get(definitionValue);
            }

            name.setText(titleValue);
            definition.setText(definitionValue);
            // Requires imageInfo to be non-null; the image path is appended to the member-site
            // domain with no separator added.
            Picasso.with(context)
                    .load(Configuration.MEMBERSITE_DOMAIN + lottery.imageInfo.image)
                    .into(image);

            // Clears the buttons left from this recycled row's previous binding.
            buttonContainer.removeAllViews();
            // Buttons are added in the order the links are listed, top to bottom.
            for (Link link : lottery.imageInfo.links) {
                // Non-native links and empty link strings get no button; the link string must be
                // non-null to reach the isEmpty check.
                if (!link.isNative || link.link.isEmpty()) {
                    continue;
                }

                Button button = new Button(context);
                button.setBackgroundColor(context.getResources().getColor(R.color.color_primer));
                button.setTextColor(Color.WHITE);
                button.setTextSize(context.getResources().getBoolean(R.bool.isTablet) ? 18 : 14);
                String translation = link.translation;
                if (translationMap.containsKey(translation)) {
                    translation = translationMap.get(translation);
                }

                button.setText(translation);

                // A switch on a String throws NullPointerException when linkType is null.
                // "download" wraps the parameter-substituted link in a DownloadEvent, while
                // "trynow" restyles the button and falls through to default for a web-view entry.
                switch (link.linkType) {
                    case "download":
                        button.setTag(button.getId(), new Entry().withTag(new DownloadEvent(Configuration.replaceURLParameter(link.link, user), true)));
                        break;
                    case "trynow":
                        button.setBackgroundColor(Color.WHITE);
                        button.setTextColor(context.getResources().getColor(R.color.color_primer));
                    default:
                        String url = link.link;
                        // Relative links here resolve against the member-site domain, whereas
                        // GpiLotteryAdapter uses the static resources root.
                        if (!url.startsWith("http")) {
                            url = Configuration.MEMBERSITE_DOMAIN + url;
                        }
                        // The web-view entry is titled with the translated title, not the raw one.
                        button.setTag(button.getId(), new Entry().forWebView(titleValue, Configuration.replaceURLParameter(url, user)));
                        break;
                }

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the Entry stored under the button's own id, the key used in the
                        // switch above.
                        entryClickListener.onClick((Entry) v.getTag(v.getId()));
                    }
                });

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.lottery_item_button_height));

                // Each button fills the container's width with a fixed height and a top margin,
                // both taken from dimension resources.
                params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.lottery_item_top_margin), 0, 0);
                buttonContainer.addView(button, params);
            }
        }
    }

    public interface EntryClickListener {
        void onClick(Entry entry);
    }

    public void setData(List<Lottery> lotteryList) {
        try {
            // Reloads translations from internal storage on every call. If the read fails, the
            // stack trace is printed and the previous map (empty at first) stays in use.
            this.translationMap = (HashMap<String, String>) ActivityUtils.readObjectFromInternalStorage(context, "translations");
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Swapped after the translations load, so every rebound row uses the new map.
        this.LotteryList = lotteryList;
        notifyDataSetChanged();
    }
}
