package gameplay.casinomobile.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A game's ranks in the lobby lists ("Home", "Top", "New"), kept as strings; an empty or null
 * rank means the game is not in that list. Stored by SectionDao, one row per game.
 */
public class Section {
    public Long id;
    @SerializedName("Home")
    public String _home;
    @SerializedName("Top")
    public String _top;
    @SerializedName("New")
    public String _new;
    public String gameId;

    public Section() {}

    /**
     * Used by SectionDao's readEntity, with the values taken from cursor columns 0 to 4.
     */
    public Section(Long id, String _home, String _top, String _new, String gameId) {
        this.id = id;
        this._home = _home;
        this._top = _top;
        this._new = _new;
        this.gameId = gameId;
    }

    public Long getId() {
        return this.id;
    }

    public String getGameId() {
        return this.gameId;
    }
}
