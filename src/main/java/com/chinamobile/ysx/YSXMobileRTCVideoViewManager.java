/*
 * Manages on-screen video render units: preview, active speaker, per-attendee and shared content.
 * Each kind is added, updated and removed on its own. The interface also converts between view and
 * share-content coordinates and tears down through destory.
 */
package com.chinamobile.ysx;

public interface YSXMobileRTCVideoViewManager {
    boolean addPreviewVideoUnit(YSXMobileRTCVideoUnitRenderInfo render);

    void updatePreviewVideoUnit(YSXMobileRTCVideoUnitRenderInfo render);

    void removePreviewVideoUnit();

    boolean addActiveVideoUnit(YSXMobileRTCVideoUnitRenderInfo render);

    void updateActiveVideoUnit(YSXMobileRTCVideoUnitRenderInfo render);

    void removeActiveVideoUnit();

    boolean addAttendeeVideoUnit(long userId, YSXMobileRTCVideoUnitRenderInfo render);

    void updateAttendeeVideoUnit(long userId, YSXMobileRTCVideoUnitRenderInfo render);

    void removeAttendeeVideoUnit(long userId);

    void removeAllAttendeeVideoUnit();

    /**
     * Share units take YSXMobileRTCRenderInfo, unlike the other units'
     * YSXMobileRTCVideoUnitRenderInfo, and updateShareVideoUnit takes no user id.
     */
    boolean addShareVideoUnit(long userId, YSXMobileRTCRenderInfo render);

    void updateShareVideoUnit(YSXMobileRTCRenderInfo render);

    void removeShareVideoUnit();

    void removeAllVideoUnits();

    /**
     * The X and Y conversions are separate calls, and the shareContentToView pair works in the
     * opposite direction.
     */
    float viewToShareContentX(float x);

    float viewToShareContentY(float y);

    float shareContentToViewX(float x);

    float shareContentToViewY(float y);

    void destory();
}
