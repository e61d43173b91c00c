/*
 * Implements the video view manager interface with fixed results and no state. Every add method
 * returns false without rendering. Every update, remove and destory method does nothing. Each
 * conversion between view coordinates and shared-content coordinates returns 0 whatever its input.
 */
package com.chinamobile.ysx;

public class YSXMobileRTCVideoViewManagerImpl implements YSXMobileRTCVideoViewManager {
    @Override
    public boolean addPreviewVideoUnit(YSXMobileRTCVideoUnitRenderInfo render) {
        return false;
    }

    @Override
    public void updatePreviewVideoUnit(YSXMobileRTCVideoUnitRenderInfo render) {
    }

    @Override
    public void removePreviewVideoUnit() {
    }

    @Override
    public boolean addActiveVideoUnit(YSXMobileRTCVideoUnitRenderInfo render) {
        return false;
    }

    @Override
    public void updateActiveVideoUnit(YSXMobileRTCVideoUnitRenderInfo render) {
    }

    @Override
    public void removeActiveVideoUnit() {
    }

    @Override
    public boolean addAttendeeVideoUnit(long userId, YSXMobileRTCVideoUnitRenderInfo render) {
        return false;
    }

    @Override
    public void updateAttendeeVideoUnit(long userId, YSXMobileRTCVideoUnitRenderInfo render) {
    }

    @Override
    public void removeAttendeeVideoUnit(long userId) {
    }

    @Override
    public void removeAllAttendeeVideoUnit() {
    }

    @Override
    public boolean addShareVideoUnit(long userId, YSXMobileRTCRenderInfo render) {
        return false;
    }

    @Override
    public void updateShareVideoUnit(YSXMobileRTCRenderInfo render) {
    }

    @Override
    public void removeShareVideoUnit() {
    }

    @Override
    public void removeAllVideoUnits() {
    }

    /**
     * Returns 0 for any x, so a point mapped into share-content space always lands on the origin
     * instead of a scaled position.
     */
    @Override
    public float viewToShareContentX(float x) {
        return 0;
    }

    @Override
    public float viewToShareContentY(float y) {
        return 0;
    }

    @Override
    public float shareContentToViewX(float x) {
        return 0;
    }

    @Override
    public float shareContentToViewY(float y) {
        return 0;
    }

    @Override
    public void destory() {
    }
}
