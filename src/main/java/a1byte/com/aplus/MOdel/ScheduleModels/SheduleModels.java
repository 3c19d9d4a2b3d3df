/*
 * Maps a reply with a status and a "scheduleData" array onto Schedule objects. ParseData decodes
 * the string with Gson and returns the schedule list when the status code equals
 * APIConstants.successCode. For any other code it shows the status message in an error toast and
 * returns an empty list.
 */
package a1byte.com.aplus.MOdel.ScheduleModels;

import a1byte.com.aplus.MOdel.StatusModels.Status;
import a1byte.com.aplus.Utills.APIConstants;
import a1byte.com.aplus.Utills.CustomToast;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SheduleModels {

    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Gson matches this field by the key "scheduleData", so the Java name can change without
     * affecting parsing.
     */
    @SerializedName("scheduleData")
    @Expose
    private List<Schedule> scheduleData = new ArrayList<>();

    /**
     * 
     * @return
     *     The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The scheduleData
     */
    public List<Schedule> getScheduleData() {
        return scheduleData;
    }

    /**
     * 
     * @param scheduleData
     *     The scheduleData
     */
    public void setScheduleData(List<Schedule> scheduleData) {
        this.scheduleData = scheduleData;
    }

    public static List<Schedule> ParseData(String resp, Context context)
    {

        // Returned unchanged when the status code is not a success, which gives callers an empty
        // list.
        List<Schedule> list = new ArrayList<>();
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        SheduleModels model = gson.fromJson(resp, SheduleModels.class);
        if (model.getStatus().getCode() == APIConstants.successCode)
        {
            list = model.getScheduleData();

        }
        else
        {
            CustomToast.ErrorToast(context, model.getStatus().getMessage());
        }


        return list;
    }
}
