package gameplay.casinomobile.games;

/**
 * The bet types of one game. A type is the tag a bet button carries and the cat sent with a bet;
 * a code is the number the server keys bet limits and bet history on. Names are string resource
 * ids for display.
 */
public abstract class BetTypes {

    /**
     * The label of a bet code. Games whose limit list filters by null return null for a code with
     * no label; the others return -1.
     */
    public abstract Integer codeToName(int code);

    public abstract int typeToCode(String type);

    public abstract int typeToName(String type);

    /**
     * The bet types of a game id, as GameInfo and the bet history carry it. All baccarat tables
     * (commission or not, super 98, squeeze) share BaccaratTypes. An unknown id gives null.
     */
    public static BetTypes findTypes(int gameId) {
        switch (gameId) {
            case 1:
            case 21:
            case 101:
            case 201:
            case 301:
            case 401:
                return new BaccaratTypes();
            case 2:
                return new DragonTigerTypes();
            case 3:
                return new SicboTypes();
            case 4:
                return new RouletteTypes();
            case 5:
                return new SevenUpTypes();
            case 6:
                return new ThreepicturesTypes();
            case 7:
                return new ColordiceTypes();
            case 9:
                return new TambolaTypes();
            case 10:
                return new FantanTypes();
            case 11:
                return new SuperThreepicturesTypes();
            case 12:
                return new Fabulous4Types();
            case 13:
                return new SuperFantanTypes();
            case 14:
                return new SuperHiloTypes();
            case 501:
                return new LuckyBaccaratTypes();
            default:
                return null;
        }
    }
}
