package com.google.android.ump;

/** Stand-in for the consent request parameters: whether the user is under the age of consent. */
public class ConsentRequestParameters {
    private final boolean underAgeOfConsent;

    private ConsentRequestParameters(boolean underAgeOfConsent) {
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public static class Builder {
        private boolean underAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            underAgeOfConsent = underAge;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAgeOfConsent);
        }
    }
}
