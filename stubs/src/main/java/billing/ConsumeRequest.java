package billing;

/** Stand-in for the billing client's request to consume the purchase with a token. */
public class ConsumeRequest {
    private final String purchaseToken;

    private ConsumeRequest(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String token) {
            purchaseToken = token;
            return this;
        }

        public ConsumeRequest build() {
            return new ConsumeRequest(purchaseToken);
        }
    }
}
