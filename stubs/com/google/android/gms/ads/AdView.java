// Stand-in for the Google Mobile Ads banner view: an empty view that the banner layout inflates;
// a request loads at once and there is nothing to show, pause or free.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
	}

	/** Resume. */
	public void a()
	{
	}

	/** Pause. */
	public void b()
	{
	}

	/** Destroy. */
	public void c()
	{
	}
}
