/*
 * Gson model of the status object: a numeric code and a message.
 */
package a1byte.com.aplus.MOdel.StatusModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "status" object of every server answer.
 */
public class Status {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
