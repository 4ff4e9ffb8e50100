/*
 * Maps integer ids to sound and music file paths and plays them, honoring the sound and music
 * flags on JewelsGame.adFreeTime. Sound objects are fetched from Assets on first use and kept in
 * soundCache. playingSounds records each id after it plays, and trimSounds calls
 * playingSounds.a(). Music keeps one current track and its id: playMusic switches tracks, and
 * pauseMusic drops the track, noting in musicInterrupted whether currentMusic.b() was true.
 * resumeMusic or playCurrentMusic reload the track from currentMusicId, and Assets.dispose calls
 * reset.
 */
package com.prileren.jewels.assets;

import com.badlogic.gdx.b.a_2;
import com.badlogic.gdx.b.b;
import com.badlogic.gdx.utils.j;
import com.prileren.jewels.JewelsGame;

/***
 * Handles sound effects and background music, including lazy sound loading.
 */
public class AudioManager {
    private static final j<String> soundPaths;
    private static j<b> soundCache;
    private static j<Object> playingSounds;

    private static final j<String> musicPaths;
    private static int currentMusicId;
    private static a_2 currentMusic;
    private static boolean musicInterrupted;

    static {
        // Several ids share one file: 32 and 33 both use ready_go.ogg, and 53 and 54 both use
        // match_line.ogg.
        soundPaths = new j<String>(128, 1.0f);
        soundPaths.a(16, "sound/button1.ogg");
        soundPaths.a(17, "sound/button2.ogg");
        soundPaths.a(18, "sound/locked.ogg");
        soundPaths.a(20, "sound/score_appear.ogg");
        soundPaths.a(21, "sound/star_appear_1.ogg");
        soundPaths.a(22, "sound/star_appear_2.ogg");
        soundPaths.a(23, "sound/star_appear_3.ogg");
        soundPaths.a(32, "sound/ready_go.ogg");
        soundPaths.a(33, "sound/ready_go.ogg");
        soundPaths.a(34, "sound/level_up.ogg");
        soundPaths.a(35, "sound/level_complete.ogg");
        soundPaths.a(36, "sound/no_more_matches.ogg");
        soundPaths.a(37, "sound/out_of_moves.ogg");
        soundPaths.a(38, "sound/out_of_time.ogg");
        soundPaths.a(40, "sound/shuffle.ogg");
        soundPaths.a(42, "sound/flip.ogg");
        soundPaths.a(43, "sound/warning.ogg");
        soundPaths.a(44, "sound/bonus.ogg");
        soundPaths.a(45, "sound/object_fell.ogg");
        soundPaths.a(48, "sound/match_3.ogg");
        soundPaths.a(49, "sound/match_more.ogg");
        soundPaths.a(50, "sound/add_lightning.ogg");
        soundPaths.a(51, "sound/add_flame.ogg");
        soundPaths.a(52, "sound/add_hyper.ogg");
        soundPaths.a(53, "sound/match_line.ogg");
        soundPaths.a(54, "sound/match_line.ogg");
        soundPaths.a(55, "sound/effect_hyper.ogg");
        soundPaths.a(56, "sound/effect_cracker.ogg");
        soundPaths.a(57, "sound/effect_clock.ogg");
        soundPaths.a(72, "sound/chain_break.ogg");
        soundPaths.a(73, "sound/ice_break.ogg");
        soundPaths.a(74, "sound/ice_freeze.ogg");
        soundPaths.a(75, "sound/box_break.ogg");
        soundPaths.a(64, "sound/good.ogg");
        soundPaths.a(65, "sound/perfect.ogg");
        soundPaths.a(66, "sound/awesome.ogg");
        soundPaths.a(67, "sound/spectacular.ogg");
        soundPaths.a(68, "sound/unbelievable.ogg");

        soundCache = new j<b>(128, 1.0f);
        playingSounds = new j<Object>(128, 1.0f);

        musicPaths = new j<String>(8, 1.0f);
        musicPaths.a(0, "music/main.ogg");
        musicPaths.a(1, "music/arcade.ogg");
        musicPaths.a(2, "music/classic.ogg");
        musicPaths.a(3, "music/time.ogg");
        musicPaths.a(4, "music/lose.ogg");
        musicPaths.a(5, "music/win.ogg");

        // -1 means no track has been chosen yet; playCurrentMusic and resumeMusic treat it as id
        // 0.
        currentMusicId = -1;
    }

