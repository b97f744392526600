package gameplay.casinomobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "gameplay.casinomobile.tcggaming06";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tcggaming06";
  public static final int VERSION_CODE = 605;
  public static final String VERSION_NAME = "2.3.20";
}
