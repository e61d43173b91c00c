/*
 * Holds one member card's data as plain get/set pairs. CommitteeWallPresenter receives these
 * objects from the list request and CommitteeWallAdapter reads them to fill each card; no field is
 * checked or defaulted, so any of them may stay null.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.committeewall;

/**
 * One committee member stationed at a studio (COMMITTEE_LIST): sector (界别), post (职务), company.
 */
public class CommitteeInfo {
    private String id;
    private String name;
    private String sector;
    private String post;
    private String company;
    /**
     * Handed as is to the adapter's image loader; no check for null or empty is made here.
     */
    private String photoUrl;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getSector() { return sector; }

    public void setSector(String sector) { this.sector = sector; }

    public String getPost() { return post; }

    public void setPost(String post) { this.post = post; }

    public String getCompany() { return company; }

    public void setCompany(String company) { this.company = company; }

    public String getPhotoUrl() { return photoUrl; }

    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }
}
