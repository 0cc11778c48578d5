package com.braleno.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the plain replies (SendOTP, VerifyOTP, UpdateVisitors, VisitorPurposeInsert).
 */
public class ResponseSendOtp {

	@SerializedName("Response")
	private String response;

	@SerializedName("Remark")
	private String remark;

	public String getResponse() {
		return response;
	}

	public String getRemark() {
		return remark;
	}
}
