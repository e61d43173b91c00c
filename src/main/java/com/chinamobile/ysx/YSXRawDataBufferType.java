/*
 * Names three raw data buffer kinds, each carrying a fixed integer code returned by intValue().
 */
package com.chinamobile.ysx;

public enum YSXRawDataBufferType {
    BYTE_BUFFER(1),
    BYTE_ARRAY(2),
    TEXTURE(3);
    final int value;
    private YSXRawDataBufferType(int value) {
        this.value = value;
    }
    public int intValue() {
        return this.value;
    }
}
