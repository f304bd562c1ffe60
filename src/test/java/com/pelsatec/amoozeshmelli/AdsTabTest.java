/*
 * Drives the ad screen, reached from the profile tab through the settings row, and credits for
 * watching ads. playAd plays the fetched video by firing the player's listeners by hand. It leaves
 * the video prepared, with the bottom bar hidden and the skip button shown. One test then fires
 * completion and the other skips. Each checks the gift wallet on the server, in the setting and on
 * both tabs, so the two tests show that only a full view credits it.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

public class AdsTabTest extends ServerTest {
    /** The ad screen (from the profile tab): its start button fetches an ad, whose video the player prepares. */
    private static ShadowVideoView playAd(String phone) {
        signIn(phone);
        MainActivity main = openHome();
        // The three clicks run in this order, and each one waits for its view because that view
        // only appears after the previous click. The last one, imgBack, is the start button that
        // fetches an ad into layShowAds.
        for (int id : new int[] {R.id.navigation_profile, R.id.settingsLayout, R.id.imgBack}) {
            await(() -> main.findViewById(id) != null);
            main.findViewById(id).performClick();
        }
        ViewGroup ad = main.findViewById(R.id.layShowAds);
        await(() -> ad.getChildCount() > 0);
        // The fetched video is the first child of the ad layout, and its path must name an .mp4
        // file.
        ShadowVideoView video = shadowOf((VideoView) ad.getChildAt(0));
        assertTrue(video.getVideoPath().endsWith(".mp4"));
        // Robolectric never prepares a video itself, so the prepared listener is fired by hand,
        // with a null player. That call is what hides the bottom bar and shows the skip button
        // checked below.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, MainActivity.bottomNav.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.skipButton).getVisibility());
        return video;
    }

    @Test
    public void watchedAdCreditsTheGiftWallet() throws Exception {
        // Firing the completion listener stands for watching the ad to its end.
        playAd("09121150001").getOnCompletionListener().onCompletion(null);
        await(() -> dialogText().contains("پایان!"));
        // The reward is either 500 or 1000, and the end dialog names which one. That value is then
        // looked for in the server's profile JSON, in the setting and on both tabs.
        String gift = dialogText().contains(" 500 تومان") ? "500" : "1000";
        assertTrue(call("POST", "/api/v2/profile", null, prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", ""))
                .contains("\"gift_wallet\":" + gift));
        clickDialog("باشه");
        await(() -> prefs().getString("zasqe243dey36rwdfwdw7tdw", "").equals(gift));
        // Both tabs show the amount in Persian digits with a thousands separator, so 1000 appears
        // as ۱,۰۰۰ and 500 as ۵۰۰.
        String shown = gift.equals("500") ? "۵۰۰" : "۱,۰۰۰";
        assertEquals(shown, Tab_profile.giftWalletText.getText().toString());
        assertEquals(shown, Tab_home.giftWalletText.getText().toString());
        assertEquals(View.VISIBLE, MainActivity.bottomNav.getVisibility());
    }

    /** Leaving the ad before its end credits nothing; the start button is back. */
    @Test
    public void skippedAdCreditsNothing() throws Exception {
        playAd("09121150002");
        // Skipping first asks in a dialog. Only its confirm button empties the ad layout and
        // brings back the start button and the bottom bar.
        MainActivity.instance.findViewById(R.id.skipButton).performClick();
        assertTrue(dialogText().contains("خروج از تبلیغات؟"));
        clickDialog("خروج");
        assertEquals(0, ((ViewGroup) MainActivity.instance.findViewById(R.id.layShowAds)).getChildCount());
        assertEquals(View.VISIBLE, MainActivity.instance.findViewById(R.id.imgBack).getVisibility());
        assertEquals(View.VISIBLE, MainActivity.bottomNav.getVisibility());
        // A gift_wallet of 0 on the server shows that nothing was credited for the early exit.
        assertTrue(call("POST", "/api/v2/profile", null, prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", ""))
                .contains("\"gift_wallet\":0"));
    }
}
