/*
 * Declares saving JoAuthenticationBean records and loading one by username.
 */
package com.cyvonia.service;

import com.cyvonia.bean.JoAuthenticationBean;

public interface IJoAuthenticationService {
	/**
	 * Interface fields are implicitly static final, so this is a constant shared by every
	 * implementation.
	 */
	public String AUTH_KEY = "auth_key";

	public void saveJoAuthentication(JoAuthenticationBean joAuthentication);

	public JoAuthenticationBean loginAuth(String username);
}
