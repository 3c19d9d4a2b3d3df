/*
 * Gson model of one schedule row. Each string is copied from its JSON key. A row without, for
 * example, "time" returns null from getTime.
 */
package a1byte.com.aplus.MOdel.AplusModal.ScheduleModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One schedule row: drama, day and time.
 */
public class ScheduleData {

    @SerializedName("drama")
    @Expose
    private String drama;
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("time")
    @Expose
    private String time;

    public String getDrama() {
        return drama;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }
}
