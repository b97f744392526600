package gameplay.casinomobile.navigation;

/**
 * A fragment that tells FrameActivity which chrome to show while it is resumed.
 */
public interface NavigatedFragment {
    boolean displayNavBar();

    boolean displayBottomNavBar();

    String getNavBarTitle();

    String getFragmentName();
}
