/*
 * Routes many unrelated callbacks through one object: each constructor records a kind number with
 * a target and an argument, and the interface methods cast those two fields by kind and forward
 * the event. Billing callbacks either finish a purchase after an acknowledgement, or fill an
 * activity's skuDetailsMap and price labels from a details list and log failures by response code.
 * Item clicks open ProgramDetailActivity with language and category extras. A remote config
 * success schedules or shows a notification, and a Realm transaction computes each learning
 * language's progress and ongoing subtopic. The remaining methods pass queued events,
 * dropped-payload counts and player analytics to listeners. The three fields are final and set
 * once, so the constructor used must match the interface method called later, or the casts can
 * fail with ClassCastException.
 */
package app.callbacks;

import ab.java.programming.R;

import android.content.Intent;
import android.text.Html;
import android.util.SparseArray;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.freeit.java.models.course.ModelCourse;
import com.freeit.java.models.course.ModelSubtopic;
import com.freeit.java.models.course.programs.ModelProgram;
import com.freeit.java.models.language.ModelLanguage;
import com.freeit.java.models.pro.ModelProButton;
import com.freeit.java.models.pro.billing.LifetimeOfferCard;
import com.freeit.java.models.progresssync.LanguageItem;
import com.freeit.java.models.signup.LoginData;
import com.freeit.java.modules.course.programs.ProgramDetailActivity;
import com.freeit.java.modules.course.programs.SearchProgramActivity;
import com.freeit.java.modules.notification.NotificationHelper;
import com.freeit.java.modules.notification.TransparentActivity;
import com.freeit.java.modules.onboarding.OnBoardingActivity;
import com.freeit.java.modules.pro.LifetimeOfferActivity;
import com.freeit.java.modules.pro.ProOffer1Activity;
import com.freeit.java.modules.pro.ScratchCardOfferActivity;
import com.freeit.java.modules.pro.SingleTimeOffer1Activity;
import com.freeit.java.modules.pro.SingleTimeOfferActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.h0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.w_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import database.RealmQueries;
import listeners.OnItemClickListener;
import offer.BillingOfferActivity;
import prefs.PreferenceHelper;
import progress.LanguageProgressUpdater;
import session.SessionManager;
import utils.AppPreferences;
import utils.AppUtils;

import d6.o_2;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import o4.c0_2;

import org.json.JSONObject;

import p4.s_2;
import p4.t_2;

/**
 * Shared callback implementation; {@link #kind} selects which captured action runs.
 */
