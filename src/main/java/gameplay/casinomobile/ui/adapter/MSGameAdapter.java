/*
 * Shows a list of member-site games in a RecyclerView whose rows alternate between two layouts,
 * and fills each row with a title, a description, an image and a column of action buttons built
 * from the game's links. setData reloads a saved translations map from internal storage and swaps
 * in the new list. ItemHolder.update then uses that map to replace any title, description or
 * button label that appears in it as a key. Each button carries an Entry as a tag keyed by the
 * button's own id, and a click hands that Entry, either a web-view target or a download event, to
 * the EntryClickListener supplied at construction.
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
import gameplay.casinomobile.data.model.MSGame;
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

public class MSGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int RIGHT_VIEW_TYPE = 0;
    private static final int LEFT_VIEW_TYPE = 1;
    private final EntryClickListener entryClickListener;
    private final User user;
    /**
     * The adapter keeps the caller's list itself rather than a copy, and the constructor and
     * setData each replace it outright.
     */
    private List<MSGame> MSGameList = new ArrayList<>();
    private Context context;
    /**
     * Maps raw strings to display text. The constructor does not load it, so it stays empty until
     * setData reads it, and rows bound before then show untranslated text.
     */
    private Map<String, String> translationMap = new HashMap<>();

    public MSGameAdapter(Context context, List<MSGame> MSGameList, EntryClickListener entryClickListener, User user) {
        this.context = context;
        this.MSGameList = MSGameList;
        this.entryClickListener = entryClickListener;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return MSGameList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions use the right layout and odd ones the left, so rows alternate; for
        // example, position 3 gives 3 % 2 = 1, which is the left layout.
        return position % 2 == 0 ? RIGHT_VIEW_TYPE : LEFT_VIEW_TYPE;
    }

    String getString(int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ItemHolder) viewHolder).update(MSGameList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutResId;
        switch (viewType) {
            case LEFT_VIEW_TYPE:
                layoutResId = R.layout.view_list_left_entry;
                break;
            default:
                layoutResId = R.layout.view_list_entry;
                break;
        }
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        return new ItemHolder(item);
    }

    public void setData(List<MSGame> MSGameList) {
        try {
            // If reading fails with either exception, the previous map is kept and the new list is
            // still shown.
            translationMap = (HashMap) ActivityUtils.readObjectFromInternalStorage(context, "translations");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        this.MSGameList = MSGameList;
        notifyDataSetChanged();
    }

    public interface EntryClickListener {
        void onClick(Entry tag);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.definition)
        TextView definition;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.button_container)
        LinearLayout buttonContainer;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void update(MSGame MSGame) {
            String sName = MSGame.title;
            String sDescription = MSGame.description;

            // Each lookup falls back to the original string when that string is not a key in the
            // map.
            if (translationMap.containsKey(sName)) {
                sName = translationMap.get(sName);
            }

            if (translationMap.containsKey(sDescription)) {
                sDescription = translationMap.get(sDescription);
            }

            name.setText(sName);
            definition.setText(sDescription);

            // The image path is relative, so the member-site domain is prefixed before Picasso
            // loads it.
            Picasso.with(context).load(Configuration.MEMBERSITE_DOMAIN + MSGame.imageInfo.image).into(image);

            // Holders are reused across positions, so the previous game's buttons must be removed
            // before this game's buttons are added.
            buttonContainer.removeAllViews();
            for (Link link : MSGame.imageInfo.links) {
                // Only native links with a non-empty target become buttons.
                if (!link.isNative || link.link.isEmpty()) {
                    continue;
                }

                Button button = new Button(context);
                button.setBackgroundColor(context.getResources().getColor(R.color.color_primer));
                button.setTextColor(Color.WHITE);
                // Button text is 18 on tablets and 14 otherwise.
                button.setTextSize(context.getResources().getBoolean(R.bool.isTablet) ? 18 : 14);

                String label = link.translation;
                if (translationMap.containsKey(label)) {
                    label = translationMap.get(label);
                }
                button.setText(label);
                // Cases are matched by value, so placing default before download does not stop
                // download links from reaching their own case; any other link type lands in
                // default.
                switch (link.linkType) {
                    case "trynow":
                        // Inverted colours, then opened like any other web link
                        button.setBackgroundColor(Color.WHITE);
                        button.setTextColor(context.getResources().getColor(R.color.color_primer));

                    default:
                        String url = link.link;
                        // Relative links get the member-site domain; a value such as "/games/x" is
                        // prefixed, while an https address is left alone because it starts with
                        // "http".
                        if (!url.startsWith("http"))
                            url = Configuration.MEMBERSITE_DOMAIN + url;

                        // The Entry is stored with the button's id as key, which is the same key
                        // the click listener reads back.
                        button.setTag(button.getId(),
                                new Entry()
                                        .forWebView(sName, Configuration.replaceURLParameter(url, user))
                        );
                        break;

                    case "download":
                        // Download links skip the domain prefix that web links get and go straight
                        // through replaceURLParameter.
                        button.setTag(button.getId(),
                                new Entry()
                                        .withTag(
                                                new DownloadEvent(Configuration.replaceURLParameter(link.link, user), true)
                                        )
                        );
                        break;
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        entryClickListener.onClick((Entry) view.getTag(view.getId()));
                    }
                });
                // Each button spans the container width at a fixed height, with a top margin that
                // separates it from the one above.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.lottery_item_button_height));
                layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.lottery_item_top_margin), 0, 0);
                buttonContainer.addView(button, layoutParams);
            }
        }
    }
}
