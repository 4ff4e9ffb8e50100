// Stand-in for the JSON serializer's output type (obfuscated name q): only standard JSON is used.
package com.a.a;

public enum q
{
	json
}
