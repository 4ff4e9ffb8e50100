/*
 * Lazily loads the level-button sprites from the button atlas and drops them on dispose. load
 * checks only digits for null, so after a dispose the next load fetches every sprite again.
 */
package com.prileren.jewels.ui.arcade;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;
import com.prileren.jewels.board2.GoalType;

import java.util.EnumMap;

class LevelTextures implements DisposeListener
{
	public static s[] digits;
	public static s[] stars;
	public static s locked;
	private static final EnumMap<GoalType, s> typeIcons = new EnumMap<>(GoalType.class);
	
	static { Assets.addDisposeListener(new LevelTextures()); }
	private LevelTextures() { } // hiding the constructor
	
	public static void load()
	{
		if (digits == null)
		{
			l atlas = Assets.getButtonAtlas();
			digits = atlas.b("level_digit").a(s.class);
			stars = atlas.b("level_star").a(s.class);
			// Only four goal types get icons; getTypeIcon returns null for any other GoalType.
			typeIcons.put(GoalType.MovesFlip, atlas.a("level_type_moves_flip"));
			typeIcons.put(GoalType.MovesObject, atlas.a("level_type_moves_object"));
			typeIcons.put(GoalType.MovesScore, atlas.a("level_type_moves_score"));
			typeIcons.put(GoalType.TimeFlip, atlas.a("level_type_time_flip"));
			locked = atlas.a("level_type_locked");
		}
	}
	
	public static s getTypeIcon(GoalType type) { return typeIcons.get(type); }
	
	@Override
	public void dispose()
	{
		digits = null;
		stars = null;
		typeIcons.clear();
	}
	
}
