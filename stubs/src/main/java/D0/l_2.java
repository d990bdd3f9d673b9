package D0;

/** Stand-in for the ad SDK's full-screen callback: b() dismissed, c() failed to show, e() shown. */
public abstract class l_2 {
    public abstract void b();

    public abstract void c(b_2 adError);

    public abstract void e();
}
