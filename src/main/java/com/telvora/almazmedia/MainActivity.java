/*
 * Plays a live audio stream through one MediaPlayer and opens three other screens from Click,
 * Click3 and Click4. onCreate disables the play button and runs PlayerTask, which sets the data
 * source and calls the blocking prepare() off the main thread; onPostExecute then enables the
 * button. Each click toggles between start and pause through the started flag. The task, the click
 * listener and onDestroy share mediaPlayer, button2 and prepared, and prepared decides whether
 * onDestroy releases the player.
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

public class MainActivity extends AppCompatActivity {
    Button button2;
    MediaPlayer mediaPlayer;
    String stream = "https://stream.broadcast.example:8008/live";
    /**
     * Set only by PlayerTask once prepare() returns; it stays false if setDataSource or prepare
     * throws IOException.
     */
    boolean prepared = false;
    boolean started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        button2 = findViewById(R.id.button2);
        // Kept disabled until PlayerTask finishes, so a click cannot reach start() while prepare()
        // is still running.
        button2.setEnabled(false);
        button2.setText("ЗАГРУЗКА");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        PlayerTask playerTask = new PlayerTask();
        playerTask.execute(stream);

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with started false the first click calls start() and shows ПАУЗА; the
                // next click calls pause() and shows СЛУШАТЬ.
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
        Intent intent = new Intent(MainActivity.this, SecondActivity.class); //как только нажимается кнопка запускается активность 2
        startActivity(intent);
    }

    public void Click3(View view) {
        Intent intent = new Intent(MainActivity.this, SecondActivity1.class);
        startActivity(intent);
    }

    public void Click4(View view) {
        Intent intent = new Intent(MainActivity.this, SecondActivity3.class);
        startActivity(intent);
    }

    class PlayerTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                mediaPlayer.setDataSource(strings[0]);
                // prepare() blocks until the stream can play, which is why it runs in
                // doInBackground rather than in onCreate.
                mediaPlayer.prepare();
                prepared = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return prepared;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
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
