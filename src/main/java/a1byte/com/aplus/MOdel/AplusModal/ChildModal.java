/*
 * Gson model of one item from the server's lists. Every field maps to the JSON key named in its
 * annotation. A key missing from the answer leaves its field null. The item subclasses reuse the
 * model unchanged, or add a constructor that takes an id.
 */
package a1byte.com.aplus.MOdel.AplusModal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One item of the server's lists, child lists and like bodies. The other item names extend it.
 */
public class ChildModal {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("background")
    @Expose
    private String background;
    @SerializedName("video_id")
    @Expose
    private String video_id;
    @SerializedName("parentId")
    @Expose
    private String parentId;
    @SerializedName("childrenIds")
    @Expose
    private List<String> childrenIds;
    @SerializedName("autherName")
    @Expose
    private String autherName;
    /**
     * Boxed, so a like body built from an id alone serialises to {"id": ...}.
     */
    @SerializedName("likeState")
    @Expose
    private Boolean likeState;

    /**
     * Gson builds items through this no-argument constructor and then fills the fields from the
     * JSON keys.
     */
    public ChildModal() {
    }

    /**
     * Subclasses call this to build a body with only the id set; every other field stays null.
     */
    protected ChildModal(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public String getVideo_id() {
        return video_id;
    }

    public String getParentId() {
        return parentId;
    }

    public List<String> getChildrenIds() {
        return childrenIds;
    }

    public String getAutherName() {
        return autherName;
    }

    /**
     * Reads a null likeState as false, so an item whose answer has no likeState counts as not
     * liked.
     */
    public boolean getLikeState() {
        return Boolean.TRUE.equals(likeState);
    }
}
