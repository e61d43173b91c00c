/*
 * Callback that carries a dial-out status as a raw int, with no enum to name its values.
 */
package com.chinamobile.ysx;

public interface YSXDialOutStatusListener {
    void onDialOutStatusChanged(int status);
}
