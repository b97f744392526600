/*
 * Tracks chip bets per bet type through a two-stage lifecycle and keeps the registered chip piles
 * in step with it. Bets placed locally go into a pending deque and show as unconfirmed chips.
 * committing(id) moves a snapshot of the pending actions under a request id. The caller then must
 * call confirm(id) to confirm chips on the piles, or commitFailed(id) to put the actions back into
 * pending. mSimple, fixed at construction, picks whether every method works on the ChipsPile map
 * or the ChipsPileSimple map, so piles must be registered in the matching map before bets on a
 * type have any effect.
 */
package gameplay.casinomobile.controls.betarea;

import android.util.Log;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

public class ActionsManager {
    //<editor-fold desc="private variables">
    private LinkedBlockingDeque<BetAction> mPendingActions = new LinkedBlockingDeque<>();
    /**
     * Snapshots of pending actions, keyed by the request id passed to committing, waiting for
     * confirm or commitFailed.
     */
    private Hashtable<String, LinkedBlockingDeque<BetAction>> mCommittingActions = new Hashtable<>();
    /**
     * One pile per bet type name; a type with no registered pile is ignored by betting and
     * placing.
     */
    private Hashtable<String, ChipsPile> mPiles = new Hashtable<>();

    //For simple BetArea

    private Hashtable<String, ChipsPileSimple> mPilesSimple = new Hashtable<>();
    /**
     * Chooses between mPiles and mPilesSimple in every method below and in SingleAction.
     */
    private Boolean mSimple;

    //</editor-fold>

    //<editor-fold desc="Public Methods">

    public ActionsManager(Boolean simple) {
        mSimple = simple;
        Log.d("Bet","ActionsManager Simple :  "+mSimple);
    }

    /**
     * Sums the amounts of all actions per bet type, for example ("1",10), ("1",5), ("2",20) gives
     * {"1":15, "2":20}; an empty deque gives an empty map.
     */
    private Hashtable<String, BigDecimal> getDecimalsFrom(LinkedBlockingDeque<BetAction> deque) {
        Hashtable<String, BigDecimal> values = new Hashtable<>();
        for (BetAction action : deque) {
            action.addTo(values);
        }
        return values;
    }

    /**
     * An action to place chips for multiple bet types
     *
     * @param action a MultiAction holding the bets to place
     */
    public void betOn(BetAction action) {
        // The action must be a MultiAction, since any other BetAction fails this cast.
        MultiAction aCopy = ((MultiAction) action.copy());

        MultiAction final_action = new MultiAction();
        for (SingleAction single : aCopy.actions) {
            // Each single is rebuilt from its type and total, so the stored action holds only
            // plain type/amount pairs.
            final_action.actions.add(new SingleAction(single.type, single.total()));
        }// for all secions

        // Shows the chips as unconfirmed on each registered pile before the action is queued; a
        // copy is queued so later changes to final_action do not reach the pending deque.
        final_action.bet();
        mPendingActions.add(final_action.copy());
    }

    /**
     * An action to add chip to a single bet type
     *
     * @param betType name of bet type
     */
    public void betOn(String betType, BigDecimal value) {
        // A bet on an unregistered type is dropped silently, with no pending action and no sound.
        if (mSimple){
            if (mPilesSimple.containsKey(betType)) {
                mPendingActions.addLast(new SingleAction(betType, value));
                mPilesSimple.get(betType).addUnconfirm(value);

                SoundManager.play(R.raw.sfx_chip_placed);
            }
        }else {
            if (mPiles.containsKey(betType)) {
                mPendingActions.addLast(new SingleAction(betType, value));
                mPiles.get(betType).addUnconfirm(value);

                SoundManager.play(R.raw.sfx_chip_placed);
            }
        }
    }

    /**
     * Cancel all actions
     *
     * @return total of amount cancelled
     */
    public BigDecimal cancel() {
        // Adds up what each pile's cancel returns for every pending action, then empties the queue
        // so the actions cannot be undone or committed.
        BigDecimal total_cancelled = BigDecimal.ZERO;
        for (BetAction action : mPendingActions) {
            total_cancelled = total_cancelled.add(action.cancel());
        } // for each section bet, revert its amout
        mPendingActions.clear();
        return total_cancelled;
    }

    /**
     * Clear all pending and committing actions and the chips piles
     */
    public void clear() {
        // Drops pending and committing actions without calling cancel on them, then clears every
        // registered pile directly.
        mPendingActions.clear();
        mCommittingActions.clear();

        if (mSimple){
            for (Map.Entry<String, ChipsPileSimple> entry : mPilesSimple.entrySet()) {
                entry.getValue().clear();
            }
        }else {
            for (Map.Entry<String, ChipsPile> entry : mPiles.entrySet()) {
                entry.getValue().clear();
            }
        }
    }

