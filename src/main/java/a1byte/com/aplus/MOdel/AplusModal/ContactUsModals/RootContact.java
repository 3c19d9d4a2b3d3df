/*
 * Turns a JSON response carrying a "status" object and one "contact" object into an instance via
 * the static ParseData method; callers then read both parts through the getters.
 */
package a1byte.com.aplus.MOdel.AplusModal.ContactUsModals;

import a1byte.com.aplus.MOdel.AplusModal.Status;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RootContact {

    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
    @SerializedName("contact")
    @Expose
    private Contact contact;

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }


    /**
     * Deserializes resp with a default Gson; any exception is caught and logged, so a failed parse
     * yields null instead of throwing, and callers must check for it.
     */
    public static RootContact ParseData(String resp){
        RootContact model = null;
        try {
            Log.e("************First:","1");
            GsonBuilder gsonBuilder = new GsonBuilder();
            Log.e("************Two:","2");
            Gson gson = gsonBuilder.create();
            Log.e("************Two:","2");
            model = gson.fromJson(resp, RootContact.class);
            Log.e("************Two:","3");

        }catch (Exception e){
            Log.e("Exc in RootContact",""+e);
        }
        return model;
    }


}
