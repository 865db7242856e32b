/*
 * Write-only: the fields are set through setters and read only when Gson writes the updatePhone
 * body, under identityName, account and phone.
 */
package com.edu.eduapp.http.bean;

/**
 * The body of the phone number change.
 */
public class phoneBody {
    private String identityName;
    private String account;
    private String phone;

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
