/*
 * Maps a JSON response made of a "status" object and a "shows" array of ShowsModal entries onto an
 * instance; the static ParseData does the conversion and the getters expose the status and the
 * list.
 */
package a1byte.com.aplus.MOdel.AplusModal.ShowsModals;

import a1byte.com.aplus.MOdel.AplusModal.Status;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RootShows {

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
     * Filled from "shows" and read through getShowsList; null when the key is absent.
     */
    @SerializedName("shows")
    @Expose
    private List<ShowsModal> ShowsList = null;

    public List<ShowsModal> getShowsList() {
        return ShowsList;
    }

    public void setShowsList(List<ShowsModal> showsList) {
        ShowsList = showsList;
    }

    /**
     * Deserializes resp into a new instance using a default Gson; if Gson throws, for example on
     * malformed JSON, the exception is logged and null comes back instead.
     */
    public static RootShows ParseData(String resp){
        RootShows model = null;
        try {
            Log.e("************First:","1");
            GsonBuilder gsonBuilder = new GsonBuilder();
            Log.e("************Two:","2");
            Gson gson = gsonBuilder.create();
            Log.e("************Two:","2");
            model = gson.fromJson(resp, RootShows.class);
            Log.e("************Two:","3");

        }catch (Exception e){
            Log.e("Exc in ParsePlyStion",""+e);
        }
        return model;
    }




}
