/*
 * Handles the authentication exchange. SetParamsRegister turns a User into a JSONObject request
 * body, and ParseData or ParseLoginData decode the reply into a status, a token and a user. On a
 * success code both parsers store the token, name and email in preferences. They also put the
 * token in the static Constants.publicKey, which CustomRequest's header methods send as a Bearer
 * token. They then open the target screen and finish the current one. Failures show the server's
 * message or a generic error toast, and nothing is returned to the caller.
 */
package a1byte.com.aplus.MOdel.UserModels;

import a1byte.com.aplus.MOdel.StatusModels.Status;
import a1byte.com.aplus.Utills.APIConstants;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.CustomToast;
import a1byte.com.aplus.Utills.Prefrences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class UserModel {
    @SerializedName("status")
    @Expose
    private Status status;
    /**
     * Session token. On success it is saved under both the userId and userPublicKey preference
     * keys and copied to Constants.publicKey.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user")
    @Expose
    private User user;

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
     *     The token
     */
    public String getToken() {
        return token;
    }

    /**
     * 
     * @param token
     *     The token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 
     * @return
     *     The user
     */
    public User getUser() {
        return user;
    }

    /**
     * 
     * @param user
     *     The user
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Plain Gson serializes every non-transient field of the User, and the resulting string is
     * reparsed. If reparsing throws, the empty JSONObject made below is logged and returned.
     */
    public static JSONObject SetParamsRegister(User model)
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

    /**
     * On success it stores the session in preferences, starts cls and finishes the current screen.
     * The context must be an Activity because it is cast for finish(). Any exception thrown while
     * parsing or saving is caught below and shown as the generic error toast.
     */
    public static void ParseData(String resp, Context context,Class<?> cls)
    {
        try
        {

                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.create();
                UserModel model = gson.fromJson(resp, UserModel.class);
                // Gson returns null for an empty reply string, and this branch reports that case
                // as an internal server error.
                if (model!=null)
                {
                    if (model.getStatus().getCode() == APIConstants.successCode)
                    {


                        {

                            // The token, not a user id, is stored under the userId key, and it is
                            // stored again under userPublicKey.
                            Prefrences.savePreferences(APIConstants.userId,model.getToken(),context);
                            Prefrences.savePreferences(APIConstants.userFirstName,model.getUser().getName(),context);
                            Prefrences.savePreferences(APIConstants.userEmail,model.getUser().getEmail(),context);
                            Prefrences.savePreferences(APIConstants.userPublicKey,model.getToken(),context);
                            // The header methods in CustomRequest read this field when Volley
                            // sends their requests, so it must be set before any authorised
                            // request goes out.
                            Constants.publicKey = model.getToken();
                            Intent intent = new Intent(context,cls);
                            context.startActivity(intent);
                            ((Activity)context).finish();


                        }
                    }
                    else
                    {
                        // The server's status message is shown as is, and the user stays on the
                        // current screen.
                        CustomToast.ErrorToast(context, model.getStatus().getMessage());
                    }

                }
                else
                {
                    CustomToast.ErrorToast(context,"Internal server Error");
                }

        }
        catch (Exception e)
        {
            // Any exception in parsing, saving or starting the screen ends here with the same text
            // as a null model, so the two cases look alike to the user.
            CustomToast.ErrorToast(context,"Internal server Error");
        }
    }


    /**
     * Same success path as ParseData, but there is no null check on the model. An exception from a
     * null or incomplete response is caught below and produces the generic error toast.
     */
    public static void ParseLoginData(String resp, Context context,Class<?> cls)
    {
        try
        {

            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            UserModel model = gson.fromJson(resp, UserModel.class);
            // Logged at error level under the tag RESPCOde, before the success check.
            Log.e("RESPCOde",model.getStatus().getCode()+"");
            if (model.getStatus().getCode() == APIConstants.successCode)
            {


                {

                    // The same four preference writes and publicKey update as ParseData, in the
                    // same order.
                    Prefrences.savePreferences(APIConstants.userId,model.getToken(),context);
                    Prefrences.savePreferences(APIConstants.userFirstName,model.getUser().getName(),context);
                    Prefrences.savePreferences(APIConstants.userEmail,model.getUser().getEmail(),context);
                    Prefrences.savePreferences(APIConstants.userPublicKey,model.getToken(),context);
                    Constants.publicKey = model.getToken();
                    Intent intent = new Intent(context,cls);
                    context.startActivity(intent);
                    ((Activity)context).finish();


                }
            }
            else
            {
                CustomToast.ErrorToast(context, model.getStatus().getMessage());
            }


        }
        catch (Exception e)
        {
            CustomToast.ErrorToast(context,"Internal server Error");
        }
    }
}
