/*
 * Gson-bound record of visitor fields read from JSON, with one getter and one setter per field and
 * no logic of its own. Each field is matched by its SerializedName key, not its Java name, so
 * renaming a field is harmless, but editing an annotation changes which JSON key fills it. Keys
 * absent from the JSON leave the Java default: 0 for ints, false for isOTPVerified and null for
 * Strings.
 */
package com.braleno.model;

import com.google.gson.annotations.SerializedName;

public class ResponseVisitorDetails {

    @SerializedName("TotalRecords")
    private int totalRecords;

    @SerializedName("Address")
    private String address;

    /**
     * InTime, OutTime and CreatedDate stay raw Strings. Nothing in this class parses them, so any
     * date format comes through unchanged.
     */
    @SerializedName("InTime")
    private String inTime;

    @SerializedName("Pager")
    private String pager;

    @SerializedName("Code")
    private int code;

    @SerializedName("PK_VisitorId")
    private int pKVisitorId;

    @SerializedName("VisitorPicPath")
    private String visitorPicPath;

    @SerializedName("Mobile")
    private String mobile;

    /**
     * Held as a String, unlike the int in ResponsePairCode. Gson's String adapter also accepts a
     * JSON number, so 12 arrives as "12".
     */
    @SerializedName("FK_CompanyId")
    private String fKCompanyId;

    @SerializedName("Remark")
    private String remark;

    @SerializedName("Response")
    private String response;

    @SerializedName("CreatedBy")
    private int createdBy;

    @SerializedName("UNQ_VisitorId")
    private String uNQVisitorId;

    @SerializedName("EmailId")
    private String emailId;

    /**
     * Held as text. Gson's String adapter turns a JSON boolean into its text, so true arrives as
     * "true", and readers must compare strings rather than test a boolean; IsScheduled below works
     * the same way.
     */
    @SerializedName("IsDeleted")
    private String isDeleted;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("OutTime")
    private String outTime;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("SrNo")
    private int srNo;

    /**
     * This is the only boolean field. Its getter follows the is-plus-field pattern, giving
     * isIsOTPVerified.
     */
    @SerializedName("IsOTPVerified")
    private boolean isOTPVerified;

    @SerializedName("IsScheduled")
    private String isScheduled;

    /**
     * The setter can assign this field without this. because its parameter, fromCompany, differs
     * in case. The JSON key still comes from the annotation, not the capitalised field name.
     */
    @SerializedName("FromCompany")
    private String FromCompany;

    public String getFromCompany() {
        return FromCompany;
    }

    public void setFromCompany(String fromCompany) {
        FromCompany = fromCompany;
    }
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public int getSrNo() {
        return srNo;
    }

    public void setUNQVisitorId(String uNQVisitorId) {
        this.uNQVisitorId = uNQVisitorId;
    }

    public String getUNQVisitorId() {
        return uNQVisitorId;
    }

    public void setVisitorPicPath(String visitorPicPath) {
        this.visitorPicPath = visitorPicPath;
    }

    public String getVisitorPicPath() {
        return visitorPicPath;
    }

    public void setPKVisitorId(int pKVisitorId) {
        this.pKVisitorId = pKVisitorId;
    }

    public int getPKVisitorId() {
        return pKVisitorId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setFKCompanyId(String fKCompanyId) {
        this.fKCompanyId = fKCompanyId;
    }

    public String getFKCompanyId() {
        return fKCompanyId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponse() {
        return response;
    }

    public void setIsScheduled(String isScheduled) {
        this.isScheduled = isScheduled;
    }

    public String getIsScheduled() {
        return isScheduled;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getInTime() {
        return inTime;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setPager(String pager) {
        this.pager = pager;
    }

    public String getPager() {
        return pager;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setIsOTPVerified(boolean isOTPVerified) {
        this.isOTPVerified = isOTPVerified;
    }

    public boolean isIsOTPVerified() {
        return isOTPVerified;
    }
}
