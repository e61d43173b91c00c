/*
 * Carries the IM offline push configuration through a setter and getter. A new instance returns
 * null until the setter is called, and the setter replaces any earlier value.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.iminterface.IMOflineLinePushConfig;
import com.chinamobile.ysx.iminterface.ImConnectionListener;
import com.chinamobile.ysx.iminterface.ImMessageListener;

public class YSXImConfig {

    /**
     * Stored as given and returned unchanged by the getter.
     */
    private IMOflineLinePushConfig imOflineLinePushConfig;
    private ImMessageListener imMessageListener;
    private ImConnectionListener imConnectionListener;

    public void setImOflineLinePushConfig(IMOflineLinePushConfig imOflineLinePushConfig) {
        this.imOflineLinePushConfig = imOflineLinePushConfig;
    }

    public IMOflineLinePushConfig getImOflineLinePushConfig() {
        return imOflineLinePushConfig;
    }
}
