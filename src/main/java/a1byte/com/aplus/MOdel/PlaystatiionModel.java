/*
 * Gson model of one news card. It stands apart from ChildModal, with its own keys, an author and a
 * share link, and it has no id. A getter returns null when its key is missing from the answer.
 */
package a1byte.com.aplus.MOdel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news card of PlayStationAdpater; the image fields are full addresses.
 */
public class PlaystatiionModel {

    /**
     * Filled from "news_title", not "title", so an answer shaped for ChildModal leaves it null.
     */
    @SerializedName("news_title")
    @Expose
    private String news_title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("background")
    @Expose
    private String background;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("share_link")
    @Expose
    private String share_link;

    public String getNews_title() {
        return news_title;
    }

    public String getContent() {
        return content;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getBackground() {
        return background;
    }

    public String getAuthor() {
        return author;
    }

    public String getShare_link() {
        return share_link;
    }
}
