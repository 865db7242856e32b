package com.edu.eduapp.http.bean;

/**
 * The signed-in user's record as cached under "userNew".
 */
public class UserBean {
    private String TEL;

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }
}
