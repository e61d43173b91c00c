package com.chinamobile.ysx.iminterface;

class ImAction {
    /// <summary>
    /// 加入
    /// </summary>
    public static final int Join=0;
    /// <summary>
    /// 开始
    /// </summary>
    public static final int Start=1;
    /// <summary>
    /// 修改会议状态(0:结束会议，1:开启会议，2:锁定会议，3:解锁会议）
    /// </summary>
    public static final int MeetingStatusChange=2;
    /// <summary>
    /// 呼叫(H323/SIP/ZOOM/TEL)
    /// </summary>
    public static final int CallHDDevice=3;
    /// <summary>
    /// 密码已更改
    /// </summary>
    public static final int PasswordChanged=5;
    /// <summary>
    /// 用户已删除
    /// </summary>
    public static final int UserDeleted=6;
    /// <summary>
    /// 退出会议，给当前退出操作用户推送的消息
    /// </summary>
    public static final int QuitMeeting=7;
    /// <summary>
    /// 禁言
    /// </summary>
    public static final int MuteSelf=8;
    /// <summary>
    /// 取消禁言
    /// </summary>
    public static final int UnMuteSelf=9;
    /// <summary>
    /// 高清设备离线推送消息
    /// </summary>
    public static final int HDDeviceStatusChange=10;
    /// <summary>
    /// 用户角色变更
    /// </summary>
    public static final int UserTypeChange=13;
    public static final int RewardKey=14;
    /// <summary>
    /// 充值成功证书消息推送
    /// </summary>
    public static final int RechargeCallback=15;
    /// <summary>
    /// 电话会议用户状态变更
    /// </summary>
    public static final int TelMeetingStateChange=16;
    /// <summary>
    /// 电话会议用户子状态变更
    /// </summary>
    public static final int TelMeetingSubStateChange=17;
    /// <summary>
    /// 审批: 管理员剔除加入直播失败(观众)
    /// </summary>
    public static final int webinarRemoveAttendeeKey=18;
    /// <summary>
    /// 云纪录转码完成推送
    /// </summary>
    public static final int CloudRecordStatus = 32;
    public static final int ReportUserStatus=21;//单个用户音视频状态改变
    public static final int StopParticipantShare=22;//会议内结束所有人共享服务器会发通知
    public static final int LiveInfoChange=23;//直播信息修改 目前推送音效信息修改
    public static final int LiveListChange=24;//直播列表中插播信息修改 上下移
    public static final int RefreshToken=25;//发送token过期通知
    public static final int InviteHangUp=30;//disconnect行推送-务必处理该推送到后自动挂断设备

}
