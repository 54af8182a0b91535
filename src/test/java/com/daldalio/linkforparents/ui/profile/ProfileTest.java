/*
 * Tests the profile screen. A photo from the installed Camera becomes a 200 by 200 avatar,
 * uploaded to ServerFiles and saved both on the server and locally. A seven-character nickname is
 * refused and a valid one is saved. Native graphics mode makes bitmaps hold real pixels, so the
 * upload's centre colour can be compared with what the Mine tab draws.
 */
package com.daldalio.linkforparents.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.Camera;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.ServerFiles;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The parent's avatar (taken, cropped and uploaded to OSS) and nickname change on the server and on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    private final Camera camera = new Camera();
    /**
     * The Camera is installed on the host, so photo intents from the picker are answered by it.
     */
    private final AppHost host = new AppHost().install(camera);

    /** The parent as the server has them now. */
    private static User serverUser() {
        // Asks the server each time, not the locally cached user, and blocks for the first answer.
        return AppRepository.getInstance(RuntimeEnvironment.getApplication()).getUserDetail().blockingFirst().getData().getUser();
    }

    /** The colour in the middle of what an image view shows. */
    private static int shownColour(ImageView view) {
        Drawable d = view.getDrawable();
        // Draws the drawable into a fixed 100 by 100 bitmap and reads the centre pixel, so the
        // result does not depend on the view's size or the image's resolution.
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 100, 100);
        d.draw(new android.graphics.Canvas(b));
        return b.getPixel(50, 50);
    }

    /**
     * Each of red, green and blue may differ by at most 11, and alpha is ignored. For example,
     * 0xFF808080 and 0xFF8B7A80 differ by 11, 6 and 0, so they count as near.
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 12 && Math.abs(Color.green(a) - Color.green(b)) < 12
                && Math.abs(Color.blue(a) - Color.blue(b)) < 12;
    }

    @Test
    public void aPhotoBecomesTheAvatarAndTheNicknameIsRenamed() throws Exception {
        Session.logIn("13800138001");
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle();
        host.tap("我的");
        host.tap("李妈妈");
        assertEquals(ProfileActivity.class, host.top().getClass());

        // the avatar: allowed to use the camera, the picker takes a photo, cropped and uploaded
        host.tap("头像");
        host.tap("确定");
        host.answerPermissions(true);
        // pointAt is called before 拍照 is tapped, so the photo is taken of that subject.
        camera.pointAt("李妈妈");
        host.tap("拍照");
        assertEquals(ProfileActivity.class, host.top().getClass());
        assertEquals("头像已修改", ShadowToast.getTextOfLatestToast());
        String avatar = serverUser().getAvatar();
        // The avatar URL cached locally must match the one the server holds.
        assertEquals(avatar, AppRepository.getInstance(RuntimeEnvironment.getApplication()).getUser().getAvatar());
        // The bytes uploaded under the avatar path are decoded to check the crop size.
        byte[] uploaded = ServerFiles.get(avatar);
        Bitmap square = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        // The centre colour of the upload is kept for comparison with the Mine tab's avatar.
        int photo = square.getPixel(100, 100);

        // the nickname: 1 to 6 Chinese letters, letters or digits
        host.tap("李妈妈");
        // Seven characters, one over the limit, so saving is refused.
        host.type("请输入1-6位中英文或数字", "小明的妈妈呀呀");
        host.tap("保存");
        assertEquals("昵称只能为1-6位中英文和数字", ShadowToast.getTextOfLatestToast());
        host.type("请输入1-6位中英文或数字", "小明妈");
        host.tap("保存");
        assertEquals(ProfileActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("小明妈"));
        assertEquals("小明妈", serverUser().getNickname());

        // the Mine tab shows both
        host.back();
        assertTrue(host.describe().contains("小明妈"));
        // The avatar view is found under the nickname text's parent. near tolerates small colour
        // shifts from decoding and drawing.
        assertTrue(near(photo, shownColour(((View) host.find("小明妈").getParent()).findViewById(R.id.hiv_head))));
    }
}
