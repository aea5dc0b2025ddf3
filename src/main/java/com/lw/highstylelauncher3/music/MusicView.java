package com.lw.highstylelauncher3.music;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The music player's view: it holds each part that the theme's music page lays out (the controls,
 * the song's name, singer, times and seek bar, the album cover and the equalizer slot in the base
 * view) and, above them, the song list, hidden until it is opened. It outlives the page's views.
 */
public class MusicView extends RelativeLayout {
    private final RelativeLayout musicBaseView;
    private final RelativeLayout musicSongListBackView;
    private final RelativeLayout albumButtonView;
    private final RelativeLayout playButtonView;
    private final RelativeLayout previousButtonView;
    private final RelativeLayout nextButtonView;
    private final RelativeLayout repeatButtonView;
    private final RelativeLayout shuffleButtonView;
    private final RelativeLayout songsListButtonView;
    private final RelativeLayout equalizerView;
    private final SeekBar seekBarView;
    private final TextView songStartTimeView;
    private final TextView songEndTimeView;
    private final TextView songNameView;
    private final TextView singerNameView;

    public MusicView(Context context) {
        super(context);
        musicBaseView = new RelativeLayout(context);
        addView(musicBaseView);
        albumButtonView = addPart(new RelativeLayout(context));
        seekBarView = addPart(new SeekBar(context));
        songStartTimeView = addPart(new TextView(context));
        songEndTimeView = addPart(new TextView(context));
        songNameView = addPart(new TextView(context));
        singerNameView = addPart(new TextView(context));
        repeatButtonView = addPart(new RelativeLayout(context));
        shuffleButtonView = addPart(new RelativeLayout(context));
        playButtonView = addPart(new RelativeLayout(context));
        nextButtonView = addPart(new RelativeLayout(context));
        previousButtonView = addPart(new RelativeLayout(context));
        songsListButtonView = addPart(new RelativeLayout(context));
        equalizerView = addPart(new RelativeLayout(context));
        musicSongListBackView = new RelativeLayout(context);
        musicSongListBackView.setVisibility(View.GONE);
        addView(musicSongListBackView);
    }

    private <T extends View> T addPart(T part) {
        musicBaseView.addView(part);
        return part;
    }

    public RelativeLayout getMusicBaseView() {
        return musicBaseView;
    }

    public RelativeLayout getMusicSongListBackView() {
        return musicSongListBackView;
    }

    public RelativeLayout getAlbumButtonView() {
        return albumButtonView;
    }

    public RelativeLayout getPlayButtonView() {
        return playButtonView;
    }

    public RelativeLayout getPreviousButtonView() {
        return previousButtonView;
    }

    public RelativeLayout getNextButtonView() {
        return nextButtonView;
    }

    public RelativeLayout getRepeatButtonView() {
        return repeatButtonView;
    }

    public RelativeLayout getShuffleButtonView() {
        return shuffleButtonView;
    }

    public RelativeLayout getSongsListButtonView() {
        return songsListButtonView;
    }

    public RelativeLayout getEqualizerView() {
        return equalizerView;
    }

    public SeekBar getSeekBarView() {
        return seekBarView;
    }

    public TextView getSongStartTimeView() {
        return songStartTimeView;
    }

    public TextView getSongEndTimeView() {
        return songEndTimeView;
    }

    public TextView getSongNameView() {
        return songNameView;
    }

    public TextView getSingerNameView() {
        return singerNameView;
    }
}
