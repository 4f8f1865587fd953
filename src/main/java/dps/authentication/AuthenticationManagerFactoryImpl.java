/*
 * Gives each HTTP session one authentication manager, kept as a session attribute named after the
 * manager interface and created the first time the session asks. The manager logs in either with a
 * username and password, which finds the user, issues a new random UUID token through the
 * login-data provider and records login and issue times, or with a token the provider already
 * knows. Its only state is the current login record, which authentication and authorization both
 * depend on.
 */
package dps.authentication;

import java.util.Date;
import java.util.UUID;
import javax.servlet.http.HttpSession;

public class AuthenticationManagerFactoryImpl implements AuthenticationManagerFactory {
	private final UserDataProvider userDataProvider;
	private final LoginDataProvider loginDataProvider;

	public AuthenticationManagerFactoryImpl(UserDataProvider userDataProvider,LoginDataProvider loginDataProvider) {
		this.userDataProvider = userDataProvider;
		this.loginDataProvider = loginDataProvider;
	}

	public AuthenticationManager getAuthenticationManager(HttpSession httpSession) {
		String name = AuthenticationManager.class.getName();
		AuthenticationManager manager = (AuthenticationManager) httpSession.getAttribute(name);
		if (manager == null) {
			manager = new AuthenticationManagerImpl();
			httpSession.setAttribute(name, manager);
		}
		return manager;
	}

	private class AuthenticationManagerImpl implements AuthenticationManager {
		private LoginData loginData;

		public Boolean login(String username,String password) {
			AuthenticableUser user = userDataProvider.getUserByCredentials(username, password);
			// A null from the lookup and a user that rejects its own credentials both fail the
			// login without touching the provider.
			if (user == null || !user.checkCredentials(username, password)) return false;
			String token = UUID.randomUUID().toString();
			loginData = loginDataProvider.addToken(token, token, user);
			Date now = new Date();
			loginData.setLoginTime(now);
			loginData.setTokenIssueTime(now);
			// The times are set on the record the provider returned, so this call is what saves
			// them.
			loginDataProvider.UpdateLoginData(loginData);
			return true;
		}

		public Boolean login(String token) {
			loginData = loginDataProvider.getLoginData(token);
			return loginData != null;
		}

		public AuthenticableUser getUser() { return loginData == null ? null : loginData.getUser(); }
		public String getToken() { return loginData == null ? null : loginData.getToken(); }
		/**
		 * Only the local reference is dropped; the provider's record is left as it is, so the
		 * token still works with login(String).
		 */
		public void logout() { loginData = null; }
		public Boolean isAuthenticated() { return loginData != null; }
		/**
		 * Without a login record, checkAuthorization is never called.
		 */
		public Boolean isAuthorized(String action) { return isAuthenticated() && userDataProvider.checkAuthorization(getUser(), action); }
	}
}
