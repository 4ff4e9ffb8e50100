// Stand-in for the JSON serializer (obfuscated name a, here a_2 as com.a.a is a package): hands on to Gson.
// Static and transient fields are left out, every other field is written (nulls included), unknown keys
// are ignored and instances are made through their no-arg constructors.
package com.a.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class a_2
{
	private final Gson gson = new GsonBuilder().serializeNulls().create();

	/** Output type: Gson writes standard JSON, the one type used. */
	public void a(q outputType)
	{
	}

	/** Ignore unknown fields: Gson always skips keys that match no field. */
	public void a(boolean ignoreUnknownFields)
	{
	}

	/** Use prototypes: Gson always writes every field, defaults included. */
	public void b(boolean usePrototypes)
	{
	}

	/** To JSON. */
	public String a(Object object)
	{
		return gson.toJson(object);
	}

	/** From JSON. */
	public <T> T a(Class<T> type, String json)
	{
		return gson.fromJson(json, type);
	}
}
