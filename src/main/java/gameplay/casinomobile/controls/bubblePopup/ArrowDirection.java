package gameplay.casinomobile.controls.bubblePopup;

/**
 * Side of the bubble the arrow sticks out from.
 */
public enum ArrowDirection {
    LEFT,
    BOTTOM
}
