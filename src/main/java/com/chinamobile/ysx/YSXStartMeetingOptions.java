/*
 * Options for starting a meeting. Only no_audio can be changed. The dial-in, dial-out and
 * driving-mode flags are final and fixed by the constructor, so dial-in and dial-out stay enabled
 * and driving mode stays off.
 */
package com.chinamobile.ysx;

/**
 * 创建会议的选项
 * 
 * <p>
 * 此类用来设置是否打开会议音频
 * 
 */
public class YSXStartMeetingOptions extends YSXMeetingOptions {
	
	/**
	 * 是否打开会议音频
	 * <p><ul>
	 * <li><i>true</i>：会议中不连接音频</li>
	 * <li><i>false</i>：会议中连接音频</li>
	 * </ul></p>
	 */
	public boolean no_audio = false;
	
	public final boolean no_dial_in_via_phone;
	public final boolean no_dial_out_to_phone;
	public final boolean no_driving_mode;
	
	/**
     * 默认构造函数
     *
     */
	public YSXStartMeetingOptions(){
		no_dial_in_via_phone = false;
		no_dial_out_to_phone = false;
		no_driving_mode = true;
	}
}
