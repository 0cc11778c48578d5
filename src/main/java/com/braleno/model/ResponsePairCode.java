/*
 * Plain data holder that Gson fills from a JSON reply, matching each field to the key in its
 * SerializedName annotation. It has getters and setters and no other logic.
 */
package com.braleno.model;

import com.google.gson.annotations.SerializedName;

public class ResponsePairCode {

	@SerializedName("PairCode")
	private String pairCode;

	@SerializedName("Code")
	private int code;

	/**
	 * Held as an int, whereas ResponseVisitorDetails maps the same FK_CompanyId key to a String.
	 * Gson rejects a non-numeric value here.
	 */
	@SerializedName("FK_CompanyId")
	private int fKCompanyId;

	@SerializedName("Remark")
	private String remark;

	@SerializedName("Response")
	private String response;

	@SerializedName("CompanyLogo")
	private String companyLogo;

	public void setResponse(String response) {
		this.response = response;
	}

	public String getResponse() {
		return response;
	}

	public void setPairCode(String pairCode) {
		this.pairCode = pairCode;
	}

	public String getPairCode() {
		return pairCode;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public void setFKCompanyId(int fKCompanyId) {
		this.fKCompanyId = fKCompanyId;
	}

	public int getFKCompanyId() {
		return fKCompanyId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public String getCompanyLogo() {
		return companyLogo;
	}

	public void setCompanyLogo(String companyLogo) {
		this.companyLogo = companyLogo;
	}
}
