package a1byte.com.aplus.Utills;

import a1byte.com.aplus.MOdel.ProgramModels.Playstation;

/**
 * Values shared between the screens: the server's addresses, and the item that a screen hands to
 * the next one.
 */
public class Constants {

    /** The REST server, ending in "/": the stand-in server of stubs/ on this machine. */
    public static String baseUrl = "http://localhost:8080/";
    /** Where the server serves the images that items name. */
    public static String baseImagesUrl = "http://localhost:8080/images/";
    /** What the CustomRequest methods return; the answer itself comes through the callback. */
    public static String RESPONSE = "";

    public static int TabValue = 0;

    public static String id;
    public static String title;
    public static String autherName;
    public static String content;
    public static String imageUrl;
    public static String typeCall;
    public static String videoId;
    public static boolean isLiked;

    public static String detailTitle;
    public static String detailImageUrl;
    public static String detailContent;
    public static String detailAuthor;
    public static String detailShareLink;

    public static boolean isLivePause;
    /** The live stream's content id: a placeholder. */
    public static String pakistLiveID = "000000";
    /** The asset that ChildViewActivity.LoadData reads. */
    public static String localJsonChild = "child.json";
    public static Playstation programModel;
    /** The bearer token of the signed-in user. */
    public static String publicKey;

    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?\\d+(\\.\\d+)?");
    }
}
