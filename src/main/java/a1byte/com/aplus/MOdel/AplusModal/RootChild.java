/*
 * Parses a top-level JSON array of children into a list with Gson. The ChildList field is reached
 * only through its getter and setter.
 */
package a1byte.com.aplus.MOdel.AplusModal;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.List;

public class RootChild {
    private List<ChildModal> ChildList = null;

    public List<ChildModal> getChildList() {
        return ChildList;
    }

    public void setChildList(List<ChildModal> childList) {
        this.ChildList = childList;
    }

    public static List<ChildModal> ParseData(String resp){
        Log.e("run0","Yes");
        GsonBuilder gsonBuilder=new GsonBuilder();
        Gson      gson        = gsonBuilder.create();
        Log.e("run1","Yes");
        ChildModal[] children       = gson.fromJson(resp,ChildModal[].class);
         Log.e("run2","Yes");

        // Arrays.asList gives a fixed-size list backed by the array, so callers that add or remove
        // items get an UnsupportedOperationException.
        List<ChildModal> list = Arrays.asList(children);
        return list;
    }

}