    /**
     * Builds one SingleAction per registered pile holding that pile's confirmed value, including
     * piles whose confirmed value may be zero.
     */
    public MultiAction combineConfirmedActions() {
        MultiAction new_action = new MultiAction();
        if (mSimple){
            for (Map.Entry<String, ChipsPileSimple> entry : mPilesSimple.entrySet()) {
                new_action.actions.add(new SingleAction(entry.getKey(), entry.getValue().confirmedValue()));
            }
        }else {
            for (Map.Entry<String, ChipsPile> entry : mPiles.entrySet()) {
                new_action.actions.add(new SingleAction(entry.getKey(), entry.getValue().confirmedValue()));
            }
        }
        return new_action;
    }

    /**
     * Called when commit request failed, revert back to previous state
     *
     * @param id need to provide request id
     * @return revert actions
     */
    public Hashtable<String, BigDecimal> commitFailed(String id) {
        LinkedBlockingDeque<BetAction> actions = new LinkedBlockingDeque<>();
        // An unknown id leaves the deque empty, so an empty map is returned and nothing is
        // re-queued.
        if (mCommittingActions.containsKey(id)) {
            actions = mCommittingActions.get(id);
        }
        Log.d("Bet", "Failed :");
        Hashtable<String, BigDecimal> revert = getDecimalsFrom(actions);

        // The failed actions are appended after any bets placed since committing, so a later undo
        // removes those newer bets first.
        mPendingActions.addAll(actions);

        return revert;
    }

    /**
     * Called when committed, returns commit actions
     * All committed actions is deleted from pending
     *
     * @return commit actions, or null when nothing is pending
     */
    public Hashtable<String, BigDecimal> committing(String id) {
        Hashtable<String, BigDecimal> commit = null;
        // Returns null and stores nothing when there is nothing pending, so callers must check for
        // null before sending a request.
        if (!(mPendingActions.size() == 0)) {
            commit = getDecimalsFrom(mPendingActions);
            // A separate deque is stored so that clearing mPendingActions below does not also
            // empty the committed snapshot.
            LinkedBlockingDeque<BetAction> deque = new LinkedBlockingDeque<>();
            deque.addAll(mPendingActions);
            mCommittingActions.put(id, deque);
            mPendingActions.clear();
        }

        return commit;
    }

    /**
     * Called when commit request succeeded, confirms the committed chips
     *
     * @param id need to provide request id
     */
    public Hashtable<String, BigDecimal> confirm(String id) {
        LinkedBlockingDeque<BetAction> actions = new LinkedBlockingDeque<>();
        // An unknown id yields an empty map and confirms nothing.
        if (mCommittingActions.containsKey(id)) {
            actions = mCommittingActions.get(id);
        }

        Log.d("Bet", "Success : ");
        Hashtable<String, BigDecimal> confirm = getDecimalsFrom(actions);
        if (mSimple){
            // Keys are bet type strings, so toString returns the type name; totals for types
            // without a registered pile are still returned but not rendered.
            for (Map.Entry pair : confirm.entrySet()) {
                if (mPilesSimple.containsKey(pair.getKey().toString())) {
                    Log.d("Bet", "Render : " + pair.getKey().toString() + " amount : " + pair.getValue());
                    mPilesSimple.get(pair.getKey().toString()).confirm((BigDecimal) pair.getValue());
                }
            }
        }else {
            for (Map.Entry pair : confirm.entrySet()) {
                if (mPiles.containsKey(pair.getKey().toString())) {
                    Log.d("Bet", "Render : " + pair.getKey().toString() + " amount : " + pair.getValue());
                    mPiles.get(pair.getKey().toString()).confirm((BigDecimal) pair.getValue());
                }
            }
        }

        return confirm;
    }

    public Hashtable<String, BigDecimal> getUncomfirmedActions() {
        // Returns null rather than an empty map when nothing is pending.
        return mPendingActions.size() == 0 ? null : getDecimalsFrom(mPendingActions);
    }

    public boolean hasPendingChips() {
        return mPendingActions.size() > 0;
    }

    /**
     * Places already confirmed chips on a bet area
     *
     * @param type name of bet type
     * @param value amount to place
     */
    public void placeOn(String type, BigDecimal value) {
        // Adds chips straight to the confirmed amount without creating a pending action, so undo
        // and cancel do not remove them.
        if (mSimple){
            if (mPilesSimple.containsKey(type))
                mPilesSimple.get(type).addConfirmed(value);
        }else {
            if (mPiles.containsKey(type))
                mPiles.get(type).addConfirmed(value);
        }
    }

