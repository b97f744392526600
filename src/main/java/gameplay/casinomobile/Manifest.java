/*
 * Holds the app-specific C2D_MESSAGE permission name as a string constant.
 */
package gameplay.casinomobile;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "gameplay.casinomobile.tcggaming06.permission.C2D_MESSAGE";
  }
}
