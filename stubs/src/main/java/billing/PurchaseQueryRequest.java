package billing;

/** Stand-in for the billing client's query for the purchases owned of one type ("inapp" or "subs"). */
public class PurchaseQueryRequest {
    private final String productType;

    private PurchaseQueryRequest(String productType) {
        this.productType = productType;
    }

    public String getProductType() {
        return productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String productType;

        public Builder setProductType(String type) {
            productType = type;
            return this;
        }

        public PurchaseQueryRequest build() {
            return new PurchaseQueryRequest(productType);
        }
    }
}
