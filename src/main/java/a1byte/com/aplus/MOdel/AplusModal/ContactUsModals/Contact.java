/*
 * Gson model of the contact answer: a title and one link each for the website and four social
 * channels. Each getter returns its field as Gson filled it, or null when the key was absent.
 */
package a1byte.com.aplus.MOdel.AplusModal.ContactUsModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The contact links, without a scheme.
 */
public class Contact {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("websiteURL")
    @Expose
    private String websiteURL;
    @SerializedName("twitterURL")
    @Expose
    private String twitterURL;
    @SerializedName("instagramURL")
    @Expose
    private String instagramURL;
    @SerializedName("youtubeURL")
    @Expose
    private String youtubeURL;
    @SerializedName("facebookURL")
    @Expose
    private String facebookURL;

    public String getTitle() {
        return title;
    }

    public String getWebsiteURL() {
        return websiteURL;
    }

    public String getTwitterURL() {
        return twitterURL;
    }

    public String getInstagramURL() {
        return instagramURL;
    }

    public String getYoutubeURL() {
        return youtubeURL;
    }

    public String getFacebookURL() {
        return facebookURL;
    }
}
