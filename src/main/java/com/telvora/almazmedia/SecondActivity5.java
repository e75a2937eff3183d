/*
 * Plays a camera HLS stream in view videoView4 of layout second5, calling start() in onCreate and
 * again in onResume. Click9 opens ThreeActivity3, which plays the same URL.
 */
package com.telvora.almazmedia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import java.net.URL;

public class SecondActivity5 extends Activity {

    private VideoView videoView;
    private URL url;
    private String urlStream;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second5);
        videoView = findViewById(R.id.videoView4);
        urlStream = "https://stream.broadcast.example:8080/lensk/cam1.m3u8";
        Uri uri = Uri.parse(urlStream);
        videoView.setVideoURI(uri);
        videoView.start();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Restarts the video when the screen returns, for example after going back from
        // ThreeActivity3.
        videoView.start();
    }
    public void Click9(View view) {
        Intent intent = new Intent(this, ThreeActivity3.class);
        startActivity(intent);
    }
}
