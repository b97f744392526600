/*
 * Pairs an item View with its Game data; both fields are public and may be reassigned later.
 */
package gameplay.casinomobile.events;

import android.view.View;

import gameplay.casinomobile.data.model.Game;

public class OpenSlotDialogEvent {
    public View view;
    public Game game;

    public OpenSlotDialogEvent(View itemView, Game data) {
        view = itemView;
        game = data;
    }
}
