/*
 * Shows a list of sports entries in a RecyclerView, alternating two row layouts. Each row has an
 * image, a title, a description and one button per usable link. Texts are looked up in a
 * translation map that setData loads from internal storage, and the raw text is shown when no
 * translation is found. Each button carries an Entry, either a download event or a web-view page,
 * and a tap hands that Entry to the EntryClickListener given at construction. The context field is
 * shared by image loading, resource lookups and button creation.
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
import gameplay.casinomobile.data.model.Sports;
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

public class SportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int RIGHT_VIEW_TYPE = 0;
    private static final int LEFT_VIEW_TYPE = 1;

    private List<Sports> sportsList = new ArrayList<>();
    /**
     * Keyed by the raw text exactly as it comes in the data (titles, descriptions, link labels); a
     * text with no key is shown as is.
     */
    private Map<String, String> translationMap = new HashMap<>();
    private Context context;
    private final EntryClickListener entryClickListener;
    private final User user;

    public interface EntryClickListener {
        void onClick(Entry entry);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image) ImageView image;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.definition) TextView definition;
        @BindView(R.id.button_container) LinearLayout buttonContainer;

        ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, including for recycled holders, so every view it touches is reset
         * from the given Sports.
         */
        void update(Sports sports) {

            String sportsName = sports.title;
            String sportsDefinition = sports.description;

            // Title and description are each replaced only on an exact key match; a title absent
            // from the map is shown unchanged.
            if (translationMap.containsKey(sportsName)) {
                sportsName = translationMap.get(sportsName);
            }

            if (translationMap.containsKey(sportsDefinition)) {
                sportsDefinition = translationMap.get(sportsDefinition);
            }

            name.setText(sportsName);
            definition.setText(sportsDefinition);

            // Download image
            Picasso.with(context)
                    .load(Configuration.MEMBERSITE_DOMAIN + sports.imageInfo.image)
                    .into(image);

            // Set buttons
            buttonContainer.removeAllViews();

            // Only links that are native and have a non-empty target get a button; the others are
            // skipped. The container is cleared just before this loop because a recycled holder
            // would otherwise keep the previous row's buttons, and buttons would pile up across
            // binds.
            String translation;
            for (Link link : sports.imageInfo.links) {
                if (link.isNative && !link.link.isEmpty()) {

                    Button button = new Button(context);
                    button.setBackgroundColor(context.getResources().getColor(R.color.color_primer));
                    button.setTextColor(Color.WHITE);
                    // Text size is 18 when the isTablet resource is true, and 14 otherwise.
                    button.setTextSize(context.getResources().getBoolean(R.bool.isTablet) ? 18 : 14);

                    translation = link.translation;
                    if (translationMap.containsKey(translation)) {
                        translation = translationMap.get(translation);
                    }
                    button.setText(translation);

                    // Download links become a DownloadEvent with user parameters filled in, and
                    // they get no domain prefix. "trynow" swaps to a white background with
                    // primary-color text, then falls through to the default branch, which builds a
                    // web-view entry as for any other type.
                    switch (link.linkType) {
                        case "download":
                            button.setTag(button.getId(), new Entry()
                                    .withTag(new DownloadEvent(Configuration.replaceURLParameter(link.link, user), true)));
                            break;

                        case "trynow":
                            button.setBackgroundColor(Color.WHITE);
                            button.setTextColor(context.getResources().getColor(R.color.color_primer));
                        default:
                            String url = link.link;
                            // Any URL not starting with "http" (a check that also covers "https")
                            // is treated as relative: a link of "/promo" becomes MEMBERSITE_DOMAIN
                            // + "/promo".
                            if (!url.startsWith("http")) {
                                url = Configuration.MEMBERSITE_DOMAIN + url;
                            }

                            // The web-view entry is titled with the translated sports name, not
                            // the button label.
                            button.setTag(button.getId(), new Entry()
                                    .forWebView(sportsName, Configuration.replaceURLParameter(url, user)));
                            break;
                    }

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The Entry is read back from the tag under the same key it was stored
                            // with, so the listener needs no reference to the link.
                            entryClickListener.onClick((Entry) view.getTag(view.getId()));
                        }
                    });

                    // Each button spans the full width, with a fixed height and a top margin taken
                    // from dimension resources.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.lottery_item_button_height));
                    params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.lottery_item_top_margin), 0, 0);

                    buttonContainer.addView(button, params);
                }
            }
        }
    }

    /**
     * translationMap is loaded only in setData; until then no title is translated.
     */
    public SportsAdapter(Context context, List<Sports> sportsList, EntryClickListener entryClickListener, User user) {
        this.context = context;
        this.sportsList = sportsList;
        this.entryClickListener = entryClickListener;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return sportsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives RIGHT_VIEW_TYPE, position 3 gives 3 % 2 = 1, which is LEFT_VIEW_TYPE,
        // so rows alternate starting with the right layout.
        return position % 2 == 0 ? RIGHT_VIEW_TYPE : LEFT_VIEW_TYPE;
    }

    String getString(int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).update(sportsList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int resId;
        // Any view type other than LEFT_VIEW_TYPE, including RIGHT_VIEW_TYPE, uses
        // view_list_entry.
        switch (viewType) {
            case LEFT_VIEW_TYPE:
                resId = R.layout.view_list_left_entry;
                break;
            default:
                resId = R.layout.view_list_entry;
        }

        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }

    /**
     * Reloads the translation map before swapping the list, so the refresh draws translated text.
     * If reading fails, the stack trace is printed and the previous map stays in use; the list is
     * replaced either way.
     */
    public void setData(List<Sports> sportsList) {

        try {
            translationMap = (HashMap<String, String>) ActivityUtils.readObjectFromInternalStorage(context, "translations");
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        this.sportsList = sportsList;
        notifyDataSetChanged();
    }
}
