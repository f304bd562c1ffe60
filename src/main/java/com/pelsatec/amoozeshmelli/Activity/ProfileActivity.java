package com.pelsatec.amoozeshmelli.Activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;
import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;

public class ProfileActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Tab_profile tab_profile = new Tab_profile();
        FragmentManager manager = getSupportFragmentManager();
        // This replaces what the tab_profile container holds (a tab restored after a rotation too)
        // with a new Tab_profile on every create, with a null tag.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.tab_profile, tab_profile);
        transaction.commit();
    }
}
