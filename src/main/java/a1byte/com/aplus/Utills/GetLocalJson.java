/*
 * Reads a whole asset into a string, returning null on any IOException.
 */
package a1byte.com.aplus.Utills;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GetLocalJson {

    /**
     * The asset's text, or null where it can't be read.
     */
    public static String loadJSONFromAsset(String file, Context context) {
        try {
            InputStream in = context.getAssets().open(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in chunks of up to 4096 bytes until read returns -1, so assets of any size
            // are read in full.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decodes only after every byte is gathered, so a UTF-8 character split across two
            // chunks stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
