package a1byte.com.aplus.Utills;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view that shows the video player page: JavaScript on, pages stay inside it.
 */
public class BridWebVideoView extends WebView {

    public BridWebVideoView(Context context) {
        this(context, null);
    }

    public BridWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
