/*
 * Holds the app's appearance state in one lazily created shared instance whose fields carry
 * resolved color ints, raw resource ids and Drawable objects for views to bind to. setThemeMode
 * stores the mode, calls applyDayTheme or applyNightTheme to rewrite those fields through
 * ColorResolver, and only then publishes the mode in themeMode. The key-background fields also
 * depend on flat, which has to be assigned before the apply call because changing it alone
 * republishes nothing. setScaleLevel separately turns a level into scaleFactor and a scaled
 * remLabelHeight. Until the first apply call every field keeps the value its declaration resolved
 * at construction.
 */
package app.theme

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.alrelio.lyracss.basecomponent.R
import app.resource.ColorResolver

/**
 * One instance is shared through getInstance. Building it runs every property initializer in
 * declaration order, and most of them call ColorResolver.getInstance().getColor or getDrawable, so
 * the first getInstance call needs ColorResolver able to answer. The LiveData fields are written
 * with setValue in setScaleLevel and the apply methods. LiveData allows setValue only on the main
 * thread, so those methods have to run there. keyBgMode is the one field updated with postValue.
 */
class ThemeViewModel {

    /**
     * The two modes setThemeMode understands: DAY routes to applyDayTheme and NIGHT to
     * applyNightTheme. label and index are declared var, so they can be reassigned on the shared
     * enum constants, and the change is seen everywhere those constants are used.
     */
    enum class ThemeMode(var label: String, var index: Int) {
        DAY("素雅主题", 0),
        NIGHT("暗黑主题", 1);
    }

    /**
     * Selects between two key-background sets inside the apply methods. LIGHTTHING picks the
     * state_bitmap drawables and FLAT picks transparent color ids plus back_orange. The apply
     * methods read this choice from the flat field, not from styleType.
     */
    enum class StyleType(var label: String, var index: Int) {
        LIGHTTHING("轻拟物", 0),
        FLAT("扁平化", 1);
    }

    /**
     * Private copy of the last mode handed to setThemeMode, written before the apply call runs.
     */
    private var style: ThemeMode = ThemeMode.NIGHT
    /**
     * Starts as NIGHT, but no apply method runs at construction, so the themed fields still hold
     * their declaration values until the first setThemeMode call. Observers attached now receive
     * NIGHT immediately, because LiveData delivers an existing value on observe.
     */
    val themeMode: MutableLiveData<ThemeMode> = MutableLiveData(ThemeMode.NIGHT)

    /**
     * Read by both apply methods to choose the key-background branch. It is a plain var, so
     * assigning it notifies no one and leaves the key fields unchanged. A caller switching styles
     * follows the assignment with setThemeMode, or with a direct apply call, to rebuild them. Enum
     * constants are singletons, so the identity checks against it behave like equality.
     */
    var flat: StyleType = StyleType.LIGHTTHING
    /**
     * Starts as LIGHTTHING like flat. The apply methods never read it, so setting its value does
     * not by itself change which key backgrounds are chosen.
     */
    val styleType: MutableLiveData<StyleType> = MutableLiveData(StyleType.LIGHTTHING)

    // Lazily created shared instance
    companion object {
        private var instance: ThemeViewModel? = null
        // Creates the instance on the first call and returns that same object on every later call.
        // The !! cannot throw, because instance was assigned just above whenever it was null, and
        // nothing in this class sets it back to null.
        fun getInstance(): ThemeViewModel {
            if (instance == null) {
                instance = ThemeViewModel()
            }
            return instance!!
        }
    }

    /**
     * Factor last chosen by setScaleLevel. The initial 1f equals what level 1 produces, so an app
     * that never calls setScaleLevel behaves as if level 1 were chosen.
     */
    val scaleFactor: MutableLiveData<Float> = MutableLiveData(1f)
    /**
     * Placeholder height of 1 that is not derived from any dimension. It only holds a real scaled
     * height after the first setScaleLevel call.
     */
    val remLabelHeight: MutableLiveData<Int> = MutableLiveData(1)

    // Maps a scale level (0..4) to a scale factor and rescales the label height
    fun setScaleLevel(scaleLevel: Int)
    {
        // Fallback factor for any level the when below does not list, such as -1 or 5. The when
        // has no else branch, so those levels end up at 1.0f, the same result as level 1.
        var scaleLevelMultiplication = 1.0f;
        when(scaleLevel)
        {
            // Level 0 shrinks by a fifth and each higher level enlarges, up to 46 percent at level
            // 4.
            0 -> scaleLevelMultiplication = 0.8f
            1 -> scaleLevelMultiplication = 1.0f
            2 -> scaleLevelMultiplication = 1.15f
            3 -> scaleLevelMultiplication = 1.3f
            4 -> scaleLevelMultiplication = 1.46f
        }
        // Set with setValue, which notifies active scaleFactor observers synchronously. They run
        // before remLabelHeight is recomputed below, so at that moment they still read the
        // previous label height.
        scaleFactor.value = scaleLevelMultiplication
        // The base rem_label_height dimension is read again on every call rather than taken from
        // remLabelHeight. Because of that, repeated calls never compound: calling level 2 twice
        // gives the same height as calling it once.
        val  labelHeight = ColorResolver.getInstance().getDimension(R.dimen.rem_label_height)
        // The !! holds because scaleFactor was assigned two lines above. toInt truncates toward
        // zero. With a base of 40, level 2 gives 40 × 1.15 = 46.0 → 46, level 4 gives 58.4 → 58
        // and level 0 gives 32. With a base of 30, level 2 gives 34.5 → 34.
        remLabelHeight.value = (labelHeight*scaleFactor.value!!).toInt()
    }

    /**
     * Rewrites every themed field for mode and then publishes mode. Each field's observers are
     * notified one by one during the apply call. themeMode observers run last and see all the
     * setValue fields already updated. On the main thread, keyBgMode's posted update only arrives
     * after this method returns. Until then keyBgMode.value still returns the previous id, so a
     * themeMode observer that needs the new key look should read the plain key fields instead.
     */
    fun setThemeMode(mode: ThemeMode) {
        style = mode
        when (mode) {
            ThemeMode.DAY -> {
                applyDayTheme()
            }
            ThemeMode.NIGHT -> {
                applyNightTheme()
            }
            else -> {
            }
        }
        // Assigned after the apply call, so a themeMode observer never pairs the new mode with old
        // colors. Passing the mode that is already current still reruns the whole apply and
        // notifies every observer again, because setValue does not compare against the previous
        // value.
        themeMode.value = mode
    }

