/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package jp.obdanex.hajimete.karesi.otome;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.obdanex.hajimete.karesi.otome.permission.C2D_MESSAGE";
    }
}
