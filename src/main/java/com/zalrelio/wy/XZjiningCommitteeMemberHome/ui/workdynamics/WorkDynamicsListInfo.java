/*
 * One work-dynamics entry as parsed from WORK_DYNAMICS_LIST, all strings. HomeWorkDynamicsAdapter
 * binds it to the rows.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics;

/**
 * One work-dynamics entry of a studio (WORK_DYNAMICS_LIST); puchDate is the publish date.
 */
public class WorkDynamicsListInfo {
    private String id;
    private String name;
    /**
     * Kept exactly as received; nothing here parses it as a date.
     */
    private String puchDate;
    private String imgPath;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPuchDate() { return puchDate; }

    public void setPuchDate(String puchDate) { this.puchDate = puchDate; }

    public String getImgPath() { return imgPath; }

    public void setImgPath(String imgPath) { this.imgPath = imgPath; }
}
