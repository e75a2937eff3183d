/*
 * Plays the same camera stream as SecondActivity2, in view videoView3 of layout three2. start() is
 * called only once, in onCreate, since there is no onResume override.
 */
package com.telvora.almazmedia;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import java.net.URL;

public class ThreeActivity2 extends Activity {

    private VideoView videoView;
    private URL url;
    private String urlStream;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three2);
        videoView = findViewById(R.id.videoView3);
        urlStream = "https://stream.broadcast.example:8080/mirny/cam1.m3u8";
        Uri uri = Uri.parse(urlStream);
        videoView.setVideoURI(uri);
        videoView.start();
    }

}
