/*
 * Gson model of the about answer: a title and its body text.
 */
package a1byte.com.aplus.MOdel.AboutUsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class About {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;

    /**
     * Either getter returns null when the answer lacks its key.
     */
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
