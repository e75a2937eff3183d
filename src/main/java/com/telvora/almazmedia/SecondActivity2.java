/*
 * Plays a camera HLS stream in view videoView3 of layout second2, calling start() in onCreate and
 * again in onResume. Click5 opens ThreeActivity2, which plays the same URL.
 */
package com.telvora.almazmedia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import java.net.URL;

public class SecondActivity2 extends Activity {

    private VideoView videoView;
    private URL url;
    private String urlStream;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second2);
        videoView = findViewById(R.id.videoView3);
        urlStream = "https://stream.broadcast.example:8080/mirny/cam1.m3u8";
        Uri uri = Uri.parse(urlStream);
        videoView.setVideoURI(uri);
        videoView.start();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Restarts playback when the screen returns to the front, for example after coming back
        // from ThreeActivity2.
        videoView.start();
    }
    public void Click5(View view) {
        Intent intent = new Intent(this, ThreeActivity2.class);
        startActivity(intent);
    }

}
