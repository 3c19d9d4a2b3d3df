/*
 * Parses a JSON response with a "status" object and an "xbox" array into an instance holding a
 * list of XboxModal items; ParseData does the work and callers read the result through the
 * getters.
 */
package a1byte.com.aplus.MOdel.AplusModal.XboxModals;

import a1byte.com.aplus.MOdel.AplusModal.Status;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RootXbox {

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
     * Stays null when the "xbox" key is missing from the response.
     */
    @SerializedName("xbox")
    @Expose
    private List<XboxModal> XboxList = null;

    public List<XboxModal> getXboxList() {
        return XboxList;
    }

    public void setXboxList(List<XboxModal> XboxList) {
        this.XboxList = XboxList;
    }

    /**
     * Any exception during parsing is caught and logged, and null is returned, so callers should
     * check before reading.
     */
    public static RootXbox ParseData(String resp){
        RootXbox model = null;
        try {
            Log.e("************First:","1");
            GsonBuilder gsonBuilder = new GsonBuilder();
            Log.e("************Two:","2");
            Gson gson = gsonBuilder.create();
            Log.e("************Two:","2");
            model = gson.fromJson(resp, RootXbox.class);
            Log.e("************Two:","3");

        }catch (Exception e){
            Log.e("Exc in ParsePlyStion",""+e);
        }
        return model;
    }




}
