/*
 * Parses a JSON response with a "status" object and a "deals" array into an instance, mapping each
 * array element to a DealModal; ParseData is the entry point and the getters expose the result.
 */
package a1byte.com.aplus.MOdel.AplusModal.DealModals;

import a1byte.com.aplus.MOdel.AplusModal.Status;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RootDeal {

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
     * Stays null when the response has no "deals" key; this list is read through getDealList.
     */
    @SerializedName("deals")
    @Expose
    private List<DealModal> DealList = null;

    public List<DealModal> getDealList() {
        return DealList;
    }

    public void setDealList(List<DealModal> DealList) {
        this.DealList = DealList;
    }

    public static RootDeal ParseData(String resp){
        RootDeal model = null;
        try {
            Log.e("************First:","1");
            GsonBuilder gsonBuilder = new GsonBuilder();
            Log.e("************Two:","2");
            Gson gson = gsonBuilder.create();
            Log.e("************Two:","2");
            model = gson.fromJson(resp, RootDeal.class);
            Log.e("************Two:","3");

        }catch (Exception e){
            Log.e("Exc in ParsePlyStion",""+e);
        }
        return model;
    }




}
