/*
 * Routes a tap on one entry of the profile menu. menuCode, fixed when the listener is built,
 * chooses whether to open another activity, open a web page, switch the bottom navigation, or ask
 * for confirmation before logging out. The fragment supplies the activity for every Intent.
 * MainActivity's static bottomNav and helper are shared state that the navigation and logout
 * branches depend on.
 */
package app.fragments.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Sessions;
import com.pelsatec.amoozeshmelli.Activity.aboutus;
import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;
import com.pelsatec.amoozeshmelli.R;

import app.telvoza.ui.SimpleDialogAction;
import app.auth.DynamicHelper;
import app.auth.LogoutHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final int menuCode;
    public final Tab_profile fragment;

    public ProfileMenuClickListener(Tab_profile fragment, int menuCode) {
        this.menuCode = menuCode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 6 each open one fixed target. Any other code, including negative ones, falls
        // to the logout confirmation.
        switch (this.menuCode) {
            case 0: {
                Activity activity = fragment.getActivity();
                // The edit screen is started with a "flag" extra of "normal", which the edit
                // screen reads. This entry starts through the fragment, while codes 1 and 4 start
                // through its activity.
                fragment.startActivity(new Intent(activity, Edit_profile.class).putExtra("flag", "normal"));
                return;
            }
            case 1: {
                fragment.getActivity().startActivity(new Intent(fragment.getActivity(), files.class));
                return;
            }
            case 2: {
                // The controller is looked up in the activity's main_nav_host_fragment and bound
                // to the static bottomNav before the selected item changes. This keeps the bottom
                // bar and the navigation graph in step. The action then moves from the contact
                // screen to the course info screen.
                NavController controller = Navigation.findNavController(this.fragment.requireActivity(), R.id.main_nav_host_fragment);
                NavigationUI.setupWithNavController(MainActivity.bottomNav, controller);
                MainActivity.bottomNav.setSelectedItemId(R.id.navigation_contact_us);
                controller.navigate(R.id.action_contactUs_to_courseInfo, null);
                return;
            }
            case 3: {
                // Codes 3 and 5 hand a fixed web address to whichever installed app accepts
                // ACTION_VIEW for it.
                Uri uri = Uri.parse("https://learning-app.example/symbols");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                fragment.startActivity(intent);
                return;
            }
            case 4: {
                fragment.getActivity().startActivity(new Intent(fragment.getActivity(), Sessions.class));
                return;
            }
            case 5: {
                Uri uri = Uri.parse("https://learning-app.example/terms");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                fragment.startActivity(intent);
                return;
            }
            case 6: {
                Activity activity = fragment.getActivity();
                fragment.startActivity(new Intent(activity, aboutus.class));
                return;
            }
            default: {
                DynamicHelper helper = MainActivity.helper;
                Activity activity = this.fragment.getActivity();
                // getClass forces a NullPointerException here when MainActivity.helper is null,
                // before any dialog is built.
                helper.getClass();
                SweetAlertDialog messageDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                messageDialog.setTitleText("خروج از حساب کاربری");
                messageDialog.setContentText("آیا مطمئنید که میخواهید از حساب کاربری خود خارج شوید؟ تمامی اطلاعات شما ذخیره شده است و با ورود مجدد به حساب خود به آنها دسترسی خواهید داشت");
                messageDialog.setConfirmText("بله خارج شو");
                messageDialog.setCancelText("انصراف");
                // Only the confirm button leads to logout, through LogoutHandler with the same
                // helper and activity. Until a button is pressed, the dialog changes nothing.
                messageDialog.setConfirmClickListener(new LogoutHandler(helper, activity));
                messageDialog.setCancelClickListener(new SimpleDialogAction(13));
                messageDialog.show();
                return;
            }
        }
    }
}
