/*
 * Reads a deals reply, a status plus a deals list, and builds like-request bodies. ParseData and
 * ParseLikeData both deserialize with Gson and branch on the status code against
 * APIConstants.successCode. ParseData returns the list or passes the server message to
 * CustomToast.ErrorToast; ParseLikeData only reports the message as success or error.
 * SetParamsLike goes the other way, turning a News into a JSONObject.
 */
package a1byte.com.aplus.MOdel;

import a1byte.com.aplus.MOdel.NewsModels.News;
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

public class DealsModel {


    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Bound to the key deals. It starts empty, so a missing key leaves an empty list.
     */
    @Expose
    @SerializedName("deals")
    private List<Deals> deals=new ArrayList<>();

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public List<Deals> getDeals() {
        return deals;
    }

    public void setDeals(List<Deals> deals) {
        this.deals = deals;
    }

    /**
     * Returns a fresh empty list when the code is not success. On success it returns the model's
     * own list, which is still the initial empty one if the reply had no deals key. A reply
     * without a status key makes the code check throw.
     */
    public static List<Deals> ParseData(String resp, Context context){
        List<Deals> list=new ArrayList<>();
        GsonBuilder gsonBuilder=new GsonBuilder();
        Gson      gson        = gsonBuilder.create();
        DealsModel model       = gson.fromJson(resp, DealsModel.class);
        if (model.getStatus().getCode()== APIConstants.successCode){
            list       = model.getDeals();
            Log.e("Deals", ""+list.size());
        }else {
            CustomToast.ErrorToast(context,  model.getStatus().getMessage());
        }
        return list;
    }

    /**
     * Uses the deals shape only for its status; any deals in the reply are ignored.
     */
    public static void ParseLikeData(String resp, Context context){
        GsonBuilder gsonBuilder=new GsonBuilder();
        Gson      gson        = gsonBuilder.create();
        DealsModel model       = gson.fromJson(resp, DealsModel.class);
        if (model.getStatus().getCode()== APIConstants.successCode){
          CustomToast.SuccessToast(context, model.getStatus().getMessage());
        }else {
            CustomToast.ErrorToast(context,  model.getStatus().getMessage());
        }
    }


    /**
     * Gson output is parsed back into a JSONObject. If that fails, the error is swallowed and an
     * empty object is logged and returned.
     */
    public static JSONObject SetParamsLike(News object){
        Gson          gson       = new Gson();
        JSONObject jsonObject = new JSONObject();
        String     basicData  = gson.toJson(object);
        try {
            jsonObject = new JSONObject(basicData);
        }catch (Exception e){

        }
        Log.e("Gson", jsonObject.toString());
        return jsonObject;
    }

}
