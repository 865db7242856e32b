package com.edu.eduapp.http.bean;

/**
 * A page request of notices or hot messages, of one service account (mpImid) or all.
 */
public class NoticeBody {
    /**
     * Gson writes these fields by name, so renaming one renames its JSON key; null fields are left
     * out.
     */
    private int pageIndex;
    private int pageSize;
    private String mpImid;
    private String userId;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setMpImid(String mpImid) {
        this.mpImid = mpImid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
