/*
 * Holds two process-wide settings in one lazily created singleton: the chosen speech engine and a
 * font size level. Setting the font size also forwards it to the theme singleton. The engine index
 * reads and writes that same font size value, so the two are one number.
 */
package engine;

import app.theme.ThemeViewModel;

/**
 * Speech engine settings chosen in the settings screen: the engine switch value (9527 unless
 * set; 1 is the offline engine) and the font size level, which the start restores as the engine
 * index (pref_timestamp names the font size preference).
 */
public class EngineController {

    private static EngineController instance;

    public int engineSwitch = 9527;
    public int fontSize = 1;

    public static synchronized EngineController getInstance() {
        if (instance == null) {
            instance = new EngineController();
        }
        return instance;
    }

    public void setEngine(int engine) {
        engineSwitch = engine;
    }

    /** Font size level 0..4 from the settings: the theme scales the text of every bound screen. */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // The theme hears every change, so bound screens rescale at once; for example,
        // setEngineIndex(3) sets fontSize to 3 and the scale level to 3.
        ThemeViewModel.Companion.getInstance().setScaleLevel(fontSize);
    }

    public int getEngineIndex() {
        return fontSize;
    }

    public void setEngineIndex(int engineIndex) {
        setFontSize(engineIndex);
    }
}
