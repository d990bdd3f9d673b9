package com.talritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.FlowResponses;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.talritia.game_services.inapp.InappConfig;
import com.talritia.game_services.inapp.InappHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PurchaseTest extends GameTestBase {
    private static final String BAG = "com.talritia.gumballsplash.iap.bag.";

    private static InappConfig config(String inapp, String subs, String consumable) {
        InappConfig config = new InappConfig();
        config.setConfig(list(inapp), list(subs), list(consumable), null);
        return config;
    }

    private static ArrayList<String> list(String id) {
        return id == null ? null : new ArrayList<>(List.of(id));
    }

    /** The purchases of one product that the store reports owned, as the game retrieves them. */
    private List<Purchase> owned(InappConfig config, String productId) {
        List<Purchase> owned = new ArrayList<>();
        InappHandler.getInstance().getPurchaseInappList(controller.get(), config, purchases -> {
            for (Purchase purchase : purchases) if (purchase.getProducts().get(0).equals(productId)) owned.add(purchase);
        });
        return owned;
    }

    private static List<String> ids(List<ProductDetails> products) {
        List<String> ids = new ArrayList<>();
        for (ProductDetails product : products) ids.add(product.getProductId() + ":" + product.getProductType());
        return ids;
    }

    @Test
    public void initPurchaseSendsTheFiveBagsOnceTheStoreIsReady() {
        FullActivity.initPurchase();
        settle();
        StringBuilder products = new StringBuilder();
        for (int i = 1; i <= 5; i++) products.append(BAG + i + ";" + BAG + i + ";;;;0|");
        assertEquals(List.of("cc.IAP_CALLBACK.supportInappOnProductRequestSuccess( '" + products + "' );"), script());
        FullActivity.initPurchase();
        settle();
        assertEquals(List.of(), script());
    }

    @Test
    public void destroyingTheActivityEndsTheBillingConnection() {
        FullActivity.initPurchase();
        settle();
        controller.pause().stop().destroy();
        assertFalse(InappHandler.getInstance().isStoreReady());
        controller = Robolectric.buildActivity(FullActivity.class).create().start().resume();
        script();
        FullActivity.initPurchase();
        settle();
        assertEquals(1, script().size());
    }

    @Test
    public void startPurchaseReportsUnpaidCanceledAndPaidBags() {
        FullActivity.initPurchase();
        settle();
        script();
        FullActivity.startPurchase(BAG + 1);
        settle();
        assertEquals(List.of("cc.IAP_CALLBACK.supportInappOnFailure( '" + BAG + "1' );"), script());

        FlowResponses.setNext(BillingClient.BillingResponseCode.USER_CANCELED);
        FullActivity.startPurchase(BAG + 2);
        settle();
        assertEquals(List.of("cc.IAP_CALLBACK.supportInappOnCanceled( '" + BAG + "2' );"), script());

        FlowResponses.setNext(BillingClient.BillingResponseCode.OK);
        FullActivity.startPurchase(BAG + 3);
        settle();
        assertEquals(List.of("cc.IAP_CALLBACK.supportInappOnSuccess( '" + BAG + "3' );"), script());
        assertEquals(List.of(), owned(new StoreConfig(), BAG + 3));
    }

    @Test
    public void aPaidNonConsumableSucceedsAndIsAcknowledged() {
        InappConfig config = config("noads", null, null);
        InappHandler.getInstance().prepareBilling(controller.get(), config);
        script();
        FlowResponses.setNext(BillingClient.BillingResponseCode.OK);
        FullActivity.startPurchase("noads");
        settle();
        assertEquals(List.of("cc.IAP_CALLBACK.supportInappOnSuccess( 'noads' );"), script());
        List<Purchase> owned = owned(config, "noads");
        assertEquals(1, owned.size());
        assertTrue(owned.get(0).isAcknowledged());
    }

    @Test
    public void retrievingOwnedPurchasesConsumesTheConsumablesAndHandsOnTheList() {
        // Bought while the config keeps it, the bag stays owned.
        InappHandler.getInstance().prepareBilling(controller.get(), config(BAG + 4, null, null));
        FlowResponses.setNext(BillingClient.BillingResponseCode.OK);
        FullActivity.startPurchase(BAG + 4);
        settle();

        InappHandler.getInstance().prepareBilling(controller.get(), new StoreConfig());
        assertEquals(1, owned(new StoreConfig(), BAG + 4).size());
        assertEquals(0, owned(new StoreConfig(), BAG + 4).size());
    }

    @Test
    public void inappConfigAsksForItsProductsByTypeAndKnowsItsConsumables() {
        InappConfig config = config("coins", "vip", "coins");
        InappHandler.getInstance().prepareBilling(controller.get(), config);
        assertEquals(List.of("coins:inapp"), ids(InappHandler.getInstance().getInappList()));
        assertEquals(List.of("vip:subs"), ids(InappHandler.getInstance().getSubsList()));

        assertTrue(config.isConsumable(new Purchase("coins", "inapp", "t1")));
        assertFalse(config.isConsumable(new Purchase("vip", "subs", "t2")));
        assertFalse(config("coins", null, null).isConsumable(new Purchase("coins", "inapp", "t3")));
        assertTrue(new StoreConfig().isConsumable(new Purchase(BAG + 5, "inapp", "t4")));
    }
}
