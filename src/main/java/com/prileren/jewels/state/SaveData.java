/*
 * Holds everything kept between sessions, with the single live copy in JewelsGame.adFreeTime. load
 * reads the preferences entry, hex-decodes it, decrypts it with DES and parses the JSON, and it
 * falls back to a fresh first-run object on any failure; save runs the same path in reverse.
 * setMode picks which ModeProgress the level, score and loss accessors read. Per-level stars,
 * scores and unlocks serve arcade mode, while fixed-size leaderboards rank the classic and time
 * runs.
 */
package com.prileren.jewels.state;

import com.a.a.q;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.util.BytesCodec;
import com.prileren.jewels.util.DateCodec;
import com.prileren.jewels.util.Log;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class SaveData {

	public static final int leaderboardSize = 10;

	private static com.a.a.a_2 json = new com.a.a.a_2();
	private static Key key;
	static {
		json.a(q.json);
		json.b(false);
		json.a(true);
		key = new SecretKeySpec(BytesCodec.decodeHex("0000000000000000"), "DES");
	}

	public transient boolean firstRun;

	public volatile long lastOpenChestTime;

	public boolean level1to5Played;
	public boolean adFree;

	public boolean sound = true;
	public boolean music = true;
	public boolean hints = true;

	public int hyperCount = 3;
	public int hyperCountBought;
	public int hyperCountRewarded;
	public int hyperCountClaimed;
	public long hyperViewAdTime;
	public int hammerCount = 3;
	public int hammerCountBought;
	public int hammerCountRewarded;
	public int hammerCountClaimed;
	public long hammerViewAdTime;
	public int shufflerCount = 3;
	public int shufflerCountBought;
	public int shufflerCountRewarded;
	public int shufflerCountClaimed;
	public long shufflerViewAdTime;
	public int swapperCount = 3;
	public int swapperCountBought;
	public int swapperCountRewarded;
	public int swapperCountClaimed;
	public long swapperViewAdTime;

	private transient GameMode mode;
	public ModeProgress classic;
	public TimeProgress time;

	private transient ModeProgress current;

	public ScoreEntry[] classic_leaderboard;
	public ScoreEntry[] time_leaderboard;

	public transient int[] unlocked;
	public int[] stars;
	public int[] scores;

	public boolean rated;
	public boolean rate1;
	public boolean rate2;
	public boolean rate3;

	public static void load() {

		String json = "";
		// An empty or missing entry means nothing has been saved yet.
		String data = Gdx.app.getPreferences("save").getString("state");
		if (data != null && data.length() > 0) {
			try {
				json = decrypt(data);
				Log.debug(SaveData.class, "Loaded: " + json);
				JewelsGame.adFreeTime = fromJson(json);
				if (JewelsGame.adFreeTime == null) {
					Log.error(SaveData.class, "Loaded nothing but null");
					JewelsGame.adFreeTime = new SaveData();
					JewelsGame.adFreeTime.firstRun = true;
				}
			} catch (Exception e) {
				Log.exception(SaveData.class, "Load state failed, create a new one instead", e);
				JewelsGame.adFreeTime = new SaveData();
				JewelsGame.adFreeTime.firstRun = true;
			}
		} else {
			Log.debug(SaveData.class, "No saved state");
			JewelsGame.adFreeTime = new SaveData();
			JewelsGame.adFreeTime.firstRun = true;
		}

		// Runs on every path, so the per-level arrays are always 300 long, and the transient
		// unlock flags are rebuilt from stars.
		JewelsGame.adFreeTime.checkArcade();
	}

	public static void save() {
		// Snapshots the active board into the current progress before serializing.
		JewelsGame.adFreeTime.update();

		// lost games are left out of the saved state, then restored in memory
		ModeProgress classic = JewelsGame.adFreeTime.classic;
		if (classic != null && classic.lose) {
			JewelsGame.adFreeTime.classic = null;
		}
		TimeProgress time = JewelsGame.adFreeTime.time;
		if (time != null && time.lose) {
			JewelsGame.adFreeTime.time = null;
		}
		String json = toJson(JewelsGame.adFreeTime);
		JewelsGame.adFreeTime.classic = classic;
		JewelsGame.adFreeTime.time = time;
		Log.debug(SaveData.class, "Save: " + json);
		try {
			json = encrypt(json);
			Preferences pref = Gdx.app.getPreferences("save");
			pref.putString("state", json);
			pref.flush();
		} catch (Exception e) {
			Log.exception(SaveData.class, "Save state failed", e);
		}
	}

	public static String toJson(SaveData sd) {
		return json.a(sd);
	}

	public static SaveData fromJson(String data) {
		return json.a(SaveData.class, data);
	}

	private static String encrypt(String data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return BytesCodec.encodeHex(cipher.doFinal(BytesCodec.toBytes(data)));
	}

	private static String decrypt(String data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return BytesCodec.fromBytes(cipher.doFinal(BytesCodec.decodeHex(data)));
	}

	/**
	 * Existing progress is reused, so switching back to a mode resumes its saved level, score and
	 * gems; arcade mode has no progress object.
	 */
	public void setMode(GameMode mode) {
		this.mode = mode;
		if (mode != null) {
			switch (mode) {
				case Classic:
					if (classic == null) {
						classic = new ModeProgress();
					}
					current = classic;
					break;
				case Time:
					if (time == null) {
						time = new TimeProgress();
					}
					current = time;
					break;
				case Arcade:
					current = null;
					break;
			}
		} else {
			this.mode = null;
			current = null;
		}
	}

	public GameMode getMode() {
		return mode;
	}

	public boolean isArcadeMode() {
		return mode == GameMode.Arcade;
	}

	public boolean isClassicMode() {
		return mode == GameMode.Classic;
	}

	public boolean isTimeMode() {
		return mode == GameMode.Time;
	}

	/**
	 * Outside arcade mode these read the progress chosen by setMode, so Classic or Time must have
	 * been set first.
	 */
	public int getLevel() {
		return isArcadeMode() ? GameState.level : current.level;
	}

	public int getScore() {
		return isArcadeMode() ? GameState.score : current.score;
	}

	public boolean isLose() {
		return isArcadeMode() ? GameState.lose : current.lose;
	}

	public void update() {
		// A lost run is left as it is, so its board is no longer snapshotted.
		if (current != null && !current.lose) {
			current.update();
		}
	}

	public void levelUp() {
		if (!isArcadeMode()) {
			current.levelUp();
		}
	}

	/**
	 * The score reaches the leaderboard only the first time a run is lost.
	 */
	public void lose() {
		if (!isArcadeMode()) {
			if (!current.lose) {
				current.lose = true;
				addLeaderboard(mode, current.score);
			}
		} else {
			GameState.lose = true;
		}
	}

	private void checkArcade() {
		stars = checkArray(stars, 300);
		scores = checkArray(scores, 300);
		unlocked = checkArray(unlocked, 300);
		checkUnlocked();
	}

	/**
	 * Pads with zeros or truncates to len and keeps the leading values; e.g. a saved 250-entry
	 * array gains 50 zeros at the end.
	 */
	private int[] checkArray(int[] src, int len) {
		if (src == null) {
			src = new int[len];
		} else if (src.length != len) {
			int[] dst = new int[len];
			System.arraycopy(src, 0, dst, 0, Math.min(len, src.length));
			src = dst;
		}
		return src;
	}

	// unlocks every level up to and including the first one without stars
	private void checkUnlocked() {
		// With stars 3, 2, 0 on the first three levels, indexes 0 to 2 are unlocked and the loop
		// stops at index 3; if every level has stars, all 300 are unlocked.
		int level = 0;
		for (int i = 0; i < 300; i++) {
			if (level >= 1) {
				break;
			}
			unlocked[i] = 1;
			if (stars[i] == 0) {
				level++;
			}
		}
	}

	/**
	 * level arrives 1-based and becomes an index. Stars and score are stored only when they beat
	 * the stored best, and the state is saved only then. Unlocks are recomputed only when the
	 * level had no stars before.
	 */
	public void win(int level, int star, int score) {
		boolean save = false;
		level--;
		int origin = stars[level];
		if (star > origin) {
			stars[level] = star;
			save = true;
		}
		if (score > scores[level]) {
			scores[level] = score;
			save = true;
		}
		if (star > 0) {
			JewelsGame.instance.callbacks.logEvent("PARAM:level:finish_times:" + (level + 1));
			if (origin == 0) {
				JewelsGame.instance.callbacks.logEvent("PARAM:level:finish:" + (level + 1));
			}
		}
		if (star == 3) {
			JewelsGame.instance.callbacks.logEvent("PARAM:level:perfect_times:" + (level + 1));
			if (origin != 3) {
				JewelsGame.instance.callbacks.logEvent("PARAM:level:perfect:" + (level + 1));
			}
		}
		if (origin == 0) {
			checkUnlocked();
		}
		if (save) {
			save();
		}
	}

	/**
	 * Resizes the same way checkArray does, padding with empty slots.
	 */
	private ScoreEntry[] normalize(ScoreEntry[] leaderboard) {
		if (leaderboard == null) {
			leaderboard = new ScoreEntry[leaderboardSize];
		} else if (leaderboard.length != leaderboardSize) {
			ScoreEntry[] dst = new ScoreEntry[leaderboardSize];
			System.arraycopy(leaderboard, 0, dst, 0, Math.min(leaderboardSize, leaderboard.length));
			leaderboard = dst;
		}
		return leaderboard;
	}

	/**
	 * Writes the resized array back, so later inserts change the stored leaderboard; modes other
	 * than Classic and Time get null.
	 */
	public ScoreEntry[] getLeaderboard(GameMode mode) {
		ScoreEntry[] leaderboard = null;
		switch (mode) {
			case Classic:
				leaderboard = normalize(classic_leaderboard);
				classic_leaderboard = leaderboard;
				break;
			case Time:
				leaderboard = normalize(time_leaderboard);
				time_leaderboard = leaderboard;
				break;
		}
		return leaderboard;
	}

	/**
	 * Keeps entries in descending score order. A new score goes into the first empty slot or ahead
	 * of the first strictly lower score, whichever comes first, so an equal score ranks after the
	 * older entry. For example, inserting 700 into 900, 500 shifts 500 down one place, and on a
	 * full board the last entry falls off. Scores of zero or less are ignored.
	 */
	private void addLeaderboard(GameMode mode, int score) {
		if (score <= 0) {
			return;
		}
		ScoreEntry[] leaderboard = getLeaderboard(mode);
		if (leaderboard == null) {
			return;
		}
		int last = leaderboard.length;
		for (int i = 0; i < last; i++) {
			if (leaderboard[i] == null) {
				leaderboard[i] = new ScoreEntry(score, DateCodec.today());
				return;
			} else if (score > leaderboard[i].score) {
				if (i != last - 1) {
					System.arraycopy(leaderboard, i, leaderboard, i + 1, last - (i + 1));
				}
				leaderboard[i] = new ScoreEntry(score, DateCodec.today());
				save();
				return;
			}
		}
	}

	public boolean isAdFree() {
		return adFree || !level1to5Played;
	}

	public void updateAdFreeTime(long time) {}
}
