/*
 * Tests MusicView's playback controls against songs installed with StartLauncher.installSongs and
 * played by Robolectric's ShadowMediaPlayer. Each test starts the Launcher, moves the theme pager
 * to the music page and clicks the real buttons. Playback time passes only when the main looper is
 * idled, which moves the simulated player's position forward and fires song completion. The
 * private "player" field is read by reflection to check whether the player is playing and where it
 * is.
 */
package com.lw.highstylelauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.highstylelauncher3.music.MusicView;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.utils.RandomUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MusicPlayerTest extends LauncherHarness {
    MusicView music;

    /**
     * installSongs must run before the activity is built, so the provider and the audio permission
     * exist when the music view queries songs.
     */
    void start(Object[][] songs) {
        StartLauncher.installSongs(songs);
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        StartLauncher.themePager(launcher.getWindow().getDecorView()).setCurrentItem(1);
        music = AnimationTiming.themeConfig.getMusicView();
        // The music page is created only after the pager moves to it, so the test waits for it to
        // attach before any test touches it.
        waitFor(() -> music.isAttachedToWindow());
    }

    /**
     * Durations are in ms (10 s, 20 s and 30 s). Song "Two" has a null artist, which the tests
     * expect to show as "Unknown".
     */
    static final Object[][] THREE = {{"One", "Ann", 10000}, {"Two", null, 20000}, {"Three", "Cy", 30000}};

    MediaPlayer player() throws Exception {
        return (MediaPlayer) field(music, "player");
    }

    String song() {
        return music.getSongNameView().getText().toString();
    }

    void advance(long millis) {
        // Idling advances Robolectric's clock, and ShadowMediaPlayer uses that clock for position
        // and completion.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void playPauseNextAndPreviousWrap() throws Exception {
        start(THREE);
        assertEquals("One", song());
        assertEquals("Ann", music.getSingerNameView().getText().toString());
        music.getPlayButtonView().performClick();
        assertTrue(player().isPlaying());
        music.getPlayButtonView().performClick();
        assertFalse(player().isPlaying());
        // Previous from the first song wraps to the last one, and it starts playback even though
        // playback was paused.
        music.getPreviousButtonView().performClick();
        assertEquals("Three", song());
        assertTrue(player().isPlaying());
        // Two clicks on next from Three go to One and then to Two, which shows wrapping at the end
        // of the list.
        music.getNextButtonView().performClick();
        music.getNextButtonView().performClick();
        assertEquals("Two", song());
        assertEquals("Unknown", music.getSingerNameView().getText().toString());
        // 20000 ms shows as minutes and seconds, "00:20".
        assertEquals("00:20", music.getSongEndTimeView().getText().toString());
    }

    @Test
    public void shuffleAndRepeatSwitchPersistAndTint() throws Exception {
        start(THREE);
        ImageView repeatImage = image(music.getRepeatButtonView());
        music.getRepeatButtonView().performClick();
        music.getShuffleButtonView().performClick();
        // The on-checks default to false and the off-check below defaults to true, so a missing
        // key fails both.
        assertTrue(RandomUtils.getPreferences(music.getContext()).getBoolean(AnimationTiming.repeatPrefKey, false));
        assertTrue(RandomUtils.getPreferences(music.getContext()).getBoolean(AnimationTiming.shufflePrefKey, false));
        // The filters are compared by colour and mode. Repeat on uses the theme colour, and repeat
        // off uses white.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#FFCD02"), PorterDuff.Mode.SRC_ATOP), repeatImage.getColorFilter());
        music.getRepeatButtonView().performClick();
        assertFalse(RandomUtils.getPreferences(music.getContext()).getBoolean(AnimationTiming.repeatPrefKey, true));
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), repeatImage.getColorFilter());
    }

    /**
     * Only direct children are searched, and the first ImageView found is returned.
     */
    static ImageView image(ViewGroup button) {
        for (int i = 0; i < button.getChildCount(); i++) {
            if (button.getChildAt(i) instanceof ImageView) return (ImageView) button.getChildAt(i);
        }
        throw new AssertionError("no image");
    }

    @Test
    public void theEndOfASongFollowsRepeatShuffleOrNext() throws Exception {
        start(THREE);
        music.getPlayButtonView().performClick();
        // 10500 ms passes the 10000 ms end of One, so completion moves on to the next song.
        advance(10500);
        assertEquals("Two", song());
        music.getRepeatButtonView().performClick();
        // With repeat on, Two is restarted after its 20000 ms end instead of advancing.
        advance(20500);
        assertEquals("Two", song());
        assertTrue(player().isPlaying());
        music.getRepeatButtonView().performClick();
        music.getShuffleButtonView().performClick();
        advance(20500);
        // With shuffle on, the completed song must not be picked again, and playback must
        // continue.
        assertFalse("Two".equals(song()));
        assertTrue(player().isPlaying());
    }

    @Test
    public void seekBarAndTimesFollowThePlayer() throws Exception {
        start(THREE);
        music.getNextButtonView().performClick();
        // Next starts Two playing, since its position moves on. The progress may be 100 ms off
        // 5000 although 5200 ms have passed, so it can lag the live position.
        advance(5200);
        assertEquals(20000, music.getSeekBarView().getMax());
        assertEquals(5000, music.getSeekBarView().getProgress(), 100);
        assertEquals("00:05", music.getSongStartTimeView().getText().toString());
        // The listener is called directly with fromUser true, the way a drag would call it. 15000
        // ms should seek the player and show "00:15".
        shadowOf(music.getSeekBarView()).getOnSeekBarChangeListener().onProgressChanged(music.getSeekBarView(), 15000, true);
        advance(10);
        assertEquals(15000, player().getCurrentPosition(), 100);
        assertEquals("00:15", music.getSongStartTimeView().getText().toString());
    }

    @Test
    public void songListOpensPlaysTheTappedSongAndCloses() throws Exception {
        start(THREE);
        View list = music.getMusicSongListBackView();
        music.getSongsListButtonView().performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        TextView row = find(list, "Three");
        row.performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Three", song());
        assertTrue(player().isPlaying());
        music.getSongsListButtonView().performClick();
        // The list button toggles the list, so a second click closes it again.
        music.getSongsListButtonView().performClick();
        assertEquals(View.GONE, list.getVisibility());
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        // Depth-first search. Returns the first TextView whose text matches exactly, or null if
        // none does.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void withNoSongsPlayDoesNothingAndLabelsKeepDefaults() throws Exception {
        // With an empty list, play and next must not throw. The labels keep their defaults: "",
        // "Unknown" and "00:00".
        start(new Object[0][]);
        music.getPlayButtonView().performClick();
        music.getNextButtonView().performClick();
        assertFalse(player().isPlaying());
        assertEquals("", song());
        assertEquals("Unknown", music.getSingerNameView().getText().toString());
        assertEquals("00:00", music.getSongEndTimeView().getText().toString());
    }
}
