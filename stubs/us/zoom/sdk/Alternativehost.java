// Part of the stand-in for the video-meeting SDK: a user the account may schedule for.
package us.zoom.sdk;

public class Alternativehost {
    private final String email, firstName, lastName;

    Alternativehost(String email, String firstName, String lastName) {
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getEmail() { return email; }

    public String getFirstName() { return firstName; }

    public String getLastName() { return lastName; }

    /** No pictures in the stand-in. */
    public String getPicUrl() { return ""; }

    /** The personal meeting number (none in the stand-in). */
    public long getPmi() { return 0; }
}
