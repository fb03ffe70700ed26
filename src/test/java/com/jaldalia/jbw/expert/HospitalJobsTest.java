/*
 * Exercises the hospital screens: the introduction with its sections, the section screen with its
 * doctors, the dial and map actions, and the hospital list. Each screen is built by hand from the
 * intent the previous screen started, then the looper is idled so its data arrives. rows builds
 * every list row through row and joins one text per row. Dial actions go through an alert answered
 * by answerAlert. Map actions go through a two-row chooser whose outcome depends on which map
 * packages the shadow package manager reports as installed.
 */
package com.jaldalia.jbw.expert;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaldalia.jbw.MainTestBase;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.Hospital;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15 and 16: hospital details, sections and doctors, the dial and map choices; the list opening the picked hospital. */
public class HospitalJobsTest extends MainTestBase {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The names the list's rows show. */
    private static String rows(ListView list, int nameId) {
        // Rows without the id, such as headers, are skipped. Each found name is followed by ';',
        // so two rows give "a;b;".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View name = row(list, i).findViewById(nameId);
            if (name != null) names.append(((TextView) name).getText()).append(';');
        }
        return names.toString();
    }

    private static HospitalIntroductionActivity open(Intent intent) {
        HospitalIntroductionActivity screen = Robolectric.buildActivity(HospitalIntroductionActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    /** Confirms ("确定") or cancels ("取消") the alert shown last; returns its message. */
    private static String answerAlert(boolean confirm) {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read before the button is clicked, because the click dismisses the alert.
        String message = text(alert.getWindow().getDecorView(), android.R.id.message);
        // Positive confirms and negative cancels. The idle afterwards lets the click's follow-up,
        // such as starting the dial intent, run.
        alert.getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        return message;
    }

    private static void chooseMap(HospitalIntroductionActivity screen, int rowId) {
        // sendMap opens the chooser. Both rows must show the two map names before one is tapped,
        // and the chooser must be closed afterwards.
        screen.sendMap.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View rows = dialog.getWindow().getDecorView();
        assertEquals("百度地图;高德地图", text(rows, R.id.camera) + ";" + text(rows, R.id.local));
        dialog.findViewById(rowId).performClick();
        idle();
        assertEquals(false, dialog.isShowing());
    }

    private static void install(String packageName) {
        // A bare package info with only the name is what the shadow package manager needs to
        // report the package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void homeTabShowsTheDefaultHospitalItsSectionsAndDoctors() {
        startMain();
        // The home tab's shortcut starts the introduction screen with no extras, so the screen
        // shows the default hospital.
        homeView(R.id.tab_zjwz).performClick();
        Intent intent = nextStarted(main, HospitalIntroductionActivity.class);
        assertNull(intent.getExtras());
        HospitalIntroductionActivity hospital = open(intent);
        assertEquals("综合性三级甲等医院，设有内、外、妇、儿等临床科室。", hospital.hospitalTextContent.getText().toString());
        assertEquals("心内科;内分泌科;", rows(hospital.hospitalSectionList, R.id.sectionName));

        // Tapping the second section row opens the section screen for that section.
        tapRow(hospital.hospitalSectionList, 1);
        SectionActivity section = Robolectric.buildActivity(SectionActivity.class,
                nextStarted(hospital, SectionActivity.class)).setup().get();
        idle();
        assertEquals("Endocrinology", text(section.getWindow().getDecorView(), R.id.sectionNameEnglish));
        // The content is trimmed because the displayed text may carry leading or trailing
        // whitespace.
        assertEquals("糖尿病、甲状腺疾病、肥胖症的诊治。", section.sectionTextContent.getText().toString().trim());
        assertEquals("科室电话:0518-85600012", section.sectionTextPhone.getText().toString());
        assertEquals("陈晓;", rows(section.doctorList, R.id.doctorName));
        assertEquals("主任医师", text(row(section.doctorList, 0), R.id.doctorPosition));
    }

    @Test
    public void dialAndMapChoicesStartTheirIntents() {
        // Both map packages are installed first, so each choice starts its map intent instead of
        // the fallback.
        install("com.baidu.BaiduMap");
        install("com.autonavi.minimap");
        HospitalIntroductionActivity hospital = open(new Intent());
        hospital.sendCall.performClick();
        idle();
        // Confirming the alert starts ACTION_DIAL with the hospital number as a tel: URI.
        assertEquals("确定拨打医院客服电话0518-85600000", answerAlert(true));
        Intent dial = shadowOf(hospital).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0518-85600000", dial.getDataString());

        // The camera row is the first map choice and the local row the second. Each starts an
        // intent carrying the address, and the second also carries coordinates.
        chooseMap(hospital, R.id.camera);
        Intent baidu = shadowOf(hospital).getNextStartedActivity();
        assertEquals("baidumap://map/geocoder?src=健步网&address=海州区通灌北路182号", baidu.getDataString());
        chooseMap(hospital, R.id.local);
        Intent gaode = shadowOf(hospital).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gaode.getAction());
        assertEquals("androidamap://viewMap?sourceApplication=健步网&poiname=海州区通灌北路182号&lat=34.738982&lon=119.360695&dev=0",
                gaode.getDataString());

        // The section screen has its own call action, which uses the section's number instead of
        // the hospital's.
        tapRow(hospital.hospitalSectionList, 0);
        SectionActivity section = Robolectric.buildActivity(SectionActivity.class,
                nextStarted(hospital, SectionActivity.class)).setup().get();
        idle();
        section.sectionTextCall.performClick();
        idle();
        assertEquals("确定拨打医院客服电话0518-85600011", answerAlert(true));
        assertEquals("tel:0518-85600011", shadowOf(section).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancelledDialMissingMapAppsAndAnUnknownHospital() {
        // No map package is installed in this test, so each map choice falls back.
        HospitalIntroductionActivity hospital = open(new Intent());
        hospital.sendCall.performClick();
        idle();
        // Cancelling the alert starts nothing.
        answerAlert(false);
        assertNull(shadowOf(hospital).getNextStartedActivity());

        chooseMap(hospital, R.id.camera);
        // A missing first map app shows a toast and opens its store page through a market URI. A
        // missing second one only shows its toast.
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.baidu.BaiduMap", shadowOf(hospital).getNextStartedActivity().getDataString());
        chooseMap(hospital, R.id.local);
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hospital).getNextStartedActivity());

        // A hospital holding only an unknown id, parsed from JSON, is passed through the screen's
        // own intent builder. The screen then shows its error state with the not-found text.
        Hospital unknown = new Gson().fromJson("{\"id\":\"99\"}", Hospital.class);
        hospital = open(HospitalIntroductionActivity.getHospitalIntroduction(hospital, unknown));
        assertEquals("医院不存在", text(hospital.getWindow().getDecorView(), R.id.state_error_tv));
        assertEquals(View.VISIBLE, hospital.findViewById(R.id.state_error).getVisibility());
    }

    @Test
    public void hospitalListOpensThePickedHospital() {
        // The list screen loads its rows on setup, and idle lets them arrive.
        HospitalListActivity list = Robolectric.buildActivity(HospitalListActivity.class).setup().get();
        idle();
        ListView rows = list.getRefreshEndlessListView().getRefreshableView();
        assertEquals("市第一人民医院;市中医院;", rows(rows, R.id.hospitalName));
        // Tapping the second row passes that hospital as the "hospital" parcelable extra, with id
        // "2". The opened screen then shows that hospital's text, its sections and its phone
        // number.
        tapRow(rows, 1);
        Intent intent = nextStarted(list, HospitalIntroductionActivity.class);
        assertEquals("2", ((Hospital) intent.getParcelableExtra("hospital")).getId());
        HospitalIntroductionActivity hospital = open(intent);
        assertEquals("中西医结合，以康复理疗见长。", hospital.hospitalTextContent.getText().toString());
        assertEquals("康复科;", rows(hospital.hospitalSectionList, R.id.sectionName));
        hospital.sendCall.performClick();
        idle();
        assertEquals("确定拨打医院客服电话0518-85500000", answerAlert(true));
    }
}
