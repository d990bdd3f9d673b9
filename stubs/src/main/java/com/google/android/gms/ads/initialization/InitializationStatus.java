package com.google.android.gms.ads.initialization;

/** Stand-in for the ad SDK's start-up status; nothing reads it here. */
public interface InitializationStatus {
}
