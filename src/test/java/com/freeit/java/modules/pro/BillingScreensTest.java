/*
 * Tests the purchase screens against BillingClient, whose static CATALOG starts empty in each test
 * and is filled through product(). On that client a launched purchase flow always reports code 1,
 * and acknowledgement returns 0 only for a Purchase object passed to completePurchase (8
 * otherwise). The tests check the prices shown on screen. They check error handling through the
 * logs under tag "Purchase" and through the latest alert dialog. They also check that a screen
 * finishes, and is.pro is set, only after a successful acknowledgement.
 */
package com.freeit.java.modules.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ab.java.programming.R;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import app.callbacks.ActionCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.freeit.java.models.pro.ModelOfferData;
import com.freeit.java.models.pro.billing.LifetimeOfferCard;
import com.freeit.java.modules.onboarding.OnBoardingActivity;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import offer.BillingOfferActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import utils.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class BillingScreensTest {
    private static final Gson GSON = new Gson();
    /**
     * The card's fields hold product ids (pro.actual, pro.cut) that the screens look up in the
     * catalog.
     */
    private final LifetimeOfferCard proCard =
            GSON.fromJson("{actualPrice:'pro.actual',cutPrice:'pro.cut'}", LifetimeOfferCard.class);
    private final com.freeit.java.models.response.billing.LifetimeOfferCard offerCard = GSON.fromJson(
            "{showPrice:'offer.show',cutPrice:'offer.cut'}", com.freeit.java.models.response.billing.LifetimeOfferCard.class);
    /**
     * The button text carries HTML bold markup; the expected label "Go Pro for ₹199" shows that
     * the markup is rendered and the price appended.
     */
    private final ModelOfferData offerData =
            GSON.fromJson("{modelProButton:{showPrice:'pro.button',buttonText:'Go <b>Pro</b> for'}}", ModelOfferData.class);

    @Before
    public void emptyCatalog() {
        // CATALOG is static, so without clearing, products added in one test would show up in the
        // next.
        BillingClient.CATALOG.clear();
    }

    private static SkuDetails product(String id, String price, String currency) throws Exception {
        // SkuDetails reads productId through b() and price through a().
        SkuDetails details = new SkuDetails("{\"productId\":\"" + id + "\",\"price\":\"" + price
                + "\",\"price_currency_code\":\"" + currency + "\"}");
        BillingClient.CATALOG.add(details);
        return details;
    }

    /**
     * ScratchCardOfferActivity is started with an empty key and a null extra.
     */
    private static <T extends Activity> T start(Class<T> screen, String key, Serializable extra) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(key, extra)).setup().get();
    }

    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Purchase");
        // Returns the newest message for the tag, and throws if none was logged.
        return logs.get(logs.size() - 1).msg;
    }

    private static CharSequence dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    @Test
    public void acknowledgedPurchaseIsHandledByEachScreen() throws Exception {
        BillingActivity[] screens = {start(OnBoardingActivity.class, "card", proCard),
                start(LifetimeOfferActivity.class, "card", offerCard), start(BillingOfferActivity.class, "card", proCard),
                start(ProOffer1Activity.class, "offerData", offerData), start(ScratchCardOfferActivity.class, "", null),
                start(SingleTimeOffer1Activity.class, "card", offerCard), start(SingleTimeOfferActivity.class, "card", offerCard)};
        SharedPreferences preferences = AppPreferences.getPreferences();
        for (BillingActivity screen : screens) {
            // This Purchase object never went through completePurchase, so acknowledgement returns
            // 8: the screen stays open and is.pro stays false.
            screen.onPurchasesUpdated(new BillingResult(0),
                    Collections.singletonList(new Purchase("{\"productId\":\"pro.actual\"}")));
            assertFalse(screen.isFinishing());
            assertFalse(preferences.getBoolean("is.pro", false));
        }
        for (BillingActivity screen : screens) {
            // completePurchase records this same object as sold before reporting it, so
            // acknowledgement returns 0 and each screen must finish.
            screen.billingClient.completePurchase(new Purchase("{\"productId\":\"pro.actual\"}"));
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
        assertTrue(preferences.getBoolean("is.pro", false));
    }

    @Test
    public void onBoardingAppliesLocalPricingForItsCurrencies() throws Exception {
        OnBoardingActivity screen = start(OnBoardingActivity.class, "card", proCard);
        // With an empty catalog the screen shows the connect dialog and navigates nowhere.
        assertEquals(screen.getString(R.string.connect_to_internet), dialogMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // USD prices cause no redirect, keep the details by id, and leave current_country unset.
        SkuDetails cut = product("pro.cut", "$20", "USD");
        product("pro.actual", "$10", "USD");
        screen = start(OnBoardingActivity.class, "card", proCard);
        assertEquals(cut, screen.skuDetailsMap.get("pro.cut"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(AppPreferences.getPreferences().contains("current_country"));

        BillingClient.CATALOG.clear();
        // An INR price redirects to BillingOfferActivity with the same card, stores INR as
        // current_country, and writes false for the trial flag (its read default is true).
        product("pro.actual", "₹799", "INR");
        screen = start(OnBoardingActivity.class, "card", proCard);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(BillingOfferActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pro.actual", ((LifetimeOfferCard) intent.getSerializableExtra("card")).getActualPrice());
        assertEquals("INR", AppPreferences.getPreferences().getString("current_country", null));
        assertFalse(AppPreferences.getPreferences().getBoolean("is.trial.period.enable", true));
    }

    @Test
    public void offerScreensShowPricesAndHandleErrorCodes() throws Exception {
        List<SkuDetails> details = List.of(product("offer.show", "₹499", "INR"), product("offer.cut", "₹999", "INR"));
        for (Class<? extends OfferCardActivity> type : List.of(LifetimeOfferActivity.class,
                SingleTimeOffer1Activity.class, SingleTimeOfferActivity.class)) {
            OfferCardActivity screen = start(type, "card", offerCard);
            assertEquals("₹499", screen.binding.textShowPrice.getText().toString());
            assertEquals("₹999", screen.binding.textCutPrice.getText().toString());

            // The listener is fed response codes directly, without going through the client.
            SkuDetailsResponseListener listener = screen.skuListener();
            // Since the price is back to ₹499 after code -1, that code must lead to the prices
            // being filled in again.
            screen.binding.textShowPrice.setText("");
            listener.onSkuDetailsResponse(new BillingResult(-1), details);
            assertTrue(lastLog().contains("SERVICE_DISCONNECTED = -1"));
            assertEquals("₹499", screen.binding.textShowPrice.getText().toString());
            listener.onSkuDetailsResponse(new BillingResult(1), details);
            assertTrue(lastLog().startsWith("Cancelled") && lastLog().contains("USER_CANCELED = 1"));
            listener.onSkuDetailsResponse(new BillingResult(2), details);
            assertTrue(lastLog().contains("SERVICE_UNAVAILABLE = 2"));
            // Code 2 also shows the connect dialog.
            assertEquals(screen.getString(R.string.connect_to_internet), dialogMessage());
            // A success code with no details is logged as a purchase error.
            listener.onSkuDetailsResponse(new BillingResult(0), Collections.emptyList());
            assertTrue(lastLog().endsWith("In App - Purchase Error"));
        }
    }

    @Test
    public void billingOfferShowsActualAndCutPrices() throws Exception {
        List<SkuDetails> details = List.of(product("pro.actual", "₹799", "INR"), product("pro.cut", "₹1599", "INR"));
        BillingOfferActivity screen = start(BillingOfferActivity.class, "card", proCard);
        assertEquals("₹799", screen.binding.textActualPrice.getText().toString());
        assertEquals("₹1599", screen.binding.textCutPrice.getText().toString());
        // A callback built from the screen and its card logs an unhandled code such as 3 with its
        // number.
        new ActionCallback(screen, proCard).onSkuDetailsResponse(new BillingResult(3), details);
        assertTrue(lastLog().endsWith("In App responseCode = 3"));
    }

    @Test
    public void proOfferLabelsAndLaunchesItsButton() throws Exception {
        product("pro.button", "₹199", "INR");
        ProOffer1Activity screen = start(ProOffer1Activity.class, "offerData", offerData);
        // The bold markup is reduced to plain text, and the catalog price of pro.button is
        // appended.
        assertEquals("Go Pro for ₹199", screen.binding.btnPurchase.getText().toString());
        // The click launches the flow, which the client always reports as code 1, so a "Cancelled"
        // log appears and the screen stays open.
        screen.binding.btnPurchase.performClick();
        assertTrue(lastLog().startsWith("Cancelled"));
        assertFalse(screen.isFinishing());
    }
}
