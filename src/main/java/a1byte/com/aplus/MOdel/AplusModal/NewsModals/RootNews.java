/*
 * Reads a JSON response with a "status" object and a "news" array into an instance whose list
 * holds NewsModal items; ParseData does the parsing and the getters hand back the pieces.
 */
package a1byte.com.aplus.MOdel.AplusModal.NewsModals;

import a1byte.com.aplus.MOdel.AplusModal.Status;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RootNews {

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
     * Left null when the response has no "news" key, so getnewsList can return null.
     */
    @SerializedName("news")
    @Expose
    private List<NewsModal> newsList = null;

    public List<NewsModal> getnewsList() {
        return newsList;
    }

    public void setnewsList(List<NewsModal> newsList) {
        this.newsList = newsList;
    }

    /**
     * Returns null, after logging the exception, when Gson cannot parse resp, rather than letting
     * the error reach the caller.
     */
    public static RootNews ParseData(String resp){
        RootNews model = null;
        try {
            Log.e("************First:","1");
            GsonBuilder gsonBuilder = new GsonBuilder();
            Log.e("************Two:","2");
            Gson gson = gsonBuilder.create();
            Log.e("************Two:","2");
            model = gson.fromJson(resp, RootNews.class);
            Log.e("************Two:","3");

        }catch (Exception e){
            Log.e("Exc in ParsePlyStion",""+e);
        }
        return model;
    }




}
