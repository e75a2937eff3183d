/*
 * The same audio player screen as MainActivity, with the same layout, stream and flags, but its
 * buttons open ThreeActivity, ThreeActivity1 and SecondActivity3. PlayerTask sets the data source
 * and runs the blocking prepare() in the background, then enables button2, which stays disabled
 * until then. The listener toggles start and pause on the started flag, and onDestroy releases the
 * player only when prepared is true.
 */
package com.telvora.almazmedia;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

public class MainActivity2 extends AppCompatActivity {
    Button button2;
    MediaPlayer mediaPlayer;
    String stream = "https://stream.broadcast.example:8008/live";
    /**
     * Written on the background thread once prepare() returns and read by onDestroy; it stays
     * false after an IOException.
     */
    boolean prepared = false;
    boolean started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        button2 = findViewById(R.id.button2);
        button2.setEnabled(false);
        button2.setText("ЗАГРУЗКА");
        // A new player per activity instance; it is released only if prepare succeeded, in
        // onDestroy or, when the screen was left first, once prepare has finished.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        PlayerTask playerTask = new PlayerTask();
        playerTask.execute(stream);

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with started false a click calls start() and shows ПАУЗА; the next
                // click calls pause() and shows СЛУШАТЬ.
                if (started) {
                    started = false;
                    mediaPlayer.pause();
                    button2.setText("СЛУШАТЬ");
                } else {
                    started = true;
                    mediaPlayer.start();
                    button2.setText("ПАУЗА");
                }
            }
        });

    }
    public void Click(View view) {
        Intent intent = new Intent(MainActivity2.this, ThreeActivity.class);
        startActivity(intent);
    }
    public void Click3(View view) {
        Intent intent = new Intent(MainActivity2.this, ThreeActivity1.class); //как только нажимается кнопка запускается активность 3
        startActivity(intent);
    }
    public void Click4(View view) {
        Intent intent = new Intent(MainActivity2.this, SecondActivity3.class);
        startActivity(intent);
    }
    /**
     * Runs setDataSource and prepare() off the main thread because prepare() blocks until the live
     * stream can play.
     */
    class PlayerTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                mediaPlayer.setDataSource(strings[0]);
                mediaPlayer.prepare();
                prepared = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // True only when both calls finished without IOException; this value reaches
            // onPostExecute as aBoolean.
            return prepared;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The button is enabled and labelled СЛУШАТЬ after a failed prepare as well.
            button2.setEnabled(true);
            button2.setText("СЛУШАТЬ");
            // If the screen was left while prepare() ran, onDestroy found the player unprepared and
            // released nothing.
            if (aBoolean && isFinishing()) {
                mediaPlayer.release();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (prepared) {
            mediaPlayer.release();
        }

    }
}
