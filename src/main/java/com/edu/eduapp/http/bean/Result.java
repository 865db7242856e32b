package com.edu.eduapp.http.bean;

/**
 * The answer of every portal call: status 1000 is success with a result, 1002 means no data, any
 * other status is an error told by msg.
 */
public class Result<T> {
    /**
     * Stays 0 if the answer has no status, which counts as an error.
     */
    private int status;
    private String msg;
    private T result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
