/*
 * Covers the me tab and the screens behind it: the tab's rows starting their activities, the
 * archives screen with its avatar change, the step target and the step ranking. Tests change
 * server data directly through AppClient calls, then build an activity and compare what it shows
 * or stores with serverUser, which reads the profile back from the server. The avatar tests walk
 * the activity-result chain by hand. choose taps a dialog option and returns the started intent,
 * and writeImage puts a real JPEG where the next step will read it. receiveResult then feeds each
 * result back so the next intent can be read.
 */
package com.jaldalia.jbw.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.common.utils.TimeUtil;
import com.jaldalia.jbw.MainActivity;
import com.jaldalia.jbw.MainTestBase;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.UserCache;
import com.jaldalia.jbw.common.bean.UserInfo;
import com.jaldalia.jbw.common.http.AppClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19, 21, 24: the me tab, archives and the avatar change, the step target, the ranking with my rank. */
public class MeTabJobsTest extends MainTestBase {
    /**
     * Order matters: the grant-result arrays passed to onRequestPermissionsResult line up with
     * these three entries, and the camera test grants all of them up front.
     */
    private static final String[] CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void meTabShowsTheUserAndOpensItsScreens() {
        startMain();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar)).getChildAt(2).performClick();
        idle();
        View info = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        assertEquals("示例用户", ((TextView) info.findViewById(R.id.userName)).getText().toString());
        // items and screens are parallel, so clicking items[i] must start screens[i], checked one
        // pair at a time.
        int[] items = {R.id.userTopRelative, R.id.target, R.id.wallet, R.id.cardBag, R.id.ranking,
                R.id.authentication, R.id.setting, R.id.aboutLin};
        Class<?>[] screens = {ArchivesActivity.class, MotionTargetActivity.class, WalletActivity.class,
                CardBagActivity.class, RankingActivity.class, EditIDCardActivity.class, SettingActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            info.findViewById(items[i]).performClick();
            idle();
            nextStarted(main, screens[i]);
        }
    }

    @Test
    public void archivesShowTheServersProfile() {
        login();
        HashMap<String, Object> edit = new HashMap<>();
        // The values are set on the server before the screen opens, so what it shows must come
        // from the server's profile; sex code 2 is shown as 男.
        edit.put("sex", "2");
        edit.put("height", "172");
        call(AppClient.newInstance().sysUserEdit(edit));
        ArchivesActivity archives = Robolectric.buildActivity(ArchivesActivity.class).setup().get();
        idle();
        assertEquals("示例用户", archives.userName.getText().toString());
        assertEquals("男", archives.sexTv.getText().toString());
        assertEquals("172", archives.heightTv.getText().toString());
    }

    @Test
    public void avatarFromCameraIsCroppedAndUploaded() throws Exception {
        login();
        // With the permissions already granted, the camera choice starts the capture directly
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        ArchivesActivity archives = Robolectric.buildActivity(ArchivesActivity.class).setup().get();
        idle();
        Intent capture = choose(archives, R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture result carries no data, so the screen reads the file named by EXTRA_OUTPUT.
        // An 8×8 JPEG is written under the app's pictures directory with the same last path
        // segment.
        writeImage(new File(pictures(), photo.getLastPathSegment()));
        shadowOf(archives).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(archives).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop works on the captured photo's Uri and writes to its own output file, which the
        // test also fills before returning RESULT_OK.
        assertEquals(photo, crop.getData());
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        writeImage(cropped);
        shadowOf(archives).receiveResult(crop, Activity.RESULT_OK, null);
        idle();
        assertEquals("修改头像成功", ShadowToast.getTextOfLatestToast());
        String url = serverUser().getHeadImg();
        // The uploaded avatar's URL points at the local test server's files path, and the cached
        // user holds the same URL.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/files/"));
        assertEquals(url, UserCache.getUser().getHeadImg());
    }

    /** The camera asks for its permissions first; the gallery's pick is cropped; cancelled steps do nothing. */
    @Test
    public void avatarPermissionGalleryAndCancel() throws Exception {
        login();
        ArchivesActivity archives = Robolectric.buildActivity(ArchivesActivity.class).setup().get();
        idle();
        // Without granted permissions the camera choice starts the system permission request, with
        // request code 1001.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", choose(archives, R.id.camera).getAction());
        assertEquals(1001, shadowOf(archives).getLastRequestedPermission().requestCode);
        int denied = PackageManager.PERMISSION_DENIED, granted = PackageManager.PERMISSION_GRANTED;
        // Denial of all three shows the refused-permission toast and starts nothing; granting all
        // three then starts the capture.
        archives.onRequestPermissionsResult(1001, CAMERA, new int[]{denied, denied, denied});
        assertEquals("拍照权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(archives).getNextStartedActivity());
        archives.onRequestPermissionsResult(1001, CAMERA, new int[]{granted, granted, granted});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(archives).getNextStartedActivity().getAction());

        Intent pick = choose(archives, R.id.local);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // a camera photo of the shared storage, where the gallery finds it
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/photo.jpg");
        writeImage(photo);
        // A cancelled pick starts nothing, not even the crop.
        shadowOf(archives).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(archives).getNextStartedActivity());
        shadowOf(archives).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(archives).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The gallery's file Uri is turned into the app's FileProvider content Uri before
        // cropping, with external storage mapped to the external path.
        assertEquals("content://com.jaldalia.jbw.fileprovider/external/DCIM/Camera/photo.jpg", crop.getData().toString());
        shadowOf(archives).receiveResult(crop, Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled crop uploads nothing, so the server still has no avatar.
        assertNull(serverUser().getHeadImg());
    }

    @Test
    public void stepTargetShownChangedAndStored() {
        login();
        HashMap<String, Object> edit = new HashMap<>();
        edit.put("targetNum", "8000");
        call(AppClient.newInstance().sysUserEdit(edit));
        // Logging in again refreshes the cached user with the target set on the server, so the
        // screen starts at 8000.
        login();
        MotionTargetActivity screen = Robolectric.buildActivity(MotionTargetActivity.class).setup().get();
        idle();
        assertEquals("8000", screen.stepNumber.getText().toString());
        View bar = screen.rangeSeekBar;
        // A tap in the middle of the seek bar, down and then up 10 ms later, moves the target to
        // 15500.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        assertEquals("15500", screen.stepNumber.getText().toString());
        screen.submit.performClick();
        idle();
        assertTrue(screen.isFinishing());
        // Submitting stores the target both on the server and in the cache, then closes the
        // screen.
        assertEquals("15500", serverUser().getTargetNum());
        assertEquals("15500", UserCache.getUser().getTargetNum());
    }

    @Test
    public void rankingOrdersTodaysStepsAndShowsMine() throws Exception {
        for (int i = 1; i <= 3; i++) {
            register("1390000000" + i);
            // Registers 13900000001 to 13900000003 and uploads 9000 + i × 1000 steps for each:
            // 10000, 11000 and 12000.
            MainActivity.updateStepNumber(TimeUtil.getToday(), 9000 + i * 1000);
        }
        login();
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        idle();
        assertEquals("no steps today, no rank of mine", View.GONE, ranking.findViewById(R.id.rankingBottom).getVisibility());

        // After 8000 steps the seeded user ranks fourth, below the three others.
        MainActivity.updateStepNumber(TimeUtil.getToday(), 8000);
        ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        idle();
        ListView list = ranking.getRefreshEndlessListView().getRefreshableView();
        // Rows come in descending step order, and the other users appear under their phone numbers
        // masked as 139****000n.
        String[] names = {"139****0003", "139****0002", "139****0001", "示例用户"};
        String[] steps = {"12000", "11000", "10000", "8000"};
        assertEquals(4, ranking.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View row = ranking.getAdapter().getView(i, null, list);
            assertEquals(names[i], text(row, R.id.rankingName));
            assertEquals(steps[i], text(row, R.id.rankingStepNumber));
            // The top three show an image instead of a number: their number text is empty and the
            // image visible. From fourth place the number shows and the image is invisible.
            assertEquals(i < 3 ? "" : "4", text(row, R.id.rankingNumber));
            assertEquals(i < 3 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.rankingTopImg).getVisibility());
        }
        // The bottom bar repeats the user's own row: rank 4 with 8000 steps.
        View mine = ranking.findViewById(R.id.rankingBottom);
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals("示例用户", text(mine, R.id.rankingName));
        assertEquals("8000", text(mine, R.id.rankingStepNumber));
        assertEquals("4", text(mine, R.id.rankingNumber));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.rankingTopImg).getVisibility());
    }

    /** Taps the header, then the dialog's choice; the intent it started, if any. */
    private static Intent choose(ArchivesActivity archives, int choice) {
        archives.userTopRelative.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        idle();
        // Null when the choice started no activity.
        return shadowOf(archives).getNextStartedActivity();
    }

    private static File pictures() {
        // The app's own pictures directory on external storage, where the camera's output file is
        // looked for.
        return RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    private static void writeImage(File file) throws Exception {
        // Parent directories are created first. ImageIO.write returns false when no writer handles
        // the format, so the assertion makes sure the JPEG was actually written.
        file.getParentFile().mkdirs();
        assertTrue(ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file));
    }

    private static UserInfo serverUser() {
        // Reads the archive straight from the server, so it can be compared with what UserCache
        // holds.
        return call(AppClient.newInstance().getMyArchive(new HashMap<String, Object>())).getData();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
