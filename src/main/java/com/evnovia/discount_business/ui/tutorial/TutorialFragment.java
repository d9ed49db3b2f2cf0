/*
 * Shows one tutorial page: a headline and text picked by page position from two string arrays, and
 * a looping raw video drawn on a TextureView. newInstance puts the position and video id into
 * arguments. onViewCreated reads them, fills the text and registers for surface events. When the
 * surface is available, it builds and prepares a MediaPlayer. The prepared callback hides the
 * logo, starts playback and reports to the listener, which may pause it again. play and pause keep
 * the playing flag in step, and onDetach releases the player.
 */
package com.evnovia.discount_business.ui.tutorial;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.VideoBannerBinding;

import com.ideomobile.DiscountBusiness.R;

import java.io.IOException;

public class TutorialFragment extends Fragment implements TextureView.SurfaceTextureListener {

    private TutorialPageListener listener;

    private VideoBannerBinding binding;

    /**
     * Stays 0 until onViewCreated reads it from the arguments; it is then used for text lookup and
     * the listener callback.
     */
    private int position = 0;
    public int movieResId;

    private boolean playing = false;

    private MediaPlayer mediaPlayer = null;

    public static TutorialFragment newInstance(int position, int movieResId) {

        Bundle arguments = new Bundle();
        arguments.putInt("tutorialFragmentPositionKey", position);
        arguments.putInt("tutorialMovieRawResourceKey", movieResId);

        TutorialFragment tutorialFragment = new TutorialFragment();
        tutorialFragment.setArguments(arguments);

        return tutorialFragment;

    }

    public String getAnnouncementText() {
        // Speaks the headline followed by the body text, joined by a space.
        return binding.labelText.getText() + " " + binding.txt.getText();
    }

    public boolean isPlaying() { return playing; }

    /**
     * Before the surface exists no player is set, so calls here and in pause do nothing and leave
     * playing unchanged.
     */
    public void play() {

        if (mediaPlayer != null) {
            mediaPlayer.start();
            playing = true;
        }

    }

    public void setListener(TutorialPageListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_tutorial, null, false);
        // Rotating the page root undoes the pager's mirroring so the page reads normally.
        binding.getRoot().setRotationY(180);

        return binding.getRoot();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pause() {

        if (mediaPlayer != null) {
            mediaPlayer.pause();
            playing = false;
        }

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {

        // Removing the listener means a later surface event cannot create a second player for this
        // page.
        binding.videoView.setSurfaceTextureListener(null);

        Surface surface = new Surface(surfaceTexture);
        // The video is addressed as an android.resource URI built from the app package and the raw
        // resource id.
        Uri movieUri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + movieResId);

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getActivity(), movieUri);
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override public void onPrepared(MediaPlayer mp) {

                    binding.logoImage.setVisibility(View.INVISIBLE);

                    play();

                    // The activity then decides whether this page should keep playing, based on
                    // the pager's current item.
                    if (listener != null) listener.updatePlayback(position);

                }
            });
            mediaPlayer.setLooping(true);
        } catch (IOException e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) { return false; }
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) { }
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) { }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {

            position = getArguments().getInt("tutorialFragmentPositionKey", 0);

            // The position indexes both arrays, so each array needs at least as many entries as
            // there are pages.
            binding.labelText.setText(getResources().getStringArray(R.array.tutorial_headlines_array)[position]);
            binding.txt.setText(getResources().getStringArray(R.array.tutorial_text_array)[position]);

            movieResId = getArguments().getInt("tutorialMovieRawResourceKey");
            binding.videoView.setSurfaceTextureListener(this);

        }

    }

    public interface TutorialPageListener {
        void updatePlayback(int position);
    }

}
