package com.edu.eduapp.http.bean;

/**
 * The signed-in user's record as cached under "userOld".
 */
public class UserOldBean {
    private String userId;
    private String name;
    private String identity;
    /**
     * Field names double as JSON keys, just as in UserBean.
     */
    private String TEL;

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }
}
