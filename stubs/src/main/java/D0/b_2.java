package D0;

/** Stand-in for the ad SDK's ad error; c() gives its message. */
public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
