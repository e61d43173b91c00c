/*
 * Mutable bean for one user the account can schedule for. Fields start as null or 0 and are filled
 * by setters that do no validation.
 */
package com.chinamobile.ysx;

/**
 * 可代为预约会议的用户.
 */
public class YSXAlternativehost {
    private String email;
    private String firstName;
    private String lastName;
    private String picUrl;
    /**
     * pmi is a primitive long, so an unset value reads as 0 rather than null.
     */
    private long pmi;

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getFirstName() { return firstName; }

    public void setFirstName(String firstName) { this.firstName = firstName; }

    public String getLastName() { return lastName; }

    public void setLastName(String lastName) { this.lastName = lastName; }

    public String getPicUrl() { return picUrl; }

    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }

    public long getPmi() { return pmi; }

    public void setPmi(long pmi) { this.pmi = pmi; }
}
