/*
 * Plays the same HLS playlist as SecondActivity, in view videoView2 of layout three. start() is
 * called only in onCreate, since there is no onResume override, and the screen opens nothing else.
 */
package com.telvora.almazmedia;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import java.net.URL;

public class ThreeActivity extends Activity {

    private VideoView videoView;
    private URL url;
    private String urlStream;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three);
        videoView = findViewById(R.id.videoView2);
        urlStream = "https://stream.broadcast.example:8080/hls/playlist.m3u8";
        Uri uri = Uri.parse(urlStream);
        videoView.setVideoURI(uri);
        videoView.start();
    }
}
