// Part of the stand-in for the video-meeting SDK: an H.323/SIP room system to call out to.
package us.zoom.sdk;

public class RoomSystemDevice {
    private String name, ip, e164num;
    private int deviceType, encrypt;

    public void setName(String name) { this.name = name; }

    public String getName() { return name; }

    public void setIp(String ip) { this.ip = ip; }

    public String getIp() { return ip; }

    public void setE164num(String e164num) { this.e164num = e164num; }

    public String getE164num() { return e164num; }

    public void setDeviceType(int deviceType) { this.deviceType = deviceType; }

    public int getDeviceType() { return deviceType; }

    public void setEncrypt(int encrypt) { this.encrypt = encrypt; }

    public int getEncrypt() { return encrypt; }
}
