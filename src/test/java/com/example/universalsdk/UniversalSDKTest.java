package com.example.universalsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import backend.BackEnd;
import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Resource.MResource;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UniversalSDKTest {
    private final AtomicReference<Boolean> answer = new AtomicReference<>();
    private CommonStatus status;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        Field instance = CommonStatus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        status = CommonStatus.getInstance();
        game = startGame();
    }

    static Activity startGame() throws Exception {
        Activity game = Robolectric.setupActivity(Activity.class);
        BackEnd.start(game.getString(MResource.getIdByName(game, "string", "server_url")));
        UniversalSDK.getInstance().init(game);
        await(() -> CommonStatus.getInstance().getSdkResources().getInitMapper() != null);
        return game;
    }

    // Runs the UI thread's tasks until the condition holds; fails after 5 seconds.
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue(i < 100);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static TextView find(Activity screen, String id) {
        return screen.findViewById(MResource.getIdByName(screen, "id", id));
    }

    // Types each text into the view named before it, clicks the button, and waits for the toast if one is given.
    static void click(Activity screen, String toast, String button, String... idsAndTexts) throws InterruptedException {
        for (int i = 0; i < idsAndTexts.length; i += 2)
            find(screen, idsAndTexts[i]).setText(idsAndTexts[i + 1]);
        find(screen, button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> toast == null || toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    // The next UniversalActivity that the game started, past the permission request.
    static UniversalActivity open(Activity game) throws InterruptedException {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(game).getNextStartedActivity()) != null && intent[0].getComponent() != null);
        return Robolectric.buildActivity(UniversalActivity.class, intent[0]).setup().get();
    }

    static void logIn(Activity screen) throws InterruptedException {
        click(screen, null, "smsLogin_loginButton", "smsLogin_phone", "13800000001", "smsLogin_code", "123456");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("player1"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void initAsksForStorageOnFirstOpenOnly() throws Exception {
        await(() -> shadowOf(game).getLastRequestedPermission() != null);
        assertEquals(222, shadowOf(game).getLastRequestedPermission().requestCode);
        assertEquals(1, status.getSdkResources().getInitMapper().getVerification_status());
        Activity again = startGame();
        Thread.sleep(200);
        status.singleThreadExecutor.submit(() -> {}).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void smsLoginShowsErrorsThenLogsInAfterTheNotice() throws Exception {
        UniversalSDK.getInstance().login(answer::set);
        UniversalActivity screen = open(game);
        click(screen, "Enter an 11-digit phone number starting with 1", "smsLogin_loginButton", "smsLogin_phone", "2380000000");
        click(screen, "Enter the 6-digit code", "smsLogin_loginButton", "smsLogin_phone", "13800000001", "smsLogin_code", "12345");
        click(screen, "Wrong code", "smsLogin_loginButton", "smsLogin_code", "000000");
        logIn(screen);
        await(() -> answer.get() != null);
        assertTrue(answer.get() && screen.isFinishing());
        assertEquals("1001", status.getUserStatus().getUserInfo().getId());
    }

    @Test
    public void forgotPasswordWalksBothStepsBackToLogin() throws Exception {
        UniversalSDK.getInstance().login(answer::set);
        UniversalActivity screen = open(game);
        click(screen, null, "smsLogin_forgetPassButton");
        click(screen, "No such user", "retrievePassVerifyAccount_nextButton", "retrievePassVerifyAccount_account", "nobody");
        click(screen, null, "retrievePassVerifyAccount_nextButton", "retrievePassVerifyAccount_account", "player2");
        await(() -> find(screen, "retrievePassSetPass_phone") != null);
        assertEquals("13800000002", find(screen, "retrievePassSetPass_phone").getText().toString());
        click(screen, null, "retrievePassSetPass_backButton");
        click(screen, null, "retrievePassVerifyAccount_nextButton");
        await(() -> find(screen, "retrievePassSetPass_phone") != null);
        click(screen, "Wrong code", "retrievePassSetPass_confirmButton", "retrievePassSetPass_code", "000000", "retrievePassSetPass_pass", "new");
        click(screen, null, "retrievePassSetPass_confirmButton", "retrievePassSetPass_code", "654321");
        await(() -> find(screen, "smsLogin_phone") != null);
        assertEquals("new", BackEnd.USERS[1][2]);
        click(screen, null, "smsLogin_forgetPassButton");
        click(screen, null, "baseForgetPass_backButton");
        assertNotNull(find(screen, "smsLogin_phone"));
    }

    @Test
    public void payNeedsLoginThenOpensThePayViewAndEndsUnpaid() throws Exception {
        UniversalSDK.getInstance().pay("core1", "gems", "6", answer::set);
        await(() -> answer.get() != null);
        assertFalse(answer.getAndSet(null));
        UniversalSDK.getInstance().login(ok -> {});
        logIn(open(game));
        await(() -> status.getUserStatus().getUserToken() != null);
        UniversalSDK.getInstance().pay("core1", "gems", "6", answer::set);
        UniversalActivity screen = open(game);
        assertEquals("core1", screen.getIntent().getStringExtra("core_order_id"));
        String event = ShadowLog.getLogsForTag("MobclickAgent").get(0).msg;
        assertTrue(event.contains("userId=1001") && event.contains(screen.getIntent().getStringExtra("pay_order_id")));
        assertEquals("gems", find(screen, "pay_item").getText().toString());
        click(screen, null, "pay_payButton");
        await(() -> answer.get() != null);
        assertFalse(answer.get() || !screen.isFinishing());
    }
}
