/*
 * Parses a JSON response holding a "status" object and a "reviews" array into an instance, one
 * ReviewModal per array element; ParseData is the way in, and callers read the status and list
 * through the getters.
 */
package a1byte.com.aplus.MOdel.AplusModal.ReviewModals;

import a1byte.com.aplus.MOdel.AplusModal.Status;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RootReview {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Filled from "reviews" and exposed through getReviewsList; null when the key is missing.
     */
    @SerializedName("reviews")
    @Expose
    private List<ReviewModal> ReviewsList = null;

    public List<ReviewModal> getReviewsList() {
        return ReviewsList;
    }

    public void setReviewsList(List<ReviewModal> ReviewsList) {
        this.ReviewsList = ReviewsList;
    }

    public static RootReview ParseData(String resp){
        RootReview model = null;
        try {
            Log.e("************First:","1");
            GsonBuilder gsonBuilder = new GsonBuilder();
            Log.e("************Two:","2");
            Gson gson = gsonBuilder.create();
            Log.e("************Two:","2");
            model = gson.fromJson(resp, RootReview.class);
            Log.e("************Two:","3");

        }catch (Exception e){
            Log.e("Exc in ParsePlyStion",""+e);
        }
        return model;
    }




}
