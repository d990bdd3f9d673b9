package X0;

import D0.m_2;

/** Stand-in for the rewarded ad's load callback: a() failed, b() loaded with the ad. */
public abstract class d_2 {
    public abstract void a(m_2 loadAdError);

    public abstract void b(Object loadedAd);
}
