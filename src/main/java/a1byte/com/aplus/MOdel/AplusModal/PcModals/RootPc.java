/*
 * Maps a JSON response made of a "status" object and a "pc" array of PcModal entries onto this
 * class; ParseData builds the instance and the getters and setters give access to its two parts.
 */
package a1byte.com.aplus.MOdel.AplusModal.PcModals;

import a1byte.com.aplus.MOdel.AplusModal.Status;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RootPc {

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
     * Null when "pc" is absent from the response; callers of getPcList should check before
     * iterating.
     */
    @SerializedName("pc")
    @Expose
    private List<PcModal> PcList = null;

    public List<PcModal> getPcList() {
        return PcList;
    }

    public void setPcList(List<PcModal> PcList) {
        this.PcList = PcList;
    }

    /**
     * Catches and logs any parse exception and then returns null.
     */
    public static RootPc ParseData(String resp){
        RootPc model = null;
        try {
            Log.e("************First:","1");
            GsonBuilder gsonBuilder = new GsonBuilder();
            Log.e("************Two:","2");
            Gson gson = gsonBuilder.create();
            Log.e("************Two:","2");
            model = gson.fromJson(resp, RootPc.class);
            Log.e("************Two:","3");

        }catch (Exception e){
            Log.e("Exc in ParsePlyStion",""+e);
        }
        return model;
    }




}
