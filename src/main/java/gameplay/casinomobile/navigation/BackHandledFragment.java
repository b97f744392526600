package gameplay.casinomobile.navigation;

/**
 * A fragment that may take the back key before the router pops its history.
 */
public interface BackHandledFragment {
    /** True when the fragment consumes the back press; the router then calls onBackPressed. */
    boolean handleBackPressed();

    void onBackPressed();

    /** A root fragment ends back navigation. */
    boolean isRoot();
}
