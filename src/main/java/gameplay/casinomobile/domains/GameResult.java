/*
 * Base for game results; every flag reads as unset unless a subclass overrides is().
 */
package gameplay.casinomobile.domains;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

public abstract class GameResult implements Trendable {

    @Override
    public boolean is(int index) {
        return false;
    }
}
