/*
 * One leaderboard row: a score and its DateCodec date value.
 */
package com.prileren.jewels.state;

public class ScoreEntry {
	
	public int score;
	public int date;
	
	public ScoreEntry() {}
	
	public ScoreEntry(int score, int date) {
		this.score = score;
		this.date = date;
	}
}
