package a1byte.com.aplus.Utills;

/**
 * The server's success code and the preference keys of the signed-in user.
 */
public class APIConstants {

    public static final int successCode = 200;

    public static final String userId = "userId";
    public static final String userFirstName = "userFirstName";
    public static final String userEmail = "userEmail";
    public static final String userPublicKey = "userPublicKey";
}
