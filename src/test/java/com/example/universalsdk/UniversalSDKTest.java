/*
 * Robolectric tests that drive the SDK end to end against the loopback BackEnd. Each test starts a
 * plain game activity, calls init, waits for the init reply, and then clicks through the real SDK
 * screens. Work runs on real threads, so the helpers poll while idling the main looper.
 * CommonStatus and BackEnd are shared for the whole run, so state such as a changed password
 * carries between tests.
 */
package com.example.universalsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import backend.BackEnd;
import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Resource.MResource;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UniversalSDKTest {
    private final CommonStatus status = CommonStatus.getInstance();
    private final AtomicReference<Boolean> answer = new AtomicReference<>();
    private Activity game;
    private UniversalActivity screen;

    @Before
    public void startGame() throws Exception {
        // Cleared so a pay before login is refused, whatever an earlier test logged in.
        status.getUserStatus().setUserToken(null);
        game = Robolectric.setupActivity(Activity.class);
        // BackEnd.start binds only once, on the host and port of server_url.
        BackEnd.start(game.getString(MResource.getIdByName(game, "string", "server_url")));
        UniversalSDK.getInstance().init(game);
        await(() -> status.getSdkResources().getInitMapper() != null);
    }

    void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times, 50 ms apart (about 10 seconds) before failing. Each round idles
        // the main looper so that posted UI work runs.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue(i < 200);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    View find(String id) {
        return screen.findViewById(MResource.getIdByName(screen, "id", id));
    }

    // Then awaits the toast or view named first.
    void click(String shown, String button, String... idsAndTexts) throws InterruptedException {
        for (int i = 0; i < idsAndTexts.length; i += 2)
            ((TextView) find(idsAndTexts[i])).setText(idsAndTexts[i + 1]);
        find(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null shown ends the wait at once.
        await(() -> shown == null || shown.equals(ShadowToast.getTextOfLatestToast()) || find(shown) != null);
    }

    // Past the permission request.
    void open() throws InterruptedException {
        Intent[] intent = new Intent[1];
        // Intents without a component are skipped and the next one is polled.
        await(() -> (intent[0] = shadowOf(game).getNextStartedActivity()) != null && intent[0].getComponent() != null);
        screen = Robolectric.buildActivity(UniversalActivity.class, intent[0]).setup().get();
        System.out.println("UniversalActivity shows " + screen.getSupportFragmentManager().getFragments());
    }

    void login() throws InterruptedException {
        UniversalSDK.getInstance().login(answer::set);
        open();
    }

    void logIn(String shown, String phone, String code) throws InterruptedException {
        click(shown, "smsLogin_loginButton", "smsLogin_phone", phone, "smsLogin_code", code);
    }

    void logIn() throws InterruptedException {
        // A valid phone and code from BackEnd.USERS; then OK on the new-device dialog, and wait
        // for the login answer.
        logIn(null, "13800000001", "123456");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> answer.get() != null);
    }

    @Test
    public void initAsksForStorageOnFirstOpenOnly() throws Exception {
        // The first init requests storage with code 222. startGame then builds a new game activity
        // and inits again.
        await(() -> shadowOf(game).getLastRequestedPermission() != null);
        assertEquals(222, shadowOf(game).getLastRequestedPermission().requestCode);
        startGame();
        // Lets the start-up thread finish, drains the executor and idles the looper before
        // checking that the second activity got no request.
        Thread.sleep(200);
        status.singleThreadExecutor.submit(() -> {}).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(game).getLastRequestedPermission());
    }

    @Test
    public void smsLoginShowsErrorsThenLogsIn() throws Exception {
        login();
        // Ten digits starting with 2 fail the phone check; a five-digit code and a wrong code each
        // expect their own toast.
        logIn("Wrong phone number", "2380000000", "123456");
        logIn("Enter the 6-digit code", "13800000001", "12345");
        logIn("Wrong code", "13800000001", "000000");
        logIn();
        assertTrue(answer.get() && screen.isFinishing());
        assertEquals("1001", status.getUserStatus().getUserInfo().getId());
    }

    @Test
    public void forgotPasswordWalksBothStepsBackToLogin() throws Exception {
        login();
        click(null, "smsLogin_forgetPassButton");
        // The layout's left margin is a tenth of universalFloat, for example 97 for a side of 972.
        assertEquals((int) (status.universalFloat * .1), ((ViewGroup.MarginLayoutParams) find("baseForgetPass_Text_layout").getLayoutParams()).leftMargin);
        click("No such user", "retrievePassVerifyAccount_nextButton", "retrievePassVerifyAccount_account", "nobody");
        // A known account moves to step two. After back, the next click relies on step one still
        // holding player1.
        click("retrievePassSetPass_code", "retrievePassVerifyAccount_nextButton", "retrievePassVerifyAccount_account", "player1");
        click(null, "retrievePassSetPass_backButton");
        click("retrievePassSetPass_code", "retrievePassVerifyAccount_nextButton");
        click("Wrong code", "retrievePassSetPass_confirmButton", "retrievePassSetPass_code", "000000", "retrievePassSetPass_pass", "new");
        // The right code stores the new password in BackEnd.USERS and returns to login.
        click("smsLogin_phone", "retrievePassSetPass_confirmButton", "retrievePassSetPass_code", "123456");
        assertEquals("new", BackEnd.USERS[0][2]);
        click(null, "smsLogin_forgetPassButton");
        click("smsLogin_phone", "baseForgetPass_backButton");
    }

    @Test
    public void payNeedsLoginThenOpensThePayViewAndEndsUnpaid() throws Exception {
        // Before login the order is refused, so the callback gets false.
        UniversalSDK.getInstance().pay("core1", "gems", "6", answer::set);
        await(() -> answer.get() != null);
        assertFalse(answer.getAndSet(null));
        login();
        logIn();
        answer.set(null);
        UniversalSDK.getInstance().pay("core1", "gems", "6", answer::set);
        open();
        // After login the order opens the pay screen, whose intent carries the game's order id and
        // the server's pay_order_id; the start_pay event appears in the MobclickAgent log.
        assertEquals("core1", screen.getIntent().getStringExtra("core_order_id"));
        String event = ShadowLog.getLogsForTag("MobclickAgent").get(0).msg;
        assertTrue(event.contains("userId=1001") && event.contains(screen.getIntent().getStringExtra("pay_order_id")));
        // BackEnd refuses every pay, so the callback gets false and the screen finishes.
        click(null, "pay_payButton");
        await(() -> answer.get() != null);
        assertFalse(answer.get() || !screen.isFinishing());
    }
}
