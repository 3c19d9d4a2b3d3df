/*
 * Turns replies holding a status and a "playstation" array into a list of Playstation items,
 * reports like results and builds like-request bodies. Each parsing method decodes the whole
 * string with Gson and takes the success branch only when the status code equals
 * APIConstants.successCode; otherwise the server's message appears in an error toast.
 * SetParamsLike serializes a Playstation back into a JSONObject.
 */
package a1byte.com.aplus.MOdel.ProgramModels;

import a1byte.com.aplus.MOdel.StatusModels.Status;
import a1byte.com.aplus.Utills.APIConstants;
import a1byte.com.aplus.Utills.CustomToast;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PlaystationModel {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Starts empty; because the class has a no-argument constructor, Gson keeps this value when
     * the key is absent.
     */
    @SerializedName("playstation")
    @Expose
    private List<Playstation> playstation = new ArrayList<>();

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
     *     The playstation
     */
    public List<Playstation> getPlaystation() {
        return playstation;
    }

    /**
     * 
     * @param playstation
     *     The playstation
     */
    public void setPlaystation(List<Playstation> playstation) {
        this.playstation = playstation;
    }

    public static List<Playstation> ParseData(String resp, Context context)
    {

        List<Playstation> list = new ArrayList<>();
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        PlaystationModel model = gson.fromJson(resp, PlaystationModel.class);
        // For example, a code other than successCode toasts the message and returns the empty list
        // created above, not null.
        if (model.getStatus().getCode() == APIConstants.successCode)
        {
            list = model.getPlaystation();

        }
        else
        {
            CustomToast.ErrorToast(context, model.getStatus().getMessage());
        }


        return list;
    }


    /**
     * Success and failure both end in a toast carrying the status message; the playstation list in
     * the reply is not used.
     */
    public static void ParseLikeData(String resp, Context context)
    {

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        PlaystationModel model = gson.fromJson(resp, PlaystationModel.class);
        if (model.getStatus().getCode() == APIConstants.successCode)
        {

            CustomToast.SuccessToast(context,model.getStatus().getMessage());


        }
        else
        {
            CustomToast.ErrorToast(context, model.getStatus().getMessage());
        }


    }

    /**
     * Gson output is reparsed into org.json form. The catch is empty, so on a parse exception the
     * caller receives an empty JSONObject.
     */
    public static JSONObject SetParamsLike(Playstation model)
    {
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        String map = gson.toJson(model);
        try {
            jsonObject = new JSONObject(map);
        }
        catch (Exception e)
        {

        }
        Log.e("Gson", jsonObject.toString());
        return jsonObject;
    }




}
