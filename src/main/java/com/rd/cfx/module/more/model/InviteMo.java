package com.rd.cfx.module.more.model;

/**
 * Description 推荐好友
 * 
 */
public class InviteMo {

	/**
	 * Plain holder for an invite code and its register URL; both fields stay null until their
	 * setters are called.
	 */
	private String inviteCode;

	private String registerUrl;

	/**
	 * @return the inviteCode
	 */
	public String getInviteCode() {
		return inviteCode;
	}

	/**
	 * @param inviteCode
	 *            the inviteCode to set
	 */
	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	/**
	 * @return the registerUrl
	 */
	public String getRegisterUrl() {
		return registerUrl;
	}

	/**
	 * @param registerUrl
	 *            the registerUrl to set
	 */
	public void setRegisterUrl(String registerUrl) {
		this.registerUrl = registerUrl;
	}

}
