/*
 * Shows a focusable popup with one checkbox per provider of a club, and on Apply passes the
 * listener a filtered copy of the game list. The constructor builds the boxes from
 * club.getProviders() and keeps them in boxes. filter() reads which boxes are ticked only when
 * Apply is pressed, so ticking a box changes nothing until then. The listener is read at click
 * time, so it may be set any time before Apply.
 */
package gameplay.casinomobile.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Club;
import gameplay.casinomobile.data.model.Game;
import gameplay.casinomobile.data.model.Provider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Filters a club's games by provider: one box per provider of the club; Apply hands the listener
 * the games of the ticked providers, in the order given (all of them when none is ticked).
 */
public class FilterPopup extends PopupWindow {
    public interface FilterPopupListener {
        void onApplyClick(View v, ArrayList<Game> result);
    }

    private final List<Game> games;
    private final List<CheckBox> boxes = new ArrayList<>();
    private FilterPopupListener listener;

    public FilterPopup(Context context, Club club, List<Game> games) {
        // The layout is inflated without a parent, so its size comes from the two WRAP_CONTENT
        // arguments; true makes the window focusable.
        super(LayoutInflater.from(context).inflate(R.layout.view_filter_popup, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.games = games;
        setOutsideTouchable(true);
        // The transparent drawable gives the window a background, which outside-touch dismissal
        // relies on, without covering the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getContentView();
        LinearLayout providers = (LinearLayout) view.findViewById(R.id.providers);
        for (Provider provider : club.getProviders()) {
            CheckBox box = new CheckBox(context);
            box.setText(provider.getName().toUpperCase());
            // The tag keeps the provider name in its own case while the label is upper-cased;
            // filter() matches on the tag.
            box.setTag(provider.getName());
            box.setTextColor(Color.parseColor("#212121"));
            providers.addView(box);
            boxes.add(box);
        }
        view.findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // filter() runs on each click, so every Apply gives a new list from the boxes'
                    // current state.
                    listener.onApplyClick(v, filter());
                }
            }
        });
    }

    private ArrayList<Game> filter() {
        Set<String> chosen = new HashSet<>();
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                chosen.add((String) box.getTag());
            }
        }
        ArrayList<Game> result = new ArrayList<>();
        for (Game game : games) {
            // With nothing ticked every game is kept; otherwise a game is kept when its provider
            // id is among the ticked tags. For example, with games from providers X, Y, X and only
            // X ticked, the result is the first and third game, in that order.
            if (chosen.isEmpty() || chosen.contains(game.getProviderId())) {
                result.add(game);
            }
        }
        return result;
    }

    public void setFilterPopupListener(FilterPopupListener listener) {
        this.listener = listener;
    }

    public void show(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }
}
