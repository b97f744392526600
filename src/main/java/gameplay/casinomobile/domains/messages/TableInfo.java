/*
 * Plain table state holder; User.updateDealerInfo matches entries by id, not by dealerTableId.
 */
package gameplay.casinomobile.domains.messages;

public class TableInfo {
    public int dealerTableId;
    public String dealerName;
    public String dealerPhoto;
    public String gameName;
    public String dealerGameName;
    public int status;
    public int displayStatus;
    public int ticks;

    public int id;
}
