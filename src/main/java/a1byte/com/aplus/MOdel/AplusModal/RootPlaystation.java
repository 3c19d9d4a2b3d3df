/*
 * Holds a status and a list of playstation entries read from a JSON reply, and ParseData builds
 * one with Gson. It makes no status check and shows no message; it returns the whole model.
 */
package a1byte.com.aplus.MOdel.AplusModal;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RootPlaystation {

    /**
     * No Status is imported, so this resolves to the Status type in this package, not the
     * StatusModels one.
     */
    @Expose
    @SerializedName("status")
    private Status status;

    @Expose
    @SerializedName("playstation")
    private List<Playstation> playstation = null;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<Playstation> getPlaystation() {
        return playstation;
    }

    public void setPlaystation(List<Playstation> playstation) {
        this.playstation = playstation;
    }

    /**
     * Any exception while parsing is logged and swallowed, so the result is null on failure. The
     * numbered log lines show how far parsing got.
     */
    public static RootPlaystation ParseData(String resp){
        RootPlaystation model = null;
        try{
            Log.e("************First:", "1");
            GsonBuilder gsonBuilder=new GsonBuilder();
            Log.e("************Two:", "2");
            Gson gson = gsonBuilder.create();
            Log.e("************Two:", "2");
            model  = gson.fromJson(resp, RootPlaystation.class);
            Log.e("************Two:", "3");
        }catch (Exception e){
            Log.e("Exc in ParsePlyStion", ""+e);
        }
        return model;
    }

}