    /**
     * Returns zero for an unregistered type, otherwise the pile's own total.
     */
    public BigDecimal placedAmount(String type) {
        if (mSimple){
            if (!mPilesSimple.containsKey(type))
                return BigDecimal.ZERO;
        }else {
            if (!mPiles.containsKey(type))
                return BigDecimal.ZERO;
        }
        return (mSimple ? mPilesSimple.get(type).getTotal() : mPiles.get(type).getTotal());
    }

    public void register(String type, ChipsPile pile) {
        // Registering the same type again replaces the earlier pile.
        mPiles.put(type, pile);
    }
    public void registerSimple(String type, ChipsPileSimple pile) {
        mPilesSimple.put(type, pile);
    }

    /**
     * Undo the last bet action
     *
     * @return total of chips undone
     */
    public BigDecimal undo() {
        // Removes the most recent pending action, so undo works last-in first-out; a MultiAction
        // is undone as a whole, summing every single it holds.
        return (!mPendingActions.isEmpty() ? mPendingActions.removeLast().undo() : BigDecimal.ZERO);
    }

    //</editor-fold>

    //<editor-fold desc="BetAction Interface">

    public interface BetAction {
        /**
         * Operations each bet action supports: merging its amounts into a per-type map, showing,
         * cancelling, copying, totalling and undoing chips.
         */
        void addTo(Hashtable<String, BigDecimal> values);

        void bet();

        BigDecimal cancel();

        BetAction copy();

        BigDecimal total();

        BigDecimal undo();
    }

    //</editor-fold>

    //<editor-fold desc="MultiAction Class">

    /**
     * a group of SingleActions handled together
     */
    public class MultiAction implements BetAction {
        /**
         * Inner class, so its singles reach the enclosing manager's piles and mSimple.
         */
        public List<SingleAction> actions = new ArrayList<>();

        @Override
        public void addTo(Hashtable<String, BigDecimal> values) {
            for (SingleAction action : actions) {
                action.addTo(values);
            }
        }

        @Override
        public void bet() {
            for (SingleAction action : actions) {
                action.bet();
            }
        }

        @Override
        public BigDecimal cancel() {
            BigDecimal total_cancelled = BigDecimal.ZERO;
            for (SingleAction action : actions) {
                total_cancelled = total_cancelled.add(action.cancel());
            } // for each section bet, revert its amout
            return total_cancelled;
        }

        @Override
        public BetAction copy() {
            // Copies every single, so the copy and the original share no SingleAction objects.
            MultiAction action = new MultiAction();
            for (SingleAction single : actions)
                action.actions.add(((SingleAction) single.copy()));
            return action;
        }

        @Override
        public BigDecimal total() {
            BigDecimal total = BigDecimal.ZERO;
            for (SingleAction action : actions) {
                total = total.add(action.total());
            } // for each section bet, add its amount
            return total;

        }

        @Override
        public BigDecimal undo() {
            BigDecimal total = BigDecimal.ZERO;
            for (SingleAction action : actions) {
                total = total.add(action.undo());
            }
            return total;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Single Action Class">

    public class SingleAction implements BetAction {
        //<editor-fold desc="public variables">
        public String type;
        public BigDecimal amount;
        //</editor-fold>

        //<editor-fold desc="constructor">
        public SingleAction(String t, BigDecimal amt) {
            this.type = t;
            this.amount = amt;
        }

        //</editor-fold>

        //<editor-fold desc="public methods">
        @Override
        public void addTo(Hashtable<String, BigDecimal> values) {
            // Adds this amount to any amount already collected for the same type, so repeated bets
            // on one type merge.
            BigDecimal currentValue = BigDecimal.ZERO;

            if (values.containsKey(type))
                currentValue = values.get(type);
            values.put(type, currentValue.add(amount));
        }

        @Override
        public void bet() {
            if (mSimple) {
                // Unregistered types are skipped here, unlike cancel and undo below.
                if (mPilesSimple.containsKey(type))
                    mPilesSimple.get(type).addUnconfirm(amount);
            }else {
                if (mPiles.containsKey(type))
                    mPiles.get(type).addUnconfirm(amount);
            }
        }

        @Override
        public BigDecimal cancel() {
            // Requires a registered pile for the type, because get returns null otherwise and the
            // call fails.
            return (mSimple ? mPilesSimple.get(type).cancel() : mPiles.get(type).cancel());
        }

        @Override
        public BetAction copy() {
            // The BigDecimal amount is immutable, so sharing it between copies is harmless.
            return new SingleAction(type, amount);
        }

        @Override
        public BigDecimal total() {
            return amount;
        }

        @Override
        public BigDecimal undo() {
            // Requires a registered pile for the type; returns the amount removed so callers can
            // refund it.
            if (mSimple)
                mPilesSimple.get(type).undo(amount);
            else
                mPiles.get(type).undo(amount);
            return amount;
        }

        //</editor-fold>
    }

    //</editor-fold>
}
