/*
 * Turns a JSON response with a "status" object and a "scheduleData" array into an instance through
 * ParseData, one ScheduleData per element, with getters and setters for both parts.
 */
package a1byte.com.aplus.MOdel.AplusModal.ScheduleModals;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RootSchedule {

    /**
     * With no import for Status, this type resolves to a Status class in this same package rather
     * than the one the sibling response classes import.
     */
    @SerializedName("status")
    @Expose
    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @SerializedName("scheduleData")
    @Expose
    private List<ScheduleData> scheduleData = null;

    public List<ScheduleData> getScheduleData() {
        return scheduleData;
    }

    public void setScheduleData(List<ScheduleData> scheduleData) {
        this.scheduleData = scheduleData;
    }

    /**
     * On any parse exception, logs it and returns null.
     */
    public static RootSchedule ParseData(String resp){
        RootSchedule model = null;
        try {
            Log.e("************First:","1");
            GsonBuilder gsonBuilder = new GsonBuilder();
            Log.e("************Two:","2");
            Gson gson = gsonBuilder.create();
            Log.e("************Two:","2");
            model = gson.fromJson(resp, RootSchedule.class);
            Log.e("************Two:","3");

        }catch (Exception e){
            Log.e("Exc in ParsePlyStion",""+e);
        }
        return model;
    }




}
