/*
 * Gson fills the four private fields from JSON keys of the same names, TEL in upper case; name has
 * no getter, and TEL alone can be changed.
 */
package com.edu.eduapp.http.bean;

/**
 * The signed-in user's record as cached under "userNew".
 */
public class UserBean {
    private String userId;
    private String name;
    private String identity;
    private String TEL;

    public String getUserId() {
        return userId;
    }

    public String getIdentity() {
        return identity;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }
}
