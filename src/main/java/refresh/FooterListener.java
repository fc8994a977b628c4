/*
 * Callback contract for a refresh footer, which is told when loading finishes and at each refresh
 * state change.
 */
package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/** Extra callbacks of MyClassicsFooter. */
public interface FooterListener {

    /**
     * success tells whether the load ended well.
     */
    void onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
