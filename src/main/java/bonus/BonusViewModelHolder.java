package bonus;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the status of the home "bonus" ad: -1 none/failed, other values posted by the ad loader.
 */
public class BonusViewModelHolder {

    private static BonusViewModelHolder instance;
    private final MutableLiveData<Integer> status = new MutableLiveData<>();

    public static synchronized BonusViewModelHolder getInstance() {
        if (instance == null) {
            instance = new BonusViewModelHolder();
        }
        return instance;
    }

    public MutableLiveData<Integer> getStatusLiveData() {
        return status;
    }

    public MutableLiveData<Integer> getAdLiveData() {
        return status;
    }
}
