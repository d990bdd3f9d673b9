/*
 * Holds integer resource ids for the launcher icons and for the ad-unit and app-name strings;
 * AdsHandler reads the string ids to look up its ad unit ids at runtime.
 */
package com.talritia.game_services;

public final class AppResources {
  private AppResources() {
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0c0000;
    public static int ic_launcher_foreground = 0x7f0c0001;
    public static int ic_launcher_round = 0x7f0c0002;

    private mipmap() {
    }
  }

  public static final class string {
    public static int admob_id = 0x7f0e001b;
    public static int admob_interstitial = 0x7f0e001c;
    public static int admob_rewarded = 0x7f0e001d;
    public static int app_name = 0x7f0e001f;

    private string() {
    }
  }
}