public final class ActionCallback
        implements OnItemClickListener, b8.d_2, SkuDetailsResponseListener, AcknowledgePurchaseResponseListener,
        Realm.Transaction, l4.a_2.a_3, o_2.a_2, o_2.b_2, ea.a_2.a_3 {
    /**
     * Branch selector, set once by the constructor. The thirty constructors give the values 0
     * through 29, one each. The switches below read it, and several fall to a default branch, so a
     * kind not listed in a method's cases is handled as that method's default kind.
     */
    public final int kind;
    /**
     * Receiver of the callback, usually the activity or listener collaborator. Each method casts
     * it to the type its kind's constructor accepted.
     */
    public final Object target;
    /**
     * Value captured at construction and handed back to the target when the callback fires. For
     * kinds 1 and 17 it is the caller's own List, so changes made here are seen by the caller.
     */
    public final Object argument;

    /**
     * Kind 2 is not named in onItemClick's switch, so it is served by that method's default
     * branch, which reads languageId and language from the search activity.
     */
    public ActionCallback(SearchProgramActivity target, ProgramCatalog argument) {
        kind = 2;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 1 serves onItemClick for a filtered list of ModelProgram entries and adds the program
     * name and a skip flag to the intent.
     */
    public ActionCallback(SearchProgramActivity target, List argument) {
        kind = 1;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 3 is for onSuccess, which reads target and argument without checking kind.
     */
    public ActionCallback(TransparentActivity target, FirebaseRemoteConfig argument) {
        kind = 3;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 5 serves onAcknowledgePurchaseResponse, which hands the captured Purchase back to the
     * onboarding activity.
     */
    public ActionCallback(OnBoardingActivity target, Purchase argument) {
        kind = 5;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 4 serves onSkuDetailsResponse; the card's actual price is compared with each details
     * entry to pick the local currency.
     */
    public ActionCallback(OnBoardingActivity target, LifetimeOfferCard argument) {
        kind = 4;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 6 finishes the captured purchase in LifetimeOfferActivity once the acknowledgement
     * reports code 0.
     */
    public ActionCallback(LifetimeOfferActivity target, Purchase argument) {
        kind = 6;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 7 fills the show-price and cut-price labels of LifetimeOfferActivity from a details
     * list.
     */
    public ActionCallback(LifetimeOfferActivity target,
            com.freeit.java.models.response.billing.LifetimeOfferCard argument) {
        kind = 7;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 10 finishes the captured purchase in ProOffer1Activity after a code 0 acknowledgement.
     */
    public ActionCallback(ProOffer1Activity target, Purchase argument) {
        kind = 10;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 11 sets the purchase button text of ProOffer1Activity from the details entry that
     * matches the button's show price.
     */
    public ActionCallback(ProOffer1Activity target, ModelProButton argument) {
        kind = 11;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 12 finishes the captured purchase in ScratchCardOfferActivity after a code 0
     * acknowledgement.
     */
    public ActionCallback(ScratchCardOfferActivity target, Purchase argument) {
        kind = 12;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 13 finishes the captured purchase in SingleTimeOffer1Activity after a code 0
     * acknowledgement.
     */
    public ActionCallback(SingleTimeOffer1Activity target, Purchase argument) {
        kind = 13;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 14 fills the show-price and cut-price labels of SingleTimeOffer1Activity.
     */
    public ActionCallback(SingleTimeOffer1Activity target,
            com.freeit.java.models.response.billing.LifetimeOfferCard argument) {
        kind = 14;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 15 reaches the default branch of onAcknowledgePurchaseResponse, which casts the target
     * to SingleTimeOfferActivity.
     */
    public ActionCallback(SingleTimeOfferActivity target, Purchase argument) {
        kind = 15;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 16 reaches the default branch of onSkuDetailsResponse, which casts the target to
     * SingleTimeOfferActivity.
     */
    public ActionCallback(SingleTimeOfferActivity target,
            com.freeit.java.models.response.billing.LifetimeOfferCard argument) {
        kind = 16;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 29 pairs two ea.a_2.a_3 instances so that b() forwards one provider to both of them.
     */
    public ActionCallback(ea.a_2.a_3 target, ea.a_2.a_3 argument) {
        kind = 29;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 0 opens the detail screen from ProgramListActivity and takes the context and language
     * from that activity's fields.
     */
    public ActionCallback(ProgramListActivity target, ProgramCatalog argument) {
        kind = 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 18 is the branch of the no-argument execute() that passes the captured events to
     * uploader.c.m.
     */
    public ActionCallback(j4.g_2 target, Iterable argument) {
        kind = 18;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 19 is the default branch of the no-argument execute(); the map's keys are strings and
     * its values are Integer counts.
     */
    public ActionCallback(j4.g_2 target, Map argument) {
        kind = 19;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 20 makes invoke() pass master.h and the captured timeline to the player listener.
     */
    public ActionCallback(c0_2 target, a6.j_2 argument) {
        kind = 20;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 23 is meant for h(), which casts target to s_2 without looking at kind.
     */
    public ActionCallback(s_2 target, com.google.android.exoplayer2.x_2 argument) {
        kind = 23;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 24 makes invoke() call L() on the analytics listener; the exception is captured but not
     * read there.
     */
    public ActionCallback(t_2.a_2 target, PlaybackException argument) {
        kind = 24;
        this.target = target;
        this.argument = argument;
    }

    public ActionCallback(t_2.a_2 target, h0_2 argument) {
        kind = 26;
        this.target = target;
        this.argument = argument;
    }

    public ActionCallback(t_2.a_2 target, Metadata argument) {
        kind = 22;
        this.target = target;
        this.argument = argument;
    }

    public ActionCallback(t_2.a_2 target, w_2 argument) {
        kind = 27;
        this.target = target;
        this.argument = argument;
    }

    public ActionCallback(t_2.a_2 target, com.google.android.exoplayer2.x_2.b_2 argument) {
        kind = 28;
        this.target = target;
        this.argument = argument;
    }

    public ActionCallback(t_2.a_2 target, e6.l_2 argument) {
        kind = 25;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kinds 21 to 28, other than 23, are dispatched by invoke(); all of these take a t_2.a_2
     * target.
     */
    public ActionCallback(t_2.a_2 target, q4.c_2 argument) {
        kind = 21;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 8 finishes the captured purchase in BillingOfferActivity after a code 0
     * acknowledgement.
     */
    public ActionCallback(BillingOfferActivity target, Purchase argument) {
        kind = 8;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 9 fills the actual-price and cut-price labels of BillingOfferActivity and logs failed
     * lookups with the bare response code.
     */
    public ActionCallback(BillingOfferActivity target, LifetimeOfferCard argument) {
        kind = 9;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 17 serves execute(Realm); the list is filled and then updated in place, so the caller
     * can read the results from its own reference after the transaction.
     */
    public ActionCallback(LanguageProgressUpdater target, List argument) {
        kind = 17;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Picks the activity by kind and calls its handlePurchase with the captured Purchase only when
     * the result code is 0. Any other code returns without logging or retrying. Kinds not listed
     * fall to the default branch and are cast to SingleTimeOfferActivity.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult p0) {
        switch (kind) {
            case 5:
                OnBoardingActivity activity = (OnBoardingActivity) target;
                // handlePurchase runs only after this acknowledgement reports code 0; on a failed
                // acknowledgement the purchase is left unhandled.
                if (p0.a == 0) {
                    activity.handlePurchase((Purchase) argument);
                }
                break;
            case 6:
                LifetimeOfferActivity activity1 = (LifetimeOfferActivity) target;
                if (p0.a == 0) {
                    activity1.handlePurchase((Purchase) argument);
                }
                break;
            case 8:
                BillingOfferActivity activity2 = (BillingOfferActivity) target;
                if (p0.a == 0) {
                    activity2.handlePurchase((Purchase) argument);
                }
                break;
            case 10:
                ProOffer1Activity activity3 = (ProOffer1Activity) target;
                if (p0.a == 0) {
                    activity3.handlePurchase((Purchase) argument);
                }
                break;
            case 12:
                ScratchCardOfferActivity activity4 = (ScratchCardOfferActivity) target;
                if (p0.a == 0) {
                    activity4.handlePurchase((Purchase) argument);
                }
                break;
            case 13:
                SingleTimeOffer1Activity activity5 = (SingleTimeOffer1Activity) target;
                if (p0.a == 0) {
                    activity5.handlePurchase((Purchase) argument);
                }
                break;
            // Serves kind 15. Any other unlisted kind whose target is not a
            // SingleTimeOfferActivity throws ClassCastException here.
            default:
                SingleTimeOfferActivity activity6 = (SingleTimeOfferActivity) target;
                if (p0.a == 0) {
                    activity6.handlePurchase((Purchase) argument);
                }
                break;
        }
    }

    /**
     * Ignores kind and forwards the same provider first to target and then to argument. Only the
     * kind 29 constructor stores two ea.a_2.a_3 values, so with any other kind the casts can
     * throw.
     */
    @Override
    public void b(ea.b_2 provider) {
        ((ea.a_2.a_3) target).b(provider);
        ((ea.a_2.a_3) argument).b(provider);
    }

    /**
     * position is an index in the shown list. For kind 1, a position outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    @Override
    public void onItemClick(int position) {
        // Builds a ProgramDetailActivity intent from the item at position and starts it from the
        // captured activity. Kind 0 reads language data from the list activity, kind 1 from the
        // search activity together with a ModelProgram list, and every other kind uses the default
        // branch with a ProgramCatalog.
        switch (kind) {
            case 0:
                ProgramListActivity activity = (ProgramListActivity) target;
                ProgramCatalog programCatalog = (ProgramCatalog) argument;

                // Kind 0 builds the intent from activity.context and not from the activity itself,
                // but starts it through activity.startActivity.
                Intent intent = new Intent(activity.context, ProgramDetailActivity.class);
                intent.putExtra("languageId", activity.language.languageId);
                intent.putExtra("language", activity.language.getName());
                // Reads the category of the entry at position in the catalog's programList, so
                // position must be below that list's size. For example, position 2 needs at least
                // three entries.
                intent.putExtra("category", programCatalog.programList.get(position).getCategory());
                activity.startActivity(intent);
                break;
            // The default label is written before case 1, but a switch still matches kind 1 to its
            // own label; this branch gets kind 2 and any other unlisted kind.
            default:
                SearchProgramActivity searchActivity = (SearchProgramActivity) target;
                ProgramCatalog catalog = (ProgramCatalog) argument;
                Intent searchIntent = new Intent(searchActivity, ProgramDetailActivity.class);
                searchIntent.putExtra("languageId", searchActivity.languageId);
                searchIntent.putExtra("language", searchActivity.language);
                searchIntent.putExtra("category", catalog.programList.get(position).getCategory());
                searchActivity.startActivity(searchIntent);
                break;
            // Kind 1 reads the program straight from the captured list, so position indexes that
            // list and not a catalog.
            case 1:
                SearchProgramActivity resultActivity = (SearchProgramActivity) target;
                List programList = (List) argument;
                Intent resultIntent = new Intent(resultActivity, ProgramDetailActivity.class);
                resultIntent.putExtra("languageId", resultActivity.languageId);
                resultIntent.putExtra("language", resultActivity.language);
                // The same element is fetched twice, for the category and then for the name, so
                // the list must not change between the two calls.
                resultIntent.putExtra("category", ((ModelProgram) programList.get(position)).getCategory());
                resultIntent.putExtra("program.name", ((ModelProgram) programList.get(position)).getName());
                // Only this branch adds the skip extra and the program name; the other two
                // branches send the category alone.
                resultIntent.putExtra("skip", true);
                resultActivity.startActivity(resultIntent);
                break;
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List purchasesList) {
        // Handles a details reply per kind. A null or empty list skips the response code and takes
        // the failure path. On code 0 every entry is stored in the activity's skuDetailsMap under
        // b(), and entries whose sku equals one of the captured card's price strings update the
        // UI. Other codes are logged per kind.
        switch (kind) {
            case 4:
                OnBoardingActivity activity = (OnBoardingActivity) target;
                LifetimeOfferCard lifetimeOfferCard = (LifetimeOfferCard) argument;
                // Kind 4 does not log anything; a missing list calls onSkuDetailsUnavailable, and
                // a non-zero code with a non-empty list does nothing at all.
                if (purchasesList != null && !purchasesList.isEmpty()) {
                    int responseCode = result.a;
                    if (responseCode == 0) {
                        for (int j = 0; j < purchasesList.size(); j++) {
                            // sku and skuDetails come from the same entry, so the value compared
                            // below is the same key used for the map.
                            String sku = ((SkuDetails) purchasesList.get(j)).b();
                            SkuDetails skuDetails = (SkuDetails) purchasesList.get(j);
                            activity.skuDetailsMap.put(skuDetails.b(), skuDetails);
                            // With a null card every entry is still stored in the map, but no
                            // currency is chosen.
                            if (lifetimeOfferCard != null) {
                                // Kind 4 matches entries against the card's actual price, unlike
                                // kinds 7, 14 and 16, which match the show and cut prices.
                                if (sku.equals(lifetimeOfferCard.getActualPrice())) {
                                    // The currency code is read from the entry's JSON object with
                                    // optString, which does not throw when the key is absent. The
                                    // local pricing path runs only when the activity's
                                    // currencyCodes contains that code.
                                    if (activity.currencyCodes.contains(skuDetails.b.optString("price_currency_code"))) {
                                        // The trial flag is cleared and the currency code is
                                        // written under current_country before applyLocalPricing
                                        // is called, so both values are stored by the time that
                                        // call runs.
                                        PreferenceHelper.putBoolean("is.trial.period.enable", false);
                                        String countryCode = skuDetails.b.optString("price_currency_code");
                                        AppPreferences.getPreferences().edit().putString(
                                                "current_country", countryCode).apply();
                                        activity.applyLocalPricing();
                                    }
                                }
                            }
                        }
                        if (purchasesList.size() == 0) {
                            if (activity.currencyCodes.contains("INR")) {
                                AppPreferences.getPreferences().edit().putBoolean("is.trial.period.enable", false).apply();
                                AppPreferences.getPreferences().edit().putString("current_country", "INR").apply();
                                activity.applyLocalPricing();
                            }
                        }
                    }
                } else {
                    activity.onSkuDetailsUnavailable();
                }
                break;
            // Kind 7 fills the LifetimeOfferActivity labels. The else-if means each entry fills at
            // most one label, and if a card's show and cut prices are the same string only the
            // show-price label is set.
            case 7:
                LifetimeOfferActivity activity1 = (LifetimeOfferActivity) target;
                com.freeit.java.models.response.billing.LifetimeOfferCard lifetimeOfferCard1 = (com.freeit.java.models.response.billing.LifetimeOfferCard) argument;
                if (purchasesList != null && !purchasesList.isEmpty()) {
                    int responseCode = result.a;
                    if (responseCode == 0) {
                        for (int l = 0; l < purchasesList.size(); l++) {
                            String sku = ((SkuDetails) purchasesList.get(l)).b();
                            SkuDetails skuDetails = (SkuDetails) purchasesList.get(l);
                            activity1.skuDetailsMap.put(skuDetails.b(), skuDetails);
                            if (lifetimeOfferCard1 != null) {
                                if (sku.equals(lifetimeOfferCard1.getShowPrice())) {
                                    activity1.binding.textShowPrice.setText(skuDetails.a());
                                } else if (sku.equals(lifetimeOfferCard1.getCutPrice())) {
                                    activity1.binding.textCutPrice.setText(skuDetails.a());
                                }
                            }
                        }
                    } else {
                        // Each listed code from -3 to 8 gets its own named message. User
                        // cancellation (1) is logged as Cancelled instead of Error, and any
                        // unlisted code gets the generic message.
                        switch (responseCode) {
                            case -3:
                                activity1.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_TIMEOUT = " + responseCode
                                                + " Reason: The request has reached the maximum timeout before Google Play responds.");
                                break;
                            case -2:
                                activity1.logPurchaseEvent("Error", null, null,
                                        "In App - FEATURE_NOT_SUPPORTED = " + responseCode
                                                + " Reason: Requested feature is not supported by Play Store on the current device.");
                                break;
                            case -1:
                                activity1.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_DISCONNECTED = " + responseCode
                                                + " Reason: Play Store service is not connected now - potentially transient state.");
                                // The disconnect is logged first and then reconnectBilling is
                                // called; no other code in this switch attempts a reconnect.
                                activity1.reconnectBilling();
                                break;
                            case 1:
                                activity1.logPurchaseEvent("Cancelled", null, null,
                                        "In App - USER_CANCELED = " + responseCode
                                                + " Reason: User pressed back or canceled a dialog.");
                                break;
                            case 2:
                                activity1.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_UNAVAILABLE = " + responseCode
                                                + " Reason: Network connection is down.");
                                // Besides logging, a network failure (2) shows the
                                // connect_to_internet string to the user.
                                AppUtils.showMessage(activity1, activity1.getString(R.string.connect_to_internet), false, "", null, true);
                                break;
                            case 3:
                                activity1.logPurchaseEvent("Error", null, null,
                                        "In App - BILLING_UNAVAILABLE = " + responseCode
                                                + " Reason: Billing API version is not supported for the type requested.");
                                break;
                            case 4:
                                activity1.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_UNAVAILABLE = " + responseCode
                                                + " Reason: Requested product is not available for purchase.");
                                break;
                            case 5:
                                activity1.logPurchaseEvent("Error", null, null,
                                        "In App - DEVELOPER_ERROR = " + responseCode
                                                + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                                break;
                            case 6:
                                activity1.logPurchaseEvent("Error", null, null,
                                        "In App - ERROR = " + responseCode
                                                + " Reason: Fatal error during the API action.");
                                break;
                            case 7:
                                activity1.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_ALREADY_OWNED = " + responseCode
                                                + " Reason: Failure to purchase since item is already owned.");
                                break;
                            case 8:
                                activity1.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_NOT_OWNED = " + responseCode
                                                + " Reason: Failure to consume since item is not owned.");
                                break;
                            default:
                                activity1.logPurchaseEvent("Error", null, null, "In App - Purchase Error");
                                break;
                        }
                    }
                } else {
                    // A null or empty list is logged with the generic message whatever the
                    // response code is, so the named messages above are written only when the list
                    // has entries.
                    activity1.logPurchaseEvent("Error", null, null, "In App - Purchase Error");
                }
                break;
            // Kind 9 matches the actual and cut prices and, on failure, logs only the bare code.
            // For example, code 2 is logged as "In App responseCode = 2" with no message shown to
            // the user.
            case 9:
                BillingOfferActivity activity2 = (BillingOfferActivity) target;
                LifetimeOfferCard lifetimeOfferCard2 = (LifetimeOfferCard) argument;
                if (purchasesList != null && !purchasesList.isEmpty()) {
                    int responseCode = result.a;
                    if (responseCode == 0) {
                        for (int l = 0; l < purchasesList.size(); l++) {
                            String sku = ((SkuDetails) purchasesList.get(l)).b();
                            SkuDetails skuDetails = (SkuDetails) purchasesList.get(l);
                            activity2.skuDetailsMap.put(skuDetails.b(), skuDetails);
                            if (lifetimeOfferCard2 != null) {
                                if (sku.equals(lifetimeOfferCard2.getActualPrice())) {
                                    activity2.binding.textActualPrice.setText(skuDetails.a());
                                } else if (sku.equals(lifetimeOfferCard2.getCutPrice())) {
                                    activity2.binding.textCutPrice.setText(skuDetails.a());
                                }
                            }
                        }
                    } else {
                        activity2.logPurchaseEvent("Error", null, null,
                                "In App responseCode = " + responseCode);
                        // Of the failure codes, only -1 makes kind 9 reconnect.
                        if (responseCode == -1) {
                            activity2.reconnectBilling();
                        }
                    }
                } else {
                    activity2.logPurchaseEvent("Error", null, null, "In App - Purchase Error");
                }
                break;
            // Kind 11 updates a single button instead of two labels; only the entry whose sku
            // equals the captured button's show price changes it.
            case 11:
                ProOffer1Activity activity3 = (ProOffer1Activity) target;
                ModelProButton modelProButton = (ModelProButton) argument;
                if (purchasesList != null && !purchasesList.isEmpty()) {
                    int responseCode = result.a;
                    if (responseCode == 0) {
                        for (int m = 0; m < purchasesList.size(); m++) {
                            String sku = ((SkuDetails) purchasesList.get(m)).b();
                            SkuDetails skuDetails = (SkuDetails) purchasesList.get(m);
                            activity3.skuDetailsMap.put(skuDetails.b(), skuDetails);
                            if (modelProButton != null) {
                                if (sku.equals(modelProButton.getShowPrice())) {
                                    // The matching uses the captured ModelProButton, but the label
                                    // text comes from activity3.offerData. The button text and
                                    // skuDetails.a() are joined with one space, so "Buy now" and a
                                    // value V give "Buy now V", and the result is parsed as HTML.
                                    activity3.binding.btnPurchase.setText(Html.fromHtml(String.format("%s %s", activity3.offerData.getModelProButton().getButtonText(), skuDetails.a())));
                                }
                            }
                        }
                    } else {
                        // Same code table as kind 7: -1 also reconnects and 2 also shows the
                        // connect_to_internet message.
                        switch (responseCode) {
                            case -3:
                                activity3.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_TIMEOUT = " + responseCode
                                                + " Reason: The request has reached the maximum timeout before Google Play responds.");
                                break;
                            case -2:
                                activity3.logPurchaseEvent("Error", null, null,
                                        "In App - FEATURE_NOT_SUPPORTED = " + responseCode
                                                + " Reason: Requested feature is not supported by Play Store on the current device.");
                                break;
                            case -1:
                                activity3.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_DISCONNECTED = " + responseCode
                                                + " Reason: Play Store service is not connected now - potentially transient state.");
                                activity3.reconnectBilling();
                                break;
                            case 1:
                                activity3.logPurchaseEvent("Cancelled", null, null,
                                        "In App - USER_CANCELED = " + responseCode
                                                + " Reason: User pressed back or canceled a dialog.");
                                break;
                            case 2:
                                activity3.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_UNAVAILABLE = " + responseCode
                                                + " Reason: Network connection is down.");
                                AppUtils.showMessage(activity3, activity3.getString(R.string.connect_to_internet), false, "", null, true);
                                break;
                            case 3:
                                activity3.logPurchaseEvent("Error", null, null,
                                        "In App - BILLING_UNAVAILABLE = " + responseCode
                                                + " Reason: Billing API version is not supported for the type requested.");
                                break;
                            case 4:
                                activity3.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_UNAVAILABLE = " + responseCode
                                                + " Reason: Requested product is not available for purchase.");
                                break;
                            case 5:
                                activity3.logPurchaseEvent("Error", null, null,
                                        "In App - DEVELOPER_ERROR = " + responseCode
                                                + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                                break;
                            case 6:
                                activity3.logPurchaseEvent("Error", null, null,
                                        "In App - ERROR = " + responseCode
                                                + " Reason: Fatal error during the API action.");
                                break;
                            case 7:
                                activity3.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_ALREADY_OWNED = " + responseCode
                                                + " Reason: Failure to purchase since item is already owned.");
                                break;
                            case 8:
                                activity3.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_NOT_OWNED = " + responseCode
                                                + " Reason: Failure to consume since item is not owned.");
                                break;
                            default:
                                activity3.logPurchaseEvent("Error", null, null, "In App - Purchase Error");
                                break;
                        }
                    }
                } else {
                    // As in kind 7, an empty or null list logs only the generic message.
                    activity3.logPurchaseEvent("Error", null, null, "In App - Purchase Error");
                }
                break;
            // Kind 14 repeats kind 7's label and error handling for SingleTimeOffer1Activity.
            case 14:
                SingleTimeOffer1Activity activity4 = (SingleTimeOffer1Activity) target;
                com.freeit.java.models.response.billing.LifetimeOfferCard lifetimeOfferCard3 = (com.freeit.java.models.response.billing.LifetimeOfferCard) argument;
                if (purchasesList != null && !purchasesList.isEmpty()) {
                    int responseCode = result.a;
                    if (responseCode == 0) {
                        for (int n = 0; n < purchasesList.size(); n++) {
                            String sku = ((SkuDetails) purchasesList.get(n)).b();
                            SkuDetails skuDetails = (SkuDetails) purchasesList.get(n);
                            activity4.skuDetailsMap.put(skuDetails.b(), skuDetails);
                            if (lifetimeOfferCard3 != null) {
                                if (sku.equals(lifetimeOfferCard3.getShowPrice())) {
                                    activity4.binding.textShowPrice.setText(skuDetails.a());
                                } else if (sku.equals(lifetimeOfferCard3.getCutPrice())) {
                                    activity4.binding.textCutPrice.setText(skuDetails.a());
                                }
                            }
                        }
                    } else {
                        switch (responseCode) {
                            case -3:
                                activity4.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_TIMEOUT = " + responseCode
                                                + " Reason: The request has reached the maximum timeout before Google Play responds.");
                                break;
                            case -2:
                                activity4.logPurchaseEvent("Error", null, null,
                                        "In App - FEATURE_NOT_SUPPORTED = " + responseCode
                                                + " Reason: Requested feature is not supported by Play Store on the current device.");
                                break;
                            case -1:
                                activity4.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_DISCONNECTED = " + responseCode
                                                + " Reason: Play Store service is not connected now - potentially transient state.");
                                activity4.reconnectBilling();
                                break;
                            case 1:
                                activity4.logPurchaseEvent("Cancelled", null, null,
                                        "In App - USER_CANCELED = " + responseCode
                                                + " Reason: User pressed back or canceled a dialog.");
                                break;
                            case 2:
                                activity4.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_UNAVAILABLE = " + responseCode
                                                + " Reason: Network connection is down.");
                                AppUtils.showMessage(activity4, activity4.getString(R.string.connect_to_internet), false, "", null, true);
                                break;
                            case 3:
                                activity4.logPurchaseEvent("Error", null, null,
                                        "In App - BILLING_UNAVAILABLE = " + responseCode
                                                + " Reason: Billing API version is not supported for the type requested.");
                                break;
                            case 4:
                                activity4.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_UNAVAILABLE = " + responseCode
                                                + " Reason: Requested product is not available for purchase.");
                                break;
                            case 5:
                                activity4.logPurchaseEvent("Error", null, null,
                                        "In App - DEVELOPER_ERROR = " + responseCode
                                                + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                                break;
                            case 6:
                                activity4.logPurchaseEvent("Error", null, null,
                                        "In App - ERROR = " + responseCode
                                                + " Reason: Fatal error during the API action.");
                                break;
                            case 7:
                                activity4.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_ALREADY_OWNED = " + responseCode
                                                + " Reason: Failure to purchase since item is already owned.");
                                break;
                            case 8:
                                activity4.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_NOT_OWNED = " + responseCode
                                                + " Reason: Failure to consume since item is not owned.");
                                break;
                            default:
                                activity4.logPurchaseEvent("Error", null, null, "In App - Purchase Error");
                                break;
                        }
                    }
                } else {
                    activity4.logPurchaseEvent("Error", null, null, "In App - Purchase Error");
                }
                break;
            // Serves kind 16; any unlisted kind whose target is not a SingleTimeOfferActivity
            // throws ClassCastException at this cast.
            default:
                SingleTimeOfferActivity activity5 = (SingleTimeOfferActivity) target;
                com.freeit.java.models.response.billing.LifetimeOfferCard lifetimeOfferCard4 = (com.freeit.java.models.response.billing.LifetimeOfferCard) argument;
                if (purchasesList != null && !purchasesList.isEmpty()) {
                    int responseCode = result.a;
                    if (responseCode == 0) {
                        for (int o = 0; o < purchasesList.size(); o++) {
                            String sku = ((SkuDetails) purchasesList.get(o)).b();
                            SkuDetails skuDetails = (SkuDetails) purchasesList.get(o);
                            activity5.skuDetailsMap.put(skuDetails.b(), skuDetails);
                            if (lifetimeOfferCard4 != null) {
                                if (sku.equals(lifetimeOfferCard4.getShowPrice())) {
                                    activity5.binding.textShowPrice.setText(skuDetails.a());
                                } else if (sku.equals(lifetimeOfferCard4.getCutPrice())) {
                                    activity5.binding.textCutPrice.setText(skuDetails.a());
                                }
                            }
                        }
                    } else {
                        switch (responseCode) {
                            case -3:
                                activity5.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_TIMEOUT = " + responseCode
                                                + " Reason: The request has reached the maximum timeout before Google Play responds.");
                                break;
                            case -2:
                                activity5.logPurchaseEvent("Error", null, null,
                                        "In App - FEATURE_NOT_SUPPORTED = " + responseCode
                                                + " Reason: Requested feature is not supported by Play Store on the current device.");
                                break;
                            case -1:
                                activity5.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_DISCONNECTED = " + responseCode
                                                + " Reason: Play Store service is not connected now - potentially transient state.");
                                activity5.reconnectBilling();
                                break;
                            case 1:
                                activity5.logPurchaseEvent("Cancelled", null, null,
                                        "In App - USER_CANCELED = " + responseCode
                                                + " Reason: User pressed back or canceled a dialog.");
                                break;
                            case 2:
                                activity5.logPurchaseEvent("Error", null, null,
                                        "In App - SERVICE_UNAVAILABLE = " + responseCode
                                                + " Reason: Network connection is down.");
                                AppUtils.showMessage(activity5, activity5.getString(R.string.connect_to_internet), false, "", null, true);
                                break;
                            case 3:
                                activity5.logPurchaseEvent("Error", null, null,
                                        "In App - BILLING_UNAVAILABLE = " + responseCode
                                                + " Reason: Billing API version is not supported for the type requested.");
                                break;
                            case 4:
                                activity5.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_UNAVAILABLE = " + responseCode
                                                + " Reason: Requested product is not available for purchase.");
                                break;
                            case 5:
                                activity5.logPurchaseEvent("Error", null, null,
                                        "In App - DEVELOPER_ERROR = " + responseCode
                                                + " Reason: Invalid arguments provided to the API. Application not correctly signed or set up for In-app Billing in Google Play.");
                                break;
                            case 6:
                                activity5.logPurchaseEvent("Error", null, null,
                                        "In App - ERROR = " + responseCode
                                                + " Reason: Fatal error during the API action.");
                                break;
                            case 7:
                                activity5.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_ALREADY_OWNED = " + responseCode
                                                + " Reason: Failure to purchase since item is already owned.");
                                break;
                            case 8:
                                activity5.logPurchaseEvent("Error", null, null,
                                        "In App - ITEM_NOT_OWNED = " + responseCode
                                                + " Reason: Failure to consume since item is not owned.");
                                break;
                            default:
                                activity5.logPurchaseEvent("Error", null, null, "In App - Purchase Error");
                                break;
                        }
                    }
                } else {
                    activity5.logPurchaseEvent("Error", null, null, "In App - Purchase Error");
                }
                break;
        }
    }

    /**
     * Ignores both o and kind. Parses the remote config string stored under n_hack_data as JSON
     * and passes the whole root object on as a string, either for later delivery or for display
     * now.
     */
    @Override
    public void onSuccess(Object o) {
        TransparentActivity context = (TransparentActivity) target;
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) argument;
        // c() is called on the config before the value is read.
        firebaseRemoteConfig.c();
        String notificationData = firebaseRemoteConfig.h("n_hack_data");
        try {
            // The expected shape is root.data.message.<root.type>.show_time. For example, with
            // type "promo" the time is read from data.message.promo.show_time. A missing key or
            // text that is not JSON throws, the catch prints it, and no notification is scheduled
            // or shown.
            JSONObject rootObject = new JSONObject(notificationData);
            JSONObject dataJsonObject = rootObject.getJSONObject("data");
            JSONObject messageJsonObject = dataJsonObject.getJSONObject("message");
            JSONObject typeJsonObject = messageJsonObject.getJSONObject(rootObject.getString("type"));
            // A show_time later than the server time schedules the notification. An equal or
            // earlier time shows it at once.
            if (typeJsonObject.getLong("show_time") > AppUtils.getServerTime()) {
                NotificationHelper.scheduleNotification(context.getApplicationContext(), rootObject.toString());
            } else {
                NotificationHelper.showNotification(context.getApplicationContext(), rootObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores kind and runs inside a Realm transaction. It appends the languages from the learning
     * query to the captured list, then for each non-null course language stores a progress
     * percentage and the name of the first matching subtopic. Languages that are null or not a
     * course are left unchanged.
     */
    @Override
    public void execute(Realm realm) {
        LanguageProgressUpdater updater = (LanguageProgressUpdater) target;
        List languageList = (List) argument;
        realm.b();
        RealmQuery<ModelLanguage> languageRealmQuery = new RealmQuery<>(realm, ModelLanguage.class);
        languageRealmQuery.e("learning", true);
        // addAll appends to whatever the captured list already holds, and the loop below also
        // processes those earlier entries.
        languageList.addAll(realm.x(languageRealmQuery.h()));
        for (ModelLanguage language : (List<ModelLanguage>) languageList) {
            if (language != null && language.isCourse()) {
                int languageId = language.getLanguageId();

                RealmQuery courseCountQuery = RealmQueries.query(realm, realm, ModelCourse.class);
                courseCountQuery.f("languageId", languageId);
                // The course count is taken first. The visited condition is then added to the same
                // query object, and the second count is taken after that.
                int total = (int) courseCountQuery.c();
                courseCountQuery.e("visited", true);
                int visitedSize = (int) courseCountQuery.c();
                int completed = 0;
                // Integer division truncates: with 3 visited out of 8 courses, 300 / 8 gives 37.
                // When total is 0, completed stays 0 and no division happens.
                if (total != 0) {
                    completed = visitedSize * 100 / total;
                }

                // Fall back to the progress synced for the logged-in user
                if (completed == 0) {
                    LanguageItem languageItem = null;
                    LoginData loginData = SessionManager.getInstance().getLoginData();
                    // Without login data or a status list, languageItem stays null and the
                    // progress remains 0. When several items share the language id, the first one
                    // found wins.
                    if (loginData != null) {
                        List<LanguageItem> list = loginData.getUserCurrentStatus();
                        if (list != null) {
                            for (LanguageItem item : list) {
                                if (item.getLanguageId() == languageId) {
                                    languageItem = item;
                                    break;
                                }
                            }
                        }
                    }

                    if (languageItem != null) {
                        int totalTopics = languageItem.getTotalTopics();
                        // Topics before the current sequence count as visited, never below 0. For
                        // example, sequence 5 with 20 topics gives 4 * 100 / 20 = 20, and sequence
                        // 0 gives max(-1, 0) = 0.
                        int visitedTopics = Math.max(languageItem.getCurrentCourseSequence() - 1, 0);
                        // A status with zero total topics keeps completed at 0 instead of dividing
                        // by zero.
                        if (totalTopics != 0)
                            completed = visitedTopics * 100 / totalTopics;
                    }
                }

                // Progress is set before the subtopic lookup, so a failure in the lookup below
                // still leaves the computed progress on the language.
                language.setProgress(completed);
                // Stays empty when no matching course or subtopic is found or when the lookup
                // throws.
                String ongoingSubtopic = "";
                try {
                    realm.b();
                    RealmQuery<ModelCourse> courseRealmQuery = new RealmQuery<>(realm, ModelCourse.class);
                    courseRealmQuery.f("languageId", languageId);
                    courseRealmQuery.e("visited", false);
                    courseRealmQuery.e("learning", true);
                    ModelCourse course = courseRealmQuery.i();

                    // With assertions disabled, a null course makes the next statement throw
                    // NullPointerException, which the catch below absorbs, so ongoingSubtopic
                    // stays empty.
                    assert course != null;
                    RealmQuery<ModelSubtopic> subtopicRealmQuery = course.getModelSubtopics().n();
                    subtopicRealmQuery.e("visited", false);
                    subtopicRealmQuery.e("learning", true);
                    // Only a non-null subtopic changes the name; otherwise the empty default is
                    // kept.
                    ModelSubtopic modelSubtopic = subtopicRealmQuery.i();
                    if (modelSubtopic != null) {
                        ongoingSubtopic = modelSubtopic.getSubtopicName();
                    }
                } catch (Exception ignored) {
                }

                // The subtopic is set only after the try block has finished, and realm.B then
                // receives the language carrying both new values.
                language.setOngoingSubtopic(ongoingSubtopic);
                realm.B(language);
            }
        }
    }

    /**
     * Casts target to j4.g_2 for both kinds and always returns null. Kind 18 hands the whole
     * captured Iterable to uploader.c.m in one call. Every other kind runs the default branch
     * below.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 18:
                j4.g_2 uploader = (j4.g_2) target;
                Iterable events = (Iterable) argument;
                uploader.c.m(events);
                return null;
            // The default branch is kind 19, whose argument maps each payload to its dropped count.
            default:
                uploader = (j4.g_2) target;
                Map<String, Integer> droppedCounts = (Map<String, Integer>) argument;
                // Makes one call per map entry, passing the count, the INVALID_PAYLOD value and
                // the key in that order. An empty map makes no calls.
                for (Map.Entry<String, Integer> entry : droppedCounts.entrySet()) {
                    uploader.i.c(entry.getValue(), h4.c_2.a_2.INVALID_PAYLOD, entry.getKey());
                }
                return null;
        }
    }

    /**
     * Ignores kind and expects the kind 23 constructor: target must be an s_2 and argument an
     * exoplayer x_2, and listener must be a t_2.
     */
    @Override
    public void h(Object listener, d6.l_2 flags) {
        s_2 collector = (s_2) target;
        com.google.android.exoplayer2.x_2 player = (com.google.android.exoplayer2.x_2) argument;
        t_2 analyticsListener = (t_2) listener;
        // The event times are read from the collector's shared array, and the copy below is filled
        // in flag order.
        SparseArray<t_2.a_2> eventTimes = collector.o;
        // The array is sized to the number of flags, which is also the loop bound.
        SparseArray<t_2.a_2> flagEventTimes = new SparseArray<>(flags.c());
        for (int i = 0; i < flags.c(); i++) {
            int flag = flags.b(i);
            t_2.a_2 eventTime = eventTimes.get(flag);
            // Every flag must have an event time registered in collector.o. A missing one throws
            // NullPointerException here, before analyticsListener.M() runs.
            Objects.requireNonNull(eventTime);
            flagEventTimes.append(flag, eventTime);
        }
        // Called only after every flag has been checked, so a single missing event time prevents
        // this call.
        analyticsListener.M();
    }

    /**
     * Dispatches on kind 20 to 28 except 23, which belongs to h(). Each branch casts listener and
     * calls one or two of its methods. Kind 28 and any other unlisted kind take the default
     * branch, which casts target to t_2.a_2 and argument to x_2.b_2.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 20:
                c0_2 master = (c0_2) this.target;
                a6.j_2 timeline = (a6.j_2) this.argument;
                com.google.android.exoplayer2.x_2.c_2 playerListener = (com.google.android.exoplayer2.x_2.c_2) listener;
                // Kind 20 is the only branch that casts listener to x_2.c_2 instead of t_2. It
                // passes master.h together with the captured timeline.
                playerListener.w(master.h, timeline);
                return;

            case 21:
                // Kinds 21, 22, 24, 26 and 27 read neither target nor argument; they differ only
                // in which single listener method they call.
                t_2 analyticsListener = (t_2) listener;
                analyticsListener.d0();
                return;

            case 22:
                analyticsListener = (t_2) listener;
                analyticsListener.j0();
                return;
            case 24:
                analyticsListener = (t_2) listener;
                analyticsListener.L();
                return;

            // Kind 25 calls r0() and then r() on the same listener, in that order.
            case 25:
                e6.l_2 trackSelectionParameters = (e6.l_2) this.argument;
                analyticsListener = (t_2) listener;
                analyticsListener.r0();
                int mode = trackSelectionParameters.k;
                analyticsListener.r();
                return;

            case 26:
                analyticsListener = (t_2) listener;
                analyticsListener.i();
                return;

            case 27:
                analyticsListener = (t_2) listener;
                analyticsListener.K();
                return;

            // Serves kind 28; a kind routed here whose target is not a t_2.a_2 throws
            // ClassCastException before S() is reached.
            default:
                t_2.a_2 eventTime = (t_2.a_2) this.target;
                com.google.android.exoplayer2.x_2.b_2 events = (com.google.android.exoplayer2.x_2.b_2) this.argument;
                analyticsListener = (t_2) listener;
                analyticsListener.S();
                return;
        }
    }
}
