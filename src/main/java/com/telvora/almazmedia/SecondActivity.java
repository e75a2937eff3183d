/*
 * Shows a live HLS video in a VideoView, starting it in onCreate and again in onResume; Click2
 * opens ThreeActivity, which plays the same URL.
 */
package com.telvora.almazmedia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import java.net.URL;

public class SecondActivity extends Activity {

    private VideoView videoView;
    private URL url;
    private String urlStream;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second);
        videoView = findViewById(R.id.videoView);
        urlStream = "https://stream.broadcast.example:8080/hls/playlist.m3u8";
        Uri uri = Uri.parse(urlStream);
        videoView.setVideoURI(uri);
        videoView.start();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Restarts playback when the screen comes back to the front, for example after returning
        // from ThreeActivity.
        videoView.start();
    }

    public void Click2(View view) {
        Intent intent = new Intent(this, ThreeActivity.class);

        startActivity(intent);
    }
}
