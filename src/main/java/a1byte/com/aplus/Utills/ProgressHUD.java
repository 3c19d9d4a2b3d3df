/*
 * A title-less, transparent dialog that shows only a spinning progress bar.
 */
package a1byte.com.aplus.Utills;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner over the screen while a request runs.
 */
public class ProgressHUD extends Dialog {

    /**
     * Private, so show is the only way to get one, already visible.
     */
    private ProgressHUD(Context context) {
        super(context);
    }

    public static ProgressHUD show(Context context) {
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // Makes the dialog frame clear, so only the spinner itself is drawn over the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps can't close it, so the caller must dismiss the returned dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
