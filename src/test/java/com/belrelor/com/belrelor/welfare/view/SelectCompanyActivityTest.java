/*
 * Checks the company-selection screen in two tests. Each test first clears the application's
 * shared company list and adds one entry, then builds the activity, so the screen lists only that
 * entry. The first test taps the single row and checks that the company's ID and name land in the
 * config preferences and that the next started activity is the ID/password login screen. The
 * second test types a name that matches nothing and checks the empty-result text and the clear
 * button, which is hidden until there is search text.
 */
package com.belrelor.com.belrelor.welfare.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qa.EntryInfo;

/** Company selection: the company picked is stored, and the ID/password login screen follows. */
@RunWith(RobolectricTestRunner.class)
public class SelectCompanyActivityTest {

    @Test
    public void pickedCompanyIsStoredAndLeadsToLogin() {
        EntryInfo company = new EntryInfo();
        company.setClcmId("C001");
        company.setClcmNm("벨렐로 복지몰");
        company.setClcmEnm("Belrelor Welfare");
        company.setClcmJTpc("01");
        company.setClcmSvExecYn("Y");
        company.setClcmSvTempStpYn("N");
        // The list is static application state shared across tests, so it is cleared first;
        // otherwise entries added by an earlier test would shift position 0.
        HppApplication.Companion.getEntries().clear();
        HppApplication.Companion.getEntries().add(company);

        SelectCompanyActivity activity = Robolectric.buildActivity(SelectCompanyActivity.class).setup().get();
        ListView list = activity.binding.listCompany;
        // The list view has no child views until Robolectric lays them out, and getChildAt(0)
        // would return null without this call.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        // Runs the work the click posted to the main looper, such as saving and starting the next
        // screen, before the asserts read the results.
        shadowOf(Looper.getMainLooper()).idle();

        // The picked entry's ID and display name are read back under the keys pref_clcm_id and
        // pref_clcm_nm.
        assertEquals("C001", HppApplication.AppAccessors.getConfigValue().getPrefs().getString("pref_clcm_id", null));
        assertEquals("벨렐로 복지몰", HppApplication.AppAccessors.getConfigValue().getPrefs().getString("pref_clcm_nm", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SCIDLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void searchWithNoMatchSaysSoAndOffersToClear() {
        EntryInfo company = new EntryInfo();
        company.setClcmId("C001");
        company.setClcmNm("벨렐로 복지몰");
        HppApplication.Companion.getEntries().clear();
        HppApplication.Companion.getEntries().add(company);
        SelectCompanyActivity activity = Robolectric.buildActivity(SelectCompanyActivity.class).setup().get();
        // With an empty search field the clear button starts hidden (GONE).
        assertEquals(View.GONE, activity.binding.clearButton.getVisibility());

        activity.binding.editLoginTypeSelectCompany.setText("없는회사");
        // Filtering does not finish within the setText call, so the test polls until the
        // empty-result view shows before checking the button and message.
        SCIDLoginActivityTest.waitFor(() -> activity.binding.textEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.binding.clearButton.getVisibility());
        assertEquals("일치하는 회사가 없습니다.", activity.binding.textEmpty.getText().toString());

        // Clearing hides the button again, which brings the button back to the state checked
        // before typing.
        activity.binding.clearButton.performClick();
        assertEquals(View.GONE, activity.binding.clearButton.getVisibility());
    }
}
