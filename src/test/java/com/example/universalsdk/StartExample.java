package com.example.universalsdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The start: the game's part, init and login, then what UniversalActivity shows.
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void play() throws Exception {
        android.app.Activity game = UniversalSDKTest.startGame();
        UniversalSDK.getInstance().login(ok -> System.out.println("login callback: " + ok));
        UniversalActivity screen = UniversalSDKTest.open(game);
        System.out.println("UniversalActivity shows " + screen.getSupportFragmentManager().getFragments());
    }
}
