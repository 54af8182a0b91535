/*
 * Inflates the captcha dialog layout through DataBindingUtil and checks that the generated Impl
 * comes back and is registered for its root view. It then checks two-way binding: a value set on
 * the view model's codeText reaches the EditText once the main looper runs, and text set on the
 * EditText is written back to codeText immediately.
 */
package com.daldalio.xgjframe.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.captcha.CaptchaCodeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A framework layout bound through the app's mapper chain to its generated Impl, both ways. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class FrameworkBindingTest {

    @Test
    public void bindsTheCaptchaDialogBothWays() {
        ActivityCaptchaCodeDialogBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_captcha_code_dialog, null, false);
        assertEquals(ActivityCaptchaCodeDialogBindingImpl.class, binding.getClass());
        // getBinding on the root returns the same object, so the binding is tagged on its root
        // view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        CaptchaCodeViewModel vm = new CaptchaCodeViewModel(RuntimeEnvironment.getApplication());
        binding.setCaptchaCodeViewModel(vm);
        vm.codeText.set("4821");
        // Observable changes are applied in a rebind posted to the main looper, so the looper is
        // idled before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4821", binding.etCaptcha.getText().toString());

        binding.etCaptcha.setText("77");
        // No idling is needed in this direction: the EditText's text change writes back
        // synchronously.
        assertEquals("77", vm.codeText.get());
    }
}
