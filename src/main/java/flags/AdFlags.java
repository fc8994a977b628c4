/*
 * Keeps app-wide flags in one lazily created singleton whose public fields callers read and write
 * directly, with no locking beyond creating the instance. The ad status lives apart in a static
 * LiveData, so observers share it whether or not the singleton exists yet. Home page choices are
 * stored as FragmentType values and read back as the narrower Kind through getHomeKind and
 * getDefaultKind.
 */
package flags;

import androidx.lifecycle.MutableLiveData;

/**
 * Global switches and page choices shared by the shell, the ads gate, the logger, the settings
 * beans and the note pages.
 */
public class AdFlags {

    /** Home page kinds; the order matches NotePage, whose ordinals BaseFragment stores as "lastfrag". */
    public enum FragmentType { NOTE, REMINDER, MONEYCACL, CURRENCYCALC, NONE }

    public enum AccountPage { ACCOUNTBOOK, MONEYCACL, CURRENCYCALC }

    public enum NotePage { NOTE, REMINDER, MONEYCACL, CURRENCYCALC }

    public enum CalcPage { BASICCACULATOR, SCIENCECACULATOR, VOICECACULATOR, ACCOUNTBOOK, NOTE, REMINDER, MONEYCACL, CURRENCYCALC }

    public enum Slot { NONE, NOTE, REMINDER }

    public enum Kind { NONE, NOTE, REMINDER }

    /** Ad status of the current page: -1 until an ad status is posted. */
    public static final MutableLiveData<Integer> statusLive = new MutableLiveData<>(-1);

    private static AdFlags instance;

    public boolean enabled = false;
    public boolean blocked = false;
    public boolean suspended = false;
    public boolean autoConfirm = false;
    public boolean logEnabled = false;
    public boolean enableSort = false;
    /**
     * This is a boxed Boolean, so it can hold null as well as its starting TRUE, and unboxing a
     * null would throw.
     */
    public Boolean enableLastCalcResult = Boolean.TRUE;
    public int levelForScaleUnit = 1;
    /** Page size of the note/reminder lists. */
    public int pageSize = 20;

    /**
     * pendingFragment and defaultFragment start as NONE, so both kinds read as Kind.NONE until
     * they are set; lastFragment starts on NOTE.
     */
    public FragmentType pendingFragment = FragmentType.NONE;
    public FragmentType defaultFragment = FragmentType.NONE;
    public FragmentType lastFragment = FragmentType.NOTE;

    public Slot homeSlot = Slot.NONE;
    public Slot tabSlot = Slot.NONE;
    public Slot defaultSlot = Slot.NONE;
    public Kind tabKind = Kind.NONE;

    /** The note page's home and default kinds are the pending and the default home page. */
    public Kind getHomeKind() {
        return kindOf(pendingFragment);
    }

    public Kind getDefaultKind() {
        return kindOf(defaultFragment);
    }

    /**
     * Only NOTE and REMINDER have a Kind of their own; MONEYCACL, CURRENCYCALC and NONE all map to
     * Kind.NONE.
     */
    private static Kind kindOf(FragmentType type) {
        return type == FragmentType.NOTE ? Kind.NOTE : type == FragmentType.REMINDER ? Kind.REMINDER : Kind.NONE;
    }

    /**
     * Synchronized so that two threads asking at once still get a single instance.
     */
    public static synchronized AdFlags getInstance() {
        if (instance == null) {
            instance = new AdFlags();
        }
        return instance;
    }
}
