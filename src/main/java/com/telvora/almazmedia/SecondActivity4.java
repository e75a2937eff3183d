/*
 * Plays the same camera stream as SecondActivity5 and ThreeActivity3, in layout three3 and view
 * videoView4 like ThreeActivity3. With no onResume override, start() is called only once, in
 * onCreate.
 */
package com.telvora.almazmedia;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import java.net.URL;

public class SecondActivity4 extends Activity {

    private VideoView videoView;
    private URL url;
    private String urlStream;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three3);
        videoView = findViewById(R.id.videoView4);
        urlStream = "https://stream.broadcast.example:8080/lensk/cam1.m3u8";
        Uri uri = Uri.parse(urlStream);
        videoView.setVideoURI(uri);
        videoView.start();
    }
}
