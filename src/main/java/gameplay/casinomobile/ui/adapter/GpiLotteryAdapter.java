/*
 * Lists GpiLottery items in a RecyclerView whose rows alternate between two mirrored layouts by
 * position, each with a title, description, image and a column of action buttons. Titles,
 * descriptions and button labels are looked up first as app string resources named by the raw
 * value, then in a translation map, and are shown raw otherwise. setData loads that map from
 * internal storage and replaces the list. Buttons are built from the play-now and try-now links,
 * each carrying an Entry as a view tag, and a tap hands that Entry to the listener.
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
import gameplay.casinomobile.data.model.GpiLottery;
import gameplay.casinomobile.data.model.Link;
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

public class GpiLotteryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Even positions get this type and the view_list_entry layout; odd positions get type 1 and
     * view_list_left_entry.
     */
    private static final int RIGHT_VIEW_TYPE = 0;
    private static final int LEFT_VIEW_TYPE = 1;
    private final User user;
    private List<GpiLottery> lotteryList = new ArrayList<>();
    private Context context;
    private final EntryClickListener entryClickListener;
    /**
     * Stays empty until setData loads it, so rows bound from the constructor's list show resource
     * strings or raw values only.
     */
    private Map<String, String> translationMap = new HashMap<>();


    public GpiLotteryAdapter(Context context, List<GpiLottery> lotteryList, EntryClickListener entryClickListener, User user) {
        this.context = context;
        this.lotteryList = lotteryList;
        this.entryClickListener = entryClickListener;
        this.user = user;
    }

    @Override
    public int getItemCount() {
        return lotteryList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // For example, position 3 gives 3 % 2 = 1, which is the left type, and position 4 gives 0,
        // the right type.
        return position % 2 == 0 ? RIGHT_VIEW_TYPE : LEFT_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).update(this.lotteryList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;

        switch (viewType) {
            case LEFT_VIEW_TYPE:
                layout = R.layout.view_list_left_entry;
                break;
            case RIGHT_VIEW_TYPE:
                layout = R.layout.view_list_entry;
                break;
            // Any other type falls back to the standard layout.
            default:
                layout = R.layout.view_list_entry;
                break;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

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

        void update(GpiLottery lottery) {

            String titleValue = lottery.title;
            String definitionValue = lottery.description;
            // getIdentifier returns 0 when no string resource has that name, so a positive id
            // means the raw title matches a resource name and its localized text is used instead.
            int titleId = context.getResources().getIdentifier(titleValue, "string", context.getPackageName());
            if (titleId > 0) {
                titleValue = context.getResources().getString(titleId);
            } else if (translationMap.containsKey(lottery.title)) {
                titleValue = translationMap.get(lottery.title);
            }

            // The description follows the same order: resource name first, then translation map,
            // then the raw value.
            int descId = context.getResources().getIdentifier(definitionValue, "string", context.getPackageName());
            if (descId > 0) {
                definitionValue = context.getResources().getString(descId);
            } else if (translationMap.containsKey(lottery.description)) {
                definitionValue = translationMap.get(lottery.description);
            }

            name.setText(titleValue);
            definition.setText(definitionValue);

            String imageUrl = null;
            // The holder's type matches the row's position parity, so even rows take leftImage and
            // odd rows take rightImage; a value starting with "http" is used as is, and any other
            // value gets the static resources root prepended.
            switch (getItemViewType()) {
                case RIGHT_VIEW_TYPE:
                    if (lottery.leftImage != null) {
                        imageUrl = (lottery.leftImage.startsWith("http") ?
                                lottery.leftImage :
                                Configuration.STATIC_RESOURCES_ROOT + lottery.leftImage);
                    }
                    break;
                case LEFT_VIEW_TYPE:
                    if (lottery.rightImage!= null) {
                        imageUrl = (lottery.rightImage.startsWith("http") ?
                                lottery.rightImage :
                                Configuration.STATIC_RESOURCES_ROOT + lottery.rightImage);
                    }
                    break;
            }
            // When the row has no image for its side, the URL stays null and null is passed to
            // load.
            Picasso.with(context)
                    .load(imageUrl)
                    .into(image);

            // Rows are recycled, so buttons from the previous binding are removed before new ones
            // are added.
            buttonContainer.removeAllViews();

            ArrayList<Link> links = new ArrayList<Link>();


            // Play-now is added before try-now, so its button sits above the other one in the
            // container.
            if (lottery.playNowLink != null) {
                Link item = new Link();
                item.link = lottery.playNowLink;
                item.linkType = "playnow";
                item.isNative = true;
                item.translation = "play_now";

                links.add(item);
            }

            if(lottery.tryNowLiink != null) {
                Link item = new Link();
                item.link = lottery.tryNowLiink;
                item.linkType = "trynow";
                item.isNative = true;
                item.translation = "try_now";

                links.add(item);
            }
            for (Link link : links) {
                // Both links built above are native, so only an empty link string skips a button
                // here.
                if (!link.isNative || link.link.isEmpty()) {
                    continue;
                }

                Button button = new Button(context);
                button.setBackgroundColor(context.getResources().getColor(R.color.color_primer));
                button.setTextColor(Color.WHITE);
                // Uses text size 18 on tablets and 14 otherwise, as scaled units.
                button.setTextSize(context.getResources().getBoolean(R.bool.isTablet) ? 18 : 14);
                String translation = link.translation;
                // Button labels resolve like titles: a string resource named by the key, then the
                // translation map, then the raw key.
                int existsTranslationId = context.getResources().getIdentifier(translation, "string", context.getPackageName());
                if (existsTranslationId > 0) {
                    translation = context.getResources().getString(existsTranslationId);
                }else if (translationMap.containsKey(link.translation)) {
                    translation = translationMap.get(link.translation);
                }

                button.setText(translation);

                Entry entry = new Entry();
                // Joins the lottery id and link type, e.g. id 7 with a try-now link gives
                // "7-trynow".
                entry.setName(lottery.id + "-" + link.linkType);

                // "trynow" restyles the button to white with primary-colored text and then falls
                // through into default, so it gets the same web-view entry as play-now; "download"
                // would wrap the link in a DownloadEvent instead.
                switch (link.linkType) {
                    case "download":
                        button.setTag(button.getId(), entry.withTag(new DownloadEvent(Configuration.replaceURLParameter(link.link, user), true)));
                        break;
                    case "trynow":
                        button.setBackgroundColor(Color.WHITE);
                        button.setTextColor(context.getResources().getColor(R.color.color_primer));
                    default:
                        String url = link.link;
                        // Relative links resolve against the static resources root, and user
                        // parameters are then substituted by replaceURLParameter before the entry
                        // is built with the resolved title.
                        if (!url.startsWith("http")) {
                            url = Configuration.STATIC_RESOURCES_ROOT + url;
                        }
                        button.setTag(button.getId(), entry.forWebView(titleValue, Configuration.replaceURLParameter(url, user)));
                        break;
                }

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the Entry from the tag keyed by the button's own id, the same key
                        // used when the switch above set it.
                        entryClickListener.onClick((Entry) v.getTag(v.getId()));
                    }
                });

                // Each button fills the container's width and takes its height and top margin from
                // dimension resources.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.lottery_item_button_height));

                params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.lottery_item_top_margin), 0, 0);
                buttonContainer.addView(button, params);
            }
        }
    }

    public interface EntryClickListener {
        void onClick(Entry entry);
    }

    /**
     * Reloads translations on every call; if the read throws an IOException or
     * ClassNotFoundException, the stack trace is printed and the previous map stays. Then the list
     * is swapped and every row is rebound with the current map.
     */
    public void setData(List<GpiLottery> gpiLotteryList) {
        try {
            this.translationMap = (HashMap<String, String>) ActivityUtils.readObjectFromInternalStorage(context, "translations");
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        this.lotteryList = gpiLotteryList;
        notifyDataSetChanged();
    }
}
