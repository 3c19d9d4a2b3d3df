/*
 * Decodes server replies that carry a status object and an "xbox" array into a list of Xbox items,
 * and builds like-request bodies. ParseData and ParseLikeData each make their own Gson and map the
 * JSON onto this class by the @SerializedName keys. They then compare the status code with
 * APIConstants.successCode to choose between using the data and showing the server's message as an
 * error toast. SetParamsLike goes the other way and turns a News object into a JSONObject for
 * sending. No state is kept between calls.
 */
package a1byte.com.aplus.MOdel.PackageModels;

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

public class XboxModel
{
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Gson calls the no-argument constructor, so this initializer runs and a reply with no "xbox"
     * key leaves an empty list.
     */
    @SerializedName("xbox")
    @Expose
    private List<Xbox> xbox = new ArrayList<>();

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
     *     The xbox
     */
    public List<Xbox> getXbox() {
        return xbox;
    }

    /**
     * 
     * @param xbox
     *     The xbox
     */
    public void setXbox(List<Xbox> xbox) {
        this.xbox = xbox;
    }


    public static List<Xbox> ParseData(String resp, Context context)
    {

            List<Xbox> list = new ArrayList<>();
            // A plain builder does not enable excludeFieldsWithoutExposeAnnotation, so @Expose has
            // no effect here and fields are matched only by their serialized names.
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            XboxModel model = gson.fromJson(resp, XboxModel.class);
            // On any other code, list stays the empty list made above, so a failed call returns an
            // empty list rather than the server's items.
            if (model.getStatus().getCode() == APIConstants.successCode)
            {
                list = model.getXbox();
                Log.e("Xbox",list.size()+"");
            }
            else
            {
                CustomToast.ErrorToast(context, model.getStatus().getMessage());
            }


        return list;
    }


    /**
     * Only reports the outcome. Success shows the status message as a success toast and failure
     * shows it as an error toast; any items in the reply are ignored.
     */
    public static void ParseLikeData(String resp, Context context)
    {

            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            XboxModel model = gson.fromJson(resp, XboxModel.class);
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
     * Takes a News, not an Xbox. Plain Gson writes all its non-transient fields to a string, which
     * is reparsed as a JSONObject; if that throws, the empty object created below is returned.
     */
    public static JSONObject SetParamsLike(News model)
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
