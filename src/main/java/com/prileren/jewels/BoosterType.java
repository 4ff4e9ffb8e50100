/*
 * Names the four booster kinds by which StoreItem groups its products.
 */
package com.prileren.jewels;

public enum BoosterType
{
	Hyper,
	Hammer,
	Shuffler,
	Swapper;
}
