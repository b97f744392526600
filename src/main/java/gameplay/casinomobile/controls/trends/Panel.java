package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;

/**
 * Base of the panels a game or lobby tile shows its round results in (roadmaps, result lists and
 * strips). Each subclass inflates its own layout into itself and shows the results it is given;
 * the title, game info and server time are kept only by the panels that display them.
 */
public abstract class Panel extends RelativeLayout {

    public Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
    }

    public void clearTitle() {
    }

    public void refreshTitle() {
    }

    public void setGameInfo(GameInfo gameInfo) {
    }

    public void setServerTime(long mills) {
    }

    public void setTitle(String title) {
    }

    public abstract void show(RoundResults results);
}
