// Stand-in for the Facebook SDK: a plain stand-in that reports nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk
{
	public static void sdkInitialize(Context context)
	{
	}
}
