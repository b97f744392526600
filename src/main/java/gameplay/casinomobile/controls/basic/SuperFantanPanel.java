package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The super fan-tan table's bead board: the same counting board as fan-tan's.
 */
public class SuperFantanPanel extends FantanPanel {

    public SuperFantanPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
