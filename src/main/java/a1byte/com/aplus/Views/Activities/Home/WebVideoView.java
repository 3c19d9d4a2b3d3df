/*
 * Opens the player page for the video whose id sits in Constants.videoId.
 */
package a1byte.com.aplus.Views.Activities.Home;

import a1byte.com.aplus.R;
import a1byte.com.aplus.Utills.BridWebVideoView;
import a1byte.com.aplus.Utills.Constants;
import a1byte.com.aplus.Utills.StatusBarColor;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plays the video of Constants.videoId on the player page.
 */
public class WebVideoView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_video_view);
        StatusBarColor.SetColor(this);
        BridWebVideoView videoView = (BridWebVideoView) findViewById(R.id.videoView);
        // The id must be set before this activity starts. A null id is concatenated as the text
        // "null".
        videoView.loadUrl("http://services.brid.tv/previews/iphone/?type=video&player=979&content_id=" + Constants.videoId);
    }
}
