/*
 * Opens the events screen from the profile tab, first stopping the shared animation that
 * Tab_profile holds in a static field.
 */
package app.fragments.handlers;

import android.content.Intent;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.events;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;

public final class EventsClickListener implements View.OnClickListener {
    public final Tab_profile profile;

    public EventsClickListener(Tab_profile profile) {
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        // Any exception from stopping the animation, such as one from an unset field, is swallowed
        // so that the new screen still opens.
        try {
            Tab_profile.animationString.stop();
        } catch (Exception e) {
        }
        profile.getActivity().startActivity(new Intent(profile.getActivity(), events.class));
    }
}
