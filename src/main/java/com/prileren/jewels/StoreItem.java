/*
 * Defines the fixed catalog of booster purchases: one StoreItem constant per product, each with a
 * product id, a price, a BoosterType and the number of boosters it grants. The static block
 * indexes the constants by product id and groups them by type in ascending price order, and
 * getItems returns such a group. Both constructors are private, so instances exist only as these
 * constants; equality is identity and the hash comes from the product id.
 */
package com.prileren.jewels;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class StoreItem
{
	/**
	 * Each type has six tiers from 1.99 to 99.99, and only the 1.99 tier is not bulk. Hyper and
	 * Shuffler grant 10, 30, 70, 160, 450 and 1000, Hammer and Swapper twice that; e.g. 10 for
	 * 1.99 is about 5 per unit of price, 1000 for 99.99 about 10.
	 */
	public static final StoreItem hyper199 = new StoreItem("hyper_199", 1.99f, BoosterType.Hyper, 10);
	public static final StoreItem hyper499 = new StoreItem("hyper_499", 4.99f, BoosterType.Hyper, 30, true);
	public static final StoreItem hyper999 = new StoreItem("hyper_999", 9.99f, BoosterType.Hyper, 70, true);
	public static final StoreItem hyper1999 = new StoreItem("hyper_1999", 19.99f, BoosterType.Hyper, 160, true);
	public static final StoreItem hyper4999 = new StoreItem("hyper_4999", 49.99f, BoosterType.Hyper, 450, true);
	public static final StoreItem hyper9999 = new StoreItem("hyper_9999", 99.99f, BoosterType.Hyper, 1000, true);

	public static final StoreItem hammer199 = new StoreItem("hammer_199", 1.99f, BoosterType.Hammer, 20);
	public static final StoreItem hammer499 = new StoreItem("hammer_499", 4.99f, BoosterType.Hammer, 60, true);
	public static final StoreItem hammer999 = new StoreItem("hammer_999", 9.99f, BoosterType.Hammer, 140, true);
	public static final StoreItem hammer1999 = new StoreItem("hammer_1999", 19.99f, BoosterType.Hammer, 320, true);
	public static final StoreItem hammer4999 = new StoreItem("hammer_4999", 49.99f, BoosterType.Hammer, 900, true);
	public static final StoreItem hammer9999 = new StoreItem("hammer_9999", 99.99f, BoosterType.Hammer, 2000, true);

	public static final StoreItem shuffler199 = new StoreItem("shuffler_199", 1.99f, BoosterType.Shuffler, 10);
	public static final StoreItem shuffler499 = new StoreItem("shuffler_499", 4.99f, BoosterType.Shuffler, 30, true);
	public static final StoreItem shuffler999 = new StoreItem("shuffler_999", 9.99f, BoosterType.Shuffler, 70, true);
	public static final StoreItem shuffler1999 = new StoreItem("shuffler_1999", 19.99f, BoosterType.Shuffler, 160, true);
	public static final StoreItem shuffler4999 = new StoreItem("shuffler_4999", 49.99f, BoosterType.Shuffler, 450, true);
	public static final StoreItem shuffler9999 = new StoreItem("shuffler_9999", 99.99f, BoosterType.Shuffler, 1000, true);

	public static final StoreItem swapper199 = new StoreItem("swapper_199", 1.99f, BoosterType.Swapper, 20);
	public static final StoreItem swapper499 = new StoreItem("swapper_499", 4.99f, BoosterType.Swapper, 60, true);
	public static final StoreItem swapper999 = new StoreItem("swapper_999", 9.99f, BoosterType.Swapper, 140, true);
	public static final StoreItem swapper1999 = new StoreItem("swapper_1999", 19.99f, BoosterType.Swapper, 320, true);
	public static final StoreItem swapper4999 = new StoreItem("swapper_4999", 49.99f, BoosterType.Swapper, 900, true);
	public static final StoreItem swapper9999 = new StoreItem("swapper_9999", 99.99f, BoosterType.Swapper, 2000, true);

	/**
	 * Keyed by productId; a duplicate id would let the later put replace the earlier item.
	 */
	private static Map<String, StoreItem> itemsById = new HashMap<String, StoreItem>();
	/**
	 * EnumMap keyed by BoosterType; each array runs from cheapest to dearest, and getItems hands
	 * out the stored array itself rather than a copy.
	 */
	private static Map<BoosterType, StoreItem[]> itemsByType;

	/**
	 * Static initializers run in textual order, so this block sees the constants and itemsById
	 * already assigned; moving it above them would call getProductId on null.
	 */
	static
	{
		itemsById.put(hyper199.getProductId(), hyper199);
		itemsById.put(hyper499.getProductId(), hyper499);
		itemsById.put(hyper999.getProductId(), hyper999);
		itemsById.put(hyper1999.getProductId(), hyper1999);
		itemsById.put(hyper4999.getProductId(), hyper4999);
		itemsById.put(hyper9999.getProductId(), hyper9999);

		itemsById.put(hammer199.getProductId(), hammer199);
		itemsById.put(hammer499.getProductId(), hammer499);
		itemsById.put(hammer999.getProductId(), hammer999);
		itemsById.put(hammer1999.getProductId(), hammer1999);
		itemsById.put(hammer4999.getProductId(), hammer4999);
		itemsById.put(hammer9999.getProductId(), hammer9999);

		itemsById.put(shuffler199.getProductId(), shuffler199);
		itemsById.put(shuffler499.getProductId(), shuffler499);
		itemsById.put(shuffler999.getProductId(), shuffler999);
		itemsById.put(shuffler1999.getProductId(), shuffler1999);
		itemsById.put(shuffler4999.getProductId(), shuffler4999);
		itemsById.put(shuffler9999.getProductId(), shuffler9999);

		itemsById.put(swapper199.getProductId(), swapper199);
		itemsById.put(swapper499.getProductId(), swapper499);
		itemsById.put(swapper999.getProductId(), swapper999);
		itemsById.put(swapper1999.getProductId(), swapper1999);
		itemsById.put(swapper4999.getProductId(), swapper4999);
		itemsById.put(swapper9999.getProductId(), swapper9999);

		// All four BoosterType values get an entry, so getItems returns null only for a null type.
		itemsByType = new EnumMap<BoosterType, StoreItem[]>(BoosterType.class);
		itemsByType.put(BoosterType.Hyper, new StoreItem[] {hyper199, hyper499, hyper999, hyper1999, hyper4999, hyper9999});
		itemsByType.put(BoosterType.Hammer, new StoreItem[] {hammer199, hammer499, hammer999, hammer1999, hammer4999, hammer9999});
		itemsByType.put(BoosterType.Shuffler, new StoreItem[] {shuffler199, shuffler499, shuffler999, shuffler1999, shuffler4999, shuffler9999});
		itemsByType.put(BoosterType.Swapper, new StoreItem[] {swapper199, swapper499, swapper999, swapper1999, swapper4999, swapper9999});
	}

	private final String productId;
	private final float price;
	private final BoosterType type;
	private final int count;
	/**
	 * True only when the five-argument constructor is given true; the four-argument constructor
	 * passes false.
	 */
	private final boolean bulk;

	private StoreItem(String productId, float price, BoosterType type, int count)
	{
		this(productId, price, type, count, false);
	}

	private StoreItem(String productId, float price, BoosterType type, int count, boolean bulk)
	{
		this.productId = productId;
		this.price = price;
		this.type = type;
		this.count = count;
		this.bulk = bulk;
	}

	public static StoreItem[] getItems(BoosterType type)
	{
		return itemsByType.get(type);
	}

	/**
	 * @return the productId
	 */
	public String getProductId()
	{
		return productId;
	}

	/**
	 * @return the price
	 */
	public float getPrice()
	{
		return price;
	}

	/**
	 * @return the type
	 */
	public BoosterType getType()
	{
		return type;
	}

	/**
	 * @return the count
	 */
	public int getCount()
	{
		return count;
	}

	public boolean isBulk()
	{
		return bulk;
	}

	/**
	 * Hash from productId with identity equals stays consistent, since equal objects are the same
	 * object and so share a productId.
	 */
	@Override
	public int hashCode()
	{
		return productId.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		return this == obj;
	}
}
