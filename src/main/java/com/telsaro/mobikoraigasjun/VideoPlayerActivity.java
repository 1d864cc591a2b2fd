/*
 * Plays the video at the intent's data URI in a VideoView, with a MediaController attached for
 * play, pause and seeking.
 */
package com.telsaro.mobikoraigasjun;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A video: the intent's data URI played in a VideoView with media controls.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        VideoView videoView = findViewById(R.id.video_view);
        MediaController controller = new MediaController(this);
        // Anchoring the controller to the VideoView places the controls over the video.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoURI(getIntent().getData());
        // start can be called before the video is prepared. VideoView records the request and
        // begins playback once preparation completes.
        videoView.start();
    }
}
