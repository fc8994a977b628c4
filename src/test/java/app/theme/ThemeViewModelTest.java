package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alrelio.lyracss.basecomponent.BaseApplication;
import com.alrelio.lyracss.basecomponent.R;
import com.alrelio.lyracss.basecomponent.databinding.ActivityImageViewBinding;

import engine.EngineController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ThemeViewModelTest {

    @Test
    public void dayNightSwitchRecoloursABoundView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityImageViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_image_view, null, false);
        assertNotNull("basecomponent mapper builds the binding", binding);
        ThemeViewModel theme = ThemeViewModel.Companion.getInstance();
        binding.setViewModel(theme);
        binding.setLifecycleOwner(activity);

        theme.setThemeMode(ThemeViewModel.ThemeMode.NIGHT);
        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
        assertEquals(ContextCompat.getColor(activity, R.color.color_dark_black9),
                ((ColorDrawable) binding.getRoot().getBackground()).getColor());
        assertEquals(ThemeViewModel.ThemeMode.NIGHT, theme.getThemeMode().getValue());

        theme.setThemeMode(ThemeViewModel.ThemeMode.DAY);
        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
        assertEquals(ContextCompat.getColor(activity, R.color.toolbar),
                ((ColorDrawable) binding.getRoot().getBackground()).getColor());
        assertEquals(Integer.valueOf(R.drawable.chat_window_backgroud), theme.getChatWindowBg().getValue());

        EngineController.getInstance().setFontSize(2); // the settings' font size level scales the text
        assertEquals(1.15f, theme.getScaleFactor().getValue(), 0.001f);
    }
}
