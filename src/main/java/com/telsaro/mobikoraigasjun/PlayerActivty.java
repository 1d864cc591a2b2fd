/*
 * Plays an audio stream from the "url" extra. onCreate prepares the player asynchronously, and
 * playback starts only in the onPrepared callback, which also changes the button label to pause.
 * The button then switches between pause and start according to isPlaying. onDestroy stops
 * playback if it is running and always releases the player.
 */
package com.telsaro.mobikoraigasjun;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

/**
 * An audio stream: extra "url" played with MediaPlayer, titled by extra "windowTitl", with a
 * play/pause button. The player is stopped and released when the screen closes.
 */
public class PlayerActivty extends AppCompatActivity {

    private MediaPlayer mPlayer;
    private Button mPlayPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        String title = getIntent().getStringExtra("windowTitl");
        setTitle(title);
        ((TextView) findViewById(R.id.player_title)).setText(title);
        mPlayPause = findViewById(R.id.player_play_pause);

        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // This runs once preparation finishes, so playback starts as soon as the stream is
            // ready, without a tap.
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mPlayPause.setText(R.string.pause);
            }
        });
        // On IOException the error is logged and shown as a toast made of the error_in_server text
        // followed by the exception message. The screen stays open with the player not prepared.
        try {
            mPlayer.setDataSource(getIntent().getStringExtra("url"));
            mPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("PlayerActivty", "Cannot play", e);
            Toast.makeText(this, getString(R.string.error_in_server) + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        mPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlaying is false while paused. In that case start resumes from the paused
                // position.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    mPlayPause.setText(R.string.play);
                } else {
                    mPlayer.start();
                    mPlayPause.setText(R.string.pause);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping happens only while playing. Release happens in every case, so the player's
        // resources are freed whether or not playback started, and the player must not be used
        // afterwards.
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer.release();
    }
}
