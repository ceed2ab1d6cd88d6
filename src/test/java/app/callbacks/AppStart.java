/*
 * Robolectric run that drives the app end to end without a device. The default Realm, the billing
 * catalog and remote config are shared by every screen, so all seeding happens before the first
 * screen is built. Screens run in order: program list, search, and program detail fed by the
 * search click; then the notification screen; then every billing screen. The run ends by calling
 * the progress updater and printing each language's progress and ongoing subtopic.
 */
package app.callbacks;

import static org.robolectric.Shadows.shadowOf;

import ab.java.programming.R;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.freeit.java.models.course.ModelCourse;
import com.freeit.java.models.course.programs.ModelProgram;
import com.freeit.java.models.language.ModelLanguage;
import com.freeit.java.models.pro.ModelOfferData;
import com.freeit.java.models.pro.billing.LifetimeOfferCard;
import com.freeit.java.modules.course.programs.ProgramDetailActivity;
import com.freeit.java.modules.course.programs.SearchProgramActivity;
import com.freeit.java.modules.notification.TransparentActivity;
import com.freeit.java.modules.onboarding.OnBoardingActivity;
import com.freeit.java.modules.pro.LifetimeOfferActivity;
import com.freeit.java.modules.pro.ProOffer1Activity;
import com.freeit.java.modules.pro.ScratchCardOfferActivity;
import com.freeit.java.modules.pro.SingleTimeOffer1Activity;
import com.freeit.java.modules.pro.SingleTimeOfferActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import io.realm.Realm;

import offer.BillingOfferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import progress.LanguageProgressUpdater;

