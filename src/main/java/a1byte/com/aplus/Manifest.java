/*
 * Holds the name of the app's C2D_MESSAGE permission as a string constant.
 */
package a1byte.com.aplus;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "a1byte.com.aplus.permission.C2D_MESSAGE";
    }
}
