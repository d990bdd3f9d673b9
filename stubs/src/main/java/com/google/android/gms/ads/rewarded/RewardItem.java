package com.google.android.gms.ads.rewarded;

/** Stand-in for the reward that a rewarded ad earns; nothing reads it here. */
public interface RewardItem {
}