/** The start: seeds sample content, starts each screen with the intent it reads, prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Gson gson = new Gson();
        Realm realm = Realm.getDefaultInstance();
        // Clearing first stops data left by earlier runs from adding languages or programs.
        realm.deleteAll();
        realm.B(gson.fromJson("{languageId:1,name:'Java',course:true,learning:true}", ModelLanguage.class));
        for (int i = 0; i < 4; i++) {
            // Only the first of the four courses is marked visited, and each has one subtopic,
            // named Topic 1.1 through Topic 4.1.
            realm.B(gson.fromJson("{languageId:1,learning:true,visited:" + (i == 0) + ",modelSubtopics:"
                    + "[{subtopicName:'Topic " + (i + 1) + ".1',learning:true}]}", ModelCourse.class));
        }
        // Two programs share Sorting, which gives the category filter on the detail screen
        // something to narrow.
        for (ModelProgram program : gson.fromJson("[{languageId:1,name:'Hello World',category:'Basics'},"
                + "{languageId:1,name:'Bubble Sort',category:'Sorting'},{languageId:1,name:'Quick Sort',category:'Sorting'}]",
                ModelProgram[].class)) {
            realm.B(program);
        }
        // Product ids line up with the card fields below: pro.lifetime at ₹799 and pro.cut at
        // ₹1599.
        BillingClient.CATALOG.add(new SkuDetails("{productId:'pro.lifetime',price:'₹799',price_currency_code:'INR'}"));
        BillingClient.CATALOG.add(new SkuDetails("{productId:'pro.cut',price:'₹1599',price_currency_code:'INR'}"));
        // The type is offer, so the notification helper reads data.message.offer; show_time is the
        // current time.
        FirebaseRemoteConfig.getInstance().serverValues.put("n_hack_data", "{type:'offer',data:{message:{offer:"
                + "{show_time:" + System.currentTimeMillis() + ",title:'Half price',body:'Pro for ₹799 today'}}}}");

        ProgramListActivity programs = Robolectric.buildActivity(ProgramListActivity.class,
                new Intent().putExtra("languageId", 1)).setup().get();
        // Clicks the second of three rows; show then prints any activity the click started.
        programs.getListView().performItemClick(null, 1, 1);
        show(programs);
        SearchProgramActivity search = show(Robolectric.buildActivity(SearchProgramActivity.class,
                new Intent().putExtra("languageId", 1).putExtra("language", "Java")).setup().get());
        ((EditText) search.findViewById(R.id.etSearch)).setText("Quick");
        // The Quick text set above leaves only Quick Sort, so position 0 is that program.
        search.getListView().performItemClick(null, 0, 0);
        // peek leaves the intent queued, so show(search) still reports it, and the same intent
        // then starts the detail screen.
        Intent detail = shadowOf(search).peekNextStartedActivity();
        show(search);
        show(Robolectric.buildActivity(ProgramDetailActivity.class, detail).setup().get());

        show(Robolectric.buildActivity(TransparentActivity.class).setup().get());
        // Reads back whatever notifications the fetch led to, from the shadow notification
        // manager.
        for (Notification notification : shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("  notification: " + notification.extras.get(Notification.EXTRA_TITLE) + " / "
                    + notification.extras.get(Notification.EXTRA_TEXT));
        }

        // The card fields hold product ids, not prices, matching the catalog entries above.
        LifetimeOfferCard proCard = gson.fromJson("{actualPrice:'pro.lifetime',cutPrice:'pro.cut'}", LifetimeOfferCard.class);
        Intent proIntent = new Intent().putExtra("card", proCard);
        // The offer card screens read the other LifetimeOfferCard type, which has showPrice in
        // place of actualPrice, so they get their own intent.
        Intent offerIntent = new Intent().putExtra("card", gson.fromJson("{showPrice:'pro.lifetime',cutPrice:'pro.cut'}",
                com.freeit.java.models.response.billing.LifetimeOfferCard.class));
        // Each row pairs a screen with the intent it reads; ScratchCardOfferActivity reads no
        // extras, and ProOffer1Activity gets offerData instead of card.
        Object[][] screens = {{OnBoardingActivity.class, proIntent}, {BillingOfferActivity.class, proIntent},
                {LifetimeOfferActivity.class, offerIntent}, {SingleTimeOffer1Activity.class, offerIntent},
                {SingleTimeOfferActivity.class, offerIntent}, {ScratchCardOfferActivity.class, new Intent()},
                {ProOffer1Activity.class, new Intent().putExtra("offerData", gson.fromJson(
                        "{modelProButton:{showPrice:'pro.lifetime',buttonText:'Go Pro for'}}", ModelOfferData.class))}};
        for (Object[] screen : screens) {
            // setup runs create through resume, including onPostCreate, so each billing screen
            // connects and queries before it is printed.
            show(Robolectric.buildActivity((Class<? extends Activity>) screen[0], (Intent) screen[1]).setup().get());
        }

        System.out.println("== LanguageProgressUpdater");
        // Runs after every screen, against the same seeded language and courses.
        for (ModelLanguage language : new LanguageProgressUpdater().update()) {
            System.out.println("  " + language.getName() + ": " + language.getProgress() + "%, ongoing "
                    + language.getOngoingSubtopic());
        }
    }

    /**
     * Recursive printer that returns its argument so it can wrap a build call. An activity prints
     * its name, drains the main looper, walks its window's views and lists the extras of the next
     * started activity as JSON. A non-empty TextView prints its text, and a ViewGroup recurses
     * into its children.
     */
    private static <T> T show(T node) {
        if (node instanceof Activity) {
            Activity screen = (Activity) node;
            // Marks screens that called finish, such as TransparentActivity, which finishes in
            // onCreate.
            System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
            // Idling first lets posted work, such as billing callbacks, update the views before
            // they are printed.
            shadowOf(Looper.getMainLooper()).idle();
            show(screen.getWindow().getDecorView());
            // get removes the intent from the queue, so each started activity is reported once.
            Intent opened = shadowOf(screen).getNextStartedActivity();
            if (opened != null) {
                System.out.println("  opened " + opened.getComponent().getShortClassName() + " with");
                for (String key : opened.getExtras().keySet()) {
                    System.out.println("    " + key + " = " + new Gson().toJson(opened.getExtras().get(key)));
                }
            }
        } else if (node instanceof TextView && ((TextView) node).length() > 0) {
            // A Button is a TextView, so button labels print here too; empty text views print
            // nothing.
            System.out.println("  " + ((TextView) node).getText());
        } else if (node instanceof ViewGroup) {
            // Children are visited in index order, so the output follows the layout's view order.
            for (int i = 0; i < ((ViewGroup) node).getChildCount(); i++) {
                show(((ViewGroup) node).getChildAt(i));
            }
        }
        return node;
    }
}
