/*
 * Manages one raw-data subscription to one user's camera video or shared screen, and hands I420
 * frames to a caller-supplied delegate. The constructor registers a conference listener and
 * creates the native receive delegate. subscribe and unSubscribe then drive the native video or
 * share helper using that delegate's receive handle. Leaving a conference unsubscribes, releases
 * the receive delegate and removes the listener, and the next subscribe creates them again.
 * mUserId, mRawDataType, mResolution and isSubscribed record the current subscription and are
 * reset together only when an unsubscribe succeeds.
 */
package com.chinamobile.ysx;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.VideoSessionMgr;

import java.nio.ByteBuffer;

import us.zoom.internal.RTCConference;
import us.zoom.internal.RTCVideoRawDataDelegate;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCRawDataError;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDK;

/**
 * 用于会中原始数据订阅的管理
 *
 */
public class YSXSDKRenderer implements IYSXSDKRenderer {
	/**
	 * -1 means no user is subscribed. After a subscribe made while in the meeting, a request for
	 * user 0 is stored as the local node id.
	 */
	private int mUserId = -1;
	private boolean isSubscribed = false;
	private IYSXSDKVideoRawDataDelegate delegate;
	private YSXSDKVideoResolution mResolution;
	/**
	 * Stays null until the first successful subscribe, and unSubscribe then reports Uninitialized.
	 */
	private YSXSDKRawDataType mRawDataType;
	private static final String TAG = YSXSDKRenderer.class.getSimpleName();

	ConfUI.SimpleConfUIListener simpleConfUIListener = new ConfUI.SimpleConfUIListener() {
		@Override
		public boolean onConfStatusChanged2(int event, long data) {
			switch (event) {
				// 离开会议
				case 1 : {
					onConfLeave();
					break;
				}
			}
			return true;
		}
	};

	/**
	 * Unsubscribes first, while the receive handle still exists, and only then releases the
	 * delegate and drops the conference listener.
	 */
	private void onConfLeave() {
		unSubscribe();
		
		if(rtcVideoRawDataDelegate != null) {
			rtcVideoRawDataDelegate.release();
			rtcVideoRawDataDelegate = null;
		}
		ConfUI.getInstance().removeListener(simpleConfUIListener);
	}

	@Override
	protected void finalize() throws Throwable {
		if(rtcVideoRawDataDelegate != null) {
			rtcVideoRawDataDelegate.release();
			rtcVideoRawDataDelegate = null;
		}
		super.finalize();
	}
	
	private RTCVideoRawDataDelegate rtcVideoRawDataDelegate;
	/**
	 * Both On callbacks report RawData_On whatever the subscribed type is. Frame callbacks forward
	 * a frame only when it matches mRawDataType, so share frames are dropped during a video
	 * subscription and the other way round.
	 */
	private RTCVideoRawDataDelegate.RTCVideoRawDataListener listener = new RTCVideoRawDataDelegate.SimpleRTCVideoRawDataListener() {
		@Override
		public void onSubscribedVideoUserDataOn() {
			if (delegate != null) {
				delegate.onUserRawDataStatusChanged(IYSXSDKVideoRawDataDelegate.UserRawDataStatus.RawData_On);
			}
		}

		@Override
		public void onSubscribedVideoUserDataOff() {
			if (delegate != null) {
				delegate.onUserRawDataStatusChanged(IYSXSDKVideoRawDataDelegate.UserRawDataStatus.RawData_Off);
			}
		}

		@Override
		public void onSubscribedShareUserDataOff() {
			if (delegate != null) {
				delegate.onUserRawDataStatusChanged(IYSXSDKVideoRawDataDelegate.UserRawDataStatus.RawData_Off);
			}
		}

		@Override
		public void onSubscribedShareUserDataOn() {
			if (delegate != null) {
				delegate.onUserRawDataStatusChanged(IYSXSDKVideoRawDataDelegate.UserRawDataStatus.RawData_On);
			}
		}

		@Override
		public void onVideoRawDataReceived(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer,
				boolean isLimited, int streamWidth, int streamHeight, int rotation, long nativeHandle) {
			if (delegate != null && mRawDataType == YSXSDKRawDataType.RAW_DATA_TYPE_VIDEO) {
				// The native handle travels with the frame so the receiver can add and release
				// references on it.
				YSXSDKVideoRawData rawData = new YSXSDKVideoRawData(yBuffer, uBuffer, vBuffer, isLimited, streamWidth,
						streamHeight, rotation, YSXSDKVideoRawData.FORMAT_TYPE_I420, nativeHandle);
				delegate.onVideoRawDataFrame(rawData);
			}
		}

		@Override
		public void onShareRawDataReceived(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer,
				boolean isLimited, int streamWidth, int streamHeight, int rotation, long nativeHandle) {
			if (delegate != null && mRawDataType == YSXSDKRawDataType.RAW_DATA_TYPE_SHARE) {
				YSXSDKVideoRawData rawData = new YSXSDKVideoRawData(yBuffer, uBuffer, vBuffer, isLimited, streamWidth,
						streamHeight, rotation, YSXSDKVideoRawData.FORMAT_TYPE_I420, nativeHandle);
				delegate.onVideoRawDataFrame(rawData);
			}
		}
	};

	/**
	 * The delegate may be null, and then every callback is ignored.
	 */
	public YSXSDKRenderer(IYSXSDKVideoRawDataDelegate delegate) {
		this.delegate = delegate;
		ConfUI.getInstance().addListener(simpleConfUIListener);
		rtcVideoRawDataDelegate = new RTCVideoRawDataDelegate(listener);
	}

