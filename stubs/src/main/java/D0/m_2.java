package D0;

/** Stand-in for the ad SDK's load error. */
public class m_2 extends b_2 {
    public m_2(String message) {
        super(message);
    }
}
