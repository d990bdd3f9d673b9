package B1;

/** Stand-in for the consent SDK's error; a() gives its message. */
public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
