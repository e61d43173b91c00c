/*
 * Adapts the SDK's live-stream controller to the YSX interface, with this object acting as the SDK
 * listener. addListener stores one YSX listener and registers this object with the SDK; status
 * events are converted and forwarded to that stored listener, and removeListener clears it and
 * unregisters. Start and stop return converted error codes, or null without a controller, and
 * channel queries are copied into one reused list of YSX channel objects.
 */
package com.chinamobile.ysx;

import com.chinamobile.ysx.utils.TranferEnumUtil;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingLiveStreamControllerImpl implements YSXInMeetingLiveStreamController, InMeetingLiveStreamController.InMeetingLiveStreamListener {

    /**
     * Holds at most one listener: each addListener replaces the previous one, and removeListener
     * sets it to null whichever listener is passed.
     */
    YSXInMeetingLiveStreamListener ysxInMeetingLiveStreamListener;

    /**
     * Created lazily on the first non-null channel conversion and then reused, so every
     * getLiveStreamChannels call returns this same list object.
     */
    List<YSXLiveStreamChannel> ysxLiveStreamChannelList;

    private InMeetingLiveStreamController getInMeetingLiveStreamController() {

        return ZoomSDK.getInstance().getInMeetingService().getInMeetingLiveStreamController();
    }

    @Override
    public void onLiveStreamStatusChange(InMeetingLiveStreamController.MobileRTCLiveStreamStatus status) {

        // Forwards to the listener stored by addListener, after mapping the SDK status to the YSX
        // enum.
        ysxInMeetingLiveStreamListener.onLiveStreamStatusChange(transferMobileRTCLiveStreamStatus(status));
    }

    @Override
    public void addListener(YSXInMeetingLiveStreamController.YSXInMeetingLiveStreamListener ysxInMeetingLiveStreamListener) {
        this.ysxInMeetingLiveStreamListener = ysxInMeetingLiveStreamListener;
        InMeetingLiveStreamController inMeetingLiveStreamController = getInMeetingLiveStreamController();
        if (inMeetingLiveStreamController != null)
            inMeetingLiveStreamController.addListener(this);
    }

    @Override
    public void removeListener(YSXInMeetingLiveStreamListener ysxInMeetingLiveStreamListener) {
        // The field is cleared before unregistering, and the argument is never compared with the
        // stored listener.
        this.ysxInMeetingLiveStreamListener = null;
        InMeetingLiveStreamController inMeetingLiveStreamController = getInMeetingLiveStreamController();
        if (inMeetingLiveStreamController != null)
            inMeetingLiveStreamController.removeListener(this);
    }

    @Override
    public List<YSXLiveStreamChannel> getLiveStreamChannels() {
        InMeetingLiveStreamController inMeetingLiveStreamController = getInMeetingLiveStreamController();
        if (inMeetingLiveStreamController != null) {
            // Returns null both when no controller exists and when the SDK gives a null list.
            return transferLiveStreamChannelList(inMeetingLiveStreamController.getLiveStreamChannels());
        }
        return null;
    }

    @Override
    public YSXMobileRTCSDKError startLiveStreamWithStreamingURL(String streamingUrl, String streamingKey, String broadcastUrl) {
        InMeetingLiveStreamController inMeetingLiveStreamController = getInMeetingLiveStreamController();
        if (inMeetingLiveStreamController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingLiveStreamController.startLiveStreamWithStreamingURL(streamingUrl, streamingKey, broadcastUrl));
        return null;
    }

    @Override
    public YSXMobileRTCSDKError stopLiveStream() {
        InMeetingLiveStreamController inMeetingLiveStreamController = getInMeetingLiveStreamController();
        if (inMeetingLiveStreamController != null)
            return TranferEnumUtil.tranferMobileRTCSDKError(inMeetingLiveStreamController.stopLiveStream());
        return null;
    }

    /**
     * StartSuccessed and StartFailedOrEnded map by name; every other status, including null, is
     * reported as StartTimeout.
     */
    private YSXInMeetingLiveStreamController.MobileRTCLiveStreamStatus transferMobileRTCLiveStreamStatus(InMeetingLiveStreamController.MobileRTCLiveStreamStatus mobileRTCLiveStreamStatus) {
        if (InMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSuccessed == mobileRTCLiveStreamStatus) {
            return YSXInMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSuccessed;
        } else if (InMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartFailedOrEnded == mobileRTCLiveStreamStatus) {
            return YSXInMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartFailedOrEnded;
        }
        return YSXInMeetingLiveStreamController.MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartTimeout;
    }

    private List<YSXLiveStreamChannel> transferLiveStreamChannelList( List<InMeetingLiveStreamController.LiveStreamChannel> list ){
        if(list==null){
            return null;
        }
        // The list is cleared and refilled in place, so a list returned by an earlier call changes
        // content on the next call; for example, two SDK channels followed later by one leave the
        // previously returned list holding only that one.
        if (ysxLiveStreamChannelList == null){
            ysxLiveStreamChannelList = new ArrayList<YSXInMeetingLiveStreamController.YSXLiveStreamChannel>();
        }
        ysxLiveStreamChannelList.clear();
        for(InMeetingLiveStreamController.LiveStreamChannel liveStreamChannel:list){
            // Only the channel key and stream URL are copied into each YSX channel.
            YSXLiveStreamChannel model = new YSXLiveStreamChannel(liveStreamChannel.getChannelkey(),liveStreamChannel.getLiveStreamUrl());
            ysxLiveStreamChannelList.add(model);
        }

        return ysxLiveStreamChannelList;
    }
}
