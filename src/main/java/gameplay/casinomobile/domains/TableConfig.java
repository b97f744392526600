package gameplay.casinomobile.domains;

/**
 * Holds display and lookup settings for one table.
 */
public class TableConfig {
    public int id;
    public int gameTitle;
    public int gameIcon;
    public String gameDisplayID;
    public int status;
    public int studio;
    public String gameName;
    public Boolean turbo;
    public String gameType;
    public Boolean isqueeze;
    public Boolean isLuckyBaccarat;

    /**
     * gameTitle, gameIcon, status and studio are all ints, so swapped arguments still compile.
     * Keep call sites in parameter order, not field order.
     */
    public TableConfig(int id, String gameDisplayID, int gameTitle, int gameIcon, int status, int studio, String gameName, Boolean turbo,String gameType,Boolean isqueeze,Boolean isLuckyBaccarat) {
        this.id = id;
        this.gameTitle = gameTitle;
        this.gameIcon = gameIcon;
        this.gameDisplayID = gameDisplayID;
        this.status = status;
        this.studio = studio;
        this.gameName = gameName;
        this.turbo = turbo;
        this.gameType = gameType;
        this.isqueeze = isqueeze;
        this.isLuckyBaccarat = isLuckyBaccarat;

    }

    /**
     * isLuckyBaccarat is fixed to false.
     */
    public TableConfig(int id, String gameDisplayID, int gameTitle, int gameIcon, int status, int studio, String gameName, Boolean turbo,String gameType,Boolean isqueeze) {
        this.id = id;
        this.gameTitle = gameTitle;
        this.gameIcon = gameIcon;
        this.gameDisplayID = gameDisplayID;
        this.status = status;
        this.studio = studio;
        this.gameName = gameName;
        this.turbo = turbo;
        this.gameType = gameType;
        this.isqueeze = isqueeze;
        this.isLuckyBaccarat = false;
    }

    /**
     * gameType becomes "" and both flags become false rather than null, so readers can unbox them
     * directly.
     */
    public TableConfig(int id, String gameDisplayID, int gameTitle, int gameIcon, int status, int studio, String gameName, Boolean turbo) {
        this.id = id;
        this.gameTitle = gameTitle;
        this.gameIcon = gameIcon;
        this.gameDisplayID = gameDisplayID;
        this.status = status;
        this.studio = studio;
        this.gameName = gameName;
        this.turbo = turbo;
        this.gameType = "";
        this.isqueeze = false;
        this.isLuckyBaccarat = false;
    }
}
