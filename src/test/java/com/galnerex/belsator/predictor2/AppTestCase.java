/*
 * Base class for Robolectric tests that run the whole app against a local StubServer. Before each
 * test it starts the server on a free port, points the app at it through the server.url system
 * property and clears static app state so that nothing carries over from an earlier test; after
 * each test the server stops. The static helpers start the main activity, or put members and
 * purchases on the server through the same HTTP form posts the app makes.
 */
package com.galnerex.belsator.predictor2;

import app.belsator.data.DataWrapper;
import app.casino.ServiceHolder;
import app.main.AppConfig;
import app.network.ApiRequest;

import crypto.CipherUtils;

import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Base of the tests that run the app: a fresh server stand-in and fresh app state per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the port actually chosen is read back on the
        // next line.
        server = StubServer.start(0);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        // Clearing these static fields keeps instances and values built during an earlier test,
        // against an earlier server, out of this one.
        ServiceHolder.instance = null;
        DataWrapper.sharedInstance = null;
        // Fixed validity values give every test the same start; MainActivityTest expects the
        // header to show this one in the expired colour.
        AppConfig.inAppValidDate = "20210101000000";
        AppConfig.subValidDate = null;
        CipherUtils.key = "";
        CipherUtils.subState = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app on its main screen and lets the first server replies arrive. */
    protected static MainActivity start() {
        // setup runs create, start and resume; settle then lets replies posted back to the main
        // looper be handled before the caller looks at the screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Launcher.settle();
        return activity;
    }

    /** Registers a member with the server stand-in, as the register screen would. */
    protected static JSONObject register(String email, String password, String nickname) throws Exception {
        String key = "test-key";
        String xml = "<com.galnerex.casino.pojo.Member><email>" + email + "</email><password>" + password
                + "</password><nickname>" + nickname + "</nickname><pushKey>token</pushKey></com.galnerex.casino.pojo.Member>";
        TreeMap<String, String> form = new TreeMap<>();
        form.put("secureKey", key);
        // The member XML is encrypted with the same key that is sent beside it in the form;
        // TreeMap keeps the form fields sorted by name.
        form.put("xmlMessage", CipherUtils.encrypt(xml, key));
        return new JSONObject(ApiRequest.post("http://host/predictor/belsator/index/register", form));
    }

    /** A member registered on another device (password "secret"), naming referrer, when not null, as theirs. */
    protected static void member(String email, String referrer) throws Exception {
        // The nickname is the part of the email before '@'; an email without '@' makes indexOf
        // return -1 and substring throw.
        register(email, "secret", email.substring(0, email.indexOf('@')));
        if (referrer == null) return;
        TreeMap<String, String> form = new TreeMap<>();
        form.put("email", email);
        form.put("name", referrer);
        ApiRequest.post("http://host/predictor/belsator/index/referrer/add", form);
    }

    /** Records a paid one-day pass for the member with the server stand-in, as the purchase screen uploads one. */
    protected static void paid(String email) throws Exception {
        String xml = "<com.galnerex.casino.pojo.BelsatorPurchaseHistory><email>" + email + "</email><purchaseOrderId>GPA.test-"
                + email + "</purchaseOrderId><purchaseState>1</purchaseState><billingResponseCode>0</billingResponseCode>"
                + "<purchaseSku>one.day</purchaseSku></com.galnerex.casino.pojo.BelsatorPurchaseHistory>";
        TreeMap<String, String> form = new TreeMap<>();
        form.put("email", email);
        // Unlike register, the purchase XML is encrypted with CipherUtils.KEY and no key is sent
        // in the form.
        form.put("xmlMessage", CipherUtils.encrypt(xml, CipherUtils.KEY));
        ApiRequest.post("http://host/predictor/belsator/mobile7/purchase/inapp", form);
    }

    /** A registered member whose login this device keeps. */
    protected static void loggedIn(String email, String nickname) throws Exception {
        register(email, "secret", nickname);
        // Saving email and nickname as settings is what the app finds as a kept login, so this
        // must run before start.
        ServiceHolder.saveSetting("email", email);
        ServiceHolder.saveSetting("nickname", nickname);
    }
}
