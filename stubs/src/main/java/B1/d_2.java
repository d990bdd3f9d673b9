package B1;

/** Stand-in for the consent request parameters: whether the user is under the age of consent. */
public class d_2 {
    private final boolean underAgeOfConsent;

    private d_2(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public static class a_2 {
        private boolean underAgeOfConsent;

        public a_2 b(boolean underAge) {
            underAgeOfConsent = underAge;
            return this;
        }

        public d_2 a() {
            return new d_2(underAgeOfConsent);
        }
    }
}
