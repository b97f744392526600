/*
 * Holds one table's game settings in public fields. The three constructors differ only in how many
 * of gameType, isSqueeze and isLuckyBaccarat the caller supplies, and any left out default to "",
 * false and false. In every constructor the parameter order puts gameDisplayID before gameTitle,
 * unlike the field order.
 */
package gameplay.casinomobile.domains;

public class TableConfig {
    public int id;
    public int gameTitle;
    public int gameIcon;
    public String gameDisplayID;
    public int status;
    public int studio;
    public String gameName;
    /**
     * These are boxed Booleans, so a caller passing null stores null rather than false.
     */
    public Boolean turbo;
    public String gameType;
    public Boolean isSqueeze;
    public Boolean isLuckyBaccarat;

    public TableConfig(int id, String gameDisplayID, int gameTitle, int gameIcon, int status, int studio, String gameName, Boolean turbo,String gameType,Boolean isSqueeze,Boolean isLuckyBaccarat) {
        this.id = id;
        this.gameTitle = gameTitle;
        this.gameIcon = gameIcon;
        this.gameDisplayID = gameDisplayID;
        this.status = status;
        this.studio = studio;
        this.gameName = gameName;
        this.turbo = turbo;
        this.gameType = gameType;
        this.isSqueeze = isSqueeze;
        this.isLuckyBaccarat = isLuckyBaccarat;

    }

    /**
     * Same as the full constructor, but isLuckyBaccarat is fixed to false.
     */
    public TableConfig(int id, String gameDisplayID, int gameTitle, int gameIcon, int status, int studio, String gameName, Boolean turbo,String gameType,Boolean isSqueeze) {
        this.id = id;
        this.gameTitle = gameTitle;
        this.gameIcon = gameIcon;
        this.gameDisplayID = gameDisplayID;
        this.status = status;
        this.studio = studio;
        this.gameName = gameName;
        this.turbo = turbo;
        this.gameType = gameType;
        this.isSqueeze = isSqueeze;
        this.isLuckyBaccarat = false;
    }

    /**
     * Shortest form: gameType becomes an empty string and both isSqueeze and isLuckyBaccarat
     * become false.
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
        this.isSqueeze = false;
        this.isLuckyBaccarat = false;
    }
}
