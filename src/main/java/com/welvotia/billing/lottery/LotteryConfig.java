/*
 * Count and keys of the nine prize slots; prizeKeys[i] names slot i, so its length must equal
 * prizeCount.
 */
package com.welvotia.billing.lottery;

/**
 * One key a prize slot. The keys name the slots in the "LotteryProbabilitys" preferences and in
 * the online parameters.
 */
public final class LotteryConfig {
	public static final int prizeCount = 9;
	public static final String[] prizeKeys = { "prize0", "prize1", "prize2", "prize3", "prize4",
			"prize5", "prize6", "prize7", "prize8" };
}