    /**
     * Writes the dark set into the themed fields. Colors pass through ColorResolver.getColor and
     * are stored as resolved ints, and icons that views need as objects pass through getDrawable.
     * The rest are stored as raw R.drawable, R.mipmap, R.string or R.color ids. Most fields are
     * typed Int either way, so a consumer must know which kind each one holds. Called directly
     * instead of through setThemeMode, it leaves style and themeMode unchanged.
     */
    fun applyNightTheme(){
        if(flat === StyleType.LIGHTTHING)
        {
            // statusBarColor has no declaration value, so this assignment, or the one in
            // applyDayTheme, is where it first stops being null.
            statusBarColor.value=ColorResolver.getInstance().getColor(R.color.pureblack)
        }
        else{
            statusBarColor.value=ColorResolver.getInstance().getColor(R.color.pureblack)
        }
        // transparentBg starts at construction as the transparent color. In dark mode it gets an
        // opaque dark color, and applyDayTheme gives it white.
        transparentBg.value=ColorResolver.getInstance().getColor(R.color.color_dark_black8)

        lastResultBg.value=ColorResolver.getInstance().getColor(R.color.lastresultbngdark)
        azureBg.value=ColorResolver.getInstance().getColor(R.color.azure)
        // The field name does not describe the value in this mode. Most pureBlack fields receive
        // R.color.white here, while applyDayTheme gives every pureBlack field R.color.pureblack.
        pureBlack.value = ColorResolver.getInstance().getColor(R.color.white)
        pureBlackAlt.value=ColorResolver.getInstance().getColor(R.color.white)
        keyTextTint.value=ColorResolver.getInstance().getColor(R.color.color_dark_black9)
        // Boolean form of the mode for bindings that need a flag instead of colors. Only this
        // method sets it false, and applyDayTheme sets it true.
        dayModeFlag.value=false
        titleBlack5.value = ColorResolver.getInstance().getColor(R.color.white)
        pureBlack3.value = ColorResolver.getInstance().getColor(R.color.bl)
        neworangeColor.value = ColorResolver.getInstance().getColor(R.color.bl)
        ciColor.value = ColorResolver.getInstance().getColor(R.color.color_dark_gray9)
        bcColor.value = ColorResolver.getInstance().getColor(R.color.white)
        txtWhiteColor.value = ColorResolver.getInstance().getColor(R.color.txtwhite)
        textAccountColor.value = ColorResolver.getInstance().getColor(R.color.color_b2b2b2)
        azureAlt.value = ColorResolver.getInstance().getColor(R.color.azure)
        calsdbngColor.value = ColorResolver.getInstance().getColor(R.color.color_dark_black9)
        sliderTint.value = ColorResolver.getInstance().getColor(R.color.white_bng)
        // Stores a string resource id, not the text itself. Observers resolve it, and
        // applyDayTheme swaps in voice_result_light.
        voiceResultLabel.value = R.string.voice_result_dark
        whiteAlt.value = ColorResolver.getInstance().getColor(R.color.color_dark_black9)
        // Key backgrounds depend on both the mode and flat. With LIGHTTHING the dark ios
        // state_bitmap drawables are used, together with keys_angle, keys_radius and pureblack key
        // text. With FLAT the key and science backgrounds become the transparent color id,
        // back_orange covers the two highlighted keys, and the dark_ angle and radius drawables
        // are used with white text.
        if(flat === StyleType.LIGHTTHING)
        {
            // keyBgMode carries a color resource id, not a resolved color
            keyBgMode.postValue(R.color.color_dark_black6)
            // These key fields are plain vars, not LiveData, so changing them notifies nothing.
            // Consumers read them when keyBgMode changes. Because keyBgMode was posted above, its
            // observers run on a later main-loop pass, by which time every assignment in this
            // block has already happened.
            transparentColor=R.color.transparent
            keyBgIos1=R.drawable.state_bitmap_keybng1_ios
            keyBgIos2=R.drawable.state_bitmap_keybng2_ios
            keyBgIos3=R.drawable.state_bitmap_keybng3_ios
            insetBgKeys=R.drawable.inset_basic_btn_bng_dark_lighting
            backOrangeKeys=R.drawable.state_bitmap_keybng3_ios
            keyBgTransparent=R.color.transparent
            keySciBg1=R.drawable.state_bitmap_keybng1_ios_sci
            keySciBg2=R.drawable.state_bitmap_keybng2_ios_sci
            keySciBg3=R.drawable.state_bitmap_keybng3_ios_sci
            backOrangeSci=R.drawable.state_bitmap_keybng3_ios_sci
            // A resolved color int, unlike the resource ids around it. It is also not observable,
            // so views pick it up only when they read it, typically on a keyBgMode or themeMode
            // callback.
            keyTextColor= ColorResolver.getInstance().getColor(R.color.pureblack)
            // keysAngle and keysRadius are chosen as a pair in each branch. Across the four mode
            // and style combinations, the dark_ variants go with LIGHTTHING in day mode and with
            // FLAT in dark mode.
            keysAngle=R.drawable.keys_angle
            keysRadius=R.drawable.keys_radius
        }
        else{
            // Same keyBgMode id as the LIGHTTHING branch, so keyBgMode observers fire on a style
            // change, but only the plain fields that follow actually differ.
            keyBgMode.postValue(R.color.color_dark_black6)
            transparentColor=R.color.transparent
            // In FLAT style these fields hold a color resource id where LIGHTTHING stores a
            // drawable id. Whatever applies them as a background therefore receives either kind,
            // depending on flat.
            keyBgIos1=R.color.transparent
            keyBgIos2=R.color.transparent
            keyBgIos3=R.color.transparent
            insetBgKeys=R.color.transparent
            backOrangeKeys=R.drawable.back_orange
            keyBgTransparent=R.color.transparent
            keySciBg1=R.color.transparent
            keySciBg2=R.color.transparent
            keySciBg3=R.color.transparent
            backOrangeSci=R.drawable.back_orange
            keyTextColor= ColorResolver.getInstance().getColor(R.color.white)
            keysAngle=R.drawable.dark_keys_angle
            keysRadius=R.drawable.dark_keys_radius

        }
        // Both key colors are white in dark mode whatever flat is. applyDayTheme sets both to
        // pureblack, while the declarations start primary as pureblack and secondary as white.
        keyColorPrimary= ColorResolver.getInstance().getColor(R.color.white)
        keyColorSecondary= ColorResolver.getInstance().getColor(R.color.white)
        // Plain color int. It is bl in dark mode and orange in day mode, and it is not observable.
        orangeColor= ColorResolver.getInstance().getColor(R.color.bl)
        // Both themes assign the same fp_frame id, so observers are notified on every apply, but
        // the drawable they receive does not change.
        fpFrame.value = R.drawable.fp_frame
        cdColor.value=  ColorResolver.getInstance().getColor(R.color.cf)
        cfColor.value=  ColorResolver.getInstance().getColor(R.color.cf)
        titleBlackThird.value = ColorResolver.getInstance().getColor(R.color.color_dark_blue)
        grayColor.value = ColorResolver.getInstance().getColor(R.color.color_gray)
        calHistoryBtnText.value=ColorResolver.getInstance().getColor(R.color.calhistorybtntxtclr)
        // Drawable objects are fetched through getDrawable on each apply. The same chevron and
        // trash-can resources are used in both themes, and the fields are still republished to
        // their observers every time.
        chevronUpDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.ic_chevron_triple_up)
        trashCanDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.ic_trash_can_outline)
        lovelyGrayNav.value=ColorResolver.getInstance().getColor(R.color.lovelyGrayNav)

        titleBlackFourth.value= ColorResolver.getInstance().getColor(R.color.white)
        textGray2.value= ColorResolver.getInstance().getColor(R.color.text_gray)
        titleBlack6.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor2.value= ColorResolver.getInstance().getColor(R.color.white)
        pureBlack4.value=ColorResolver.getInstance().getColor(R.color.white)

        // Drawable resource id rather than a Drawable object. applyDayTheme switches it back to
        // btn_account.
        accountBtnDrawable.value=R.drawable.dark_btn_account
        // arrowDropDownDrawable and arrowDropDownDrawable2 are resolved separately, so the two
        // fields hold separate getDrawable results for the same dark arrow resource.
        arrowDropDownDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.dark_ic_arrow_drop_down_black_24dp)
        arrowDropDownDrawable2.value=ColorResolver.getInstance().getDrawable(R.drawable.dark_ic_arrow_drop_down_black_24dp)
        accountArrowRight.value=ColorResolver.getInstance().getDrawable(R.drawable.dark_ic_account_arrow_right)
        addVoiceFrame.value=R.drawable.btn_add_voice_frame
        micDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.ic_mic_none_black_24dp)
        addFrame.value=R.drawable.btn_add_frame


        whiteColor4.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor5.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor6.value= ColorResolver.getInstance().getColor(R.color.white)

        textGray3.value= ColorResolver.getInstance().getColor(R.color.text_gray)

        pureBlack5.value= ColorResolver.getInstance().getColor(R.color.white)
        gray5Alt.value= ColorResolver.getInstance().getColor(R.color.color_dark_black9)
        // accountArrowAllDrawable takes the dark arrow variant here. applyDayTheme sets it right
        // after accountBtnDrawable, which shows that the order of these writes has no bearing on
        // the result.
        accountArrowAllDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.dark_ic_account_all_arrow_right)

        pureBlack6.value= ColorResolver.getInstance().getColor(R.color.white)
        textGray4.value= ColorResolver.getInstance().getColor(R.color.white_bng)

        pureBlack7.value= ColorResolver.getInstance().getColor(R.color.white)
        saveRecordBtn.value=R.drawable.btn_account_record_save
        againRecordBtn.value=R.drawable.btn_account_record_save
        colorGray5.value=ColorResolver.getInstance().getColor(R.color.white)

        rainbow1Color.value= ColorResolver.getInstance().getColor(R.color.rainbow1)
        currencyTxtColor.value= ColorResolver.getInstance().getColor(R.color.color_dark_blue2)

        accTxtHintColor.value= ColorResolver.getInstance().getColor(R.color.accTxtHintClrInt)

        // Plain color resource ids, not resolved colors and not observable. textColorDay takes the
        // white id here despite its name, while dateRedColor keeps dateRed in both modes.
        textColorDay=R.color.white
        dateRedColor=R.color.dateRed

        colorGray4.value= ColorResolver.getInstance().getColor(R.color.colorGray4)
        whiteColor7.value= ColorResolver.getInstance().getColor(R.color.white)

        // voiceDrawable, voiceIconSvg and deleteIconSvg switch to their dark_ drawable ids.
        // applyDayTheme restores the an_ ids they are declared with.
        voiceDrawable.value=R.drawable.dark_an_voice2
        voiceIconSvg.value=R.drawable.dark_an_voice_icon_svg

        lineColor.value= ColorResolver.getInstance().getColor(R.color.white_bng)

        deleteIconSvg.value=R.drawable.dark_an_delete_icon_svg

        pureBlack8.value= ColorResolver.getInstance().getColor(R.color.white)
        pureBlack9.value=  ColorResolver.getInstance().getColor(R.color.savebtn)

        textGray7.value= ColorResolver.getInstance().getColor(R.color.white_bng)
        splitLineColor.value= ColorResolver.getInstance().getColor(R.color.white_bng)
        bgGray2.value= ColorResolver.getInstance().getColor(R.color.color_dark_black6)
        // typeSelDrawable keeps the type_sel id in both themes.
        typeSelDrawable.value=   R.drawable.type_sel

        textLiteWhite.value= ColorResolver.getInstance().getColor(R.color.text_litewhite)
        textGray5.value= ColorResolver.getInstance().getColor(R.color.text_gray)
        textGray6.value= ColorResolver.getInstance().getColor(R.color.text_gray)

        grayColor2.value= ColorResolver.getInstance().getColor(R.color.color_gray)
        colorGray2.value= ColorResolver.getInstance().getColor(R.color.colorGray2)

        pureBlack11.value= ColorResolver.getInstance().getColor(R.color.white)

        titleBlack7.value = ColorResolver.getInstance().getColor(R.color.white)
        nrTabSelectText.value = ColorResolver.getInstance().getColor(R.color.bl)
        nrTabIndicator.value = ColorResolver.getInstance().getColor(R.color.bl)
        navBarNr.value = ColorResolver.getInstance().getColor(R.color.color_dark_gray9)
        titleBlack8.value = ColorResolver.getInstance().getColor(R.color.bl)
        // This field carries the dark search background as a Drawable object. noteSearchBgId, set
        // further down, carries the id of that same drawable, so bindings that take either form
        // end up with matching backgrounds. applyDayTheme keeps the two fields paired in the same
        // way.
        noteSearchBgDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.dark_note_search_background)

        gray5Second.value= ColorResolver.getInstance().getColor(R.color.gray5)

        // whiteColor8 and whiteColor9 become the transparent color in dark mode and are white in
        // day mode.
        whiteColor8.value= ColorResolver.getInstance().getColor(R.color.color_transparent)
        whiteColor9.value= ColorResolver.getInstance().getColor(R.color.color_transparent)

        // spinnerBgDrawable and spinnerWithTagDrawable each get their dark_ spinner background as
        // Drawable objects.
        spinnerBgDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.dark_spinner_bng)

        pureBlack12.value=ColorResolver.getInstance().getColor(R.color.gray5)
        pureBlack13.value=ColorResolver.getInstance().getColor(R.color.white)
        spinnerFirst.value=R.drawable.btn_spinner_first
        spinnerLast.value=R.drawable.btn_spinner_last

        orange1Color.value= ColorResolver.getInstance().getColor(R.color.color_dark_black9)

        nrSearchHint.value=ColorResolver.getInstance().getColor(R.color.nrsearchhintcolor)
        // Same voice_robot_icon Drawable resource in both themes, resolved again on each apply.
        voiceRobotIcon.value=ColorResolver.getInstance().getDrawable(R.drawable.voice_robot_icon)

        noteItemFrame.value=R.drawable.note_item_frame
        bngNote.value=R.drawable.dark_bng_note
        btnFrameWhite.value=R.drawable.dark_btn_frame_white


        reminderContentTxt.value= ColorResolver.getInstance().getColor(R.color.white_bng)
        reminderDateTxt.value= ColorResolver.getInstance().getColor(R.color.reminderdatetxtclr)
        // redactTimeSvg uses the same drawable in both themes. redactRingActivated and
        // redactCalendarTag switch to dark_ ids.
        redactTimeSvg.value=ColorResolver.getInstance().getDrawable(R.drawable.an_redact_time_svg)
        redactRingActivated.value=R.drawable.dark_an_redact_ring_activated
        redactCalendarTag.value=R.drawable.dark_an_redact_calendar_tag_activated
        finishSelector.value=R.drawable.dark_ic_finish_selector
        btnFinish.value=R.drawable.dark_btn_finish
        btnOverDue.value=R.drawable.btn_over_due
        btnDue.value=R.drawable.btn_due

        pureBlack14.value= ColorResolver.getInstance().getColor(R.color.white)

        saveSvg.value=ColorResolver.getInstance().getDrawable(R.drawable.an_save_svg)
        iconGray.value= ColorResolver.getInstance().getColor(R.color.white_bng)

        commentVoiceSvg.value=ColorResolver.getInstance().getDrawable(R.drawable.dark_an_comment_voice_svg)
        imgIconSvg.value=ColorResolver.getInstance().getDrawable(R.drawable.dark_an_img_icon_svg)
        cameraIconSvg.value=ColorResolver.getInstance().getDrawable(R.drawable.dark_an_camera_icon_svg)

        editRecordBtnTxt.value=ColorResolver.getInstance().getColor(R.color.white)

        titleBlack9.value = ColorResolver.getInstance().getColor(R.color.bl)

        whiteColor10.value= ColorResolver.getInstance().getColor(R.color.color_dark_black8)
        // whiteColor11 is the only field given color_dark_mask_white. whiteColor10 and
        // whiteColor12 share color_dark_black8.
        whiteColor11.value= ColorResolver.getInstance().getColor(R.color.color_dark_mask_white)
        whiteColor12.value= ColorResolver.getInstance().getColor(R.color.color_dark_black8)
        accTxtHint2.value= ColorResolver.getInstance().getColor(R.color.accTxtHintClrInt)
        pureBlack15.value= ColorResolver.getInstance().getColor(R.color.white)

        gray5Third.value= ColorResolver.getInstance().getColor(R.color.accTxtHintClrInt)
        // redactRingId and redactCalendarTagId repeat the ids just given to redactRingActivated
        // and redactCalendarTag. Both apply methods do this, so each pair stays equal in either
        // mode.
        redactRingId.value=R.drawable.dark_an_redact_ring_activated
        redactCalendarTagId.value=R.drawable.dark_an_redact_calendar_tag_activated
        spinnerWithTagDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.dark_spinner_bng_withtag)

        noteSearchBgId.value=R.drawable.dark_note_search_background
        // toolbarColor4 takes colorGray6 in dark mode, while applyDayTheme gives it toolbar like
        // the other toolbarColor fields.
        toolbarColor4.value= ColorResolver.getInstance().getColor(R.color.colorGray6)
        toolbarColor5.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        // The three type-select backgrounds switch to their dark_ drawable ids as a set.
        // applyDayTheme restores the background_type_select ids together.
        typeSelectOne.value=R.drawable.dark_background_type_select_one
        typeSelectTwo.value=R.drawable.dark_background_type_select_two
        typeSelectThree.value= R.drawable.dark_background_type_select_three

        whiteColor13.value= ColorResolver.getInstance().getColor(R.color.white)

        color050505Third.value= ColorResolver.getInstance().getColor(R.color.color_050505)

        color9B9B9B.value= ColorResolver.getInstance().getColor(R.color.color_9B9B9B)
        colorC4C1C1.value= ColorResolver.getInstance().getColor(R.color.color_C4C1C1)
        // color9B9B9B through color050505Fourth and the loan selectors receive the same resources
        // here as in applyDayTheme and in their declarations, so their values do not change
        // between modes.
        color333333.value= ColorResolver.getInstance().getColor(R.color.color_333333)
        toolbarColor3.value= ColorResolver.getInstance().getColor(R.color.toolbar)

        colorFC9B14.value= ColorResolver.getInstance().getColor(R.color.color_FC9B14)

        color9B9B9BSecond.value= ColorResolver.getInstance().getColor(R.color.color_9B9B9B)
        color616060.value= ColorResolver.getInstance().getColor(R.color.color_616060)
        color4e4e75Alt.value=ColorResolver.getInstance().getColor(R.color.color_4e4e75)
        whiteColor16.value= ColorResolver.getInstance().getColor(R.color.white)
        color050505Fourth.value= ColorResolver.getInstance().getColor(R.color.color_050505)
        loanLeftSelector.value=R.drawable.loan_btn_left_selector
        loanRightSelector.value=R.drawable.loan_btn_right_selector
        loanCenterSelector.value=R.drawable.loan_btn_center_selector

        // These five fields are also written by applyDayTheme near its top. Here voiceFrame,
        // chatWindowBg and the two mipmap icons switch to dark ids, and mffffffColor stays the
        // same.
        voiceFrame.value=R.drawable.dark_btn_voice_frame
        mffffffColor.value=ColorResolver.getInstance().getColor(R.color.MFFFFFF)
        chatWindowBg.value=R.drawable.dark_chat_window_backgroud
        // microphoneIcon and warningIcon hold mipmap ids, not drawable ids, so consumers resolve
        // them as mipmap resources.
        microphoneIcon.value=R.mipmap.dark_im_microphone
        warningIcon.value=R.mipmap.dark_im_warning

        // pureBlackSecondary keeps pureblack in dark mode, unlike most pureBlack fields, which
        // become white above.
        pureBlackSecondary.value=ColorResolver.getInstance().getColor(R.color.pureblack)

        pureBlack10.value=ColorResolver.getInstance().getColor(R.color.color_dark_black6)
        titleBlack10.value= ColorResolver.getInstance().getColor(R.color.white)

        orange1Color.value= ColorResolver.getInstance().getColor(R.color.color_dark_black9)
        gray5Fourth.value= ColorResolver.getInstance().getColor(R.color.gray5)

        // color4e4e75 gets pureblack in dark mode, while color4e4e75Alt above keeps color_4e4e75.
        // The two fields therefore differ only in this mode.
        color4e4e75.value= ColorResolver.getInstance().getColor(R.color.pureblack)

        whiteColor13.value= ColorResolver.getInstance().getColor(R.color.white)

        color050505.value= ColorResolver.getInstance().getColor(R.color.color_050505)
        toolbarColor2.value= ColorResolver.getInstance().getColor(R.color.color_dark_black9)
        // backBtnDrawable and backBtnId both get dark_back_btn. backBtnMipmap keeps the same
        // mipmap id in both themes.
        backBtnDrawable.value=R.drawable.dark_back_btn
        backBtnMipmap.value= R.mipmap.back_btn
        pureBlack16.value= ColorResolver.getInstance().getColor(R.color.white)

        pureBlack17.value= ColorResolver.getInstance().getColor(R.color.white)
        toolbarColor3.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        rightTitleBg.value=R.drawable.background_right_title
        color050505Alt.value= ColorResolver.getInstance().getColor(R.color.color_050505)


        toolbarColor6.value= ColorResolver.getInstance().getColor(R.color.pureblack)
        pureBlack18.value= ColorResolver.getInstance().getColor(R.color.white)

        backBtnId.value=R.drawable.dark_back_btn
        // Swaps in the white add icon for dark mode. applyDayTheme restores ic_add_black_24dp.
        addBlackIcon.value=R.drawable.ic_add_white_24dp
        toolbarColor7.value= ColorResolver.getInstance().getColor(R.color.color_dark_black8)
        c9Color.value= ColorResolver.getInstance().getColor(R.color.colorGray4)
        toolbarColor8.value= ColorResolver.getInstance().getColor(R.color.color_dark_black8)
        // color050505Fifth and color050505Sixth take white_bng in dark mode. The other color050505
        // fields keep color_050505 in both modes.
        color050505Fifth.value= ColorResolver.getInstance().getColor(R.color.white_bng)
        colorFC9B14Alt.value= ColorResolver.getInstance().getColor(R.color.color_FC9B14)

        color616060Alt.value= ColorResolver.getInstance().getColor(R.color.colorGray4)
        whiteColor17.value= ColorResolver.getInstance().getColor(R.color.color_dark_black9)
        whiteColor18.value= ColorResolver.getInstance().getColor(R.color.white)

        colorFC9B14Third.value= ColorResolver.getInstance().getColor(R.color.color_FC9B14)

        colorGray4Alt.value= ColorResolver.getInstance().getColor(R.color.colorGray4)
        toolbarColor9.value= ColorResolver.getInstance().getColor(R.color.color_dark_black8)
        whiteBng.value= ColorResolver.getInstance().getColor(R.color.white_bng)
        // colorMsgText uses this module's color_dark_black5 here. applyDayTheme takes its day
        // color from another library's resource class.
        colorMsgText.value= ColorResolver.getInstance().getColor(R.color.color_dark_black5)
        toolbarColor10.value= ColorResolver.getInstance().getColor(R.color.color_dark_black8)
        color7f7f7f.value= ColorResolver.getInstance().getColor(R.color.colorGray2)
        whiteColor19.value= ColorResolver.getInstance().getColor(R.color.color_dark_black9)
        color050505Sixth.value= ColorResolver.getInstance().getColor(R.color.white_bng)
        // Last write of the method. Nothing here depends on this position, because every field is
        // independent.
        tvDialogBg.value=R.drawable.dark_btn_voice_frame_2
    }

    /**
     * Writes the light set into the themed fields, in the same three forms as applyNightTheme. It
     * writes every field applyNightTheme writes, plus some that only it touches: toolbarColor,
     * titleBlack, titleBlackAlt, gray5Color, textGray, titleBlackSecondary, whiteColor3,
     * bannerGradient, the four an_ svg fields after it, saveBtnColor, whiteColor14 and
     * whiteColor15. After a switch to night, those fields keep the last day values.
     */
    fun applyDayTheme(){

        if(flat === StyleType.LIGHTTHING)
        {
            // Gives statusBarColor its first non-null value when the app starts in day mode.
            statusBarColor.value=ColorResolver.getInstance().getColor(R.color.white)
        }
        else{
            statusBarColor.value=ColorResolver.getInstance().getColor(R.color.white)
        }

        lastResultBg.value=ColorResolver.getInstance().getColor(R.color.lastresultbnglight)
        azureBg.value=ColorResolver.getInstance().getColor(R.color.orange1)

        keyTextTint.value=ColorResolver.getInstance().getColor(R.color.toolbar)
        pureBlack.value = ColorResolver.getInstance().getColor(R.color.pureblack)
        pureBlackAlt.value=ColorResolver.getInstance().getColor(R.color.pureblack)
        // Set true only here. applyNightTheme sets it false.
        dayModeFlag.value=true
        // toolbarColor, titleBlack, titleBlackAlt, gray5Color, textGray and titleBlackSecondary
        // are written only by this method, so in dark mode they hold whatever this method or their
        // declarations left.
        toolbarColor.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        titleBlack.value = ColorResolver.getInstance().getColor(R.color.titleblack)
        titleBlackAlt.value = ColorResolver.getInstance().getColor(R.color.titleblack)
        gray5Color.value = ColorResolver.getInstance().getColor(R.color.gray5)
        textGray.value = ColorResolver.getInstance().getColor(R.color.text_gray)
        titleBlackSecondary.value = ColorResolver.getInstance().getColor(R.color.titleblack)
        pureBlackSecondary.value = ColorResolver.getInstance().getColor(R.color.pureblack)
        voiceFrame.value=R.drawable.btn_voice_frame
        mffffffColor.value=ColorResolver.getInstance().getColor(R.color.MFFFFFF)
        chatWindowBg.value=R.drawable.chat_window_backgroud
        microphoneIcon.value=R.mipmap.im_microphone
        warningIcon.value=R.mipmap.im_warning
        // With LIGHTTHING, day mode uses the _white ios bitmap variants together with
        // dark_keys_angle, dark_keys_radius and white key text. With FLAT it uses transparent
        // color ids, back_orange, keys_angle, keys_radius and pureblack text. The key text color
        // and the angle and radius pair are the reverse of what applyNightTheme picks for the same
        // style.
        if(flat === StyleType.LIGHTTHING){
            // keyBgMode carries a color resource id, not a resolved color
            keyBgMode.postValue(R.color.white_bng)
            transparentColor=R.color.transparent
            keyBgIos1=R.drawable.state_bitmap_keybng1_ios_white
            keyBgIos2=R.drawable.state_bitmap_keybng2_ios_white
            keyBgIos3=R.drawable.state_bitmap_keybng3_ios_white
            // insetBgKeys gets the dark_lighting inset drawable in day mode as well, so only the
            // mode-specific bitmap ids around it differ between themes.
            insetBgKeys=R.drawable.inset_basic_btn_bng_dark_lighting
            backOrangeKeys=R.drawable.state_bitmap_keybng3_ios_white
            keyBgTransparent=R.color.transparent
            keySciBg1=R.drawable.state_bitmap_keybng1_ios_sci_white
            keySciBg2=R.drawable.state_bitmap_keybng2_ios_sci_white
            keySciBg3=R.drawable.state_bitmap_keybng3_ios_sci_white
            backOrangeSci=R.drawable.state_bitmap_keybng3_ios_sci_white

            keyTextColor= ColorResolver.getInstance().getColor(R.color.white)
            keysAngle=R.drawable.dark_keys_angle
            keysRadius=R.drawable.dark_keys_radius
        }
        else{
            // keyBgMode is posted as white_bng in both day branches, so its observers see the same
            // id whichever style is active.
            keyBgMode.postValue(R.color.white_bng)
            transparentColor=R.color.transparent
            keyBgIos1=R.color.transparent
            keyBgIos2=R.color.transparent
            keyBgIos3=R.color.transparent
            insetBgKeys=R.color.transparent
            backOrangeKeys=R.drawable.back_orange
            keyBgTransparent=R.color.transparent
            keySciBg1=R.color.transparent
            keySciBg2=R.color.transparent
            keySciBg3=R.color.transparent
            backOrangeSci=R.drawable.back_orange
            keyTextColor= ColorResolver.getInstance().getColor(R.color.pureblack)
            keysAngle=R.drawable.keys_angle
            keysRadius=R.drawable.keys_radius

        }
        // Both key colors resolve to pureblack in day mode whatever flat is. applyNightTheme gives
        // both white.
        keyColorSecondary= ColorResolver.getInstance().getColor(R.color.pureblack)
        keyColorPrimary= ColorResolver.getInstance().getColor(R.color.pureblack)
        // Plain color int: orange here and bl in dark mode.
        orangeColor= ColorResolver.getInstance().getColor(R.color.orange)
        ciColor.value = ColorResolver.getInstance().getColor(R.color.ci)
        bcColor.value = ColorResolver.getInstance().getColor(R.color.bc)
        txtWhiteColor.value = ColorResolver.getInstance().getColor(R.color.txtdark)
        textAccountColor.value = ColorResolver.getInstance().getColor(R.color.text_gray_account)
        azureAlt.value = ColorResolver.getInstance().getColor(R.color.azure)
        calsdbngColor.value = ColorResolver.getInstance().getColor(R.color.white)
        sliderTint.value = ColorResolver.getInstance().getColor(R.color.ivsliderbartintclrint)
        fpFrame.value = R.drawable.fp_frame
        // String resource id for the light voice-result text. Observers resolve it themselves.
        voiceResultLabel.value = R.string.voice_result_light
        whiteAlt.value = ColorResolver.getInstance().getColor(R.color.white)
        cdColor.value= ColorResolver.getInstance().getColor(R.color.cd)
        cfColor.value= ColorResolver.getInstance().getColor(R.color.cf)
        titleBlackThird.value = ColorResolver.getInstance().getColor(R.color.titleblack)
        grayColor.value = ColorResolver.getInstance().getColor(R.color.color_gray)
        calHistoryBtnText.value=ColorResolver.getInstance().getColor(R.color.calhistorybtntxtclr)
        chevronUpDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.ic_chevron_triple_up)
        trashCanDrawable.value=  ColorResolver.getInstance().getDrawable(R.drawable.ic_trash_can_outline)
        lovelyGrayNav.value= ColorResolver.getInstance().getColor(R.color.lovelyGrayNav)
        titleBlackFourth.value= ColorResolver.getInstance().getColor(R.color.titleblack)
        titleBlack5.value = ColorResolver.getInstance().getColor(R.color.titleblack)
        pureBlack3.value = ColorResolver.getInstance().getColor(R.color.pureblack)
        neworangeColor.value = ColorResolver.getInstance().getColor(R.color.neworange)
        textGray2.value= ColorResolver.getInstance().getColor(R.color.text_gray)
        titleBlack6.value= ColorResolver.getInstance().getColor(R.color.titleblack)
        whiteColor2.value= ColorResolver.getInstance().getColor(R.color.white)
        pureBlack4.value=ColorResolver.getInstance().getColor(R.color.pureblack)
        // transparentBg becomes white in day mode rather than returning to the transparent color
        // it was declared with.
        transparentBg.value= ColorResolver.getInstance().getColor(R.color.white)
        // whiteColor3 is written only here, so switching to night leaves it white.
        whiteColor3.value= ColorResolver.getInstance().getColor(R.color.white)

        accountBtnDrawable.value=R.drawable.btn_account
        // Set right after accountBtnDrawable here, whereas applyNightTheme sets it later in the
        // method. The fields are independent, so that order does not affect the result.
        accountArrowAllDrawable.value=  ColorResolver.getInstance().getDrawable(R.drawable.ic_account_all_arrow_right)
        arrowDropDownDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp)
        arrowDropDownDrawable2.value=ColorResolver.getInstance().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp)
        accountArrowRight.value=ColorResolver.getInstance().getDrawable(R.drawable.ic_account_arrow_right)
        addVoiceFrame.value=R.drawable.btn_add_voice_frame
        micDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.ic_mic_none_black_24dp)
        addFrame.value=R.drawable.btn_add_frame


        whiteColor4.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor5.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor6.value= ColorResolver.getInstance().getColor(R.color.titleblack)

        textGray3.value= ColorResolver.getInstance().getColor(R.color.text_gray)

        pureBlack5.value= ColorResolver.getInstance().getColor(R.color.pureblack)
        pureBlack6.value= ColorResolver.getInstance().getColor(R.color.pureblack)
        textGray4.value= ColorResolver.getInstance().getColor(R.color.text_gray)
        gray5Alt.value= ColorResolver.getInstance().getColor(R.color.gray5)

        saveRecordBtn.value=R.drawable.btn_account_record_save
        // In day mode againRecordBtn gets its own btn_account_record_again id, matching its
        // declaration.
        againRecordBtn.value=R.drawable.btn_account_record_again
        rainbow1Color.value= ColorResolver.getInstance().getColor(R.color.rainbow1)
        currencyTxtColor.value= ColorResolver.getInstance().getColor(R.color.accCurrencyTxtClrInt)
        accTxtHintColor.value= ColorResolver.getInstance().getColor(R.color.accTxtHintClrInt)

        // Plain color resource ids, not resolved colors. textColorDay returns to pureblack and
        // dateRedColor stays dateRed.
        textColorDay=R.color.pureblack
        dateRedColor=R.color.dateRed
        colorGray4.value= ColorResolver.getInstance().getColor(R.color.colorGray4)
        whiteColor7.value= ColorResolver.getInstance().getColor(R.color.white)


        // bannerGradient, offBtnSvg, sureSvg, querySvg and uncertaintySvg are written only by this
        // method. It assigns them the ids they were declared with, so in practice they never
        // change.
        bannerGradient.value=R.drawable.color_banner_gradient
        offBtnSvg.value=      R.drawable.an_off_btn_svg
        sureSvg.value=        R.drawable.an_sure_svg
        querySvg.value=       R.drawable.an_query_svg
        uncertaintySvg.value= R.drawable.an_uncertainty_svg
        pureBlack7.value= ColorResolver.getInstance().getColor(R.color.pureblack)
        voiceDrawable.value=R.drawable.an_voice
        voiceIconSvg.value=R.drawable.an_voice_icon_svg

        lineColor.value= ColorResolver.getInstance().getColor(R.color.line_color)

        deleteIconSvg.value=R.drawable.an_delete_icon_svg
        // saveBtnColor is written only here. In dark mode it keeps the savebtn color, the same
        // value applyNightTheme gives pureBlack9.
        saveBtnColor.value=  ColorResolver.getInstance().getColor(R.color.savebtn)
        pureBlack8.value= ColorResolver.getInstance().getColor(R.color.pureblack)
        splitLineColor.value= ColorResolver.getInstance().getColor(R.color.splitlinestatistics)
        bgGray2.value= ColorResolver.getInstance().getColor(R.color.background_gray2)
        typeSelDrawable.value=   R.drawable.type_sel

        textLiteWhite.value= ColorResolver.getInstance().getColor(R.color.text_litewhite)
        textGray5.value= ColorResolver.getInstance().getColor(R.color.text_gray)
        textGray6.value= ColorResolver.getInstance().getColor(R.color.text_gray)

        grayColor2.value= ColorResolver.getInstance().getColor(R.color.color_gray)
        colorGray2.value= ColorResolver.getInstance().getColor(R.color.colorGray2)

        pureBlack9.value= ColorResolver.getInstance().getColor(R.color.pureblack)
        textGray7.value= ColorResolver.getInstance().getColor(R.color.text_gray)


        pureBlack10.value= ColorResolver.getInstance().getColor(R.color.pureblack)
        pureBlack11.value= ColorResolver.getInstance().getColor(R.color.pureblack)

        colorGray5.value =ColorResolver.getInstance().getColor(R.color.colorGray5)
        titleBlack7.value = ColorResolver.getInstance().getColor(R.color.titleblack)
        nrTabSelectText.value = ColorResolver.getInstance().getColor(R.color.nrtabselecttextcolor)
        nrTabIndicator.value = ColorResolver.getInstance().getColor(R.color.nrtabindicatorcolor)
        navBarNr.value = ColorResolver.getInstance().getColor(R.color.day_navigationbarnr)
        titleBlack8.value = ColorResolver.getInstance().getColor(R.color.titleblack)

        // Drawable-object form of the day search background. noteSearchBgId below carries the id
        // of the same drawable.
        noteSearchBgDrawable.value=   ColorResolver.getInstance().getDrawable(R.drawable.note_search_background)
        spinnerBgDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.spinner_bng)

        gray5Second.value= ColorResolver.getInstance().getColor(R.color.gray5)

        pureBlack12.value=ColorResolver.getInstance().getColor(R.color.pureblack)
        pureBlack13.value=ColorResolver.getInstance().getColor(R.color.pureblack)

        nrSearchHint.value=ColorResolver.getInstance().getColor(R.color.nrsearchhintcolor)
        voiceRobotIcon.value=ColorResolver.getInstance().getDrawable(R.drawable.voice_robot_icon)
        noteItemFrame.value=R.drawable.note_item_frame
        bngNote.value=R.drawable.bng_note
        btnFrameWhite.value=R.drawable.btn_frame_white

        reminderContentTxt.value= ColorResolver.getInstance().getColor(R.color.remindercontenttxtclr)
        reminderDateTxt.value= ColorResolver.getInstance().getColor(R.color.reminderdatetxtclr)
        redactTimeSvg.value=ColorResolver.getInstance().getDrawable(R.drawable.an_redact_time_svg)
        redactRingActivated.value=R.drawable.an_redact_ring_activated
        redactCalendarTag.value=R.drawable.an_redact_calendar_tag_activated
        finishSelector.value=R.drawable.ic_finish_selector


        btnFinish.value=R.drawable.btn_finish
        btnOverDue.value=R.drawable.btn_over_due


        btnDue.value=R.drawable.btn_due
        spinnerFirst.value=R.drawable.btn_spinner_first
        spinnerLast.value=R.drawable.btn_spinner_last

        // orange1Color returns to orange1 in day mode. In dark mode it holds color_dark_black9.
        orange1Color.value= ColorResolver.getInstance().getColor(R.color.orange1)
        titleBlack9.value = ColorResolver.getInstance().getColor(R.color.titleblack)

        pureBlack14.value= ColorResolver.getInstance().getColor(R.color.pureblack)

        saveSvg.value=ColorResolver.getInstance().getDrawable(R.drawable.an_save_svg)

        // iconGray uses its own iconGray color in day mode and white_bng in dark mode.
        iconGray.value= ColorResolver.getInstance().getColor(R.color.iconGray)

        commentVoiceSvg.value=ColorResolver.getInstance().getDrawable(R.drawable.an_comment_voice_svg)
        imgIconSvg.value=ColorResolver.getInstance().getDrawable( R.drawable.an_img_icon_svg)
        cameraIconSvg.value=ColorResolver.getInstance().getDrawable(R.drawable.an_camera_icon_svg)

        editRecordBtnTxt.value= ColorResolver.getInstance().getColor(R.color.editrecordbottonbtntxtclr)
        spinnerWithTagDrawable.value=ColorResolver.getInstance().getDrawable(R.drawable.spinner_bng_withtag)

        // whiteColor8 through whiteColor12 all return to white in day mode. applyNightTheme gives
        // them transparent, dark_black8 and mask colors.
        whiteColor8.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor9.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor10.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor11.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor12.value= ColorResolver.getInstance().getColor(R.color.white)
        accTxtHint2.value= ColorResolver.getInstance().getColor(R.color.accTxtHintClrInt)
        pureBlack15.value= ColorResolver.getInstance().getColor(R.color.pureblack)
        gray5Third.value= ColorResolver.getInstance().getColor(R.color.gray5)
        // Keeps redactRingId and redactCalendarTagId equal to redactRingActivated and
        // redactCalendarTag set above.
        redactRingId.value=R.drawable.an_redact_ring_activated
        redactCalendarTagId.value=R.drawable.an_redact_calendar_tag_activated
        gray5Fourth.value= ColorResolver.getInstance().getColor(R.color.gray5)
        titleBlack10.value= ColorResolver.getInstance().getColor(R.color.titleblack)

        noteSearchBgId.value=R.drawable.note_search_background
        color4e4e75.value=ColorResolver.getInstance().getColor(R.color.color_4e4e75)
        whiteColor13.value= ColorResolver.getInstance().getColor(R.color.white)

        color050505.value= ColorResolver.getInstance().getColor(R.color.color_050505)
        toolbarColor2.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        pureBlack16.value= ColorResolver.getInstance().getColor(R.color.pureblack)
        pureBlack17.value= ColorResolver.getInstance().getColor(R.color.pureblack)
        backBtnDrawable.value=R.drawable.back_btn
        backBtnMipmap.value=R.mipmap.back_btn
        toolbarColor3.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        rightTitleBg.value=R.drawable.background_right_title
        color050505Alt.value= ColorResolver.getInstance().getColor(R.color.color_050505)

        // toolbarColor4 and toolbarColor5 both resolve to toolbar in day mode. In dark mode
        // toolbarColor4 differs from toolbarColor5.
        toolbarColor4.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        toolbarColor5.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        typeSelectOne.value=R.drawable.background_type_select_one
        typeSelectTwo.value=R.drawable.background_type_select_two
        typeSelectThree.value= R.drawable.background_type_select_three
        // whiteColor14 and whiteColor15 are written only by this method and stay white in both
        // modes.
        whiteColor14.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor15.value= ColorResolver.getInstance().getColor(R.color.white)
        color050505Third.value= ColorResolver.getInstance().getColor(R.color.color_050505)


        color9B9B9B.value= ColorResolver.getInstance().getColor(R.color.color_9B9B9B)
        colorC4C1C1.value= ColorResolver.getInstance().getColor(R.color.color_C4C1C1)
        color333333.value= ColorResolver.getInstance().getColor(R.color.color_333333)

        colorFC9B14.value= ColorResolver.getInstance().getColor(R.color.color_FC9B14)

        color9B9B9BSecond.value= ColorResolver.getInstance().getColor(R.color.color_9B9B9B)
        color616060.value= ColorResolver.getInstance().getColor(R.color.color_616060)
        color4e4e75Alt.value=ColorResolver.getInstance().getColor(R.color.color_4e4e75)
        whiteColor16.value= ColorResolver.getInstance().getColor(R.color.white)
        color050505Fourth.value= ColorResolver.getInstance().getColor(R.color.color_050505)
        loanLeftSelector.value=R.drawable.loan_btn_left_selector
        loanRightSelector.value=R.drawable.loan_btn_right_selector
        loanCenterSelector.value=R.drawable.loan_btn_center_selector

        toolbarColor6.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        pureBlack18.value= ColorResolver.getInstance().getColor(R.color.pureblack)

        backBtnId.value=R.drawable.back_btn
        addBlackIcon.value=R.drawable.ic_add_black_24dp
        toolbarColor7.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        c9Color.value= ColorResolver.getInstance().getColor(R.color.c9)
        toolbarColor8.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        color050505Fifth.value= ColorResolver.getInstance().getColor(R.color.color_050505)
        colorFC9B14Alt.value= ColorResolver.getInstance().getColor(R.color.color_FC9B14)

        color616060Alt.value= ColorResolver.getInstance().getColor(R.color.color_616060)
        whiteColor17.value= ColorResolver.getInstance().getColor(R.color.white)
        whiteColor18.value= ColorResolver.getInstance().getColor(R.color.white)
        colorFC9B14Third.value= ColorResolver.getInstance().getColor(R.color.color_FC9B14)

        colorGray4Alt.value= ColorResolver.getInstance().getColor(R.color.colorGray4)
        toolbarColor9.value= ColorResolver.getInstance().getColor(R.color.toolbar)

        // whiteBng is white in day mode and white_bng in dark mode.
        whiteBng.value= ColorResolver.getInstance().getColor(R.color.white)

        tvDialogBg.value=R.drawable.tv_dialog_bg
        // This day color comes from another library's resource class rather than this module's R.
        // The field's declaration uses the same color, so day mode restores its initial value.
        colorMsgText.value= ColorResolver.getInstance().getColor(me.zhouzhuo.zzletterssidebar.R.color.colorMsgText)

        toolbarColor10.value= ColorResolver.getInstance().getColor(R.color.toolbar)
        color7f7f7f.value= ColorResolver.getInstance().getColor(R.color.color_7f7f7f)
        whiteColor19.value= ColorResolver.getInstance().getColor(R.color.white)
        // Last write of the method. Like applyNightTheme, it publishes no summary value, because
        // setThemeMode sets themeMode once this method returns.
        color050505Sixth.value= ColorResolver.getInstance().getColor(R.color.color_050505)
    }

    /**
     * From here on, each declaration gives a field its construction value. These values hold until
     * the first apply call and, for fields only one apply method writes, also in the other mode.
     * Most fields are var, so reassigning the LiveData object itself, rather than its value, would
     * leave existing observers attached to the replaced object. The apply methods only ever set
     * value.
     */
    var lastResultBg:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.lastresultbngdark))
    var azureBg:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.azure))

    var pureBlack:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var pureBlackAlt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))

    /**
     * Starts true and is flipped only by the apply methods.
     */
    var dayModeFlag:MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Written only by applyDayTheme, so in dark mode it keeps this declaration color or the last
     * day value.
     */
    var toolbarColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))
    var titleBlack:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))
    var titleBlackAlt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))

    var gray5Color:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.gray5))
    var textGray:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.text_gray))

    var titleBlackSecondary:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))
    var pureBlackSecondary:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    /**
     * Holds a drawable id, not a color, even though it is typed Int like the color fields.
     */
    var voiceFrame:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_voice_frame)
    var mffffffColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.MFFFFFF))

    var chatWindowBg:MutableLiveData<Int> = MutableLiveData(R.drawable.chat_window_backgroud)
    var microphoneIcon:MutableLiveData<Int> = MutableLiveData(R.mipmap.im_microphone)

    var warningIcon:MutableLiveData<Int> = MutableLiveData(R.mipmap.im_warning)

    var keyTextTint:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))

    /**
     * Starts at 0, which Android treats as no resource. It carries a color resource id only after
     * an apply method has posted one. Because it is updated through postValue, its observers
     * receive the new id after the apply call and setThemeMode have returned.
     */
    var keyBgMode:MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Plain key-background ids that start at 0, meaning no resource, until the first apply call.
     * They are not observable, so consumers read them when keyBgMode changes. Depending on flat
     * they hold drawable ids or the transparent color id.
     */
    var transparentColor=0
    var keyBgIos1=0
    var keyBgIos2=0
    var keyBgIos3=0
    var keyBgTransparent=0
    var keySciBg1=0
    var keySciBg2=0
    var keySciBg3=0
    var insetBgKeys=0
    var backOrangeKeys=0
    var backOrangeSci=0

    /**
     * Resolved color ints for the keys, not resource ids and not observable. Each apply call
     * overwrites them according to the mode and, for keyTextColor, according to flat.
     */
    var keyTextColor:Int = ColorResolver.getInstance().getColor(R.color.pureblack)
    var keyColorPrimary:Int = ColorResolver.getInstance().getColor(R.color.pureblack)
    var keyColorSecondary:Int = ColorResolver.getInstance().getColor(R.color.white)
    var orangeColor:Int = ColorResolver.getInstance().getColor(R.color.orange)

    var ciColor: MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.ci))
    var bcColor: MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.bc))
    var txtWhiteColor: MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.txtwhite))
    /**
     * Starts with the bc color. The apply methods replace it with text_gray_account in day mode or
     * color_b2b2b2 in dark mode.
     */
    var textAccountColor: MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.bc))
    var azureAlt: MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.azure))
    /**
     * This calsdbngclr value lasts only until the first apply call, which gives white or
     * color_dark_black9.
     */
    var calsdbngColor: MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.calsdbngclr))
    var sliderTint: MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.ivsliderbartintclrint))

    /**
     * Drawable id that both apply methods set to this same value.
     */
    var fpFrame:MutableLiveData<Int> = MutableLiveData(R.drawable.fp_frame)

    /**
     * Drawable ids chosen as a pair by each apply branch. Their declaration values hold only until
     * the first apply call.
     */
    var keysAngle:Int = R.drawable.dark_keys_angle
    var keysRadius:Int = R.drawable.keys_radius

    /**
     * String resource id, resolved by observers.
     */
    var voiceResultLabel:MutableLiveData<Int> = MutableLiveData(R.string.voice_result_light)

    var whiteAlt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))

    var cdColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.cd))
    var cfColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.cf))

    var titleBlackThird:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))
    var grayColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_gray))

    var calHistoryBtnText:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.calhistorybtntxtclr))

    /**
     * Typed as Drawable, unlike the Int id fields, so observers receive a ready object. Each apply
     * call replaces it with a fresh getDrawable result.
     */
    var chevronUpDrawable:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.ic_chevron_triple_up))
    var trashCanDrawable:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.ic_trash_can_outline))
    var lovelyGrayNav:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.lovelyGrayNav))

    var titleBlackFourth:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))
    var titleBlack5:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))

    var pureBlack3:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))

    var neworangeColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.neworange))
    var textGray2:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.text_gray))
    var titleBlack6:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))
    var whiteColor2:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var pureBlack4:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))

    var transparentBg:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.transparent))
    /**
     * Declared with no initial value, so value is null until an apply method runs. An observer
     * attached earlier receives nothing, because LiveData dispatches only after a value has been
     * set.
     */
    var statusBarColor:MutableLiveData<Int> = MutableLiveData()
    var whiteColor3:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    /**
     * Drawable id, switched to dark_btn_account in dark mode.
     */
    var accountBtnDrawable:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_account)
    var accountArrowAllDrawable:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.ic_account_all_arrow_right))
    var arrowDropDownDrawable:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp))
    var arrowDropDownDrawable2:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp))
    var accountArrowRight:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.ic_account_arrow_right))
    var addVoiceFrame:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_add_voice_frame)
    var micDrawable:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.ic_mic_none_black_24dp))
    var addFrame:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_add_frame)
    var whiteColor4:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var whiteColor5:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var whiteColor6:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var textGray3:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.text_gray))
    var pureBlack5:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var pureBlack6:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var textGray4:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.text_gray))
    var gray5Alt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.gray5))
    var saveRecordBtn:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_account_record_save)
    var againRecordBtn:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_account_record_again)
    var rainbow1Color:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.rainbow1))
    var currencyTxtColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.accCurrencyTxtClrInt))
    var accTxtHintColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.accTxtHintClrInt))

    // Color resource ids, not resolved colors
    var textColorDay:Int = R.color.pureblack
    /**
     * Holds the dateRed color id in every mode, because both apply methods assign this same id.
     */
    var dateRedColor:Int = R.color.dateRed

    var colorGray4:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.colorGray4))
    var whiteColor7:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    /**
     * Written only by applyDayTheme, which assigns this same id, so its value never changes.
     */
    var bannerGradient:MutableLiveData<Int> = MutableLiveData(R.drawable.color_banner_gradient)
    var offBtnSvg:MutableLiveData<Int> = MutableLiveData(R.drawable.an_off_btn_svg)
    var sureSvg:MutableLiveData<Int> = MutableLiveData(R.drawable.an_sure_svg)
    var querySvg:MutableLiveData<Int> = MutableLiveData(R.drawable.an_query_svg)
    var uncertaintySvg:MutableLiveData<Int> = MutableLiveData(R.drawable.an_uncertainty_svg)
    var pureBlack7:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var voiceDrawable:MutableLiveData<Int> = MutableLiveData(R.drawable.an_voice)
    var voiceIconSvg:MutableLiveData<Int> = MutableLiveData(R.drawable.an_voice_icon_svg)
    var lineColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.line_color))
    var deleteIconSvg:MutableLiveData<Int> = MutableLiveData(R.drawable.an_delete_icon_svg)
    /**
     * Written only by applyDayTheme.
     */
    var saveBtnColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.savebtn))
    var pureBlack8:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var splitLineColor:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.splitlinestatistics))
    var bgGray2:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.background_gray2))
    var typeSelDrawable:MutableLiveData<Int> = MutableLiveData(R.drawable.type_sel)

    var textLiteWhite:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.text_litewhite))
    var textGray5:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.text_gray))
    var textGray6:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.text_gray))
    var grayColor2:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_gray))
    var colorGray2:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.colorGray2))
    var pureBlack9:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var textGray7:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.text_gray))
    var pureBlack10:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var pureBlack11:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))

    var colorGray5:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.colorGray5))
    var titleBlack7:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))
    var nrTabSelectText:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.nrtabselecttextcolor))
    var nrTabIndicator:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.nrtabindicatorcolor))
    var navBarNr:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.day_navigationbarnr))
    var titleBlack8:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))

    /**
     * Drawable-object twin of noteSearchBgId, which starts with the id of the same resource.
     */
    var noteSearchBgDrawable:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.note_search_background))
    var spinnerBgDrawable:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.spinner_bng))
    var gray5Second:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.gray5))

    var pureBlack12:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var pureBlack13:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))

    var nrSearchHint:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.nrsearchhintcolor))
    var voiceRobotIcon:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.voice_robot_icon))

    var noteItemFrame:MutableLiveData<Int> = MutableLiveData(R.drawable.note_item_frame)

    var bngNote:MutableLiveData<Int> = MutableLiveData(R.drawable.bng_note)
    var btnFrameWhite:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_frame_white)

    var reminderContentTxt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.remindercontenttxtclr))
    var reminderDateTxt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.reminderdatetxtclr))
    /**
     * Declared val like saveSvg and deleteForeverDrawable, so the LiveData object cannot be
     * replaced, only its value.
     */
    val redactTimeSvg:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.an_redact_time_svg))
    var redactRingActivated:MutableLiveData<Int> = MutableLiveData(R.drawable.an_redact_ring_activated)
    var redactCalendarTag:MutableLiveData<Int> = MutableLiveData(R.drawable.an_redact_calendar_tag_activated)
    var finishSelector:MutableLiveData<Int> = MutableLiveData(R.drawable.ic_finish_selector)
    var btnFinish:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_finish)

    var btnOverDue:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_over_due)
    var btnDue:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_due)

    var spinnerFirst:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_spinner_first)

    var spinnerLast:MutableLiveData<Int> = MutableLiveData(R.drawable.btn_spinner_last)

    var orange1Color:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.orange1))
    var titleBlack9:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))
    var pureBlack14:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    val saveSvg:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.an_save_svg))
    /**
     * Neither apply method writes this field, so it keeps this Drawable in both modes.
     */
    val deleteForeverDrawable:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.ic_outline_delete_forever_24))
    var iconGray:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.iconGray))
    var commentVoiceSvg:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.an_comment_voice_svg))
    var imgIconSvg:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.an_img_icon_svg))
    var cameraIconSvg:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.an_camera_icon_svg))
    var editRecordBtnTxt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.editrecordbottonbtntxtclr))
    var spinnerWithTagDrawable:MutableLiveData<Drawable> = MutableLiveData<Drawable>(ColorResolver.getInstance().getDrawable(R.drawable.spinner_bng_withtag))
    var whiteColor8:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var whiteColor9:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var whiteColor10:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var whiteColor11:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var whiteColor12:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var accTxtHint2:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.accTxtHintClrInt))
    var pureBlack15:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var gray5Third:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.gray5))
    /**
     * Starts equal to redactRingActivated and redactCalendarTag, and both apply methods keep each
     * pair equal.
     */
    var redactRingId:MutableLiveData<Int> = MutableLiveData(R.drawable.an_redact_ring_activated)
    var redactCalendarTagId:MutableLiveData<Int> = MutableLiveData(R.drawable.an_redact_calendar_tag_activated)

    var gray5Fourth:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.gray5))
    var titleBlack10:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.titleblack))
    /**
     * Drawable id of the same resource noteSearchBgDrawable holds as an object.
     */
    var noteSearchBgId:MutableLiveData<Int> = MutableLiveData(R.drawable.note_search_background)
    var color4e4e75:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_4e4e75))
    var whiteColor13:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var color050505:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_050505))
    var toolbarColor2:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))
    var pureBlack16:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var pureBlack17:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))

    var backBtnDrawable:MutableLiveData<Int> = MutableLiveData(R.drawable.back_btn)
    /**
     * Mipmap id. Both apply methods assign this same id.
     */
    var backBtnMipmap:MutableLiveData<Int> = MutableLiveData(R.mipmap.back_btn)
    var toolbarColor3:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))

    var rightTitleBg:MutableLiveData<Int> = MutableLiveData(R.drawable.background_right_title)
    var color050505Alt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_050505))
    var toolbarColor4:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))
    var toolbarColor5:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))


    var typeSelectOne:MutableLiveData<Int> = MutableLiveData(R.drawable.background_type_select_one)
    var typeSelectTwo:MutableLiveData<Int> = MutableLiveData(R.drawable.background_type_select_two)
    var typeSelectThree:MutableLiveData<Int> = MutableLiveData(R.drawable.background_type_select_three)

    var whiteColor14:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var whiteColor15:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var color050505Third:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_050505))

    /**
     * Through loanCenterSelector, both apply methods assign the same resource each field is
     * declared with, so these values do not change between modes.
     */
    var color9B9B9B:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_9B9B9B))
    var colorC4C1C1:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_C4C1C1))
    var color333333:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_333333))
    var colorFC9B14:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_FC9B14))
    var color9B9B9BSecond:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_9B9B9B))
    var color616060:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_616060))
    var color4e4e75Alt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_4e4e75))
    var whiteColor16:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var color050505Fourth:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_050505))
    var loanLeftSelector:MutableLiveData<Int> = MutableLiveData(R.drawable.loan_btn_left_selector)
    var loanRightSelector:MutableLiveData<Int> = MutableLiveData(R.drawable.loan_btn_right_selector)
    var loanCenterSelector:MutableLiveData<Int> = MutableLiveData(R.drawable.loan_btn_center_selector)
    /**
     * Becomes pureblack in dark mode and toolbar in day mode.
     */
    var toolbarColor6:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))
    var pureBlack18:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.pureblack))
    var backBtnId:MutableLiveData<Int> = MutableLiveData(R.drawable.back_btn)
    var addBlackIcon:MutableLiveData<Int> = MutableLiveData(R.drawable.ic_add_black_24dp)
    var toolbarColor7:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))
    var c9Color:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.c9))
    var toolbarColor8:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))


    /**
     * Becomes white_bng in dark mode. applyDayTheme restores color_050505.
     */
    var color050505Fifth:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_050505))
    var colorFC9B14Alt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_FC9B14))
    var color616060Alt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_616060))
    var whiteColor17:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var whiteColor18:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    var colorFC9B14Third:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_FC9B14))
    var colorGray4Alt:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.colorGray4))
    var toolbarColor9:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))

    var whiteBng:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))
    /**
     * Drawable id, switched to dark_btn_voice_frame_2 in dark mode.
     */
    var tvDialogBg:MutableLiveData<Int> = MutableLiveData(R.drawable.tv_dialog_bg)


    /**
     * Taken from another library's resource class. applyNightTheme replaces it with this module's
     * color_dark_black5, and applyDayTheme restores this color.
     */
    var colorMsgText:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(me.zhouzhuo.zzletterssidebar.R.color.colorMsgText))


    var toolbarColor10:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.toolbar))
    var color7f7f7f:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_7f7f7f))
    var whiteColor19:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.white))

    /**
     * Becomes white_bng in dark mode and returns to color_050505 in day mode.
     */
    var color050505Sixth:MutableLiveData<Int> = MutableLiveData(ColorResolver.getInstance().getColor(R.color.color_050505))

}
