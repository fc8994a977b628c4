/*
 * Observes an integer status and acts only when the ad flags are enabled and not suspended and the
 * config does not turn ads off. Status 1 or 4 shows the owner's ad on the top activity, but only
 * when that activity is alive, and then posts -1 back to the shared status. Status 3 posts -1
 * without showing anything, and any other value is ignored.
 */
package com.alrelio.lyracss.baseutil.csj;

import android.app.Activity;

import app.common.ActivityHolder;
import flags.AdFlags;
import adconfig.ConfigManager;
import bonus.BonusViewModelHolder;

public class BonusAdObserver extends CSJADBonus.ADObserver {
    public final CSJADBonus owner;

    public BonusAdObserver(CSJADBonus owner) {
        // ADObserver is an inner class of CSJADBonus, so its constructor has to be bound to the
        // owning instance.
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onChanged(Integer status) {
        if (AdFlags.getInstance().suspended || !AdFlags.getInstance().enabled) {
            return ;
        }
        if (ConfigManager.getInstance().isNoAds()) {
            return ;
        }
        if (status == null) {
            return ;
        }
        if (1 == status || 4 == status) {
            Activity activity = ActivityHolder.getInstance().getTopActivity();
            if (ActivityHolder.getInstance().isAlive(activity)) {
                owner.showAd(activity);
                BonusViewModelHolder.getInstance().getStatusLiveData().postValue(-1);
            }

        } else if (3 == status) {
            BonusViewModelHolder.getInstance().getStatusLiveData().postValue(-1);
        }
    }

}
