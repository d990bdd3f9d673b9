package D0;

/** Stand-in for the ad SDK's ad request; it carries nothing here. */
public class g_2 {
    public static class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}