	/**
	 * A null resolution or an unchanged one does nothing. If a subscription is active, it is made
	 * again with the same user and type, so no unsubscribe happens and only the resolution
	 * changes. For example, going from 90P to 360P resends the subscribe with value 2.
	 */
	@Override
	public void setRawDataResolution(YSXSDKVideoResolution resolution) {
		if (resolution != null && resolution != mResolution) {
			mResolution = resolution;
			if (isSubscribed) {
				subscribe(mUserId, mRawDataType);
			}
		}
	}

	/**
	 * Returns Uninitialized when there is no RTCConference. State is updated only when the native
	 * call reports success. When the user or type differs from the current subscription, the old
	 * one is dropped first, so a failed switch leaves nothing subscribed.
	 */
	@Override
	public YSXMobileRTCRawDataError subscribe(long userId, YSXSDKRawDataType rawDataType) {
		int userIdLocal = (int)userId;
		RTCConference rtcConference = RTCConference.getInstance();
		if (rtcConference == null) {
			return YSXMobileRTCRawDataError.MobileRTCRawData_Uninitialized;
		}
		// Leaving a meeting released the delegate; a later meeting gets a new one.
		if (rtcVideoRawDataDelegate == null) {
			ConfUI.getInstance().addListener(simpleConfUIListener);
			rtcVideoRawDataDelegate = new RTCVideoRawDataDelegate(listener);
		}

		// The chosen resolution outlives the switch to another user or type.
		YSXSDKVideoResolution chosen = mResolution;
		// unSubscribe resets mResolution to 90P on success, which is why the saved value is put
		// back on the next line.
		if (mUserId >= 0 && mUserId != userIdLocal) {
			unSubscribe();
		} else if (mRawDataType != null && mRawDataType != rawDataType) {
			unSubscribe();
		}
		mResolution = chosen;

		// 0 表示自己，会中时换成自己的节点 ID
		if (userIdLocal == 0) {
			// Outside the meeting, user 0 is passed to the native helper unchanged.
			if (ZoomSDK.getInstance().getMeetingService()
					.getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING) {
				VideoSessionMgr zoomVideoMgr = ConfMgr.getInstance().getVideoObj();
				if (zoomVideoMgr != null) {
					CmmUser myUser = ConfMgr.getInstance().getMyself();
					if (myUser != null) {
						userIdLocal = (int) ConfMgr.getInstance().getMyself().getNodeId();
					}
				}
			}
		}

		int ret = MobileRTCRawDataError.MobileRTCRawData_Success.ordinal();
		// With no resolution chosen, 90P is used, which sends the value 0.
		int resolution = mResolution != null ? mResolution.getValue()
				: YSXSDKVideoResolution.VideoResolution_90P.getValue();
		if (rawDataType == YSXSDKRawDataType.RAW_DATA_TYPE_VIDEO) {
			ret = rtcConference.getVideoRawDataHelper().subscribe(userIdLocal, resolution,
					rtcVideoRawDataDelegate.getRecevHandle());
		} else if (rawDataType == YSXSDKRawDataType.RAW_DATA_TYPE_SHARE) {
			ret = rtcConference.getShareRawDataHelper().subscribe(userIdLocal, resolution,
					rtcVideoRawDataDelegate.getRecevHandle());
		}
		if (ret == MobileRTCRawDataError.MobileRTCRawData_Success.ordinal()) {
			mUserId = userIdLocal;
			mRawDataType = rawDataType;
			isSubscribed = true;
		}
		return YSXErrorCodeMapping.mapping(ret);
	}

	@Override
	public YSXMobileRTCRawDataError unSubscribe() {
		RTCConference rtcConference = RTCConference.getInstance();
		if (rtcConference == null || mRawDataType == null) {
			return YSXMobileRTCRawDataError.MobileRTCRawData_Uninitialized;
		}

		if (!isSubscribed) {
			return YSXMobileRTCRawDataError.MobileRTCRawData_Success;
		}

		int ret = MobileRTCSDKError.SDKERR_SUCCESS.ordinal();

		// 0 表示自己，换成自己的节点 ID
		if (mUserId == 0) {
			ConfMgr confMgr = ConfMgr.getInstance();
			if (confMgr != null) {
				CmmUser user = confMgr.getMyself();
				if (user != null) {
					mUserId = (int) user.getNodeId();
				}
			}
		}
		if (mRawDataType == YSXSDKRawDataType.RAW_DATA_TYPE_VIDEO) {
			if (rtcVideoRawDataDelegate != null) {
			ret = rtcConference.getVideoRawDataHelper().unSubscribe(mUserId,
					rtcVideoRawDataDelegate.getRecevHandle());
			}
		} else if (mRawDataType == YSXSDKRawDataType.RAW_DATA_TYPE_SHARE) {
			if (rtcVideoRawDataDelegate != null) {
				ret = rtcConference.getShareRawDataHelper().unSubscribe(mUserId,
						rtcVideoRawDataDelegate.getRecevHandle());
			}
		}
		// Only a successful native unsubscribe clears the state. The resolution goes back to 90P
		// rather than null.
		if (ret == MobileRTCSDKError.SDKERR_SUCCESS.ordinal()) {
			isSubscribed = false;
			mUserId = -1;
			mRawDataType = null;
			mResolution = YSXSDKVideoResolution.VideoResolution_90P;
		}

		return YSXErrorCodeMapping.mapping(ret);
	}

	@Override
	public YSXSDKVideoResolution getResolution() {
		return mResolution;
	}

	@Override
	public YSXSDKRawDataType getRawDataType() {
		return mRawDataType;
	}

	/**
	 * Returns -1 when nothing is subscribed.
	 */
	@Override
	public long getUserId() {
		return mUserId;
	}
}
