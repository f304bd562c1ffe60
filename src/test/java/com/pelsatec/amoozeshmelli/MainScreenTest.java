package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends ServerTest {
    @Test
    public void showsHomeThenTabs() {
        signIn("09121110002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.main_nav_host_fragment) != null);
        System.out.println("started");
    }
}
