/*
 * Data for one studio as parsed from STUDIO_USER_LIST. StudioPageAdapter shows the picture, name,
 * introduction, contacts, mobile and address, each string as received.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio;

/**
 * A studio (site) this device can be bound to; select marks the chosen row in the studio list.
 */
public class StudioInfo {

    private String id;
    private String name;
    private String imgUrl;
    /**
     * Plain text, set directly on the row's TextView with no HTML conversion, unlike news content.
     */
    private String introduce;
    private String contacts;
    private String mobile;
    private String address;
    /**
     * A primitive, so it reads false until setSelect(true) is called. This class does nothing to
     * keep the selection to a single row.
     */
    private boolean select;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getImgUrl() { return imgUrl; }

    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }

    public String getIntroduce() { return introduce; }

    public void setIntroduce(String introduce) { this.introduce = introduce; }

    public String getContacts() { return contacts; }

    public void setContacts(String contacts) { this.contacts = contacts; }

    public String getMobile() { return mobile; }

    public void setMobile(String mobile) { this.mobile = mobile; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public boolean isSelect() { return select; }

    public void setSelect(boolean select) { this.select = select; }
}