    /**
     * Called from Assets.loadAtlases, so these sounds are handed to the manager together with the
     * atlases.
     */
    static void loadSounds() {
        for (String path : soundPaths.b()) {
            Assets.loadSound(path);
        }
    }

    /**
     * Called from Assets.dispose; with currentMusicId back at -1, the next playMusic with any
     * other id loads a fresh track instead of returning early.
     */
    static synchronized void reset() {
        soundCache.a();
        currentMusicId = -1;
        if (currentMusic != null) {
            currentMusic.c();
            currentMusic = null;
        }
        musicInterrupted = false;
    }

    // Sound effects (lazy-loaded)
    public static void playSound(int soundId) {
        // playingSounds.e(soundId) is checked before playing and soundId is stored with
        // Boolean.TRUE afterwards; trimSounds resets this via playingSounds.a().
        if (JewelsGame.adFreeTime.sound && !playingSounds.e(soundId)) {
            b sound = getSound(soundId);
            sound.a();
            playingSounds.a(soundId, Boolean.TRUE);
        }
    }

    public static void trimSounds() {
        if (playingSounds.a > 0) {
            playingSounds.a();
        }
    }

    private static b getSound(int soundId) {
        // On a null from soundCache, the path is fetched through Assets.getSound and cached, so
        // Assets must already be initialized, or that call dereferences null.
        b sound = soundCache.a(soundId);
        if (sound == null) {
            sound = Assets.getSound(soundPaths.a(soundId));
            soundCache.a(soundId, sound);
        }
        return sound;
    }

    // Background music
    public static synchronized void playMusic(int musicId) {
        // Asking for the id that is already current does nothing, even when no track object exists
        // because music was off.
        if (currentMusicId != musicId) {
            if (currentMusic != null) {
                currentMusic.c();
                currentMusic = null;
            }
            if (JewelsGame.adFreeTime.music) {
                currentMusic = loadMusic(musicId);
                currentMusic.a();
            }
            // The id is stored even when the music flag is off, so playCurrentMusic or resumeMusic
            // can later load the chosen track.
            currentMusicId = musicId;
        }
    }

    public static synchronized void playCurrentMusic() {
        if (currentMusic != null) {
            currentMusic.c();
            currentMusic = null;
        }
        if (JewelsGame.adFreeTime.music) {
            if (currentMusicId == -1) {
                currentMusicId = 0;
            }
            currentMusic = loadMusic(currentMusicId);
            // Ids 4 and 5 (music/lose.ogg and music/win.ogg) are loaded but not started here;
            // every other id is started.
            if (!(currentMusicId == 5 || currentMusicId == 4)) {
                currentMusic.a();
            }
        }
    }

    public static synchronized void pauseMusic() {
        if (currentMusic != null) {
            // musicInterrupted is set only when currentMusic.b() is true, so resumeMusic does
            // nothing after pausing a track for which b() was false.
            if (currentMusic.b()) {
                musicInterrupted = true;
            }
            currentMusic.c();
            currentMusic = null;
        }
    }

    public static synchronized void resumeMusic() {
        if (musicInterrupted && JewelsGame.adFreeTime.music) {
            if (currentMusic != null) {
                currentMusic.c();
                currentMusic = null;
            }
            if (currentMusicId == -1) {
                currentMusicId = 0;
            }
            // Unlike playCurrentMusic, ids 4 and 5 are not even loaded here, which leaves
            // currentMusic null.
            if (!(currentMusicId == 5 || currentMusicId == 4)) {
                currentMusic = loadMusic(currentMusicId);
                currentMusic.a();
            }
        }
    }

    private static a_2 loadMusic(int musicId) {
        a_2 music = com.badlogic.gdx.h.c.b(com.badlogic.gdx.h.e.b(musicPaths.a(musicId)));
        // a(true) is applied to every track except ids 4 and 5.
        if (!(musicId == 5 || musicId == 4)) {
            music.a(true);
        }
        return music;
    }

}
