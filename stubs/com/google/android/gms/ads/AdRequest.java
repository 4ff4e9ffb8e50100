// Stand-in for the Google Mobile Ads AdRequest: a plain request, as the stand-in ad service needs nothing from it.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest
{
	private AdRequest()
	{
	}

	public static class Builder
	{
		public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras)
		{
			return this;
		}

		/** A family flag (child-directed treatment). */
		public Builder a(boolean value)
		{
			return this;
		}

		/** A family flag (designed for families). */
		public Builder b(boolean value)
		{
			return this;
		}

		/** Build. */
		public AdRequest a()
		{
			return new AdRequest();
		}
	}
}
