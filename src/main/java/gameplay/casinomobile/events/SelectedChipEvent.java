/*
 * Carries one chip value as a double that stays mutable after construction.
 */
package gameplay.casinomobile.events;

public class SelectedChipEvent {

    public double chip;

    public SelectedChipEvent(double chip) {
        this.chip = chip;
    }
}
