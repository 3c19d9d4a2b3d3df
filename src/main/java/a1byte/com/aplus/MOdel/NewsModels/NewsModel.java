/*
 * Parses news responses with Gson and reacts to their status code with a toast, and serializes a
 * single News item into a JSONObject for a like request.
 */
package a1byte.com.aplus.MOdel.NewsModels;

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

public class NewsModel {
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
     * Starts empty; Gson keeps that empty list when "news" is missing, since it runs the
     * no-argument constructor.
     */
    @SerializedName("news")
    @Expose
    private List<News> news = new ArrayList<>();

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    /**
     * Returns the parsed news only when the status code matches the success code; otherwise shows
     * the server's message in an error toast and returns an empty list.
     */
    public static List<News> ParseData(String resp, Context context) {
        List<News> list = new ArrayList<>();
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        NewsModel model = gson.fromJson(resp, NewsModel.class);
        if (model.getStatus().getCode() == APIConstants.successCode) {
            list = model.getNews();
        } else {
            CustomToast.ErrorToast(context, model.getStatus().getMessage());
        }
        return list;
    }



    /**
     * Toasts the server message on success and a fixed error text otherwise, but returns the
     * parsed model in both cases.
     */
    public static NewsModel ParseLikeData(String resp, Context context) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        NewsModel model = gson.fromJson(resp, NewsModel.class);
        if (model.getStatus().getCode() == APIConstants.successCode) {
            CustomToast.SuccessToast(context, model.getStatus().getMessage());
        } else {
            CustomToast.ErrorToast(context, "Something went wrong");
        }
        return model;
    }

    /**
     * If the Gson string cannot become a JSONObject, the empty object created first is returned.
     */
    public static JSONObject SetParamsLike(News model) {
        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject();
        String map = gson.toJson(model);
        try {
            jsonObject = new JSONObject(map);
        } catch (Exception e) {

        }
        Log.e("Gson", jsonObject.toString());
        return jsonObject;
    }
}
