/*
 * Plays the device's audio through one MediaPlayer and drives the controls that the theme page
 * lays out. Songs are read from MediaStore into a list, and the index current picks the one shown.
 * play resets and prepares the player for an index, and a main-thread Handler reposts showProgress
 * every 500 ms while playing, moving the seek bar and start time. When a song finishes, the next
 * index comes from the repeat and shuffle switches kept in preferences. The song list is built
 * afresh each time it opens.
 */
package com.lw.highstylelauncher3.music;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lw.highstylelauncher3.R;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.utils.RandomUtils;
import com.lw.highstylelauncher3.utils.ThemeConfig;
import com.lw.highstylelauncher3.widget.TitleTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The music player: it holds each part that the theme's music page lays out (the controls, the
 * song's name, singer, times and seek bar, the album cover and the equalizer slot in the base
 * view) and, above them, the song list, hidden until it is opened; it outlives the page's views.
 * It plays the device's audio (MediaStore) with a MediaPlayer, once the app may read it.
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
    private final List<Song> songs = new ArrayList<>();
    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so removeCallbacks in showProgress can cancel the pending tick before
     * another is posted.
     */
    private final Runnable progress = this::showProgress;
    private final SharedPreferences prefs;
    /**
     * Index into songs of the shown song; it starts at 0 and only play changes it.
     */
    private int current;
    /** Whether the current song is loaded in the player. */
    private boolean loaded;

    /** One song of the device's audio. */
    static class Song {
        final Uri uri;
        final String title;
        final String artist;
        /**
         * Length in milliseconds as MediaStore gives it; it becomes the seek bar's maximum.
         */
        final int duration;

        Song(Uri uri, String title, String artist, int duration) {
            this.uri = uri;
            this.title = title;
            this.artist = artist;
            this.duration = duration;
        }
    }

    public MusicView(Context context) {
        super(context);
        musicBaseView = new RelativeLayout(context);
        // The base view is the first child and the song list the last, so the list draws above
        // every part when shown.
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

        prefs = RandomUtils.getPreferences(context);
        playButtonView.setOnClickListener(v -> togglePlay());
        nextButtonView.setOnClickListener(v -> step(1));
        previousButtonView.setOnClickListener(v -> step(-1));
        // The switches are stored in preferences, so their state outlives this view; onSongEnd
        // reads them when a song ends.
        shuffleButtonView.setOnClickListener(v -> toggle(AnimationTiming.shufflePrefKey, shuffleButtonView));
        repeatButtonView.setOnClickListener(v -> toggle(AnimationTiming.repeatPrefKey, repeatButtonView));
        songsListButtonView.setOnClickListener(v -> toggleSongList());
        player.setOnCompletionListener(mp -> onSongEnd());
        seekBarView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // Only touch input seeks, because the setProgress calls from showProgress arrive
                // with fromUser false and so do not seek back. Before a song is loaded, a drag
                // moves the bar but not the player.
                if (fromUser && loaded) {
                    player.seekTo(position);
                    songStartTimeView.setText(formatTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Called last, because showSong writes to the views created above.
        loadSongs();
    }

    /** The permission that reading the device's audio needs. */
    public static String audioPermission() {
        // From API level 33 audio has its own media permission; older levels read it under
        // external storage access.
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** Reads the device's songs (title, artist, duration); without the permission there are none. */
    public void loadSongs() {
        // Cleared first, so a reload without the permission leaves no songs rather than stale
        // ones.
        songs.clear();
        if (ContextCompat.checkSelfPermission(getContext(), audioPermission()) != PackageManager.PERMISSION_GRANTED) return;
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContext().getContentResolver().query(audio, new String[]{MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION}, null, null, null)) {
            // The resolver may return null, which counts as no songs.
            while (cursor != null && cursor.moveToNext()) {
                // The content URI is built from the row id; the columns are read in projection
                // order.
                songs.add(new Song(ContentUris.withAppendedId(audio, cursor.getLong(0)), cursor.getString(1),
                        cursor.getString(2), cursor.getInt(3)));
            }
        }
        // With no songs, the labels keep whatever the page set.
        if (!songs.isEmpty()) showSong();
    }

    /** The theme page sets the labels' defaults when it lays them out; the current song's show again once it is shown. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!songs.isEmpty()) showSong();
    }

    private void showSong() {
        Song song = songs.get(current);
        songNameView.setText(song.title);
        // Both null and MediaStore's unknown marker show the app's own Unknown text.
        boolean unknown = song.artist == null || MediaStore.UNKNOWN_STRING.equals(song.artist);
        singerNameView.setText(unknown ? getContext().getString(R.string.Unknown) : song.artist);
        seekBarView.setMax(song.duration);
        songEndTimeView.setText(formatTime(song.duration));
        showProgress();
    }

    private void showProgress() {
        // Before a song is loaded, the bar and the start time show 0.
        int position = loaded ? player.getCurrentPosition() : 0;
        seekBarView.setProgress(position);
        songStartTimeView.setText(formatTime(position));
        // Removing first keeps at most one tick pending, however often this is called.
        handler.removeCallbacks(progress);
        // The tick reposts itself only while playing, so a pause or a song end stops it at the
        // next call.
        if (loaded && player.isPlaying()) handler.postDelayed(progress, 500);
    }

    static String formatTime(int millis) {
        int seconds = millis / 1000;
        // Minutes are not capped: 125000 ms is 125 s and gives "02:05", and 3725000 ms gives
        // "62:05". Locale.US keeps Latin digits.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void play(int index) {
        current = index;
        // Cleared before the reset, so a failed load leaves the player marked as unloaded.
        loaded = false;
        // reset returns the player to its idle state, the only state in which setDataSource is
        // allowed.
        player.reset();
        try {
            player.setDataSource(getContext(), songs.get(index).uri);
            // prepare is synchronous, so start follows directly, and loaded becomes true only when
            // preparing succeeded.
            player.prepare();
            loaded = true;
            player.start();
        } catch (IOException e) {
            // The song cannot be played; it shows, stopped.
        }
        // Runs whether or not loading worked, so the labels and times follow the chosen song.
        showSong();
    }

    /** Play starts or pauses the current song. */
    private void togglePlay() {
        if (songs.isEmpty()) return;
        // Unloaded means never played or a failed load, so play loads the current song from its
        // start.
        if (!loaded) {
            play(current);
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        // Restarts the ticks after a start, or shows the paused position and stops them.
        showProgress();
    }

    /** The next (+1) or previous (-1) song, wrapping. */
    private void step(int direction) {
        if (songs.isEmpty()) return;
        // Adding the size before the modulo keeps the index non-negative: with 5 songs, previous
        // from 0 gives (0 - 1 + 5) % 5 = 4, and next from 4 gives 0.
        play((current + direction + songs.size()) % songs.size());
    }

    /** Repeat plays the song again, shuffle another at random, else the next one plays. */
    private void onSongEnd() {
        if (prefs.getBoolean(AnimationTiming.repeatPrefKey, false)) {
            play(current);
        } else if (prefs.getBoolean(AnimationTiming.shufflePrefKey, false) && songs.size() > 1) {
            // The offset is at least 1, which skips the current song: with 5 songs, current 3 and
            // nextInt returning 2, the index is (3 + 1 + 2) % 5 = 1. A single song falls through
            // to step, which plays it again.
            play((current + 1 + RandomUtils.nextInt(songs.size() - 1)) % songs.size());
        } else {
            step(1);
        }
    }

    /** Flips a stored switch; the button's image takes the theme colour when on, white when off. */
    private void toggle(String key, RelativeLayout button) {
        // An unset switch counts as off, so the first tap turns it on.
        boolean on = !prefs.getBoolean(key, false);
        prefs.edit().putBoolean(key, on).apply();
        // A '#' is prepended for parseColor, so the theme colour must be given as hex digits
        // without it.
        int tint = Color.parseColor("#" + (on ? AnimationTiming.themeConfig.getThemeColor() : "FFFFFF"));
        for (int i = 0; i < button.getChildCount(); i++) {
            // Only direct ImageView children are tinted.
            if (button.getChildAt(i) instanceof ImageView) ((ImageView) button.getChildAt(i)).setColorFilter(tint);
        }
    }

    /** Shows the song list over the player, or hides it. */
    private void toggleSongList() {
        // A second tap closes the list without rebuilding it.
        if (musicSongListBackView.getVisibility() == View.VISIBLE) {
            musicSongListBackView.setVisibility(View.GONE);
            return;
        }
        ThemeConfig config = AnimationTiming.themeConfig;
        // Rows are five paddings high: a padding of 20 gives 100 px rows with 40 px text.
        int width = musicBaseView.getWidth(), rowHeight = config.getPadding() * 5;
        musicSongListBackView.removeAllViews();
        musicSongListBackView.setBackgroundColor(Color.BLACK);
        TitleTextView header = new TitleTextView(getContext(), width, rowHeight, config.getThemeColor(), config.getTypeface());
        // The id lets the scroll list be placed below the header.
        header.setId(View.generateViewId());
        header.setBackgroundColor(Color.TRANSPARENT);
        musicSongListBackView.addView(header, new LayoutParams(width, rowHeight));
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < songs.size(); i++) {
            // A per-iteration copy, since the lambda needs an effectively final index.
            int index = i;
            TextView row = new TextView(getContext());
            row.setText(songs.get(i).title);
            row.setTextColor(Color.WHITE);
            row.setTypeface(config.getTypeface());
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, rowHeight * 0.4f);
            row.setPadding(config.getPadding(), 0, config.getPadding(), 0);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setOnClickListener(v -> {
                play(index);
                musicSongListBackView.setVisibility(View.GONE);
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        ScrollView list = new ScrollView(getContext());
        list.addView(rows);
        LayoutParams listParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listParams.addRule(BELOW, header.getId());
        musicSongListBackView.addView(list, listParams);
        musicSongListBackView.setVisibility(View.VISIBLE);
    }

    private <T extends View> T addPart(T part) {
        // Each part goes into the base view and comes back with its own type, so each final field
        // is set in one step.
        musicBaseView.addView(part);
        return part;
    }

    /**
     * These getters hand the parts to the theme page, which sizes and places them.
     */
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
