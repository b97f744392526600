/*
 * Shows a game's payout table as headed sections in a RecyclerView inside a bubble popup anchored
 * to a view. The constructor picks a LinkedHashMap of payout lists by game name, table id and game
 * type. It hands that map to the inner sectioned adapter with all sections expanded and attaches
 * it to the list. show measures the bubble and places it to the right of the anchor in landscape
 * or above it in portrait; dismiss and isShowing forward to the PopupWindow.
 */
package gameplay.casinomobile.controls.payout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.bubblePopup.ArrowDirection;
import gameplay.casinomobile.controls.bubblePopup.BubblePopupHelper;
import gameplay.casinomobile.controls.bubblePopup.BubblePopupLayout;
import com.afollestad.sectionedrecyclerview.ItemCoord;
import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.UIUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PayoutPopup {

    private final Context context;
    private final BubblePopupLayout bubbleLayout;
    private final PopupWindow popupWindow;
    private final RecyclerView recyclerView;
    private final PayoutAdapter adapter;
    /**
     * Keys are string resource ids shown as section headers, and values are each section's rows.
     * The map's insertion order is the section order. It starts empty, so a game matching no
     * branch below gives a popup with no sections.
     */
    private LinkedHashMap<Integer, ArrayList<Payout>> data  = new LinkedHashMap<>();


    public PayoutPopup(Context context, GameInfo gameInfo) {
        this.context = context;

        bubbleLayout = (BubblePopupLayout) LayoutInflater.from(context).inflate(R.layout.bubble_payout, null);
        popupWindow = BubblePopupHelper.create(context, bubbleLayout);
        recyclerView = (RecyclerView) bubbleLayout.findViewById(R.id.recyclerView);
        popupWindow.setFocusable(true);

        String gameName = Configuration.gameName(gameInfo.tableId);
        if (gameName.equals("fabulous4")) {
            data = Fabulous4Payout.getPayoutMap();
        }
        else if (gameName.equals("baccarat")) {
            // Baccarat tables with ids below 100 get the Super6Plus map and the rest get Super98;
            // e.g. 42 gives Super6Plus and 150 gives Super98.
            if (gameInfo.tableId < 100) {
                data = Super6PlusPayout.getPayoutMap();
            } else {
                data = Super98Payout.getPayoutMap();
            }

            // This check runs after the id split, so virtual and virtual_squeeze tables always end
            // up with Super6Plus whatever their id.
            if (Configuration.gameType(gameInfo.tableId).equals("virtual") ||
                    Configuration.gameType(gameInfo.tableId).equals("virtual_squeeze")) {
                data = Super6PlusPayout.getPayoutMap();
            }
        }
        else if (gameName.equals("super_threepicture")) {
            data = SuperThreepicturesPayout.getPayoutMap();
        }
        else if (gameName.equals("lucky_baccarat")) {
            data = LuckyBaccaratPayout.getPayoutMap();
        }
        else if (gameName.equals("sevenup")) {
            data = SevenUpPayout.getPayoutMap();
        }
        else if (gameName.equals("super_fantan")) {
            data = SuperFantanPayout.getPayoutMap();
        }

        adapter = new PayoutAdapter(context, data);
        // Sections are expanded before the adapter is attached, so every section's rows are
        // counted from the first layout.
        adapter.expandAllSections();

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    public void show(View anchorView) {
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // landscape: bubble to the right of the anchor; portrait: centered above it
        if (Configuration.landscapeOrientation()) {
            // The arrow points sideways here, so its height and width swap compared with portrait:
            // 8 dp and 4 dp.
            bubbleLayout.setArrowHeight(UIUtils.dpToPx(context, 8f));
            bubbleLayout.setArrowWidth(UIUtils.dpToPx(context, 4f));
            bubbleLayout.setArrowDirection(ArrowDirection.LEFT);

            // The bubble's top is location[1] - h/2 + 4 dp and the arrow lies h/2 + 4 dp below
            // that, so the arrow tip sits 8 dp below the anchor's top edge.
            bubbleLayout.setArrowPosition(bubbleLayout.getMeasuredHeight() / 2 + UIUtils.dpToPx(context, 4f));
            // x is the anchor's right edge plus a 4 dp gap.
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                    location[0] + anchorView.getWidth() + UIUtils.dpToPx(context, 4f),
                    location[1] - bubbleLayout.getMeasuredHeight() / 2 + UIUtils.dpToPx(context, 4f));

        } else {

            bubbleLayout.setArrowHeight(UIUtils.dpToPx(context, 4f));
            bubbleLayout.setArrowWidth(UIUtils.dpToPx(context, 8f));
            bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);

            // The offset is half the bubble width plus half the anchor width minus 8 dp, e.g. 300
            // + 30 - 8 dp for a 600 px bubble and a 60 px anchor. It uses only the anchor's width,
            // not location[0].
            bubbleLayout.setArrowPosition(bubbleLayout.getMeasuredWidth() / 2 + anchorView.getWidth() / 2
                    - UIUtils.dpToPx(context, 8f));
            // The bubble is centred horizontally on the screen, and dy puts its bottom 2 dp over
            // the anchor's top.
            int dx = (Configuration.displayMetrics.widthPixels - bubbleLayout.getMeasuredWidth()) / 2;
            int dy = location[1] - bubbleLayout.getMeasuredHeight() + UIUtils.dpToPx(context, 2f);

            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, dx, dy);
        }

    }


    /**
     * Each section index is resolved by copying the map's keySet or values into a new list on
     * every call. This depends on the LinkedHashMap keeping a fixed iteration order between calls.
     */
    private class PayoutAdapter extends SectionedRecyclerViewAdapter<PayoutAdapter.MainVH> {

        private final Context context;
        private final LinkedHashMap<Integer, ArrayList<Payout>> data;

        public PayoutAdapter(Context context, LinkedHashMap<Integer, ArrayList<Payout>> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getSectionCount() {
            return data.size();
        }

        @Override
        public int getItemCount(int section) {
            return new ArrayList<>(data.values()).get(section).size();
        }

        @Override
        public void onBindHeaderViewHolder(MainVH holder, int section, boolean expanded) {
            // The section key is read as a string resource and rendered as HTML.
            String str = context.getString(new ArrayList<>(data.keySet()).get(section));
            holder.headerText.setText(Html.fromHtml(str));
        }

        @Override
        public void onBindFooterViewHolder(MainVH holder, int section) {
        }

        @Override
        public void onBindViewHolder(MainVH holder, int section, int relativePosition, int absolutePosition) {
            // As in the dialog rows, a desc or pay of 0 gives empty text, which also clears a
            // reused holder.
            Payout n = data.get(new ArrayList<>(data.keySet()).get(section)).get(relativePosition);
            holder.betTypeName.setText(n.desc > 0 ? Html.fromHtml(context.getString(n.desc)) : "");
            holder.betTypeLimit.setText(n.pay > 0 ? context.getString(n.pay) : "");
        }

        @Override
        public int getItemViewType(int section, int relativePosition, int absolutePosition) {
            if (section == 1) {
                return 0;
            }
            return super.getItemViewType(section, relativePosition, absolutePosition);
        }

        @Override
        public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            switch (viewType) {
                // The header type gets payout_header, and every other view type gets payout_item.
                case VIEW_TYPE_HEADER:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.payout_header, parent, false);
                    break;
                default:
                    v = LayoutInflater.from(parent.getContext()).inflate(R.layout.payout_item, parent, false);
            }
            return new MainVH(v);
        }

        /**
         * One holder class serves both headers and items. findViewById returns null for ids
         * missing from the inflated layout, so each holder has only some fields set, and each bind
         * method touches only the fields for its kind of view.
         */
        public class MainVH extends SectionedViewHolder implements View.OnClickListener {
            TextView headerText;
            TextView betTypeName;
            TextView betTypeLimit;

            public MainVH(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);

                headerText = (TextView) itemView.findViewById(R.id.headerText);
                betTypeName = (TextView) itemView.findViewById(R.id.bet_type_name);
                betTypeLimit = (TextView) itemView.findViewById(R.id.bet_type_limit);
            }

            @Override
            public void onClick(View v) {
                isHeader();
                isFooter();
                final ItemCoord coords = getRelativePosition();
                coords.section();
                coords.relativePos();
            }
        }
    }
}
