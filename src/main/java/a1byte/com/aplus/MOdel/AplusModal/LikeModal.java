/*
 * Wraps one id and turns it into an org.json JSONObject by serializing it with Gson and parsing
 * that text back.
 */
package a1byte.com.aplus.MOdel.AplusModal;

import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONObject;

public class LikeModal {



    public LikeModal(String id) {
        this.id = id;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * If the re-parse fails, the exception is swallowed and the empty JSONObject made first is
     * returned.
     */
    public static JSONObject ToJson(LikeModal modal){
        Gson          gson       = new Gson();
        JSONObject jsonObject = new JSONObject();
        String     reqStr     = gson.toJson(modal);
        try {
            jsonObject = new JSONObject(reqStr);
            Log.e("Json String:",""+jsonObject);
        }catch (Exception e){

        }

        return jsonObject;
    }

}
