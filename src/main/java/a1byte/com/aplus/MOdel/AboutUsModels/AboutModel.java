/*
 * Maps a JSON reply holding a status and an about object, and turns it into an About for callers.
 * ParseData deserializes the text with Gson, compares the status code with
 * APIConstants.successCode, and on any other code passes the server message to
 * CustomToast.ErrorToast.
 */
package a1byte.com.aplus.MOdel.AboutUsModels;

import a1byte.com.aplus.MOdel.StatusModels.Status;
import a1byte.com.aplus.Utills.APIConstants;
import a1byte.com.aplus.Utills.CustomToast;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutModel {

    @Expose
    @SerializedName("about")
    private About about;

    @Expose
    @SerializedName("status")
    private Status status;


    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public About getAbout() {
        return about;
    }

    public void setAbout(About about) {
        this.about = about;
    }

    /**
     * On a non-success code this returns a new, empty About, not null. A reply with no status key
     * leaves getStatus() null, and the code check then throws.
     */
    public static About ParseData(String resp, Context context){
        About about = new About();
        GsonBuilder gsonBuilder=new GsonBuilder();
        Gson      gson        = gsonBuilder.create();
        AboutModel model       = gson.fromJson(resp, AboutModel.class);
        if (model.getStatus().getCode()== APIConstants.successCode){
            about = model.getAbout();
        }else {
            CustomToast.ErrorToast(context,  model.getStatus().getMessage());
        }
        return about;
    }

}
